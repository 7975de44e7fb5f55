/*
 * Reads one reward activation out of a GraphQL response through the Apollo response reader and can
 * write it back through a response writer. RewardActivationFragmentMapper reads the thirteen
 * top-level entries of FIELDS and hands nested objects to the mappers of OrderDetails,
 * AppliedOffer, UnfulfilledOffer and Merchant; both offer kinds pass on to a CashBackOfferFragment
 * mapper. The result has only final fields, and its marshaller writes the same entries back at the
 * same FIELDS positions. Reader and writer address FIELDS purely by position, so the arrays are
 * the contract between them. Every value class caches its toString text and hash code after the
 * first call.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import api.types.CustomScalarType;
import api.types.OfferStatus;
import api.types.SalesChannel;
import java.util.Collections;
import java.util.List;

/**
 * Top-level value type built by RewardActivationFragmentMapper. Each of the thirteen entries in
 * FIELDS maps to one final field, and the marshaller writes them back in that same index order.
 */
public class RewardActivationFragment {
  // Response fields, indexed in the order they are read and written.
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomScalarType.UUID, Collections.emptyList()),
    ResponseField.forString("status", "status", null, true, Collections.emptyList()),
    ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomScalarType.DATETIME, Collections.emptyList()),
    ResponseField.forObject("orderDetails", "orderDetails", null, true, Collections.emptyList()),
    ResponseField.forList("appliedOffers", "appliedOffers", null, false, Collections.emptyList()),
    ResponseField.forList("unfulfilledOffers", "unfulfilledOffers", null, false, Collections.emptyList()),
    ResponseField.forCustomType("payoutTimestamp", "payoutTimestamp", null, true, CustomScalarType.DATETIME, Collections.emptyList()),
    ResponseField.forCustomType("expirationTimestamp", "expirationTimestamp", null, true, CustomScalarType.DATETIME, Collections.emptyList()),
    ResponseField.forString("estimatedPayoutDate", "estimatedPayoutDate", null, true, Collections.emptyList()),
    ResponseField.forObject("merchant", "merchant", null, true, Collections.emptyList()),
    ResponseField.forString("rebateType", "rebateType", null, true, Collections.emptyList()),
    ResponseField.forString("rejectionReason", "rejectionReason", null, true, Collections.emptyList())
  };

  /**
   * Required by the constructor and written first by the marshaller. There is no accessor for it,
   * but it still takes part in equals and hashCode.
   */
  final String typename;

  /**
   * On the wire this is the UUID custom scalar; the mapper reads it through readCustomType and
   * keeps it as a String.
   */
  final String id;

  /**
   * Travels as a plain string. The mapper turns a non-null string into OfferStatus through
   * fromValue, and the marshaller turns it back through getValue, so both directions must agree on
   * the same string form.
   */
  final OfferStatus status;

  /**
   * Read and written through the DATETIME custom scalar at FIELDS[3], which yields a Joda
   * DateTime; it may be null.
   */
  final org.joda.time.DateTime createdAt;

  /**
   * Nested object at FIELDS[4]. It may be null, and when it is, the marshaller writes null in
   * place of a nested marshaller.
   */
  final OrderDetails orderDetails;

  /**
   * The constructor requires this list, though it may be empty. equals and hashCode use
   * List.equals and List.hashCode, so element order counts: two lists holding the same offers in a
   * different order are unequal.
   */
  final List<AppliedOffer> appliedOffers;

  /**
   * Same contract as appliedOffers: never null once constructed, and compared element by element
   * in order.
   */
  final List<UnfulfilledOffer> unfulfilledOffers;

  final org.joda.time.DateTime payoutTimestamp;

  final org.joda.time.DateTime expirationTimestamp;

  /**
   * Kept as a raw String, unlike the timestamp fields, because FIELDS[9] is declared with
   * forString rather than as a DATETIME custom type.
   */
  final String estimatedPayoutDate;

  final Merchant merchant;

  /**
   * Converted from a string by SalesChannel.fromValue in the mapper and written back with
   * getValue, in the same way as status.
   */
  final SalesChannel rebateType;

  final String rejectionReason;

  /**
   * Null means the text has not been built yet. The field is transient, so it starts out null
   * again after deserialization and is rebuilt on the next toString call.
   */
  private transient volatile String cachedToString;

  /**
   * Has meaning only once hashCodeComputed is true. A separate flag is needed because zero is
   * itself a valid hash and cannot mark the "not yet computed" state.
   */
  private transient volatile int cachedHashCode;

  /**
   * Set only after cachedHashCode has been stored. Because both fields are volatile, a thread that
   * sees true here also sees the stored hash.
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * typename, id, appliedOffers and unfulfilledOffers go through Utils.b with a message naming the
   * field. The other nine parameters may be null, and equals, hashCode and the marshaller
   * null-check exactly those nine.
   */
  public RewardActivationFragment(String typename, String id, OfferStatus status,
      org.joda.time.DateTime createdAt, OrderDetails orderDetails, List<AppliedOffer> appliedOffers,
      List<UnfulfilledOffer> unfulfilledOffers, org.joda.time.DateTime payoutTimestamp,
      org.joda.time.DateTime expirationTimestamp, String estimatedPayoutDate, Merchant merchant,
      SalesChannel rebateType, String rejectionReason) {
    // checkNotNull throws NullPointerException carrying the given message, so a response missing
    // this field fails here rather than later in equals or hashCode.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    // The nullable fields are stored exactly as passed, with no defaulting; a null stays null
    // through toString, equals, hashCode and marshalling.
    this.status = status;
    this.createdAt = createdAt;
    this.orderDetails = orderDetails;
    // Both lists are required because equals and hashCode call methods on them directly, without a
    // null guard.
    this.appliedOffers = Utils.checkNotNull(appliedOffers, "appliedOffers == null");
    this.unfulfilledOffers = Utils.checkNotNull(unfulfilledOffers, "unfulfilledOffers == null");
    this.payoutTimestamp = payoutTimestamp;
    this.expirationTimestamp = expirationTimestamp;
    this.estimatedPayoutDate = estimatedPayoutDate;
    this.merchant = merchant;
    this.rebateType = rebateType;
    this.rejectionReason = rejectionReason;
  }

  /**
   * Returns the UUID scalar in the String form produced by the reader's custom type adapter.
   */
  public String id() {
    return this.id;
  }

  public OfferStatus status() {
    return this.status;
  }

  public org.joda.time.DateTime createdAt() {
    return this.createdAt;
  }

  public OrderDetails orderDetails() {
    return this.orderDetails;
  }

  public List<AppliedOffer> appliedOffers() {
    return this.appliedOffers;
  }

  public List<UnfulfilledOffer> unfulfilledOffers() {
    return this.unfulfilledOffers;
  }

  public org.joda.time.DateTime payoutTimestamp() {
    return this.payoutTimestamp;
  }

  public org.joda.time.DateTime expirationTimestamp() {
    return this.expirationTimestamp;
  }

  public String estimatedPayoutDate() {
    return this.estimatedPayoutDate;
  }

  public Merchant merchant() {
    return this.merchant;
  }

  public SalesChannel rebateType() {
    return this.rebateType;
  }

  public String rejectionReason() {
    return this.rejectionReason;
  }

  /**
   * Returns a new marshaller on every call. It reads the instance's final fields when marshal
   * runs, so it can be called at any time after construction.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        // Indices 1, 3, 7 and 8 are the entries declared with a CustomScalarType. They are cast to
        // ResponseField.CustomTypeField here and in the mapper, so the entries at those positions must stay of that type
        // or the cast fails at run time.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        // A null status is written as null, which matches the nullable declaration of FIELDS[2]; a
        // non-null one is written as its wire string.
        writer.writeString(FIELDS[2], status != null ? status.getValue() : null);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], createdAt);
        // A nested object is written by handing the writer the child's own marshaller, which then
        // writes that child's FIELDS into the nested object.
        writer.writeObject(FIELDS[4], orderDetails != null ? orderDetails.marshaller() : null);
        // The writer passes the raw list back into this callback, so it is cast to the element
        // type, and each offer writes itself through its own marshaller as one list item.
        writer.writeList(FIELDS[5], appliedOffers, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (AppliedOffer $item : (List<AppliedOffer>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeList(FIELDS[6], unfulfilledOffers, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (UnfulfilledOffer $item : (List<UnfulfilledOffer>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[7], payoutTimestamp);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[8], expirationTimestamp);
        writer.writeString(FIELDS[9], estimatedPayoutDate);
        // Same pattern as orderDetails: a null merchant is written as null instead of calling a
        // marshaller.
        writer.writeObject(FIELDS[10], merchant != null ? merchant.marshaller() : null);
        writer.writeString(FIELDS[11], rebateType != null ? rebateType.getValue() : null);
        writer.writeString(FIELDS[12], rejectionReason);
      }
    };
  }

  @Override
  public String toString() {
    // Builds the text only once. Two threads may both see null and both build it, but they produce
    // the same string, so which one is stored does not matter.
    if (cachedToString == null) {
      // Nested values are printed through their own cached toString methods, and a null field is
      // printed as the word null by string concatenation.
      cachedToString = "RewardActivationFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "status=" + status + ", "
        + "createdAt=" + createdAt + ", "
        + "orderDetails=" + orderDetails + ", "
        + "appliedOffers=" + appliedOffers + ", "
        + "unfulfilledOffers=" + unfulfilledOffers + ", "
        + "payoutTimestamp=" + payoutTimestamp + ", "
        + "expirationTimestamp=" + expirationTimestamp + ", "
        + "estimatedPayoutDate=" + estimatedPayoutDate + ", "
        + "merchant=" + merchant + ", "
        + "rebateType=" + rebateType + ", "
        + "rejectionReason=" + rejectionReason
        + "}";
    }
    return cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any other type, including null, fails this instanceof test and leads to false.
    if (o instanceof RewardActivationFragment) {
      RewardActivationFragment that = (RewardActivationFragment) o;
      // The four required fields are compared directly. Each nullable field counts as equal when
      // both sides are null, or when both are non-null and equals returns true.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
       && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
       && ((this.orderDetails == null) ? (that.orderDetails == null) : this.orderDetails.equals(that.orderDetails))
       && this.appliedOffers.equals(that.appliedOffers)
       && this.unfulfilledOffers.equals(that.unfulfilledOffers)
       && ((this.payoutTimestamp == null) ? (that.payoutTimestamp == null) : this.payoutTimestamp.equals(that.payoutTimestamp))
       && ((this.expirationTimestamp == null) ? (that.expirationTimestamp == null) : this.expirationTimestamp.equals(that.expirationTimestamp))
       && ((this.estimatedPayoutDate == null) ? (that.estimatedPayoutDate == null) : this.estimatedPayoutDate.equals(that.estimatedPayoutDate))
       && ((this.merchant == null) ? (that.merchant == null) : this.merchant.equals(that.merchant))
       && ((this.rebateType == null) ? (that.rebateType == null) : this.rebateType.equals(that.rebateType))
       && ((this.rejectionReason == null) ? (that.rejectionReason == null) : this.rejectionReason.equals(that.rejectionReason));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A race may compute the hash twice, but the fields are final, so both threads get the same
    // value.
    if (!hashCodeComputed) {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
      // null counted as 0. The int arithmetic wraps on overflow, which is expected here. Field
      // order counts, so reordering these steps changes every hash.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (status == null) ? 0 : status.hashCode();
      h *= 1000003;
      h ^= (createdAt == null) ? 0 : createdAt.hashCode();
      h *= 1000003;
      h ^= (orderDetails == null) ? 0 : orderDetails.hashCode();
      h *= 1000003;
      h ^= appliedOffers.hashCode();
      h *= 1000003;
      h ^= unfulfilledOffers.hashCode();
      h *= 1000003;
      h ^= (payoutTimestamp == null) ? 0 : payoutTimestamp.hashCode();
      h *= 1000003;
      h ^= (expirationTimestamp == null) ? 0 : expirationTimestamp.hashCode();
      h *= 1000003;
      h ^= (estimatedPayoutDate == null) ? 0 : estimatedPayoutDate.hashCode();
      h *= 1000003;
      h ^= (merchant == null) ? 0 : merchant.hashCode();
      h *= 1000003;
      h ^= (rebateType == null) ? 0 : rebateType.hashCode();
      h *= 1000003;
      h ^= (rejectionReason == null) ? 0 : rejectionReason.hashCode();
      // Stores the hash before setting the flag. The other order would let a thread see the flag
      // as true while the hash still holds its default 0.
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  /**
   * Nested merchant object read at FIELDS[10] of the parent. Both of its fields are required, so
   * unlike the parent it has no null branches in equals or hashCode.
   */
  public static class Merchant {
    /**
     * Has its own FIELDS array, read and written within the nested merchant object rather than the
     * parent.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList())
    };

    final String typename;

    final String title;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments go through Utils.b, and the rest of the class treats these fields as never
     * null.
     */
    public Merchant(String typename, String title) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
    }

    public String title() {
      return this.title;
    }

    /**
     * Writes typename and title into whatever nested object the parent's writeObject has opened.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], title);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Merchant{"
          + "__typename=" + typename + ", "
          + "title=" + title
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Merchant) {
        Merchant that = (Merchant) o;
        // No null guards are needed, because the constructor has already rejected null for both
        // fields.
        return this.typename.equals(that.typename)
         && this.title.equals(that.title);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the parent: h = ((1 * 1000003) ^ typename hash) * 1000003 ^ title hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Has no state, and reads the two entries of the nested object in FIELDS order before passing
     * them to the constructor.
     */
    public static final class MerchantMapper implements ResponseFieldMapper<Merchant> {
      @Override
      public Merchant map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        return new Merchant(typename, title);
      }
    }
  }

  /**
   * One item of the unfulfilledOffers list, made of its typename plus a fragments holder that
   * carries the actual offer data.
   */
  public static class UnfulfilledOffer {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    private final UnfulfilledOfferFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required; the mapper always supplies a fragments object built from the
     * same reader.
     */
    public UnfulfilledOffer(String typename, UnfulfilledOfferFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public UnfulfilledOfferFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes typename, then runs the fragments marshaller on the same writer, so the fragment's
     * fields land in this item's object and not in a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Uses the writer directly instead of writeObject, which keeps the fragment's fields at
          // the same level as typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UnfulfilledOffer{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UnfulfilledOffer) {
        UnfulfilledOffer that = (UnfulfilledOffer) o;
        // fragments is never null after construction, so it is compared directly.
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
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class UnfulfilledOfferMapper implements ResponseFieldMapper<UnfulfilledOffer> {
      /**
       * Created once per UnfulfilledOfferMapper and reused for every list item this mapper reads.
       */
      final UnfulfilledOfferFragments.UnfulfilledOfferFragmentsMapper unfulfilledOfferFragmentsFieldMapper = new UnfulfilledOfferFragments.UnfulfilledOfferFragmentsMapper();

      @Override
      public UnfulfilledOffer map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Passes the same reader on, so the fragment fields come from the very object that
        // supplied typename.
        final UnfulfilledOfferFragments fragments = unfulfilledOfferFragmentsFieldMapper.map(reader);
        return new UnfulfilledOffer(typename, fragments);
      }
    }

    /**
     * Holder for the one fragment spread into an unfulfilled offer, namely the
     * CashBackOfferFragment.
     */
    public static class UnfulfilledOfferFragments {
      final CashBackOfferFragment cashBackOfferFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      /**
       * The fragment is required here, even though the reader reads it through readFragment.
       */
      public UnfulfilledOfferFragments(CashBackOfferFragment cashBackOfferFragment) {
        this.cashBackOfferFragment = Utils.checkNotNull(cashBackOfferFragment, "cashBackOfferFragment == null");
      }

      public CashBackOfferFragment cashBackOfferFragment() {
        return this.cashBackOfferFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields into the object
            // that the enclosing offer is writing.
            writer.writeFragment(cashBackOfferFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "cashBackOfferFragment=" + cashBackOfferFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof UnfulfilledOfferFragments) {
          UnfulfilledOfferFragments that = (UnfulfilledOfferFragments) o;
          return this.cashBackOfferFragment.equals(that.cashBackOfferFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field, the result is 1000003 XOR the fragment's hash. For example, a
        // fragment hash of 5 gives 1000003 ^ 5 = 1000006.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= cashBackOfferFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class UnfulfilledOfferFragmentsMapper implements ResponseFieldMapper<UnfulfilledOfferFragments> {
        /**
         * One fragment entry, keyed on __typename, which readFragment uses to decide whether and
         * how to read the fragment from the current object.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per fragments mapper and used inside the readFragment callback for each
         * item.
         */
        final CashBackOfferFragment.CashBackOfferFragmentMapper cashBackOfferFragmentFieldMapper = new CashBackOfferFragment.CashBackOfferFragmentMapper();

        @Override
        public UnfulfilledOfferFragments map(ResponseReader reader) {
          // The fragment is read from the same response object as the offer itself.
          final CashBackOfferFragment cashBackOfferFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CashBackOfferFragment>() {
            @Override
            public CashBackOfferFragment read(ResponseReader reader) {
              // The reader passed into this callback is scoped to the offer object, so the
              // fragment mapper reads the fragment fields from it.
              return cashBackOfferFragmentFieldMapper.map(reader);
            }
          });
          return new UnfulfilledOfferFragments(cashBackOfferFragment);
        }
      }
    }
  }

  /**
   * Nested order data read at FIELDS[4] of the parent. Only typename is required; the timestamp
   * and total may be null.
   */
  public static class OrderDetails {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomScalarType.DATETIME, Collections.emptyList()),
      ResponseField.forString("total", "total", null, true, Collections.emptyList())
    };

    final String typename;

    final org.joda.time.DateTime timestamp;

    final String total;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is null-checked, matching the one entry in FIELDS declared non-nullable.
     */
    public OrderDetails(String typename, org.joda.time.DateTime timestamp, String total) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.timestamp = timestamp;
      this.total = total;
    }

    public org.joda.time.DateTime timestamp() {
      return this.timestamp;
    }

    public String total() {
      return this.total;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // FIELDS[1] is declared with CustomScalarType.DATETIME and is cast to ResponseField.CustomTypeField both here
          // and in OrderDetailsMapper.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], timestamp);
          // total is a plain string at FIELDS[2]; null is written as null.
          writer.writeString(FIELDS[2], total);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "OrderDetails{"
          + "__typename=" + typename + ", "
          + "timestamp=" + timestamp + ", "
          + "total=" + total
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderDetails) {
        OrderDetails that = (OrderDetails) o;
        // typename is compared directly because it cannot be null; the two optional fields use the
        // null-aware comparison.
        return this.typename.equals(that.typename)
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.total == null) ? (that.total == null) : this.total.equals(that.total));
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
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (total == null) ? 0 : total.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the three entries in index order; the timestamp goes through the DATETIME custom
     * scalar adapter.
     */
    public static final class OrderDetailsMapper implements ResponseFieldMapper<OrderDetails> {
      @Override
      public OrderDetails map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Returns a Joda DateTime, or null when the response has no timestamp, since FIELDS[1] is
        // declared nullable.
        final org.joda.time.DateTime timestamp = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String total = reader.readString(FIELDS[2]);
        return new OrderDetails(typename, timestamp, total);
      }
    }
  }

  /**
   * One item of the appliedOffers list, built exactly like UnfulfilledOffer: a typename plus a
   * fragments holder wrapping a CashBackOfferFragment.
   */
  public static class AppliedOffer {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    private final AppliedOfferFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required, so equals and hashCode below use them without null guards.
     */
    public AppliedOffer(String typename, AppliedOfferFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public AppliedOfferFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the fragment into the same writer, directly after typename, rather than as a
          // nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AppliedOffer{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppliedOffer) {
        AppliedOffer that = (AppliedOffer) o;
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
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AppliedOfferMapper implements ResponseFieldMapper<AppliedOffer> {
      /**
       * Created once per AppliedOfferMapper and shared by every item this mapper reads from the
       * list.
       */
      final AppliedOfferFragments.AppliedOfferFragmentsMapper appliedOfferFragmentsFieldMapper = new AppliedOfferFragments.AppliedOfferFragmentsMapper();

      @Override
      public AppliedOffer map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragments mapper reads from the same reader, so typename and the fragment fields
        // come from one response object.
        final AppliedOfferFragments fragments = appliedOfferFragmentsFieldMapper.map(reader);
        return new AppliedOffer(typename, fragments);
      }
    }

    /**
     * Holder for the CashBackOfferFragment spread into an applied offer; it mirrors
     * UnfulfilledOfferFragments.
     */
    public static class AppliedOfferFragments {
      final CashBackOfferFragment cashBackOfferFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      /**
       * Null-checks the fragment, which keeps equals, hashCode and the marshaller free of null
       * guards.
       */
      public AppliedOfferFragments(CashBackOfferFragment cashBackOfferFragment) {
        this.cashBackOfferFragment = Utils.checkNotNull(cashBackOfferFragment, "cashBackOfferFragment == null");
      }

      public CashBackOfferFragment cashBackOfferFragment() {
        return this.cashBackOfferFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's marshaller writes its fields into the applied offer's object through
            // writeFragment.
            writer.writeFragment(cashBackOfferFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "cashBackOfferFragment=" + cashBackOfferFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AppliedOfferFragments) {
          AppliedOfferFragments that = (AppliedOfferFragments) o;
          return this.cashBackOfferFragment.equals(that.cashBackOfferFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= cashBackOfferFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class AppliedOfferFragmentsMapper implements ResponseFieldMapper<AppliedOfferFragments> {
        /**
         * Holds a single fragment entry keyed on __typename, the key readFragment is given below.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final CashBackOfferFragment.CashBackOfferFragmentMapper cashBackOfferFragmentFieldMapper = new CashBackOfferFragment.CashBackOfferFragmentMapper();

        @Override
        public AppliedOfferFragments map(ResponseReader reader) {
          // The fragment is read from the same response object as the offer itself.
          final CashBackOfferFragment cashBackOfferFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CashBackOfferFragment>() {
            @Override
            public CashBackOfferFragment read(ResponseReader reader) {
              return cashBackOfferFragmentFieldMapper.map(reader);
            }
          });
          return new AppliedOfferFragments(cashBackOfferFragment);
        }
      }
    }
  }

  /**
   * Entry point for reading a RewardActivationFragment. It reads the thirteen FIELDS entries by
   * index, converts enum strings, builds nested objects through the child mappers, and calls the
   * constructor.
   */
  public static final class RewardActivationFragmentMapper implements ResponseFieldMapper<RewardActivationFragment> {
    /**
     * The child mappers are created once with this mapper and reused for every nested object and
     * list item it reads.
     */
    final OrderDetails.OrderDetailsMapper orderDetailsFieldMapper = new OrderDetails.OrderDetailsMapper();

    final AppliedOffer.AppliedOfferMapper appliedOfferFieldMapper = new AppliedOffer.AppliedOfferMapper();

    final UnfulfilledOffer.UnfulfilledOfferMapper unfulfilledOfferFieldMapper = new UnfulfilledOffer.UnfulfilledOfferMapper();

    final Merchant.MerchantMapper merchantFieldMapper = new Merchant.MerchantMapper();

    @Override
    public RewardActivationFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      // id is a UUID custom scalar, and the reader's adapter yields it here as a String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String statusStr = reader.readString(FIELDS[2]);
      final OfferStatus status;
      // A missing status stays null; only a present string is passed to fromValue.
      if(statusStr != null) {
        status = OfferStatus.fromValue(statusStr);
      } else {
        status = null;
      }
      final org.joda.time.DateTime createdAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      // The callback is handed a reader scoped to the nested order object, and the OrderDetails
      // mapper reads that object's own FIELDS through it.
      final OrderDetails orderDetails = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<OrderDetails>() {
        @Override
        public OrderDetails read(ResponseReader reader) {
          return orderDetailsFieldMapper.map(reader);
        }
      });
      // The list reader calls this callback once per element, and each element is read as an
      // object through the AppliedOffer mapper.
      final List<AppliedOffer> appliedOffers = reader.readList(FIELDS[5], new ResponseReader.ListReader<AppliedOffer>() {
        @Override
        public AppliedOffer read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<AppliedOffer>() {
            @Override
            public AppliedOffer read(ResponseReader reader) {
              return appliedOfferFieldMapper.map(reader);
            }
          });
        }
      });
      // Same as appliedOffers, but each element goes through the UnfulfilledOffer mapper.
      final List<UnfulfilledOffer> unfulfilledOffers = reader.readList(FIELDS[6], new ResponseReader.ListReader<UnfulfilledOffer>() {
        @Override
        public UnfulfilledOffer read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<UnfulfilledOffer>() {
            @Override
            public UnfulfilledOffer read(ResponseReader reader) {
              return unfulfilledOfferFieldMapper.map(reader);
            }
          });
        }
      });
      // Both timestamps are read through the DATETIME adapter and may be null, as FIELDS[7] and
      // FIELDS[8] are declared nullable.
      final org.joda.time.DateTime payoutTimestamp = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[7]);
      final org.joda.time.DateTime expirationTimestamp = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[8]);
      final String estimatedPayoutDate = reader.readString(FIELDS[9]);
      final Merchant merchant = reader.readObject(FIELDS[10], new ResponseReader.ObjectReader<Merchant>() {
        @Override
        public Merchant read(ResponseReader reader) {
          return merchantFieldMapper.map(reader);
        }
      });
      // rebateType is read as a string first and turned into SalesChannel only when present, the
      // same as status.
      final String rebateTypeStr = reader.readString(FIELDS[11]);
      final SalesChannel rebateType;
      if(rebateTypeStr != null) {
        rebateType = SalesChannel.fromValue(rebateTypeStr);
      } else {
        rebateType = null;
      }
      // rejectionReason is the last entry, FIELDS[12], and is stored as a plain nullable String.
      final String rejectionReason = reader.readString(FIELDS[12]);
      // The argument order must match the constructor's parameter order. Several neighbouring
      // arguments share a type, such as the three DateTime timestamps and the Strings, so swapping
      // two of them would still compile.
      return new RewardActivationFragment(typename, id, status, createdAt, orderDetails, appliedOffers, unfulfilledOffers, payoutTimestamp, expirationTimestamp, estimatedPayoutDate, merchant, rebateType, rejectionReason);
    }
  }
}
