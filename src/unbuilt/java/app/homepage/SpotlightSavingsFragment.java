package app.homepage;

import b3.m_2;
import b3.n_2;
import b3.o_2;
import b3.p_2;
import b3.r_2;
import java.util.Collections;
import z2.q_2;

/**
 * Immutable value made of an optional title and a required savings entry.
 */
public class SpotlightSavingsFragment {
  /**
   * The marshaller and mapper address these entries by index, so reordering them must be matched
   * in both.
   */
  static final q_2[] FIELDS = {
      q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      q_2.h("spotlightTitle", "spotlightTitle", null, true, Collections.emptyList()),
      q_2.g("savings", "savings", null, false, Collections.emptyList())
  };

  final String typename;

  final String spotlightTitle;

  final Savings savings;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  public SpotlightSavingsFragment(String typename, String spotlightTitle,
      Savings savings) {
    this.typename = r_2.b(typename, "__typename == null");
    // spotlightTitle is the only field stored without a check. It may be null, and a null title
    // equals another null title.
    this.spotlightTitle = spotlightTitle;
    this.savings = r_2.b(savings, "savings == null");
  }

  public n_2 marshaller() {
    return new n_2() {
      @Override
      public void a(p_2 writer) {
        writer.b(FIELDS[0], typename);
        writer.b(FIELDS[1], spotlightTitle);
        // savings is written as a nested object through its own marshaller, so its non-null value
        // is relied on here.
        writer.g(FIELDS[2], savings.marshaller());
      }
    };
  }

  public Savings getSavings() {
    return this.savings;
  }

  public String getSpotlightTitle() {
    return this.spotlightTitle;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SpotlightSavingsFragment) {
      SpotlightSavingsFragment that = (SpotlightSavingsFragment) o;
      return this.typename.equals(that.typename)
       && ((this.spotlightTitle == null) ? (that.spotlightTitle == null) : this.spotlightTitle.equals(that.spotlightTitle))
       && this.savings.equals(that.savings);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked start: h = 1 * 1000003 = 1000003, then XOR with the typename hash. A null
    // spotlightTitle XORs in 0 before the final step for savings.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= (spotlightTitle == null) ? 0 : spotlightTitle.hashCode();
      h *= 1000003;
      h ^= savings.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    if (cachedToString == null) {
      cachedToString = "SpotlightSavingsFragment{"
        + "__typename=" + typename + ", "
        + "spotlightTitle=" + spotlightTitle + ", "
        + "savings=" + savings
        + "}";
    }
    return cachedToString;
  }

  public static final class SpotlightSavingsFragmentMapper implements m_2<SpotlightSavingsFragment> {
    /**
     * Created once per outer mapper and reused for every savings object this mapper reads.
     */
    final Savings.SavingsMapper savingsMapper = new Savings.SavingsMapper();

    public SpotlightSavingsFragmentMapper() {
    }

    @Override
    public SpotlightSavingsFragment a(o_2 reader) {
      final String _typename = reader.e(FIELDS[0]);
      final String _spotlightTitle = reader.e(FIELDS[1]);
      final Savings _savings = reader.f(FIELDS[2], new o_2.c_2<Savings>() {
        @Override
        public Savings a(o_2 reader) {
          return savingsMapper.a(reader);
        }
      });
      return new SpotlightSavingsFragment(_typename, _spotlightTitle, _savings);
    }
  }

  /**
   * Savings holds its own typename plus a Fragments holder. The fragment content shares the same
   * object rather than sitting under a field of its own.
   */
  public static class Savings {
    static final q_2[] FIELDS = {
        q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        q_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Savings(String typename,
        Fragments fragments) {
      this.typename = r_2.b(typename, "__typename == null");
      this.fragments = r_2.b(fragments, "fragments == null");
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    /**
     * typename is written first, and the fragment then adds its own fields through the same
     * writer.
     */
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(FIELDS[0], typename);
          // the fragment's fields go into this same object
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Savings) {
        Savings that = (Savings) o;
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

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Savings{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class SavingsMapper implements m_2<Savings> {
      final Fragments.SavingsFragmentsMapper fragmentsMapper = new Fragments.SavingsFragmentsMapper();

      public SavingsMapper() {
      }

      @Override
      public Savings a(o_2 reader) {
        final String _typename = reader.e(FIELDS[0]);
        // the fragment is read from this same object
        final Fragments _fragments = fragmentsMapper.a(reader);
        return new Savings(_typename, _fragments);
      }
    }

    /**
     * Holder for the single fragment carried by Savings. The fragment is required.
     */
    public static class Fragments {
      final SavingsPreviewFragment savingsPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(
          SavingsPreviewFragment savingsPreviewFragment) {
        this.savingsPreviewFragment = r_2.b(savingsPreviewFragment, "savingsPreviewFragment == null");
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            // writer.h is given no field descriptor, unlike the writer.g call used for the savings
            // object itself.
            writer.h(savingsPreviewFragment.marshaller());
          }
        };
      }

      public SavingsPreviewFragment getSavingsPreviewFragment() {
        return this.savingsPreviewFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.savingsPreviewFragment.equals(that.savingsPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          // With one field, h = 1 * 1000003 = 1000003, then XOR with the fragment's hash. Int
          // overflow cannot occur at this step, only in longer chains.
          int h = 1;
          h *= 1000003;
          h ^= savingsPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "savingsPreviewFragment=" + savingsPreviewFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class SavingsFragmentsMapper implements m_2<Fragments> {
        /**
         * This mapper has its own FIELDS, separate from Savings.FIELDS. Its single entry is built
         * with q_2.d on __typename.
         */
        final static q_2[] FIELDS = {
            q_2.d("__typename", "__typename", Collections.emptyList())
        };

        final SavingsPreviewFragment.SavingsPreviewFragmentMapper savingsPreviewFragmentMapper = new SavingsPreviewFragment.SavingsPreviewFragmentMapper();

        public SavingsFragmentsMapper() {
        }

        @Override
        public Fragments a(o_2 reader) {
          // Whatever reader.d returns is passed straight to the Fragments constructor and meets
          // its check there.
          final SavingsPreviewFragment _savingsPreviewFragment = reader.d(FIELDS[0], new o_2.c_2<SavingsPreviewFragment>() {
            @Override
            public SavingsPreviewFragment a(o_2 reader) {
              return savingsPreviewFragmentMapper.a(reader);
            }
          });
          return new Fragments(_savingsPreviewFragment);
        }
      }
    }
  }
}
