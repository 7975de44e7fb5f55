/*
 * Describes one GraphQL query that asks for a titled merchant collection for an optional user id,
 * and turns the JSON reply into immutable nested value objects. A caller sets the id through
 * Builder, which wraps it in Variables; Apollo then builds the request from queryDocument,
 * operationId and those variables through composeRequestBody. A reply is read top-down: DataMapper
 * calls NativeSearchLandingMerchantsForUserMapper, which runs MerchantMapper once per list
 * element. MerchantMapper in turn uses NativeSitewideCboMapper and the fragment mappers, which
 * hand off to the shared MerchantPreviewFragment and SitewideCboDiscountFragment mappers. Each
 * value class's marshaller walks the same tree to write it back out, and each class lazily caches
 * its toString and hashCode.
 */
package app.graphql;


import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import app.homepage.MerchantPreviewFragment;
import app.homepage.SitewideCboDiscountFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * The query object the Apollo runtime executes; it carries exactly one Variables instance fixed at
 * construction and otherwise only returns constants and fresh mappers.
 */
public final class NativeSearchLandingMerchantsQuery extends OperationDefaults<NativeSearchLandingMerchantsQuery.Data, NativeSearchLandingMerchantsQuery.Data, NativeSearchLandingMerchantsQuery.Variables>
    implements Query<NativeSearchLandingMerchantsQuery.Data, NativeSearchLandingMerchantsQuery.Data, NativeSearchLandingMerchantsQuery.Variables> {
  /**
   * Request text sent when composeRequestBody is asked to include the document; $udid is declared
   * as a nullable String, both fragment definitions are appended so the spreads resolve, and
   * __typename is selected at every level because each constructor below rejects a null typename.
   * The names in the FIELDS arrays below must match the selections here, since the readers look
   * values up by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NativeSearchLandingMerchants($udid: String) {\n  nativeSearchLandingMerchantsForUser(id: $udid) {\n    __typename\n    ... on MerchantCollection {\n      title\n      merchants {\n        __typename\n        ...MerchantPreviewFragment\n        nativeSitewideCBO {\n          __typename\n          ...SitewideCboDiscountFragment\n        }\n      }\n    }\n  }\n}\nfragment MerchantPreviewFragment on Merchant {\n  __typename\n  id\n  logoUrl\n  dynamicLogoUrl\n  title\n  domain\n}\nfragment SitewideCboDiscountFragment on InternalSavings {\n  __typename\n  advertiser {\n    __typename\n    uuid\n  }\n  discounts {\n    __typename\n    percentOff\n    amountOff\n  }\n}");

  /**
   * Shared constant so name() hands back the same OperationName instance on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NativeSearchLandingMerchants";
    }
  };

  private final Variables variables;

  /**
   * The Input wrapper itself must not be null, but an absent Input is accepted and leads to the
   * variable being left out of the request.
   */
  public NativeSearchLandingMerchantsQuery(Input<String> udid) {
    Utils.checkNotNull(udid, "udid == null");
    variables = new Variables(udid);
  }

  @Override
  public String operationId() {
    // Fixed identifier string returned unchanged; the request composer receives this operation and
    // can read it alongside the document.
    return "31d2538b3b7970a98f3e7b856f4b057cef00eea852a7dbf475d7c5039d1b420a";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NativeSearchLandingMerchantsQuery.Data wrapData(NativeSearchLandingMerchantsQuery.Data data) {
    return data;
  }

  @Override
  public NativeSearchLandingMerchantsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NativeSearchLandingMerchantsQuery.Data> responseFieldMapper() {
    return new NativeSearchLandingMerchantsQuery.Data.DataMapper();
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A fresh Builder starts with udid absent, so build() without calling udid(...) sends no udid
   * variable.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Root of the reply, holding the single required collection object.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the server argument id to the operation variable udid, marked by kind
     * Variable, so the value comes from the variables at run time; false marks the field as
     * non-optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("nativeSearchLandingMerchantsForUser", "nativeSearchLandingMerchantsForUser", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "udid")
          .build())
        .build(), false, Collections.emptyList())
    };

    final NativeSearchLandingMerchantsForUser nativeSearchLandingMerchantsForUser;

    /**
     * Lazily built text form; transient keeps it out of serialization, and volatile makes a
     * finished value visible to other threads.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Throws if the reply held null for the collection, matching the non-optional field
     * descriptor.
     */
    public Data(NativeSearchLandingMerchantsForUser nativeSearchLandingMerchantsForUser) {
      this.nativeSearchLandingMerchantsForUser = Utils.checkNotNull(nativeSearchLandingMerchantsForUser, "nativeSearchLandingMerchantsForUser == null");
    }

    public NativeSearchLandingMerchantsForUser nativeSearchLandingMerchantsForUser() {
      return this.nativeSearchLandingMerchantsForUser;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the child under the same descriptor used for reading, handing the nested fields
          // to the child's own marshaller.
          writer.writeObject(FIELDS[0], nativeSearchLandingMerchantsForUser.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use; two threads may race and both build it, but the fields are final, so
      // both produce the same string.
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "nativeSearchLandingMerchantsForUser=" + nativeSearchLandingMerchantsForUser
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.nativeSearchLandingMerchantsForUser.equals(that.nativeSearchLandingMerchantsForUser);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // cachedHashCode is stored before the volatile flag is set, so a thread that sees the flag
      // as true also sees the stored value.
      if (!hashCodeComputed) {
        int h = 1;
        // Example: if the child's hash is 5, h becomes 1000003 ^ 5 = 1000006.
        h *= 1000003;
        h ^= nativeSearchLandingMerchantsForUser.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every map call.
       */
      final NativeSearchLandingMerchantsForUser.NativeSearchLandingMerchantsForUserMapper nativeSearchLandingMerchantsForUserMapper = new NativeSearchLandingMerchantsForUser.NativeSearchLandingMerchantsForUserMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader only forwards the nested reader to the child mapper, so all
        // parsing of the inner object happens there.
        final NativeSearchLandingMerchantsForUser nativeSearchLandingMerchantsForUser = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<NativeSearchLandingMerchantsForUser>() {
          @Override
          public NativeSearchLandingMerchantsForUser read(ResponseReader reader) {
            return nativeSearchLandingMerchantsForUserMapper.map(reader);
          }
        });
        return new Data(nativeSearchLandingMerchantsForUser);
      }
    }
  }

  /**
   * One element of the merchants list: a typename, an optional discount object, and the preview
   * fragment read from the same JSON object.
   */
  public static class Merchant {
    /**
     * Index 0 is the required typename and index 1 is nativeSitewideCBO, whose true flag marks it
     * optional; the mapper and marshaller address fields by these indexes.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),

      ResponseField.forObject("nativeSitewideCBO", "nativeSitewideCBO", null, true, Collections.emptyList()),

      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    final NativeSitewideCbo nativeSitewideCBO;

    /**
     * Holds the data that the MerchantPreviewFragment spread adds to this object, rather than a
     * separate nested object.
     */
    private final Merchant.MerchantFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only nativeSitewideCBO may be null; typename and fragments throw when null.
     */
    public Merchant(String typename, NativeSitewideCbo nativeSitewideCBO,
        Merchant.MerchantFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nativeSitewideCBO = nativeSitewideCBO;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public NativeSitewideCbo nativeSitewideCBO() {
      return this.nativeSitewideCBO;
    }

    public Merchant.MerchantFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          // Writes in the same order the mapper reads: typename, then the discount object (or null
          // when absent), then the fragment fields merged into this same object.
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], nativeSitewideCBO != null ? nativeSitewideCBO.marshaller() : null);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Merchant{"
            + "__typename=" + typename + ", "
            + "nativeSitewideCBO=" + nativeSitewideCBO + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Merchant) {
        Merchant that = (Merchant) o;
        // The optional field is compared null-safely: two merchants that both lack a discount are
        // equal on that field.
        return this.typename.equals(that.typename)
         && (this.nativeSitewideCBO == null ? that.nativeSitewideCBO == null : this.nativeSitewideCBO.equals(that.nativeSitewideCBO))
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A missing discount adds 0. Example: with typename hash 0 and discount absent, 1000003 *
        // 1000003 overflows int and wraps to -721379959, and later steps keep wrapping the same
        // way.
        h ^= (nativeSitewideCBO == null) ? 0 : nativeSitewideCBO.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Wrapper for the fragment spread so it can be compared, printed and marshalled as a unit.
     */
    public static class MerchantFragments {
      final MerchantPreviewFragment merchantPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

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
            // writeFragment merges the fragment's fields into the enclosing merchant object
            // instead of nesting them under a key.
            writer.writeFragment(merchantPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "merchantPreviewFragment=" + merchantPreviewFragment
              + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof MerchantFragments) {
          MerchantFragments that = (MerchantFragments) o;
          return this.merchantPreviewFragment.equals(that.merchantPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= merchantPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class MerchantFragmentsMapper implements ResponseFieldMapper<MerchantFragments> {
        /**
         * Fragment descriptor keyed on __typename, with an empty condition list, used only to
         * start the fragment read.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final MerchantPreviewFragment.MerchantPreviewFragmentMapper merchantPreviewFragmentMapper = new MerchantPreviewFragment.MerchantPreviewFragmentMapper();

        @Override
        public MerchantFragments map(ResponseReader reader) {
          // Reads from the same reader as the enclosing merchant, so the fragment sees the
          // merchant's own id, logo, title and domain fields.
          final MerchantPreviewFragment merchantPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<MerchantPreviewFragment>() {
            @Override
            public MerchantPreviewFragment read(ResponseReader reader) {
              return merchantPreviewFragmentMapper.map(reader);
            }
          });
          return new MerchantFragments(merchantPreviewFragment);
        }
      }
    }

    /**
     * Builds a Merchant from one list element, reusing its two child mappers across elements.
     */
    public static final class MerchantMapper implements ResponseFieldMapper<Merchant> {
      final NativeSitewideCbo.NativeSitewideCboMapper nativeSitewideCboMapper = new NativeSitewideCbo.NativeSitewideCboMapper();

      final Merchant.MerchantFragments.MerchantFragmentsMapper fragmentsMapper = new Merchant.MerchantFragments.MerchantFragmentsMapper();

      @Override
      public Merchant map(ResponseReader reader) {
        // Typename first, then the optional discount, whose ObjectReader is only invoked when the
        // value is present.
        final String typename = reader.readString(FIELDS[0]);
        final NativeSitewideCbo nativeSitewideCBO = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<NativeSitewideCbo>() {
          @Override
          public NativeSitewideCbo read(ResponseReader reader) {
            return nativeSitewideCboMapper.map(reader);
          }
        });
        // The fragment holder is mapped from this same reader, not from a nested object, and must
        // produce a non-null fragment or the constructor throws.
        final MerchantFragments fragments = fragmentsMapper.map(reader);
        return new Merchant(typename, nativeSitewideCBO, fragments);
      }
    }
  }

  /**
   * The collection returned for the user: its typename, a title and the ordered merchant list.
   */
  public static class NativeSearchLandingMerchantsForUser {
    /**
     * All three descriptors are non-optional, and the constructor enforces this with null checks.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),

      ResponseField.forString("title", "title", null, false, Collections.emptyList()),

      ResponseField.forList("merchants", "merchants", null, false, Collections.emptyList())
    };

    final String typename;

    final String title;

    final List<Merchant> merchants;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public NativeSearchLandingMerchantsForUser(String typename, String title,
        List<Merchant> merchants) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      // An empty list is accepted; only a null list is rejected.
      this.merchants = Utils.checkNotNull(merchants, "merchants == null");
    }

    public String title() {
      return this.title;
    }

    public List<Merchant> merchants() {
      return this.merchants;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], title);
          // The list writer gets the raw items and casts each one back to Merchant before writing
          // it as an object.
          writer.writeList(FIELDS[2], merchants, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // An empty list writes no items; a non-Merchant element would fail the cast with
              // ClassCastException.
              for (Object item : items) {
                listItemWriter.writeObject(((Merchant) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "NativeSearchLandingMerchantsForUser{"
            + "__typename=" + typename + ", "
            + "title=" + title + ", "
            + "merchants=" + merchants
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeSearchLandingMerchantsForUser) {
        NativeSearchLandingMerchantsForUser that = (NativeSearchLandingMerchantsForUser) o;
        // List equality compares elements pairwise in order with Merchant.equals, so the same
        // merchants in a different order are not equal.
        return this.typename.equals(that.typename)
         && this.title.equals(that.title)
         && this.merchants.equals(that.merchants);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        // The list's hash depends on each merchant's cached hash and their order, folded in after
        // typename and title.
        h ^= merchants.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class NativeSearchLandingMerchantsForUserMapper implements ResponseFieldMapper<NativeSearchLandingMerchantsForUser> {
      /**
       * One MerchantMapper serves every element of the list.
       */
      final Merchant.MerchantMapper merchantMapper = new Merchant.MerchantMapper();

      @Override
      public NativeSearchLandingMerchantsForUser map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        // readList calls this reader once per array element; each element is read as an object and
        // passed to merchantMapper.
        final List<Merchant> merchants = reader.readList(FIELDS[2], new ResponseReader.ListReader<Merchant>() {
          @Override
          public Merchant read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Merchant>() {
              @Override
              public Merchant read(ResponseReader reader) {
                return merchantMapper.map(reader);
              }
            });
          }
        });
        return new NativeSearchLandingMerchantsForUser(typename, title, merchants);
      }
    }
  }

  /**
   * Discount attached to a merchant: a typename plus the SitewideCboDiscountFragment spread read
   * from the same object.
   */
  public static class NativeSitewideCbo {
    /**
     * Only index 0, the required typename, is read and written by this class's mapper and
     * marshaller.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),

      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    private final NativeSitewideCboFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required; an absent discount is expressed by the merchant holding null
     * instead of this object.
     */
    public NativeSitewideCbo(String typename, NativeSitewideCboFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public NativeSitewideCboFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Typename first, then the fragment's fields merged into this same object by the
          // fragment marshaller.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "NativeSitewideCBO{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeSitewideCbo) {
        NativeSitewideCbo that = (NativeSitewideCbo) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Wrapper for the discount fragment spread, built the same way as the merchant's fragment
     * holder.
     */
    public static class NativeSitewideCboFragments {
      final SitewideCboDiscountFragment sitewideCboDiscountFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public NativeSitewideCboFragments(SitewideCboDiscountFragment sitewideCboDiscountFragment) {
        this.sitewideCboDiscountFragment = Utils.checkNotNull(sitewideCboDiscountFragment, "sitewideCboDiscountFragment == null");
      }

      public SitewideCboDiscountFragment sitewideCboDiscountFragment() {
        return this.sitewideCboDiscountFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the advertiser and discounts fields written by the fragment into the
            // enclosing object.
            writer.writeFragment(sitewideCboDiscountFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "sitewideCboDiscountFragment=" + sitewideCboDiscountFragment
              + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NativeSitewideCboFragments) {
          NativeSitewideCboFragments that = (NativeSitewideCboFragments) o;
          return this.sitewideCboDiscountFragment.equals(that.sitewideCboDiscountFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Example: a fragment hash of 0 leaves h at 1000003.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= sitewideCboDiscountFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      /**
       * Reads the discount fragment from the current object through the shared fragment mapper.
       */
      public static final class NativeSitewideCboFragmentsMapper implements ResponseFieldMapper<NativeSitewideCboFragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final SitewideCboDiscountFragment.SitewideCboDiscountFragmentMapper sitewideCboDiscountFragmentMapper = new SitewideCboDiscountFragment.SitewideCboDiscountFragmentMapper();

        @Override
        public NativeSitewideCboFragments map(ResponseReader reader) {
          // The reader passed in is the one positioned on the discount object, so the fragment
          // reads its advertiser and discounts from there.
          final SitewideCboDiscountFragment sitewideCboDiscountFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SitewideCboDiscountFragment>() {
            @Override
            public SitewideCboDiscountFragment read(ResponseReader reader) {
              return sitewideCboDiscountFragmentMapper.map(reader);
            }
          });
          return new NativeSitewideCboFragments(sitewideCboDiscountFragment);
        }
      }
    }

    /**
     * Builds a NativeSitewideCbo when MerchantMapper finds a non-null discount value.
     */
    public static final class NativeSitewideCboMapper implements ResponseFieldMapper<NativeSitewideCbo> {
      final NativeSitewideCboFragments.NativeSitewideCboFragmentsMapper fragmentsMapper = new NativeSitewideCboFragments.NativeSitewideCboFragmentsMapper();

      @Override
      public NativeSitewideCbo map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Reads the fragment from the same reader after the typename, mirroring the order used by
        // the marshaller.
        final NativeSitewideCboFragments fragments = fragmentsMapper.map(reader);
        return new NativeSitewideCbo(typename, fragments);
      }
    }
  }

  /**
   * Collects the optional udid before the query is built; any number of calls may precede build(),
   * and the last one wins.
   */
  public static final class Builder {
    /**
     * Starts absent, so nothing is sent unless udid(...) is called.
     */
    private Input<String> udid = Input.absent();

    Builder() {
    }

    public Builder udid(String udid) {
      // Input.fromNullable marks the input as defined even for null, so udid(null) sends an
      // explicit null instead of omitting the variable.
      this.udid = Input.fromNullable(udid);
      return this;
    }

    /**
     * Each call creates a new query with its own Variables built from the current udid.
     */
    public NativeSearchLandingMerchantsQuery build() {
      return new NativeSearchLandingMerchantsQuery(udid);
    }
  }

  /**
   * Holds the query's only variable, both as a map for the runtime and as a marshaller for the
   * request body.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map filled once in the constructor; transient keeps it out of
     * serialization.
     */
    private final transient Map<java.lang.String, Object> valueMap = new LinkedHashMap<java.lang.String, Object>();

    private final Input<String> udid;

    Variables(Input<String> udid) {
      this.udid = udid;
      // The key is added only when the input is defined, so an absent udid leaves the map empty
      // while a defined null stores a null value.
      if (udid.defined) {
        this.valueMap.put("udid", udid.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Same rule as the map: the field is written only when defined, so absent and explicit
          // null differ in the request.
          if (udid.defined) {
            writer.writeString("udid", udid.value);
          }
        }
      };
    }

    @Override
    public Map<java.lang.String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
