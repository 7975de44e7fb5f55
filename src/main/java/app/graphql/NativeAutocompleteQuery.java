/*
 * Defines one GraphQL query operation for the Apollo client: it looks up autocomplete matches for
 * a text prefix on a given platform and returns matching sites and categories. A caller builds the
 * query through the Builder or the constructor, which stores the two arguments in
 * AutocompleteVariables; the library then asks for the document, identifier, variables and request
 * body. Responses are read top-down: DataMapper reads "content", ContentMapper reads
 * "autocomplete", and the mappers below it read the two item lists, each level keeping its field
 * order in a static FIELDS array. Marshallers walk the same tree in reverse to write a parsed
 * result back out. Every response class lazily caches its toString and hashCode.
 */
package app.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import api.types.Platform;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAutocompleteQuery extends OperationDefaults<NativeAutocompleteQuery.Data, NativeAutocompleteQuery.Data, NativeAutocompleteQuery.AutocompleteVariables>
    implements Query<NativeAutocompleteQuery.Data, NativeAutocompleteQuery.Data, NativeAutocompleteQuery.AutocompleteVariables> {
  /**
   * The GraphQL query, represented as a String,
   * that we'll actually send to the server.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query NativeAutocomplete($prefix: String!, $platform: Platform!) {\n"
      + "  content {\n"
      + "    __typename\n"
      + "    autocomplete(platform: $platform, prefixTerm: $prefix, includeCategories: true, "
      + "includeCpgContent: false) {\n"
      + "      __typename\n"
      + "      sites {\n"
      + "        __typename\n"
      + "        items {\n"
      + "          __typename\n"
      + "          uuid\n"
      + "          title: rawTitle\n"
      + "        }\n"
      + "      }\n"
      + "      categories {\n"
      + "        __typename\n"
      + "        items {\n"
      + "          __typename\n"
      + "          tag\n"
      + "          title: rawTitle\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Returns the same name as the one after "query" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NativeAutocomplete";
    }
  };

  /**
   * Setters store values without checks; nulls are rejected only when build() runs, so setters may
   * be called in any order and any number of times, with the last value kept.
   */
  public static final class Builder {
    private String prefix;

    private Platform platform;

    Builder() {
    }

    public Builder prefix(@NotNull String prefix) {
      this.prefix = prefix;
      return this;
    }

    public Builder platform(@NotNull Platform platform) {
      this.platform = platform;
      return this;
    }

    /**
     * Both checks run before construction, so a builder missing either value throws here instead
     * of producing a query with a null variable. The constructor then repeats the same checks.
     */
    public NativeAutocompleteQuery build() {
      Utils.checkNotNull(prefix, "prefix == null");
      Utils.checkNotNull(platform, "platform == null");
      return new NativeAutocompleteQuery(prefix, platform);
    }
  }

  /**
   * Holds the two query arguments in two forms: a name-to-value map for the library, and a
   * marshaller that writes them as request JSON.
   */
  public static final class AutocompleteVariables extends Operation.Variables {
    private final String prefix;

    private final Platform platform;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() always lists "prefix" before "platform".
     * The field is transient, so it is not written by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    AutocompleteVariables(String prefix, Platform platform) {
      this.prefix = prefix;
      this.platform = platform;
      // These keys must equal the variable names in QUERY_DOCUMENT ($prefix, $platform) and the
      // "variableName" entries in Content.FIELDS; a renamed key would leave the argument unbound.
      valueMap.put("prefix", prefix);
      valueMap.put("platform", platform);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; any attempt to put or remove through it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("prefix", prefix);
          // The map holds the Platform object itself, but the wire form is its getValue() string.
          // A null platform cannot reach here because both construction paths check it first.
          writer.writeString("platform", platform.getValue());
        }
      };
    }
  }

  private final AutocompleteVariables variables;

  /**
   * Public entry that skips the Builder; it repeats the null checks so both paths give the same
   * guarantee.
   */
  public NativeAutocompleteQuery(String prefix, Platform platform) {
    Utils.checkNotNull(prefix, "prefix == null");
    Utils.checkNotNull(platform, "platform == null");
    this.variables = new AutocompleteVariables(prefix, platform);
  }

  @Override
  public String operationId() {
    // Fixed identifier handed to the library; nothing here derives it from QUERY_DOCUMENT, so
    // editing the query text does not change it.
    return "96b410cbf4cacafbc1add4e1a180c23d8ffaa8c8b65530ead2164f5c6ee1147e";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NativeAutocompleteQuery.Data wrapData(NativeAutocompleteQuery.Data data) {
    // Data is both the raw and the wrapped result type in the generic parameters, so no conversion
    // is needed.
    return data;
  }

  @Override
  public AutocompleteVariables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // The flags pass straight through: they decide whether the body carries the persisted-query
    // identifier, the full document text, or both. The variables are written through
    // AutocompleteVariables.marshaller().
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Data implements Operation.Data {
    /**
     * The trailing true marks "content" as optional, so a response without it yields Data with a
     * null content instead of an error.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("content", "content", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final Content content;

    /**
     * These three caches are shared by toString and hashCode. hashCalculated is written after
     * cachedHashCode, so a thread that sees the flag set also sees the finished value. Two threads
     * may both compute the hash, but the fields are final, so both store the same result.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCalculated;

    public Data(@Nullable Content content) {
      this.content = content;
    }

    public @Nullable Content content() {
      return content;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null content is written as an explicit null instead of an object.
          writer.writeObject(FIELDS[0], content != null ? content.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The fields never change after construction, so the string built on the first call stays
      // valid for every later call.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "content=" + content
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects with null content are equal.
        return ((this.content == null) ? (that.content == null) : this.content.equals(that.content));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null content the hash is 1 × 1000003 XOR 0 = 1000003. Otherwise it is 1000003 XOR
      // content.hashCode().
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        cachedHashCode = h;
        hashCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<NativeAutocompleteQuery.Data> {
      /**
       * One ContentMapper per DataMapper is reused for every read, so mapping a response does not
       * create a new nested mapper each time.
       */
      final Content.ContentMapper contentFieldMapper = new Content.ContentMapper();

      @Override
      public NativeAutocompleteQuery.Data map(ResponseReader reader) {
        // readObject calls the inner ObjectReader only when the field holds an object; for a
        // missing or null "content" the reader supplies null to the Data constructor.
        return new Data(reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Content>() {
          @Override
          public Content read(ResponseReader reader) {
            return contentFieldMapper.map(reader);
          }
        }));
      }
    }
  }

  public static class Content {
    /**
     * Argument map of the "autocomplete" field: platform and prefixTerm are recorded as variable
     * references, kind "Variable", whose variableName values match the keys in
     * AutocompleteVariables, while the two include flags are literal booleans copied from
     * QUERY_DOCUMENT. The sizes 4 and 2 equal the number of entries put into each map. The false
     * marks the field as required.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("autocomplete", "autocomplete", new UnmodifiableMapBuilder<String, Object>(4)
        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "platform")
        .build())
        .put("prefixTerm", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "prefix")
        .build())
        .put("includeCategories", true)
        .put("includeCpgContent", false)
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final Autocomplete autocomplete;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCalculated;

    public Content(@NotNull String typename, @NotNull Autocomplete autocomplete) {
      // Both values are required: if the response lacks __typename or autocomplete, ContentMapper
      // passes null here and checkNotNull throws, failing the whole parse.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.autocomplete = Utils.checkNotNull(autocomplete, "autocomplete == null");
    }

    public @NotNull Autocomplete getAutocomplete() {
      return autocomplete;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes follow FIELDS index order, matching the order ContentMapper reads them.
          writer.writeObject(FIELDS[1], autocomplete.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Content{"
          + "__typename=" + typename + ", "
          + "autocomplete=" + autocomplete
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Content) {
        Content that = (Content) o;
        // No null checks are needed because the constructor rejects nulls for both fields.
        return this.typename.equals(that.typename)
          && this.autocomplete.equals(that.autocomplete);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        // Each field step multiplies by 1000003 and XORs in that field's hash, so fields in
        // different orders give different results. Int overflow wraps silently, which is harmless
        // for hashing.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= autocomplete.hashCode();
        cachedHashCode = h;
        hashCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class ContentMapper implements ResponseFieldMapper<Content> {
      final Autocomplete.AutocompleteMapper autocompleteFieldMapper = new Autocomplete.AutocompleteMapper();

      @Override
      public Content map(ResponseReader reader) {
        // Constructor arguments are evaluated left to right, so __typename is read before the
        // nested object, following FIELDS order.
        return new Content(
          reader.readString(FIELDS[0]),
          reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Autocomplete>() {
            @Override
            public Autocomplete read(ResponseReader reader) {
              return autocompleteFieldMapper.map(reader);
            }
          })
        );
      }
    }
  }

  public static class Autocomplete {
    /**
     * Only __typename is required; either list container may be absent, and the Autocomplete
     * constructor accepts null for both.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("sites", "sites", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final @Nullable Sites sites;

    final @Nullable Categories categories;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCalculated;

    /**
     * Unlike Content, only typename is checked, so a result with no sites or no categories still
     * parses.
     */
    public Autocomplete(@NotNull String typename, @Nullable Sites sites,
        @Nullable Categories categories) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.sites = sites;
      this.categories = categories;
    }

    public @Nullable Sites getSites() {
      return sites;
    }

    public @Nullable Categories getCategories() {
      return categories;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null container is written as an explicit null, keeping the output shape matched to
          // FIELDS.
          writer.writeObject(FIELDS[1], sites != null ? sites.marshaller() : null);
          writer.writeObject(FIELDS[2], categories != null ? categories.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Autocomplete{"
          + "__typename=" + typename + ", "
          + "sites=" + sites + ", "
          + "categories=" + categories
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Autocomplete) {
        Autocomplete that = (Autocomplete) o;
        // Each optional container compares as equal when both sides are null; a null on one side
        // only gives false.
        return this.typename.equals(that.typename)
          && ((this.sites == null) ? (that.sites == null) : this.sites.equals(that.sites))
          && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (sites == null) ? 0 : sites.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        cachedHashCode = h;
        hashCalculated = true;
      }
      return cachedHashCode;
    }

    /**
     * The two nested mappers are created once with this mapper and reused for every response it
     * reads.
     */
    public static final class AutocompleteMapper implements ResponseFieldMapper<Autocomplete> {
      final Sites.SitesMapper sitesFieldMapper = new Sites.SitesMapper();

      final Categories.CategoriesMapper categoriesFieldMapper = new Categories.CategoriesMapper();

      @Override
      public Autocomplete map(ResponseReader reader) {
        // If "sites" or "categories" is null in the response, readObject does not call the inner
        // reader and the constructor receives null.
        return new Autocomplete(
          reader.readString(FIELDS[0]),
          reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Sites>() {
            @Override
            public Sites read(ResponseReader reader) {
              return sitesFieldMapper.map(reader);
            }
          }),
          reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Categories>() {
            @Override
            public Categories read(ResponseReader reader) {
              return categoriesFieldMapper.map(reader);
            }
          })
        );
      }
    }
  }

  public static class Sites {
    /**
     * "items" is a required list; the container holding it is the optional part.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final List<SiteItem> items;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCalculated;

    /**
     * A missing items list makes checkNotNull throw, so a present Sites always has a non-null
     * list, though the list may be empty.
     */
    public Sites(@NotNull String typename, @NotNull List<SiteItem> items) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.items = Utils.checkNotNull(items, "items == null");
    }

    public @NotNull List<SiteItem> getItems() {
      return items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // writeList hands back the same list passed in, so the unchecked cast to List<SiteItem>
          // inside the callback holds.
          writer.writeList(FIELDS[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is written through its own marshaller, keeping list order; an empty
              // list writes an empty array.
              for (SiteItem item : (List<SiteItem>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Sites{"
          + "__typename=" + typename + ", "
          + "items=" + items
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Sites) {
        Sites that = (Sites) o;
        return this.typename.equals(that.typename)
          && this.items.equals(that.items);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= items.hashCode();
        cachedHashCode = h;
        hashCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class SitesMapper implements ResponseFieldMapper<Sites> {
      final SiteItem.SiteItemMapper siteItemFieldMapper = new SiteItem.SiteItemMapper();

      @Override
      public Sites map(ResponseReader reader) {
        // readList calls the ListReader once per array element, in order, building the
        // List<SiteItem> given to the constructor.
        return new Sites(
          reader.readString(FIELDS[0]),
          reader.readList(FIELDS[1], new ResponseReader.ListReader<SiteItem>() {
            @Override
            public SiteItem read(ResponseReader.ListItemReader listItemReader) {
              // Each element is read as an object and then mapped field by field by the shared
              // SiteItemMapper.
              return listItemReader.readObject(new ResponseReader.ObjectReader<SiteItem>() {
                @Override
                public SiteItem read(ResponseReader reader) {
                  return siteItemFieldMapper.map(reader);
                }
              });
            }
          })
        );
      }
    }
  }

  public static class SiteItem {
    /**
     * The third entry reads response key "title" while naming "rawTitle" as the schema field,
     * matching the alias in QUERY_DOCUMENT. uuid and title are optional, so either may be null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uuid", "uuid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "rawTitle", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final @Nullable String uuid;

    final @Nullable String title;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCalculated;

    /**
     * Only __typename is enforced; uuid and title pass through as read, null included.
     */
    public SiteItem(@NotNull String typename, @Nullable String uuid, @Nullable String title) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.uuid = uuid;
      this.title = title;
    }

    public @Nullable String uuid() {
      return uuid;
    }

    public @Nullable String title() {
      return title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], uuid);
          writer.writeString(FIELDS[2], title);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The label printed is "Item", not the class name, which matters when searching logs for
        // these objects.
        cachedToString = "Item{"
          + "__typename=" + typename + ", "
          + "uuid=" + uuid + ", "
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
      if (o instanceof SiteItem) {
        SiteItem that = (SiteItem) o;
        return this.typename.equals(that.typename)
          && ((this.uuid == null) ? (that.uuid == null) : this.uuid.equals(that.uuid))
          && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (uuid == null) ? 0 : uuid.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        cachedHashCode = h;
        hashCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class SiteItemMapper implements ResponseFieldMapper<SiteItem> {
      @Override
      public SiteItem map(ResponseReader reader) {
        // Reads follow FIELDS order: __typename, uuid, then the aliased title.
        return new SiteItem(
          reader.readString(FIELDS[0]),
          reader.readString(FIELDS[1]),
          reader.readString(FIELDS[2])
        );
      }
    }
  }

  public static class Categories {
    /**
     * Same layout as Sites.FIELDS: required __typename and a required "items" list.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final List<CategoryItem> items;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCalculated;

    public Categories(@NotNull String typename, @NotNull List<CategoryItem> items) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.items = Utils.checkNotNull(items, "items == null");
    }

    public @NotNull List<CategoryItem> getItems() {
      return items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Same pattern as Sites: writeList returns the list given here, so the cast inside the
          // callback is sound.
          writer.writeList(FIELDS[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CategoryItem item : (List<CategoryItem>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Categories{"
          + "__typename=" + typename + ", "
          + "items=" + items
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Categories) {
        Categories that = (Categories) o;
        return this.typename.equals(that.typename)
          && this.items.equals(that.items);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= items.hashCode();
        cachedHashCode = h;
        hashCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class CategoriesMapper implements ResponseFieldMapper<Categories> {
      final CategoryItem.CategoryItemMapper categoryItemFieldMapper = new CategoryItem.CategoryItemMapper();

      @Override
      public Categories map(ResponseReader reader) {
        // Each array element becomes one CategoryItem through the shared
        // CategoriesMapper.categoryItemFieldMapper, preserving response order.
        return new Categories(
          reader.readString(FIELDS[0]),
          reader.readList(FIELDS[1], new ResponseReader.ListReader<CategoryItem>() {
            @Override
            public CategoryItem read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<CategoryItem>() {
                @Override
                public CategoryItem read(ResponseReader reader) {
                  return categoryItemFieldMapper.map(reader);
                }
              });
            }
          })
        );
      }
    }
  }

  public static class CategoryItem {
    /**
     * Category entries carry a tag instead of a uuid; title is again read under the alias for
     * rawTitle. Both tag and title may be null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tag", "tag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "rawTitle", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final @Nullable String tag;

    final @Nullable String title;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCalculated;

    /**
     * Only the typename is required, so a category entry with no tag or title still parses.
     */
    public CategoryItem(@NotNull String typename, @Nullable String tag, @Nullable String title) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.tag = tag;
      this.title = title;
    }

    public @Nullable String getTag() {
      return tag;
    }

    public @Nullable String title() {
      return title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], tag);
          writer.writeString(FIELDS[2], title);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The printed label is "Item1", which tells category entries apart from site entries
        // ("Item") in logs.
        cachedToString = "Item1{"
          + "__typename=" + typename + ", "
          + "tag=" + tag + ", "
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
      if (o instanceof CategoryItem) {
        CategoryItem that = (CategoryItem) o;
        return this.typename.equals(that.typename)
          && ((this.tag == null) ? (that.tag == null) : this.tag.equals(that.tag))
          && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with both optional fields null: h = 1000003 XOR typename.hashCode(), then
      // multiplied by 1000003 and XORed with 0 twice, so only the typename and the multiplications
      // shape the result.
      if (!hashCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (tag == null) ? 0 : tag.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        cachedHashCode = h;
        hashCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class CategoryItemMapper implements ResponseFieldMapper<CategoryItem> {
      @Override
      public CategoryItem map(ResponseReader reader) {
        // The three reads map one to one onto FIELDS; a missing __typename makes the constructor
        // throw.
        return new CategoryItem(
          reader.readString(FIELDS[0]),
          reader.readString(FIELDS[1]),
          reader.readString(FIELDS[2])
        );
      }
    }
  }
}
