/*
 * Holds an immutable bonus submission from a GraphQL response: id, optional status, payout title,
 * text and amount, optional payout time and optional merchant. It converts this to and from
 * Apollo's reader/writer form, with FIELDS fixing the index of each entry.
 * BonusSubmissionFragmentMapper reads in that order, turning the status string into an OfferStatus
 * and delegating the merchant object to MerchantMapper. marshaller() writes the same indices back,
 * turning status into its string value and merchant into its own marshaller. Three fields may be
 * null, and the marshaller, equals and hashCode each handle that case explicitly.
 */
package app.homepage;

import java.util.Collections;

import org.joda.time.DateTime;

import api.types.CustomScalarType;
import api.types.OfferStatus;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;import com.apollographql.apollo.api.internal.ResponseReader;import com.apollographql.apollo.api.internal.ResponseWriter;import com.apollographql.apollo.api.internal.Utils;import com.apollographql.apollo.api.ResponseField;
public class BonusSubmissionFragment {
  /**
   * The optional flag (fourth argument) is true for status (2), payoutTimestamp (6) and merchant
   * (7); the other five entries are required. status is declared as a plain string because the
   * mapper and marshaller convert the enum by hand, while payoutTimestamp uses the DATETIME custom
   * scalar.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomScalarType.UUID, Collections.emptyList()),
    ResponseField.forString("status", "status", null, true, Collections.emptyList()),
    ResponseField.forString("payoutTitle", "payoutTitle", null, false, Collections.emptyList()),
    ResponseField.forString("payoutText", "payoutText", null, false, Collections.emptyList()),
    ResponseField.forString("payoutAmount", "payoutAmount", null, false, Collections.emptyList()),
    ResponseField.forCustomType("payoutTimestamp", "payoutTimestamp", null, true, CustomScalarType.DATETIME, Collections.emptyList()),
    ResponseField.forObject("merchant", "merchant", null, true, Collections.emptyList())
  };

  final String typename;

  final String id;

  final OfferStatus status;

  final String payoutTitle;

  final String payoutText;

  final String payoutAmount;

  final DateTime payoutTimestamp;

  final Merchant merchant;

  /**
   * These are caches for toString and hashCode, filled on first use. transient keeps them out of
   * serialization, and volatile makes a cached value visible across threads.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  public BonusSubmissionFragment(String typename, String id,
      OfferStatus status, String payoutTitle, String payoutText,
      String payoutAmount, DateTime payoutTimestamp,
      Merchant merchant) {
    // Only typename, id and the three payout strings are checked. status, payoutTimestamp and
    // merchant are stored as given and may be null.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.status = status;
    this.payoutTitle = Utils.checkNotNull(payoutTitle, "payoutTitle == null");
    this.payoutText = Utils.checkNotNull(payoutText, "payoutText == null");
    this.payoutAmount = Utils.checkNotNull(payoutAmount, "payoutAmount == null");
    this.payoutTimestamp = payoutTimestamp;
    this.merchant = merchant;
  }

  public String id() {
    return this.id;
  }

  public OfferStatus status() {
    return this.status;
  }

  public String payoutTitle() {
    return this.payoutTitle;
  }

  public String payoutText() {
    return this.payoutText;
  }

  public String payoutAmount() {
    return this.payoutAmount;
  }

  public DateTime payoutTimestamp() {
    return this.payoutTimestamp;
  }

  public Merchant merchant() {
    return this.merchant;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(BonusSubmissionFragment.FIELDS[0], BonusSubmissionFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) BonusSubmissionFragment.FIELDS[1], BonusSubmissionFragment.this.id);
        // A null status is written as null; otherwise the string from the enum's getValue() is
        // written.
        writer.writeString(BonusSubmissionFragment.FIELDS[2], BonusSubmissionFragment.this.status != null ? BonusSubmissionFragment.this.status.getValue(): null);
        writer.writeString(BonusSubmissionFragment.FIELDS[3], BonusSubmissionFragment.this.payoutTitle);
        writer.writeString(BonusSubmissionFragment.FIELDS[4], BonusSubmissionFragment.this.payoutText);
        writer.writeString(BonusSubmissionFragment.FIELDS[5], BonusSubmissionFragment.this.payoutAmount);
        // payoutTimestamp may be null and is passed through as is, with the cast to
        // CustomTypeField valid because FIELDS[6] was built with forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) BonusSubmissionFragment.FIELDS[6], BonusSubmissionFragment.this.payoutTimestamp);
        // A null merchant writes a null object instead of calling marshaller() on null.
        writer.writeObject(BonusSubmissionFragment.FIELDS[7], BonusSubmissionFragment.this.merchant != null ? BonusSubmissionFragment.this.merchant.marshaller() : null);
      }
    };
  }

  public String toString() {
    if (this.cachedToString == null) {
      this.cachedToString = "BonusSubmissionFragment{__typename=" + this.typename + ", id=" + this.id + ", status=" + this.status + ", payoutTitle=" + this.payoutTitle + ", payoutText=" + this.payoutText + ", payoutAmount=" + this.payoutAmount + ", payoutTimestamp=" + this.payoutTimestamp + ", merchant=" + this.merchant + "}";
    }
    return this.cachedToString;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BonusSubmissionFragment) {
      BonusSubmissionFragment that = (BonusSubmissionFragment) o;
      // Required fields are compared directly, since the constructor ruled out null for them. The
      // three nullable fields count as equal when both sides are null, and otherwise go through
      // equals.
      return (this.typename.equals(that.typename) && this.id.equals(that.id) && (this.status == null ? that.status == null : this.status.equals(that.status)) && this.payoutTitle.equals(that.payoutTitle) && this.payoutText.equals(that.payoutText) && this.payoutAmount.equals(that.payoutAmount) && (this.payoutTimestamp == null ? that.payoutTimestamp == null : this.payoutTimestamp.equals(that.payoutTimestamp)) && (this.merchant == null ? that.merchant == null : this.merchant.equals(that.merchant)));
    }
    return false;
  }

  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over all eight fields in declaration
    // order. A null optional field XORs in 0, but the multiply still runs, so each field keeps a
    // distinct position in the result.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= (this.status == null) ? 0 : this.status.hashCode();
      h *= 1000003;
      h ^= this.payoutTitle.hashCode();
      h *= 1000003;
      h ^= this.payoutText.hashCode();
      h *= 1000003;
      h ^= this.payoutAmount.hashCode();
      h *= 1000003;
      h ^= (this.payoutTimestamp == null) ? 0 : this.payoutTimestamp.hashCode();
      h *= 1000003;
      h ^= (this.merchant == null) ? 0 : this.merchant.hashCode();
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  public static final class BonusSubmissionFragmentMapper implements ResponseFieldMapper<BonusSubmissionFragment> {
    final BonusSubmissionFragment.Merchant.MerchantMapper merchantMapper = new BonusSubmissionFragment.Merchant.MerchantMapper();

    public BonusSubmissionFragment map(ResponseReader reader) {
      String typename_ = reader.readString(BonusSubmissionFragment.FIELDS[0]);
      String id_ = (String) reader.readCustomType((ResponseField.CustomTypeField) BonusSubmissionFragment.FIELDS[1]);
      String statusRawValue = reader.readString(BonusSubmissionFragment.FIELDS[2]);
      // A null status string becomes a null OfferStatus; a present string is converted with
      // OfferStatus.fromValue.
      OfferStatus status_ = statusRawValue != null ? OfferStatus.fromValue(statusRawValue) : null;
      String payoutTitle_ = reader.readString(BonusSubmissionFragment.FIELDS[3]);
      String payoutText_ = reader.readString(BonusSubmissionFragment.FIELDS[4]);
      String payoutAmount_ = reader.readString(BonusSubmissionFragment.FIELDS[5]);
      // The DATETIME scalar must be adapted to a Joda DateTime or this cast throws. A null value
      // passes through the cast as null, which the constructor accepts.
      DateTime payoutTimestamp_ = (DateTime) reader.readCustomType((ResponseField.CustomTypeField) BonusSubmissionFragment.FIELDS[6]);
      // The ObjectReader forwards the nested merchant object to this mapper's single, stateless
      // merchantMapper.
      BonusSubmissionFragment.Merchant merchant_ = reader.readObject(BonusSubmissionFragment.FIELDS[7], new ResponseReader.ObjectReader<BonusSubmissionFragment.Merchant>() {
        public BonusSubmissionFragment.Merchant read(ResponseReader reader) {
          return BonusSubmissionFragment.BonusSubmissionFragmentMapper.this.merchantMapper.map(reader);
        }
      });
      // The constructor's null checks apply to the five required values read above.
      return new BonusSubmissionFragment(typename_, id_, status_, payoutTitle_, payoutText_, payoutAmount_, payoutTimestamp_, merchant_);
    }
  }

  /**
   * Mirrors the outer pattern for the nested merchant object, holding typename and title, both
   * required.
   */
  public static class Merchant {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList())
    };

    final String typename;

    final String title;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Merchant(String typename, String title) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
    }

    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(BonusSubmissionFragment.Merchant.FIELDS[0], BonusSubmissionFragment.Merchant.this.typename);
          writer.writeString(BonusSubmissionFragment.Merchant.FIELDS[1], BonusSubmissionFragment.Merchant.this.title);
        }
      };
    }

    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Merchant{__typename=" + this.typename + ", title=" + this.title + "}";
      }
      return this.cachedToString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Merchant) {
        BonusSubmissionFragment.Merchant that = (BonusSubmissionFragment.Merchant) o;
        return (this.typename.equals(that.typename) && this.title.equals(that.title));
      }
      return false;
    }

    /**
     * Same cached multiply-by-1000003-then-XOR scheme, over typename and then title.
     */
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class MerchantMapper implements ResponseFieldMapper<BonusSubmissionFragment.Merchant> {
      public BonusSubmissionFragment.Merchant map(ResponseReader reader) {
        // Both fields are read as plain strings, and a null in either is rejected by the Merchant
        // constructor.
        String typename_ = reader.readString(BonusSubmissionFragment.Merchant.FIELDS[0]);
        String title_ = reader.readString(BonusSubmissionFragment.Merchant.FIELDS[1]);
        return new BonusSubmissionFragment.Merchant(typename_, title_);
      }
    }
  }
}
