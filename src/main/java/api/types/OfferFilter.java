/*
 * Carries the optional filters of an offer query as an Apollo GraphQL input object. Callers get
 * one through builder(), set channel, inStoreSolution or platform, and call build(); every other
 * field stays an absent Input. At send time the marshaller walks the fourteen fields in
 * declaration order and writes only those marked defined, so absent fields are omitted while
 * fields set to null go out as explicit nulls. equals and hashCode cover all fourteen Inputs, and
 * the hash is computed once and cached.
 */
package api.types;


import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import java.io.IOException;
import java.util.List;

public final class OfferFilter implements InputType {
  /**
   * Each field is an Apollo Input, which separates "not set" (defined false) from "set, possibly
   * to null"; the marshaller branches on that flag.
   */
  private final Input<List<String>> advertiserDomains;

  private final Input<List<String>> advertiserUuids;

  private final Input<BeaconFilterInput> advertisers;

  private final Input<ProductCategoriesInput> categories;

  private final Input<Channel> channel;

  private final Input<List<DiscountType>> discountTypes;

  private final Input<List<String>> excludeUuids;

  private final Input<Boolean> inStoreSolution;

  private final Input<AdPlatform> platform;

  private final Input<List<String>> prependUuids;

  private final Input<Boolean> rmnUsExclusive;

  private final Input<List<SavingsType>> savingsTypes;

  private final Input<Boolean> topRatedOnly;

  private final Input<Boolean> validOnly;

  /**
   * Cached result of hashCode, valid only after hashComputed becomes true; volatile so other
   * threads see the stored value.
   */
  private transient volatile int cachedHash;

  /**
   * Set only after cachedHash is written, so a reader seeing true also sees the finished hash.
   */
  private transient volatile boolean hashComputed;

  /**
   * Package-private, so outside code goes through the builder, which passes absent Inputs for
   * every field it has no setter for.
   */
  OfferFilter(Input<List<String>> advertiserDomains, Input<List<String>> advertiserUuids,
      Input<BeaconFilterInput> advertisers, Input<ProductCategoriesInput> categories,
      Input<Channel> channel, Input<List<DiscountType>> discountTypes,
      Input<List<String>> excludeUuids, Input<Boolean> inStoreSolution, Input<AdPlatform> platform,
      Input<List<String>> prependUuids, Input<Boolean> rmnUsExclusive,
      Input<List<SavingsType>> savingsTypes, Input<Boolean> topRatedOnly,
      Input<Boolean> validOnly) {
    this.advertiserDomains = advertiserDomains;
    this.advertiserUuids = advertiserUuids;
    this.advertisers = advertisers;
    this.categories = categories;
    this.channel = channel;
    this.discountTypes = discountTypes;
    this.excludeUuids = excludeUuids;
    this.inStoreSolution = inStoreSolution;
    this.platform = platform;
    this.prependUuids = prependUuids;
    this.rmnUsExclusive = rmnUsExclusive;
    this.savingsTypes = savingsTypes;
    this.topRatedOnly = topRatedOnly;
    this.validOnly = validOnly;
  }

  public static OfferFilterBuilder builder() {
    return new OfferFilterBuilder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Skipping undefined fields keeps them out of the request entirely; a defined field whose
        // value is null writes an explicit null list instead.
        if (advertiserDomains.defined) {
          writer.writeList("advertiserDomains", advertiserDomains.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Domains go out as plain strings. The UUID lists below tag each item with
              // CustomScalarType.UUID instead.
              for (String $item : advertiserDomains.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        // UUID lists are written item by item through writeCustom with CustomScalarType.UUID, so
        // each string is encoded as that custom scalar rather than as a plain string.
        if (advertiserUuids.defined) {
          writer.writeList("advertiserUuids", advertiserUuids.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : advertiserUuids.value) {
                listItemWriter.writeCustom(CustomScalarType.UUID, $item);
              }
            }
          } : null);
        }
        // Nested input objects delegate to their own marshaller; a defined but null value is
        // written as a null object.
        if (advertisers.defined) {
          writer.writeObject("advertisers", advertisers.value != null ? advertisers.value.marshaller() : null);
        }
        if (categories.defined) {
          writer.writeObject("categories", categories.value != null ? categories.value.marshaller() : null);
        }
        // The enum goes out as its label, so Channel.ONLINE becomes "ONLINE".
        if (channel.defined) {
          writer.writeString("channel", channel.value != null ? channel.value.getLabel() : null);
        }
        // Null list items become null entries rather than being dropped; non-null items are
        // written through DiscountType.getValue().
        if (discountTypes.defined) {
          writer.writeList("discountTypes", discountTypes.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (DiscountType $item : discountTypes.value) {
                listItemWriter.writeString($item != null ? $item.getValue() : null);
              }
            }
          } : null);
        }
        if (excludeUuids.defined) {
          writer.writeList("excludeUuids", excludeUuids.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : excludeUuids.value) {
                listItemWriter.writeCustom(CustomScalarType.UUID, $item);
              }
            }
          } : null);
        }
        // Boolean fields pass the value straight through, so a defined null becomes an explicit
        // null.
        if (inStoreSolution.defined) {
          writer.writeBoolean("inStoreSolution", inStoreSolution.value);
        }
        // AdPlatform is written through getValue(), whereas Channel and SavingsType are written
        // through getLabel().
        if (platform.defined) {
          writer.writeString("platform", platform.value != null ? platform.value.getValue() : null);
        }
        if (prependUuids.defined) {
          writer.writeList("prependUuids", prependUuids.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : prependUuids.value) {
                listItemWriter.writeCustom(CustomScalarType.UUID, $item);
              }
            }
          } : null);
        }
        if (rmnUsExclusive.defined) {
          writer.writeBoolean("rmnUsExclusive", rmnUsExclusive.value);
        }
        // SavingsType items are written as their labels, so [COUPON, SALE] becomes ["COUPON",
        // "SALE"].
        if (savingsTypes.defined) {
          writer.writeList("savingsTypes", savingsTypes.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (SavingsType $item : savingsTypes.value) {
                listItemWriter.writeString($item != null ? $item.getLabel() : null);
              }
            }
          } : null);
        }
        if (topRatedOnly.defined) {
          writer.writeBoolean("topRatedOnly", topRatedOnly.value);
        }
        // validOnly is the last key written, because the write order follows the field declaration
        // order.
        if (validOnly.defined) {
          writer.writeBoolean("validOnly", validOnly.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OfferFilter) {
      OfferFilter that = (OfferFilter) o;
      // Equality delegates to Input.equals field by field, so two filters match only if all
      // fourteen Inputs match; the && chain stops at the first difference.
      return this.advertiserDomains.equals(that.advertiserDomains)
          && this.advertiserUuids.equals(that.advertiserUuids)
          && this.advertisers.equals(that.advertisers)
          && this.categories.equals(that.categories)
          && this.channel.equals(that.channel)
          && this.discountTypes.equals(that.discountTypes)
          && this.excludeUuids.equals(that.excludeUuids)
          && this.inStoreSolution.equals(that.inStoreSolution)
          && this.platform.equals(that.platform)
          && this.prependUuids.equals(that.prependUuids)
          && this.rmnUsExclusive.equals(that.rmnUsExclusive)
          && this.savingsTypes.equals(that.savingsTypes)
          && this.topRatedOnly.equals(that.topRatedOnly)
          && this.validOnly.equals(that.validOnly);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fourteen Input hashes in declaration order: h starts at 1, then for each field h =
    // h * 1000003 XOR fieldHash, with int overflow wrapping silently. Reordering the steps changes
    // the value, while equality stays consistent as long as every field that equals checks is also
    // hashed.
    if (!hashComputed) {
      int h = 1;
      h *= 1000003;
      h ^= advertiserDomains.hashCode();
      h *= 1000003;
      h ^= advertiserUuids.hashCode();
      h *= 1000003;
      h ^= advertisers.hashCode();
      h *= 1000003;
      h ^= categories.hashCode();
      h *= 1000003;
      h ^= channel.hashCode();
      h *= 1000003;
      h ^= discountTypes.hashCode();
      h *= 1000003;
      h ^= excludeUuids.hashCode();
      h *= 1000003;
      h ^= inStoreSolution.hashCode();
      h *= 1000003;
      h ^= platform.hashCode();
      h *= 1000003;
      h ^= prependUuids.hashCode();
      h *= 1000003;
      h ^= rmnUsExclusive.hashCode();
      h *= 1000003;
      h ^= savingsTypes.hashCode();
      h *= 1000003;
      h ^= topRatedOnly.hashCode();
      h *= 1000003;
      h ^= validOnly.hashCode();
      // cachedHash is written before hashComputed; with the order swapped another thread could see
      // the flag as true and return the default 0. Two threads may both compute, which only
      // repeats the same work over the same final fields.
      cachedHash = h;
      hashComputed = true;
    }
    return cachedHash;
  }

  /**
   * Collects field values for OfferFilter; each build() call makes a new filter from the builder's
   * current Inputs, so one builder can produce several filters.
   */
  public static final class OfferFilterBuilder {
    /**
     * Absent by default, so an unset field is left out of the marshalled request.
     */
    private Input<List<String>> advertiserDomains = Input.absent();

    private Input<List<String>> advertiserUuids = Input.absent();

    private Input<BeaconFilterInput> advertisers = Input.absent();

    private Input<ProductCategoriesInput> categories = Input.absent();

    private Input<Channel> channel = Input.absent();

    private Input<List<DiscountType>> discountTypes = Input.absent();

    private Input<List<String>> excludeUuids = Input.absent();

    private Input<Boolean> inStoreSolution = Input.absent();

    private Input<AdPlatform> platform = Input.absent();

    private Input<List<String>> prependUuids = Input.absent();

    private Input<Boolean> rmnUsExclusive = Input.absent();

    private Input<List<SavingsType>> savingsTypes = Input.absent();

    private Input<Boolean> topRatedOnly = Input.absent();

    private Input<Boolean> validOnly = Input.absent();

    OfferFilterBuilder() {
    }

    /**
     * Only channel, inStoreSolution and platform have setters. Every other field keeps its Input.a()
     * starting value.
     */
    public OfferFilterBuilder channel(Channel channel) {
      // fromNullable marks the field defined even for null, so channel(null) sends an explicit
      // null rather than omitting the key.
      this.channel = Input.fromNullable(channel);
      return this;
    }

    public OfferFilterBuilder inStoreSolution(Boolean inStoreSolution) {
      // Same rule as channel: passing null still defines the field and writes a null boolean.
      this.inStoreSolution = Input.fromNullable(inStoreSolution);
      return this;
    }

    public OfferFilterBuilder platform(AdPlatform platform) {
      this.platform = Input.fromNullable(platform);
      return this;
    }

    public OfferFilter build() {
      // Argument order must match the constructor's parameter order; several parameters share a
      // type, so a swap would compile but put values in the wrong fields.
      return new OfferFilter(advertiserDomains, advertiserUuids, advertisers, categories, channel, discountTypes, excludeUuids, inStoreSolution, platform, prependUuids, rmnUsExclusive, savingsTypes, topRatedOnly, validOnly);
    }
  }
}
