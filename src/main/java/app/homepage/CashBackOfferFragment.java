/*
 * Holds a cash-back offer read from a GraphQL response, with a required typename and optional
 * title and rewardAmount, and converts it to and from Apollo's reader/writer form.
 * CashBackOfferFragmentMapper reads and marshaller() writes the three FIELDS entries by index, so
 * the array order governs both. toString and hashCode are computed once and cached in volatile,
 * transient fields.
 */
package app.homepage;

import java.util.Collections;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;import com.apollographql.apollo.api.internal.ResponseFieldMapper;import com.apollographql.apollo.api.internal.ResponseReader;import com.apollographql.apollo.api.internal.ResponseWriter;import com.apollographql.apollo.api.internal.Utils;import com.apollographql.apollo.api.ResponseField;
public class CashBackOfferFragment {
  /**
   * Index 0 is required, while 1 (title) and 2 (rewardAmount) are optional. That is why the
   * constructor checks only typename.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forString("rewardAmount", "rewardAmount", null, true, Collections.emptyList())
  };

  final String typename;

  final String title;

  final String rewardAmount;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  public CashBackOfferFragment(String typename, String title,
      String rewardAmount) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    // title and rewardAmount are kept as given, null included, and the marshaller writes a null
    // straight through.
    this.title = title;
    this.rewardAmount = rewardAmount;
  }

  public String title() {
    return this.title;
  }

  public String rewardAmount() {
    return this.rewardAmount;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(CashBackOfferFragment.FIELDS[0], CashBackOfferFragment.this.typename);
        writer.writeString(CashBackOfferFragment.FIELDS[1], CashBackOfferFragment.this.title);
        writer.writeString(CashBackOfferFragment.FIELDS[2], CashBackOfferFragment.this.rewardAmount);
      }
    };
  }

  public String toString() {
    if (this.cachedToString == null) {
      this.cachedToString = "CashBackOfferFragment{__typename=" + this.typename + ", title=" + this.title + ", rewardAmount=" + this.rewardAmount + "}";
    }
    return this.cachedToString;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CashBackOfferFragment) {
      CashBackOfferFragment that = (CashBackOfferFragment) o;
      // Optional strings are equal when both are null or equal as text. rewardAmount is compared
      // as a string, so for example "5" and "5.0" are not equal.
      return (this.typename.equals(that.typename) && (this.title == null ? that.title == null : this.title.equals(that.title)) && (this.rewardAmount == null ? that.rewardAmount == null : this.rewardAmount.equals(that.rewardAmount)));
    }
    return false;
  }

  public int hashCode() {
    // Start at 1, then for typename, title and rewardAmount multiply by 1000003 and XOR in the
    // field hash, using 0 for null. With both optional fields null the result is (1000003 ^
    // typename.hashCode()) * 1000003 * 1000003, wrapping on int overflow.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= (this.title == null) ? 0 : this.title.hashCode();
      h *= 1000003;
      h ^= (this.rewardAmount == null) ? 0 : this.rewardAmount.hashCode();
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  public static final class CashBackOfferFragmentMapper implements ResponseFieldMapper<CashBackOfferFragment> {
    public CashBackOfferFragment map(ResponseReader reader) {
      // Each value is read by its FIELDS index, and null optional values go straight to the
      // constructor, which accepts them.
      String typename_ = reader.readString(CashBackOfferFragment.FIELDS[0]);
      String title_ = reader.readString(CashBackOfferFragment.FIELDS[1]);
      String rewardAmount_ = reader.readString(CashBackOfferFragment.FIELDS[2]);
      return new CashBackOfferFragment(typename_, title_, rewardAmount_);
    }
  }
}
