/*
 * Wraps a spotlight ad from a GraphQL response whose content comes entirely from a
 * DisplayAdPreviewFragment. SpotlightAdFragmentMapper reads __typename and the ad object. AdMapper
 * then reads the ad's __typename and hands the same reader to AdFragmentsMapper, which reads the
 * preview fragment from the ad object's own fields rather than from a nested one. Marshalling runs
 * the chain in reverse: Ad writes its __typename and then lets Fragments write the preview
 * fragment into the same object. Every level rejects null required parts in its constructor and
 * caches its hash and string.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

public class SpotlightAdFragment {
  /**
   * Both entries are required. The ad object is handed to Ad.AdMapper when read and to Ad's
   * marshaller when written.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("ad", "ad", null, false, Collections.emptyList())
  };

  final String typename;

  final Ad ad;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  public SpotlightAdFragment(String typename, Ad ad) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.ad = Utils.checkNotNull(ad, "ad == null");
  }

  public Ad ad() {
    return this.ad;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        // writeObject opens a nested ad object and fills it through Ad's marshaller.
        writer.writeObject(FIELDS[1], ad.marshaller());
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SpotlightAdFragment) {
      SpotlightAdFragment that = (SpotlightAdFragment) o;
      // Equality reaches down through Ad and Fragments to DisplayAdPreviewFragment.equals, so two
      // spotlight ads match only when their preview fragments do.
      return this.typename.equals(that.typename)
       && this.ad.equals(that.ad);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      // With two fields, h = (1000003 ^ t) * 1000003 ^ a, where t and a are the typename and ad
      // hashes, in int arithmetic that wraps on overflow.
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= ad.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    if (cachedToString == null) {
      cachedToString = "SpotlightAdFragment{"
        + "__typename=" + typename + ", "
        + "ad=" + ad
        + "}";
    }
    return cachedToString;
  }

  public static final class SpotlightAdFragmentMapper implements ResponseFieldMapper<SpotlightAdFragment> {
    /**
     * Created once per outer mapper and reused for every ad it reads.
     */
    final Ad.AdMapper adMapper = new Ad.AdMapper();

    public SpotlightAdFragmentMapper() {
    }

    @Override
    public SpotlightAdFragment map(ResponseReader reader) {
      final String _typename = reader.readString(FIELDS[0]);
      // The ObjectReader receives a reader for the ad object, so AdMapper's index 0 reads the ad's
      // own __typename.
      final Ad _ad = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Ad>() {
        @Override
        public Ad read(ResponseReader reader) {
          return adMapper.map(reader);
        }
      });
      return new SpotlightAdFragment(_typename, _ad);
    }
  }

  public static class Ad {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * Holds the fragments spread into the ad object. It is private, so callers reach it through
     * fragments().
     */
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Ad(String typename, Fragments fragments) {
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
      if (o instanceof Ad) {
        Ad that = (Ad) o;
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
        cachedToString = "Ad{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class AdMapper implements ResponseFieldMapper<Ad> {
      /**
       * Built once per AdMapper and reused; it keeps no state besides its own nested mapper.
       */
      final Fragments.AdFragmentsMapper fragmentsMapper = new Fragments.AdFragmentsMapper();

      public AdMapper() {
      }

      @Override
      public Ad map(ResponseReader reader) {
        // __typename is read first, and then the same reader is passed on without opening a nested
        // object.
        final String _typename = reader.readString(FIELDS[0]);
        // the fragment is read from this same object
        final Fragments _fragments = fragmentsMapper.map(reader);
        return new Ad(_typename, _fragments);
      }
    }

    /**
     * Groups the fragments included in the ad object. Here that is only DisplayAdPreviewFragment,
     * which is required.
     */
    public static class Fragments {
      final DisplayAdPreviewFragment displayAdPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(DisplayAdPreviewFragment displayAdPreviewFragment) {
        this.displayAdPreviewFragment = Utils.checkNotNull(displayAdPreviewFragment, "displayAdPreviewFragment == null");
      }

      public DisplayAdPreviewFragment displayAdPreviewFragment() {
        return this.displayAdPreviewFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the writer to the preview fragment's marshaller, so that
            // fragment's fields sit beside the ad's __typename.
            writer.writeFragment(displayAdPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.displayAdPreviewFragment.equals(that.displayAdPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          // With one field the hash is 1000003 ^ d, where d is the preview fragment's hash.
          int h = 1;
          h *= 1000003;
          h ^= displayAdPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "displayAdPreviewFragment=" + displayAdPreviewFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class AdFragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * This mapper has its own FIELDS, separate from Ad.FIELDS. Its single entry is built with
         * ResponseField.d on __typename.
         */
        final static ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per AdFragmentsMapper and reused across calls.
         */
        final DisplayAdPreviewFragment.DisplayAdPreviewFragmentMapper displayAdPreviewFragmentMapper = new DisplayAdPreviewFragment.DisplayAdPreviewFragmentMapper();

        public AdFragmentsMapper() {
        }

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment uses the forFragment entry keyed on __typename. Its result goes straight
          // to the Fragments constructor, so a null result fails there with the
          // displayAdPreviewFragment message.
          final DisplayAdPreviewFragment _displayAdPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DisplayAdPreviewFragment>() {
            @Override
            public DisplayAdPreviewFragment read(ResponseReader reader) {
              return displayAdPreviewFragmentMapper.map(reader);
            }
          });
          return new Fragments(_displayAdPreviewFragment);
        }
      }
    }
  }
}
