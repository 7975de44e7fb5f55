package app.graphql;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.types.PaginationInput;
import app.homepage.DisplayOfferPreviewFragment;
import okio.ByteString;

/**
 * Query for one category page of offers. categoryTag fixes the category, and the optional paging
 * variable selects the page. The nested classes below follow the nesting of QUERY_DOCUMENT: Data,
 * NativeOffersForPage, Offers, PageInfo, DisplayOfferEdge, DisplayOffer.
 */
public final class NativeCategoryPageQuery implements z2.o_2<NativeCategoryPageQuery.Data, NativeCategoryPageQuery.Data, NativeCategoryPageQuery.Variables> {
  public static final String QUERY_DOCUMENT = b3.k_2.a("query NativeCategoryPage($categoryTag: String!, $pagingParameters: CursorPagingParameters) {\n"
      + "  nativeOffersForPage(type: CATEGORY, identifier: $categoryTag) {\n"
      + "    __typename\n"
      + "    totalOfferCount\n"
      + "    title\n"
      + "    offers(paging: $pagingParameters) {\n"
      + "      __typename\n"
      + "      pageInfo {\n"
      + "        __typename\n"
      + "        hasNextPage\n"
      + "        nextCursor: endCursor\n"
      + "      }\n"
      + "      displayOfferEdges: edges {\n"
      + "        __typename\n"
      + "        displayOffer: node {\n"
      + "          __typename\n"
      + "          ...DisplayOfferPreviewFragment\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\nfragment DisplayOfferPreviewFragment on DisplayOfferModel {\n"
      + "  __typename\n"
      + "  uuid\n"
      + "  displayTitle\n"
      + "  anchorText\n"
      + "  nearestLocation {\n"
      + "    __typename\n"
      + "    lat\n"
      + "    lon\n"
      + "  }\n"
      + "  overrideDisplayLink\n"
      + "  offer {\n"
      + "    __typename\n"
      + "    uuid\n"
      + "    title\n"
      + "    pixelTracking {\n"
      + "      __typename\n"
      + "      clickTrackingUrl\n"
      + "      renderPixelUrl\n"
      + "    }\n"
      + "    merchant {\n"
      + "      __typename\n"
      + "      ...MerchantPreviewFragment\n"
      + "      buttonNetwork\n"
      + "      removesOutclicks\n"
      + "    }\n"
      + "    redemptions {\n"
      + "      __typename\n"
      + "      ...RedemptionFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\nfragment MerchantPreviewFragment on Merchant {\n"
      + "  __typename\n"
      + "  id\n"
      + "  logoUrl\n"
      + "  dynamicLogoUrl\n"
      + "  title\n"
      + "  domain\n"
      + "}\nfragment RedemptionFragment on RedemptionDetail {\n"
      + "  __typename\n"
      + "  channel\n"
      + "  mWebDisplayLink\n"
      + "  outclickUrl\n"
      + "  title\n"
      + "  expirationDate\n"
      + "  ... on CodeRedemption {\n"
      + "    code\n"
      + "    channel\n"
      + "  }\n"
      + "  ... on RebateRedemption {\n"
      + "    channel\n"
      + "  }\n"
      + "  ... on SaleRedemption {\n"
      + "    channel\n"
      + "  }\n"
      + "  ... on PrintableRedemption {\n"
      + "    channel\n"
      + "  }\n"
      + "}");

  /**
   * The returned name must match the operation name after "query" in QUERY_DOCUMENT.
   */
  public static final z2.n_2 OPERATION_NAME = new z2.n_2() {
    @Override
    public String name() {
      return "NativeCategoryPage";
    }
  };

  private final Variables variables;

  /**
   * Direct callers must supply the paging wrapper themselves. Both arguments are checked against
   * null before Variables is built.
   */
  public NativeCategoryPageQuery(String categoryTag,
      z2.j_2<PaginationInput> pagingParameters) {
    b3.r_2.b(categoryTag, "categoryTag == null");
    b3.r_2.b(pagingParameters, "pagingParameters == null");
    variables = new Variables(categoryTag, pagingParameters);
  }

  @Override
  public String c() {
    return "d8e08d37dce1aee4f784fd66936caa81d580d8989b186731d15ad39a635e2ab9";
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data d(Data data) {
    // The parsed and the wrapped type are both Data, so the value passes through unchanged.
    return data;
  }

  @Override
  public Variables f() {
    return variables;
  }

  @Override
  public b3.m_2<Data> a() {
    return new Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ByteString e(boolean autoPersistQueries,
      boolean withQueryDocument,
      z2.s_2 scalarTypeAdapters) {
    return b3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public z2.n_2 name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    private String categoryTag;

    /**
     * Starts from z2.j_2.a() rather than null, so build() passes the constructor's
     * pagingParameters check even when paging is never set.
     */
    private z2.j_2<PaginationInput> pagingParameters = z2.j_2.a();

    Builder() {
    }

    public Builder categoryTag(String categoryTag) {
      this.categoryTag = categoryTag;
      return this;
    }

    public Builder pagingParameters(PaginationInput pagingParameters) {
      this.pagingParameters = z2.j_2.b(pagingParameters);
      return this;
    }

    public NativeCategoryPageQuery build() {
      // categoryTag has no default, so it is the only value checked here. The constructor then
      // checks both values again.
      b3.r_2.b(categoryTag, "categoryTag == null");
      return new NativeCategoryPageQuery(categoryTag, pagingParameters);
    }
  }

  /**
   * Holds the values sent with the query. categoryTag is always present, while pagingParameters
   * appears only under the condition shown.
   */
  public static final class Variables extends z2.m_2.c_2 {
    /**
     * Insertion order is kept, so when the map is iterated categoryTag always comes before
     * pagingParameters.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String categoryTag;

    private final z2.j_2<PaginationInput> pagingParameters;

    Variables(String categoryTag,
        z2.j_2<PaginationInput> pagingParameters) {
      this.categoryTag = categoryTag;
      this.pagingParameters = pagingParameters;
      this.valueMap.put("categoryTag", categoryTag);
      // Paging parameters are only sent when they were explicitly set
      if (pagingParameters.b) {
        this.valueMap.put("pagingParameters", pagingParameters.a);
      }
    }

    @Override
    public b3.f_2 b() {
      return new b3.f_2() {
        @Override
        public void a(b3.g_2 writer) throws IOException {
          writer.writeString("categoryTag", categoryTag);
          // Uses the same condition as the constructor, so the written variables and the map from
          // c() always hold the same keys. Change both places together.
          if (pagingParameters.b) {
            writer.a("pagingParameters", pagingParameters.a != null ? pagingParameters.a.marshaller() : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view. The map itself never changes once the constructor returns.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements z2.m_2.b_2 {
    /**
     * The identifier argument names the categoryTag variable and type is the literal CATEGORY,
     * matching the arguments in QUERY_DOCUMENT. Edit both together.
     */
    static final z2.q_2[] FIELDS = new z2.q_2[] {
        z2.q_2.g("nativeOffersForPage", "nativeOffersForPage", new b3.q_2<>(2)
        .b("type", "CATEGORY")
        .b("identifier", new b3.q_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "categoryTag")
          .a()
        )
        .a(), true, Collections.emptyList())
    };

    /**
     * May be null, unlike the fields of the nested classes. equals, hashCode and the marshaller
     * all check for that.
     */
    final NativeOffersForPage nativeOffersForPage;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Data(NativeOffersForPage nativeOffersForPage) {
      this.nativeOffersForPage = nativeOffersForPage;
    }

    public NativeOffersForPage nativeOffersForPage() {
      return this.nativeOffersForPage;
    }

    @Override
    public b3.n_2 a() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.g(FIELDS[0], nativeOffersForPage != null ? nativeOffersForPage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string. The results are equal, so whichever write lands
      // last does no harm.
      if (toStringCache == null) {
        toStringCache = "Data{"
            + "nativeOffersForPage=" + nativeOffersForPage
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.nativeOffersForPage == null)
          ? (that.nativeOffersForPage == null)
          : this.nativeOffersForPage.equals(that.nativeOffersForPage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // With a null nativeOffersForPage the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (nativeOffersForPage == null) ? 0 : nativeOffersForPage.hashCode();
        hashCodeCache = h;
        // The hash is stored before the flag is set. Both fields are volatile, so a thread that
        // sees the flag set also sees the stored hash. Swapping these two writes could let another
        // thread return the default 0. Two threads may both compute the hash, which is harmless
        // because every input field is final.
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DataMapper implements b3.m_2<Data> {
      /**
       * The child mapper is created once per DataMapper and reused for every read.
       */
      final NativeOffersForPage.NativeOffersForPageMapper nativeOffersForPageMapper = new NativeOffersForPage.NativeOffersForPageMapper();

      @Override
      public Data a(b3.o_2 reader) {
        final NativeOffersForPage nativeOffersForPage = reader.f(FIELDS[0], new b3.o_2.c_2<NativeOffersForPage>() {
          @Override
          public NativeOffersForPage a(b3.o_2 reader) {
            return nativeOffersForPageMapper.a(reader);
          }
        });
        return new Data(nativeOffersForPage);
      }
    }
  }

  public static class NativeOffersForPage {
    /**
     * offers takes its paging argument from the pagingParameters variable. When paging was never
     * set, that variable is left out of both the map and the written variables.
     */
    static final z2.q_2[] FIELDS = new z2.q_2[] {
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        z2.q_2.e("totalOfferCount", "totalOfferCount", null, false, Collections.emptyList()),
        z2.q_2.h("title", "title", null, false, Collections.emptyList()),
        z2.q_2.g("offers", "offers", new b3.q_2<>(1)
        .b("paging", new b3.q_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "pagingParameters")
          .a()
        )
        .a(), false, Collections.emptyList())
    };

    final String typename;

    final int totalOfferCount;

    final String title;

    final Offers offers;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public NativeOffersForPage(String typename, int totalOfferCount, String title,
        Offers offers) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.totalOfferCount = totalOfferCount;
      this.title = b3.r_2.b(title, "title == null");
      this.offers = b3.r_2.b(offers, "offers == null");
    }

    public int totalOfferCount() {
      return this.totalOfferCount;
    }

    public String title() {
      return this.title;
    }

    public Offers offers() {
      return this.offers;
    }

    public  b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.e(FIELDS[1], totalOfferCount);
          writer.b(FIELDS[2], title);
          writer.g(FIELDS[3], offers.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "NativeOffersForPage{"
            + "__typename=" + typename + ", "
            + "totalOfferCount=" + totalOfferCount + ", "
            + "title=" + title + ", "
            + "offers=" + offers
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeOffersForPage) {
        NativeOffersForPage that = (NativeOffersForPage) o;
        // __typename takes part in equality, so two objects that differ only in typename are not
        // equal.
        return this.typename.equals(that.typename)
         && this.totalOfferCount == that.totalOfferCount
         && this.title.equals(that.title)
         && this.offers.equals(that.offers);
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
        h ^= totalOfferCount;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= offers.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class NativeOffersForPageMapper implements b3.m_2<NativeOffersForPage> {
      final Offers.OffersMapper offersMapper = new Offers.OffersMapper();

      @Override
      public NativeOffersForPage a(b3.o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        // totalOfferCount is a primitive int, so it can never be null in this class.
        final int totalOfferCount = reader.b(FIELDS[1]);
        final String title = reader.e(FIELDS[2]);
        final Offers offers = reader.f(FIELDS[3], new b3.o_2.c_2<Offers>() {
          @Override
          public Offers a(b3.o_2 reader) {
            return offersMapper.a(reader);
          }
        });
        return new NativeOffersForPage(typename, totalOfferCount, title, offers);
      }
    }
  }

  public static class Offers {
    /**
     * displayOfferEdges is the alias for edges in QUERY_DOCUMENT. The first name here must stay
     * equal to that alias.
     */
    static final z2.q_2[] FIELDS = new z2.q_2[] {
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        z2.q_2.g("pageInfo", "pageInfo", null, false, Collections.emptyList()),
        z2.q_2.f("displayOfferEdges", "edges", null, false, Collections.emptyList())
    };

    final String typename;

    final PageInfo pageInfo;

    final List<DisplayOfferEdge> displayOfferEdges;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Offers(String typename, PageInfo pageInfo,
        List<DisplayOfferEdge> displayOfferEdges) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.pageInfo = b3.r_2.b(pageInfo, "pageInfo == null");
      // Only null is checked here, so an empty edge list is stored as it is.
      this.displayOfferEdges = b3.r_2.b(displayOfferEdges, "displayOfferEdges == null");
    }

    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    public List<DisplayOfferEdge> displayOfferEdges() {
      return this.displayOfferEdges;
    }

    public  b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.g(FIELDS[1], pageInfo.marshaller());
          writer.a(FIELDS[2], displayOfferEdges, new b3.p_2.b_2() {
            @Override
            public void a(List items, b3.p_2.a_2 listItemWriter) {
              // Edges are written in list order. The raw List handed to the callback is cast back
              // to the element type.
              for (DisplayOfferEdge $item : (List<DisplayOfferEdge>) items) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Offers{"
            + "__typename=" + typename + ", "
            + "pageInfo=" + pageInfo + ", "
            + "displayOfferEdges=" + displayOfferEdges
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Offers) {
        Offers that = (Offers) o;
        return this.typename.equals(that.typename)
         && this.pageInfo.equals(that.pageInfo)
         && this.displayOfferEdges.equals(that.displayOfferEdges);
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
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= displayOfferEdges.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class OffersMapper implements b3.m_2<Offers> {
      final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();

      final DisplayOfferEdge.DisplayOfferEdgeMapper displayOfferEdgeMapper = new DisplayOfferEdge.DisplayOfferEdgeMapper();

      @Override
      public Offers a(b3.o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        final PageInfo pageInfo = reader.f(FIELDS[1], new b3.o_2.c_2<PageInfo>() {
          @Override
          public PageInfo a(b3.o_2 reader) {
            return pageInfoMapper.a(reader);
          }
        });
        // Each edge is mapped on its own and the list keeps the response order.
        final List<DisplayOfferEdge> displayOfferEdges = reader.c(FIELDS[2], new b3.o_2.b_2<DisplayOfferEdge>() {
          @Override
          public DisplayOfferEdge a(b3.o_2.a_2 listItemReader) {
            return listItemReader.a(new b3.o_2.c_2<DisplayOfferEdge>() {
              @Override
              public DisplayOfferEdge a(b3.o_2 reader) {
                return displayOfferEdgeMapper.a(reader);
              }
            });
          }
        });
        return new Offers(typename, pageInfo, displayOfferEdges);
      }
    }
  }

  public static class PageInfo {
    /**
     * nextCursor is the alias the query gives endCursor. Both names appear here, so renaming the
     * alias in QUERY_DOCUMENT needs the same change in this entry.
     */
    static final z2.q_2[] FIELDS = new z2.q_2[] {
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        z2.q_2.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList()),
        z2.q_2.h("nextCursor", "endCursor", null, true, Collections.emptyList())
    };

    final String typename;

    final boolean hasNextPage;

    final String nextCursor;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public PageInfo(String typename, boolean hasNextPage, String nextCursor) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.hasNextPage = hasNextPage;
      // nextCursor is the one field here with no null check, so it may be null. equals and
      // hashCode allow for that.
      this.nextCursor = nextCursor;
    }

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    public String nextCursor() {
      return this.nextCursor;
    }

    public  b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.d(FIELDS[1], hasNextPage);
          writer.b(FIELDS[2], nextCursor);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "PageInfo{"
            + "__typename=" + typename + ", "
            + "hasNextPage=" + hasNextPage + ", "
            + "nextCursor=" + nextCursor
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.typename.equals(that.typename)
         && this.hasNextPage == that.hasNextPage
         && ((this.nextCursor == null) ? (that.nextCursor == null) : this.nextCursor.equals(that.nextCursor));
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
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        h *= 1000003;
        h ^= (nextCursor == null) ? 0 : nextCursor.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class PageInfoMapper implements b3.m_2<PageInfo> {
      @Override
      public PageInfo a(b3.o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        final boolean hasNextPage = reader.a(FIELDS[1]);
        final String nextCursor = reader.e(FIELDS[2]);
        return new PageInfo(typename, hasNextPage, nextCursor);
      }
    }
  }

  public static class DisplayOfferEdge {
    /**
     * displayOffer is the alias for node in QUERY_DOCUMENT. Keep the two in step.
     */
    static final z2.q_2[] FIELDS = new z2.q_2[] {
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        z2.q_2.g("displayOffer", "node", null, false, Collections.emptyList())
    };

    final String typename;

    final DisplayOffer displayOffer;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public DisplayOfferEdge(String typename, DisplayOffer displayOffer) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.displayOffer = b3.r_2.b(displayOffer, "displayOffer == null");
    }

    public DisplayOffer displayOffer() {
      return this.displayOffer;
    }

    public  b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.g(FIELDS[1], displayOffer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "DisplayOfferEdge{"
            + "__typename=" + typename + ", "
            + "displayOffer=" + displayOffer
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DisplayOfferEdge) {
        DisplayOfferEdge that = (DisplayOfferEdge) o;
        return this.typename.equals(that.typename)
         && this.displayOffer.equals(that.displayOffer);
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
        h ^= displayOffer.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DisplayOfferEdgeMapper implements b3.m_2<DisplayOfferEdge> {
      final DisplayOffer.DisplayOfferMapper displayOfferMapper = new DisplayOffer.DisplayOfferMapper();

      @Override
      public DisplayOfferEdge a(b3.o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        final DisplayOffer displayOffer = reader.f(FIELDS[1], new b3.o_2.c_2<DisplayOffer>() {
          @Override
          public DisplayOffer a(b3.o_2 reader) {
            return displayOfferMapper.a(reader);
          }
        });
        return new DisplayOfferEdge(typename, displayOffer);
      }
    }
  }

  /**
   * The offer node. Its own fields are only __typename, and the rest comes from the spread
   * fragment held in fragments.
   */
  public static class DisplayOffer {
    static final z2.q_2[] FIELDS = new z2.q_2[] {
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    private final DisplayOfferFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public DisplayOffer(String typename, DisplayOfferFragments fragments) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.fragments = b3.r_2.b(fragments, "fragments == null");
    }

    public DisplayOfferFragments fragments() {
      return this.fragments;
    }

    public  b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], typename);
          // The fragment writes its fields into this same writer, not into a nested object,
          // because the query spreads DisplayOfferPreviewFragment directly inside node. Wrapping
          // it would change the shape of the written response.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "DisplayOffer{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DisplayOffer) {
        DisplayOffer that = (DisplayOffer) o;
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
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DisplayOfferMapper implements b3.m_2<DisplayOffer> {
      final DisplayOfferFragments.DisplayOfferFragmentsMapper displayOfferFragmentsMapper = new DisplayOfferFragments.DisplayOfferFragmentsMapper();

      @Override
      public DisplayOffer a(b3.o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        // Fragment fields sit beside __typename on the node itself, so the fragment mapper reads
        // from this same reader rather than through a nested field read.
        final DisplayOfferFragments fragments = displayOfferFragmentsMapper.a(reader);
        return new DisplayOffer(typename, fragments);
      }
    }

    /**
     * Wraps the single fragment spread on the node. The fragment must be present for the object to
     * be built.
     */
    public static class DisplayOfferFragments {
      final DisplayOfferPreviewFragment displayOfferPreviewFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public DisplayOfferFragments(
          DisplayOfferPreviewFragment displayOfferPreviewFragment) {
        this.displayOfferPreviewFragment = b3.r_2.b(displayOfferPreviewFragment, "displayOfferPreviewFragment == null");
      }

      public DisplayOfferPreviewFragment displayOfferPreviewFragment() {
        return this.displayOfferPreviewFragment;
      }

      public  b3.n_2 marshaller() {
        return new b3.n_2() {
          @Override
          public void a(b3.p_2 writer) {
            final DisplayOfferPreviewFragment $displayOfferPreviewFragment = displayOfferPreviewFragment;
            // Uses the enclosing writer, so these fields land on the displayOffer object itself.
            // DisplayOffer.marshaller depends on this by passing in its own writer.
            writer.h($displayOfferPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
              + "displayOfferPreviewFragment=" + displayOfferPreviewFragment
              + "}";
        }
        return toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DisplayOfferFragments) {
          DisplayOfferFragments that = (DisplayOfferFragments) o;
          return this.displayOfferPreviewFragment.equals(that.displayOfferPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= displayOfferPreviewFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      public static final class DisplayOfferFragmentsMapper implements b3.m_2<DisplayOfferFragments> {
        static final z2.q_2[] FIELDS = new z2.q_2[] {
            z2.q_2.d("__typename", "__typename", Collections.emptyList())
        };

        final DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper displayOfferPreviewFragmentFieldMapper = new DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper();

        @Override
        public DisplayOfferFragments a(b3.o_2 reader) {
          final DisplayOfferPreviewFragment displayOfferPreviewFragment = reader.d(FIELDS[0], new b3.o_2.c_2<DisplayOfferPreviewFragment>() {
            @Override
            public DisplayOfferPreviewFragment a(b3.o_2 reader) {
              return displayOfferPreviewFragmentFieldMapper.a(reader);
            }
          });
          return new DisplayOfferFragments(displayOfferPreviewFragment);
        }
      }
    }
  }
}
