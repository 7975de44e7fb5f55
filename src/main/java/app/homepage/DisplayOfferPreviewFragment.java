/*
 * Maps one display-offer preview between a GraphQL response and immutable Java objects, using the
 * Apollo reader and writer types. Most classes pair final fields with a static FIELDS table; the
 * marshaller writes fields in table order and the nested mapper reads them in the same order, both
 * addressing entries by index. The top-level mapper reads scalars, then hands the location and
 * offer to child mappers, and the offer mapper maps pixel tracking, merchant and each redemption
 * in turn. Merchant and redemption fragments share their owner's response object. Hash codes and
 * text forms are computed on first use and cached.
 */
package app.homepage;

import api.types.CustomScalarType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Immutable preview value. The constructor checks that required fields are non-null, matching the
 * false optional flags in FIELDS; anchorText, nearestLocation and overrideDisplayLink may be null.
 */
public class DisplayOfferPreviewFragment {
  /**
   * Descriptors addressed by position from both marshaller and mapper, so reordering or inserting
   * an entry must be mirrored in both. The fourth argument marks a field optional; here only
   * indexes 3, 4 and 5 are optional.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("uuid", "uuid", null, false, CustomScalarType.UUID, Collections.emptyList()),
      ResponseField.forString("displayTitle", "displayTitle", null, false, Collections.emptyList()),
      ResponseField.forString("anchorText", "anchorText", null, true, Collections.emptyList()),
      ResponseField.forObject("nearestLocation", "nearestLocation", null, true, Collections.emptyList()),
      ResponseField.forString("overrideDisplayLink", "overrideDisplayLink", null, true, Collections.emptyList()),
      ResponseField.forObject("offer", "offer", null, false, Collections.emptyList())
  };

  final String typename;

  final String uuid;

  final String displayTitle;

  final String anchorText;

  final NearestLocation nearestLocation;

  final String overrideDisplayLink;

  final Offer offer;

  /**
   * Lazily built text form, where null means not yet built; two threads racing may each build an
   * equal string, and either result is kept.
   */
  private transient volatile String toStringCache;

  /**
   * Holds the cached hash, which is meaningful only once hashCodeComputed is true; hashCode writes
   * this value before setting the flag.
   */
  private transient volatile int hashCodeValue;

  /**
   * Set after hashCodeValue is written, so a thread that reads true through this volatile flag
   * also sees the stored value.
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * Rejects a null typename, uuid, displayTitle or offer through Utils.checkNotNull, whose message
   * names the argument; for example, a null offer fails with "offer == null".
   */
  public DisplayOfferPreviewFragment(String __typename, String uuid,
      String displayTitle, String anchorText,
      NearestLocation nearestLocation, String overrideDisplayLink,
      Offer offer) {
    this.typename = Utils.checkNotNull(__typename, "__typename == null");
    this.uuid = Utils.checkNotNull(uuid, "uuid == null");
    this.displayTitle = Utils.checkNotNull(displayTitle, "displayTitle == null");
    // Optional fields are stored as given, null included.
    this.anchorText = anchorText;
    this.nearestLocation = nearestLocation;
    this.overrideDisplayLink = overrideDisplayLink;
    this.offer = Utils.checkNotNull(offer, "offer == null");
  }

  public String anchorText() {
    return anchorText;
  }


  public String displayTitle() {
    return displayTitle;
  }


  public Offer offer() {
    return offer;
  }


  public NearestLocation nearestLocation() {
    return nearestLocation;
  }


  public String overrideDisplayLink() {
    return overrideDisplayLink;
  }


  /**
   * A new marshaller is created per call; it only reads this instance's final fields, so
   * marshalling the same instance twice writes the same values.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        // FIELDS[1] was built by forCustomType, so this cast holds only while the uuid descriptor
        // stays at index 1.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], uuid);
        writer.writeString(FIELDS[2], displayTitle);
        writer.writeString(FIELDS[3], anchorText);
        // An absent location is still written, as a null object, because writeObject receives a
        // null marshaller instead of the call being skipped.
        writer.writeObject(FIELDS[4], nearestLocation != null ? nearestLocation.marshaller() : null);
        writer.writeString(FIELDS[5], overrideDisplayLink);
        // offer cannot be null after construction, so its marshaller is taken directly.
        writer.writeObject(FIELDS[6], offer.marshaller());
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DisplayOfferPreviewFragment) {
      DisplayOfferPreviewFragment that = (DisplayOfferPreviewFragment) o;
      // All seven fields take part. Optional ones match when both sides are null, and nested
      // objects use their own equals, so two previews are equal only if their whole offer trees
      // are equal.
      return this.typename.equals(that.typename)
          && this.uuid.equals(that.uuid)
          && this.displayTitle.equals(that.displayTitle)
          && ((this.anchorText == null) ? (that.anchorText == null) : this.anchorText.equals(that.anchorText))
          && ((this.nearestLocation == null) ? (that.nearestLocation == null) : this.nearestLocation.equals(that.nearestLocation))
          && ((this.overrideDisplayLink == null) ? (that.overrideDisplayLink == null) : this.overrideDisplayLink.equals(that.overrideDisplayLink))
          && this.offer.equals(that.offer);
    }
    return false;
  }

  /**
   * Folds each field into h by multiplying by 1000003 and then XOR-ing the field's hash, in the
   * same order as equals; int overflow simply wraps. A null optional field contributes 0. The
   * first step gives 1 * 1000003 = 1000003, which is then XOR-ed with the typename hash.
   */
  @Override
  public int hashCode() {
    // Computed only once, since every input field is final; concurrent first calls may both
    // compute, but they store the same value.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= uuid.hashCode();
      h *= 1000003;
      h ^= displayTitle.hashCode();
      h *= 1000003;
      h ^= (anchorText == null) ? 0 : anchorText.hashCode();
      h *= 1000003;
      h ^= (nearestLocation == null) ? 0 : nearestLocation.hashCode();
      h *= 1000003;
      h ^= (overrideDisplayLink == null) ? 0 : overrideDisplayLink.hashCode();
      h *= 1000003;
      h ^= offer.hashCode();
      hashCodeValue = h;
      hashCodeComputed = true;
    }
    return hashCodeValue;
  }

  @Override
  public String toString() {
    // Built once; null optional fields print as the text null, and nested objects add their own
    // cached toString.
    if (toStringCache == null) {
      toStringCache = "DisplayOfferPreviewFragment{"
          + "__typename=" + typename + ", "
          + "uuid=" + uuid + ", "
          + "displayTitle=" + displayTitle + ", "
          + "anchorText=" + anchorText + ", "
          + "nearestLocation=" + nearestLocation + ", "
          + "overrideDisplayLink=" + overrideDisplayLink + ", "
          + "offer=" + offer
          + "}";
    }
    return toStringCache;
  }

  /**
   * Reads a preview from one response object. The child mappers are created once per instance and
   * reused on every map call.
   */
  public static final class DisplayOfferPreviewFragmentMapper implements ResponseFieldMapper<DisplayOfferPreviewFragment> {
    final NearestLocation.NearestLocationMapper nearestLocationFieldMapper = new NearestLocation.NearestLocationMapper();

    final Offer.OfferMapper offerFieldMapper = new Offer.OfferMapper();

    @Override
    public DisplayOfferPreviewFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // readCustomType returns an Object for the UUID scalar; the cast requires the adapter
      // registered for that scalar to yield a String, or mapping fails with ClassCastException.
      final String uuid = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String displayTitle = reader.readString(FIELDS[2]);
      final String anchorText = reader.readString(FIELDS[3]);
      // readObject passes a reader over the nested object to this callback; a null result is
      // accepted later because nearestLocation is optional.
      final NearestLocation nearestLocation = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<NearestLocation>() {
        @Override
        public NearestLocation read(ResponseReader reader) {
          return nearestLocationFieldMapper.map(reader);
        }
      });
      final String overrideDisplayLink = reader.readString(FIELDS[5]);
      // Read the same way as the location, but a null offer reaching the constructor is rejected.
      final Offer offer = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Offer>() {
        @Override
        public Offer read(ResponseReader reader) {
          return offerFieldMapper.map(reader);
        }
      });
      // Values are passed positionally, so this argument order must match the constructor's
      // parameter order.
      return new DisplayOfferPreviewFragment(__typename, uuid, displayTitle, anchorText, nearestLocation, overrideDisplayLink, offer);
    }
  }

  /**
   * Offer attached to the preview, with a required uuid, title, merchant and redemption list and
   * optional pixel tracking.
   */
  public static class Offer {
    /**
     * Index 3 is the only optional entry; index 5 is a list descriptor whose items are written and
     * read as objects.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("uuid", "uuid", null, false, CustomScalarType.UUID, Collections.emptyList()),
        ResponseField.forString("title", "title", null, false, Collections.emptyList()),
        ResponseField.forObject("pixelTracking", "pixelTracking", null, true, Collections.emptyList()),
        ResponseField.forObject("merchant", "merchant", null, false, Collections.emptyList()),
        ResponseField.forList("redemptions", "redemptions", null, false, Collections.emptyList())
    };

    final String typename;

    final String uuid;

    final String title;

    final PixelTracking pixelTracking;

    final Merchant merchant;

    /**
     * Never null, though it may be empty; equals and hashCode use the List contract, so element
     * order matters.
     */
    final List<Redemption> redemptions;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public Offer(String __typename, String uuid, String title,
        PixelTracking pixelTracking, Merchant merchant,
        List<Redemption> redemptions) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uuid = Utils.checkNotNull(uuid, "uuid == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.pixelTracking = pixelTracking;
      this.merchant = Utils.checkNotNull(merchant, "merchant == null");
      // Only null is rejected; an empty list passes this check.
      this.redemptions = Utils.checkNotNull(redemptions, "redemptions == null");
    }

    
    public String uuid() {
      return uuid;
    }


    public PixelTracking pixelTracking() {
      return pixelTracking;
    }


    public Merchant merchant() {
      return merchant;
    }


    public List<Redemption> redemptions() {
      return redemptions;
    }


    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], uuid);
          writer.writeString(FIELDS[2], title);
          // A missing pixel tracking object is written as null.
          writer.writeObject(FIELDS[3], pixelTracking != null ? pixelTracking.marshaller() : null);
          writer.writeObject(FIELDS[4], merchant.marshaller());
          // The list writer walks the items with a raw iterator and casts each one to Redemption,
          // so every entry must be a non-null Redemption; each is written as a nested object
          // through its own marshaller. An empty list writes no items.
          writer.writeList(FIELDS[5], redemptions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              Iterator iterator = items.iterator();

              while(iterator.hasNext()) {
                Redemption item = (Redemption)iterator.next();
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
      if (o instanceof Offer) {
        Offer that = (Offer) o;
        // Redemption lists match only when they hold equal elements in the same order, per
        // List.equals.
        return this.typename.equals(that.typename)
            && this.uuid.equals(that.uuid)
            && this.title.equals(that.title)
            && ((this.pixelTracking == null) ? (that.pixelTracking == null) : this.pixelTracking.equals(that.pixelTracking))
            && this.merchant.equals(that.merchant)
            && this.redemptions.equals(that.redemptions);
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
        h ^= uuid.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (pixelTracking == null) ? 0 : pixelTracking.hashCode();
        h *= 1000003;
        h ^= merchant.hashCode();
        h *= 1000003;
        // List.hashCode combines element hashes in order; an empty list contributes 1.
        h ^= redemptions.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Offer{"
            + "__typename=" + typename + ", "
            + "uuid=" + uuid + ", "
            + "title=" + title + ", "
            + "pixelTracking=" + pixelTracking + ", "
            + "merchant=" + merchant + ", "
            + "redemptions=" + redemptions
            + "}";
      }
      return toStringCache;
    }

    /**
     * Reads an offer; its three child mappers are created once per OfferMapper and reused.
     */
    public static final class OfferMapper implements ResponseFieldMapper<Offer> {
      final PixelTracking.PixelTrackingMapper pixelTrackingFieldMapper = new PixelTracking.PixelTrackingMapper();

      final Merchant.MerchantMapper merchantFieldMapper = new Merchant.MerchantMapper();

      final Redemption.RedemptionMapper redemptionFieldMapper = new Redemption.RedemptionMapper();

      @Override
      public Offer map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String uuid = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        final PixelTracking pixelTracking = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PixelTracking>() {
          @Override
          public PixelTracking read(ResponseReader reader) {
            return pixelTrackingFieldMapper.map(reader);
          }
        });
        final Merchant merchant = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Merchant>() {
          @Override
          public Merchant read(ResponseReader reader) {
            return merchantFieldMapper.map(reader);
          }
        });
        // readList invokes this ListReader once per item; each item is then read as an object
        // through the shared redemption mapper.
        final List<Redemption> redemptions = reader.readList(FIELDS[5], new ResponseReader.ListReader<Redemption>() {
          @Override
          public Redemption read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Redemption>() {
              @Override
              public Redemption read(ResponseReader reader) {
                return redemptionFieldMapper.map(reader);
              }
            });
          }
        });
        // A missing merchant or redemption list is rejected here by the constructor's checks.
        return new Offer(__typename, uuid, title, pixelTracking, merchant, redemptions);
      }
    }
  }//Offer

  /**
   * Coordinate pair in which lat and lon are boxed and optional, so either may be null on its own.
   */
  public static class NearestLocation {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forDouble("lat", "lat", null, true, Collections.emptyList()),
        ResponseField.forDouble("lon", "lon", null, true, Collections.emptyList())
    };

    final String typename;

    final Double lat;

    final Double lon;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only the typename is required; either coordinate may be null.
     */
    public NearestLocation(String __typename, Double lat, Double lon) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lat = lat;
      this.lon = lon;
    }

    public Double lat() {
      return lat;
    }


    public Double lon() {
      return lon;
    }


    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // writeDouble receives the boxed value, so a null coordinate is passed through as null.
          writer.writeDouble(FIELDS[1], lat);
          writer.writeDouble(FIELDS[2], lon);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NearestLocation) {
        NearestLocation that = (NearestLocation) o;
        // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, unlike a
        // primitive == comparison.
        return this.typename.equals(that.typename)
            && ((this.lat == null) ? (that.lat == null) : this.lat.equals(that.lat))
            && ((this.lon == null) ? (that.lon == null) : this.lon.equals(that.lon));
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
        // Double.hashCode mixes the upper and lower 32 bits of the value's bit pattern; a null
        // coordinate contributes 0.
        h ^= (lat == null) ? 0 : lat.hashCode();
        h *= 1000003;
        h ^= (lon == null) ? 0 : lon.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "NearestLocation{"
            + "__typename=" + typename + ", "
            + "lat=" + lat + ", "
            + "lon=" + lon
            + "}";
      }
      return toStringCache;
    }

    /**
     * Has no child mappers; it reads the three scalars in FIELDS order.
     */
    public static final class NearestLocationMapper implements ResponseFieldMapper<NearestLocation> {
      @Override
      public NearestLocation map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readDouble yields a boxed Double, so a null in the response stays null instead of
        // becoming 0.0.
        final Double lat = reader.readDouble(FIELDS[1]);
        final Double lon = reader.readDouble(FIELDS[2]);
        return new NearestLocation(__typename, lat, lon);
      }
    }
  }//NearestLocation

  /**
   * Holds two optional strings under a required typename.
   */
  public static class PixelTracking {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("clickTrackingUrl", "clickTrackingUrl", null, true, Collections.emptyList()),
        ResponseField.forString("renderPixelUrl", "renderPixelUrl", null, true, Collections.emptyList())
    };

    final String typename;

    final String clickTrackingUrl;

    final String renderPixelUrl;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public PixelTracking(String __typename, String clickTrackingUrl,
        String renderPixelUrl) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clickTrackingUrl = clickTrackingUrl;
      this.renderPixelUrl = renderPixelUrl;
    }

    public String clickTrackingUrl() {
      return clickTrackingUrl;
    }


    public String renderPixelUrl() {
      return renderPixelUrl;
    }


    /**
     * Null strings are passed to the writer unchanged.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], clickTrackingUrl);
          writer.writeString(FIELDS[2], renderPixelUrl);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PixelTracking) {
        PixelTracking that = (PixelTracking) o;
        // Two trackers are equal when the typenames match and each optional string is either null
        // on both sides or equal.
        return this.typename.equals(that.typename)
            && ((this.clickTrackingUrl == null) ? (that.clickTrackingUrl == null) : this.clickTrackingUrl.equals(that.clickTrackingUrl))
            && ((this.renderPixelUrl == null) ? (that.renderPixelUrl == null) : this.renderPixelUrl.equals(that.renderPixelUrl));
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
        h ^= (clickTrackingUrl == null) ? 0 : clickTrackingUrl.hashCode();
        h *= 1000003;
        h ^= (renderPixelUrl == null) ? 0 : renderPixelUrl.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "PixelTracking{"
            + "__typename=" + typename + ", "
            + "clickTrackingUrl=" + clickTrackingUrl + ", "
            + "renderPixelUrl=" + renderPixelUrl
            + "}";
      }
      return toStringCache;
    }

    /**
     * Stateless mapper that reads the three strings in FIELDS order.
     */
    public static final class PixelTrackingMapper implements ResponseFieldMapper<PixelTracking> {
      @Override
      public PixelTracking map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String clickTrackingUrl = reader.readString(FIELDS[1]);
        final String renderPixelUrl = reader.readString(FIELDS[2]);
        return new PixelTracking(__typename, clickTrackingUrl, renderPixelUrl);
      }
    }
  }//PixelTracking

  /**
   * Merchant data plus a required fragment holder whose fields come from, and are written back
   * into, this same merchant object.
   */
  public static class Merchant {
    /**
     * Index 1 is the only optional entry here; index 2 is a required boolean.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("buttonNetwork", "buttonNetwork", null, true, Collections.emptyList()),
        ResponseField.forBoolean("removesOutclicks", "removesOutclicks", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    final String buttonNetwork;

    /**
     * Primitive, so it cannot hold null; the mapper unboxes the value it reads.
     */
    final boolean removesOutclicks;

    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * buttonNetwork may be null; typename and fragments are required.
     */
    public Merchant(String __typename, String buttonNetwork,
        boolean removesOutclicks, Fragments fragments) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.buttonNetwork = buttonNetwork;
      this.removesOutclicks = removesOutclicks;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String buttonNetwork() {
      return buttonNetwork;
    }


    public boolean removesOutclicks() {
      return removesOutclicks;
    }


    public Fragments fragments() {
      return fragments;
    }


    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], buttonNetwork);
          writer.writeBoolean(FIELDS[2], removesOutclicks);
          // The fragment holder's marshaller writes into this same writer after the three merchant
          // fields, so the fragment's fields land in the merchant object instead of in a nested
          // field.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Merchant) {
        Merchant that = (Merchant) o;
        return this.typename.equals(that.typename)
            && ((this.buttonNetwork == null) ? (that.buttonNetwork == null) : this.buttonNetwork.equals(that.buttonNetwork))
            && this.removesOutclicks == that.removesOutclicks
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
        h ^= (buttonNetwork == null) ? 0 : buttonNetwork.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always affects the
        // hash.
        h ^= Boolean.valueOf(removesOutclicks).hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Merchant{"
            + "__typename=" + typename + ", "
            + "buttonNetwork=" + buttonNetwork + ", "
            + "removesOutclicks=" + removesOutclicks + ", "
            + "fragments=" + fragments
            + "}";
      }
      return toStringCache;
    }

    /**
     * Reads a merchant; the fragment mapper is created once per instance and reused.
     */
    public static final class MerchantMapper implements ResponseFieldMapper<Merchant> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Merchant map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String buttonNetwork = reader.readString(FIELDS[1]);
        // The value is unboxed on assignment, so a null read here would throw
        // NullPointerException.
        final boolean removesOutclicks = reader.readBoolean(FIELDS[2]);
        // The fragment holder is mapped from the same reader as the merchant's own fields, not
        // from a nested object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Merchant(__typename, buttonNetwork, removesOutclicks, fragments);
      }
    }

    /**
     * Wraps the merchant-preview fragment read from a merchant object; the wrapped fragment is
     * required.
     */
    public static class Fragments {
      final MerchantPreviewFragment merchantPreviewFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public Fragments(MerchantPreviewFragment merchantPreviewFragment) {
        this.merchantPreviewFragment = Utils.checkNotNull(merchantPreviewFragment, "merchantPreviewFragment == null");
      }

      public MerchantPreviewFragment merchantPreviewFragment() {
        return merchantPreviewFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment takes the fragment's marshaller, which writes to the enclosing
            // merchant object.
            writer.writeFragment(merchantPreviewFragment.marshaller());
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
          return this.merchantPreviewFragment.equals(that.merchantPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          // With one input the result is 1000003 XOR the fragment's hash; for example, a fragment
          // hash of 0 gives 1000003.
          int h = 1;
          h *= 1000003;
          h ^= merchantPreviewFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
              + "merchantPreviewFragment=" + merchantPreviewFragment
              + "}";
        }
        return toStringCache;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor keyed on __typename with no type conditions; it is a table
         * separate from Merchant.FIELDS.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final MerchantPreviewFragment.MerchantPreviewFragmentMapper merchantPreviewFragmentFieldMapper = new MerchantPreviewFragment.MerchantPreviewFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment passes a reader over the current merchant object to the callback; a null
          // result would be rejected by the Fragments constructor.
          final MerchantPreviewFragment merchantPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<MerchantPreviewFragment>() {
            @Override
            public MerchantPreviewFragment read(ResponseReader reader) {
              return merchantPreviewFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(merchantPreviewFragment);
        }
      }
    }
  }//Merchant

  /**
   * List element of an offer, holding its typename and a fragment holder that wraps the top-level
   * app.homepage.Redemption type, which this nested class shadows by simple name.
   */
  public static class Redemption {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    private final RedemptionFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required.
     */
    public Redemption(String __typename, RedemptionFragments fragments) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public RedemptionFragments fragments() {
      return fragments;
    }


    /**
     * The marshaller and mapper use index 0 of FIELDS for the typename.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // As in Merchant, the fragment is written into this same writer after the typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Redemption) {
        Redemption that = (Redemption) o;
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Redemption{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return toStringCache;
    }

    /**
     * Reads one redemption entry; its fragment mapper is created once and reused for every list
     * item.
     */
    public static final class RedemptionMapper implements ResponseFieldMapper<Redemption> {
      final RedemptionFragments.RedemptionFragmentsMapper fragmentsFieldMapper = new RedemptionFragments.RedemptionFragmentsMapper();

      @Override
      public Redemption map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The fragment holder reads from the same reader as the typename, not from a nested
        // object.
        final RedemptionFragments fragments = fragmentsFieldMapper.map(reader);
        return new Redemption(__typename, fragments);
      }
    }

    /**
     * Holds the required top-level redemption fragment; the fully qualified name is needed because
     * the simple name Redemption resolves to the enclosing nested class here.
     */
    public static class RedemptionFragments {
      final app.homepage.Redemption redemptionFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public RedemptionFragments(app.homepage.Redemption redemptionFragment) {
        this.redemptionFragment = Utils.checkNotNull(redemptionFragment, "redemptionFragment == null");
      }

      public app.homepage.Redemption redemptionFragment() {
        return redemptionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The top-level fragment's marshaller writes to the redemption entry's own object.
            writer.writeFragment(redemptionFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof RedemptionFragments) {
          RedemptionFragments that = (RedemptionFragments) o;
          return this.redemptionFragment.equals(that.redemptionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one input the result is 1000003 XOR the fragment's hash, as in Merchant.Fragments.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= redemptionFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
              + "redemptionFragment=" + redemptionFragment
              + "}";
        }
        return toStringCache;
      }

      /**
       * Maps the fragment holder from a redemption entry's reader.
       */
      public static final class RedemptionFragmentsMapper implements ResponseFieldMapper<RedemptionFragments> {

        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Mapper for the top-level Redemption type, created once and reused for every read.
         */
        final app.homepage.Redemption.RedemptionMapper redemptionFragmentFieldMapper = new app.homepage.Redemption.RedemptionMapper();

        @Override
        public RedemptionFragments map(ResponseReader reader) {
          // readFragment reads from the current redemption object; a null result would be rejected
          // by the RedemptionFragments constructor.
          final app.homepage.Redemption redemptionFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<app.homepage.Redemption>() {
            @Override
            public app.homepage.Redemption read(ResponseReader reader) {
              return redemptionFragmentFieldMapper.map(reader);
            }
          });
          return new RedemptionFragments(redemptionFragment);
        }
      }
    }
  }
}
