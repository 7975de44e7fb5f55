/*
 * Converts a homepage offer collection between a GraphQL response and immutable Java objects,
 * using Apollo's ResponseReader and ResponseWriter. OfferCollectionFragmentMapper reads six fields
 * in FIELDS order and builds the fragment. Each list item goes through OfferContentMapper, which
 * tries the display-offer and then the display-ad type condition and otherwise falls back to an
 * item that holds only its typename. marshaller() takes the same path in reverse, writing each
 * field itself and handing each list item and nested fragment to that object's own marshaller.
 * Every value class caches its hash code and string on first use, so its fields must not change
 * after construction.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OfferCollectionFragment  {
  /**
   * The mapper reads these entries and marshaller() writes them by fixed index, so reordering the
   * array means changing both places. The last entry has the response key "offersContent" but the
   * schema field name "content", which makes it an alias. The boolean argument marks
   * displayViewAll and isVertical as the only nullable fields, which matches the constructor's
   * null checks.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("displayTitle", "displayTitle", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("displayViewAll", "displayViewAll", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("categoryTag", "categoryTag", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isVertical", "isVertical", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("offersContent", "content", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String typename;

  final String displayTitle;

  final Boolean displayViewAll;

  final String categoryTag;

  final Boolean isVertical;

  /**
   * Holds the items in response order. equals and hashCode use List semantics, so two fragments
   * differ if the same items appear in a different order.
   */
  final List<OfferContent> offersContent;

  /**
   * Built lazily by toString. The volatile write publishes the finished string to other threads,
   * and a null value means it has not been built yet.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  /**
   * Set only after cachedHashCode has been written. Because both fields are volatile, a thread
   * that reads true also sees the stored hash. If two threads make the first call at once, each
   * may compute the hash, and both arrive at the same value.
   */
  private transient volatile boolean hashCodeCalculated;

  /**
   * typename, displayTitle, categoryTag and offersContent go through Utils.b with a "== null"
   * message. displayViewAll and isVertical are stored as given and may be null.
   */
  public OfferCollectionFragment(String typename, String displayTitle, Boolean displayViewAll,
      String categoryTag, Boolean isVertical, List<OfferContent> offersContent) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.displayTitle = Utils.checkNotNull(displayTitle, "displayTitle == null");
    this.displayViewAll = displayViewAll;
    this.categoryTag = Utils.checkNotNull(categoryTag, "categoryTag == null");
    this.isVertical = isVertical;
    this.offersContent = Utils.checkNotNull(offersContent, "offersContent == null");
  }

  public String categoryTag() {
    return categoryTag;
  }

  public String displayTitle() {
    return displayTitle;
  }

  public Boolean displayViewAll() {
    return displayViewAll;
  }

  public Boolean isVertical() {
    return isVertical;
  }

  /**
   * Writes the fields in FIELDS order. Each call returns a new marshaller that reads this object's
   * final fields at marshal time.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeString(FIELDS[1], displayTitle);
        writer.writeBoolean(FIELDS[2], displayViewAll);
        writer.writeString(FIELDS[3], categoryTag);
        writer.writeBoolean(FIELDS[4], isVertical);
        // The ListWriter is handed the raw list and casts it back to OfferContent. Each element
        // writes through its own marshaller, so each variant emits only the fields it holds.
        writer.writeList(FIELDS[5], offersContent, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (OfferContent item :(List<OfferContent>)items){
                  listItemWriter.writeObject(item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The non-null fields are compared directly because the constructor rejected null for them.
    // Only displayViewAll and isVertical need the null-aware comparison. Subclasses of this class
    // also pass the instanceof test.
    if (o instanceof OfferCollectionFragment) {
      OfferCollectionFragment that = (OfferCollectionFragment) o;
      return this.typename.equals(that.typename)
       && this.displayTitle.equals(that.displayTitle)
       && (this.displayViewAll == null ? that.displayViewAll == null : this.displayViewAll.equals(that.displayViewAll))
       && this.categoryTag.equals(that.categoryTag)
       && (this.isVertical == null ? that.isVertical == null : this.isVertical.equals(that.isVertical))
       && this.offersContent.equals(that.offersContent);
    }
    return false;
  }

  public List<OfferContent> offersContent() {
    return offersContent;
  }

  @Override
  public int hashCode() {
    // The hash is computed once and reused. If offersContent is mutated later, the cached value
    // will no longer match equals.
    if (!hashCodeCalculated) {
      int h = 1;
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, and
      // int overflow wraps silently. Null Booleans contribute 0. For example, the first step turns
      // 1 into 1000003 before typename's hash is mixed in.
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= displayTitle.hashCode();
      h *= 1000003;
      h ^= (displayViewAll == null) ? 0 : displayViewAll.hashCode();
      h *= 1000003;
      h ^= categoryTag.hashCode();
      h *= 1000003;
      h ^= (isVertical == null) ? 0 : isVertical.hashCode();
      h *= 1000003;
      h ^= offersContent.hashCode();
      // The hash must be stored before the flag is set. In the reverse order, another thread could
      // see true and return the default 0.
      cachedHashCode = h;
      hashCodeCalculated = true;
    }
    return cachedHashCode;
  }


  @Override
  public String toString() {
    // The string is built once from the current field values. Later changes to the list contents
    // would not appear in it.
    if (cachedToString == null) {
      StringBuilder builder = new StringBuilder();
      builder.append("OfferCollectionFragment{")
        .append("__typename=").append(typename).append(", ")
        .append("displayTitle=").append(displayTitle).append(", ")
        .append("displayViewAll=").append(displayViewAll).append(", ")
        .append("categoryTag=").append(categoryTag).append(", ")
        .append("isVertical=").append(isVertical).append(", ")
        .append("offersContent=").append(offersContent)
        .append("}");
      cachedToString = builder.toString();
    }
    return cachedToString;
  }

  /**
   * Each item in the offersContent list takes one of the three forms declared below. Callers can
   * tell them apart with instanceof.
   */
  public interface OfferContent {
    ResponseFieldMarshaller marshaller();

    /**
     * Picks the concrete item type in a fixed order. The display offer is tried first, then the
     * display ad, and the typename-only form is the fallback, so any type name matching neither
     * condition falls back to the typename-only form.
     */
    final class OfferContentMapper implements ResponseFieldMapper<OfferContent> {
      /**
       * One sub-mapper of each kind is created per OfferContentMapper and reused for every list
       * item it maps.
       */
      final OfferCollectionFragment.AsDisplayOfferModel.AsDisplayOfferModelMapper displayOfferModelMapper = new OfferCollectionFragment.AsDisplayOfferModel.AsDisplayOfferModelMapper();

      final OfferCollectionFragment.AsDisplayAdModel.AsDisplayAdModelMapper displayAdModelMapper = new OfferCollectionFragment.AsDisplayAdModel.AsDisplayAdModelMapper();

      final OfferCollectionFragment.AsOfferCollectionContent.AsOfferCollectionContentMapper offerCollectionContentMapper = new OfferCollectionFragment.AsOfferCollectionContent.AsOfferCollectionContentMapper();

      /**
       * Both entries are named "__typename" and differ only in the type name passed to ResponseField.Condition.a.
       * Index 0 pairs with the display offer read and index 1 with the display ad read below, so
       * the two must stay in step.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
        ResponseField.Condition.typeCondition(new String[] {"DisplayOfferModel"})
        })),

        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
        ResponseField.Condition.typeCondition(new String[] {"DisplayAdModel"})
        }))
      };

      @Override
      public OfferCollectionFragment.OfferContent map(ResponseReader reader) {
        // A null result means the item's type did not satisfy the first condition, and control
        // moves on to the next candidate.
        AsDisplayOfferModel asDisplayOfferModel= reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsDisplayOfferModel>() {
          @Override
          public AsDisplayOfferModel read(ResponseReader reader) {
            return displayOfferModelMapper.map(reader);
          }
        });
        // Returns on the first match, so an item is never mapped into more than one variant.
        if (asDisplayOfferModel != null) {
          return asDisplayOfferModel;
        }
        // Reached only when the display-offer read gave null. The second entry in FIELDS supplies
        // the DisplayAdModel condition.
        AsDisplayAdModel asDisplayAdModel= reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<AsDisplayAdModel>() {
          @Override
          public AsDisplayAdModel read(ResponseReader reader) {
            return displayAdModelMapper.map(reader);
          }
        });
        if (asDisplayAdModel != null) {
          return asDisplayAdModel;
        }
        // Neither inline fragment matched; read the plain content type.
        return offerCollectionContentMapper.map(reader);
      }
    }
  }

  /**
   * Entry point for reading a whole offer collection from a response object.
   */
  public static final class OfferCollectionFragmentMapper implements ResponseFieldMapper<OfferCollectionFragment> {
    /**
     * Created once per mapper and shared by every element of the list read below.
     */
    final OfferCollectionFragment.OfferContent.OfferContentMapper offerContentMapper = new OfferCollectionFragment.OfferContent.OfferContentMapper();

    @Override
    public OfferCollectionFragment map(ResponseReader reader) {
      // Arguments are read in FIELDS order and passed positionally, so their order must match the
      // constructor's parameters. A missing required field reaches the constructor as null and
      // fails there with its "== null" message.
      return new OfferCollectionFragment(
          reader.readString(FIELDS[0]),
          reader.readString(FIELDS[1]),
          reader.readBoolean(FIELDS[2]),
          reader.readString(FIELDS[3]),
          reader.readBoolean(FIELDS[4]),
          reader.readList(FIELDS[5], new ResponseReader.ListReader<OfferContent>() {
            @Override
            public OfferContent read(ResponseReader.ListItemReader listItemReader) {
              // Each list element is read as an object and handed to OfferContentMapper, which
              // chooses its concrete type.
              return listItemReader.readObject(new ResponseReader.ObjectReader<OfferContent>(){
                @Override
                public OfferContent read(ResponseReader reader) {
                  return offerContentMapper.map(reader);
                }
              });
            }
          })
      );
    }
  }


  /**
   * Fallback item, used when neither type condition matches. Only __typename is kept, so any other
   * fields of such an item are not read.
   */
  public static class AsOfferCollectionContent implements OfferContent {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    /**
     * Rejects a null typename, so equals, hashCode and toString can dereference it without checks.
     */
    public AsOfferCollectionContent(String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsOfferCollectionContent) {
        AsOfferCollectionContent that = (AsOfferCollectionContent) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same lazy hash scheme as the outer class, using a single field. The result is 1000003 XOR
      // typename.hashCode(); for example, a string whose hash is 0 gives 1000003.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }


    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("AsOfferCollectionContent{")
          .append("__typename=").append(typename)
          .append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    /**
     * Reads only the typename entry from the current object.
     */
    public static final class AsOfferCollectionContentMapper implements ResponseFieldMapper<AsOfferCollectionContent> {
      @Override
      public AsOfferCollectionContent map(ResponseReader reader) {
        return new AsOfferCollectionContent(
          reader.readString(FIELDS[0])
        );
      }
    }
  }

  /**
   * Item whose type satisfied the DisplayOfferModel condition. Its typename sits beside a
   * fragments holder that wraps the preview fragment.
   */
  public static class AsDisplayOfferModel implements OfferContent {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    /**
     * Never null after construction. The marshaller, equals and hashCode rely on this.
     */
    private final AsDisplayOfferModelFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    /**
     * Both arguments are required, so a failed preview read stops construction with "fragments ==
     * null" or the holder's own message.
     */
    public AsDisplayOfferModel(String typename, AsDisplayOfferModelFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes the typename and then lets the fragments holder write into the same writer. The
     * nested fragment's fields are therefore written inline with this item's, not as a separate
     * object.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public AsDisplayOfferModelFragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsDisplayOfferModel) {
        AsDisplayOfferModel that = (AsDisplayOfferModel) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }


    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("AsDisplayOfferModel{")
          .append("__typename=").append(typename).append(", ")
          .append("fragments=").append(fragments)
          .append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    /**
     * Builds the item from a single reader. The typename and the preview fragment both come from
     * the same response object.
     */
    public static final class AsDisplayOfferModelMapper implements ResponseFieldMapper<AsDisplayOfferModel> {
      final AsDisplayOfferModel.AsDisplayOfferModelFragments.AsDisplayOfferModelFragmentsMapper fragmentsMapper = new AsDisplayOfferModel.AsDisplayOfferModelFragments.AsDisplayOfferModelFragmentsMapper();

      @Override
      public AsDisplayOfferModel map(ResponseReader reader) {
        // The typename is read before the fragments mapper is called. The fragments mapper reads
        // from the same reader.
        return new AsDisplayOfferModel(
          reader.readString(FIELDS[0]),
          fragmentsMapper.map(reader)
        );
      }
    }


    /**
     * Holds the preview fragment read without a type condition. Its equals, hashCode and toString
     * depend only on that fragment.
     */
    public static class AsDisplayOfferModelFragments {
      final DisplayOfferPreviewFragment displayOfferPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeCalculated;

      public AsDisplayOfferModelFragments(DisplayOfferPreviewFragment displayOfferPreviewFragment) {
        this.displayOfferPreviewFragment = Utils.checkNotNull(displayOfferPreviewFragment, "displayOfferPreviewFragment == null");
      }

      public DisplayOfferPreviewFragment displayOfferPreviewFragment() {
        return this.displayOfferPreviewFragment;
      }

      /**
       * Writes the preview fragment through writeFragment, so its fields are written into the
       * enclosing object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(displayOfferPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AsDisplayOfferModelFragments) {
          AsDisplayOfferModelFragments that = (AsDisplayOfferModelFragments) o;
          return this.displayOfferPreviewFragment.equals(that.displayOfferPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= displayOfferPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeCalculated = true;
        }
        return cachedHashCode;
      }


      @Override
      public String toString() {
        if (cachedToString == null) {
          StringBuilder builder = new StringBuilder();
          // Labels the output "Fragments{" and not with the class name, so log output from the
          // offer and ad holders looks alike apart from the field name.
          builder.append("Fragments{")
            .append("displayOfferPreviewFragment=").append(displayOfferPreviewFragment)
            .append("}");
          cachedToString = builder.toString();
        }
        return cachedToString;
      }

      /**
       * Reads the preview fragment unconditionally. The type condition was already checked by
       * OfferContentMapper before this point.
       */
      public static final class AsDisplayOfferModelFragmentsMapper implements ResponseFieldMapper<AsDisplayOfferModelFragments> {
        /**
         * The empty condition list means the reader is given no type condition to check for this
         * read.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper displayOfferPreviewFragmentMapper = new DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper();

        @Override
        public AsDisplayOfferModelFragments map(ResponseReader reader) {
          // If readFragment returns null, the constructor's "displayOfferPreviewFragment == null"
          // check fails and the item is not built.
          return new AsDisplayOfferModelFragments(
            reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DisplayOfferPreviewFragment>() {
              @Override
              public DisplayOfferPreviewFragment read(ResponseReader reader) {
                return displayOfferPreviewFragmentMapper.map(reader);
              }
            })
          );
        }
      }
    }
  }

  /**
   * Counterpart of AsDisplayOfferModel for items that satisfied the DisplayAdModel condition. It
   * has the same layout, with DisplayAdPreviewFragment in place of the offer preview.
   */
  public static class AsDisplayAdModel implements OfferContent {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    private final AsDisplayAdModelFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public AsDisplayAdModel(String typename, AsDisplayAdModelFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes the typename and then writes the ad preview fragment inline, in that order.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public AsDisplayAdModelFragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsDisplayAdModel) {
        AsDisplayAdModel that = (AsDisplayAdModel) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }


    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("AsDisplayAdModel{")
          .append("__typename=").append(typename).append(", ")
          .append("fragments=").append(fragments)
          .append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    /**
     * Reads the typename and the ad fragments from the same response object, just as the
     * display-offer mapper does.
     */
    public static final class AsDisplayAdModelMapper implements ResponseFieldMapper<AsDisplayAdModel> {
      final AsDisplayAdModel.AsDisplayAdModelFragments.AsDisplayAdModelFragmentsMapper fragmentsMapper = new AsDisplayAdModel.AsDisplayAdModelFragments.AsDisplayAdModelFragmentsMapper();

      @Override
      public AsDisplayAdModel map(ResponseReader reader) {
        // The argument order matches the constructor. A null fragments holder is rejected there.
        return new AsDisplayAdModel(
          reader.readString(FIELDS[0]),
          fragmentsMapper.map(reader)
        );
      }
    }


    /**
     * Wraps the ad preview fragment. Equality and hashing are based only on that fragment.
     */
    public static class AsDisplayAdModelFragments {
      final DisplayAdPreviewFragment displayAdPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeCalculated;

      public AsDisplayAdModelFragments(DisplayAdPreviewFragment displayAdPreviewFragment) {
        this.displayAdPreviewFragment = Utils.checkNotNull(displayAdPreviewFragment, "displayAdPreviewFragment == null");
      }

      public DisplayAdPreviewFragment displayAdPreviewFragment() {
        return this.displayAdPreviewFragment;
      }

      /**
       * Hands writing to the ad preview fragment's own marshaller through writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(displayAdPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AsDisplayAdModelFragments) {
          AsDisplayAdModelFragments that = (AsDisplayAdModelFragments) o;
          return this.displayAdPreviewFragment.equals(that.displayAdPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Hash of a single field: 1000003 XOR the fragment's hash, computed once and then cached.
        if (!hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= displayAdPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeCalculated = true;
        }
        return cachedHashCode;
      }


      @Override
      public String toString() {
        if (cachedToString == null) {
          StringBuilder builder = new StringBuilder();
          // Uses the same "Fragments{" label as the offer holder. Only the field name tells the
          // two apart in logs.
          builder.append("Fragments{")
            .append("displayAdPreviewFragment=").append(displayAdPreviewFragment)
            .append("}");
          cachedToString = builder.toString();
        }
        return cachedToString;
      }

      public static final class AsDisplayAdModelFragmentsMapper implements ResponseFieldMapper<AsDisplayAdModelFragments> {
        /**
         * Like the offer-side mapper, this read has no type condition. The DisplayAdModel
         * condition was applied earlier in OfferContentMapper.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DisplayAdPreviewFragment.DisplayAdPreviewFragmentMapper displayAdPreviewFragmentMapper = new DisplayAdPreviewFragment.DisplayAdPreviewFragmentMapper();

        @Override
        public AsDisplayAdModelFragments map(ResponseReader reader) {
          // A null result from readFragment fails the constructor's "displayAdPreviewFragment ==
          // null" check, and the ad item is not built.
          return new AsDisplayAdModelFragments(
            reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DisplayAdPreviewFragment>() {
              @Override
              public DisplayAdPreviewFragment read(ResponseReader reader) {
                return displayAdPreviewFragmentMapper.map(reader);
              }
            })
          );
        }
      }
    }
  }
}
