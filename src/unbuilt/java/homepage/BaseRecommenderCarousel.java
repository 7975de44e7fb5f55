package homepage;

import api.types.CustomScalarType;
import api.types.OfferChannel;
import java.util.Arrays;
import java.util.Collections;

/**
 * Common view over the redemption variants nested below. Every variant supplies these five values
 * plus a marshaller. getOutclickUrl and getExpirationDate may return null in all of them.
 */
public interface BaseRecommenderCarousel {

  String getTypename();

  String getWebDisplayLink();

  String getOutclickUrl();

  OfferChannel getChannel();

  org.joda.time.b_2 getExpirationDate();

  b3.n_2 marshaller();

  /**
   * The only variant that carries a code, which it reads and writes as FIELDS[6]. code() is not on
   * the interface, so callers must hold this type to reach it.
   */
  class AsCodeRedemption implements BaseRecommenderCarousel {

    /**
     * The marshaller and Mapper read this array by position, so reordering entries changes which
     * value goes with which name. The fourth argument is true exactly for outclickUrl,
     * expirationDate and code, the fields the constructor stores without the wrapping call.
     */
    static final z2.q_2[] FIELDS = {z2.q_2.h("__typename", "__typename", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("channel", "channel", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("outclickUrl", "outclickUrl", null, true, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("title", "title", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.b("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("code", "code", null, true, Collections.<z2.q_2.c_2>emptyList())};

    final String __typename;

    final OfferChannel channel;

    final String mWebDisplayLink;

    final String outclickUrl;

    final String title;

    final org.joda.time.b_2 expirationDate;

    final String code;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsCodeRedemption(String __typename, OfferChannel channel, String mWebDisplayLink,
        String outclickUrl, String title, org.joda.time.b_2 expirationDate, String code) {
      // __typename, channel, mWebDisplayLink and title must be non-null, because equals, hashCode
      // and the marshaller dereference them with no guard. outclickUrl, expirationDate and code
      // are stored as given and may be null.
      this.__typename = b3.r_2.b(__typename, "__typename == null");
      this.channel = b3.r_2.b(channel, "channel == null");
      this.mWebDisplayLink = b3.r_2.b(mWebDisplayLink, "mWebDisplayLink == null");
      this.outclickUrl = outclickUrl;
      this.title = b3.r_2.b(title, "title == null");
      this.expirationDate = expirationDate;
      this.code = code;
    }

    @Override public String getTypename() {
      return this.__typename;
    }

    public String code() {
      return this.code;
    }

    @Override
    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          // Writes follow FIELDS order, and the Mapper reads the same indices. A field added on
          // one side must be added on the other at the same index.
          writer.b(FIELDS[0], __typename);
          // channel is dereferenced here, so marshalling needs a non-null channel.
          writer.b(FIELDS[1], channel.rawValue());
          writer.b(FIELDS[2], mWebDisplayLink);
          writer.b(FIELDS[3], outclickUrl);
          writer.b(FIELDS[4], title);
          // FIELDS[5] must be a z2.q_2.d_2, or this cast throws ClassCastException. The same holds
          // for the matching cast in the Mapper.
          writer.c((z2.q_2.d_2) FIELDS[5], expirationDate);
          writer.b(FIELDS[6], code);
        }
      };
    }

    @Override public String getOutclickUrl() {
      return this.outclickUrl;
    }

    @Override public String getWebDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override public OfferChannel getChannel() {
      return this.channel;
    }

    @Override public org.joda.time.b_2 getExpirationDate() {
      return this.expirationDate;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another AsCodeRedemption can be equal, so variants never match each other even with
      // identical field values. __typename also takes part, so two instances of this class with
      // different type names differ.
      if (o instanceof AsCodeRedemption) {
        AsCodeRedemption that = (AsCodeRedemption) o;
        return this.__typename.equals(that.__typename)
         && this.channel.equals(that.channel)
         && this.mWebDisplayLink.equals(that.mWebDisplayLink)
         && ((this.outclickUrl == null) ? (that.outclickUrl == null) : this.outclickUrl.equals(that.outclickUrl))
         && this.title.equals(that.title)
         && ((this.expirationDate == null) ? (that.expirationDate == null) : this.expirationDate.equals(that.expirationDate))
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // All fields are final, so the hash is computed once. First step: h = 1 becomes 1000003, and
      // with a __typename hash of 65 it then becomes 1000003 ^ 65 = 999938. Each later field
      // repeats multiply-then-XOR. Products wrap around in int arithmetic without error, and a
      // null optional field adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.channel.hashCode();
        h *= 1000003;
        h ^= this.mWebDisplayLink.hashCode();
        h *= 1000003;
        h ^= (this.outclickUrl == null) ? 0 : this.outclickUrl.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (this.expirationDate == null) ? 0 : this.expirationDate.hashCode();
        h *= 1000003;
        h ^= (this.code == null) ? 0 : this.code.hashCode();
        // The hash is stored before the flag. Both are volatile, so a thread that sees the flag
        // set also sees the stored hash. Swapping these two writes could let another thread return
        // the default 0. Two threads may compute at once, but they write the same value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built once and cached. The fields are final, so the cached text cannot go stale, and a
      // race only builds the same string twice.
      if ($toString == null) {
        $toString = "AsCodeRedemption{"
          + "__typename=" + __typename + ", "
          + "channel=" + channel + ", "
          + "mWebDisplayLink=" + mWebDisplayLink + ", "
          + "outclickUrl=" + outclickUrl + ", "
          + "title=" + title + ", "
          + "expirationDate=" + expirationDate + ", "
          + "code=" + code
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<AsCodeRedemption> {
      @Override
      public AsCodeRedemption a(b3.o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        final String channelValue = reader.e(FIELDS[1]);
        // A missing channel string becomes null. That null is passed on to the constructor as is,
        // where channel goes through the same wrapping call as the other required fields.
        final OfferChannel channel = channelValue != null ? OfferChannel.safeValueOf(channelValue) : null;
        final String mWebDisplayLink = reader.e(FIELDS[2]);
        final String outclickUrl = reader.e(FIELDS[3]);
        final String title = reader.e(FIELDS[4]);
        // Uses the same FIELDS[5] entry that the marshaller writes with. The cast result may be
        // null, and the constructor accepts that.
        final org.joda.time.b_2 expirationDate = (org.joda.time.b_2) reader.h((z2.q_2.d_2) FIELDS[5]);
        final String code = reader.e(FIELDS[6]);
        return new AsCodeRedemption(__typename, channel, mWebDisplayLink, outclickUrl, title, expirationDate, code);
      }
    }
  }

  /**
   * Same rules as AsCodeRedemption, minus the code field. FIELDS has six entries here, so index 6
   * does not exist.
   */
  class AsRebateRedemption implements BaseRecommenderCarousel {
    static final z2.q_2[] FIELDS = {z2.q_2.h("__typename", "__typename", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("channel", "channel", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("outclickUrl", "outclickUrl", null, true, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("title", "title", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.b("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<z2.q_2.c_2>emptyList())};

    final String __typename;

    final OfferChannel channel;

    final String mWebDisplayLink;

    final String outclickUrl;

    final String title;

    final org.joda.time.b_2 expirationDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsRebateRedemption(String __typename, OfferChannel channel, String mWebDisplayLink,
        String outclickUrl, String title, org.joda.time.b_2 expirationDate) {
      this.__typename = b3.r_2.b(__typename, "__typename == null");
      this.channel = b3.r_2.b(channel, "channel == null");
      this.mWebDisplayLink = b3.r_2.b(mWebDisplayLink, "mWebDisplayLink == null");
      this.outclickUrl = outclickUrl;
      this.title = b3.r_2.b(title, "title == null");
      this.expirationDate = expirationDate;
    }

    @Override public String getTypename() {
      return this.__typename;
    }

    @Override
    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], __typename);
          writer.b(FIELDS[1], channel.rawValue());
          writer.b(FIELDS[2], mWebDisplayLink);
          writer.b(FIELDS[3], outclickUrl);
          writer.b(FIELDS[4], title);
          writer.c((z2.q_2.d_2) FIELDS[5], expirationDate);
        }
      };
    }

    @Override public String getOutclickUrl() {
      return this.outclickUrl;
    }

    @Override public String getWebDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override public OfferChannel getChannel() {
      return this.channel;
    }

    @Override public org.joda.time.b_2 getExpirationDate() {
      return this.expirationDate;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal only to another AsRebateRedemption, even though AsSaleRedemption,
      // AsPrintableRedemption and AsRedemptionDetail hold the same fields.
      if (o instanceof AsRebateRedemption) {
        AsRebateRedemption that = (AsRebateRedemption) o;
        return this.__typename.equals(that.__typename)
         && this.channel.equals(that.channel)
         && this.mWebDisplayLink.equals(that.mWebDisplayLink)
         && ((this.outclickUrl == null) ? (that.outclickUrl == null) : this.outclickUrl.equals(that.outclickUrl))
         && this.title.equals(that.title)
         && ((this.expirationDate == null) ? (that.expirationDate == null) : this.expirationDate.equals(that.expirationDate));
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
        h ^= this.channel.hashCode();
        h *= 1000003;
        h ^= this.mWebDisplayLink.hashCode();
        h *= 1000003;
        h ^= (this.outclickUrl == null) ? 0 : this.outclickUrl.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (this.expirationDate == null) ? 0 : this.expirationDate.hashCode();
        // Hash is stored before the flag, for the same visibility reason as in AsCodeRedemption.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsRebateRedemption{"
          + "__typename=" + __typename + ", "
          + "channel=" + channel + ", "
          + "mWebDisplayLink=" + mWebDisplayLink + ", "
          + "outclickUrl=" + outclickUrl + ", "
          + "title=" + title + ", "
          + "expirationDate=" + expirationDate
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<AsRebateRedemption> {
      @Override
      public AsRebateRedemption a(b3.o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        final String channelValue = reader.e(FIELDS[1]);
        final OfferChannel channel = channelValue != null ? OfferChannel.safeValueOf(channelValue) : null;
        final String mWebDisplayLink = reader.e(FIELDS[2]);
        final String outclickUrl = reader.e(FIELDS[3]);
        final String title = reader.e(FIELDS[4]);
        final org.joda.time.b_2 expirationDate = (org.joda.time.b_2) reader.h((z2.q_2.d_2) FIELDS[5]);
        return new AsRebateRedemption(__typename, channel, mWebDisplayLink, outclickUrl, title, expirationDate);
      }
    }
  }

  /**
   * Same fields and rules as AsRebateRedemption. RedemptionMapper reaches it through FIELDS[2].
   */
  class AsSaleRedemption implements BaseRecommenderCarousel {

    static final z2.q_2[] FIELDS = {z2.q_2.h("__typename", "__typename", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("channel", "channel", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("outclickUrl", "outclickUrl", null, true, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("title", "title", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.b("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<z2.q_2.c_2>emptyList())};

    final String __typename;

    final OfferChannel channel;

    final String mWebDisplayLink;

    final String outclickUrl;

    final String title;

    final org.joda.time.b_2 expirationDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsSaleRedemption(String __typename, OfferChannel channel, String mWebDisplayLink,
        String outclickUrl, String title, org.joda.time.b_2 expirationDate) {
      this.__typename = b3.r_2.b(__typename, "__typename == null");
      this.channel = b3.r_2.b(channel, "channel == null");
      this.mWebDisplayLink = b3.r_2.b(mWebDisplayLink, "mWebDisplayLink == null");
      this.outclickUrl = outclickUrl;
      this.title = b3.r_2.b(title, "title == null");
      this.expirationDate = expirationDate;
    }

    @Override public String getTypename() {
      return this.__typename;
    }

    @Override
    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], __typename);
          writer.b(FIELDS[1], channel.rawValue());
          writer.b(FIELDS[2], mWebDisplayLink);
          writer.b(FIELDS[3], outclickUrl);
          writer.b(FIELDS[4], title);
          writer.c((z2.q_2.d_2) FIELDS[5], expirationDate);
        }
      };
    }

    @Override public String getOutclickUrl() {
      return this.outclickUrl;
    }

    @Override public String getWebDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override public OfferChannel getChannel() {
      return this.channel;
    }

    @Override public org.joda.time.b_2 getExpirationDate() {
      return this.expirationDate;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal only to another AsSaleRedemption, whatever the field values of other variants.
      if (o instanceof AsSaleRedemption) {
        AsSaleRedemption that = (AsSaleRedemption) o;
        return this.__typename.equals(that.__typename)
         && this.channel.equals(that.channel)
         && this.mWebDisplayLink.equals(that.mWebDisplayLink)
         && ((this.outclickUrl == null) ? (that.outclickUrl == null) : this.outclickUrl.equals(that.outclickUrl))
         && this.title.equals(that.title)
         && ((this.expirationDate == null) ? (that.expirationDate == null) : this.expirationDate.equals(that.expirationDate));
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
        h ^= this.channel.hashCode();
        h *= 1000003;
        h ^= this.mWebDisplayLink.hashCode();
        h *= 1000003;
        h ^= (this.outclickUrl == null) ? 0 : this.outclickUrl.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (this.expirationDate == null) ? 0 : this.expirationDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSaleRedemption{"
          + "__typename=" + __typename + ", "
          + "channel=" + channel + ", "
          + "mWebDisplayLink=" + mWebDisplayLink + ", "
          + "outclickUrl=" + outclickUrl + ", "
          + "title=" + title + ", "
          + "expirationDate=" + expirationDate
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<AsSaleRedemption> {
      @Override
      public AsSaleRedemption a(b3.o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        final String channelValue = reader.e(FIELDS[1]);
        final OfferChannel channel = channelValue != null ? OfferChannel.safeValueOf(channelValue) : null;
        final String mWebDisplayLink = reader.e(FIELDS[2]);
        final String outclickUrl = reader.e(FIELDS[3]);
        final String title = reader.e(FIELDS[4]);
        final org.joda.time.b_2 expirationDate = (org.joda.time.b_2) reader.h((z2.q_2.d_2) FIELDS[5]);
        return new AsSaleRedemption(__typename, channel, mWebDisplayLink, outclickUrl, title, expirationDate);
      }
    }
  }

  /**
   * Same fields and rules as AsRebateRedemption. RedemptionMapper reaches it through FIELDS[3],
   * the last probe before the fallback.
   */
  class AsPrintableRedemption implements BaseRecommenderCarousel {

    static final z2.q_2[] FIELDS = {z2.q_2.h("__typename", "__typename", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("channel", "channel", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("outclickUrl", "outclickUrl", null, true, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("title", "title", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.b("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<z2.q_2.c_2>emptyList())};

    final String __typename;

    final OfferChannel channel;

    final String mWebDisplayLink;

    final String outclickUrl;

    final String title;

    final org.joda.time.b_2 expirationDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsPrintableRedemption(String __typename, OfferChannel channel, String mWebDisplayLink,
        String outclickUrl, String title, org.joda.time.b_2 expirationDate) {
      this.__typename = b3.r_2.b(__typename, "__typename == null");
      this.channel = b3.r_2.b(channel, "channel == null");
      this.mWebDisplayLink = b3.r_2.b(mWebDisplayLink, "mWebDisplayLink == null");
      this.outclickUrl = outclickUrl;
      this.title = b3.r_2.b(title, "title == null");
      this.expirationDate = expirationDate;
    }

    @Override public String getTypename() {
      return this.__typename;
    }

    @Override
    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], __typename);
          writer.b(FIELDS[1], channel.rawValue());
          writer.b(FIELDS[2], mWebDisplayLink);
          writer.b(FIELDS[3], outclickUrl);
          writer.b(FIELDS[4], title);
          writer.c((z2.q_2.d_2) FIELDS[5], expirationDate);
        }
      };
    }

    @Override public String getOutclickUrl() {
      return this.outclickUrl;
    }

    @Override public String getWebDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override public OfferChannel getChannel() {
      return this.channel;
    }

    @Override public org.joda.time.b_2 getExpirationDate() {
      return this.expirationDate;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal only to another AsPrintableRedemption, whatever the field values of other variants.
      if (o instanceof AsPrintableRedemption) {
        AsPrintableRedemption that = (AsPrintableRedemption) o;
        return this.__typename.equals(that.__typename)
         && this.channel.equals(that.channel)
         && this.mWebDisplayLink.equals(that.mWebDisplayLink)
         && ((this.outclickUrl == null) ? (that.outclickUrl == null) : this.outclickUrl.equals(that.outclickUrl))
         && this.title.equals(that.title)
         && ((this.expirationDate == null) ? (that.expirationDate == null) : this.expirationDate.equals(that.expirationDate));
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
        h ^= this.channel.hashCode();
        h *= 1000003;
        h ^= this.mWebDisplayLink.hashCode();
        h *= 1000003;
        h ^= (this.outclickUrl == null) ? 0 : this.outclickUrl.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (this.expirationDate == null) ? 0 : this.expirationDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsPrintableRedemption{"
          + "__typename=" + __typename + ", "
          + "channel=" + channel + ", "
          + "mWebDisplayLink=" + mWebDisplayLink + ", "
          + "outclickUrl=" + outclickUrl + ", "
          + "title=" + title + ", "
          + "expirationDate=" + expirationDate
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<AsPrintableRedemption> {
      @Override
      public AsPrintableRedemption a(b3.o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        final String channelValue = reader.e(FIELDS[1]);
        final OfferChannel channel = channelValue != null ? OfferChannel.safeValueOf(channelValue) : null;
        final String mWebDisplayLink = reader.e(FIELDS[2]);
        final String outclickUrl = reader.e(FIELDS[3]);
        final String title = reader.e(FIELDS[4]);
        final org.joda.time.b_2 expirationDate = (org.joda.time.b_2) reader.h((z2.q_2.d_2) FIELDS[5]);
        return new AsPrintableRedemption(__typename, channel, mWebDisplayLink, outclickUrl, title, expirationDate);
      }
    }
  }

  /**
   * The fallback variant RedemptionMapper builds when no probe matches. Its fields and rules match
   * AsRebateRedemption.
   */
  class AsRedemptionDetail implements BaseRecommenderCarousel {

    static final z2.q_2[] FIELDS = {z2.q_2.h("__typename", "__typename", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("channel", "channel", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("outclickUrl", "outclickUrl", null, true, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.h("title", "title", null, false, Collections.<z2.q_2.c_2>emptyList()), z2.q_2.b("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<z2.q_2.c_2>emptyList())};

    final String __typename;

    final OfferChannel channel;

    final String mWebDisplayLink;

    final String outclickUrl;

    final String title;

    final org.joda.time.b_2 expirationDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsRedemptionDetail(String __typename, OfferChannel channel, String mWebDisplayLink,
        String outclickUrl, String title, org.joda.time.b_2 expirationDate) {
      this.__typename = b3.r_2.b(__typename, "__typename == null");
      this.channel = b3.r_2.b(channel, "channel == null");
      this.mWebDisplayLink = b3.r_2.b(mWebDisplayLink, "mWebDisplayLink == null");
      this.outclickUrl = outclickUrl;
      this.title = b3.r_2.b(title, "title == null");
      this.expirationDate = expirationDate;
    }

    @Override public String getTypename() {
      return this.__typename;
    }

    @Override
    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], __typename);
          writer.b(FIELDS[1], channel.rawValue());
          writer.b(FIELDS[2], mWebDisplayLink);
          writer.b(FIELDS[3], outclickUrl);
          writer.b(FIELDS[4], title);
          writer.c((z2.q_2.d_2) FIELDS[5], expirationDate);
        }
      };
    }

    @Override public String getOutclickUrl() {
      return this.outclickUrl;
    }

    @Override public String getWebDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override public OfferChannel getChannel() {
      return this.channel;
    }

    @Override public org.joda.time.b_2 getExpirationDate() {
      return this.expirationDate;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal only to another AsRedemptionDetail, so a record built through the fallback never
      // equals one built by a probe.
      if (o instanceof AsRedemptionDetail) {
        AsRedemptionDetail that = (AsRedemptionDetail) o;
        return this.__typename.equals(that.__typename)
         && this.channel.equals(that.channel)
         && this.mWebDisplayLink.equals(that.mWebDisplayLink)
         && ((this.outclickUrl == null) ? (that.outclickUrl == null) : this.outclickUrl.equals(that.outclickUrl))
         && this.title.equals(that.title)
         && ((this.expirationDate == null) ? (that.expirationDate == null) : this.expirationDate.equals(that.expirationDate));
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
        h ^= this.channel.hashCode();
        h *= 1000003;
        h ^= this.mWebDisplayLink.hashCode();
        h *= 1000003;
        h ^= (this.outclickUrl == null) ? 0 : this.outclickUrl.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (this.expirationDate == null) ? 0 : this.expirationDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsRedemptionDetail{"
          + "__typename=" + __typename + ", "
          + "channel=" + channel + ", "
          + "mWebDisplayLink=" + mWebDisplayLink + ", "
          + "outclickUrl=" + outclickUrl + ", "
          + "title=" + title + ", "
          + "expirationDate=" + expirationDate
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements b3.m_2<AsRedemptionDetail> {
      @Override
      public AsRedemptionDetail a(b3.o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        final String channelValue = reader.e(FIELDS[1]);
        // Any non-null channel string goes through safeValueOf, as in the other Mappers, and a
        // null string passes null to the constructor.
        final OfferChannel channel = channelValue != null ? OfferChannel.safeValueOf(channelValue) : null;
        final String mWebDisplayLink = reader.e(FIELDS[2]);
        final String outclickUrl = reader.e(FIELDS[3]);
        final String title = reader.e(FIELDS[4]);
        final org.joda.time.b_2 expirationDate = (org.joda.time.b_2) reader.h((z2.q_2.d_2) FIELDS[5]);
        return new AsRedemptionDetail(__typename, channel, mWebDisplayLink, outclickUrl, title, expirationDate);
      }
    }
  }

  /**
   * Picks one of five variants from a single reader. The four typed probes run in a fixed order.
   * AsRedemptionDetail has no probe of its own, so it is built for any record that none of the
   * probes returns.
   */
  final class RedemptionMapper implements b3.m_2<BaseRecommenderCarousel> {
    /**
     * a() uses these entries by index: 0 code, 1 rebate, 2 sale, 3 printable. Each entry carries
     * one type-name string, and there is no entry for RedemptionDetail.
     */
    static final z2.q_2[] FIELDS = {z2.q_2.d("__typename", "__typename", Arrays.<z2.q_2.c_2>asList(z2.q_2.c_2.a("CodeRedemption"))), z2.q_2.d("__typename", "__typename", Arrays.<z2.q_2.c_2>asList(z2.q_2.c_2.a("RebateRedemption"))), z2.q_2.d("__typename", "__typename", Arrays.<z2.q_2.c_2>asList(z2.q_2.c_2.a("SaleRedemption"))), z2.q_2.d("__typename", "__typename", Arrays.<z2.q_2.c_2>asList(z2.q_2.c_2.a("PrintableRedemption")))};

    /**
     * The nested Mapper classes keep no fields, so one instance of each serves every call to a().
     */
    final AsCodeRedemption.Mapper codeRedemptionFieldMapper = new AsCodeRedemption.Mapper();

    final AsRebateRedemption.Mapper rebateRedemptionFieldMapper = new AsRebateRedemption.Mapper();

    final AsSaleRedemption.Mapper saleRedemptionFieldMapper = new AsSaleRedemption.Mapper();

    final AsPrintableRedemption.Mapper printableRedemptionFieldMapper = new AsPrintableRedemption.Mapper();

    final AsRedemptionDetail.Mapper redemptionDetailFieldMapper = new AsRedemptionDetail.Mapper();

    public RedemptionMapper() {
    }

    // Tries each concrete type in turn; anything else is read as a plain redemption detail.
    @Override
    public BaseRecommenderCarousel a(b3.o_2 reader) {
      // A null result passes control to the next probe, and the first non-null result is returned.
      // If two probe conditions could both hold, moving a probe earlier changes which variant gets
      // built.
      AsCodeRedemption asCodeRedemption = reader.d(FIELDS[0], new b3.o_2.c_2<AsCodeRedemption>() {
        @Override
        public AsCodeRedemption a(b3.o_2 reader) {
          return codeRedemptionFieldMapper.a(reader);
        }
      });
      if (asCodeRedemption != null) {
        return asCodeRedemption;
      }
      AsRebateRedemption asRebateRedemption = reader.d(FIELDS[1], new b3.o_2.c_2<AsRebateRedemption>() {
        @Override
        public AsRebateRedemption a(b3.o_2 reader) {
          return rebateRedemptionFieldMapper.a(reader);
        }
      });
      if (asRebateRedemption != null) {
        return asRebateRedemption;
      }
      AsSaleRedemption asSaleRedemption = reader.d(FIELDS[2], new b3.o_2.c_2<AsSaleRedemption>() {
        @Override
        public AsSaleRedemption a(b3.o_2 reader) {
          return saleRedemptionFieldMapper.a(reader);
        }
      });
      if (asSaleRedemption != null) {
        return asSaleRedemption;
      }
      AsPrintableRedemption asPrintableRedemption = reader.d(FIELDS[3], new b3.o_2.c_2<AsPrintableRedemption>() {
        @Override
        public AsPrintableRedemption a(b3.o_2 reader) {
          return printableRedemptionFieldMapper.a(reader);
        }
      });
      if (asPrintableRedemption != null) {
        return asPrintableRedemption;
      }
      // Reached only after all four probes return null. The same reader is then read field by
      // field as AsRedemptionDetail, whose constructor still requires __typename, channel,
      // mWebDisplayLink and title.
      return redemptionDetailFieldMapper.a(reader);
    }
  }
}
