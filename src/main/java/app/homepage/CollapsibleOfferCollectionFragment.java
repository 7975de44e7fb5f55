/*
 * Maps a GraphQL object holding a display title, a vertical flag and a list of offer content to
 * and from immutable Java values, using Apollo's ResponseReader and ResponseWriter.
 * CollapsibleOfferCollectionFragmentMapper reads the four top-level fields in the order of
 * $responseFields and hands each list item to CollapsibleOfferContentMapper. That mapper picks one
 * of three variants by checking type conditions in a fixed order: merchant offers, then internal
 * savings, then a bare fallback that keeps only __typename. marshaller() walks the same tree in
 * reverse, and the two wrapped variants delegate to their embedded fragment's marshaller. Every
 * value class caches its hashCode and toString in volatile fields after the first call.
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

/**
 * Instances are immutable once built, because every field is final and checked in the constructor,
 * so the cached hash and string never go stale.
 */
public class CollapsibleOfferCollectionFragment {
  /**
   * The mapper and marshaller both address these entries by position: 0 is __typename, 1 is
   * displayTitle, 2 is isVertical and 3 is the content list. Reordering the array breaks reading
   * and writing together.
   */
  static final ResponseField[] $responseFields;

  /**
   * Holds the GraphQL __typename exactly as read, and it is written back unchanged by the
   * marshaller.
   */
  final String typename;

  final String displayTitle;

  final boolean isVertical;

  /**
   * Each element is one of the CollapsibleOfferContent variants chosen per item by
   * CollapsibleOfferContentMapper. Order follows the response.
   */
  final List<CollapsibleOfferContent> collapsibleOfferContent;

  /**
   * Stays null until toString first runs. Racing threads may each build the string, but all of
   * them get equal text.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written, so a thread that reads this volatile flag as true also
   * sees the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  static {
    // Each field passes null arguments and false for optional, so all four are non-null fields,
    // which matches the checkNotNull calls in the constructor.
    $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayTitle", "displayTitle", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isVertical", "isVertical", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("collapsibleOfferContent", "collapsibleOfferContent", null, false, Collections.<ResponseField.Condition>emptyList())
    };
  }

  /**
   * A null typename, title or list fails fast in Utils.checkNotNull with the given message, so a
   * malformed response fails during mapping rather than later.
   */
  public CollapsibleOfferCollectionFragment(String typename, String displayTitle, boolean isVertical,
      List<CollapsibleOfferContent> collapsibleOfferContent) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.displayTitle = Utils.checkNotNull(displayTitle, "displayTitle == null");
    this.isVertical = isVertical;
    this.collapsibleOfferContent = Utils.checkNotNull(collapsibleOfferContent, "collapsibleOfferContent == null");
  }

  public List<CollapsibleOfferContent> collapsibleOfferContent() {
    return this.collapsibleOfferContent;
  }

  public String displayTitle() {
    return this.displayTitle;
  }

  public boolean isVertical() {
    return this.isVertical;
  }

  /**
   * Each call returns a new marshaller that reads this instance's fields when marshal runs. It
   * writes fields in the same index order the mapper reads them.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], CollapsibleOfferCollectionFragment.this.typename);
        writer.writeString($responseFields[1], CollapsibleOfferCollectionFragment.this.displayTitle);
        writer.writeBoolean($responseFields[2], CollapsibleOfferCollectionFragment.this.isVertical);
        // The list is written item by item, keeping the response order. Each item writes itself
        // through its own marshaller as a nested object.
        writer.writeList($responseFields[3], CollapsibleOfferCollectionFragment.this.collapsibleOfferContent, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (final Object item : items) {
              // The cast holds because the field's declared element type is
              // CollapsibleOfferContent, so every variant supplies its own marshaller.
              listItemWriter.writeObject(((CollapsibleOfferContent) item).marshaller());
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
    if (o instanceof CollapsibleOfferCollectionFragment) {
      CollapsibleOfferCollectionFragment that = (CollapsibleOfferCollectionFragment) o;
      // Compares all four fields. List.equals matches element by element in order, so the same
      // items in a different order are not equal.
      return this.typename.equals(that.typename)
       && this.displayTitle.equals(that.displayTitle)
       && this.isVertical == that.isVertical
       && this.collapsibleOfferContent.equals(that.collapsibleOfferContent);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached. Fields are final, so a second computation by a racing
    // thread yields the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and then XORs in one field's hash, with int overflow
      // wrapping silently. The first step gives 1 * 1000003 = 1000003 before the typename hash is
      // mixed in.
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.displayTitle.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the hash even
      // when every other field is equal.
      h ^= Boolean.valueOf(this.isVertical).hashCode();
      h *= 1000003;
      h ^= this.collapsibleOfferContent.hashCode();
      // The value is stored before the flag is raised. Reversing the two writes would let another
      // thread return 0 as the hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // The list's text comes from List.toString, which calls each variant's own cached toString.
      $toString = "CollapsibleOfferCollectionFragment{"
        + "__typename=" + typename + ", "
        + "displayTitle=" + displayTitle + ", "
        + "isVertical=" + isVertical + ", "
        + "collapsibleOfferContent=" + collapsibleOfferContent
        + "}";
    }
    return $toString;
  }

  /**
   * The variant returned when the item's __typename meets the InternalSavings type condition. It
   * pairs the typename with the embedded savings fragment.
   */
  public static class AsInternalSavings implements CollapsibleOfferContent {
    static final ResponseField[] $responseFields;

    final String typename;

    /**
     * Holds the spread fragment rather than fields of its own, so the variant's data lives in the
     * SavingsPreviewFragment inside it.
     */
    private final InternalSavingsFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    static {
      // Only entry 0 is read and written here, in the mapper and marshaller below.
      $responseFields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      };
    }

    public AsInternalSavings(String typename, InternalSavingsFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The typename is written first, and then the fragment's fields go through the same
          // writer, so both land in one response object.
          writer.writeString($responseFields[0], AsInternalSavings.this.typename);
          AsInternalSavings.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public InternalSavingsFragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsInternalSavings) {
        AsInternalSavings that = (AsInternalSavings) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsInternalSavings{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class AsInternalSavingsMapper implements ResponseFieldMapper<AsInternalSavings> {
      /**
       * Created once per mapper and reused for every item it maps.
       */
      final InternalSavingsFragments.InternalSavingsFragmentsMapper fragmentsMapper = new InternalSavingsFragments.InternalSavingsFragmentsMapper();

      @Override
      public AsInternalSavings map(ResponseReader reader) {
        // The typename and the fragment are read from the same reader, so both come from one list
        // item.
        final String typename = reader.readString($responseFields[0]);
        final InternalSavingsFragments fragments = this.fragmentsMapper.map(reader);
        // The constructor throws if the fragment reader returned null, rather than building a
        // variant without savings data.
        return new AsInternalSavings(typename, fragments);
      }
    }

    /**
     * Wraps the single fragment spread on this type, so equality and hashing cover only that
     * fragment.
     */
    public static class InternalSavingsFragments {
      final SavingsPreviewFragment savingsPreviewFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public InternalSavingsFragments(SavingsPreviewFragment savingsPreviewFragment) {
        this.savingsPreviewFragment = Utils.checkNotNull(savingsPreviewFragment, "savingsPreviewFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's marshaller goes to writeFragment rather than writeObject, so its
            // fields are not nested under a key of their own.
            final ResponseFieldMarshaller $fragment = InternalSavingsFragments.this.savingsPreviewFragment.marshaller();
            writer.writeFragment($fragment);
          }
        };
      }

      public SavingsPreviewFragment savingsPreviewFragment() {
        return this.savingsPreviewFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof InternalSavingsFragments) {
          InternalSavingsFragments that = (InternalSavingsFragments) o;
          return this.savingsPreviewFragment.equals(that.savingsPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.savingsPreviewFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "savingsPreviewFragment=" + savingsPreviewFragment
            + "}";
        }
        return $toString;
      }

      public static final class InternalSavingsFragmentsMapper implements ResponseFieldMapper<InternalSavingsFragments> {
        /**
         * A fragment field keyed on __typename with no type conditions. It is separate from the
         * outer class's array.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SavingsPreviewFragment.SavingsPreviewFragmentMapper savingsPreviewFragmentMapper = new SavingsPreviewFragment.SavingsPreviewFragmentMapper();

        @Override
        public InternalSavingsFragments map(ResponseReader reader) {
          // The ObjectReader builds the SavingsPreviewFragment through the shared mapper held by
          // this instance.
          final SavingsPreviewFragment savingsPreviewFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SavingsPreviewFragment>() {
                      @Override
          public SavingsPreviewFragment read(ResponseReader reader) {
                        return InternalSavingsFragmentsMapper.this.savingsPreviewFragmentMapper.map(reader);
            }
          });
          return new InternalSavingsFragments(savingsPreviewFragment);
        }
      }
    }
  }

  /**
   * The variant chosen when the item's __typename meets the DisplayMerchantOffersModel condition.
   * Its structure mirrors AsInternalSavings, but it holds a DisplayMerchantOffersFragment.
   */
  public static class AsDisplayMerchantOffersModel implements CollapsibleOfferContent {
    static final ResponseField[] $responseFields;

    final String typename;

    private final MerchantOffersFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    static {
      $responseFields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      };
    }

    public AsDisplayMerchantOffersModel(String typename, MerchantOffersFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AsDisplayMerchantOffersModel.this.typename);
          // As in AsInternalSavings, the typename is written first and the fragment's fields
          // follow through the same writer.
          AsDisplayMerchantOffersModel.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public MerchantOffersFragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsDisplayMerchantOffersModel) {
        AsDisplayMerchantOffersModel that = (AsDisplayMerchantOffersModel) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsDisplayMerchantOffersModel{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class AsDisplayMerchantOffersModelMapper implements ResponseFieldMapper<AsDisplayMerchantOffersModel> {
      final MerchantOffersFragments.MerchantOffersFragmentsMapper fragmentsMapper = new MerchantOffersFragments.MerchantOffersFragmentsMapper();

      @Override
      public AsDisplayMerchantOffersModel map(ResponseReader reader) {
        // The nested class's own $responseFields is meant here, not the outer collection's array.
        final String typename = reader.readString($responseFields[0]);
        final MerchantOffersFragments fragments = this.fragmentsMapper.map(reader);
        return new AsDisplayMerchantOffersModel(typename, fragments);
      }
    }

    /**
     * Equality, hashing and text depend only on the wrapped DisplayMerchantOffersFragment.
     */
    public static class MerchantOffersFragments {
      final DisplayMerchantOffersFragment displayMerchantOffersFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public MerchantOffersFragments(DisplayMerchantOffersFragment displayMerchantOffersFragment) {
        this.displayMerchantOffersFragment = Utils.checkNotNull(displayMerchantOffersFragment, "displayMerchantOffersFragment == null");
      }

      public DisplayMerchantOffersFragment displayMerchantOffersFragment() {
        return this.displayMerchantOffersFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object rather than
            // adding a nested field.
            final ResponseFieldMarshaller $fragment = MerchantOffersFragments.this.displayMerchantOffersFragment.marshaller();
            writer.writeFragment($fragment);
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof MerchantOffersFragments) {
          MerchantOffersFragments that = (MerchantOffersFragments) o;
          return this.displayMerchantOffersFragment.equals(that.displayMerchantOffersFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.displayMerchantOffersFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "displayMerchantOffersFragment=" + displayMerchantOffersFragment
            + "}";
        }
        return $toString;
      }

      public static final class MerchantOffersFragmentsMapper implements ResponseFieldMapper<MerchantOffersFragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DisplayMerchantOffersFragment.DisplayMerchantOffersFragmentMapper displayMerchantOffersFragmentMapper = new DisplayMerchantOffersFragment.DisplayMerchantOffersFragmentMapper();

        @Override
        public MerchantOffersFragments map(ResponseReader reader) {
          // A null from readFragment makes the constructor below throw, so a merchant-offers
          // variant always carries its fragment.
          final DisplayMerchantOffersFragment displayMerchantOffersFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DisplayMerchantOffersFragment>() {
                      @Override
          public DisplayMerchantOffersFragment read(ResponseReader reader) {
                        return MerchantOffersFragmentsMapper.this.displayMerchantOffersFragmentMapper.map(reader);
            }
          });
          return new MerchantOffersFragments(displayMerchantOffersFragment);
        }
      }
    }
  }

  /**
   * The fallback variant for any item whose typename meets neither type condition. It keeps only
   * __typename, so an unknown type still maps to a value instead of failing.
   */
  public static class AsCollapsibleOfferContent implements CollapsibleOfferContent {
    static final ResponseField[] $responseFields;

    final String typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    static {
      $responseFields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      };
    }

    public AsCollapsibleOfferContent(String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes only the typename, because that is all this variant holds.
          writer.writeString($responseFields[0], AsCollapsibleOfferContent.this.typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCollapsibleOfferContent) {
        AsCollapsibleOfferContent that = (AsCollapsibleOfferContent) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsCollapsibleOfferContent{"
          + "__typename=" + typename
          + "}";
      }
      return $toString;
    }

    public static final class AsCollapsibleOfferContentMapper implements ResponseFieldMapper<AsCollapsibleOfferContent> {
      @Override
      public AsCollapsibleOfferContent map(ResponseReader reader) {
        // Reads just __typename, and no fragment lookup is made for this variant.
        final String typename = reader.readString($responseFields[0]);
        return new AsCollapsibleOfferContent(typename);
      }
    }
  }

  /**
   * The shared type of list elements. Callers tell variants apart with instanceof, since the
   * interface exposes only marshaller().
   */
  public interface CollapsibleOfferContent {
    ResponseFieldMarshaller marshaller();

    final class CollapsibleOfferContentMapper implements ResponseFieldMapper<CollapsibleOfferContent> {
      /**
       * Index 0 carries the DisplayMerchantOffersModel condition and index 1 carries
       * InternalSavings. map() checks them in that order.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"DisplayMerchantOffersModel"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"InternalSavings"})))
      };

      /**
       * The three mappers are built once per CollapsibleOfferContentMapper and reused for every
       * list item it reads.
       */
      final AsDisplayMerchantOffersModel.AsDisplayMerchantOffersModelMapper displayMerchantOffersModelMapper = new AsDisplayMerchantOffersModel.AsDisplayMerchantOffersModelMapper();

      final AsInternalSavings.AsInternalSavingsMapper internalSavingsMapper = new AsInternalSavings.AsInternalSavingsMapper();

      final AsCollapsibleOfferContent.AsCollapsibleOfferContentMapper asCollapsibleOfferContentMapper = new AsCollapsibleOfferContent.AsCollapsibleOfferContentMapper();

      // Tries each type condition in turn and falls back to the plain content type.
      @Override
      public CollapsibleOfferContent map(ResponseReader reader) {
        // A null result means the item's type did not meet the DisplayMerchantOffersModel
        // condition, so control moves on to the next check.
        AsDisplayMerchantOffersModel asDisplayMerchantOffersModel = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsDisplayMerchantOffersModel>() {
          @Override
          public AsDisplayMerchantOffersModel read(ResponseReader reader) {
            return CollapsibleOfferContentMapper.this.displayMerchantOffersModelMapper.map(reader);
          }
        });
        // The first match wins, so a type that met both conditions would map as merchant offers
        // and never reach the savings check.
        if (asDisplayMerchantOffersModel != null) {
          return asDisplayMerchantOffersModel;
        }
        // Runs only after the merchant-offers check returned null, and tries the InternalSavings
        // condition next.
        AsInternalSavings asInternalSavings = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsInternalSavings>() {
          @Override
          public AsInternalSavings read(ResponseReader reader) {
            return CollapsibleOfferContentMapper.this.internalSavingsMapper.map(reader);
          }
        });
        if (asInternalSavings != null) {
          return asInternalSavings;
        }
        // Reached when both fragment reads return null. For example, a typename not named in
        // either condition yields an AsCollapsibleOfferContent holding just that name.
        return this.asCollapsibleOfferContentMapper.map(reader);
      }
    }
  }

  /**
   * The entry point for reading the whole object. It reads the scalars first and then maps the
   * list item by item.
   */
  public static final class CollapsibleOfferCollectionFragmentMapper implements ResponseFieldMapper<CollapsibleOfferCollectionFragment> {
    /**
     * One content mapper, and so one set of variant mappers, is shared by every item in the list.
     */
    final CollapsibleOfferContent.CollapsibleOfferContentMapper contentMapper = new CollapsibleOfferContent.CollapsibleOfferContentMapper();

    @Override
    public CollapsibleOfferCollectionFragment map(ResponseReader reader) {
      final String typename = reader.readString($responseFields[0]);
      final String displayTitle = reader.readString($responseFields[1]);
      // The field is non-optional, and the result is stored in a primitive boolean, so a present
      // value is required here.
      final boolean isVertical = reader.readBoolean($responseFields[2]);
      // Each list item is read as an object and dispatched to the content mapper, which returns
      // one of the three variants.
      final List<CollapsibleOfferContent> collapsibleOfferContent = reader.readList($responseFields[3], new ResponseReader.ListReader<CollapsibleOfferContent>() {
        @Override
        public CollapsibleOfferContent read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<CollapsibleOfferContent>() {
            @Override
            public CollapsibleOfferContent read(ResponseReader reader) {
              return CollapsibleOfferCollectionFragmentMapper.this.contentMapper.map(reader);
            }
          });
        }
      });
      // The constructor's null checks reject a missing typename, title or list before the fragment
      // is returned.
      return new CollapsibleOfferCollectionFragment(typename, displayTitle, isVertical, collapsibleOfferContent);
    }
  }
}
