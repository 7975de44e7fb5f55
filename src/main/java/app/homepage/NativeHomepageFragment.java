/*
 * Models a homepage from a GraphQL response as a tree: an optional greeting and subTitle, then a
 * paged connection of edges. Each edge holds one collection whose content is carried as an
 * embedded fragment. Every level has its own FIELDS table, a mapper that reads it, and a
 * marshaller that writes it. Reading starts at NativeHomepageFragmentMapper and descends through
 * CollectionConnectionMapper, CollectionEdgeMapper, CollectionMapper, ContentMapper and
 * FragmentsMapper, with each mapper creating its child mapper once and reusing it. Writing runs
 * the same path downward, each marshaller handing the next level its own marshaller. equals and
 * hashCode at each level delegate to the level below, and hashCode and toString cache their
 * results per instance.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import api.types.CustomScalarType;
import java.util.Collections;
import java.util.List;

public class NativeHomepageFragment {
  /**
   * collections takes one argument, paging. Its value is a variable reference: kind Variable with
   * variableName paging makes the request take the value from the operation variable of that name
   * rather than from a literal. greeting and subTitle are the optional entries, which is why the
   * constructor stores them unchecked.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("greeting", "greeting", null, true, Collections.emptyList()),
    ResponseField.forString("subTitle", "subTitle", null, true, Collections.emptyList()),
    ResponseField.forObject("collections", "collections", new UnmodifiableMapBuilder<String, Object>(1)
      .put("paging", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "paging")
      .build()).build(), false, Collections.emptyList())
  };

  final String __typename;

  final String greeting;

  final String subTitle;

  final CollectionConnection collections;

  /**
   * Only __typename and collections are checked. A null greeting or subTitle is kept as null and
   * handled by its own branch in equals and hashCode.
   */
  public NativeHomepageFragment(String __typename, String greeting,
      String subTitle, CollectionConnection collections) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.greeting = greeting;
    this.subTitle = subTitle;
    this.collections = Utils.checkNotNull(collections, "collections == null");
  }

  public CollectionConnection collections() {
    return this.collections;
  }

  public String greeting() {
    return this.greeting;
  }

  /**
   * Writes the three strings, then passes the connection's own marshaller, so the nested objects
   * are written by their own classes.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter responseWriter) {
        responseWriter.writeString(FIELDS[0], __typename);
        responseWriter.writeString(FIELDS[1], greeting);
        responseWriter.writeString(FIELDS[2], subTitle);
        responseWriter.writeObject(FIELDS[3], collections.marshaller());
      }
    };
  }

  public String subTitle() {
    return this.subTitle;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NativeHomepageFragment) {
      NativeHomepageFragment that = (NativeHomepageFragment) o;
      // collections is compared with its own equals. Equality therefore descends through edges,
      // collections and content down to the fragment value.
      return this.__typename.equals(that.__typename)
       && ((this.greeting == null) ? (that.greeting == null) : this.greeting.equals(that.greeting))
       && ((this.subTitle == null) ? (that.subTitle == null) : this.subTitle.equals(that.subTitle))
       && this.collections.equals(that.collections);
    }
    return false;
  }

  private transient volatile int hashCode;

  private transient volatile boolean hashCodeComputed;

  @Override
  public int hashCode() {
    // A null greeting or subTitle contributes 0 in its step. The multiply by 1000003 still runs,
    // so the position of each field still shapes the result.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (greeting == null) ? 0 : greeting.hashCode();
      h *= 1000003;
      h ^= (subTitle == null) ? 0 : subTitle.hashCode();
      h *= 1000003;
      h ^= collections.hashCode();
      hashCode = h;
      hashCodeComputed = true;
    }
    return hashCode;
  }

  private transient volatile String toStringcache;

  @Override
  public String toString() {
    if (toStringcache == null) {
      this.toStringcache = "NativeHomepageFragment{"
          + "__typename=" + this.__typename + ", "
          + "greeting=" + this.greeting + ", "
          + "subTitle=" + this.subTitle + ", "
          + "collections=" + this.collections
          + "}";
    }
    return this.toStringcache;
  }

  /**
   * Holds one CollectionConnectionMapper created with this mapper, so each read of collections
   * reuses the same child mapper chain.
   */
  public static final class NativeHomepageFragmentMapper implements ResponseFieldMapper<NativeHomepageFragment> {
    final CollectionConnection.CollectionConnectionMapper collectionConnectionMapper = new CollectionConnection.CollectionConnectionMapper();

    @Override
    public NativeHomepageFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String greeting = reader.readString(FIELDS[1]);
      final String subTitle = reader.readString(FIELDS[2]);
      // The callback receives a reader scoped to the collections object and maps it through the
      // shared connection mapper.
      final CollectionConnection collections = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<CollectionConnection>() {
        @Override
        public CollectionConnection read(ResponseReader reader) {
          return collectionConnectionMapper.map(reader);
        }
      });
      return new NativeHomepageFragment(
        __typename,
        greeting,
        subTitle,
        collections
      );
    }
  }

  /**
   * One collection node: a UUID id held as a String, a title, an optional subTitle, an int count
   * and required content.
   */
  public static class Collection2 {
    /**
     * FIELDS[1] is the custom UUID scalar, and FIELDS[5] is the content object. The marshaller and
     * CollectionMapper reach both by index.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.UUID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forString("subTitle", "subTitle", null, true, Collections.emptyList()),
      ResponseField.forInt("totalAvailableCount", "totalAvailableCount", null, false, Collections.emptyList()),
      ResponseField.forObject("content", "content", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String subTitle;

    final int totalAvailableCount;

    final Content content;

    public Collection2(String __typename, String id, String title, String subTitle,
        int totalAvailableCount, Content content) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.subTitle = subTitle;
      // The count is a primitive int, so it needs no null check. Any int value, including 0 or a
      // negative one, is stored as given.
      this.totalAvailableCount = totalAvailableCount;
      this.content = Utils.checkNotNull(content, "content == null");
    }

    public Content content() {
      return this.content;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter responseWriter) {
          responseWriter.writeString(FIELDS[0], __typename);
          // FIELDS[1] must remain the CustomScalarType.UUID entry, because this cast and the one in
          // CollectionMapper both depend on that slot.
          responseWriter.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          responseWriter.writeString(FIELDS[2], title);
          responseWriter.writeString(FIELDS[3], subTitle);
          // Writes the primitive count as an int. Its value is always present because the field
          // cannot be null.
          responseWriter.writeInt(FIELDS[4], totalAvailableCount);
          responseWriter.writeObject(FIELDS[5], content.marshaller());
        }
      };
    }

    public String subTitle() {
      return this.subTitle;
    }

    public String title() {
      return this.title;
    }

    public int totalAvailableCount() {
      return this.totalAvailableCount;
    }

    /**
     * The count is compared with ==, and content with its own equals, which reaches down to the
     * fragment.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Collection2) {
        Collection2 that = (Collection2) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && ((this.subTitle == null) ? (that.subTitle == null) : this.subTitle.equals(that.subTitle))
         && this.totalAvailableCount == that.totalAvailableCount
         && this.content.equals(that.content);
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The count is XORed in directly rather than through a hash call. For example, a count of 5
     * flips the low bits 101 of the running value before the next multiply.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (subTitle == null) ? 0 : subTitle.hashCode();
        h *= 1000003;
        h ^= totalAvailableCount;
        h *= 1000003;
        h ^= content.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toStringcache;

    @Override
    public String toString() {
      // The label printed is Collection, not the class name, so log output shows Collection{...}
      // for these objects.
      if (toStringcache == null) {
        this.toStringcache = "Collection{"
            + "__typename=" + this.__typename + ", "
            + "id=" + this.id + ", "
            + "title=" + this.title + ", "
            + "subTitle=" + this.subTitle + ", "
            + "totalAvailableCount=" + this.totalAvailableCount + ", "
            + "content=" + this.content
            + "}";
      }
      return this.toStringcache;
    }

    public static final class CollectionMapper implements ResponseFieldMapper<Collection2> {
      final Content.ContentMapper contentMapper = new Content.ContentMapper();

      /**
       * Fields are read in FIELDS order. content is required, so the constructor applies the
       * Utils.b check to whatever reader.f returns.
       */
      @Override
      public Collection2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        final String subTitle = reader.readString(FIELDS[3]);
        // The result is assigned to a primitive int, so this value has no null path into the
        // constructor.
        final int totalAvailableCount = reader.readInt(FIELDS[4]);
        final Content content = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Content>() {
          @Override
          public Content read(ResponseReader reader) {
            return contentMapper.map(reader);
          }
        });
        return new Collection2(
          __typename,
          id,
          title,
          subTitle,
          totalAvailableCount,
          content
        );
      }
    }
  }

  /**
   * Wraps the list of edges returned for the paged collections field. The list keeps the order the
   * reader produced.
   */
  public static class CollectionConnection {
    /**
     * The list is read and written under the response key collectionEdges, while the schema field
     * is edges.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("collectionEdges", "edges", null, false, Collections.emptyList())
    };

    final String __typename;

    final List<CollectionEdge> edges;

    public CollectionConnection(String __typename, List<CollectionEdge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The failure message uses the response key collectionEdges rather than the Java field name.
      this.edges = Utils.checkNotNull(edges, "collectionEdges == null");
    }

    public List<CollectionEdge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter responseWriter) {
          responseWriter.writeString(FIELDS[0], __typename);
          // The list writer receives edges untyped and writes each element as a nested object
          // through its own marshaller.
          responseWriter.writeList(FIELDS[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast relies on edges holding only CollectionEdge values, which the
              // constructor's parameter type ensures. An empty list writes no items.
              for (CollectionEdge $item : (List<CollectionEdge>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * List equality is element by element and in order, so the same edges in a different order are
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionConnection) {
        CollectionConnection that = (CollectionConnection) o;
        return this.__typename.equals(that.__typename)
         && this.edges.equals(that.edges);
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * edges.hashCode combines element hashes in list order, so each CollectionEdge's cached hash
     * feeds into this one.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= edges.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toStringcache;

    @Override
    public String toString() {
      if (toStringcache == null) {
        // Prints the label Collections and the key collectionEdges, matching the response names
        // rather than the class and field names.
        this.toStringcache = "Collections{"
            + "__typename=" + this.__typename + ", "
            + "collectionEdges=" + this.edges
            + "}";
      }
      return this.toStringcache;
    }

    /**
     * Reads __typename, then the edge list. The one CollectionEdgeMapper is reused for every
     * element.
     */
    public static final class CollectionConnectionMapper implements ResponseFieldMapper<CollectionConnection> {
      final CollectionEdge.CollectionEdgeMapper collectionEdgeMapper = new CollectionEdge.CollectionEdgeMapper();

      @Override
      public CollectionConnection map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Each list element is read as an object and mapped by the one shared
        // collectionEdgeMapper. The resulting list goes straight to the constructor, which applies
        // the Utils.b check to it.
        final List<CollectionEdge> edges = reader.readList(FIELDS[1], new ResponseReader.ListReader<CollectionEdge>() {
          @Override
          public CollectionEdge read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<CollectionEdge>() {
              @Override
              public CollectionEdge read(ResponseReader reader) {
                return collectionEdgeMapper.map(reader);
              }
            });
          }
        });
        return new CollectionConnection(
          __typename,
          edges
        );
      }
    }
  }

  /**
   * One edge of the connection, holding exactly one required collection.
   */
  public static class CollectionEdge {
    /**
     * The object is read and written under the response key collection, while the schema field is
     * node.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("collection", "node", null, false, Collections.emptyList())
    };

    final String __typename;

    final Collection2 collection;

    public CollectionEdge(String __typename, Collection2 collection) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.collection = Utils.checkNotNull(collection, "collection == null");
    }

    public Collection2 collection() {
      return this.collection;
    }

    /**
     * Writes __typename and then the collection's own marshaller output as a nested object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter responseWriter) {
          responseWriter.writeString(FIELDS[0], __typename);
          responseWriter.writeObject(FIELDS[1], collection.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionEdge) {
        CollectionEdge that = (CollectionEdge) o;
        return this.__typename.equals(that.__typename)
         && this.collection.equals(that.collection);
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Starting from 1, __typename and then collection are mixed in with multiply by 1000003 and
     * XOR, so swapping the two inputs would change the result.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= collection.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toStringcache;

    @Override
    public String toString() {
      if (toStringcache == null) {
        this.toStringcache = "CollectionEdge{"
            + "__typename=" + this.__typename + ", "
            + "collection=" + this.collection
            + "}";
      }
      return this.toStringcache;
    }

    /**
     * The CollectionMapper is created once here and reused for every edge this mapper reads.
     */
    public static final class CollectionEdgeMapper implements ResponseFieldMapper<CollectionEdge> {
      final Collection2.CollectionMapper collectionMapper = new Collection2.CollectionMapper();

      @Override
      public CollectionEdge map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The callback receives a reader scoped to the node object, and the collection mapper maps
        // it.
        final Collection2 collection = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Collection2>() {
          @Override
          public Collection2 read(ResponseReader reader) {
            return collectionMapper.map(reader);
          }
        });
        return new CollectionEdge(
          __typename,
          collection
        );
      }
    }
  }

  /**
   * Content of a collection. Apart from __typename, it carries its data only as an embedded
   * fragment held in fragments.
   */
  public static class Content {
    /**
     * Only FIELDS[0] is read or written by this class. The fragment is handled through Fragments
     * instead.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),

      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    public Content(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragment write into this same writer. The fragment's fields
     * therefore land in the content object itself rather than in a nested object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter responseWriter) {
          responseWriter.writeString(FIELDS[0], __typename);
          // The same responseWriter is passed on, which is what places the fragment's fields at
          // this level.
          fragments.marshaller().marshal(responseWriter);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Content) {
        Content that = (Content) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toStringcache;

    @Override
    public String toString() {
      if (toStringcache == null) {
        this.toStringcache = "Content{"
            + "__typename=" + this.__typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.toStringcache;
    }

    /**
     * Reads __typename, then hands the same reader to FragmentsMapper, so the fragment is read
     * from the content object's own fields.
     */
    public static final class ContentMapper implements ResponseFieldMapper<Content> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Content map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // No new scope is opened here. The fragment mapper sees exactly the reader this method was
        // given.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Content(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment value spread into Content, and is compared and hashed only through
     * that value.
     */
    public static class Fragments {
      final HomePageContent nativeHomepageCollectionContentFragment;

      public Fragments(HomePageContent nativeHomepageCollectionContentFragment) {
        this.nativeHomepageCollectionContentFragment = Utils.checkNotNull(nativeHomepageCollectionContentFragment, "nativeHomepageCollectionContentFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's output into the enclosing writer rather than
            // writing a named field.
            writer.writeFragment(nativeHomepageCollectionContentFragment.marshaller());
          }
        };
      }

      public HomePageContent nativeHomepageCollectionContentFragment() {
        return nativeHomepageCollectionContentFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.nativeHomepageCollectionContentFragment.equals(that.nativeHomepageCollectionContentFragment);
        }
        return false;
      }

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeComputed;

      /**
       * With one input, the hash is 1000003 XOR the fragment's hash. For example, a fragment hash
       * of 1 gives 1000003 ^ 1 = 1000002.
       */
      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= nativeHomepageCollectionContentFragment.hashCode();
          hashCode = h;
          hashCodeComputed = true;
        }
        return hashCode;
      }

      private transient volatile String toStringcache;

      @Override
      public String toString() {
        if (toStringcache == null) {
          this.toStringcache = "Fragments{"
            + "nativeHomepageCollectionContentFragment=" + nativeHomepageCollectionContentFragment
            + "}";
        }
        return this.toStringcache;
      }

      /**
       * Reads the embedded fragment from the reader it is given and wraps it in Fragments.
       */
      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment entry keyed on __typename, which readFragment uses to read the
         * fragment from the current object.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once with this mapper and reused for every content object it maps.
         */
        final HomePageContent.NativeHomepageCollectionContentFragmentMapper nativeHomepageCollectionContentFragmentMapper = new HomePageContent.NativeHomepageCollectionContentFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Whatever reader.d returns goes straight into the constructor, where it gets the same
          // Utils.b check as the other required values.
          HomePageContent nativeHomepageCollectionContentFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<HomePageContent>() {
            @Override
            public HomePageContent read(ResponseReader reader) {
              return nativeHomepageCollectionContentFragmentMapper.map(reader);
            }
          });
          return new Fragments(nativeHomepageCollectionContentFragment);
        }
      }
    }
  }
}
