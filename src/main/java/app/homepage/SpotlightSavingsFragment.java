/*
 * Holds a spotlight block from a GraphQL response: an optional title plus a required savings
 * object whose content comes from a SavingsPreviewFragment. SpotlightSavingsFragmentMapper reads
 * __typename and spotlightTitle, then hands the savings object to SavingsMapper. SavingsMapper
 * reads the object's __typename and passes the same reader on to SavingsFragmentsMapper, which
 * reads the preview fragment from that object. The marshallers write in the same order and place
 * the fragment's fields in the savings object itself. Each class is immutable and caches its hash
 * and string after first use.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

public class SpotlightSavingsFragment {
  /**
   * Only spotlightTitle is optional (fourth argument true). This matches the constructor, which
   * checks every other field for null.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("spotlightTitle", "spotlightTitle", null, true, Collections.emptyList()),
      ResponseField.forObject("savings", "savings", null, false, Collections.emptyList())
  };

  final String typename;

  /**
   * May be null; equals, hashCode and toString all handle that case.
   */
  final String spotlightTitle;

  final Savings savings;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  public SpotlightSavingsFragment(String typename, String spotlightTitle,
      Savings savings) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    // Stored without a check, so a missing title stays null.
    this.spotlightTitle = spotlightTitle;
    this.savings = Utils.checkNotNull(savings, "savings == null");
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeString(FIELDS[1], spotlightTitle);
        // writeObject opens the nested savings object and fills it through Savings' marshaller.
        writer.writeObject(FIELDS[2], savings.marshaller());
      }
    };
  }

  public Savings savings() {
    return this.savings;
  }

  public String spotlightTitle() {
    return this.spotlightTitle;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SpotlightSavingsFragment) {
      SpotlightSavingsFragment that = (SpotlightSavingsFragment) o;
      // A null title equals only another null title, and a set title is compared with
      // String.equals.
      return this.typename.equals(that.typename)
       && ((this.spotlightTitle == null) ? (that.spotlightTitle == null) : this.spotlightTitle.equals(that.spotlightTitle))
       && this.savings.equals(that.savings);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      // With a null title the middle XOR adds nothing, so h = ((1000003 ^ t) * 1000003 * 1000003)
      // ^ s, where t and s are the typename and savings hashes.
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

  public static final class SpotlightSavingsFragmentMapper implements ResponseFieldMapper<SpotlightSavingsFragment> {
    /**
     * Created once per outer mapper and reused on every map call.
     */
    final Savings.SavingsMapper savingsMapper = new Savings.SavingsMapper();

    public SpotlightSavingsFragmentMapper() {
    }

    @Override
    public SpotlightSavingsFragment map(ResponseReader reader) {
      final String _typename = reader.readString(FIELDS[0]);
      final String _spotlightTitle = reader.readString(FIELDS[1]);
      // The ObjectReader gets a reader for the savings object, so SavingsMapper's indexes refer to
      // fields inside that object.
      final Savings _savings = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Savings>() {
        @Override
        public Savings read(ResponseReader reader) {
          return savingsMapper.map(reader);
        }
      });
      return new SpotlightSavingsFragment(_typename, _spotlightTitle, _savings);
    }
  }

  /**
   * The savings object from the response. It carries only its __typename and the
   * SavingsPreviewFragment included in it.
   */
  public static class Savings {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * Private, so callers reach it through fragments().
     */
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Savings(String typename,
        Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // the fragment's fields go into this same object
          fragments.marshaller().marshal(writer);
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
        // Two Savings match only when their typenames and their wrapped preview fragments are
        // equal.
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

    public static final class SavingsMapper implements ResponseFieldMapper<Savings> {
      /**
       * Built once per SavingsMapper and reused for every savings object.
       */
      final Fragments.SavingsFragmentsMapper fragmentsMapper = new Fragments.SavingsFragmentsMapper();

      public SavingsMapper() {
      }

      @Override
      public Savings map(ResponseReader reader) {
        // __typename is read first, and then the same reader goes on to the fragments mapper
        // without opening a nested object.
        final String _typename = reader.readString(FIELDS[0]);
        // the fragment is read from this same object
        final Fragments _fragments = fragmentsMapper.map(reader);
        return new Savings(_typename, _fragments);
      }
    }

    /**
     * Wraps the one required SavingsPreviewFragment. It has no __typename of its own and adds
     * nothing to the output beyond that fragment.
     */
    public static class Fragments {
      final SavingsPreviewFragment savingsPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(
          SavingsPreviewFragment savingsPreviewFragment) {
        this.savingsPreviewFragment = Utils.checkNotNull(savingsPreviewFragment, "savingsPreviewFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the preview fragment's marshaller write its fields next to the
            // savings object's __typename.
            writer.writeFragment(savingsPreviewFragment.marshaller());
          }
        };
      }

      public SavingsPreviewFragment savingsPreviewFragment() {
        return this.savingsPreviewFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality and hashCode both rest on SavingsPreviewFragment alone, so that class's
          // equals and hashCode decide whether two Savings match.
          return this.savingsPreviewFragment.equals(that.savingsPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          // With one field the hash is 1000003 ^ p, where p is the preview fragment's hash.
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

      public static final class SavingsFragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * This mapper has its own FIELDS, separate from Savings.FIELDS. Its single entry is built
         * with ResponseField.d on __typename.
         */
        final static ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per SavingsFragmentsMapper and reused across calls.
         */
        final SavingsPreviewFragment.SavingsPreviewFragmentMapper savingsPreviewFragmentMapper = new SavingsPreviewFragment.SavingsPreviewFragmentMapper();

        public SavingsFragmentsMapper() {
        }

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment uses the forFragment entry keyed on __typename. A null result reaches the
          // Fragments constructor and fails there with the savingsPreviewFragment message.
          final SavingsPreviewFragment _savingsPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SavingsPreviewFragment>() {
            @Override
            public SavingsPreviewFragment read(ResponseReader reader) {
              return savingsPreviewFragmentMapper.map(reader);
            }
          });
          return new Fragments(_savingsPreviewFragment);
        }
      }
    }
  }
}
