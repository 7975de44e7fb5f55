package app.homepage;

import api.types.CustomScalarType;
import api.types.OfferChannel;
import api.types.OfferType;
import b3.m_2;
import b3.n_2;
import b3.o_2;
import b3.p_2;
import b3.r_2;
import java.util.Collections;
import org.joda.time.b_2;
import z2.q_2;

/**
 * Immutable value for one redemption entry. equals, hashCode and toString all cover the same eight
 * fields.
 */
public class SavingsRedemptionFragment {
  /**
   * The marshaller and mapper address these entries by index, so the order here must match
   * FIELDS[0] to FIELDS[7] in both. The fourth argument is true for exactly the four fields the
   * constructor stores without a check.
   */
  static final q_2[] FIELDS = {
      q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      q_2.h("channel", "channel", null, false, Collections.emptyList()),
      q_2.h("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.emptyList()),
      q_2.h("outclickURL", "outclickURL", null, true, Collections.emptyList()),
      q_2.h("code", "code", null, true, Collections.emptyList()),
      q_2.b("endDateUTC", "endDateUTC", null, true, CustomScalarType.DATETIME, Collections.emptyList()),
      q_2.h("printableURL", "printableURL", null, true, Collections.emptyList()),
      q_2.h("type", "type", null, false, Collections.emptyList())
  };

  final String typename;

  final OfferChannel channel;

  final String webDisplayLink;

  final String outclickURL;

  final String code;

  final b_2 endDateUTC;

  final String printableURL;

  final OfferType type;

  /**
   * The caches are transient and volatile and play no part in equality. Racing threads can at
   * worst each compute the same value once.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  public SavingsRedemptionFragment(String typename, OfferChannel channel,
      String webDisplayLink, String outclickURL, String code,
      b_2 endDateUTC, String printableURL, OfferType type) {
    // typename, channel, webDisplayLink and type go through r_2.b with a message naming the field.
    // outclickURL, code, endDateUTC and printableURL may be null.
    this.typename = r_2.b(typename, "__typename == null");
    this.channel = r_2.b(channel, "channel == null");
    this.webDisplayLink = r_2.b(webDisplayLink, "mWebDisplayLink == null");
    this.outclickURL = outclickURL;
    this.code = code;
    this.endDateUTC = endDateUTC;
    this.printableURL = printableURL;
    this.type = r_2.b(type, "type == null");
  }

  public OfferChannel getChannel() {
    return this.channel;
  }

  public String getCode() {
    return this.code;
  }

  public b_2 getEndDateUTC() {
    return this.endDateUTC;
  }

  public String getWebDisplayLink() {
    return this.webDisplayLink;
  }

  public n_2 marshaller() {
    return new n_2() {
      @Override
      public void a(p_2 writer) {
        writer.b(FIELDS[0], typename);
        // channel and type are dereferenced here without a null test, so this relies on the
        // constructor having been given both.
        writer.b(FIELDS[1], channel.rawValue());
        writer.b(FIELDS[2], webDisplayLink);
        writer.b(FIELDS[3], outclickURL);
        writer.b(FIELDS[4], code);
        writer.c((q_2.d_2) FIELDS[5], endDateUTC);
        writer.b(FIELDS[6], printableURL);
        writer.b(FIELDS[7], type.rawValue());
      }
    };
  }

  public String getOutclickURL() {
    return this.outclickURL;
  }

  public String getPrintableURL() {
    return this.printableURL;
  }

  public OfferType getType() {
    return this.type;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SavingsRedemptionFragment) {
      SavingsRedemptionFragment that = (SavingsRedemptionFragment) o;
      return this.typename.equals(that.typename)
       && this.channel.equals(that.channel)
       && this.webDisplayLink.equals(that.webDisplayLink)
       && ((this.outclickURL == null) ? (that.outclickURL == null) : this.outclickURL.equals(that.outclickURL))
       && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
       && ((this.endDateUTC == null) ? (that.endDateUTC == null) : this.endDateUTC.equals(that.endDateUTC))
       && ((this.printableURL == null) ? (that.printableURL == null) : this.printableURL.equals(that.printableURL))
       && this.type.equals(that.type);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field. Int overflow wraps
    // silently, and a null optional field contributes 0. hashCodeComputed is written after
    // cachedHashCode, so a thread that sees the flag also sees the value.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= channel.hashCode();
      h *= 1000003;
      h ^= webDisplayLink.hashCode();
      h *= 1000003;
      h ^= (outclickURL == null) ? 0 : outclickURL.hashCode();
      h *= 1000003;
      h ^= (code == null) ? 0 : code.hashCode();
      h *= 1000003;
      h ^= (endDateUTC == null) ? 0 : endDateUTC.hashCode();
      h *= 1000003;
      h ^= (printableURL == null) ? 0 : printableURL.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    if (cachedToString == null) {
      cachedToString = "SavingsRedemptionFragment{"
        + "__typename=" + typename + ", "
        + "channel=" + channel + ", "
        + "mWebDisplayLink=" + webDisplayLink + ", "
        + "outclickURL=" + outclickURL + ", "
        + "code=" + code + ", "
        + "endDateUTC=" + endDateUTC + ", "
        + "printableURL=" + printableURL + ", "
        + "type=" + type
        + "}";
    }
    return cachedToString;
  }

  public static final class SavingsRedemptionFragmentMapper implements m_2<SavingsRedemptionFragment> {
    public SavingsRedemptionFragmentMapper() {
    }

    @Override
    public SavingsRedemptionFragment a(o_2 reader) {
      final String _typename = reader.e(FIELDS[0]);
      final String channelValue = reader.e(FIELDS[1]);
      // A missing channel or type string becomes null here and reaches the constructor's check
      // like any other required field.
      final OfferChannel _channel = channelValue != null ? OfferChannel.safeValueOf(channelValue) : null;
      final String _webDisplayLink = reader.e(FIELDS[2]);
      final String _outclickURL = reader.e(FIELDS[3]);
      final String _code = reader.e(FIELDS[4]);
      final b_2 _endDateUTC = (b_2) reader.h((q_2.d_2) FIELDS[5]);
      final String _printableURL = reader.e(FIELDS[6]);
      final String typeValue = reader.e(FIELDS[7]);
      final OfferType _type = typeValue != null ? OfferType.safeValueOf(typeValue) : null;
      return new SavingsRedemptionFragment(_typename, _channel, _webDisplayLink, _outclickURL, _code, _endDateUTC, _printableURL, _type);
    }
  }
}
