/*
 * Fetches a member's reward figures through a GraphQL query that takes no variables, and turns the
 * response into an immutable tree of nested value classes: Data holds Member, which holds Rewards,
 * which holds CashBackTotals and Ledger. Each class lists its response fields in a FIELDS array.
 * Its nested Mapper reads those fields from a ResponseReader in array order and hands each nested
 * object to the child class's Mapper. marshaller() walks the same tree the other way, writing it
 * out through a ResponseWriter. The Apollo runtime gets the parser from responseFieldMapper() and
 * the request body from composeRequestBody, which combines this query's document, name, id and
 * empty variables.
 */
package app.graphql;


import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

import okio.ByteString;

public final class NativeRewardAmountsQuery extends OperationDefaults<NativeRewardAmountsQuery.Data, NativeRewardAmountsQuery.Data, Operation.Variables>
    implements Query<NativeRewardAmountsQuery.Data, NativeRewardAmountsQuery.Data, Operation.Variables> {
  /**
   * Minified once, at class load. Every selection set asks for __typename, which is why each
   * nested class below reads a required typename as its first response field.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query NativeRewardAmounts {\n"
          + "  member {\n"
          + "    __typename\n"
          + "    rewards {\n"
          + "      __typename\n"
          + "      cashBackTotals {\n"
          + "        __typename\n"
          + "        pending\n"
          + "        sent\n"
          + "      }\n"
          + "      ledger {\n"
          + "        __typename\n"
          + "        balance\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  /**
   * A single anonymous constant, so name() returns the same instance for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NativeRewardAmounts";
    }
  };

  /**
   * The query takes no variables, so every instance shares the same empty value from Operation.EMPTY_VARIABLES.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * The only public way to create the query; the Builder has no setters because the query has no
   * variables.
   */
  public static app.graphql.NativeRewardAmountsQuery.Builder builder() {
    return new app.graphql.NativeRewardAmountsQuery.Builder();
  }

  @Override
  public ResponseFieldMapper<NativeRewardAmountsQuery.Data> responseFieldMapper() {
    // Each call builds a fresh Data.Mapper. That mapper creates the Member mapper, which creates
    // the Rewards mapper, and so on, so one call sets up the whole chain of mappers.
    return new NativeRewardAmountsQuery.Data.Mapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returned as-is on every call. It is not computed from QUERY_DOCUMENT here, so editing the
    // document text does not change it.
    return "336dc89dd7daf86e55566941e4b166a7c3acc2f4e92a15ef4ebcf2ae55329940";
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Root of the response. member is its only field and may be null, because its ResponseField is
   * marked optional.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS = {
        ResponseField.forObject("member", "member", null, true, Collections.emptyList())
    };

    /**
     * Lazy caches for toString and hashCode. transient keeps them out of serialized state, and
     * volatile lets other threads see a filled value. Since every data field is final, a race
     * between threads only repeats the same computation.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final NativeRewardAmountsQuery.Member member;

    public Data(NativeRewardAmountsQuery.Member member) {
      this.member = member;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When member is null a null marshaller is passed, so no nested marshal runs for that
          // branch.
          writer.writeObject(FIELDS[0], member != null ? member.marshaller() : null);
        }
      };
    }
    public NativeRewardAmountsQuery.Member member() {
      return this.member;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeRewardAmountsQuery.Data) {
        NativeRewardAmountsQuery.Data that = (NativeRewardAmountsQuery.Data) o;
        // Comparison that handles null: two Data objects with null members are equal. A null o, or
        // any other type, fails the instanceof test and returns false.
        return ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The cache is marked by a separate flag rather than by checking for zero, so a real hash of
      // 0 is still cached.
      if (!hashCodeComputed) {
        int h = 1;
        // Starts at 1, multiplies by 1000003, then XORs in each field. With a null member the
        // result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (member == null) ? 0 : member.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Built on the first call and reused afterwards. It embeds member's own toString, which is
        // cached at that level in the same way.
        cachedToString = "Data{"
            + "member=" + member
            + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<NativeRewardAmountsQuery.Data> {
      /**
       * Created together with this mapper and reused for every member it reads.
       */
      final NativeRewardAmountsQuery.Member.Mapper memberFieldMapper = new NativeRewardAmountsQuery.Member.Mapper();

      @Override
      public NativeRewardAmountsQuery.Data map(ResponseReader reader) {
        // The anonymous ObjectReader passes the nested reader to the Member mapper. Parsing
        // therefore recurses level by level: Data, then Member, then Rewards, then CashBackTotals
        // and Ledger.
        final NativeRewardAmountsQuery.Member member = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<NativeRewardAmountsQuery.Member>() {
          @Override
          public NativeRewardAmountsQuery.Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        return new NativeRewardAmountsQuery.Data(member);
      }
    }
  }

  public static class Member {
    /**
     * marshaller() and Mapper address these entries as FIELDS[0] and FIELDS[1]. Reordering the
     * array without changing those indexes would swap the fields.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("rewards", "rewards", null, true, Collections.emptyList())
    };

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    final NativeRewardAmountsQuery.Rewards rewards;

    public Member(String typename, NativeRewardAmountsQuery.Rewards rewards) {
      // __typename is required and a null fails here, while a null rewards is accepted.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.rewards = rewards;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], rewards != null ? rewards.marshaller() : null);
        }
      };
    }

    public NativeRewardAmountsQuery.Rewards rewards() {
      return this.rewards;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeRewardAmountsQuery.Member) {
        NativeRewardAmountsQuery.Member that = (NativeRewardAmountsQuery.Member) o;
        // typename is compared without a null check because the constructor already rejects null.
        return this.typename.equals(that.typename)
            && ((this.rewards == null) ? (that.rewards == null) : this.rewards.equals(that.rewards));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Same scheme as Data, extended to two fields: ((1 * 1000003) ^ typename hash) * 1000003 ^
        // rewards hash. Overflow wraps silently in int arithmetic.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (rewards == null) ? 0 : rewards.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Member{"
            + "__typename=" + typename + ", "
            + "rewards=" + rewards
            + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<NativeRewardAmountsQuery.Member> {
      final NativeRewardAmountsQuery.Rewards.Mapper rewardsFieldMapper = new NativeRewardAmountsQuery.Rewards.Mapper();

      @Override
      public NativeRewardAmountsQuery.Member map(ResponseReader reader) {
        // Reads in FIELDS order: typename first, then the nested rewards object.
        final String __typename = reader.readString(FIELDS[0]);
        final NativeRewardAmountsQuery.Rewards rewards = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<NativeRewardAmountsQuery.Rewards>() {
          @Override
          public NativeRewardAmountsQuery.Rewards read(ResponseReader reader) {
            return rewardsFieldMapper.map(reader);
          }
        });
        return new NativeRewardAmountsQuery.Member(__typename, rewards);
      }
    }
  }

  public static class Rewards {
    /**
     * __typename is required. cashBackTotals and ledger are each optional, so either branch may be
     * absent on its own.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("cashBackTotals", "cashBackTotals", null, true, Collections.emptyList()),
        ResponseField.forObject("ledger", "ledger", null, true, Collections.emptyList())
    };

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    final NativeRewardAmountsQuery.CashBackTotals cashBackTotals;

    final NativeRewardAmountsQuery.Ledger ledger;

    public Rewards(String typename, NativeRewardAmountsQuery.CashBackTotals cashBackTotals,
        NativeRewardAmountsQuery.Ledger ledger) {
      // Only typename is checked; either child may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.cashBackTotals = cashBackTotals;
      this.ledger = ledger;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], cashBackTotals != null ? cashBackTotals.marshaller() : null);
          // Each child writes itself through its own marshaller, and a null child gets a null
          // marshaller.
          writer.writeObject(FIELDS[2], ledger != null ? ledger.marshaller() : null);
        }
      };
    }

    public NativeRewardAmountsQuery.CashBackTotals cashBackTotals() {
      return this.cashBackTotals;
    }

    public NativeRewardAmountsQuery.Ledger ledger() {
      return this.ledger;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeRewardAmountsQuery.Rewards) {
        NativeRewardAmountsQuery.Rewards that = (NativeRewardAmountsQuery.Rewards) o;
        // Equal only when typename matches and both children match, where null equals only null.
        return this.typename.equals(that.typename)
            && ((this.cashBackTotals == null) ? (that.cashBackTotals == null) : this.cashBackTotals.equals(that.cashBackTotals))
            && ((this.ledger == null) ? (that.ledger == null) : this.ledger.equals(that.ledger));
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
        h ^= (cashBackTotals == null) ? 0 : cashBackTotals.hashCode();
        h *= 1000003;
        h ^= (ledger == null) ? 0 : ledger.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Rewards{"
            + "__typename=" + typename + ", "
            + "cashBackTotals=" + cashBackTotals + ", "
            + "ledger=" + ledger
            + "}";
      }
      return cachedToString;
    }

    /**
     * Both child mappers are built once per Rewards.Mapper and reused across reads.
     */
    public static final class Mapper implements ResponseFieldMapper<NativeRewardAmountsQuery.Rewards> {
      final NativeRewardAmountsQuery.CashBackTotals.Mapper cashBackTotalsFieldMapper = new NativeRewardAmountsQuery.CashBackTotals.Mapper();

      final NativeRewardAmountsQuery.Ledger.Mapper ledgerFieldMapper = new NativeRewardAmountsQuery.Ledger.Mapper();

      @Override
      public NativeRewardAmountsQuery.Rewards map(ResponseReader reader) {
        // The three fields are read in the same order as FIELDS: typename, cashBackTotals, ledger.
        final String __typename = reader.readString(FIELDS[0]);
        final NativeRewardAmountsQuery.CashBackTotals cashBackTotals = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<NativeRewardAmountsQuery.CashBackTotals>() {
          @Override
          public NativeRewardAmountsQuery.CashBackTotals read(ResponseReader reader) {
            return cashBackTotalsFieldMapper.map(reader);
          }
        });
        final NativeRewardAmountsQuery.Ledger ledger = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<NativeRewardAmountsQuery.Ledger>() {
          @Override
          public NativeRewardAmountsQuery.Ledger read(ResponseReader reader) {
            return ledgerFieldMapper.map(reader);
          }
        });
        return new NativeRewardAmountsQuery.Rewards(__typename, cashBackTotals, ledger);
      }
    }
  }

  public static class CashBackTotals {
    /**
     * pending and sent are declared as required strings, not numbers, so the amounts are kept as
     * the text the response carries.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("pending", "pending", null, false, Collections.emptyList()),
        ResponseField.forString("sent", "sent", null, false, Collections.emptyList())
    };

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    final String pending;

    final String sent;

    public CashBackTotals(String typename, String pending, String sent) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Unlike the parent levels, every field here is required, so a null pending or sent fails
      // construction.
      this.pending = Utils.checkNotNull(pending, "pending == null");
      this.sent = Utils.checkNotNull(sent, "sent == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], pending);
          writer.writeString(FIELDS[2], sent);
        }
      };
    }

    public String pending() {
      return this.pending;
    }

    public String sent() {
      return this.sent;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeRewardAmountsQuery.CashBackTotals) {
        NativeRewardAmountsQuery.CashBackTotals that = (NativeRewardAmountsQuery.CashBackTotals) o;
        // All three fields are non-null by construction, so plain equals is used without null
        // guards.
        return this.typename.equals(that.typename)
            && this.pending.equals(that.pending)
            && this.sent.equals(that.sent);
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
        // Three rounds of multiply-then-XOR, one for each of typename, pending and sent.
        h ^= pending.hashCode();
        h *= 1000003;
        h ^= sent.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CashBackTotals{"
            + "__typename=" + typename + ", "
            + "pending=" + pending + ", "
            + "sent=" + sent
            + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<NativeRewardAmountsQuery.CashBackTotals> {
      @Override
      public NativeRewardAmountsQuery.CashBackTotals map(ResponseReader reader) {
        // Each readString result goes straight to the constructor, which rejects any null among
        // them.
        final String __typename = reader.readString(FIELDS[0]);
        final String pending = reader.readString(FIELDS[1]);
        final String sent = reader.readString(FIELDS[2]);
        return new NativeRewardAmountsQuery.CashBackTotals(__typename, pending, sent);
      }
    }
  }

  public static class Ledger {
    /**
     * balance uses ResponseField.e instead of h and is read with reader.b, because it is held as a
     * primitive int.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("balance", "balance", null, false, Collections.emptyList())
    };

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    final int balance;

    /**
     * Only typename is null-checked; balance is a primitive and cannot be null once it gets here.
     */
    public Ledger(String typename, int balance) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.balance = balance;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Written with writeInt, to match the int field declared in FIELDS.
          writer.writeInt(FIELDS[1], balance);
        }
      };
    }

    public int balance() {
      return this.balance;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeRewardAmountsQuery.Ledger) {
        NativeRewardAmountsQuery.Ledger that = (NativeRewardAmountsQuery.Ledger) o;
        // balance is compared with == because it is a primitive.
        return this.typename.equals(that.typename)
            && this.balance == that.balance;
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
        // balance is XORed in directly. For example, a balance of 0 leaves the value from the last
        // multiply unchanged.
        h ^= balance;
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Ledger{"
            + "__typename=" + typename + ", "
            + "balance=" + balance
            + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<NativeRewardAmountsQuery.Ledger> {
      @Override
      public NativeRewardAmountsQuery.Ledger map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readInt returns an Integer that is unboxed into this int, so a null balance throws
        // NullPointerException before the constructor is reached.
        final int balance = reader.readInt(FIELDS[1]);
        return new NativeRewardAmountsQuery.Ledger(__typename, balance);
      }
    }
  }

  /**
   * Holds no settings; it exists only so the query is created through builder().build().
   */
  public static final class Builder {

    /**
     * Package-private, so code outside app.graphql must go through
     * NativeRewardAmountsQuery.builder().
     */
    Builder() {
    }

    /**
     * Each call returns a new query object; all of them share the same empty variables and
     * constants.
     */
    public NativeRewardAmountsQuery build() {
      return new NativeRewardAmountsQuery();
    }
  }
}
