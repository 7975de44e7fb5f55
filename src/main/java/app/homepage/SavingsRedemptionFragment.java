/*
 * Holds one redemption record read from a GraphQL response and can write it back out in the same
 * shape. The mapper reads eight fields from a ResponseReader by FIELDS index, turns the channel
 * and type strings into enums, and passes all of them to the constructor, which rejects a missing
 * required value. marshaller() writes the same fields in the same order, turning the enums back
 * into strings. Every field is final, so equals, hashCode and toString can compare or cache all
 * eight without locking.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import api.types.CustomScalarType;
import api.types.OfferChannel;
import api.types.OfferType;
import java.util.Collections;
import org.joda.time.DateTime;

public class SavingsRedemptionFragment {
  /**
   * Each entry pairs a response name with a field name, and the fourth argument marks the field
   * optional. So __typename, channel, mWebDisplayLink and type are required, which matches the
   * null checks in the constructor. The marshaller and mapper index this array by position, so
   * inserting or reordering entries shifts every index they use.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("channel", "channel", null, false, Collections.emptyList()),
      ResponseField.forString("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.emptyList()),
      ResponseField.forString("outclickURL", "outclickURL", null, true, Collections.emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.emptyList()),
      ResponseField.forCustomType("endDateUTC", "endDateUTC", null, true, CustomScalarType.DATETIME, Collections.emptyList()),
      ResponseField.forString("printableURL", "printableURL", null, true, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList())
  };

  final String typename;

  final OfferChannel channel;

  /**
   * Backed by the response field named mWebDisplayLink, not webDisplayLink.
   */
  final String webDisplayLink;

  final String outclickURL;

  final String code;

  final DateTime endDateUTC;

  final String printableURL;

  final OfferType type;

  /**
   * Built on the first toString call and then reused. Since every field is final, the cached text
   * never goes stale.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  /**
   * Kept next to cachedHashCode because 0 is a valid hash, so the hash itself cannot mark the
   * not-yet-computed state.
   */
  private transient volatile boolean hashCodeComputed;

  public SavingsRedemptionFragment(String typename, OfferChannel channel,
      String webDisplayLink, String outclickURL, String code,
      DateTime endDateUTC, String printableURL, OfferType type) {
    // typename, channel, webDisplayLink and type go through Utils.b with a message naming the field.
    // outclickURL, code, endDateUTC and printableURL may be null.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.channel = Utils.checkNotNull(channel, "channel == null");
    this.webDisplayLink = Utils.checkNotNull(webDisplayLink, "mWebDisplayLink == null");
    this.outclickURL = outclickURL;
    this.code = code;
    this.endDateUTC = endDateUTC;
    this.printableURL = printableURL;
    this.type = Utils.checkNotNull(type, "type == null");
  }

  public OfferChannel channel() {
    return this.channel;
  }

  public String code() {
    return this.code;
  }

  public DateTime endDateUTC() {
    return this.endDateUTC;
  }

  public String webDisplayLink() {
    return this.webDisplayLink;
  }

  /**
   * Returns a new marshaller on each call. It reads only final fields, so it writes the same
   * output however often it is used.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        // channel and type are written as their getValue() strings, the form the mapper reads back
        // and passes to fromValue.
        writer.writeString(FIELDS[1], channel.getValue());
        writer.writeString(FIELDS[2], webDisplayLink);
        writer.writeString(FIELDS[3], outclickURL);
        writer.writeString(FIELDS[4], code);
        // The cast is needed because writeCustom takes a CustomTypeField. It holds only while the
        // forCustomType entry with the DATETIME scalar stays at index 5.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], endDateUTC);
        writer.writeString(FIELDS[6], printableURL);
        writer.writeString(FIELDS[7], type.getValue());
      }
    };
  }

  public String outclickURL() {
    return this.outclickURL;
  }

  public String printableURL() {
    return this.printableURL;
  }

  public OfferType type() {
    return this.type;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SavingsRedemptionFragment) {
      SavingsRedemptionFragment that = (SavingsRedemptionFragment) o;
      // Required fields are compared directly. An optional field counts as equal only when both
      // sides are null or both values are equal, so a null code and a set code make two records
      // unequal.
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
    // Two threads may both compute the hash on first use. Both get the same value from the final
    // fields, so the race only repeats work.
    if (!hashCodeComputed) {
      int h = 1;
      // Each step multiplies by 1000003 and XORs in one field's hash, with int overflow wrapping.
      // For example, starting from 1 with a typename hash of 5, h becomes 1000003 and then 1000003
      // ^ 5 = 1000006. Null optional fields contribute 0, which keeps hashCode consistent with
      // equals.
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
      // The hash is stored before the flag is set. Because both are volatile, a thread that sees
      // the flag as true also sees the stored hash.
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Same harmless race as in hashCode: concurrent first calls each build an identical string.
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

  /**
   * Has no state, so one instance can map any number of responses.
   */
  public static final class SavingsRedemptionFragmentMapper implements ResponseFieldMapper<SavingsRedemptionFragment> {
    public SavingsRedemptionFragmentMapper() {
    }

    @Override
    public SavingsRedemptionFragment map(ResponseReader reader) {
      // Required strings that come back null are not checked here; they fail later in the
      // constructor with that field's message.
      final String _typename = reader.readString(FIELDS[0]);
      final String channelValue = reader.readString(FIELDS[1]);
      // A null channel string skips fromValue and becomes a null enum, which the constructor then
      // rejects with the channel message.
      final OfferChannel _channel = channelValue != null ? OfferChannel.fromValue(channelValue) : null;
      final String _webDisplayLink = reader.readString(FIELDS[2]);
      final String _outclickURL = reader.readString(FIELDS[3]);
      final String _code = reader.readString(FIELDS[4]);
      // The cast assumes readCustomType yields a Joda DateTime for the DATETIME scalar. Any other
      // type fails the cast with a ClassCastException.
      final DateTime _endDateUTC = (DateTime) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
      final String _printableURL = reader.readString(FIELDS[6]);
      final String typeValue = reader.readString(FIELDS[7]);
      final OfferType _type = typeValue != null ? OfferType.fromValue(typeValue) : null;
      return new SavingsRedemptionFragment(_typename, _channel, _webDisplayLink, _outclickURL, _code, _endDateUTC, _printableURL, _type);
    }
  }
}
