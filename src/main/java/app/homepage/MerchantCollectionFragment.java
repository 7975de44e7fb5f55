/*
 * Holds a merchant collection from a GraphQL response: a typename, a title, a required list of
 * Merchant2 entries and an optional ViewMoreLink. Each Merchant2 carries an optional
 * NativeSitewideCBO child object and a MerchantPreviewFragment read from the merchant's own JSON
 * object. Each NativeSitewideCBO in turn carries a SitewideCboDiscountFragment read from its own
 * object. MerchantCollectionFragmentMapper builds the tree by delegating to nested mappers it
 * creates once, and marshaller() writes it back in FIELDS order at every level. All levels cache
 * toString and hashCode on first use over final fields.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MerchantCollectionFragment {
  /**
   * Positions 0 to 3 are __typename, title, merchants and viewMoreLink. The mapper and the
   * marshaller both index into this array, so its order matters. Only viewMoreLink is flagged
   * optional, matching the one constructor argument that isn't null-checked.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList() ),
      ResponseField.forString("title", "title", null, false, Collections.emptyList() ),
      ResponseField.forList("merchants", "merchants", null, false, Collections.emptyList() ),
      ResponseField.forObject("viewMoreLink", "viewMoreLink", null, true, Collections.emptyList() )
    };
  
  final String typename;
  
  final String title;
  
  /**
   * The constructor stores this list as passed, without copying it. It may be empty but not null.
   */
  final List<Merchant2> merchants;
  
  /**
   * May be null. equals, hashCode and the marshaller each check for null before using it.
   */
  final ViewMoreLink viewMoreLink;
  
  private transient volatile String toStringCache;
  
  private transient volatile int hashCodeCache;
  
  /**
   * This flag is kept apart from the cached value because a computed hash can itself be 0.
   */
  private transient volatile boolean hashCodeComputed;
  
  /**
   * Throws NullPointerException for a null typename, title or merchants. A null viewMoreLink is
   * accepted and stored as is.
   */
  public MerchantCollectionFragment(String typename, String title, List<Merchant2> merchants, ViewMoreLink viewMoreLink) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.merchants = Utils.checkNotNull(merchants, "merchants == null");
    this.viewMoreLink = viewMoreLink;
  }
  
  public String title() {
    return this.title;
  }
  
  public List<Merchant2> merchants() {
    return this.merchants;
  }
  
  public ViewMoreLink viewMoreLink() {
    return this.viewMoreLink;
  }
  
  /**
   * Returns a new marshaller that reads the fields when marshal runs. It writes typename, then
   * title, then the merchants array item by item through each Merchant2 marshaller, and finally
   * the link object.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(MerchantCollectionFragment.FIELDS[0], MerchantCollectionFragment.this.typename);
          writer.writeString(MerchantCollectionFragment.FIELDS[1], MerchantCollectionFragment.this.title);
          writer.writeList(MerchantCollectionFragment.FIELDS[2], MerchantCollectionFragment.this.merchants, new ResponseWriter.ListWriter() {
                @Override
                public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                  // The callback receives a raw List, so each element is cast back to Merchant2;
                  // any other element type throws ClassCastException.
                  for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                    MerchantCollectionFragment.Merchant2 item = (MerchantCollectionFragment.Merchant2)iterator.next();
                    listItemWriter.writeObject(item.marshaller());
                  } 
                }
              });
          // When there is no link, a null marshaller is passed instead of calling marshaller() on
          // a null reference.
          writer.writeObject(MerchantCollectionFragment.FIELDS[3], MerchantCollectionFragment.this.viewMoreLink != null ? MerchantCollectionFragment.this.viewMoreLink.marshaller() : null);
        }
      };
  }
  
  @Override
  public String toString() {
    if (this.toStringCache == null)
      this.toStringCache = "MerchantCollectionFragment{__typename=" + this.typename + ", title=" + this.title + ", merchants=" + this.merchants + ", viewMoreLink=" + this.viewMoreLink + "}"; 
    return this.toStringCache;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    // viewMoreLink is compared null-safely, so two collections without a link can be equal. The
    // other three fields are non-null by construction and are compared directly.
    if (o instanceof MerchantCollectionFragment) {
      MerchantCollectionFragment that = (MerchantCollectionFragment)o;
      return (this.typename.equals(that.typename) && this.title
        .equals(that.title) && this.merchants
        .equals(that.merchants) && ((this.viewMoreLink == null) ? ((that.viewMoreLink == null)) : this.viewMoreLink
        .equals(that.viewMoreLink)));
    } 
    return false;
  }
  
  @Override
  public int hashCode() {
    // Runs four multiply-by-1000003 and XOR rounds, with a null viewMoreLink contributing 0. For
    // example, with an empty merchants list (List.hashCode is 1) and no link, the last steps are h
    // ^= 1, h *= 1000003, h ^= 0.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= this.merchants.hashCode();
      h *= 1000003;
      h ^= ((this.viewMoreLink == null) ? 0 : this.viewMoreLink.hashCode());
      this.hashCodeCache = h;
      this.hashCodeComputed = true;
    } 
    return this.hashCodeCache;
  }
  
  /**
   * Creates the merchant mapper and the link mapper once and reuses them for every merchant and
   * for the link.
   */
  public static final class MerchantCollectionFragmentMapper implements ResponseFieldMapper<MerchantCollectionFragment> {
    final MerchantCollectionFragment.Merchant2.MerchantMapper merchantMapper = new MerchantCollectionFragment.Merchant2.MerchantMapper();
    
    final MerchantCollectionFragment.ViewMoreLink.ViewMoreLinkMapper viewMoreLinkMapper = new MerchantCollectionFragment.ViewMoreLink.ViewMoreLinkMapper();
    
    @Override
    public MerchantCollectionFragment map(ResponseReader reader) {
      // Arguments evaluate left to right, so the reads run in the order typename, title, merchants
      // list, then the viewMoreLink object. Each list element is read as an object and mapped by
      // merchantMapper.
      return new MerchantCollectionFragment(reader
          .readString(MerchantCollectionFragment.FIELDS[0]), reader
          .readString(MerchantCollectionFragment.FIELDS[1]), 
          reader.readList(MerchantCollectionFragment.FIELDS[2], new ResponseReader.ListReader<MerchantCollectionFragment.Merchant2>() {
              @Override
              public MerchantCollectionFragment.Merchant2 read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<MerchantCollectionFragment.Merchant2>() {
                      @Override
                      public MerchantCollectionFragment.Merchant2 read(ResponseReader reader) {
                        return MerchantCollectionFragment.MerchantCollectionFragmentMapper.this.merchantMapper.map(reader);
                      }
                    });
              }
            }), reader
          .readObject(MerchantCollectionFragment.FIELDS[3], new ResponseReader.ObjectReader<MerchantCollectionFragment.ViewMoreLink>() {
              @Override
              public MerchantCollectionFragment.ViewMoreLink read(ResponseReader reader) {
                return MerchantCollectionFragment.MerchantCollectionFragmentMapper.this.viewMoreLinkMapper.map(reader);
              }
            }));
    }
  }
  
  /**
   * One merchant entry: a typename, an optional nativeSitewideCBO child object, and the
   * MerchantPreviewFragment fields that share the merchant's own JSON object, held in
   * MerchantFragments.
   */
  public static class Merchant2 {
    /**
     * Index 0 is __typename and index 1 is nativeSitewideCBO, flagged optional. The marshaller and
     * the mapper address these by position.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList() ), 
        ResponseField.forObject("nativeSitewideCBO", "nativeSitewideCBO", null, true, Collections.emptyList() ), 
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList() )
      };
    
    final String typename;
    
    final MerchantCollectionFragment.NativeSitewideCBO nativeSitewideCBO;
    
    /**
     * Never null after construction. It holds the preview fragment read from the merchant's own
     * object.
     */
    private final MerchantFragments fragments;
    
    private transient volatile String toStringCache;
    
    private transient volatile int hashCodeCache;
    
    private transient volatile boolean hashCodeComputed;
    
    /**
     * Throws NullPointerException for a null typename or fragments. nativeSitewideCBO may be null.
     */
    public Merchant2(String typename, MerchantCollectionFragment.NativeSitewideCBO nativeSitewideCBO, MerchantFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nativeSitewideCBO = nativeSitewideCBO;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    public MerchantCollectionFragment.NativeSitewideCBO nativeSitewideCBO() {
      return this.nativeSitewideCBO;
    }
    
    public MerchantFragments fragments() {
      return this.fragments;
    }
    
    /**
     * Writes typename, then the CBO as a child object (or a null marshaller when it is absent),
     * then lets MerchantFragments write the preview fields into this same object. This mirrors the
     * order used by MerchantMapper.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(MerchantCollectionFragment.Merchant2.FIELDS[0], MerchantCollectionFragment.Merchant2.this.typename);
            writer.writeObject(MerchantCollectionFragment.Merchant2.FIELDS[1], MerchantCollectionFragment.Merchant2.this.nativeSitewideCBO != null ? MerchantCollectionFragment.Merchant2.this.nativeSitewideCBO.marshaller() : null);
            MerchantCollectionFragment.Merchant2.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    @Override
    public String toString() {
      // The text starts with Merchant{ rather than with the class name, which is what a log search
      // will match.
      if (this.toStringCache == null)
        this.toStringCache = "Merchant{__typename=" + this.typename + ", nativeSitewideCBO=" + this.nativeSitewideCBO + ", fragments=" + this.fragments + "}"; 
      return this.toStringCache;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Merchant2) {
        Merchant2 that = (Merchant2)o;
        // The CBO is compared null-safely; typename and fragments are non-null by construction and
        // are compared directly.
        return (this.typename.equals(that.typename) && ((this.nativeSitewideCBO == null) ? ((that.nativeSitewideCBO == null)) : this.nativeSitewideCBO
          .equals(that.nativeSitewideCBO)) && this.fragments
          .equals(that.fragments));
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR scheme. A null nativeSitewideCBO contributes 0, consistent
      // with equals treating two nulls as equal.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= ((this.nativeSitewideCBO == null) ? 0 : this.nativeSitewideCBO.hashCode());
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      } 
      return this.hashCodeCache;
    }
    
    /**
     * Holds one mapper for the CBO child object and one for the preview fragment. Both are created
     * once and reused across every merchant in the list.
     */
    public static final class MerchantMapper implements ResponseFieldMapper<Merchant2> {
      final MerchantCollectionFragment.NativeSitewideCBO.NativeSitewideCBOMapper nativeSitewideCBOMapper = new MerchantCollectionFragment.NativeSitewideCBO.NativeSitewideCBOMapper();
      
      final MerchantFragments.MerchantFragmentsMapper fragmentsMapper = new MerchantFragments.MerchantFragmentsMapper();
      
      @Override
      public MerchantCollectionFragment.Merchant2 map(ResponseReader reader) {
        // The CBO is read from its own child key through readObject. fragmentsMapper receives this
        // merchant's reader, so the preview fields are read from the merchant's object itself.
        return new MerchantCollectionFragment.Merchant2(reader
            .readString(MerchantCollectionFragment.Merchant2.FIELDS[0]), reader
            .readObject(MerchantCollectionFragment.Merchant2.FIELDS[1], new ResponseReader.ObjectReader<MerchantCollectionFragment.NativeSitewideCBO>() {
                @Override
                public MerchantCollectionFragment.NativeSitewideCBO read(ResponseReader reader) {
                  return MerchantCollectionFragment.Merchant2.MerchantMapper.this.nativeSitewideCBOMapper.map(reader);
                }
              }), this.fragmentsMapper
            .map(reader));
      }
    }
    
    /**
     * Wraps the single fragment spread on a merchant. The constructor requires the preview to be
     * present.
     */
    public static class MerchantFragments {
      final MerchantPreviewFragment merchantPreviewFragment;
      
      private transient volatile String toStringCache;
      
      private transient volatile int hashCodeCache;
      
      private transient volatile boolean hashCodeComputed;
      
      public MerchantFragments(MerchantPreviewFragment merchantPreviewFragment) {
        this.merchantPreviewFragment = Utils.checkNotNull(merchantPreviewFragment, "merchantPreviewFragment == null");
      }
      
      public MerchantPreviewFragment merchantPreviewFragment() {
        return this.merchantPreviewFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              // writeFragment writes the preview's fields inline into the merchant object being
              // written.
              writer.writeFragment(MerchantCollectionFragment.Merchant2.MerchantFragments.this.merchantPreviewFragment.marshaller());
            }
          };
      }
      
      @Override
      public String toString() {
        // Prints with the prefix Fragments{ rather than the class name.
        if (this.toStringCache == null)
          this.toStringCache = "Fragments{merchantPreviewFragment=" + this.merchantPreviewFragment + "}"; 
        return this.toStringCache;
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof MerchantFragments) {
          MerchantFragments that = (MerchantFragments)o;
          return this.merchantPreviewFragment.equals(that.merchantPreviewFragment);
        } 
        return false;
      }
      
      @Override
      public int hashCode() {
        // With a single field, the result is 1000003 XOR the preview's hash.
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.merchantPreviewFragment.hashCode();
          this.hashCodeCache = h;
          this.hashCodeComputed = true;
        } 
        return this.hashCodeCache;
      }
      
      public static final class MerchantFragmentsMapper implements ResponseFieldMapper<MerchantFragments> {
        final MerchantPreviewFragment.MerchantPreviewFragmentMapper merchantPreviewFragmentMapper = new MerchantPreviewFragment.MerchantPreviewFragmentMapper();
        
        /**
         * A single fragment descriptor keyed on __typename with no type conditions, used by
         * readFragment below.
         */
        static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };
        
        @Override
        public MerchantCollectionFragment.Merchant2.MerchantFragments map(ResponseReader reader) {
          // A null result here makes the constructor throw, so every built Merchant2 carries a
          // preview.
          MerchantPreviewFragment merchantPreviewFragment = reader.readFragment(MerchantCollectionFragment.Merchant2.MerchantFragments.MerchantFragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<MerchantPreviewFragment>() {
                @Override
                public MerchantPreviewFragment read(ResponseReader reader) {
                  return MerchantCollectionFragment.Merchant2.MerchantFragments.MerchantFragmentsMapper.this.merchantPreviewFragmentMapper.map(reader);
                }
              });
          return new MerchantCollectionFragment.Merchant2.MerchantFragments(merchantPreviewFragment);
        }
      }
    }
  }
  
  /**
   * A child object of a merchant: its own typename plus the SitewideCboDiscountFragment fields
   * read from the same object, grouped in NativeSitewideCBOFragments.
   */
  public static class NativeSitewideCBO {
    /**
     * The marshaller and the mapper read and write __typename through index 0.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList() ), 
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList() )
      };
    
    final String typename;
    
    private final NativeSitewideCBOFragments fragments;
    
    private transient volatile String toStringCache;
    
    private transient volatile int hashCodeCache;
    
    private transient volatile boolean hashCodeComputed;
    
    /**
     * Both arguments are required; a null either one throws NullPointerException.
     */
    public NativeSitewideCBO(String typename, NativeSitewideCBOFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    public NativeSitewideCBOFragments fragments() {
      return this.fragments;
    }
    
    /**
     * Writes typename, then has the fragments wrapper write the discount fields into the same CBO
     * object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(MerchantCollectionFragment.NativeSitewideCBO.FIELDS[0], MerchantCollectionFragment.NativeSitewideCBO.this.typename);
            MerchantCollectionFragment.NativeSitewideCBO.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    @Override
    public String toString() {
      // Embeds the fragments wrapper's text, which in turn embeds the discount fragment's toString
      // on the first call.
      if (this.toStringCache == null)
        this.toStringCache = "NativeSitewideCBO{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; 
      return this.toStringCache;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof NativeSitewideCBO) {
        NativeSitewideCBO that = (NativeSitewideCBO)o;
        return (this.typename.equals(that.typename) && this.fragments
          .equals(that.fragments));
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      // Two multiply-and-XOR rounds over typename and fragments, cached after the first call.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      } 
      return this.hashCodeCache;
    }
    
    /**
     * Reads typename first, then passes the same reader to fragmentsMapper, so the discount
     * fragment comes from the CBO object rather than from a child key.
     */
    public static final class NativeSitewideCBOMapper implements ResponseFieldMapper<NativeSitewideCBO> {
      final MerchantCollectionFragment.NativeSitewideCBO.NativeSitewideCBOFragments.NativeSitewideCBOFragmentsMapper fragmentsMapper = new MerchantCollectionFragment.NativeSitewideCBO.NativeSitewideCBOFragments.NativeSitewideCBOFragmentsMapper();
      
      @Override
      public MerchantCollectionFragment.NativeSitewideCBO map(ResponseReader reader) {
        return new MerchantCollectionFragment.NativeSitewideCBO(reader
            .readString(MerchantCollectionFragment.NativeSitewideCBO.FIELDS[0]), this.fragmentsMapper
            .map(reader));
      }
    }
    
    /**
     * Wraps the single discount fragment spread on a NativeSitewideCBO. The constructor requires
     * it to be non-null.
     */
    public static class NativeSitewideCBOFragments {
      final SitewideCboDiscountFragment sitewideCboDiscountFragment;
      
      private transient volatile String toStringCache;
      
      private transient volatile int hashCodeCache;
      
      private transient volatile boolean hashCodeComputed;
      
      public NativeSitewideCBOFragments(SitewideCboDiscountFragment sitewideCboDiscountFragment) {
        this.sitewideCboDiscountFragment = Utils.checkNotNull(sitewideCboDiscountFragment, "sitewideCboDiscountFragment == null");
      }
      
      public SitewideCboDiscountFragment sitewideCboDiscountFragment() {
        return this.sitewideCboDiscountFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              // The discount fragment's fields are written inline into the current object.
              writer.writeFragment(MerchantCollectionFragment.NativeSitewideCBO.NativeSitewideCBOFragments.this.sitewideCboDiscountFragment.marshaller());
            }
          };
      }
      
      @Override
      public String toString() {
        // Prints with the prefix Fragments{, the same prefix the other fragment wrappers use.
        if (this.toStringCache == null)
          this.toStringCache = "Fragments{sitewideCboDiscountFragment=" + this.sitewideCboDiscountFragment + "}"; 
        return this.toStringCache;
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof NativeSitewideCBOFragments) {
          NativeSitewideCBOFragments that = (NativeSitewideCBOFragments)o;
          return this.sitewideCboDiscountFragment.equals(that.sitewideCboDiscountFragment);
        } 
        return false;
      }
      
      @Override
      public int hashCode() {
        // The result is 1000003 XOR the discount fragment's hash; for example, a discount hash of
        // 5 gives 1000006.
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.sitewideCboDiscountFragment.hashCode();
          this.hashCodeCache = h;
          this.hashCodeComputed = true;
        } 
        return this.hashCodeCache;
      }
      
      public static final class NativeSitewideCBOFragmentsMapper implements ResponseFieldMapper<NativeSitewideCBOFragments> {
        final SitewideCboDiscountFragment.SitewideCboDiscountFragmentMapper sitewideCboDiscountFragmentMapper = new SitewideCboDiscountFragment.SitewideCboDiscountFragmentMapper();
        
        /**
         * A fragment descriptor on __typename with an empty list of conditions, passed to
         * readFragment below.
         */
        static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };
        
        @Override
        public MerchantCollectionFragment.NativeSitewideCBO.NativeSitewideCBOFragments map(ResponseReader reader) {
          // If readFragment yields null, the constructor throws, so a NativeSitewideCBO can't
          // exist without its discount fragment.
          SitewideCboDiscountFragment sitewideCboDiscountFragment = reader.readFragment(MerchantCollectionFragment.NativeSitewideCBO.NativeSitewideCBOFragments.NativeSitewideCBOFragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<SitewideCboDiscountFragment>() {
                @Override
                public SitewideCboDiscountFragment read(ResponseReader reader) {
                  return MerchantCollectionFragment.NativeSitewideCBO.NativeSitewideCBOFragments.NativeSitewideCBOFragmentsMapper.this.sitewideCboDiscountFragmentMapper.map(reader);
                }
              });
          return new MerchantCollectionFragment.NativeSitewideCBO.NativeSitewideCBOFragments(sitewideCboDiscountFragment);
        }
      }
    }
  }
  
  /**
   * The optional link on a collection: a required typename and url, and optional text.
   */
  public static class ViewMoreLink {
    /**
     * Positions are 0 for __typename, 1 for text (flagged optional) and 2 for url. The marshaller
     * and the mapper use these indexes.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList() ), 
        ResponseField.forString("text", "text", null, true, Collections.emptyList() ), 
        ResponseField.forString("url", "url", null, false, Collections.emptyList() )
      };
    
    final String typename;
    
    final String text;
    
    final String url;
    
    private transient volatile String toStringCache;
    
    private transient volatile int hashCodeCache;
    
    private transient volatile boolean hashCodeComputed;
    
    /**
     * text may be null; a null typename or url throws NullPointerException.
     */
    public ViewMoreLink(String typename, String text, String url) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.text = text;
      this.url = Utils.checkNotNull(url, "url == null");
    }
    
    public String text() {
      return this.text;
    }
    
    public String url() {
      return this.url;
    }
    
    /**
     * Writes the three strings in FIELDS order, passing text through even when it is null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(MerchantCollectionFragment.ViewMoreLink.FIELDS[0], MerchantCollectionFragment.ViewMoreLink.this.typename);
            writer.writeString(MerchantCollectionFragment.ViewMoreLink.FIELDS[1], MerchantCollectionFragment.ViewMoreLink.this.text);
            writer.writeString(MerchantCollectionFragment.ViewMoreLink.FIELDS[2], MerchantCollectionFragment.ViewMoreLink.this.url);
          }
        };
    }
    
    @Override
    public String toString() {
      if (this.toStringCache == null)
        this.toStringCache = "ViewMoreLink{__typename=" + this.typename + ", text=" + this.text + ", url=" + this.url + "}"; 
      return this.toStringCache;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof ViewMoreLink) {
        ViewMoreLink that = (ViewMoreLink)o;
        // text is compared null-safely; typename and url are compared directly because the
        // constructor guarantees them.
        return (this.typename.equals(that.typename) && ((this.text == null) ? ((that.text == null)) : this.text
          .equals(that.text)) && this.url
          .equals(that.url));
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      // A null text contributes 0. For example, if the typename hash and the text hash are both 0,
      // then after the second multiply h is 1000003 times 1000003 wrapped to int, which is
      // -721379959, before url's hash is XOR-ed in.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= ((this.text == null) ? 0 : this.text.hashCode());
        h *= 1000003;
        h ^= this.url.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      } 
      return this.hashCodeCache;
    }
    
    /**
     * Reads the three strings in FIELDS order. A null typename or url makes the constructor throw,
     * while a null text is kept.
     */
    public static final class ViewMoreLinkMapper implements ResponseFieldMapper<ViewMoreLink> {
      @Override
      public MerchantCollectionFragment.ViewMoreLink map(ResponseReader reader) {
        return new MerchantCollectionFragment.ViewMoreLink(reader
            .readString(MerchantCollectionFragment.ViewMoreLink.FIELDS[0]), reader
            .readString(MerchantCollectionFragment.ViewMoreLink.FIELDS[1]), reader
            .readString(MerchantCollectionFragment.ViewMoreLink.FIELDS[2]));
      }
    }
  }
}
