package app.homepage;

import b3.m_2;
import b3.n_2;
import b3.o_2;
import b3.p_2;
import b3.r_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import z2.q_2;

public class OfferCollectionFragment  {
  /**
   * The marshaller and the mapper address these entries by index 0..5, so entry order must match
   * their writes and reads. Inserting or reordering an entry breaks both. The fourth argument is
   * true only for the two Boolean fields, which the constructor leaves without a "== null" check.
   * Entry 5 is the only one whose first two names differ ("offersContent" and "content").
   */
  static final q_2[] FIELDS = new q_2[] {
    q_2.h("__typename", "__typename", null, false, Collections.<q_2.c_2>emptyList()),
    q_2.h("displayTitle", "displayTitle", null, false, Collections.<q_2.c_2>emptyList()),
    q_2.a("displayViewAll", "displayViewAll", null, true, Collections.<q_2.c_2>emptyList()),
    q_2.h("categoryTag", "categoryTag", null, false, Collections.<q_2.c_2>emptyList()),
    q_2.a("isVertical", "isVertical", null, true, Collections.<q_2.c_2>emptyList()),
    q_2.f("offersContent", "content", null, false, Collections.<q_2.c_2>emptyList())
  };

  final String typename;

  final String displayTitle;

  final Boolean displayViewAll;

  final String categoryTag;

  final Boolean isVertical;

  final List<OfferContent> offersContent;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeCalculated;

  /**
   * typename, displayTitle, categoryTag and offersContent go through r_2.b with a "== null"
   * message. displayViewAll and isVertical are stored as given and may be null.
   */
  public OfferCollectionFragment(String typename, String displayTitle, Boolean displayViewAll,
      String categoryTag, Boolean isVertical, List<OfferContent> offersContent) {
    this.typename = r_2.b(typename, "__typename == null");
    this.displayTitle = r_2.b(displayTitle, "displayTitle == null");
    this.displayViewAll = displayViewAll;
    this.categoryTag = r_2.b(categoryTag, "categoryTag == null");
    this.isVertical = isVertical;
    this.offersContent = r_2.b(offersContent, "offersContent == null");
  }

  public String getCategoryTag() {
    return categoryTag;
  }

  public String getDisplayTitle() {
    return displayTitle;
  }

  public Boolean getDisplayViewAll() {
    return displayViewAll;
  }

  public Boolean getIsVertical() {
    return isVertical;
  }

  public n_2 marshaller() {
    return new n_2() {
      @Override
      public void a(p_2 writer) {
        writer.b(FIELDS[0], typename);
        writer.b(FIELDS[1], displayTitle);
        writer.d(FIELDS[2], displayViewAll);
        writer.b(FIELDS[3], categoryTag);
        writer.d(FIELDS[4], isVertical);
        // Each list item writes through its own marshaller, so the concrete variant decides what
        // is written for it.
        writer.a(FIELDS[5], offersContent, new p_2.b_2() {
          @Override
          public void a(List items, p_2.a_2 listItemWriter) {
            for (OfferContent item :(List<OfferContent>)items){
                  listItemWriter.b(item.marshaller());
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
    if (o instanceof OfferCollectionFragment) {
      OfferCollectionFragment that = (OfferCollectionFragment) o;
      // The two Booleans are compared null-safely. The other fields are dereferenced directly,
      // relying on the constructor's checks. These are the same six fields hashCode uses, so equal
      // objects get equal hashes.
      return this.typename.equals(that.typename)
       && this.displayTitle.equals(that.displayTitle)
       && (this.displayViewAll == null ? that.displayViewAll == null : this.displayViewAll.equals(that.displayViewAll))
       && this.categoryTag.equals(that.categoryTag)
       && (this.isVertical == null ? that.isVertical == null : this.isVertical.equals(that.isVertical))
       && this.offersContent.equals(that.offersContent);
    }
    return false;
  }

  public List<OfferContent> getOffersContent() {
    return offersContent;
  }

  @Override
  public int hashCode() {
    // cachedHashCode is written before hashCodeCalculated. Both are volatile, so a thread that
    // sees the flag true also sees the stored hash. Swapping the two writes could let another
    // thread return 0. A separate flag is needed because 0 is a possible hash. Two threads may
    // both compute at once, but they get the same value because every input field is final.
    if (!hashCodeCalculated) {
      // Each step multiplies by 1000003 and then XORs in one field, and int overflow simply wraps.
      // A null Boolean contributes 0, which matches equals treating two nulls as equal.
      int h = 1;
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
      cachedHashCode = h;
      hashCodeCalculated = true;
    }
    return cachedHashCode;
  }


  @Override
  public String toString() {
    // The string is built only once. A built string is never null, so the null test alone marks it
    // done. Later changes to the contents of offersContent show up in neither this cached string
    // nor the cached hash.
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
   * Implemented by three variants. Callers of getOffersContent must check the concrete type to
   * reach variant data.
   */
  public interface OfferContent {
    n_2 marshaller();

    final class OfferContentMapper implements m_2<OfferContent> {
      final OfferCollectionFragment.AsDisplayOfferModel.AsDisplayOfferModelMapper displayOfferModelMapper = new OfferCollectionFragment.AsDisplayOfferModel.AsDisplayOfferModelMapper();

      final OfferCollectionFragment.AsDisplayAdModel.AsDisplayAdModelMapper displayAdModelMapper = new OfferCollectionFragment.AsDisplayAdModel.AsDisplayAdModelMapper();

      final OfferCollectionFragment.AsOfferCollectionContent.AsOfferCollectionContentMapper offerCollectionContentMapper = new OfferCollectionFragment.AsOfferCollectionContent.AsOfferCollectionContentMapper();

      /**
       * Both entries are named "__typename" and differ only in the type name passed to q_2.c_2.a.
       * Index 0 pairs with the display offer read and index 1 with the display ad read below, so
       * the two must stay in step.
       */
      static final q_2[] FIELDS = new q_2[] {
        q_2.d("__typename", "__typename", Arrays.asList(new q_2.c_2[] {
        q_2.c_2.a(new String[] {"DisplayOfferModel"})
        })),

        q_2.d("__typename", "__typename", Arrays.asList(new q_2.c_2[] {
        q_2.c_2.a(new String[] {"DisplayAdModel"})
        }))
      };

      @Override
      public OfferCollectionFragment.OfferContent a(o_2 reader) {
        AsDisplayOfferModel asDisplayOfferModel= reader.d(FIELDS[0], new o_2.c_2<AsDisplayOfferModel>() {
          @Override
          public AsDisplayOfferModel a(o_2 reader) {
            return displayOfferModelMapper.a(reader);
          }
        });
        if (asDisplayOfferModel != null) {
          return asDisplayOfferModel;
        }
        AsDisplayAdModel asDisplayAdModel= reader.d(FIELDS[1], new o_2.c_2<AsDisplayAdModel>() {
          @Override
          public AsDisplayAdModel a(o_2 reader) {
            return displayAdModelMapper.a(reader);
          }
        });
        if (asDisplayAdModel != null) {
          return asDisplayAdModel;
        }
        // Neither inline fragment matched; read the plain content type.
        return offerCollectionContentMapper.a(reader);
      }
    }
  }

  public static final class OfferCollectionFragmentMapper implements m_2<OfferCollectionFragment> {
    /**
     * A single OfferContentMapper is reused for every list item, so each read builds no new
     * variant mappers.
     */
    final OfferCollectionFragment.OfferContent.OfferContentMapper offerContentMapper = new OfferCollectionFragment.OfferContent.OfferContentMapper();

    @Override
    public OfferCollectionFragment a(o_2 reader) {
      // Arguments are read in FIELDS order, matching the constructor's parameter order. Each list
      // item goes through offerContentMapper, which picks the variant.
      return new OfferCollectionFragment(
          reader.e(FIELDS[0]),
          reader.e(FIELDS[1]),
          reader.a(FIELDS[2]),
          reader.e(FIELDS[3]),
          reader.a(FIELDS[4]),
          reader.c(FIELDS[5], new o_2.b_2<OfferContent>() {
            @Override
            public OfferContent a(o_2.a_2 listItemReader) {
              return listItemReader.a(new o_2.c_2<OfferContent>(){
                @Override
                public OfferContent a(o_2 reader) {
                  return offerContentMapper.a(reader);
                }
              });
            }
          })
      );
    }
  }


  /**
   * This is the fallback variant for content matching neither display type, so it carries only its
   * typename.
   */
  public static class AsOfferCollectionContent implements OfferContent {
    static final q_2[] FIELDS = new q_2[] {
      q_2.h("__typename", "__typename", null, false, Collections.<q_2.c_2>emptyList())
    };

    final String typename;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public AsOfferCollectionContent(String typename) {
      this.typename = r_2.b(typename, "__typename == null");
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(FIELDS[0], typename);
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
      if (!hashCodeCalculated) {
        // Example: a typename of "A" has hash 65, so h = 1000003 ^ 65 = 999938.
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

    public static final class AsOfferCollectionContentMapper implements m_2<AsOfferCollectionContent> {
      @Override
      public AsOfferCollectionContent a(o_2 reader) {
        return new AsOfferCollectionContent(
          reader.e(FIELDS[0])
        );
      }
    }
  }

  public static class AsDisplayOfferModel implements OfferContent {
    static final q_2[] FIELDS = new q_2[] {
      q_2.h("__typename", "__typename", null, false, Collections.<q_2.c_2>emptyList()),
      q_2.h("__typename", "__typename", null, false, Collections.<q_2.c_2>emptyList())
    };

    final String typename;

    private final AsDisplayOfferModelFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public AsDisplayOfferModel(String typename, AsDisplayOfferModelFragments fragments) {
      this.typename = r_2.b(typename, "__typename == null");
      this.fragments = r_2.b(fragments, "fragments == null");
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(FIELDS[0], typename);
          // This writes the typename, then lets the fragments wrapper add the preview fragment's
          // fields through the same writer.
          fragments.marshaller().a(writer);
        }
      };
    }

    public AsDisplayOfferModelFragments getFragments() {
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

    public static final class AsDisplayOfferModelMapper implements m_2<AsDisplayOfferModel> {
      final AsDisplayOfferModel.AsDisplayOfferModelFragments.AsDisplayOfferModelFragmentsMapper fragmentsMapper = new AsDisplayOfferModel.AsDisplayOfferModelFragments.AsDisplayOfferModelFragmentsMapper();

      @Override
      public AsDisplayOfferModel a(o_2 reader) {
        // The typename is read first. The fragments mapper then reads from the same reader, so the
        // preview fragment comes from the same object.
        return new AsDisplayOfferModel(
          reader.e(FIELDS[0]),
          fragmentsMapper.a(reader)
        );
      }
    }


    public static class AsDisplayOfferModelFragments {
      final DisplayOfferPreviewFragment displayOfferPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeCalculated;

      public AsDisplayOfferModelFragments(DisplayOfferPreviewFragment displayOfferPreviewFragment) {
        this.displayOfferPreviewFragment = r_2.b(displayOfferPreviewFragment, "displayOfferPreviewFragment == null");
      }

      public DisplayOfferPreviewFragment getDisplayOfferPreviewFragment() {
        return this.displayOfferPreviewFragment;
      }

      /**
       * The wrapper adds no fields of its own. Only the preview fragment's marshaller supplies
       * output.
       */
      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            writer.h(displayOfferPreviewFragment.marshaller());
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
          // The "Fragments{" prefix is shared with AsDisplayAdModelFragments. Only the field label
          // tells the two apart in logs.
          builder.append("Fragments{")
            .append("displayOfferPreviewFragment=").append(displayOfferPreviewFragment)
            .append("}");
          cachedToString = builder.toString();
        }
        return cachedToString;
      }

      public static final class AsDisplayOfferModelFragmentsMapper implements m_2<AsDisplayOfferModelFragments> {
        static final q_2[] FIELDS = new q_2[] {
          q_2.d("__typename", "__typename", Collections.<q_2.c_2>emptyList())
        };

        final DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper displayOfferPreviewFragmentMapper = new DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper();

        @Override
        public AsDisplayOfferModelFragments a(o_2 reader) {
          // Whatever reader.d returns goes straight into the constructor's
          // "displayOfferPreviewFragment == null" check.
          return new AsDisplayOfferModelFragments(
            reader.d(FIELDS[0], new o_2.c_2<DisplayOfferPreviewFragment>() {
              @Override
              public DisplayOfferPreviewFragment a(o_2 reader) {
                return displayOfferPreviewFragmentMapper.a(reader);
              }
            })
          );
        }
      }
    }
  }

  public static class AsDisplayAdModel implements OfferContent {
    static final q_2[] FIELDS = new q_2[] {
      q_2.h("__typename", "__typename", null, false, Collections.<q_2.c_2>emptyList()),
      q_2.h("__typename", "__typename", null, false, Collections.<q_2.c_2>emptyList())
    };

    final String typename;

    private final AsDisplayAdModelFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public AsDisplayAdModel(String typename, AsDisplayAdModelFragments fragments) {
      this.typename = r_2.b(typename, "__typename == null");
      this.fragments = r_2.b(fragments, "fragments == null");
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(FIELDS[0], typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    public AsDisplayAdModelFragments getFragments() {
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

    public static final class AsDisplayAdModelMapper implements m_2<AsDisplayAdModel> {
      final AsDisplayAdModel.AsDisplayAdModelFragments.AsDisplayAdModelFragmentsMapper fragmentsMapper = new AsDisplayAdModel.AsDisplayAdModelFragments.AsDisplayAdModelFragmentsMapper();

      @Override
      public AsDisplayAdModel a(o_2 reader) {
        // Same order as the display offer mapper: the typename first, then the fragments from the
        // same reader.
        return new AsDisplayAdModel(
          reader.e(FIELDS[0]),
          fragmentsMapper.a(reader)
        );
      }
    }


    public static class AsDisplayAdModelFragments {
      final DisplayAdPreviewFragment displayAdPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeCalculated;

      public AsDisplayAdModelFragments(DisplayAdPreviewFragment displayAdPreviewFragment) {
        this.displayAdPreviewFragment = r_2.b(displayAdPreviewFragment, "displayAdPreviewFragment == null");
      }

      public DisplayAdPreviewFragment getDisplayAdPreviewFragment() {
        return this.displayAdPreviewFragment;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            writer.h(displayAdPreviewFragment.marshaller());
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
          builder.append("Fragments{")
            .append("displayAdPreviewFragment=").append(displayAdPreviewFragment)
            .append("}");
          cachedToString = builder.toString();
        }
        return cachedToString;
      }

      public static final class AsDisplayAdModelFragmentsMapper implements m_2<AsDisplayAdModelFragments> {
        static final q_2[] FIELDS = new q_2[] {
          q_2.d("__typename", "__typename", Collections.<q_2.c_2>emptyList())
        };

        final DisplayAdPreviewFragment.DisplayAdPreviewFragmentMapper displayAdPreviewFragmentMapper = new DisplayAdPreviewFragment.DisplayAdPreviewFragmentMapper();

        @Override
        public AsDisplayAdModelFragments a(o_2 reader) {
          // Whatever reader.d returns goes straight into the constructor's
          // "displayAdPreviewFragment == null" check.
          return new AsDisplayAdModelFragments(
            reader.d(FIELDS[0], new o_2.c_2<DisplayAdPreviewFragment>() {
              @Override
              public DisplayAdPreviewFragment a(o_2 reader) {
                return displayAdPreviewFragmentMapper.a(reader);
              }
            })
          );
        }
      }
    }
  }
}
