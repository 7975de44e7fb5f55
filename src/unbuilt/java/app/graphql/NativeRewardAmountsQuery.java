package app.graphql;

import java.util.Collections;

import okio.ByteString;

/**
 * Query with no variables. The nested Data, Member, Rewards, CashBackTotals and Ledger classes
 * mirror QUERY_DOCUMENT level by level, so a field added to or dropped from the text needs the
 * same change in the matching FIELDS, constructor, mapper and marshaller.
 */
public final class NativeRewardAmountsQuery implements z2.o_2<NativeRewardAmountsQuery.Data, NativeRewardAmountsQuery.Data, z2.m_2.c_2> {
  /**
   * Every object level selects __typename, which is why each class below except Data has a
   * typename that may not be null.
   */
  public static final String QUERY_DOCUMENT = b3.k_2.a(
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

  public static final z2.n_2 OPERATION_NAME = new z2.n_2() {
    @Override
    public String name() {
      return "NativeRewardAmounts";
    }
  };

  /**
   * The query takes no variables, so every instance shares the same empty value from z2.m_2.a.
   */
  private final z2.m_2.c_2 variables = z2.m_2.a;

  public static app.graphql.NativeRewardAmountsQuery.Builder builder() {
    return new app.graphql.NativeRewardAmountsQuery.Builder();
  }

  @Override
  public b3.m_2<NativeRewardAmountsQuery.Data> a() {
    return new NativeRewardAmountsQuery.Data.Mapper();
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ByteString e(boolean autoPersistQueries, boolean withQueryDocument, z2.s_2 scalarTypeAdapters) {
    return b3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public z2.m_2.c_2 f() {
    return variables;
  }

  @Override
  public z2.n_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public String c() {
    // Fixed constant returned as is. Nothing here derives it from QUERY_DOCUMENT, so editing the
    // query text leaves it unchanged.
    return "336dc89dd7daf86e55566941e4b166a7c3acc2f4e92a15ef4ebcf2ae55329940";
  }

  @Override
  public Data d(Data data) {
    return data;
  }

  public static class Data implements z2.m_2.b_2 {
    /**
     * Only one root field. Its fourth argument is true, matching a member that may be null.
     */
    static final z2.q_2[] FIELDS = {
        z2.q_2.g("member", "member", null, true, Collections.emptyList())
    };

    private transient volatile String cachedToString;

    /**
     * hashCode is cached because every field is final. Two threads may both compute it, but they
     * get the same value, so the race is harmless.
     */
    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final NativeRewardAmountsQuery.Member member;

    public Data(NativeRewardAmountsQuery.Member member) {
      this.member = member;
    }

    @Override
    public b3.n_2 a() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          // A null member is written as an explicit null rather than skipped.
          writer.g(FIELDS[0], member != null ? member.marshaller() : null);
        }
      };
    }
    public NativeRewardAmountsQuery.Member getMember() {
      return this.member;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeRewardAmountsQuery.Data) {
        NativeRewardAmountsQuery.Data that = (NativeRewardAmountsQuery.Data) o;
        // Two Data objects with null members are equal; a null and a non-null member never are.
        return ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // cachedHashCode is written before the volatile flag. A thread that sees hashCodeComputed
      // true therefore also sees the stored hash, so keep this order.
      if (!hashCodeComputed) {
        int h = 1;
        // With a null member the result is 1 * 1000003 ^ 0 = 1000003. The int multiplications wrap
        // silently on overflow.
        h *= 1000003;
        h ^= (member == null) ? 0 : member.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Concurrent callers may each build the string once. The result is identical, so the
      // duplicate work is the only cost.
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "member=" + member
            + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements b3.m_2<NativeRewardAmountsQuery.Data> {
      /**
       * One child mapper is created per Mapper and reused for every read. It holds no per-read
       * state.
       */
      final NativeRewardAmountsQuery.Member.Mapper memberFieldMapper = new NativeRewardAmountsQuery.Member.Mapper();

      @Override
      public NativeRewardAmountsQuery.Data a(b3.o_2 reader) {
        final NativeRewardAmountsQuery.Member member = reader.f(FIELDS[0], new b3.o_2.c_2<NativeRewardAmountsQuery.Member>() {
          @Override
          public NativeRewardAmountsQuery.Member a(b3.o_2 reader) {
            return memberFieldMapper.a(reader);
          }
        });
        return new NativeRewardAmountsQuery.Data(member);
      }
    }
  }

  public static class Member {
    /**
     * Entries with false in the fourth argument are the ones the constructor rejects when null.
     * Entries with true are allowed to be null.
     */
    static final z2.q_2[] FIELDS = {
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        z2.q_2.g("rewards", "rewards", null, true, Collections.emptyList())
    };

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    final NativeRewardAmountsQuery.Rewards rewards;

    public Member(String typename, NativeRewardAmountsQuery.Rewards rewards) {
      // Throws with this message when the response lacks __typename, so a Member is never built
      // without one.
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.rewards = rewards;
    }

    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.g(FIELDS[1], rewards != null ? rewards.marshaller() : null);
        }
      };
    }

    public NativeRewardAmountsQuery.Rewards getRewards() {
      return this.rewards;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeRewardAmountsQuery.Member) {
        NativeRewardAmountsQuery.Member that = (NativeRewardAmountsQuery.Member) o;
        return this.typename.equals(that.typename)
            && ((this.rewards == null) ? (that.rewards == null) : this.rewards.equals(that.rewards));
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

    public static final class Mapper implements b3.m_2<NativeRewardAmountsQuery.Member> {
      final NativeRewardAmountsQuery.Rewards.Mapper rewardsFieldMapper = new NativeRewardAmountsQuery.Rewards.Mapper();

      @Override
      public NativeRewardAmountsQuery.Member a(b3.o_2 reader) {
        // Fields are read in FIELDS order, and the marshaller writes them in the same order.
        final String __typename = reader.e(FIELDS[0]);
        final NativeRewardAmountsQuery.Rewards rewards = reader.f(FIELDS[1], new b3.o_2.c_2<NativeRewardAmountsQuery.Rewards>() {
          @Override
          public NativeRewardAmountsQuery.Rewards a(b3.o_2 reader) {
            return rewardsFieldMapper.a(reader);
          }
        });
        return new NativeRewardAmountsQuery.Member(__typename, rewards);
      }
    }
  }

  public static class Rewards {
    /**
     * cashBackTotals and ledger may each be null independently. Callers of the getters must check
     * both.
     */
    static final z2.q_2[] FIELDS = {
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        z2.q_2.g("cashBackTotals", "cashBackTotals", null, true, Collections.emptyList()),
        z2.q_2.g("ledger", "ledger", null, true, Collections.emptyList())
    };

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    final NativeRewardAmountsQuery.CashBackTotals cashBackTotals;

    final NativeRewardAmountsQuery.Ledger ledger;

    public Rewards(String typename, NativeRewardAmountsQuery.CashBackTotals cashBackTotals,
        NativeRewardAmountsQuery.Ledger ledger) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.cashBackTotals = cashBackTotals;
      this.ledger = ledger;
    }

    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.g(FIELDS[1], cashBackTotals != null ? cashBackTotals.marshaller() : null);
          writer.g(FIELDS[2], ledger != null ? ledger.marshaller() : null);
        }
      };
    }

    public NativeRewardAmountsQuery.CashBackTotals getCashBackTotals() {
      return this.cashBackTotals;
    }

    public NativeRewardAmountsQuery.Ledger getLedger() {
      return this.ledger;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeRewardAmountsQuery.Rewards) {
        NativeRewardAmountsQuery.Rewards that = (NativeRewardAmountsQuery.Rewards) o;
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

    public static final class Mapper implements b3.m_2<NativeRewardAmountsQuery.Rewards> {
      final NativeRewardAmountsQuery.CashBackTotals.Mapper cashBackTotalsFieldMapper = new NativeRewardAmountsQuery.CashBackTotals.Mapper();

      final NativeRewardAmountsQuery.Ledger.Mapper ledgerFieldMapper = new NativeRewardAmountsQuery.Ledger.Mapper();

      @Override
      public NativeRewardAmountsQuery.Rewards a(b3.o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        final NativeRewardAmountsQuery.CashBackTotals cashBackTotals = reader.f(FIELDS[1], new b3.o_2.c_2<NativeRewardAmountsQuery.CashBackTotals>() {
          @Override
          public NativeRewardAmountsQuery.CashBackTotals a(b3.o_2 reader) {
            return cashBackTotalsFieldMapper.a(reader);
          }
        });
        final NativeRewardAmountsQuery.Ledger ledger = reader.f(FIELDS[2], new b3.o_2.c_2<NativeRewardAmountsQuery.Ledger>() {
          @Override
          public NativeRewardAmountsQuery.Ledger a(b3.o_2 reader) {
            return ledgerFieldMapper.a(reader);
          }
        });
        return new NativeRewardAmountsQuery.Rewards(__typename, cashBackTotals, ledger);
      }
    }
  }

  public static class CashBackTotals {
    /**
     * All three fields are non-null strings. pending and sent are read with reader.e, not as
     * numbers, so no numeric parsing happens here.
     */
    static final z2.q_2[] FIELDS = {
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        z2.q_2.h("pending", "pending", null, false, Collections.emptyList()),
        z2.q_2.h("sent", "sent", null, false, Collections.emptyList())
    };

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    final String pending;

    final String sent;

    public CashBackTotals(String typename, String pending, String sent) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      // A response missing pending or sent fails here rather than producing a partial object.
      this.pending = b3.r_2.b(pending, "pending == null");
      this.sent = b3.r_2.b(sent, "sent == null");
    }

    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.b(FIELDS[1], pending);
          writer.b(FIELDS[2], sent);
        }
      };
    }

    /**
     * Returned as received from the response; no formatting or conversion is applied.
     */
    public String getPending() {
      return this.pending;
    }

    public String getSent() {
      return this.sent;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeRewardAmountsQuery.CashBackTotals) {
        NativeRewardAmountsQuery.CashBackTotals that = (NativeRewardAmountsQuery.CashBackTotals) o;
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

    public static final class Mapper implements b3.m_2<NativeRewardAmountsQuery.CashBackTotals> {
      @Override
      public NativeRewardAmountsQuery.CashBackTotals a(b3.o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        final String pending = reader.e(FIELDS[1]);
        final String sent = reader.e(FIELDS[2]);
        return new NativeRewardAmountsQuery.CashBackTotals(__typename, pending, sent);
      }
    }
  }

  public static class Ledger {
    /**
     * balance uses z2.q_2.e instead of h and is read with reader.b, because it is held as a
     * primitive int.
     */
    static final z2.q_2[] FIELDS = {
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        z2.q_2.e("balance", "balance", null, false, Collections.emptyList())
    };

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    /**
     * As a primitive int, balance cannot be null. Its FIELDS entry is false accordingly, and it is
     * not passed through the null check.
     */
    final int balance;

    public Ledger(String typename, int balance) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.balance = balance;
    }

    public b3.n_2 marshaller() {
      return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.e(FIELDS[1], balance);
        }
      };
    }

    public int getBalance() {
      return this.balance;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeRewardAmountsQuery.Ledger) {
        NativeRewardAmountsQuery.Ledger that = (NativeRewardAmountsQuery.Ledger) o;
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
        // The int is XORed in directly. A Ledger with balance 0 mixes in nothing for that step
        // beyond the multiply.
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

    public static final class Mapper implements b3.m_2<NativeRewardAmountsQuery.Ledger> {
      @Override
      public NativeRewardAmountsQuery.Ledger a(b3.o_2 reader) {
        final String __typename = reader.e(FIELDS[0]);
        final int balance = reader.b(FIELDS[1]);
        return new NativeRewardAmountsQuery.Ledger(__typename, balance);
      }
    }
  }

  public static final class Builder {

    Builder() {
    }

    /**
     * Builder has no settings. Each call returns a new, independent query object.
     */
    public NativeRewardAmountsQuery build() {
      return new NativeRewardAmountsQuery();
    }
  }
}
