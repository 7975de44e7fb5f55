package api.types;

import b3.f_2;
import b3.g_2;
import java.io.IOException;
import java.util.List;
import z2.j_2;
import z2.k_2;

/**
 * Filter input with fourteen optional fields. The writer, equals and hashCode each list every
 * field, so a new field must be added to all three, the constructor and the builder.
 */
public final class OfferFilter implements k_2 {
  private final j_2<List<String>> advertiserDomains;

  private final j_2<List<String>> advertiserUuids;

  private final j_2<BeaconFilterInput> advertisers;

  private final j_2<ProductCategoriesInput> categories;

  private final j_2<Channel> channel;

  private final j_2<List<DiscountType>> discountTypes;

  private final j_2<List<String>> excludeUuids;

  private final j_2<Boolean> inStoreSolution;

  private final j_2<AdPlatform> platform;

  private final j_2<List<String>> prependUuids;

  private final j_2<Boolean> rmnUsExclusive;

  private final j_2<List<SavingsType>> savingsTypes;

  private final j_2<Boolean> topRatedOnly;

  private final j_2<Boolean> validOnly;

  private transient volatile int cachedHash;

  private transient volatile boolean hashComputed;

  OfferFilter(j_2<List<String>> advertiserDomains, j_2<List<String>> advertiserUuids,
      j_2<BeaconFilterInput> advertisers, j_2<ProductCategoriesInput> categories,
      j_2<Channel> channel, j_2<List<DiscountType>> discountTypes,
      j_2<List<String>> excludeUuids, j_2<Boolean> inStoreSolution, j_2<AdPlatform> platform,
      j_2<List<String>> prependUuids, j_2<Boolean> rmnUsExclusive,
      j_2<List<SavingsType>> savingsTypes, j_2<Boolean> topRatedOnly,
      j_2<Boolean> validOnly) {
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
  public f_2 a() {
    return new f_2() {
      @Override
      public void a(g_2 writer) throws IOException {
        // Every field follows the same rule: write only when b is set. A null value is passed to
        // the writer as null instead of dropping the key.
        if (advertiserDomains.b) {
          writer.e("advertiserDomains", advertiserDomains.a != null ? new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) throws IOException {
              // Domains go out as plain strings. The UUID lists below tag each item with
              // CustomType.UUID instead.
              for (String $item : advertiserDomains.a) {
                listItemWriter.a($item);
              }
            }
          } : null);
        }
        if (advertiserUuids.b) {
          writer.e("advertiserUuids", advertiserUuids.a != null ? new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) throws IOException {
              for (String $item : advertiserUuids.a) {
                // Items are handed over unchanged, so a null item reaches the list writer as is.
                listItemWriter.b(CustomType.UUID, $item);
              }
            }
          } : null);
        }
        if (advertisers.b) {
          writer.a("advertisers", advertisers.a != null ? advertisers.a.a() : null);
        }
        if (categories.b) {
          writer.a("categories", categories.a != null ? categories.a.a() : null);
        }
        // Enums are sent as strings. Channel and savings types use getLabel, while platform and
        // discount types use getValue.
        if (channel.b) {
          writer.writeString("channel", channel.a != null ? channel.a.getLabel() : null);
        }
        if (discountTypes.b) {
          writer.e("discountTypes", discountTypes.a != null ? new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) throws IOException {
              for (DiscountType $item : discountTypes.a) {
                // A null element becomes a null entry, which keeps the list length and positions
                // intact.
                listItemWriter.a($item != null ? $item.getValue() : null);
              }
            }
          } : null);
        }
        if (excludeUuids.b) {
          writer.e("excludeUuids", excludeUuids.a != null ? new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) throws IOException {
              for (String $item : excludeUuids.a) {
                listItemWriter.b(CustomType.UUID, $item);
              }
            }
          } : null);
        }
        if (inStoreSolution.b) {
          writer.b("inStoreSolution", inStoreSolution.a);
        }
        if (platform.b) {
          writer.writeString("platform", platform.a != null ? platform.a.getValue() : null);
        }
        if (prependUuids.b) {
          writer.e("prependUuids", prependUuids.a != null ? new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) throws IOException {
              for (String $item : prependUuids.a) {
                listItemWriter.b(CustomType.UUID, $item);
              }
            }
          } : null);
        }
        if (rmnUsExclusive.b) {
          writer.b("rmnUsExclusive", rmnUsExclusive.a);
        }
        if (savingsTypes.b) {
          writer.e("savingsTypes", savingsTypes.a != null ? new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) throws IOException {
              for (SavingsType $item : savingsTypes.a) {
                listItemWriter.a($item != null ? $item.getLabel() : null);
              }
            }
          } : null);
        }
        if (topRatedOnly.b) {
          writer.b("topRatedOnly", topRatedOnly.a);
        }
        if (validOnly.b) {
          writer.b("validOnly", validOnly.a);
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
      // Every field takes part, in the same order as hashCode. Equality of each field is left to
      // the wrappers' own equals.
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
    // Fields are final, so the first result stays valid. cachedHash is written before the volatile
    // flag so a reader that sees the flag also sees the value.
    if (!hashComputed) {
      int h = 1;
      // Each step multiplies by 1000003 and XORs in the next field, with int overflow wrapping.
      // Field order matters: swapping two fields changes the hash.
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
      cachedHash = h;
      hashComputed = true;
    }
    return cachedHash;
  }

  public static final class OfferFilterBuilder {
    private j_2<List<String>> advertiserDomains = j_2.a();

    private j_2<List<String>> advertiserUuids = j_2.a();

    private j_2<BeaconFilterInput> advertisers = j_2.a();

    private j_2<ProductCategoriesInput> categories = j_2.a();

    private j_2<Channel> channel = j_2.a();

    private j_2<List<DiscountType>> discountTypes = j_2.a();

    private j_2<List<String>> excludeUuids = j_2.a();

    private j_2<Boolean> inStoreSolution = j_2.a();

    private j_2<AdPlatform> platform = j_2.a();

    private j_2<List<String>> prependUuids = j_2.a();

    private j_2<Boolean> rmnUsExclusive = j_2.a();

    private j_2<List<SavingsType>> savingsTypes = j_2.a();

    private j_2<Boolean> topRatedOnly = j_2.a();

    private j_2<Boolean> validOnly = j_2.a();

    OfferFilterBuilder() {
    }

    /**
     * Only channel, inStoreSolution and platform have setters. Every other field keeps its j_2.a()
     * starting value.
     */
    public OfferFilterBuilder channel(Channel channel) {
      this.channel = j_2.b(channel);
      return this;
    }

    public OfferFilterBuilder inStoreSolution(Boolean inStoreSolution) {
      this.inStoreSolution = j_2.b(inStoreSolution);
      return this;
    }

    public OfferFilterBuilder platform(AdPlatform platform) {
      this.platform = j_2.b(platform);
      return this;
    }

    /**
     * Later setter calls replace the builder's wrappers, not the ones already handed out, so
     * filters built earlier are unaffected.
     */
    public OfferFilter build() {
      return new OfferFilter(advertiserDomains, advertiserUuids, advertisers, categories, channel, discountTypes, excludeUuids, inStoreSolution, platform, prependUuids, rmnUsExclusive, savingsTypes, topRatedOnly, validOnly);
    }
  }
}
