package app.homepage;

import b3.n_2;
import b3.o_2;
import b3.p_2;
import b3.r_2;
import java.util.Arrays;
import java.util.Collections;
import api.types.CustomScalarType;
import z2.q_2;

/**
 * Common type of the three ad shapes. Mapper picks the concrete class, and each class writes only
 * its own fields through marshaller().
 */
public interface HomePageAd {
  n_2 marshaller();

  /**
   * Picks the concrete ad class. The savings variant is tried first, then the link variant, and
   * NativeAppHomePageAd is the fallback for anything else.
   */
  final class Mapper implements b3.m_2<HomePageAd> {
    /**
     * Both entries share the response name __typename and differ only in the type name they list.
     * Index 0 goes with the savings mapper and index 1 with the link mapper, so swapping them
     * would hand each mapper the other variant's type name.
     */
    static final q_2[] FIELDS = {
      q_2.d("__typename", "__typename", Arrays.asList(new q_2.c_2[] {
          q_2.c_2.a(new String[] { "NativeAppHomePageSavingsAd" })
      })),
      q_2.d("__typename", "__typename", Arrays.asList(new q_2.c_2[] {
          q_2.c_2.a(new String[] { "NativeAppHomePageLinkAd" })
      }))
    };

    /**
     * These mappers are created once per HomePageAd.Mapper and reused on every call to a().
     */
    final NativeAppHomePageSavingsAd.Mapper nativeAppHomePageSavingsAdFieldMapper = new NativeAppHomePageSavingsAd.Mapper();

    final NativeAppHomePageLinkAd.Mapper nativeAppHomePageLinkAdFieldMapper = new NativeAppHomePageLinkAd.Mapper();

    final NativeAppHomePageAd.Mapper nativeAppHomePageAdFieldMapper = new NativeAppHomePageAd.Mapper();

    @Override
    public HomePageAd a(o_2 reader) {
      // Try the typed variants first, then fall back to the plain ad
      NativeAppHomePageSavingsAd nativeAppHomePageSavingsAd = reader.d(FIELDS[0], new o_2.c_2<NativeAppHomePageSavingsAd>() {
        @Override
        public NativeAppHomePageSavingsAd a(o_2 reader) {
          return nativeAppHomePageSavingsAdFieldMapper.a(reader);
        }
      });
      // A null result means the object was not read as the savings variant. Only then is the link
      // variant tried, so a savings result always wins over a link result.
      if (nativeAppHomePageSavingsAd != null) {
        return nativeAppHomePageSavingsAd;
      }
      NativeAppHomePageLinkAd nativeAppHomePageLinkAd = reader.d(FIELDS[1], new o_2.c_2<NativeAppHomePageLinkAd>() {
        @Override
        public NativeAppHomePageLinkAd a(o_2 reader) {
          return nativeAppHomePageLinkAdFieldMapper.a(reader);
        }
      });
      if (nativeAppHomePageLinkAd != null) {
        return nativeAppHomePageLinkAd;
      }
      // Anything that matched neither type name is read as the plain ad, including type names not
      // listed in FIELDS. The constructor's null checks on adUuid, lifestyleImage and
      // pixelTracking then apply to that object.
      return nativeAppHomePageAdFieldMapper.a(reader);
    }
  }
  /**
   * Holds __typename plus a Fragments holder. The fragment's fields are read from and written to
   * the same level as __typename, not to a nested object.
   */
  class Advertiser {
    static final q_2[] FIELDS = {
      q_2.h("__typename", "__typename", null, false, Collections.emptyList()), q_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    /**
     * These caches are transient, so Java serialization skips them. They are volatile, so a value
     * cached by one thread is seen by others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required and pass the same "== null" check as the other required fields
     * in this file.
     */
    public Advertiser(String __typename, Fragments fragments) {
      this.__typename = r_2.b(__typename, "__typename == null");
      this.fragments = r_2.b(fragments, "fragments == null");
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(FIELDS[0], __typename);
          // The same writer is passed on, so the fragment's fields come out next to __typename
          // instead of under a field of their own.
          Advertiser.this.fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Advertiser) {
        Advertiser that = (Advertiser) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then reused. All inputs are final, so two threads racing here compute the
      // same value. Worked example: h = 1 * 1000003 = 1000003, XOR the __typename hash, multiply
      // by 1000003 again (int overflow wraps silently), then XOR the fragments hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        // The value is stored before the flag. Because both are volatile, a thread that sees the
        // flag set also sees the value. Reversing these two writes could let another thread return
        // the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built on the first call and cached. Concurrent first calls may each build and store a
      // string, and the last write stays.
      if ($toString == null) {
        $toString = "Advertiser{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<Advertiser> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Advertiser a(o_2 reader) {
        // __typename is read first. The fragments are then read from the same reader, not from a
        // nested field.
        final String __typename = reader.e(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.a(reader);
        return new Advertiser(__typename, fragments);
      }
    }

    /**
     * Wraps the single fragment that Advertiser carries. The constructor requires it.
     */
    public static class Fragments {
      final AdvertiserPreviewFragment advertiserPreviewFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AdvertiserPreviewFragment advertiserPreviewFragment) {
        this.advertiserPreviewFragment = r_2.b(advertiserPreviewFragment, "advertiserPreviewFragment == null");
      }

      public AdvertiserPreviewFragment getAdvertiserPreviewFragment() {
        return this.advertiserPreviewFragment;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            // Only the fragment's own marshaller writes here. This holder adds no fields of its
            // own.
            writer.h(advertiserPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.advertiserPreviewFragment.equals(that.advertiserPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // With one input the result is 1000003 XOR the fragment's hash.
          int h = 1;
          h *= 1000003;
          h ^= this.advertiserPreviewFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "advertiserPreviewFragment=" + advertiserPreviewFragment
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements b3.m_2<Fragments> {
        /**
         * A single entry with an empty condition list, unlike the entries in HomePageAd.Mapper
         * that name a type.
         */
        static final q_2[] FIELDS = {
          q_2.d("__typename", "__typename", Collections.emptyList())
        };

        final AdvertiserPreviewFragment.Mapper advertiserPreviewFragmentFieldMapper = new AdvertiserPreviewFragment.Mapper();

        @Override
        public Fragments a(o_2 reader) {
          final AdvertiserPreviewFragment advertiserPreviewFragment = reader.d(FIELDS[0], new o_2.c_2<AdvertiserPreviewFragment>() {
            @Override
            public AdvertiserPreviewFragment a(o_2 reader) {
              return advertiserPreviewFragmentFieldMapper.a(reader);
            }
          });
          return new Fragments(advertiserPreviewFragment);
        }
      }
    }
  }
  /**
   * Used only by NativeAppHomePageAd. It has the same fields as PixelTracking1 and PixelTracking2,
   * but equals checks instanceof, so an instance of one class never equals an instance of another,
   * even with equal values.
   */
  class PixelTracking3 {
    /**
     * Only __typename is required. The two URL entries are the ones passed true, and the
     * constructor stores them without a null check. Keep the flags and the checks in step.
     */
    static final q_2[] FIELDS = {
      q_2.h("__typename", "__typename", null, false, Collections.emptyList()), q_2.h("clickTrackingURL", "clickTrackingURL", null, true, Collections.emptyList()), q_2.h("renderPixelURL", "renderPixelURL", null, true, Collections.emptyList())
    };

    final String __typename;

    final String clickTrackingURL;

    final String renderPixelURL;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PixelTracking3(String __typename, String clickTrackingURL, String renderPixelURL) {
      this.__typename = r_2.b(__typename, "__typename == null");
      // Either tracking URL may be null and is stored as given.
      this.clickTrackingURL = clickTrackingURL;
      this.renderPixelURL = renderPixelURL;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(FIELDS[0], PixelTracking3.this.__typename);
          writer.b(FIELDS[1], PixelTracking3.this.clickTrackingURL);
          writer.b(FIELDS[2], PixelTracking3.this.renderPixelURL);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PixelTracking3) {
        PixelTracking3 that = (PixelTracking3) o;
        // Two null URLs count as equal, while a null URL never equals a non-null one.
        return this.__typename.equals(that.__typename)
         && ((this.clickTrackingURL == null) ? (that.clickTrackingURL == null) : this.clickTrackingURL.equals(that.clickTrackingURL))
         && ((this.renderPixelURL == null) ? (that.renderPixelURL == null) : this.renderPixelURL.equals(that.renderPixelURL));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // A null URL contributes 0, so the XOR leaves the product unchanged. With both URLs null,
        // the result is ((1000003 ^ typenameHash) * 1000003) * 1000003.
        h ^= (clickTrackingURL == null) ? 0 : clickTrackingURL.hashCode();
        h *= 1000003;
        h ^= (renderPixelURL == null) ? 0 : renderPixelURL.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PixelTracking3{"
          + "__typename=" + __typename + ", "
          + "clickTrackingURL=" + clickTrackingURL + ", "
          + "renderPixelURL=" + renderPixelURL
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<PixelTracking3> {
      @Override
      public PixelTracking3 a(o_2 reader) {
        // Fields are read in FIELDS index order, the same order the marshaller writes them.
        final String __typename = reader.e(FIELDS[0]);
        final String clickTrackingURL = reader.e(FIELDS[1]);
        final String renderPixelURL = reader.e(FIELDS[2]);
        return new PixelTracking3(__typename, clickTrackingURL, renderPixelURL);
      }
    }
  }
  /**
   * Used only by NativeAppHomePageLinkAd. The same null rules as PixelTracking3 apply.
   */
  class PixelTracking2 {
    static final q_2[] FIELDS = {
      q_2.h("__typename", "__typename", null, false, Collections.emptyList()), q_2.h("clickTrackingURL", "clickTrackingURL", null, true, Collections.emptyList()), q_2.h("renderPixelURL", "renderPixelURL", null, true, Collections.emptyList())
    };

    final String __typename;

    final String clickTrackingURL;

    final String renderPixelURL;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PixelTracking2(String __typename, String clickTrackingURL, String renderPixelURL) {
      this.__typename = r_2.b(__typename, "__typename == null");
      this.clickTrackingURL = clickTrackingURL;
      this.renderPixelURL = renderPixelURL;
    }

    public String clickTrackingURL() {
      return this.clickTrackingURL;
    }

    public String renderPixelURL() {
      return this.renderPixelURL;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(FIELDS[0], PixelTracking2.this.__typename);
          writer.b(FIELDS[1], PixelTracking2.this.clickTrackingURL);
          writer.b(FIELDS[2], PixelTracking2.this.renderPixelURL);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PixelTracking2) {
        PixelTracking2 that = (PixelTracking2) o;
        return this.__typename.equals(that.__typename)
         && ((this.clickTrackingURL == null) ? (that.clickTrackingURL == null) : this.clickTrackingURL.equals(that.clickTrackingURL))
         && ((this.renderPixelURL == null) ? (that.renderPixelURL == null) : this.renderPixelURL.equals(that.renderPixelURL));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (clickTrackingURL == null) ? 0 : clickTrackingURL.hashCode();
        h *= 1000003;
        h ^= (renderPixelURL == null) ? 0 : renderPixelURL.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PixelTracking2{"
          + "__typename=" + __typename + ", "
          + "clickTrackingURL=" + clickTrackingURL + ", "
          + "renderPixelURL=" + renderPixelURL
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<PixelTracking2> {
      @Override
      public PixelTracking2 a(o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        final String clickTrackingURL = reader.e(FIELDS[1]);
        final String renderPixelURL = reader.e(FIELDS[2]);
        return new PixelTracking2(__typename, clickTrackingURL, renderPixelURL);
      }
    }
  }
  /**
   * Used only by NativeAppHomePageSavingsAd. The same null rules as PixelTracking3 apply.
   */
  class PixelTracking1 {
    static final q_2[] FIELDS = {
      q_2.h("__typename", "__typename", null, false, Collections.emptyList()), q_2.h("clickTrackingURL", "clickTrackingURL", null, true, Collections.emptyList()), q_2.h("renderPixelURL", "renderPixelURL", null, true, Collections.emptyList())
    };

    final String __typename;

    final String clickTrackingURL;

    final String renderPixelURL;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PixelTracking1(String __typename, String clickTrackingURL, String renderPixelURL) {
      this.__typename = r_2.b(__typename, "__typename == null");
      this.clickTrackingURL = clickTrackingURL;
      this.renderPixelURL = renderPixelURL;
    }

    public String clickTrackingURL() {
      return this.clickTrackingURL;
    }

    public String renderPixelURL() {
      return this.renderPixelURL;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(FIELDS[0], PixelTracking1.this.__typename);
          writer.b(FIELDS[1], PixelTracking1.this.clickTrackingURL);
          writer.b(FIELDS[2], PixelTracking1.this.renderPixelURL);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PixelTracking1) {
        PixelTracking1 that = (PixelTracking1) o;
        return this.__typename.equals(that.__typename)
         && ((this.clickTrackingURL == null) ? (that.clickTrackingURL == null) : this.clickTrackingURL.equals(that.clickTrackingURL))
         && ((this.renderPixelURL == null) ? (that.renderPixelURL == null) : this.renderPixelURL.equals(that.renderPixelURL));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (clickTrackingURL == null) ? 0 : clickTrackingURL.hashCode();
        h *= 1000003;
        h ^= (renderPixelURL == null) ? 0 : renderPixelURL.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PixelTracking1{"
          + "__typename=" + __typename + ", "
          + "clickTrackingURL=" + clickTrackingURL + ", "
          + "renderPixelURL=" + renderPixelURL
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<PixelTracking1> {
      @Override
      public PixelTracking1 a(o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        final String clickTrackingURL = reader.e(FIELDS[1]);
        final String renderPixelURL = reader.e(FIELDS[2]);
        return new PixelTracking1(__typename, clickTrackingURL, renderPixelURL);
      }
    }
  }
  /**
   * The plain ad shape, and the fallback in HomePageAd.Mapper. All four fields are required.
   */
  class NativeAppHomePageAd implements HomePageAd {
    /**
     * The adUuid entry is built with CustomScalarType.UUID. The mapper and marshaller both cast
     * FIELDS[1] to q_2.d_2, so replacing that entry with one of another class throws
     * ClassCastException at those casts.
     */
    static final q_2[] FIELDS = {
      q_2.h("__typename", "__typename", null, false, Collections.emptyList()), q_2.b("adUuid", "adUuid", null, false, CustomScalarType.UUID, Collections.emptyList()), q_2.h("lifestyleImage", "lifestyleImage", null, false, Collections.emptyList()), q_2.g("pixelTracking", "pixelTracking", null, false, Collections.emptyList())
    };

    final String __typename;

    final String adUuid;

    final String lifestyleImage;

    final PixelTracking3 pixelTracking;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each argument passes a "== null" check. None is optional.
     */
    public NativeAppHomePageAd(String __typename, String adUuid, String lifestyleImage, PixelTracking3 pixelTracking) {
      this.__typename = r_2.b(__typename, "__typename == null");
      this.adUuid = r_2.b(adUuid, "adUuid == null");
      this.lifestyleImage = r_2.b(lifestyleImage, "lifestyleImage == null");
      this.pixelTracking = r_2.b(pixelTracking, "pixelTracking == null");
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(FIELDS[0], NativeAppHomePageAd.this.__typename);
          writer.c((q_2.d_2) FIELDS[1], NativeAppHomePageAd.this.adUuid);
          writer.b(FIELDS[2], NativeAppHomePageAd.this.lifestyleImage);
          // The nested tracking object writes itself through its own marshaller under FIELDS[3].
          writer.g(FIELDS[3], NativeAppHomePageAd.this.pixelTracking.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeAppHomePageAd) {
        NativeAppHomePageAd that = (NativeAppHomePageAd) o;
        return this.__typename.equals(that.__typename)
         && this.adUuid.equals(that.adUuid)
         && this.lifestyleImage.equals(that.lifestyleImage)
         && this.pixelTracking.equals(that.pixelTracking);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.adUuid.hashCode();
        h *= 1000003;
        h ^= this.lifestyleImage.hashCode();
        h *= 1000003;
        h ^= this.pixelTracking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The output starts with "AsNativeAppHomePageAd", not the class name. Log searches need
        // that prefix.
        $toString = "AsNativeAppHomePageAd{"
          + "__typename=" + __typename + ", "
          + "adUuid=" + adUuid + ", "
          + "lifestyleImage=" + lifestyleImage + ", "
          + "pixelTracking=" + pixelTracking
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<NativeAppHomePageAd> {
      final PixelTracking3.Mapper pixelTrackingFieldMapper = new PixelTracking3.Mapper();

      @Override
      public NativeAppHomePageAd a(o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        // The scalar value is cast to String. A UUID value that comes back as any other type
        // throws ClassCastException here.
        final String adUuid = (String) reader.h((q_2.d_2) FIELDS[1]);
        final String lifestyleImage = reader.e(FIELDS[2]);
        final PixelTracking3 pixelTracking = reader.f(FIELDS[3], new o_2.c_2<PixelTracking3>() {
          @Override
          public PixelTracking3 a(o_2 reader) {
            return pixelTrackingFieldMapper.a(reader);
          }
        });
        return new NativeAppHomePageAd(__typename, adUuid, lifestyleImage, pixelTracking);
      }
    }
  }
  /**
   * The link ad shape. It carries PixelTracking2 and an Advertiser, and logoOverride is its only
   * optional field.
   */
  class NativeAppHomePageLinkAd implements HomePageAd {
    /**
     * Indexes 0 to 8 are hard-coded in both the mapper and the marshaller. Inserting or removing
     * an entry shifts every later index in both places.
     */
    static final q_2[] FIELDS = {
      q_2.h("__typename", "__typename", null, false, Collections.emptyList()), q_2.b("adUuid", "adUuid", null, false, CustomScalarType.UUID, Collections.emptyList()), q_2.h("lifestyleImage", "lifestyleImage", null, false, Collections.emptyList()), q_2.g("pixelTracking", "pixelTracking", null, false, Collections.emptyList()), q_2.g("advertiser", "advertiser", null, false, Collections.emptyList()), q_2.h("title", "title", null, false, Collections.emptyList()), q_2.h("offerType", "offerType", null, false, Collections.emptyList()), q_2.h("displayLink", "displayLink", null, false, Collections.emptyList()), q_2.h("logoOverride", "logoOverride", null, true, Collections.emptyList())
    };

    final String __typename;

    final String adUuid;

    final String lifestyleImage;

    final PixelTracking2 pixelTracking;

    final Advertiser advertiser;

    final String title;

    final String offerType;

    final String displayLink;

    final String logoOverride;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every argument except logoOverride passes a "== null" check.
     */
    public NativeAppHomePageLinkAd(String __typename, String adUuid, String lifestyleImage, PixelTracking2 pixelTracking, Advertiser advertiser, String title, String offerType, String displayLink, String logoOverride) {
      this.__typename = r_2.b(__typename, "__typename == null");
      this.adUuid = r_2.b(adUuid, "adUuid == null");
      this.lifestyleImage = r_2.b(lifestyleImage, "lifestyleImage == null");
      this.pixelTracking = r_2.b(pixelTracking, "pixelTracking == null");
      this.advertiser = r_2.b(advertiser, "advertiser == null");
      this.title = r_2.b(title, "title == null");
      this.offerType = r_2.b(offerType, "offerType == null");
      this.displayLink = r_2.b(displayLink, "displayLink == null");
      // logoOverride may be null and is stored as given.
      this.logoOverride = logoOverride;
    }

    public String adUuid() {
      return this.adUuid;
    }

    public String lifestyleImage() {
      return this.lifestyleImage;
    }

    public PixelTracking2 pixelTracking() {
      return this.pixelTracking;
    }

    public Advertiser advertiser() {
      return this.advertiser;
    }

    public String title() {
      return this.title;
    }

    public String offerType() {
      return this.offerType;
    }

    public String displayLink() {
      return this.displayLink;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(FIELDS[0], NativeAppHomePageLinkAd.this.__typename);
          writer.c((q_2.d_2) FIELDS[1], NativeAppHomePageLinkAd.this.adUuid);
          writer.b(FIELDS[2], NativeAppHomePageLinkAd.this.lifestyleImage);
          writer.g(FIELDS[3], NativeAppHomePageLinkAd.this.pixelTracking.marshaller());
          writer.g(FIELDS[4], NativeAppHomePageLinkAd.this.advertiser.marshaller());
          writer.b(FIELDS[5], NativeAppHomePageLinkAd.this.title);
          writer.b(FIELDS[6], NativeAppHomePageLinkAd.this.offerType);
          writer.b(FIELDS[7], NativeAppHomePageLinkAd.this.displayLink);
          // A null logoOverride is passed to the writer unchanged.
          writer.b(FIELDS[8], NativeAppHomePageLinkAd.this.logoOverride);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeAppHomePageLinkAd) {
        NativeAppHomePageLinkAd that = (NativeAppHomePageLinkAd) o;
        // logoOverride is the only field compared null-safely here. Every other field is non-null
        // by construction.
        return this.__typename.equals(that.__typename)
         && this.adUuid.equals(that.adUuid)
         && this.lifestyleImage.equals(that.lifestyleImage)
         && this.pixelTracking.equals(that.pixelTracking)
         && this.advertiser.equals(that.advertiser)
         && this.title.equals(that.title)
         && this.offerType.equals(that.offerType)
         && this.displayLink.equals(that.displayLink)
         && ((this.logoOverride == null) ? (that.logoOverride == null) : this.logoOverride.equals(that.logoOverride));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.adUuid.hashCode();
        h *= 1000003;
        h ^= this.lifestyleImage.hashCode();
        h *= 1000003;
        h ^= this.pixelTracking.hashCode();
        h *= 1000003;
        h ^= this.advertiser.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.offerType.hashCode();
        h *= 1000003;
        h ^= this.displayLink.hashCode();
        h *= 1000003;
        // A null logoOverride contributes 0 to the hash.
        h ^= (logoOverride == null) ? 0 : logoOverride.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The output starts with "AsNativeAppHomePageLinkAd", not the class name.
        $toString = "AsNativeAppHomePageLinkAd{"
          + "__typename=" + __typename + ", "
          + "adUuid=" + adUuid + ", "
          + "lifestyleImage=" + lifestyleImage + ", "
          + "pixelTracking=" + pixelTracking + ", "
          + "advertiser=" + advertiser + ", "
          + "title=" + title + ", "
          + "offerType=" + offerType + ", "
          + "displayLink=" + displayLink + ", "
          + "logoOverride=" + logoOverride
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<NativeAppHomePageLinkAd> {
      final PixelTracking2.Mapper pixelTrackingFieldMapper = new PixelTracking2.Mapper();

      final Advertiser.Mapper advertiserFieldMapper = new Advertiser.Mapper();

      /**
       * Reads follow FIELDS index order. The nested pixelTracking and advertiser objects are each
       * built by their own reused mapper.
       */
      @Override
      public NativeAppHomePageLinkAd a(o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        final String adUuid = (String) reader.h((q_2.d_2) FIELDS[1]);
        final String lifestyleImage = reader.e(FIELDS[2]);
        final PixelTracking2 pixelTracking = reader.f(FIELDS[3], new o_2.c_2<PixelTracking2>() {
          @Override
          public PixelTracking2 a(o_2 reader) {
            return pixelTrackingFieldMapper.a(reader);
          }
        });
        final Advertiser advertiser = reader.f(FIELDS[4], new o_2.c_2<Advertiser>() {
          @Override
          public Advertiser a(o_2 reader) {
            return advertiserFieldMapper.a(reader);
          }
        });
        final String title = reader.e(FIELDS[5]);
        final String offerType = reader.e(FIELDS[6]);
        final String displayLink = reader.e(FIELDS[7]);
        final String logoOverride = reader.e(FIELDS[8]);
        return new NativeAppHomePageLinkAd(__typename, adUuid, lifestyleImage, pixelTracking, advertiser, title, offerType, displayLink, logoOverride);
      }
    }
  }
  /**
   * The savings ad shape. It carries PixelTracking1 and a Savings object, and titleOverride is its
   * only optional field.
   */
  class NativeAppHomePageSavingsAd implements HomePageAd {
    /**
     * Indexes 0 to 5 are hard-coded in both the mapper and the marshaller. Keep the order of this
     * array, the reads and the writes in step.
     */
    static final q_2[] FIELDS = {
      q_2.h("__typename", "__typename", null, false, Collections.emptyList()), q_2.b("adUuid", "adUuid", null, false, CustomScalarType.UUID, Collections.emptyList()), q_2.h("lifestyleImage", "lifestyleImage", null, false, Collections.emptyList()), q_2.g("pixelTracking", "pixelTracking", null, false, Collections.emptyList()), q_2.g("savings", "savings", null, false, Collections.emptyList()), q_2.h("titleOverride", "titleOverride", null, true, Collections.emptyList())
    };

    final String __typename;

    final String adUuid;

    final String lifestyleImage;

    final PixelTracking1 pixelTracking;

    final Savings savings;

    final String titleOverride;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every argument except titleOverride passes a "== null" check.
     */
    public NativeAppHomePageSavingsAd(String __typename, String adUuid, String lifestyleImage, PixelTracking1 pixelTracking, Savings savings, String titleOverride) {
      this.__typename = r_2.b(__typename, "__typename == null");
      this.adUuid = r_2.b(adUuid, "adUuid == null");
      this.lifestyleImage = r_2.b(lifestyleImage, "lifestyleImage == null");
      this.pixelTracking = r_2.b(pixelTracking, "pixelTracking == null");
      this.savings = r_2.b(savings, "savings == null");
      // titleOverride may be null and is stored as given.
      this.titleOverride = titleOverride;
    }

    public String adUuid() {
      return this.adUuid;
    }

    public String lifestyleImage() {
      return this.lifestyleImage;
    }

    public PixelTracking1 pixelTracking() {
      return this.pixelTracking;
    }

    public Savings savings() {
      return this.savings;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(FIELDS[0], NativeAppHomePageSavingsAd.this.__typename);
          writer.c((q_2.d_2) FIELDS[1], NativeAppHomePageSavingsAd.this.adUuid);
          writer.b(FIELDS[2], NativeAppHomePageSavingsAd.this.lifestyleImage);
          writer.g(FIELDS[3], NativeAppHomePageSavingsAd.this.pixelTracking.marshaller());
          writer.g(FIELDS[4], NativeAppHomePageSavingsAd.this.savings.marshaller());
          writer.b(FIELDS[5], NativeAppHomePageSavingsAd.this.titleOverride);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeAppHomePageSavingsAd) {
        NativeAppHomePageSavingsAd that = (NativeAppHomePageSavingsAd) o;
        // titleOverride is the only field compared null-safely here.
        return this.__typename.equals(that.__typename)
         && this.adUuid.equals(that.adUuid)
         && this.lifestyleImage.equals(that.lifestyleImage)
         && this.pixelTracking.equals(that.pixelTracking)
         && this.savings.equals(that.savings)
         && ((this.titleOverride == null) ? (that.titleOverride == null) : this.titleOverride.equals(that.titleOverride));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.adUuid.hashCode();
        h *= 1000003;
        h ^= this.lifestyleImage.hashCode();
        h *= 1000003;
        h ^= this.pixelTracking.hashCode();
        h *= 1000003;
        h ^= this.savings.hashCode();
        h *= 1000003;
        // A null titleOverride contributes 0 to the hash.
        h ^= (titleOverride == null) ? 0 : titleOverride.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The output starts with "AsNativeAppHomePageSavingsAd", not the class name.
        $toString = "AsNativeAppHomePageSavingsAd{"
          + "__typename=" + __typename + ", "
          + "adUuid=" + adUuid + ", "
          + "lifestyleImage=" + lifestyleImage + ", "
          + "pixelTracking=" + pixelTracking + ", "
          + "savings=" + savings + ", "
          + "titleOverride=" + titleOverride
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<NativeAppHomePageSavingsAd> {
      final PixelTracking1.Mapper pixelTrackingFieldMapper = new PixelTracking1.Mapper();

      final Savings.Mapper savingsFieldMapper = new Savings.Mapper();

      /**
       * Tried first by HomePageAd.Mapper, so this runs for every ad that passes the first type
       * check.
       */
      @Override
      public NativeAppHomePageSavingsAd a(o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        final String adUuid = (String) reader.h((q_2.d_2) FIELDS[1]);
        final String lifestyleImage = reader.e(FIELDS[2]);
        final PixelTracking1 pixelTracking = reader.f(FIELDS[3], new o_2.c_2<PixelTracking1>() {
          @Override
          public PixelTracking1 a(o_2 reader) {
            return pixelTrackingFieldMapper.a(reader);
          }
        });
        final Savings savings = reader.f(FIELDS[4], new o_2.c_2<Savings>() {
          @Override
          public Savings a(o_2 reader) {
            return savingsFieldMapper.a(reader);
          }
        });
        final String titleOverride = reader.e(FIELDS[5]);
        return new NativeAppHomePageSavingsAd(__typename, adUuid, lifestyleImage, pixelTracking, savings, titleOverride);
      }
    }
  }
  /**
   * Has the same shape as Advertiser: __typename plus a Fragments holder whose fields sit at the
   * same level.
   */
  class Savings {
    static final q_2[] FIELDS = {
      q_2.h("__typename", "__typename", null, false, Collections.emptyList()), q_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Savings(String __typename, Fragments fragments) {
      // Both arguments are required.
      this.__typename = r_2.b(__typename, "__typename == null");
      this.fragments = r_2.b(fragments, "fragments == null");
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(FIELDS[0], __typename);
          // The same writer is passed on, so the fragment's fields come out next to __typename.
          Savings.this.fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Savings) {
        Savings that = (Savings) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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
        $toString = "Savings{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<Savings> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Savings a(o_2 reader) {
        // __typename is read first. The fragments are then read from the same reader, not from a
        // nested field.
        final String __typename = reader.e(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.a(reader);
        return new Savings(__typename, fragments);
      }
    }

    /**
     * Wraps the single savings fragment. The constructor requires it.
     */
    public static class Fragments {
      final SavingsPreviewFragment savingsPreviewFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SavingsPreviewFragment savingsPreviewFragment) {
        this.savingsPreviewFragment = r_2.b(savingsPreviewFragment, "savingsPreviewFragment == null");
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            writer.h(savingsPreviewFragment.marshaller());
          }
        };
      }

      public SavingsPreviewFragment getSavingsPreviewFragment() {
        return this.savingsPreviewFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.savingsPreviewFragment.equals(that.savingsPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With one input the result is 1000003 XOR the fragment's hash.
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

      public static final class Mapper implements b3.m_2<Fragments> {
        /**
         * A single entry with an empty condition list, the same as the Advertiser fragments
         * mapper.
         */
        static final q_2[] FIELDS = {
          q_2.d("__typename", "__typename", Collections.emptyList())
        };

        final SavingsPreviewFragment.Mapper savingsPreviewFragmentFieldMapper = new SavingsPreviewFragment.Mapper();

        @Override
        public Fragments a(o_2 reader) {
          final SavingsPreviewFragment savingsPreviewFragment = reader.d(FIELDS[0], new o_2.c_2<SavingsPreviewFragment>() {
            @Override
            public SavingsPreviewFragment a(o_2 reader) {
              return savingsPreviewFragmentFieldMapper.a(reader);
            }
          });
          return new Fragments(savingsPreviewFragment);
        }
      }
    }
  }
}
