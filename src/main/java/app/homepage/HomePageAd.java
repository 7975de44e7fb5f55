/*
 * Maps a polymorphic home-page ad between a GraphQL response and immutable Java objects through
 * Apollo's ResponseReader and ResponseWriter. HomePageAd.Mapper tries two fragment reads, each
 * gated by a __typename type condition, to detect a savings ad or a link ad. Any other object is
 * mapped as the plain ad. Each concrete Mapper reads its fields in FIELDS order and hands nested
 * objects (pixel tracking, advertiser, savings) to their own Mappers, and each marshaller walks
 * the same FIELDS array in the same order to write values back. Every value class rejects null for
 * its required fields at construction and lazily caches hashCode and toString in volatile fields.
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
import api.types.CustomScalarType;

/**
 * Common type for the three ad variants, so callers can get an ad from HomePageAd.Mapper and
 * serialize it again without knowing which variant it is.
 */
public interface HomePageAd {
  /**
   * Returns a marshaller that writes the ad's fields into a ResponseWriter in the same index order
   * that the matching Mapper reads them.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Decides which concrete ad class a response object becomes. It builds one nested Mapper per
   * variant once and reuses them on every map call; the shown nested Mappers hold only final child
   * mappers, so reuse needs no reset.
   */
  final class Mapper implements ResponseFieldMapper<HomePageAd> {
    /**
     * Index 0 carries the type condition for savings ads and index 1 the one for link ads. Both
     * use the __typename key, so the condition is what tells them apart. The plain ad has no entry
     * because map reaches it only as the fallback.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] { "NativeAppHomePageSavingsAd" })
      })),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] { "NativeAppHomePageLinkAd" })
      }))
    };

    final NativeAppHomePageSavingsAd.Mapper nativeAppHomePageSavingsAdFieldMapper = new NativeAppHomePageSavingsAd.Mapper();

    final NativeAppHomePageLinkAd.Mapper nativeAppHomePageLinkAdFieldMapper = new NativeAppHomePageLinkAd.Mapper();

    final NativeAppHomePageAd.Mapper nativeAppHomePageAdFieldMapper = new NativeAppHomePageAd.Mapper();

    /**
     * Returns the first variant whose conditioned read produces a non-null object. For example, an
     * object whose __typename is NativeAppHomePageLinkAd does not satisfy the condition at
     * FIELDS[0], so that read yields null; it does satisfy FIELDS[1], so a NativeAppHomePageLinkAd
     * is returned and the fallback mapper never runs.
     */
    @Override
    public HomePageAd map(ResponseReader reader) {
      // Try the typed variants first, then fall back to the plain ad
      NativeAppHomePageSavingsAd nativeAppHomePageSavingsAd = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NativeAppHomePageSavingsAd>() {
        @Override
        public NativeAppHomePageSavingsAd read(ResponseReader reader) {
          return nativeAppHomePageSavingsAdFieldMapper.map(reader);
        }
      });
      // Returning at once matters because a savings ad also carries adUuid, lifestyleImage and
      // pixelTracking. Falling through would let the fallback map it as a plain ad and drop
      // savings and titleOverride.
      if (nativeAppHomePageSavingsAd != null) {
        return nativeAppHomePageSavingsAd;
      }
      NativeAppHomePageLinkAd nativeAppHomePageLinkAd = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<NativeAppHomePageLinkAd>() {
        @Override
        public NativeAppHomePageLinkAd read(ResponseReader reader) {
          return nativeAppHomePageLinkAdFieldMapper.map(reader);
        }
      });
      // Same early exit for link ads, so advertiser, title, offerType, displayLink and
      // logoOverride are not lost to the fallback mapping.
      if (nativeAppHomePageLinkAd != null) {
        return nativeAppHomePageLinkAd;
      }
      // Any object whose __typename matches neither condition is mapped here.
      // NativeAppHomePageAd's constructor requires adUuid, lifestyleImage and pixelTracking, so an
      // object missing one of them throws from checkNotNull instead of returning null.
      return nativeAppHomePageAdFieldMapper.map(reader);
    }
  }
  /**
   * Advertiser object of a link ad. It keeps only __typename as its own field and takes all other
   * data from a fragment held in Fragments.
   */
  class Advertiser {
    /**
     * The Mapper and marshaller read and write FIELDS[0], a required __typename string (the false
     * argument marks it non-optional), which matches the constructor's null check.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    /**
     * Fragment data read from the same response object as __typename, not from a child field.
     */
    private final Fragments fragments;

    /**
     * Caches for toString and hashCode. Transient keeps them out of Java serialization, and
     * volatile makes a value written by one thread visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so a response missing __typename, or a fragment that maps to
     * null, throws here rather than producing a half-built Advertiser.
     */
    public Advertiser(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then passes the same writer to the fragments marshaller. The fragment's
     * fields therefore land beside __typename in one object rather than under a child key,
     * mirroring how the Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          Advertiser.this.fragments.marshaller().marshal(writer);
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
        // Value equality over both fields. Both are non-null by construction, so plain equals
        // calls cannot throw here.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed on first use and then reused. If two threads race, each computes the
      // same value from final fields. $hashCode is written before the flag, so a thread that sees
      // the flag as true through the volatile read also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field folds in as h = (h * 1000003) ^ fieldHash, and int overflow simply wraps.
        // Starting from h = 1, the first step gives 1000003 ^ __typename.hashCode(); the second
        // multiplies that by 1000003 before XOR-ing in fragments.hashCode().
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
      // Built once and cached. All fields are final, so the cached text cannot go stale;
      // concurrent first calls may each build an equal string.
      if ($toString == null) {
        $toString = "Advertiser{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Builds an Advertiser from the reader positioned on the advertiser object; reused by
     * NativeAppHomePageLinkAd.Mapper for every ad it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Advertiser> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Advertiser map(ResponseReader reader) {
        // __typename is read first, then the fragments mapper is given this same reader, not a
        // child reader, so both values come from the same advertiser object.
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Advertiser(__typename, fragments);
      }
    }

    /**
     * Holds the advertiser's preview fragment. Equality, hashing and serialization all go through
     * that one value.
     */
    public static class Fragments {
      final AdvertiserPreviewFragment advertiserPreviewFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * The fragment is required; a null from the fragment read fails here.
       */
      public Fragments(AdvertiserPreviewFragment advertiserPreviewFragment) {
        this.advertiserPreviewFragment = Utils.checkNotNull(advertiserPreviewFragment, "advertiserPreviewFragment == null");
      }

      public AdvertiserPreviewFragment advertiserPreviewFragment() {
        return this.advertiserPreviewFragment;
      }

      /**
       * writeFragment lets the fragment's own marshaller emit its fields into the object currently
       * being written.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(advertiserPreviewFragment.marshaller());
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
          // Equality rests entirely on the fragment's equals, so two Fragments are equal exactly
          // when their preview fragments are.
          return this.advertiserPreviewFragment.equals(that.advertiserPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field the hash is 1 * 1000003 = 1000003, XOR-ed with
        // advertiserPreviewFragment.hashCode(), then cached like the outer class.
        if (!$hashCodeMemoized) {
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

      /**
       * Reads the preview fragment from the current advertiser object and wraps it.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition is attached to this fragment field, unlike the two entries in
         * HomePageAd.Mapper.FIELDS, so the read does not depend on a __typename match.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AdvertiserPreviewFragment.AdvertiserPreviewFragmentMapper advertiserPreviewFragmentFieldMapper = new AdvertiserPreviewFragment.AdvertiserPreviewFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The result goes straight into the Fragments constructor, so a null fragment read
          // throws there and aborts the whole ad mapping.
          final AdvertiserPreviewFragment advertiserPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AdvertiserPreviewFragment>() {
            @Override
            public AdvertiserPreviewFragment read(ResponseReader reader) {
              return advertiserPreviewFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(advertiserPreviewFragment);
        }
      }
    }
  }
  /**
   * Tracking URLs for the plain ad. __typename is required, while both URLs are optional and may
   * be null.
   */
  class PixelTracking3 {
    /**
     * The true flags on the two URL entries mark them optional, which is why the constructor does
     * not check them.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("clickTrackingURL", "clickTrackingURL", null, true, Collections.emptyList()), ResponseField.forString("renderPixelURL", "renderPixelURL", null, true, Collections.emptyList())
    };

    final String __typename;

    final String clickTrackingURL;

    final String renderPixelURL;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked. A response without either URL still builds an instance
     * whose URL fields hold null.
     */
    public PixelTracking3(String __typename, String clickTrackingURL, String renderPixelURL) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clickTrackingURL = clickTrackingURL;
      this.renderPixelURL = renderPixelURL;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order the Mapper reads: __typename, clickTrackingURL,
          // renderPixelURL; null URLs are passed through as null.
          writer.writeString(FIELDS[0], PixelTracking3.this.__typename);
          writer.writeString(FIELDS[1], PixelTracking3.this.clickTrackingURL);
          writer.writeString(FIELDS[2], PixelTracking3.this.renderPixelURL);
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
        // Optional URLs are compared null-safely: null equals only null. For example, (null, "a")
        // equals (null, "a"), but ("a", null) does not equal (null, null).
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
        // A null URL contributes 0 here, so that step reduces to the multiply by 1000003, and two
        // instances that differ only in which URL is null still hash differently.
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

    /**
     * Reads the three strings in FIELDS order and builds the value; an absent optional URL is read
     * as null and accepted.
     */
    public static final class Mapper implements ResponseFieldMapper<PixelTracking3> {
      @Override
      public PixelTracking3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String clickTrackingURL = reader.readString(FIELDS[1]);
        final String renderPixelURL = reader.readString(FIELDS[2]);
        return new PixelTracking3(__typename, clickTrackingURL, renderPixelURL);
      }
    }
  }
  /**
   * Same fields and rules as PixelTracking3 and PixelTracking1, kept as its own class and used by
   * NativeAppHomePageLinkAd. Because equals tests instanceof against this exact class, instances
   * of the three tracking classes are never equal to one another.
   */
  class PixelTracking2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("clickTrackingURL", "clickTrackingURL", null, true, Collections.emptyList()), ResponseField.forString("renderPixelURL", "renderPixelURL", null, true, Collections.emptyList())
    };

    final String __typename;

    final String clickTrackingURL;

    final String renderPixelURL;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PixelTracking2(String __typename, String clickTrackingURL, String renderPixelURL) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clickTrackingURL = clickTrackingURL;
      this.renderPixelURL = renderPixelURL;
    }

    /**
     * May return null, since the URL is optional in FIELDS and unchecked in the constructor.
     */
    public String clickTrackingURL() {
      return this.clickTrackingURL;
    }

    public String renderPixelURL() {
      return this.renderPixelURL;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], PixelTracking2.this.__typename);
          writer.writeString(FIELDS[1], PixelTracking2.this.clickTrackingURL);
          writer.writeString(FIELDS[2], PixelTracking2.this.renderPixelURL);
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
        // Same null-safe comparison as the other tracking classes: __typename must match, and each
        // URL matches when both are null or both hold equal strings.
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
        // Null-tolerant hashing mirrors equals, so equal instances, including those with null
        // URLs, produce equal hashes.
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

    /**
     * Used by NativeAppHomePageLinkAd.Mapper to read the pixelTracking child object.
     */
    public static final class Mapper implements ResponseFieldMapper<PixelTracking2> {
      @Override
      public PixelTracking2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String clickTrackingURL = reader.readString(FIELDS[1]);
        final String renderPixelURL = reader.readString(FIELDS[2]);
        return new PixelTracking2(__typename, clickTrackingURL, renderPixelURL);
      }
    }
  }
  /**
   * Tracking URLs for the savings ad, with the same shape and null rules as PixelTracking2 and
   * PixelTracking3.
   */
  class PixelTracking1 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("clickTrackingURL", "clickTrackingURL", null, true, Collections.emptyList()), ResponseField.forString("renderPixelURL", "renderPixelURL", null, true, Collections.emptyList())
    };

    final String __typename;

    final String clickTrackingURL;

    final String renderPixelURL;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PixelTracking1(String __typename, String clickTrackingURL, String renderPixelURL) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clickTrackingURL = clickTrackingURL;
      this.renderPixelURL = renderPixelURL;
    }

    /**
     * Returns null when the response left clickTrackingURL out or null.
     */
    public String clickTrackingURL() {
      return this.clickTrackingURL;
    }

    public String renderPixelURL() {
      return this.renderPixelURL;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], PixelTracking1.this.__typename);
          writer.writeString(FIELDS[1], PixelTracking1.this.clickTrackingURL);
          writer.writeString(FIELDS[2], PixelTracking1.this.renderPixelURL);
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
        // __typename is compared without a null guard because the constructor guarantees it; the
        // two URLs are guarded.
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
        // XORs 0 for a null URL and the string hash otherwise, keeping hashCode consistent with
        // equals.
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

    /**
     * Used by NativeAppHomePageSavingsAd.Mapper to read the pixelTracking child object.
     */
    public static final class Mapper implements ResponseFieldMapper<PixelTracking1> {
      @Override
      public PixelTracking1 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String clickTrackingURL = reader.readString(FIELDS[1]);
        final String renderPixelURL = reader.readString(FIELDS[2]);
        return new PixelTracking1(__typename, clickTrackingURL, renderPixelURL);
      }
    }
  }
  /**
   * Plain ad variant that HomePageAd.Mapper produces when neither conditioned fragment read
   * matches. It has the four fields shared by all variants, all of them required.
   */
  class NativeAppHomePageAd implements HomePageAd {
    /**
     * The adUuid entry is built with CustomScalarType.UUID. The mapper and marshaller both cast
     * FIELDS[1] to ResponseField.CustomTypeField, so replacing that entry with one of another class throws
     * ClassCastException at those casts.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("adUuid", "adUuid", null, false, CustomScalarType.UUID, Collections.emptyList()), ResponseField.forString("lifestyleImage", "lifestyleImage", null, false, Collections.emptyList()), ResponseField.forObject("pixelTracking", "pixelTracking", null, false, Collections.emptyList())
    };

    final String __typename;

    /**
     * Holds the value produced for the UUID custom scalar, cast to String in the Mapper; it is
     * stored and compared as a String, not parsed.
     */
    final String adUuid;

    final String lifestyleImage;

    /**
     * Nested tracking object; this variant uses PixelTracking3.
     */
    final PixelTracking3 pixelTracking;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All four arguments are required; a null for any of them throws from checkNotNull before the
     * object exists.
     */
    public NativeAppHomePageAd(String __typename, String adUuid, String lifestyleImage, PixelTracking3 pixelTracking) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.adUuid = Utils.checkNotNull(adUuid, "adUuid == null");
      this.lifestyleImage = Utils.checkNotNull(lifestyleImage, "lifestyleImage == null");
      this.pixelTracking = Utils.checkNotNull(pixelTracking, "pixelTracking == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], NativeAppHomePageAd.this.__typename);
          // Writes adUuid through the custom-type field so it goes out as the UUID scalar,
          // matching how the Mapper reads it, rather than as a plain string field.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], NativeAppHomePageAd.this.adUuid);
          writer.writeString(FIELDS[2], NativeAppHomePageAd.this.lifestyleImage);
          // pixelTracking is written as a child object under its own key, which differs from
          // fragment data that shares the parent object.
          writer.writeObject(FIELDS[3], NativeAppHomePageAd.this.pixelTracking.marshaller());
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
        // Every field is required, so all four comparisons use plain equals without null guards.
        return this.__typename.equals(that.__typename)
         && this.adUuid.equals(that.adUuid)
         && this.lifestyleImage.equals(that.lifestyleImage)
         && this.pixelTracking.equals(that.pixelTracking);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-field fold. The result is h = (((1 * 1000003 ^ t) * 1000003 ^ u) * 1000003 ^ l) *
      // 1000003 ^ p, with each letter standing for that field's hash.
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
        // The text starts with AsNativeAppHomePageAd rather than the class name, so log searches
        // for this variant should use that prefix.
        $toString = "AsNativeAppHomePageAd{"
          + "__typename=" + __typename + ", "
          + "adUuid=" + adUuid + ", "
          + "lifestyleImage=" + lifestyleImage + ", "
          + "pixelTracking=" + pixelTracking
          + "}";
      }
      return $toString;
    }

    /**
     * Reads one plain ad, building its tracking object with a PixelTracking3 mapper created once
     * per Mapper instance.
     */
    public static final class Mapper implements ResponseFieldMapper<NativeAppHomePageAd> {
      final PixelTracking3.Mapper pixelTrackingFieldMapper = new PixelTracking3.Mapper();

      @Override
      public NativeAppHomePageAd map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The cast assumes the UUID custom-type adapter yields a String; any other result type
        // throws ClassCastException here.
        final String adUuid = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String lifestyleImage = reader.readString(FIELDS[2]);
        // Reads the pixelTracking child object with the nested mapper. If the response has no such
        // object, the null reaches the constructor and throws there.
        final PixelTracking3 pixelTracking = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PixelTracking3>() {
          @Override
          public PixelTracking3 read(ResponseReader reader) {
            return pixelTrackingFieldMapper.map(reader);
          }
        });
        return new NativeAppHomePageAd(__typename, adUuid, lifestyleImage, pixelTracking);
      }
    }
  }
  /**
   * Link ad variant, selected when the object's __typename satisfies the condition in
   * HomePageAd.Mapper.FIELDS[1]. It adds an advertiser object and several display strings to the
   * shared fields.
   */
  class NativeAppHomePageLinkAd implements HomePageAd {
    /**
     * Nine entries whose indexes the Mapper and marshaller both rely on. Only logoOverride at
     * index 8 is optional; inserting an entry would shift every later index in both methods.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("adUuid", "adUuid", null, false, CustomScalarType.UUID, Collections.emptyList()), ResponseField.forString("lifestyleImage", "lifestyleImage", null, false, Collections.emptyList()), ResponseField.forObject("pixelTracking", "pixelTracking", null, false, Collections.emptyList()), ResponseField.forObject("advertiser", "advertiser", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("offerType", "offerType", null, false, Collections.emptyList()), ResponseField.forString("displayLink", "displayLink", null, false, Collections.emptyList()), ResponseField.forString("logoOverride", "logoOverride", null, true, Collections.emptyList())
    };

    final String __typename;

    final String adUuid;

    final String lifestyleImage;

    /**
     * This variant's tracking object, typed as PixelTracking2.
     */
    final PixelTracking2 pixelTracking;

    /**
     * Advertiser child object, whose own data comes from the advertiser preview fragment.
     */
    final Advertiser advertiser;

    final String title;

    final String offerType;

    final String displayLink;

    /**
     * Optional field: it may be null and is the only one the constructor leaves unchecked.
     */
    final String logoOverride;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Eight of the nine arguments are null-checked in declaration order, so the first missing
     * required field named in the exception is the earliest one in that order.
     */
    public NativeAppHomePageLinkAd(String __typename, String adUuid, String lifestyleImage, PixelTracking2 pixelTracking, Advertiser advertiser, String title, String offerType, String displayLink, String logoOverride) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.adUuid = Utils.checkNotNull(adUuid, "adUuid == null");
      this.lifestyleImage = Utils.checkNotNull(lifestyleImage, "lifestyleImage == null");
      this.pixelTracking = Utils.checkNotNull(pixelTracking, "pixelTracking == null");
      this.advertiser = Utils.checkNotNull(advertiser, "advertiser == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.offerType = Utils.checkNotNull(offerType, "offerType == null");
      this.displayLink = Utils.checkNotNull(displayLink, "displayLink == null");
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
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes indexes 0 to 8 in the same order map reads them; pixelTracking and advertiser
          // become child objects through their own marshallers.
          writer.writeString(FIELDS[0], NativeAppHomePageLinkAd.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], NativeAppHomePageLinkAd.this.adUuid);
          writer.writeString(FIELDS[2], NativeAppHomePageLinkAd.this.lifestyleImage);
          writer.writeObject(FIELDS[3], NativeAppHomePageLinkAd.this.pixelTracking.marshaller());
          writer.writeObject(FIELDS[4], NativeAppHomePageLinkAd.this.advertiser.marshaller());
          writer.writeString(FIELDS[5], NativeAppHomePageLinkAd.this.title);
          writer.writeString(FIELDS[6], NativeAppHomePageLinkAd.this.offerType);
          writer.writeString(FIELDS[7], NativeAppHomePageLinkAd.this.displayLink);
          writer.writeString(FIELDS[8], NativeAppHomePageLinkAd.this.logoOverride);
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
        // The eight required fields use direct equals, while logoOverride alone gets the null-safe
        // comparison.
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
        // logoOverride is the last field folded in and contributes 0 when null, consistent with
        // equals.
        h ^= (logoOverride == null) ? 0 : logoOverride.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // As with the other variants, the prefix begins with As followed by the class name.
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

    /**
     * Reads one link ad. Its nested tracking and advertiser mappers are built once per Mapper
     * instance and reused.
     */
    public static final class Mapper implements ResponseFieldMapper<NativeAppHomePageLinkAd> {
      final PixelTracking2.Mapper pixelTrackingFieldMapper = new PixelTracking2.Mapper();

      final Advertiser.Mapper advertiserFieldMapper = new Advertiser.Mapper();

      @Override
      public NativeAppHomePageLinkAd map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Same String cast as the plain ad; a non-String adapter result throws ClassCastException.
        final String adUuid = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String lifestyleImage = reader.readString(FIELDS[2]);
        final PixelTracking2 pixelTracking = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PixelTracking2>() {
          @Override
          public PixelTracking2 read(ResponseReader reader) {
            return pixelTrackingFieldMapper.map(reader);
          }
        });
        // The advertiser child is mapped with Advertiser.Mapper, which reads __typename and then
        // the preview fragment from inside that child object.
        final Advertiser advertiser = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Advertiser>() {
          @Override
          public Advertiser read(ResponseReader reader) {
            return advertiserFieldMapper.map(reader);
          }
        });
        final String title = reader.readString(FIELDS[5]);
        final String offerType = reader.readString(FIELDS[6]);
        final String displayLink = reader.readString(FIELDS[7]);
        // May yield null; the constructor accepts it because logoOverride is optional.
        final String logoOverride = reader.readString(FIELDS[8]);
        return new NativeAppHomePageLinkAd(__typename, adUuid, lifestyleImage, pixelTracking, advertiser, title, offerType, displayLink, logoOverride);
      }
    }
  }
  /**
   * Savings ad variant, selected first by HomePageAd.Mapper when the object's __typename satisfies
   * the condition in FIELDS[0]. It adds a savings child object and an optional title override.
   */
  class NativeAppHomePageSavingsAd implements HomePageAd {
    /**
     * Six entries, with titleOverride at index 5 as the only optional field; the Mapper and
     * marshaller depend on these exact indexes.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("adUuid", "adUuid", null, false, CustomScalarType.UUID, Collections.emptyList()), ResponseField.forString("lifestyleImage", "lifestyleImage", null, false, Collections.emptyList()), ResponseField.forObject("pixelTracking", "pixelTracking", null, false, Collections.emptyList()), ResponseField.forObject("savings", "savings", null, false, Collections.emptyList()), ResponseField.forString("titleOverride", "titleOverride", null, true, Collections.emptyList())
    };

    final String __typename;

    final String adUuid;

    final String lifestyleImage;

    /**
     * This variant's tracking object, typed as PixelTracking1.
     */
    final PixelTracking1 pixelTracking;

    /**
     * Savings child object, whose data comes from a savings preview fragment.
     */
    final Savings savings;

    final String titleOverride;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Five arguments are required; titleOverride may be null and is stored as given.
     */
    public NativeAppHomePageSavingsAd(String __typename, String adUuid, String lifestyleImage, PixelTracking1 pixelTracking, Savings savings, String titleOverride) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.adUuid = Utils.checkNotNull(adUuid, "adUuid == null");
      this.lifestyleImage = Utils.checkNotNull(lifestyleImage, "lifestyleImage == null");
      this.pixelTracking = Utils.checkNotNull(pixelTracking, "pixelTracking == null");
      this.savings = Utils.checkNotNull(savings, "savings == null");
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
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], NativeAppHomePageSavingsAd.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], NativeAppHomePageSavingsAd.this.adUuid);
          writer.writeString(FIELDS[2], NativeAppHomePageSavingsAd.this.lifestyleImage);
          writer.writeObject(FIELDS[3], NativeAppHomePageSavingsAd.this.pixelTracking.marshaller());
          // savings is written as a child object; inside it, Savings' marshaller writes __typename
          // and then its fragment into that same child.
          writer.writeObject(FIELDS[4], NativeAppHomePageSavingsAd.this.savings.marshaller());
          writer.writeString(FIELDS[5], NativeAppHomePageSavingsAd.this.titleOverride);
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
        // titleOverride is the only field compared null-safely; the other five are non-null by
        // construction.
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
      // Six-field fold in declaration order, with a null titleOverride contributing 0 in the last
      // step.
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
        h ^= (titleOverride == null) ? 0 : titleOverride.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The cached text nests the toString of pixelTracking and savings, which are themselves
        // cached in those objects.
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

    /**
     * Reads one savings ad using a PixelTracking1 mapper and a Savings mapper built once per
     * Mapper instance.
     */
    public static final class Mapper implements ResponseFieldMapper<NativeAppHomePageSavingsAd> {
      final PixelTracking1.Mapper pixelTrackingFieldMapper = new PixelTracking1.Mapper();

      final Savings.Mapper savingsFieldMapper = new Savings.Mapper();

      @Override
      public NativeAppHomePageSavingsAd map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Same String cast on the UUID custom scalar as in the other two variants.
        final String adUuid = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String lifestyleImage = reader.readString(FIELDS[2]);
        final PixelTracking1 pixelTracking = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PixelTracking1>() {
          @Override
          public PixelTracking1 read(ResponseReader reader) {
            return pixelTrackingFieldMapper.map(reader);
          }
        });
        // Reads the savings child object; a missing object leaves null, and the constructor then
        // throws.
        final Savings savings = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Savings>() {
          @Override
          public Savings read(ResponseReader reader) {
            return savingsFieldMapper.map(reader);
          }
        });
        // An absent titleOverride is read as null, which the constructor allows.
        final String titleOverride = reader.readString(FIELDS[5]);
        return new NativeAppHomePageSavingsAd(__typename, adUuid, lifestyleImage, pixelTracking, savings, titleOverride);
      }
    }
  }
  /**
   * Savings object of a savings ad, shaped like Advertiser: it keeps __typename itself and takes
   * everything else from a fragment.
   */
  class Savings {
    /**
     * The Mapper and marshaller read and write FIELDS[0], a required __typename string.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; checkNotNull throws on null.
     */
    public Savings(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The fragment marshaller is invoked directly with this writer, so the fragment's fields
          // are written into the savings object itself.
          Savings.this.fragments.marshaller().marshal(writer);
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
        // Value equality over the two required fields, with no null guards needed.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized two-field fold as Advertiser: h = ((1 * 1000003) ^ hash(__typename)) *
      // 1000003 ^ hash(fragments).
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
        // Cached after the first call; every field is final, so the text cannot go stale.
        $toString = "Savings{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Builds a Savings from the reader positioned on the savings child object.
     */
    public static final class Mapper implements ResponseFieldMapper<Savings> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Savings map(ResponseReader reader) {
        // __typename is read before the fragment, and both come from the same reader, so they
        // belong to the same object.
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Savings(__typename, fragments);
      }
    }

    /**
     * Holds the savings preview fragment, the only value behind equality, hashing and
     * serialization here.
     */
    public static class Fragments {
      final SavingsPreviewFragment savingsPreviewFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment, for example from a failed fragment read, throws here.
       */
      public Fragments(SavingsPreviewFragment savingsPreviewFragment) {
        this.savingsPreviewFragment = Utils.checkNotNull(savingsPreviewFragment, "savingsPreviewFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates to the fragment's own marshaller, which writes its fields into the current
            // object.
            writer.writeFragment(savingsPreviewFragment.marshaller());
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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality rests entirely on the fragment's equals.
          return this.savingsPreviewFragment.equals(that.savingsPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Single-field hash: 1000003 ^ savingsPreviewFragment.hashCode(), computed once and
        // cached.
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
          // Nests the fragment's own toString in the cached text.
          $toString = "Fragments{"
            + "savingsPreviewFragment=" + savingsPreviewFragment
            + "}";
        }
        return $toString;
      }

      /**
       * Reads the savings preview fragment from the current savings object and wraps it.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition is attached, so this read does not depend on matching any particular
         * __typename.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Fragment mapper created once per Mapper instance and reused for every savings object
         * mapped.
         */
        final SavingsPreviewFragment.SavingsPreviewFragmentMapper savingsPreviewFragmentFieldMapper = new SavingsPreviewFragment.SavingsPreviewFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment is read from the reader already positioned on the savings object, not
          // from a child field.
          final SavingsPreviewFragment savingsPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SavingsPreviewFragment>() {
            @Override
            public SavingsPreviewFragment read(ResponseReader reader) {
              return savingsPreviewFragmentFieldMapper.map(reader);
            }
          });
          // Passing a null fragment throws in the constructor, which aborts mapping of the
          // enclosing savings ad.
          return new Fragments(savingsPreviewFragment);
        }
      }
    }
  }
}
