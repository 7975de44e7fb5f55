/*
 * Reads and writes the redemption part of a GraphQL offer response as one of five immutable value
 * classes that share the Redemption interface. RedemptionMapper checks the response's __typename
 * against four fragment conditions and hands the same reader to the matching nested Mapper. Any
 * typename that matches none of them is read as AsRedemptionDetail. Each class reads in its own
 * Mapper, and its marshaller writes back, the same fields through the same FIELDS indexes. equals,
 * hashCode and toString compare or print every field, and the last two cache their result in the
 * instance.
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
import java.util.Arrays;
import java.util.Collections;

/**
 * Accessors shared by every redemption variant, so callers can read a redemption without knowing
 * its concrete class; the variant itself is told apart by typename() or by an instanceof check.
 */
public interface Redemption {

  /**
   * The GraphQL __typename the instance was read with; for AsRedemptionDetail it can be any
   * typename the four fragment checks did not match.
   */
  String typename();

  /**
   * Backed by the response field named mWebDisplayLink, which every constructor requires to be
   * non-null.
   */
  String webDisplayLink();

  /**
   * Nullable: the field is declared optional in every FIELDS table and the constructors store it
   * unchecked.
   */
  String outclickUrl();

  OfferChannel channel();

  /**
   * Nullable like outclickUrl; it is read and written as the DATETIME custom scalar.
   */
  org.joda.time.DateTime expirationDate();

  /**
   * Writes the instance back into a response in the same field order its Mapper reads, for example
   * when Apollo caches or serialises the object.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Code-type redemption, and the only variant with a code field, so its FIELDS table has seven
   * entries where the others have six.
   */
  class AsCodeRedemption implements Redemption {

    /**
     * Index order is the contract between marshal and Mapper.map: 0 typename, 1 channel, 2
     * mWebDisplayLink, 3 outclickUrl, 4 title, 5 expirationDate, 6 code. The fourth argument of
     * each entry marks the field optional, which is true only for outclickUrl, expirationDate and
     * code, matching the fields the constructor does not check for null.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("channel", "channel", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("outclickUrl", "outclickUrl", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final OfferChannel channel;

    final String mWebDisplayLink;

    final String outclickUrl;

    final String title;

    final org.joda.time.DateTime expirationDate;

    final String code;

    /**
     * Caches the toString text; it never goes stale because every field it prints is final.
     */
    private transient volatile String $toString;

    /**
     * Memoised hash, valid only once $hashCodeMemoized is true; 0 alone cannot mark "not computed"
     * because 0 is a possible hash.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Required fields pass through Utils.checkNotNull, so a missing typename, channel, display
     * link or title fails here with a message naming the field; the three optional fields are
     * stored as given, null included.
     */
    public AsCodeRedemption(String __typename, OfferChannel channel, String mWebDisplayLink,
        String outclickUrl, String title, org.joda.time.DateTime expirationDate, String code) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.channel = Utils.checkNotNull(channel, "channel == null");
      this.mWebDisplayLink = Utils.checkNotNull(mWebDisplayLink, "mWebDisplayLink == null");
      this.outclickUrl = outclickUrl;
      this.title = Utils.checkNotNull(title, "title == null");
      this.expirationDate = expirationDate;
      this.code = code;
    }

    @Override public String typename() {
      return this.__typename;
    }

    /**
     * Not part of Redemption, so a caller holding the interface must check for and cast to
     * AsCodeRedemption to read the code.
     */
    public String code() {
      return this.code;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // A new marshaller is built on each call and reads the final fields when marshal runs, so it
      // always writes this instance's values.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The channel is written as its string value; the Mapper turns that string back into an
          // OfferChannel with fromValue, so the two must stay inverse for a round trip to give an
          // equal object.
          writer.writeString(FIELDS[1], channel.getValue());
          writer.writeString(FIELDS[2], mWebDisplayLink);
          writer.writeString(FIELDS[3], outclickUrl);
          writer.writeString(FIELDS[4], title);
          // FIELDS[5] must be a ResponseField.CustomTypeField, or this cast throws ClassCastException. The same holds
          // for the matching cast in the Mapper.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], expirationDate);
          // code may be null; it is written under the optional field at index 6.
          writer.writeString(FIELDS[6], code);
        }
      };
    }

    @Override public String outclickUrl() {
      return this.outclickUrl;
    }

    @Override public String webDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override public OfferChannel channel() {
      return this.channel;
    }

    @Override public org.joda.time.DateTime expirationDate() {
      return this.expirationDate;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCodeRedemption) {
        AsCodeRedemption that = (AsCodeRedemption) o;
        // Only another AsCodeRedemption can be equal, so a code and a sale redemption with
        // identical shared fields are unequal. Required fields are compared directly, while the
        // three optional ones use a null-aware test in which two nulls count as equal.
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
      // Folds each field in with multiply-by-1000003 then XOR. Starting from 1, h becomes 1000003;
      // if the typename hashed to 65, XOR gives 999938 (65's bits are all set in 1000003). The
      // next multiplication overflows int and wraps, which is expected.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.channel.hashCode();
        h *= 1000003;
        h ^= this.mWebDisplayLink.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, matching equals, which treats two nulls as equal,
        // so equal objects get equal hashes.
        h ^= (this.outclickUrl == null) ? 0 : this.outclickUrl.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (this.expirationDate == null) ? 0 : this.expirationDate.hashCode();
        h *= 1000003;
        h ^= (this.code == null) ? 0 : this.code.hashCode();
        // The value is stored before the volatile flag is set, so a thread that sees the flag true
        // also sees the finished hash; if two threads race, both compute and store the same
        // number.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built at most once per instance in the usual case; concurrent first calls may each build
      // the string, and they build identical text.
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

    public static final class Mapper implements ResponseFieldMapper<AsCodeRedemption> {
      @Override
      public AsCodeRedemption map(ResponseReader reader) {
        // Fields are read by the same FIELDS indexes the marshaller writes, so adding a field
        // means changing FIELDS, map, marshal and the constructor together.
        final String __typename = reader.readString(FIELDS[0]);
        final String channelValue = reader.readString(FIELDS[1]);
        // A missing channel becomes null here and then fails the constructor's null check, so a
        // response without a channel cannot be mapped.
        final OfferChannel channel = channelValue != null ? OfferChannel.fromValue(channelValue) : null;
        final String mWebDisplayLink = reader.readString(FIELDS[2]);
        final String outclickUrl = reader.readString(FIELDS[3]);
        final String title = reader.readString(FIELDS[4]);
        // The DATETIME adapter registered with the client must return a joda DateTime, or this
        // cast throws ClassCastException; a null value passes through as null.
        final org.joda.time.DateTime expirationDate = (org.joda.time.DateTime) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final String code = reader.readString(FIELDS[6]);
        // The constructor's null checks are where invalid responses fail, after every field has
        // been read.
        return new AsCodeRedemption(__typename, channel, mWebDisplayLink, outclickUrl, title, expirationDate, code);
      }
    }
  }

  /**
   * Rebate-type redemption: the shared six fields, with no code.
   */
  class AsRebateRedemption implements Redemption {
    /**
     * Same six entries in the same order as the first six of AsCodeRedemption's table, so index 5
     * is again the DATETIME custom field.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("channel", "channel", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("outclickUrl", "outclickUrl", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final OfferChannel channel;

    final String mWebDisplayLink;

    final String outclickUrl;

    final String title;

    final org.joda.time.DateTime expirationDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same null rules as the other variants: typename, channel, display link and title are
     * required, while outclickUrl and expirationDate may be null.
     */
    public AsRebateRedemption(String __typename, OfferChannel channel, String mWebDisplayLink,
        String outclickUrl, String title, org.joda.time.DateTime expirationDate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.channel = Utils.checkNotNull(channel, "channel == null");
      this.mWebDisplayLink = Utils.checkNotNull(mWebDisplayLink, "mWebDisplayLink == null");
      this.outclickUrl = outclickUrl;
      this.title = Utils.checkNotNull(title, "title == null");
      this.expirationDate = expirationDate;
    }

    @Override public String typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Written as OfferChannel's string value, which the Mapper reads back through fromValue.
          writer.writeString(FIELDS[1], channel.getValue());
          writer.writeString(FIELDS[2], mWebDisplayLink);
          writer.writeString(FIELDS[3], outclickUrl);
          writer.writeString(FIELDS[4], title);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], expirationDate);
        }
      };
    }

    @Override public String outclickUrl() {
      return this.outclickUrl;
    }

    @Override public String webDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override public OfferChannel channel() {
      return this.channel;
    }

    @Override public org.joda.time.DateTime expirationDate() {
      return this.expirationDate;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsRebateRedemption) {
        AsRebateRedemption that = (AsRebateRedemption) o;
        // Equality is limited to AsRebateRedemption, so a rebate never equals another variant even
        // when every shared field matches.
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
      // The same multiply-and-XOR fold as the code variant, stopping after expirationDate because
      // there is no code; the hashes of two variants with the same shared fields come out equal,
      // but equals still keeps them apart.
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
        // Value before flag, for the same visibility reason as in the other variants.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached once; the fields are final, so the cached text keeps matching the object.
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

    public static final class Mapper implements ResponseFieldMapper<AsRebateRedemption> {
      @Override
      public AsRebateRedemption map(ResponseReader reader) {
        // Reads the six fields in FIELDS order from the reader RedemptionMapper passes in after
        // the RebateRedemption type condition matched.
        final String __typename = reader.readString(FIELDS[0]);
        final String channelValue = reader.readString(FIELDS[1]);
        // A null channel string gives a null channel, which the constructor then rejects.
        final OfferChannel channel = channelValue != null ? OfferChannel.fromValue(channelValue) : null;
        final String mWebDisplayLink = reader.readString(FIELDS[2]);
        final String outclickUrl = reader.readString(FIELDS[3]);
        final String title = reader.readString(FIELDS[4]);
        // Relies on the DATETIME adapter returning a joda DateTime, the same as the other Mappers.
        final org.joda.time.DateTime expirationDate = (org.joda.time.DateTime) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        return new AsRebateRedemption(__typename, channel, mWebDisplayLink, outclickUrl, title, expirationDate);
      }
    }
  }

  /**
   * Sale-type redemption, with the same six fields and rules as the rebate variant.
   */
  class AsSaleRedemption implements Redemption {

    /**
     * Field layout shared with the other six-field variants; index 5 must stay a custom-type field
     * for the casts in marshal and map.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("channel", "channel", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("outclickUrl", "outclickUrl", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final OfferChannel channel;

    final String mWebDisplayLink;

    final String outclickUrl;

    final String title;

    final org.joda.time.DateTime expirationDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Required fields are checked here, and null optional fields are kept as null.
     */
    public AsSaleRedemption(String __typename, OfferChannel channel, String mWebDisplayLink,
        String outclickUrl, String title, org.joda.time.DateTime expirationDate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.channel = Utils.checkNotNull(channel, "channel == null");
      this.mWebDisplayLink = Utils.checkNotNull(mWebDisplayLink, "mWebDisplayLink == null");
      this.outclickUrl = outclickUrl;
      this.title = Utils.checkNotNull(title, "title == null");
      this.expirationDate = expirationDate;
    }

    @Override public String typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in index order, matching the Mapper's reads.
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], channel.getValue());
          writer.writeString(FIELDS[2], mWebDisplayLink);
          writer.writeString(FIELDS[3], outclickUrl);
          writer.writeString(FIELDS[4], title);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], expirationDate);
        }
      };
    }

    @Override public String outclickUrl() {
      return this.outclickUrl;
    }

    @Override public String webDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override public OfferChannel channel() {
      return this.channel;
    }

    @Override public org.joda.time.DateTime expirationDate() {
      return this.expirationDate;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSaleRedemption) {
        AsSaleRedemption that = (AsSaleRedemption) o;
        // Only an AsSaleRedemption can be equal; optional fields compare equal when both are null.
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
      // Memoised fold over all six fields; a null optional field folds in 0.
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
        // Cached text listing every field, nulls shown as "null".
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

    public static final class Mapper implements ResponseFieldMapper<AsSaleRedemption> {
      @Override
      public AsSaleRedemption map(ResponseReader reader) {
        // Reached only when the response's typename matched the SaleRedemption fragment condition.
        final String __typename = reader.readString(FIELDS[0]);
        final String channelValue = reader.readString(FIELDS[1]);
        final OfferChannel channel = channelValue != null ? OfferChannel.fromValue(channelValue) : null;
        final String mWebDisplayLink = reader.readString(FIELDS[2]);
        final String outclickUrl = reader.readString(FIELDS[3]);
        final String title = reader.readString(FIELDS[4]);
        final org.joda.time.DateTime expirationDate = (org.joda.time.DateTime) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        return new AsSaleRedemption(__typename, channel, mWebDisplayLink, outclickUrl, title, expirationDate);
      }
    }
  }

  /**
   * Printable-type redemption, identical in shape to the sale and rebate variants.
   */
  class AsPrintableRedemption implements Redemption {

    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("channel", "channel", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("outclickUrl", "outclickUrl", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final OfferChannel channel;

    final String mWebDisplayLink;

    final String outclickUrl;

    final String title;

    final org.joda.time.DateTime expirationDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsPrintableRedemption(String __typename, OfferChannel channel, String mWebDisplayLink,
        String outclickUrl, String title, org.joda.time.DateTime expirationDate) {
      // The same required-field checks as every other variant; null optional fields are kept.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.channel = Utils.checkNotNull(channel, "channel == null");
      this.mWebDisplayLink = Utils.checkNotNull(mWebDisplayLink, "mWebDisplayLink == null");
      this.outclickUrl = outclickUrl;
      this.title = Utils.checkNotNull(title, "title == null");
      this.expirationDate = expirationDate;
    }

    @Override public String typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The channel goes out as its string value for fromValue to read back.
          writer.writeString(FIELDS[1], channel.getValue());
          writer.writeString(FIELDS[2], mWebDisplayLink);
          writer.writeString(FIELDS[3], outclickUrl);
          writer.writeString(FIELDS[4], title);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], expirationDate);
        }
      };
    }

    @Override public String outclickUrl() {
      return this.outclickUrl;
    }

    @Override public String webDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override public OfferChannel channel() {
      return this.channel;
    }

    @Override public org.joda.time.DateTime expirationDate() {
      return this.expirationDate;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsPrintableRedemption) {
        AsPrintableRedemption that = (AsPrintableRedemption) o;
        // Equal only to another AsPrintableRedemption with matching fields.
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
      // The same cached multiply-and-XOR hash over the six fields.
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

    public static final class Mapper implements ResponseFieldMapper<AsPrintableRedemption> {
      @Override
      public AsPrintableRedemption map(ResponseReader reader) {
        // Used after the PrintableRedemption type condition matched.
        final String __typename = reader.readString(FIELDS[0]);
        final String channelValue = reader.readString(FIELDS[1]);
        final OfferChannel channel = channelValue != null ? OfferChannel.fromValue(channelValue) : null;
        final String mWebDisplayLink = reader.readString(FIELDS[2]);
        final String outclickUrl = reader.readString(FIELDS[3]);
        final String title = reader.readString(FIELDS[4]);
        final org.joda.time.DateTime expirationDate = (org.joda.time.DateTime) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        return new AsPrintableRedemption(__typename, channel, mWebDisplayLink, outclickUrl, title, expirationDate);
      }
    }
  }

  /**
   * Fallback variant: RedemptionMapper builds it for any typename none of its four fragment
   * conditions matches, so an unknown typename still gives a usable Redemption carrying only the
   * shared fields.
   */
  class AsRedemptionDetail implements Redemption {

    /**
     * Has no fragment entry in RedemptionMapper's table; it is read straight from the outer reader
     * with these fields.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("channel", "channel", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("outclickUrl", "outclickUrl", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final OfferChannel channel;

    final String mWebDisplayLink;

    final String outclickUrl;

    final String title;

    final org.joda.time.DateTime expirationDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsRedemptionDetail(String __typename, OfferChannel channel, String mWebDisplayLink,
        String outclickUrl, String title, org.joda.time.DateTime expirationDate) {
      // An unrecognised typename is kept as read here, so callers can still inspect typename() on
      // the fallback.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.channel = Utils.checkNotNull(channel, "channel == null");
      this.mWebDisplayLink = Utils.checkNotNull(mWebDisplayLink, "mWebDisplayLink == null");
      this.outclickUrl = outclickUrl;
      this.title = Utils.checkNotNull(title, "title == null");
      this.expirationDate = expirationDate;
    }

    @Override public String typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Marshals like the other six-field variants; its typename is whatever was read, not a
          // fixed name.
          writer.writeString(FIELDS[1], channel.getValue());
          writer.writeString(FIELDS[2], mWebDisplayLink);
          writer.writeString(FIELDS[3], outclickUrl);
          writer.writeString(FIELDS[4], title);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], expirationDate);
        }
      };
    }

    @Override public String outclickUrl() {
      return this.outclickUrl;
    }

    @Override public String webDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override public OfferChannel channel() {
      return this.channel;
    }

    @Override public org.joda.time.DateTime expirationDate() {
      return this.expirationDate;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsRedemptionDetail) {
        AsRedemptionDetail that = (AsRedemptionDetail) o;
        // Equal only to another AsRedemptionDetail; a detail object never equals a concrete
        // variant with the same fields.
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
      // The same memoised fold as the other six-field variants.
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

    public static final class Mapper implements ResponseFieldMapper<AsRedemptionDetail> {
      @Override
      public AsRedemptionDetail map(ResponseReader reader) {
        // Runs without any type condition, so it reads whatever object is in front of the reader
        // and fails in the constructor if required shared fields are missing.
        final String __typename = reader.readString(FIELDS[0]);
        final String channelValue = reader.readString(FIELDS[1]);
        final OfferChannel channel = channelValue != null ? OfferChannel.fromValue(channelValue) : null;
        final String mWebDisplayLink = reader.readString(FIELDS[2]);
        final String outclickUrl = reader.readString(FIELDS[3]);
        final String title = reader.readString(FIELDS[4]);
        final org.joda.time.DateTime expirationDate = (org.joda.time.DateTime) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        return new AsRedemptionDetail(__typename, channel, mWebDisplayLink, outclickUrl, title, expirationDate);
      }
    }
  }

  /**
   * Entry point for reading a Redemption: it chooses the concrete class from the response typename
   * and delegates the field reading to that class's Mapper.
   */
  final class RedemptionMapper implements ResponseFieldMapper<Redemption> {
    /**
     * Four fragment fields, all keyed on __typename, each with a type condition naming one
     * typename; the index of each entry matches the branch in map that uses it.
     */
    static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"CodeRedemption"}))), ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"RebateRedemption"}))), ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"SaleRedemption"}))), ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"PrintableRedemption"})))};

    /**
     * One Mapper per variant, held for the life of this RedemptionMapper; the Mappers keep no
     * state, so reusing them across calls changes nothing.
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
    public Redemption map(ResponseReader reader) {
      // When the typename does not meet the condition, readFragment gives null and the next
      // variant is tried; the four conditions name different typenames, so at most one of them
      // yields an object.
      AsCodeRedemption asCodeRedemption = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsCodeRedemption>() {
        @Override
        public AsCodeRedemption read(ResponseReader reader) {
          return codeRedemptionFieldMapper.map(reader);
        }
      });
      // Returning at the first match means later fragment conditions are never checked for this
      // object.
      if (asCodeRedemption != null) {
        return asCodeRedemption;
      }
      AsRebateRedemption asRebateRedemption = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<AsRebateRedemption>() {
        @Override
        public AsRebateRedemption read(ResponseReader reader) {
          return rebateRedemptionFieldMapper.map(reader);
        }
      });
      if (asRebateRedemption != null) {
        return asRebateRedemption;
      }
      AsSaleRedemption asSaleRedemption = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<AsSaleRedemption>() {
        @Override
        public AsSaleRedemption read(ResponseReader reader) {
          return saleRedemptionFieldMapper.map(reader);
        }
      });
      if (asSaleRedemption != null) {
        return asSaleRedemption;
      }
      AsPrintableRedemption asPrintableRedemption = reader.readFragment(FIELDS[3], new ResponseReader.ObjectReader<AsPrintableRedemption>() {
        @Override
        public AsPrintableRedemption read(ResponseReader reader) {
          return printableRedemptionFieldMapper.map(reader);
        }
      });
      if (asPrintableRedemption != null) {
        return asPrintableRedemption;
      }
      // Reached when the typename matched none of the four names; it reads with the same reader as
      // the fragments, so the shared fields must be present at the top level of the object.
      return redemptionDetailFieldMapper.map(reader);
    }
  }
}
