package app.graphql;

import app.homepage.MerchantPreviewFragment;
import app.homepage.SitewideCboDiscountFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class NativeSearchLandingMerchantsQuery implements z2.o_2<NativeSearchLandingMerchantsQuery.Data, NativeSearchLandingMerchantsQuery.Data, NativeSearchLandingMerchantsQuery.Variables> {
  /**
   * The server runs this text as written. The field and fragment names here must match the FIELDS
   * arrays below, because the mappers look up response keys through those arrays.
   */
  public static final String QUERY_DOCUMENT = b3.k_2.a("query NativeSearchLandingMerchants($udid: String) {\n  nativeSearchLandingMerchantsForUser(id: $udid) {\n    __typename\n    ... on MerchantCollection {\n      title\n      merchants {\n        __typename\n        ...MerchantPreviewFragment\n        nativeSitewideCBO {\n          __typename\n          ...SitewideCboDiscountFragment\n        }\n      }\n    }\n  }\n}\nfragment MerchantPreviewFragment on Merchant {\n  __typename\n  id\n  logoUrl\n  dynamicLogoUrl\n  title\n  domain\n}\nfragment SitewideCboDiscountFragment on InternalSavings {\n  __typename\n  advertiser {\n    __typename\n    uuid\n  }\n  discounts {\n    __typename\n    percentOff\n    amountOff\n  }\n}");

  public static final z2.n_2 OPERATION_NAME = new z2.n_2() {
    @Override
    public String name() {
      return "NativeSearchLandingMerchants";
    }
  };

  private final Variables variables;

  /**
   * Only the wrapper is checked for null. Whether a udid value is present is carried inside it and
   * read later through udid.b.
   */
  public NativeSearchLandingMerchantsQuery(z2.j_2<String> udid) {
    b3.r_2.b(udid, "udid == null");
    variables = new Variables(udid);
  }

  @Override
  public String c() {
    return "31d2538b3b7970a98f3e7b856f4b057cef00eea852a7dbf475d7c5039d1b420a";
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NativeSearchLandingMerchantsQuery.Data d(NativeSearchLandingMerchantsQuery.Data data) {
    return data;
  }

  @Override
  public NativeSearchLandingMerchantsQuery.Variables f() {
    return variables;
  }

  @Override
  public b3.m_2<NativeSearchLandingMerchantsQuery.Data> a() {
    return new NativeSearchLandingMerchantsQuery.Data.DataMapper();
  }

  @Override
  public ByteString e(boolean autoPersistQueries, boolean withQueryDocument,
      z2.s_2 scalarTypeAdapters) {
    return b3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public z2.n_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Data implements z2.m_2.b_2 {
    /**
     * The "id" argument is bound to the variable named "udid". This mirrors the query text "(id:
     * $udid)", so renaming either side alone breaks the link.
     */
    static final z2.q_2[] FIELDS = new z2.q_2[] {
      z2.q_2.g("nativeSearchLandingMerchantsForUser", "nativeSearchLandingMerchantsForUser", new b3.q_2<>(1)
        .b("id", new b3.q_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "udid")
          .a())
        .a(), false, Collections.emptyList())
    };

    final NativeSearchLandingMerchantsForUser nativeSearchLandingMerchantsForUser;

    /**
     * toString and hashCode are cached on first use and never recomputed. They reflect the field
     * values at that moment, so the object is treated as immutable after construction.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(NativeSearchLandingMerchantsForUser nativeSearchLandingMerchantsForUser) {
      this.nativeSearchLandingMerchantsForUser = b3.r_2.b(nativeSearchLandingMerchantsForUser, "nativeSearchLandingMerchantsForUser == null");
    }

    public NativeSearchLandingMerchantsForUser nativeSearchLandingMerchantsForUser() {
      return this.nativeSearchLandingMerchantsForUser;
    }

    @Override
    public b3.n_2 a() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.g(FIELDS[0], nativeSearchLandingMerchantsForUser.marshaller());
        }
      };
    }

    @Override
    public String toString() {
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
      // Within each hashCode, cachedHashCode is stored before hashCodeComputed is set. Both are
      // volatile, so a thread that sees the flag as true also sees the stored hash. Two threads
      // racing here compute the same value, which is harmless.
      if (!hashCodeComputed) {
        int h = 1;
        // This is a multiply-then-xor fold, starting from 1. With a field hash of 0 the result is
        // 1 * 1000003 ^ 0 = 1000003. Each further field repeats the multiply and xor, so field
        // order changes the result.
        h *= 1000003;
        h ^= nativeSearchLandingMerchantsForUser.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements b3.m_2<Data> {
      final NativeSearchLandingMerchantsForUser.NativeSearchLandingMerchantsForUserMapper nativeSearchLandingMerchantsForUserMapper = new NativeSearchLandingMerchantsForUser.NativeSearchLandingMerchantsForUserMapper();

      @Override
      public Data a(b3.o_2 reader) {
        final NativeSearchLandingMerchantsForUser nativeSearchLandingMerchantsForUser = reader.f(FIELDS[0], new b3.o_2.c_2<NativeSearchLandingMerchantsForUser>() {
          @Override
          public NativeSearchLandingMerchantsForUser a(b3.o_2 reader) {
            return nativeSearchLandingMerchantsForUserMapper.a(reader);
          }
        });
        return new Data(nativeSearchLandingMerchantsForUser);
      }
    }
  }

  public static class Merchant {
    /**
     * These entries are looked up by position: index 0 is typename and index 1 is the nullable
     * nativeSitewideCBO (the true flag). Reordering the array changes which key each read or write
     * uses.
     */
    static final z2.q_2[] FIELDS = new z2.q_2[] {
      z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),

      z2.q_2.g("nativeSitewideCBO", "nativeSitewideCBO", null, true, Collections.emptyList()),

      z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    final NativeSitewideCbo nativeSitewideCBO;

    private final Merchant.MerchantFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * nativeSitewideCBO is the only field allowed to be null. equals, hashCode and the marshaller
     * all handle the null case explicitly, while typename and fragments are required.
     */
    public Merchant(String typename, NativeSitewideCbo nativeSitewideCBO,
        Merchant.MerchantFragments fragments) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.nativeSitewideCBO = nativeSitewideCBO;
      this.fragments = b3.r_2.b(fragments, "fragments == null");
    }

    public NativeSitewideCbo nativeSitewideCBO() {
      return this.nativeSitewideCBO;
    }

    public Merchant.MerchantFragments fragments() {
      return this.fragments;
    }

    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(final b3.p_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.g(FIELDS[1], nativeSitewideCBO != null ? nativeSitewideCBO.marshaller() : null);
          // Fragment fields are written into the same writer after the merchant's own fields. They
          // do not go under a nested key.
          fragments.marshaller().a(writer);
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
        h ^= (nativeSitewideCBO == null) ? 0 : nativeSitewideCBO.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static class MerchantFragments {
      final MerchantPreviewFragment merchantPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public MerchantFragments(MerchantPreviewFragment merchantPreviewFragment) {
        this.merchantPreviewFragment = b3.r_2.b(merchantPreviewFragment, "merchantPreviewFragment == null");
      }

      public MerchantPreviewFragment merchantPreviewFragment() {
        return this.merchantPreviewFragment;
      }

      public b3.n_2 marshaller() {
        return new b3.n_2() {
          @Override
          public void a(b3.p_2 writer) {
            writer.h(merchantPreviewFragment.marshaller());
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

      public static final class MerchantFragmentsMapper implements b3.m_2<MerchantFragments> {
        /**
         * The fragment is read through a "__typename" entry on the same reader, not a separate
         * response key. The preview fragment's fields therefore come from the merchant object
         * itself.
         */
        static final z2.q_2[] FIELDS = new z2.q_2[] {
          z2.q_2.d("__typename", "__typename", Collections.emptyList())
        };

        final MerchantPreviewFragment.MerchantPreviewFragmentMapper merchantPreviewFragmentMapper = new MerchantPreviewFragment.MerchantPreviewFragmentMapper();

        @Override
        public MerchantFragments a(b3.o_2 reader) {
          final MerchantPreviewFragment merchantPreviewFragment = reader.d(FIELDS[0], new b3.o_2.c_2<MerchantPreviewFragment>() {
            @Override
            public MerchantPreviewFragment a(b3.o_2 reader) {
              return merchantPreviewFragmentMapper.a(reader);
            }
          });
          return new MerchantFragments(merchantPreviewFragment);
        }
      }
    }

    public static final class MerchantMapper implements b3.m_2<Merchant> {
      final NativeSitewideCbo.NativeSitewideCboMapper nativeSitewideCboMapper = new NativeSitewideCbo.NativeSitewideCboMapper();

      final Merchant.MerchantFragments.MerchantFragmentsMapper fragmentsMapper = new Merchant.MerchantFragments.MerchantFragmentsMapper();

      @Override
      public Merchant a(b3.o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        final NativeSitewideCbo nativeSitewideCBO = reader.f(FIELDS[1], new b3.o_2.c_2<NativeSitewideCbo>() {
          @Override
          public NativeSitewideCbo a(b3.o_2 reader) {
            return nativeSitewideCboMapper.a(reader);
          }
        });
        final MerchantFragments fragments = fragmentsMapper.a(reader);
        return new Merchant(typename, nativeSitewideCBO, fragments);
      }
    }
  }

  public static class NativeSearchLandingMerchantsForUser {
    /**
     * Positions matter here too: 0 is typename, 1 is title, 2 is merchants. All three are
     * required, and the constructor rejects null for each.
     */
    static final z2.q_2[] FIELDS = new z2.q_2[] {
      z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),

      z2.q_2.h("title", "title", null, false, Collections.emptyList()),

      z2.q_2.f("merchants", "merchants", null, false, Collections.emptyList())
    };

    final String typename;

    final String title;

    final List<Merchant> merchants;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public NativeSearchLandingMerchantsForUser(String typename, String title,
        List<Merchant> merchants) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.title = b3.r_2.b(title, "title == null");
      this.merchants = b3.r_2.b(merchants, "merchants == null");
    }

    public String title() {
      return this.title;
    }

    public List<Merchant> merchants() {
      return this.merchants;
    }

    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(final b3.p_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.b(FIELDS[1], title);
          // Merchants are written in list order, each through its own marshaller. An empty list
          // writes an empty array.
          writer.a(FIELDS[2], merchants, new b3.p_2.b_2() {
            @Override
            public void a(List items, b3.p_2.a_2 listItemWriter) {
              for (Object item : items) {
                listItemWriter.b(((Merchant) item).marshaller());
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
        h ^= merchants.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class NativeSearchLandingMerchantsForUserMapper implements b3.m_2<NativeSearchLandingMerchantsForUser> {
      final Merchant.MerchantMapper merchantMapper = new Merchant.MerchantMapper();

      @Override
      public NativeSearchLandingMerchantsForUser a(b3.o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        final String title = reader.e(FIELDS[1]);
        // Each list item is read as a nested object and passed to the merchant mapper. The
        // resulting list keeps the response order.
        final List<Merchant> merchants = reader.c(FIELDS[2], new b3.o_2.b_2<Merchant>() {
          @Override
          public Merchant a(b3.o_2.a_2 listItemReader) {
            return listItemReader.a(new b3.o_2.c_2<Merchant>() {
              @Override
              public Merchant a(b3.o_2 reader) {
                return merchantMapper.a(reader);
              }
            });
          }
        });
        return new NativeSearchLandingMerchantsForUser(typename, title, merchants);
      }
    }
  }

  public static class NativeSitewideCbo {
    /**
     * Only index 0 is read or written by this class. The fragment wrapper supplies its own
     * "__typename" entry.
     */
    static final z2.q_2[] FIELDS = new z2.q_2[] {
      z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),

      z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    private final NativeSitewideCboFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public NativeSitewideCbo(String typename, NativeSitewideCboFragments fragments) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.fragments = b3.r_2.b(fragments, "fragments == null");
    }

    public NativeSitewideCboFragments fragments() {
      return this.fragments;
    }

    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(final b3.p_2 writer) {
          writer.b(FIELDS[0], typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Both fragment wrappers print as "Fragments{...}", so the enclosing type's text is what
        // tells them apart in logs.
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
     * The discount fragment is required. A NativeSitewideCbo cannot be built without it, although
     * the NativeSitewideCbo itself may be absent on a Merchant.
     */
    public static class NativeSitewideCboFragments {
      final SitewideCboDiscountFragment sitewideCboDiscountFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public NativeSitewideCboFragments(SitewideCboDiscountFragment sitewideCboDiscountFragment) {
        this.sitewideCboDiscountFragment = b3.r_2.b(sitewideCboDiscountFragment, "sitewideCboDiscountFragment == null");
      }

      public SitewideCboDiscountFragment sitewideCboDiscountFragment() {
        return this.sitewideCboDiscountFragment;
      }

      public b3.n_2 marshaller() {
        return new b3.n_2() {
          @Override
          public void a(b3.p_2 writer) {
            writer.h(sitewideCboDiscountFragment.marshaller());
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
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= sitewideCboDiscountFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class NativeSitewideCboFragmentsMapper implements b3.m_2<NativeSitewideCboFragments> {
        static final z2.q_2[] FIELDS = new z2.q_2[] {
          z2.q_2.d("__typename", "__typename", Collections.emptyList())
        };

        final SitewideCboDiscountFragment.SitewideCboDiscountFragmentMapper sitewideCboDiscountFragmentMapper = new SitewideCboDiscountFragment.SitewideCboDiscountFragmentMapper();

        @Override
        public NativeSitewideCboFragments a(b3.o_2 reader) {
          final SitewideCboDiscountFragment sitewideCboDiscountFragment = reader.d(FIELDS[0], new b3.o_2.c_2<SitewideCboDiscountFragment>() {
            @Override
            public SitewideCboDiscountFragment a(b3.o_2 reader) {
              return sitewideCboDiscountFragmentMapper.a(reader);
            }
          });
          return new NativeSitewideCboFragments(sitewideCboDiscountFragment);
        }
      }
    }

    public static final class NativeSitewideCboMapper implements b3.m_2<NativeSitewideCbo> {
      final NativeSitewideCboFragments.NativeSitewideCboFragmentsMapper fragmentsMapper = new NativeSitewideCboFragments.NativeSitewideCboFragmentsMapper();

      @Override
      public NativeSitewideCbo a(b3.o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        final NativeSitewideCboFragments fragments = fragmentsMapper.a(reader);
        return new NativeSitewideCbo(typename, fragments);
      }
    }
  }

  public static final class Builder {
    /**
     * This default is used when udid(String) is never called, and build() passes it through
     * unchanged.
     */
    private z2.j_2<String> udid = z2.j_2.a();

    Builder() {
    }

    /**
     * Each call replaces the previous value. build() does not reset the builder, so one builder
     * can produce several queries with the same udid.
     */
    public Builder udid(String udid) {
      this.udid = z2.j_2.b(udid);
      return this;
    }

    public NativeSearchLandingMerchantsQuery build() {
      return new NativeSearchLandingMerchantsQuery(udid);
    }
  }

  public static final class Variables extends z2.m_2.c_2 {
    /**
     * Insertion order is kept for the variable map. The map is transient, so only the udid field
     * survives serialization of this object.
     */
    private final transient Map<java.lang.String, Object> valueMap = new LinkedHashMap<java.lang.String, Object>();

    private final z2.j_2<String> udid;

    Variables(z2.j_2<String> udid) {
      this.udid = udid;
      // The map and the writer below both gate on udid.b. Keeping the same test in both places
      // makes c() and the written variables agree on whether "udid" is present.
      if (udid.b) {
        this.valueMap.put("udid", udid.a);
      }
    }

    @Override
    public b3.f_2 b() {
      return new b3.f_2() {
        @Override
        public void a(b3.g_2 writer) throws IOException {
          if (udid.b) {
            writer.writeString("udid", udid.a);
          }
        }
      };
    }

    @Override
    public Map<java.lang.String, Object> c() {
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
