/*
 * Reads one home page content object from an Apollo GraphQL response into typed values and writes
 * those values back through a ResponseWriter. The top-level mapper tests the object's __typename
 * against six collection types in a fixed order. When none of them matches, it falls back to a
 * value that holds only the typename. Each collection holds a nullable list of edges, fetched with
 * a first argument of 10. Each edge holds a nullable node item, and each item wraps one required
 * preview fragment read from the same object. Every value caches its hash code and string form
 * after first use, so its fields must not change after construction.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Common type for every value the top-level mapper can return: the six collection classes and the
 * ContentConnection fallback all implement it. Callers can therefore marshal the result without
 * knowing which concrete class the response produced.
 */
public interface HomePageContent {
  /**
   * Implementations build a new anonymous marshaller on each call, and that marshaller reads the
   * value's final fields only when marshal runs.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Picks the concrete content class for one response object by trying conditional fragment reads
   * in sequence. It owns one instance of each nested mapper, created with the mapper and reused on
   * every map call. In the classes shown here, mappers keep only other mappers in final fields, so
   * reusing them carries nothing from one object to the next.
   */
  final class NativeHomepageCollectionContentFragmentMapper implements ResponseFieldMapper<HomePageContent> {
    /**
     * Each collection mapper here is paired with one entry of FIELDS below, and map relies on that
     * pairing by index.
     */
    final AdCollection.AdCollectionMapper adCollectionMapper = new AdCollection.AdCollectionMapper();

    final AdvertiserCollection.AdvertiserCollectionMapper advertiserCollectionMapper = new AdvertiserCollection.AdvertiserCollectionMapper();

    final EducationalBlogCollection.EducationalBlogCollectionMapper educationalBlogCollectionMapper = new EducationalBlogCollection.EducationalBlogCollectionMapper();

    final SavingsCollection.SavingsCollectionMapper savingsCollectionMapper = new SavingsCollection.SavingsCollectionMapper();

    final SeasonalBlogCollection.SeasonalBlogCollectionMapper seasonalBlogCollectionMapper = new SeasonalBlogCollection.SeasonalBlogCollectionMapper();

    final ZmgOfferCollection.ZmgOfferCollectionMapper zmgOfferCollectionMapper = new ZmgOfferCollection.ZmgOfferCollectionMapper();

    /**
     * Used only after all six conditional reads have returned null.
     */
    final ContentConnection.ContentConnectionMapper contentConnectionMapper = new ContentConnection.ContentConnectionMapper();

    /**
     * Six fragment fields, one per collection type, each with a type condition that names the
     * single GraphQL type it accepts. map indexes them directly: FIELDS[0] goes with the ad read,
     * then advertiser, educational blog, savings and seasonal blog, and FIELDS[5] goes with the
     * offer read. Reordering this array without reordering map would route objects to the wrong
     * mapper.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"NativeAppHomePageAdCollection"})
        )),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"NativeAppHomePageAdvertiserCollection"})
        )),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"NativeAppHomePageEducationalBlogCollection"})
        )),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"NativeAppHomePageSavingsCollection"})
        )),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"NativeAppHomePageSeasonalBlogCollection"})
        )),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"NativeAppHomePageZmgOfferCollection"})
        ))
    };

    // Each collection type is tried in turn; anything else maps to a plain connection.
    @Override
    public HomePageContent map(ResponseReader reader) {
      // readFragment calls the inner reader only when the object's __typename meets FIELDS[0]'s
      // type condition; otherwise it returns null, and the code treats null as no match.
      AdCollection adCollection = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AdCollection>() {
        @Override
        public AdCollection read(ResponseReader reader) {
          return adCollectionMapper.map(reader);
        }
      });
      // Returning at the first non-null result means an ad collection never reaches the five later
      // reads.
      if (adCollection != null) {
        return adCollection;
      }
      // Second candidate; it runs only after the ad read came back null.
      AdvertiserCollection advertiserCollection = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<AdvertiserCollection>() {
        @Override
        public AdvertiserCollection read(ResponseReader reader) {
          return advertiserCollectionMapper.map(reader);
        }
      });
      // The six conditions name six different types, so the order of these checks only decides how
      // many reads happen before a match.
      if (advertiserCollection != null) {
        return advertiserCollection;
      }
      // Third candidate, tested against the educational blog collection type in FIELDS[2].
      EducationalBlogCollection educationalBlogCollection = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<EducationalBlogCollection>() {
        @Override
        public EducationalBlogCollection read(ResponseReader reader) {
          return educationalBlogCollectionMapper.map(reader);
        }
      });
      if (educationalBlogCollection != null) {
        return educationalBlogCollection;
      }
      // Fourth candidate, paired with FIELDS[3]; a savings collection object passes the first
      // three reads as null before reaching here.
      SavingsCollection savingsCollection = reader.readFragment(FIELDS[3], new ResponseReader.ObjectReader<SavingsCollection>() {
        @Override
        public SavingsCollection read(ResponseReader reader) {
          return savingsCollectionMapper.map(reader);
        }
      });
      if (savingsCollection != null) {
        return savingsCollection;
      }
      // Fifth candidate, paired with FIELDS[4].
      SeasonalBlogCollection seasonalBlogCollection = reader.readFragment(FIELDS[4], new ResponseReader.ObjectReader<SeasonalBlogCollection>() {
        @Override
        public SeasonalBlogCollection read(ResponseReader reader) {
          return seasonalBlogCollectionMapper.map(reader);
        }
      });
      if (seasonalBlogCollection != null) {
        return seasonalBlogCollection;
      }
      // Last conditional read, paired with FIELDS[5]; a null here leaves only the fallback.
      ZmgOfferCollection zmgOfferCollection = reader.readFragment(FIELDS[5], new ResponseReader.ObjectReader<ZmgOfferCollection>() {
        @Override
        public ZmgOfferCollection read(ResponseReader reader) {
          return zmgOfferCollectionMapper.map(reader);
        }
      });
      if (zmgOfferCollection != null) {
        return zmgOfferCollection;
      }
      // Reached only when every conditional read returned null. The fallback reads nothing but
      // __typename, so any other fields of an unlisted type are dropped. For example, an object
      // whose __typename matches none of the six names comes back as a ContentConnection holding
      // just that name.
      return contentConnectionMapper.map(reader);
    }
  }

  /**
   * Fallback content value for types outside the six collections. Its only field is the GraphQL
   * __typename, so equality, hashing and marshalling all depend on that one string.
   */
  class ContentConnection implements HomePageContent {
    final String typename;

    /**
     * Built on the first toString call. transient keeps it out of any Java serialization, and
     * volatile makes a value written by one thread visible to others.
     */
    private transient volatile String cachedToString;

    /**
     * Holds the hash once computed. It is trusted only when hashCodeComputed is true, because 0 is
     * also a legitimate hash value.
     */
    private transient volatile int cachedHashCode;

    /**
     * Set after cachedHashCode is written. A thread that reads true through this volatile flag
     * therefore also sees the stored hash. Two racing threads may both compute it and get the same
     * number, because the input is final.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * A non-optional string field for __typename (optional is false), used both to read the value
     * and to write it back.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public ContentConnection(String typename) {
      // A null typename fails here with a NullPointerException carrying the given message, so
      // every instance holds a non-null name that equals and hashCode can dereference.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the single field back under the same response name it was read from, so map
          // followed by marshal round-trips the typename.
          writer.writeString(FIELDS[0], typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ContentConnection) {
        ContentConnection that = (ContentConnection) o;
        // Compares the typename only, because that is the whole state of this class.
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Starts at 1 and multiplies by 1000003 before XOR-ing in the field hash. For a typename
        // whose hashCode is 97 (such as "a"), 1000003 XOR 97 gives 999970.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built once and reused. A race can build it twice, but both copies have equal content.
      if (cachedToString == null) {
        cachedToString = "AsNativeAppHomePageCollectionContentConnection{"
            + "__typename=" + typename
            + "}";
      }
      return cachedToString;
    }

    /**
     * Produces the fallback value from whatever object the top-level mapper could not match.
     */
    public static final class ContentConnectionMapper implements ResponseFieldMapper<ContentConnection> {
      @Override
      public ContentConnection map(ResponseReader reader) {
        // A missing __typename reaches the constructor as null and fails there, so a malformed
        // object does not yield a value.
        final String typename = reader.readString(FIELDS[0]);
        return new ContentConnection(typename);
      }
    }
  }

  /**
   * Node of an offer edge: the object's __typename plus the offer preview fragment read from the
   * same JSON object, not from a nested one.
   */
  class ZmgOffer {
    final String typename;

    /**
     * Always non-null once constructed; the constructor rejects null.
     */
    private final ZmgOffer.ZmgOfferFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * FIELDS[0] is the non-optional __typename string that the mapper reads first and the
     * marshaller writes first.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Both arguments are required. A null typename or fragments holder fails with a
     * NullPointerException before any field is set.
     */
    public ZmgOffer(String typename, ZmgOffer.ZmgOfferFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ZmgOffer.ZmgOfferFragments fragments() {
      return this.fragments;
    }

    /**
     * The marshaller writes __typename first and then lets the fragments holder write into the
     * same writer. The fragment's fields therefore land beside __typename rather than under a
     * nested key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ZmgOffer) {
        ZmgOffer that = (ZmgOffer) o;
        // Two offers are equal when both the typename and the wrapped fragment holder are equal.
        // Neither field can be null, so the calls are made directly.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines the two hashes as ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash. The
      // multiplication wraps silently on int overflow, and the result is cached after the first
      // call.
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
        cachedToString = "ZmgOffer{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    /**
     * Builds an offer by reading __typename and then handing the same reader to the fragments
     * mapper. Both reads see the same object.
     */
    public static final class ZmgOfferMapper implements ResponseFieldMapper<ZmgOffer> {
      final ZmgOffer.ZmgOfferFragments.ZmgOfferFragmentsMapper fragmentsMapper = new ZmgOffer.ZmgOfferFragments.ZmgOfferFragmentsMapper();

      @Override
      public ZmgOffer map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragments mapper reads from this reader, not from a child reader, which matches the
        // marshaller writing the fragment into the same writer.
        final ZmgOffer.ZmgOfferFragments fragments = fragmentsMapper.map(reader);
        return new ZmgOffer(typename, fragments);
      }
    }

    /**
     * Holds the one preview fragment attached to an offer node. The extra wrapper gives the
     * fragment a separate place for equality, hashing and marshalling.
     */
    public static class ZmgOfferFragments {
      final OfferPreviewFragment zmgOfferPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public ZmgOfferFragments(OfferPreviewFragment zmgOfferPreviewFragment) {
        // Rejects a null fragment. The mapper below relies on this when readFragment returns
        // nothing, turning an absent fragment into an exception rather than a half-built value.
        this.zmgOfferPreviewFragment = Utils.checkNotNull(zmgOfferPreviewFragment, "nativeHomepageZmgOfferPreviewFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields into the current
            // object.
            writer.writeFragment(zmgOfferPreviewFragment.marshaller());
          }
        };
      }

      public OfferPreviewFragment zmgOfferPreviewFragment() {
        return this.zmgOfferPreviewFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ZmgOfferFragments) {
          ZmgOfferFragments that = (ZmgOfferFragments) o;
          // Equality rests entirely on the wrapped fragment's own equals.
          return this.zmgOfferPreviewFragment.equals(that.zmgOfferPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // With one field, the hash is 1000003 XOR the fragment's hash, computed once and cached.
          h ^= zmgOfferPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "nativeHomepageZmgOfferPreviewFragment=" + zmgOfferPreviewFragment
              + "}";
        }
        return cachedToString;
      }

      /**
       * Reads the preview fragment through an unconditional fragment field. That field has an
       * empty condition list, so the read is attempted whatever the object's type.
       */
      public static final class ZmgOfferFragmentsMapper implements ResponseFieldMapper<ZmgOfferFragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())        };

        /**
         * Mapper for the fragment type itself, created once with this mapper and reused for every
         * offer.
         */
        final OfferPreviewFragment.Mapper zmgOfferPreviewFragmentMapper = new OfferPreviewFragment.Mapper();

        @Override
        public ZmgOfferFragments map(ResponseReader reader) {
          final OfferPreviewFragment zmgOfferPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<OfferPreviewFragment>() {
            @Override
            public OfferPreviewFragment read(ResponseReader reader) {
              return zmgOfferPreviewFragmentMapper.map(reader);
            }
          });
          // If readFragment returned null, this constructor throws, so the mapper never yields an
          // offer without its preview.
          return new ZmgOfferFragments(zmgOfferPreviewFragment);
        }
      }
    }
  }

  /**
   * Edge in the offer list. It pairs its own __typename with a node that may be null.
   */
  class ZmgOfferEdge {
    final String typename;

    /**
     * May be null, because the node field is declared optional.
     */
    final ZmgOffer zmgOffer;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The node field is requested as node but appears in the response under the key zmgOffer. Its
     * optional flag is true, so a JSON null is accepted.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("zmgOffer", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public ZmgOfferEdge(String typename, ZmgOffer zmgOffer) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Stored without a null check, unlike typename, to allow the optional node.
      this.zmgOffer = zmgOffer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // When the node is absent, null is written explicitly, so the output keeps the key with
          // a null value.
          writer.writeObject(FIELDS[1], zmgOffer != null ? zmgOffer.marshaller() : null);
        }
      };
    }

    public ZmgOffer zmgOffer() {
      return this.zmgOffer;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ZmgOfferEdge) {
        ZmgOfferEdge that = (ZmgOfferEdge) o;
        // Null-aware comparison: two edges with null nodes are equal when their typenames match.
        return this.typename.equals(that.typename)
         && (this.zmgOffer == null ? that.zmgOffer == null : this.zmgOffer.equals(that.zmgOffer));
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
        // A null node adds 0. Example: a typename hash of 97 gives 999970 after the first step,
        // 999970 * 1000003 wraps to -754380058, and XOR with 0 leaves -754380058.
        h ^= (zmgOffer == null) ? 0 : zmgOffer.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "ZmgOfferEdge{"
            + "__typename=" + typename + ", "
            + "zmgOffer=" + zmgOffer
            + "}";
      }
      return cachedToString;
    }

    /**
     * Builds an edge from one list element, delegating the node to the offer mapper.
     */
    public static final class ZmgOfferEdgeMapper implements ResponseFieldMapper<ZmgOfferEdge> {
      final ZmgOffer.ZmgOfferMapper zmgOfferMapper = new ZmgOffer.ZmgOfferMapper();

      @Override
      public ZmgOfferEdge map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readObject calls the inner reader only for a present node object. A JSON null yields
        // null here, which the constructor accepts.
        final ZmgOffer zmgOffer = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<ZmgOffer>() {
          @Override
          public ZmgOffer read(ResponseReader reader) {
            return zmgOfferMapper.map(reader);
          }
        });
        return new ZmgOfferEdge(typename, zmgOffer);
      }
    }
  }

  /**
   * Offer collection content. It holds the __typename and the list of offer edges from the
   * response.
   */
  class ZmgOfferCollection implements HomePageContent {
    final String typename;

    /**
     * Kept by reference and may be null. Callers must not change the list after construction, or
     * the cached hash and string would stop matching its contents.
     */
    final List<ZmgOfferEdge> edges;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The edges field is requested with the argument first set to 10 and appears in the response
     * under zmgOfferEdges. Its optional flag is true, so the whole list may be null.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("zmgOfferEdges", "edges", new UnmodifiableMapBuilder<String, Object>(1)
      .put("first", 10)
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public ZmgOfferCollection(String typename, List<ZmgOfferEdge> edges) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // The list is taken as given, without a copy or a null check.
      this.edges = edges;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The list writer receives the edges list and writes one object per element through each
          // edge's own marshaller.
          writer.writeList(FIELDS[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // The list arrives raw, so the cast is unchecked. It holds only while edges contains
              // nothing but ZmgOfferEdge values.
              for (ZmgOfferEdge zmgOfferEdge : (List<ZmgOfferEdge>) list) {
                listItemWriter.writeObject(zmgOfferEdge.marshaller());
              }
            }
          });
        }
      };
    }

    public List<ZmgOfferEdge> edges() {
      return this.edges;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ZmgOfferCollection) {
        ZmgOfferCollection that = (ZmgOfferCollection) o;
        // List.equals compares element by element in order, so the same edges in a different order
        // make two collections unequal.
        return this.typename.equals(that.typename)
         && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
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
        // List.hashCode folds in each edge's hash in order. Each edge caches its own hash, so
        // later calls cost less.
        h ^= (edges == null) ? 0 : edges.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsNativeAppHomePageZmgOfferCollection{"
            + "__typename=" + typename + ", "
            + "zmgOfferEdges=" + edges
            + "}";
      }
      return cachedToString;
    }

    /**
     * Reads __typename and then each list element as an object, passing every element reader to
     * the shared edge mapper.
     */
    public static final class ZmgOfferCollectionMapper implements ResponseFieldMapper<ZmgOfferCollection> {
      final ZmgOfferEdge.ZmgOfferEdgeMapper zmgOfferEdgeMapper = new ZmgOfferEdge.ZmgOfferEdgeMapper();

      @Override
      public ZmgOfferCollection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readList calls the list reader once per element. The resulting list is what the
        // constructor stores.
        final List<ZmgOfferEdge> edges = reader.readList(FIELDS[1], new ResponseReader.ListReader<ZmgOfferEdge>() {
          @Override
          public ZmgOfferEdge read(ResponseReader.ListItemReader listItemReader) {
            // Each element is read as a nested object, so the edge mapper sees that element's
            // fields rather than the collection's.
            return listItemReader.readObject(new ResponseReader.ObjectReader<ZmgOfferEdge>() {
              @Override
              public ZmgOfferEdge read(ResponseReader reader) {
                return zmgOfferEdgeMapper.map(reader);
              }
            });
          }
        });
        return new ZmgOfferCollection(typename, edges);
      }
    }
  }

  /**
   * Node of a seasonal blog edge. It holds __typename and a fragments holder built from the same
   * response object.
   */
  class SeasonalBlogItem {
    final String typename;

    /**
     * Never null; enforced by the constructor.
     */
    private final SeasonalBlogItem.SeasonalBlogItemFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * FIELDS[0] is the required __typename string, used at the start of both mapping and
     * marshalling.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public SeasonalBlogItem(String typename, SeasonalBlogItem.SeasonalBlogItemFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A null fragments holder fails here, which keeps the later equals and hashCode free of null
      // checks.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public SeasonalBlogItem.SeasonalBlogItemFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then runs the fragment marshaller on the same writer, so the blog
     * preview's fields share this object's level.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeasonalBlogItem) {
        SeasonalBlogItem that = (SeasonalBlogItem) o;
        // Equal when both the typename and the fragments holder are equal.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Same two-step multiply-and-XOR as the other nodes, cached through the volatile flag
        // after the first call.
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
        cachedToString = "Blog1{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    /**
     * Reads __typename and then the fragments from the same reader. The fragments are not nested
     * under a separate key.
     */
    public static final class SeasonalBlogItemMapper implements ResponseFieldMapper<SeasonalBlogItem> {
      final SeasonalBlogItem.SeasonalBlogItemFragments.SeasonalBlogItemFragmentsMapper fragmentsMapper = new SeasonalBlogItem.SeasonalBlogItemFragments.SeasonalBlogItemFragmentsMapper();

      @Override
      public SeasonalBlogItem map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final SeasonalBlogItem.SeasonalBlogItemFragments fragments = fragmentsMapper.map(reader);
        return new SeasonalBlogItem(typename, fragments);
      }
    }

    /**
     * Wraps the blog preview fragment. Seasonal and educational blog nodes both use this same
     * fragment type.
     */
    public static class SeasonalBlogItemFragments {
      final NativeHomepageBlogPreviewFragment blogPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public SeasonalBlogItemFragments(
        NativeHomepageBlogPreviewFragment blogPreviewFragment) {
        // Rejects a null preview, which turns an unmatched fragment read into an exception in the
        // mapper below.
        this.blogPreviewFragment = Utils.checkNotNull(blogPreviewFragment, "nativeHomepageBlogPreviewFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates to the preview fragment's marshaller inside the current object.
            writer.writeFragment(blogPreviewFragment.marshaller());
          }
        };
      }

      public NativeHomepageBlogPreviewFragment blogPreviewFragment() {
        return this.blogPreviewFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SeasonalBlogItemFragments) {
          SeasonalBlogItemFragments that = (SeasonalBlogItemFragments) o;
          // Equality is that of the wrapped preview fragment.
          return this.blogPreviewFragment.equals(that.blogPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // One-field hash: 1000003 XOR the preview's hash.
          h ^= blogPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "nativeHomepageBlogPreviewFragment=" + blogPreviewFragment
              + "}";
        }
        return cachedToString;
      }

      /**
       * Reads the blog preview through an unconditional fragment field, which has an empty
       * condition list.
       */
      public static final class SeasonalBlogItemFragmentsMapper implements ResponseFieldMapper<SeasonalBlogItemFragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())        };

        final NativeHomepageBlogPreviewFragment.NativeHomepageBlogPreviewFragmentMapper blogPreviewFragmentMapper = new NativeHomepageBlogPreviewFragment.NativeHomepageBlogPreviewFragmentMapper();

        @Override
        public SeasonalBlogItemFragments map(ResponseReader reader) {
          // The preview mapper receives the reader for the current object. A null result makes the
          // constructor below throw.
          final NativeHomepageBlogPreviewFragment blogPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NativeHomepageBlogPreviewFragment>() {
            @Override
            public NativeHomepageBlogPreviewFragment read(ResponseReader reader) {
              return blogPreviewFragmentMapper.map(reader);
            }
          });
          return new SeasonalBlogItemFragments(blogPreviewFragment);
        }
      }
    }
  }

  /**
   * Edge in the seasonal blog list. It pairs __typename with a nullable blog node.
   */
  class SeasonalBlog {
    final String typename;

    /**
     * Null when the response carried a null node.
     */
    final SeasonalBlogItem blog;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Requests the node field and reads it back under the key blog. The optional flag lets the
     * node be null.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("blog", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public SeasonalBlog(String typename, SeasonalBlogItem blog) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Stored as given; only typename is required.
      this.blog = blog;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A missing blog is written as an explicit null under the blog key.
          writer.writeObject(FIELDS[1], blog != null ? blog.marshaller() : null);
        }
      };
    }

    public SeasonalBlogItem blog() {
      return this.blog;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeasonalBlog) {
        SeasonalBlog that = (SeasonalBlog) o;
        // Treats two null blogs as equal and otherwise defers to the blog's equals.
        return this.typename.equals(that.typename)
         && (this.blog == null ? that.blog == null : this.blog.equals(that.blog));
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
        // A null blog contributes 0 to the hash, so edges that differ only by a null node versus a
        // node whose hash happens to be 0 collide. Equals still separates them.
        h ^= (blog == null) ? 0 : blog.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "SeasonalBlog{"
            + "__typename=" + typename + ", "
            + "blog=" + blog
            + "}";
      }
      return cachedToString;
    }

    /**
     * Builds one seasonal blog edge per list element.
     */
    public static final class SeasonalBlogMapper implements ResponseFieldMapper<SeasonalBlog> {
      final SeasonalBlogItem.SeasonalBlogItemMapper seasonalBlogItemMapper = new SeasonalBlogItem.SeasonalBlogItemMapper();

      @Override
      public SeasonalBlog map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The blog item mapper runs only when the node is a JSON object. A JSON null is returned
        // as null without calling it.
        final SeasonalBlogItem blog = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<SeasonalBlogItem>() {
          @Override
          public SeasonalBlogItem read(ResponseReader reader) {
            return seasonalBlogItemMapper.map(reader);
          }
        });
        return new SeasonalBlog(typename, blog);
      }
    }
  }

  /**
   * Seasonal blog collection content: __typename plus the edges under the seasonalBlogs key.
   */
  class SeasonalBlogCollection implements HomePageContent {
    final String typename;

    /**
     * Nullable and shared by reference. It must stay unchanged after construction for the cached
     * hash and string to remain accurate.
     */
    final List<SeasonalBlog> seasonalBlogs;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Requests edges with first set to 10 under the response key seasonalBlogs. The list itself is
     * optional and may be null.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("seasonalBlogs", "edges", new UnmodifiableMapBuilder<String, Object>(1)
      .put("first", 10)
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public SeasonalBlogCollection(String typename,
        List<SeasonalBlog> seasonalBlogs) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // No copy is made, so the list the mapper built becomes this object's state.
      this.seasonalBlogs = seasonalBlogs;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Each seasonal blog is written as one list item through its own marshaller, keeping the
          // list order.
          writer.writeList(FIELDS[1], seasonalBlogs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // The unchecked cast assumes every element is a SeasonalBlog, which the mapper
              // guarantees for lists it builds.
              for (SeasonalBlog seasonalBlog : (List<SeasonalBlog>) list) {
                listItemWriter.writeObject(seasonalBlog.marshaller());
              }
            }
          });
        }
      };
    }

    public List<SeasonalBlog> seasonalBlogs() {
      return this.seasonalBlogs;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeasonalBlogCollection) {
        SeasonalBlogCollection that = (SeasonalBlogCollection) o;
        // Order-sensitive list equality on top of typename equality. A null list equals only
        // another null list.
        return this.typename.equals(that.typename)
         && (this.seasonalBlogs == null ? that.seasonalBlogs == null : this.seasonalBlogs.equals(that.seasonalBlogs));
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
        // A null list adds 0; otherwise List.hashCode walks every edge.
        h ^= (seasonalBlogs == null) ? 0 : seasonalBlogs.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsNativeAppHomePageSeasonalBlogCollection{"
            + "__typename=" + typename + ", "
            + "seasonalBlogs=" + seasonalBlogs
            + "}";
      }
      return cachedToString;
    }

    /**
     * Maps the seasonal blog collection. It reuses one edge mapper for every element of every
     * collection it reads.
     */
    public static final class SeasonalBlogCollectionMapper implements ResponseFieldMapper<SeasonalBlogCollection> {
      final SeasonalBlog.SeasonalBlogMapper seasonalBlogMapper = new SeasonalBlog.SeasonalBlogMapper();

      @Override
      public SeasonalBlogCollection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The list reader returns one mapped edge per element. The order in the response becomes
        // the order of the list.
        final List<SeasonalBlog> seasonalBlogs = reader.readList(FIELDS[1], new ResponseReader.ListReader<SeasonalBlog>() {
          @Override
          public SeasonalBlog read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SeasonalBlog>() {
              @Override
              public SeasonalBlog read(ResponseReader reader) {
                return seasonalBlogMapper.map(reader);
              }
            });
          }
        });
        return new SeasonalBlogCollection(typename, seasonalBlogs);
      }
    }
  }

  /**
   * Node of a savings edge: __typename and a required savings fragments holder from the same
   * object.
   */
  class SavingsItem {
    final String typename;

    /**
     * Guaranteed non-null by the constructor.
     */
    private final SavingsItem.SavingsItemFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * FIELDS[0], the required __typename string, is the one the mapper reads and the marshaller
     * writes.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public SavingsItem(String typename, SavingsItem.SavingsItemFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A null holder is rejected with a NullPointerException.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public SavingsItem.SavingsItemFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then the savings preview fields at the same level through the holder's
     * marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SavingsItem) {
        SavingsItem that = (SavingsItem) o;
        // Both fields must match for two savings items to be equal.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field multiply-and-XOR hash with int wraparound, stored on the first call.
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

    /**
     * Reads __typename, then hands the same reader to the fragments mapper.
     */
    public static final class SavingsItemMapper implements ResponseFieldMapper<SavingsItem> {
      final SavingsItem.SavingsItemFragments.SavingsItemFragmentsMapper fragmentsMapper = new SavingsItem.SavingsItemFragments.SavingsItemFragmentsMapper();

      @Override
      public SavingsItem map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final SavingsItem.SavingsItemFragments fragments = fragmentsMapper.map(reader);
        return new SavingsItem(typename, fragments);
      }
    }

    /**
     * Wraps the savings preview fragment so it can be compared, hashed and marshalled as a unit.
     */
    public static class SavingsItemFragments {
      final SavingsPreviewFragment savingsPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public SavingsItemFragments(SavingsPreviewFragment savingsPreviewFragment) {
        // Rejects a null preview, so a failed fragment read cannot produce a savings item.
        this.savingsPreviewFragment = Utils.checkNotNull(savingsPreviewFragment, "savingsPreviewFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The preview writes its own fields through writeFragment into the enclosing object.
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
        if (o instanceof SavingsItemFragments) {
          SavingsItemFragments that = (SavingsItemFragments) o;
          // Delegates equality to the savings preview fragment.
          return this.savingsPreviewFragment.equals(that.savingsPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // Single-field hash, 1000003 XOR the preview's hash.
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

      /**
       * Reads the savings preview unconditionally: the fragment field has no type condition.
       */
      public static final class SavingsItemFragmentsMapper implements ResponseFieldMapper<SavingsItemFragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())        };

        final SavingsPreviewFragment.SavingsPreviewFragmentMapper savingsPreviewFragmentMapper = new SavingsPreviewFragment.SavingsPreviewFragmentMapper();

        @Override
        public SavingsItemFragments map(ResponseReader reader) {
          // The preview mapper reads the current object. Its null result would be rejected by the
          // constructor below.
          final SavingsPreviewFragment savingsPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SavingsPreviewFragment>() {
            @Override
            public SavingsPreviewFragment read(ResponseReader reader) {
              return savingsPreviewFragmentMapper.map(reader);
            }
          });
          return new SavingsItemFragments(savingsPreviewFragment);
        }
      }
    }
  }

  /**
   * Edge in the savings list, with a nullable savings node.
   */
  class SavingsEdge {
    final String typename;

    /**
     * Null when the response's node was null.
     */
    final SavingsItem savings;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The node field is aliased to the key savings. Its optional flag permits a null node.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("savings", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public SavingsEdge(String typename, SavingsItem savings) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Accepted without a null check, matching the optional node field.
      this.savings = savings;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes null under the savings key when there is no node, instead of omitting the key.
          writer.writeObject(FIELDS[1], savings != null ? savings.marshaller() : null);
        }
      };
    }

    public SavingsItem savings() {
      return this.savings;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SavingsEdge) {
        SavingsEdge that = (SavingsEdge) o;
        // Null-safe on the node. The typename is compared directly because it is never null.
        return this.typename.equals(that.typename)
         && (this.savings == null ? that.savings == null : this.savings.equals(that.savings));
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
        // Uses 0 for a missing node. Otherwise the savings item's cached hash is used.
        h ^= (savings == null) ? 0 : savings.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "SavingsEdge{"
            + "__typename=" + typename + ", "
            + "savings=" + savings
            + "}";
      }
      return cachedToString;
    }

    /**
     * Turns one list element into a savings edge.
     */
    public static final class SavingsEdgeMapper implements ResponseFieldMapper<SavingsEdge> {
      final SavingsItem.SavingsItemMapper savingsItemMapper = new SavingsItem.SavingsItemMapper();

      @Override
      public SavingsEdge map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The savings item mapper is used only for a present node object. A JSON null gives a null
        // node.
        final SavingsItem savings = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<SavingsItem>() {
          @Override
          public SavingsItem read(ResponseReader reader) {
            return savingsItemMapper.map(reader);
          }
        });
        return new SavingsEdge(typename, savings);
      }
    }
  }

  /**
   * Savings collection content: __typename plus the savings edges.
   */
  class SavingsCollection implements HomePageContent {
    final String typename;

    /**
     * Nullable and held by reference. Changing the list after construction would leave the cached
     * hash and string out of date.
     */
    final List<SavingsEdge> savingsEdges;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Requests edges with first set to 10, read and written under savingsEdges. The list may be
     * null.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("savingsEdges", "edges", new UnmodifiableMapBuilder<String, Object>(1)
      .put("first", 10)
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public SavingsCollection(String typename, List<SavingsEdge> savingsEdges) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Stores the mapper's list directly.
      this.savingsEdges = savingsEdges;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // One list item per savings edge, each written by that edge's marshaller in list order.
          writer.writeList(FIELDS[1], savingsEdges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list is cast back to SavingsEdge elements. Any other element type would
              // fail here with a ClassCastException.
              for (SavingsEdge savingsEdge : (List<SavingsEdge>) list) {
                listItemWriter.writeObject(savingsEdge.marshaller());
              }
            }
          });
        }
      };
    }

    public List<SavingsEdge> savingsEdges() {
      return this.savingsEdges;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SavingsCollection) {
        SavingsCollection that = (SavingsCollection) o;
        // Typename equality plus ordered, null-aware list equality.
        return this.typename.equals(that.typename)
         && (this.savingsEdges == null ? that.savingsEdges == null : this.savingsEdges.equals(that.savingsEdges));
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
        // A null list contributes 0; otherwise the list hash folds in each edge's hash.
        h ^= (savingsEdges == null) ? 0 : savingsEdges.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsNativeAppHomePageSavingsCollection{"
            + "__typename=" + typename + ", "
            + "savingsEdges=" + savingsEdges
            + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the savings collection using a single edge mapper for all elements.
     */
    public static final class SavingsCollectionMapper implements ResponseFieldMapper<SavingsCollection> {
      final SavingsEdge.SavingsEdgeMapper savingsEdgeMapper = new SavingsEdge.SavingsEdgeMapper();

      @Override
      public SavingsCollection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each element is read as a nested object and mapped to a SavingsEdge, preserving order.
        final List<SavingsEdge> savingsEdges = reader.readList(FIELDS[1], new ResponseReader.ListReader<SavingsEdge>() {
          @Override
          public SavingsEdge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SavingsEdge>() {
              @Override
              public SavingsEdge read(ResponseReader reader) {
                return savingsEdgeMapper.map(reader);
              }
            });
          }
        });
        return new SavingsCollection(typename, savingsEdges);
      }
    }
  }

  /**
   * Node of an educational blog edge: __typename plus the required blog fragments holder.
   */
  class BlogItem {
    final String typename;

    /**
     * Set once in the constructor and never null.
     */
    private final BlogItem.BlogItemFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * FIELDS[0] carries the required __typename for both the read and the write.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public BlogItem(String typename, BlogItem.BlogItemFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Null fragments are rejected, so the later equals and hashCode can call the holder
      // directly.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public BlogItem.BlogItemFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the typename and then the blog preview's fields into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BlogItem) {
        BlogItem that = (BlogItem) o;
        // Equal when the typename and the fragments both match.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Typename and fragments hashes are combined with two multiply-and-XOR steps, then cached.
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
        cachedToString = "Blog{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the typename, then the blog fragments from the same reader.
     */
    public static final class BlogItemMapper implements ResponseFieldMapper<BlogItem> {
      final BlogItem.BlogItemFragments.BlogItemFragmentsMapper fragmentsMapper = new BlogItem.BlogItemFragments.BlogItemFragmentsMapper();

      @Override
      public BlogItem map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final BlogItem.BlogItemFragments fragments = fragmentsMapper.map(reader);
        return new BlogItem(typename, fragments);
      }
    }

    /**
     * Holder for the blog preview fragment on educational blog nodes. It uses the same fragment
     * type as the seasonal blog holder.
     */
    public static class BlogItemFragments {
      final NativeHomepageBlogPreviewFragment blogPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public BlogItemFragments(
        NativeHomepageBlogPreviewFragment blogPreviewFragment) {
        // A null preview is rejected here, which turns a failed fragment read into an exception.
        this.blogPreviewFragment = Utils.checkNotNull(blogPreviewFragment, "nativeHomepageBlogPreviewFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates writing to the preview fragment inside the current object.
            writer.writeFragment(blogPreviewFragment.marshaller());
          }
        };
      }

      public NativeHomepageBlogPreviewFragment blogPreviewFragment() {
        return this.blogPreviewFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BlogItemFragments) {
          BlogItemFragments that = (BlogItemFragments) o;
          // Equality follows the wrapped preview fragment.
          return this.blogPreviewFragment.equals(that.blogPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // Hash is 1000003 XOR the preview's hash, cached after the first call.
          h ^= blogPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "nativeHomepageBlogPreviewFragment=" + blogPreviewFragment
              + "}";
        }
        return cachedToString;
      }

      /**
       * Reads the blog preview through a fragment field with no type condition.
       */
      public static final class BlogItemFragmentsMapper implements ResponseFieldMapper<BlogItemFragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())        };

        final NativeHomepageBlogPreviewFragment.NativeHomepageBlogPreviewFragmentMapper blogPreviewFragmentMapper = new NativeHomepageBlogPreviewFragment.NativeHomepageBlogPreviewFragmentMapper();

        @Override
        public BlogItemFragments map(ResponseReader reader) {
          // The preview mapper receives the current object's reader. A null result fails in the
          // constructor below.
          final NativeHomepageBlogPreviewFragment blogPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NativeHomepageBlogPreviewFragment>() {
            @Override
            public NativeHomepageBlogPreviewFragment read(ResponseReader reader) {
              return blogPreviewFragmentMapper.map(reader);
            }
          });
          return new BlogItemFragments(blogPreviewFragment);
        }
      }
    }
  }

  /**
   * Edge in the educational blog list: __typename and a nullable blog node.
   */
  class EducationalBlog {
    final String typename;

    /**
     * Null when the response carried a null node.
     */
    final BlogItem blog;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Node is requested as node and read under the key blog. The optional flag allows null.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("blog", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public EducationalBlog(String typename, BlogItem blog) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // No null check, so an edge without a node is still built.
      this.blog = blog;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A missing blog is written as an explicit null under blog.
          writer.writeObject(FIELDS[1], blog != null ? blog.marshaller() : null);
        }
      };
    }

    public BlogItem blog() {
      return this.blog;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EducationalBlog) {
        EducationalBlog that = (EducationalBlog) o;
        // Null-aware node comparison after the typename check.
        return this.typename.equals(that.typename)
         && (this.blog == null ? that.blog == null : this.blog.equals(that.blog));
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
        // A missing blog contributes 0; otherwise the blog item's cached hash is folded in.
        h ^= (blog == null) ? 0 : blog.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "EducationalBlog{"
            + "__typename=" + typename + ", "
            + "blog=" + blog
            + "}";
      }
      return cachedToString;
    }

    /**
     * Turns one list element into an educational blog edge.
     */
    public static final class EducationalBlogMapper implements ResponseFieldMapper<EducationalBlog> {
      final BlogItem.BlogItemMapper blogItemMapper = new BlogItem.BlogItemMapper();

      @Override
      public EducationalBlog map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The blog item mapper runs only for a present node object. A JSON null yields a null
        // blog.
        final BlogItem blog = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<BlogItem>() {
          @Override
          public BlogItem read(ResponseReader reader) {
            return blogItemMapper.map(reader);
          }
        });
        return new EducationalBlog(typename, blog);
      }
    }
  }

  /**
   * Educational blog collection content: __typename plus the edges read under educationalBlogs.
   */
  class EducationalBlogCollection implements HomePageContent {
    final String typename;

    /**
     * Nullable, and shared with whoever built the list. It must not be changed afterward, or the
     * cached hash and string go stale.
     */
    final List<EducationalBlog> educationalBlogs;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Requests edges with first set to 10 under the response key educationalBlogs. The whole list
     * is optional.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("educationalBlogs", "edges", new UnmodifiableMapBuilder<String, Object>(1)
      .put("first", 10)
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public EducationalBlogCollection(String typename,
        List<EducationalBlog> educationalBlogs) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Stored without a copy or a null check.
      this.educationalBlogs = educationalBlogs;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes each educational blog edge as one list item in order.
          writer.writeList(FIELDS[1], educationalBlogs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // The unchecked cast relies on the list holding only EducationalBlog values.
              for (EducationalBlog educationalBlog : (List<EducationalBlog>) list) {
                listItemWriter.writeObject(educationalBlog.marshaller());
              }
            }
          });
        }
      };
    }

    public List<EducationalBlog> educationalBlogs() {
      return this.educationalBlogs;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EducationalBlogCollection) {
        EducationalBlogCollection that = (EducationalBlogCollection) o;
        // Compares the typename and then the lists element by element in order.
        return this.typename.equals(that.typename)
         && (this.educationalBlogs == null ? that.educationalBlogs == null : this.educationalBlogs.equals(that.educationalBlogs));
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
        // A null list contributes 0; otherwise List.hashCode combines the edge hashes.
        h ^= (educationalBlogs == null) ? 0 : educationalBlogs.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsNativeAppHomePageEducationalBlogCollection{"
            + "__typename=" + typename + ", "
            + "educationalBlogs=" + educationalBlogs
            + "}";
      }
      return cachedToString;
    }

    /**
     * Maps the educational blog collection with one shared edge mapper.
     */
    public static final class EducationalBlogCollectionMapper implements ResponseFieldMapper<EducationalBlogCollection> {
      final EducationalBlog.EducationalBlogMapper educationalBlogMapper = new EducationalBlog.EducationalBlogMapper();

      @Override
      public EducationalBlogCollection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Reads each element as an object and maps it into an EducationalBlog, preserving the
        // response order.
        final List<EducationalBlog> educationalBlogs = reader.readList(FIELDS[1], new ResponseReader.ListReader<EducationalBlog>() {
          @Override
          public EducationalBlog read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<EducationalBlog>() {
              @Override
              public EducationalBlog read(ResponseReader reader) {
                return educationalBlogMapper.map(reader);
              }
            });
          }
        });
        return new EducationalBlogCollection(typename, educationalBlogs);
      }
    }
  }

  /**
   * Node of an advertiser edge: __typename and the required advertiser fragments holder.
   */
  class AdvertiserItem {
    final String typename;

    /**
     * Never null after construction.
     */
    private final AdvertiserItem.AdvertiserItemFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * FIELDS[0] is the required __typename string, read and written first.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public AdvertiserItem(String typename,
        AdvertiserItem.AdvertiserItemFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Rejects null fragments with a NullPointerException carrying the given message.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public AdvertiserItem.AdvertiserItemFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the typename, then the advertiser preview fields at the same level through the
     * holder's marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdvertiserItem) {
        AdvertiserItem that = (AdvertiserItem) o;
        // Equal when both the typename and the fragments holder match.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same cached two-field hash: multiply by 1000003, then XOR, for each field in turn.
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
        cachedToString = "Advertiser{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the typename, then the advertiser fragments from the same object.
     */
    public static final class AdvertiserItemMapper implements ResponseFieldMapper<AdvertiserItem> {
      final AdvertiserItem.AdvertiserItemFragments.AdvertiserItemFragmentsMapper fragmentsMapper = new AdvertiserItem.AdvertiserItemFragments.AdvertiserItemFragmentsMapper();

      @Override
      public AdvertiserItem map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final AdvertiserItem.AdvertiserItemFragments fragments = fragmentsMapper.map(reader);
        return new AdvertiserItem(typename, fragments);
      }
    }

    /**
     * Wraps the advertiser preview fragment for comparison, hashing and marshalling.
     */
    public static class AdvertiserItemFragments {
      final AdvertiserPreviewFragment advertiserPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public AdvertiserItemFragments(
        AdvertiserPreviewFragment advertiserPreviewFragment) {
        // A null preview fails here, which is how an absent advertiser fragment surfaces during
        // mapping.
        this.advertiserPreviewFragment = Utils.checkNotNull(advertiserPreviewFragment, "advertiserPreviewFragment == null");
      }

      public AdvertiserPreviewFragment advertiserPreviewFragment() {
        return this.advertiserPreviewFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the advertiser preview write its fields into the enclosing
            // object.
            writer.writeFragment(advertiserPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AdvertiserItemFragments) {
          AdvertiserItemFragments that = (AdvertiserItemFragments) o;
          // Equality delegates to the advertiser preview fragment.
          return this.advertiserPreviewFragment.equals(that.advertiserPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // Hash is 1000003 XOR the preview's hash, computed once.
          h ^= advertiserPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "advertiserPreviewFragment=" + advertiserPreviewFragment
              + "}";
        }
        return cachedToString;
      }

      /**
       * Reads the advertiser preview through an unconditional fragment field.
       */
      public static final class AdvertiserItemFragmentsMapper implements ResponseFieldMapper<AdvertiserItemFragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())        };

        final AdvertiserPreviewFragment.AdvertiserPreviewFragmentMapper advertiserPreviewFragmentMapper = new AdvertiserPreviewFragment.AdvertiserPreviewFragmentMapper();

        @Override
        public AdvertiserItemFragments map(ResponseReader reader) {
          // The preview mapper reads the current object. A null return makes the constructor below
          // throw.
          final AdvertiserPreviewFragment advertiserPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AdvertiserPreviewFragment>() {
            @Override
            public AdvertiserPreviewFragment read(ResponseReader reader) {
              return advertiserPreviewFragmentMapper.map(reader);
            }
          });
          return new AdvertiserItemFragments(advertiserPreviewFragment);
        }
      }
    }
  }

  /**
   * Edge in the advertiser list, with a nullable advertiser node.
   */
  class AdvertiserEdge {
    final String typename;

    /**
     * Null when the node in the response was null.
     */
    final AdvertiserItem advertiser;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Node is requested as node and read under advertiser. Optional, so null is accepted.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("advertiser", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public AdvertiserEdge(String typename, AdvertiserItem advertiser) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Only typename is checked; the node may be null.
      this.advertiser = advertiser;
    }

    public AdvertiserItem advertiser() {
      return this.advertiser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes null under advertiser when the node is missing.
          writer.writeObject(FIELDS[1], advertiser != null ? advertiser.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdvertiserEdge) {
        AdvertiserEdge that = (AdvertiserEdge) o;
        // Handles a null advertiser on either side before calling equals.
        return this.typename.equals(that.typename)
         && (this.advertiser == null ? that.advertiser == null : this.advertiser.equals(that.advertiser));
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
        // A null advertiser contributes 0 to the cached hash.
        h ^= (advertiser == null) ? 0 : advertiser.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AdvertiserEdge{"
            + "__typename=" + typename + ", "
            + "advertiser=" + advertiser
            + "}";
      }
      return cachedToString;
    }

    /**
     * Maps one advertiser list element into an edge.
     */
    public static final class AdvertiserEdgeMapper implements ResponseFieldMapper<AdvertiserEdge> {
      final AdvertiserItem.AdvertiserItemMapper advertiserItemMapper = new AdvertiserItem.AdvertiserItemMapper();

      @Override
      public AdvertiserEdge map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The advertiser item mapper is used only for a present node object. A JSON null yields
        // null.
        final AdvertiserItem advertiser = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<AdvertiserItem>() {
          @Override
          public AdvertiserItem read(ResponseReader reader) {
            return advertiserItemMapper.map(reader);
          }
        });
        return new AdvertiserEdge(typename, advertiser);
      }
    }
  }

  /**
   * Advertiser collection content: __typename and the edges under advertiserEdges.
   */
  class AdvertiserCollection implements HomePageContent {
    final String typename;

    /**
     * Nullable and kept by reference. It must not be changed after construction, or the caches
     * would disagree with it.
     */
    final List<AdvertiserEdge> advertiserEdges;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Requests edges with first set to 10 under advertiserEdges. The list itself may be null.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("advertiserEdges", "edges", new UnmodifiableMapBuilder<String, Object>(1)
      .put("first", 10)
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public AdvertiserCollection(String typename,
        List<AdvertiserEdge> advertiserEdges) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // The list from the mapper becomes this object's state without a copy.
      this.advertiserEdges = advertiserEdges;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Each advertiser edge is written as one list item by its own marshaller, in list order.
          writer.writeList(FIELDS[1], advertiserEdges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // The unchecked cast assumes the list holds only AdvertiserEdge values.
              for (AdvertiserEdge advertiserEdge : (List<AdvertiserEdge>) list) {
                listItemWriter.writeObject(advertiserEdge.marshaller());
              }
            }
          });
        }
      };
    }

    public List<AdvertiserEdge> advertiserEdges() {
      return this.advertiserEdges;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdvertiserCollection) {
        AdvertiserCollection that = (AdvertiserCollection) o;
        // Typename equality plus ordered, null-aware list equality.
        return this.typename.equals(that.typename)
         && (this.advertiserEdges == null ? that.advertiserEdges == null : this.advertiserEdges.equals(that.advertiserEdges));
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
        // A null list contributes 0; otherwise each edge's cached hash is combined through
        // List.hashCode.
        h ^= (advertiserEdges == null) ? 0 : advertiserEdges.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsNativeAppHomePageAdvertiserCollection{"
            + "__typename=" + typename + ", "
            + "advertiserEdges=" + advertiserEdges
            + "}";
      }
      return cachedToString;
    }

    /**
     * Maps the advertiser collection using one edge mapper for every element.
     */
    public static final class AdvertiserCollectionMapper implements ResponseFieldMapper<AdvertiserCollection> {
      final AdvertiserEdge.AdvertiserEdgeMapper advertiserEdgeMapper = new AdvertiserEdge.AdvertiserEdgeMapper();

      @Override
      public AdvertiserCollection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // One AdvertiserEdge per response element, kept in response order.
        final List<AdvertiserEdge> advertiserEdges = reader.readList(FIELDS[1], new ResponseReader.ListReader<AdvertiserEdge>() {
          @Override
          public AdvertiserEdge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AdvertiserEdge>() {
              @Override
              public AdvertiserEdge read(ResponseReader reader) {
                return advertiserEdgeMapper.map(reader);
              }
            });
          }
        });
        return new AdvertiserCollection(typename, advertiserEdges);
      }
    }
  }

  /**
   * Node of an ad edge: __typename plus the required ad fragments holder from the same object.
   */
  class AdItem {
    final String typename;

    /**
     * Non-null; the constructor enforces it.
     */
    private final AdItem.AdItemFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * FIELDS[0] is the non-optional __typename string used by both the mapper and the marshaller.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public AdItem(String typename, AdItem.AdItemFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Null fragments are rejected before the value exists.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public AdItem.AdItemFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the typename, then the ad preview's fields beside it through the holder's marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdItem) {
        AdItem that = (AdItem) o;
        // Both the typename and the fragments must match for two ads to be equal.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached two-field hash built from the typename and fragments hashes.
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

    /**
     * Reads the typename, then the ad fragments from the same reader.
     */
    public static final class AdItemMapper implements ResponseFieldMapper<AdItem> {
      final AdItem.AdItemFragments.AdItemFragmentsMapper fragmentsMapper = new AdItem.AdItemFragments.AdItemFragmentsMapper();

      @Override
      public AdItem map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final AdItem.AdItemFragments fragments = fragmentsMapper.map(reader);
        return new AdItem(typename, fragments);
      }
    }

    /**
     * Wraps the ad preview fragment that each ad node carries.
     */
    public static class AdItemFragments {
      final HomePageAd adPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public AdItemFragments(HomePageAd adPreviewFragment) {
        // A null ad preview is rejected, which turns a failed fragment read into an exception.
        this.adPreviewFragment = Utils.checkNotNull(adPreviewFragment, "nativeHomepageAdPreviewFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates writing to the ad preview's marshaller within the current object.
            writer.writeFragment(adPreviewFragment.marshaller());
          }
        };
      }

      public HomePageAd adPreviewFragment() {
        return this.adPreviewFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AdItemFragments) {
          AdItemFragments that = (AdItemFragments) o;
          // Equality follows the wrapped ad preview.
          return this.adPreviewFragment.equals(that.adPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // Hash is 1000003 XOR the ad preview's hash, cached after the first call.
          h ^= adPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "nativeHomepageAdPreviewFragment=" + adPreviewFragment
              + "}";
        }
        return cachedToString;
      }

      /**
       * Reads the ad preview through a fragment field with no type condition.
       */
      public static final class AdItemFragmentsMapper implements ResponseFieldMapper<AdItemFragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())        };

        /**
         * Built once with this mapper and reused for every ad node.
         */
        final HomePageAd.Mapper adPreviewFragmentMapper = new HomePageAd.Mapper();

        @Override
        public AdItemFragments map(ResponseReader reader) {
          // The preview mapper receives the current object's reader. A null result would make the
          // constructor below throw.
          final HomePageAd adPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<HomePageAd>() {
            @Override
            public HomePageAd read(ResponseReader reader) {
              return adPreviewFragmentMapper.map(reader);
            }
          });
          return new AdItemFragments(adPreviewFragment);
        }
      }
    }
  }

  /**
   * Edge in the ad list: __typename and a nullable ad node.
   */
  class AdEdge {
    final String typename;

    /**
     * Null when the node was null in the response.
     */
    final AdItem ad;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Node is requested as node and appears under ad. Optional, so a null node is allowed.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("ad", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public AdEdge(String typename, AdItem ad) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Stored without a null check, matching the optional node.
      this.ad = ad;
    }

    public AdItem ad() {
      return this.ad;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes an explicit null under ad when there is no node.
          writer.writeObject(FIELDS[1], ad != null ? ad.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdEdge) {
        AdEdge that = (AdEdge) o;
        // Null-safe node comparison after the typename check.
        return this.typename.equals(that.typename)
         && (this.ad == null ? that.ad == null : this.ad.equals(that.ad));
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
        // A missing ad contributes 0; otherwise the ad item's cached hash is used.
        h ^= (ad == null) ? 0 : ad.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AdEdge{"
            + "__typename=" + typename + ", "
            + "ad=" + ad
            + "}";
      }
      return cachedToString;
    }

    /**
     * Maps one ad list element into an edge.
     */
    public static final class AdEdgeMapper implements ResponseFieldMapper<AdEdge> {
      final AdItem.AdItemMapper adItemMapper = new AdItem.AdItemMapper();

      @Override
      public AdEdge map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The ad item mapper runs only for a present node object. A JSON null yields a null ad.
        final AdItem ad = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<AdItem>() {
          @Override
          public AdItem read(ResponseReader reader) {
            return adItemMapper.map(reader);
          }
        });
        return new AdEdge(typename, ad);
      }
    }
  }

  /**
   * Ad collection content, the first type the top-level mapper tries: __typename plus the edges
   * under adEdges.
   */
  class AdCollection implements HomePageContent {
    final String typename;

    /**
     * Nullable and held by reference. It must stay unchanged after construction for the cached
     * hash and string to hold.
     */
    final List<AdEdge> adEdges;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Requests edges with first set to 10 under the response key adEdges. The whole list may be
     * null.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("adEdges", "edges", new UnmodifiableMapBuilder<String, Object>(1)
      .put("first", 10)
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public AdCollection(String typename, List<AdEdge> adEdges) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Stores the mapper's list directly, without a copy.
      this.adEdges = adEdges;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes each ad edge as one list item through that edge's marshaller, keeping order.
          writer.writeList(FIELDS[1], adEdges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // The unchecked cast relies on the list containing only AdEdge values.
              for (AdEdge adEdge : (List<AdEdge>) list) {
                listItemWriter.writeObject(adEdge.marshaller());
              }
            }
          });
        }
      };
    }

    public List<AdEdge> adEdges() {
      return this.adEdges;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdCollection) {
        AdCollection that = (AdCollection) o;
        // Compares the typename, then the ad edge lists element by element in order.
        return this.typename.equals(that.typename)
         && (this.adEdges == null ? that.adEdges == null : this.adEdges.equals(that.adEdges));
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
        // A null list contributes 0; otherwise List.hashCode folds in each edge's hash.
        h ^= (adEdges == null) ? 0 : adEdges.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsNativeAppHomePageAdCollection{"
            + "__typename=" + typename + ", "
            + "adEdges=" + adEdges
            + "}";
      }
      return cachedToString;
    }

    /**
     * Builds an ad collection once the top-level mapper's first conditional read has matched.
     */
    public static final class AdCollectionMapper implements ResponseFieldMapper<AdCollection> {
      final AdEdge.AdEdgeMapper adEdgeMapper = new AdEdge.AdEdgeMapper();

      @Override
      public AdCollection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Reads every element as a nested object and maps it through the shared edge mapper,
        // preserving response order.
        final List<AdEdge> adEdges = reader.readList(FIELDS[1], new ResponseReader.ListReader<AdEdge>() {
          @Override
          public AdEdge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AdEdge>() {
              @Override
              public AdEdge read(ResponseReader reader) {
                return adEdgeMapper.map(reader);
              }
            });
          }
        });
        return new AdCollection(typename, adEdges);
      }
    }
  }
}
