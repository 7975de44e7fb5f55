/*
 * Defines the Apollo GraphQL query that fetches the recommended merchants for a udid, along with
 * each merchant's preview fields and an optional nativeSitewideCBO object that carries discount
 * data. Callers build the query through Builder or the constructor, and the optional udid is
 * wrapped in Variables. The Apollo runtime asks this class for the document, the operation id and
 * the request body, and once a response arrives it uses responseFieldMapper to turn it into Data.
 * Data.DataMapper reads the list and hands each element to RecommendedMerchantsForUserMapper,
 * which reads __typename, then the nested object through NativeSitewideCboMapper, then the
 * fragment fields through the Fragments mappers. The response marshallers write the same tree back
 * out in the order the mappers read it, and every response class is immutable and caches its
 * toString and hashCode lazily.
 */
package app.graphql;

import app.homepage.MerchantPreviewFragment;
import app.homepage.SitewideCboDiscountFragment;
import com.apollographql.apollo.api.Input;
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class NativeRecommendedMerchantsForUserQuery extends OperationDefaults<NativeRecommendedMerchantsForUserQuery.Data, NativeRecommendedMerchantsForUserQuery.Data, NativeRecommendedMerchantsForUserQuery.Variables>
    implements Query<NativeRecommendedMerchantsForUserQuery.Data, NativeRecommendedMerchantsForUserQuery.Data, NativeRecommendedMerchantsForUserQuery.Variables> {
  /**
   * The query spreads MerchantPreviewFragment and SitewideCboDiscountFragment, so both fragment
   * definitions must be in the same string or the server cannot resolve the spreads. The
   * __typename selections give the fragment readers each object's type name. Minifying collapses
   * the whitespace once, when this constant is initialised.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NativeRecommendedMerchantsForUser($udid: String) {\n"
      + "  recommendedMerchantsForUser(id: $udid) {\n"
      + "    __typename\n"
      + "    ...MerchantPreviewFragment\n"
      + "    nativeSitewideCBO {\n"
      + "      __typename\n"
      + "      ...SitewideCboDiscountFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment MerchantPreviewFragment on Merchant {\n"
      + "  __typename\n"
      + "  id\n"
      + "  logoUrl\n"
      + "  dynamicLogoUrl\n"
      + "  title\n"
      + "  domain\n"
      + "}\n"
      + "fragment SitewideCboDiscountFragment on InternalSavings {\n"
      + "  __typename\n"
      + "  advertiser {\n"
      + "    __typename\n"
      + "    uuid\n"
      + "  }\n"
      + "  discounts {\n"
      + "    __typename\n"
      + "    percentOff\n"
      + "    amountOff\n"
      + "  }\n"
      + "}");

  /**
   * Must match the operation name written in QUERY_DOCUMENT. name() returns this shared instance
   * rather than a new one.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NativeRecommendedMerchantsForUser";
    }
  };

  private final NativeRecommendedMerchantsForUserQuery.Variables variables;

  /**
   * The Input wrapper itself must be non-null, but it may be absent or may hold a null value. Both
   * cases reach Variables unchanged.
   */
  public NativeRecommendedMerchantsForUserQuery(Input<String> udid) {
    Utils.checkNotNull(udid, "udid == null");
    variables = new Variables(udid);
  }

  @Override
  public String operationId() {
    // A fixed identifier string for this operation. It does not depend on the variables, so every
    // instance returns the same value.
    return "9e02fc96464a2d8073297387c9ce56b7c8ea28c23bf6d14e9781f45c9e53afb0";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The body layout, including whether the document text is included, is left entirely to the
    // Apollo composer and is driven by the two flags.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public NativeRecommendedMerchantsForUserQuery.Data wrapData(
      NativeRecommendedMerchantsForUserQuery.Data data) {
    // The raw and wrapped data types are both Data, so no conversion is needed.
    return data;
  }

  @Override
  public NativeRecommendedMerchantsForUserQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NativeRecommendedMerchantsForUserQuery.Data> responseFieldMapper() {
    // A fresh mapper is made on each call. It builds its nested mappers once and reuses them for
    // every list element.
    return new Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts absent, so a query built without calling udid(...) leaves the variable out of the
     * request entirely.
     */
    private Input<String> udid = Input.absent();

    Builder() {
    }

    public Builder udid(String udid) {
      // fromNullable marks the input as defined even when udid is null. So udid(null) sends an
      // explicit null, whereas never calling this method omits the variable.
      this.udid = Input.fromNullable(udid);
      return this;
    }

    public NativeRecommendedMerchantsForUserQuery build() {
      return new NativeRecommendedMerchantsForUserQuery(udid);
    }
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Carries the single optional udid variable in two forms: a map for valueMap() and a marshaller
   * that writes it into the request.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> udid;

    /**
     * Holds only the variables that are defined. LinkedHashMap keeps insertion order, and the
     * field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    Variables(Input<String> udid) {
      this.udid = udid;
      // An absent input adds no key, so valueMap() comes back empty. A defined null adds the key
      // with a null value.
      if (udid.defined) {
        valueMap.put("udid", udid.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the same map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rule as valueMap: an absent udid writes nothing, and a defined one
          // writes its value, null included.
          if (udid.defined) {
            writer.writeString("udid", (String) udid.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single non-null list field. The "kind Variable" entry tells Apollo to bind the id
     * argument, at request time, to the operation's variable named udid.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forList("recommendedMerchantsForUser", "recommendedMerchantsForUser", new UnmodifiableMapBuilder<String, Object>(1).put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "udid").build()).build(), false, Collections.<ResponseField.Condition> emptyList())
    };

    final List<RecommendedMerchantsForUser> recommendedMerchantsForUser;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because a computed hash may legitimately be 0, which the int field
     * alone could not tell apart from "not yet computed".
     */
    private transient volatile boolean hashCodeComputed;

    public Data(List<RecommendedMerchantsForUser> recommendedMerchantsForUser) {
      // An empty list is accepted; only a null list is rejected.
      this.recommendedMerchantsForUser = Utils.checkNotNull(recommendedMerchantsForUser, "recommendedMerchantsForUser == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written as a nested object by its own marshaller, in list order.
          writer.writeList(FIELDS[0], recommendedMerchantsForUser, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (RecommendedMerchantsForUser $item : (List<RecommendedMerchantsForUser>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public List<RecommendedMerchantsForUser> recommendedMerchantsForUser() {
      return this.recommendedMerchantsForUser;
    }

    @Override
    public String toString() {
      // Built once and then reused. The fields are final, so the string cannot go stale. Two
      // threads racing here may both build it, but they produce equal strings.
      if (cachedToString == null) {cachedToString = "Data{"
          + "recommendedMerchantsForUser=" + recommendedMerchantsForUser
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
        return this.recommendedMerchantsForUser.equals(that.recommendedMerchantsForUser);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: for an empty list, List.hashCode() is 1, so h = 1 * 1000003 ^ 1 = 1000002.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= recommendedMerchantsForUser.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Turns the top-level response object into Data by reading its one list field.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and shared by every element read from the list.
       */
      final RecommendedMerchantsForUser.RecommendedMerchantsForUserMapper recommendedMerchantsForUserMapper = new RecommendedMerchantsForUser.RecommendedMerchantsForUserMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList walks the JSON array and calls the ListReader once per element. Each element is
        // opened as an object and handed to the shared element mapper.
        final List<RecommendedMerchantsForUser> recommendedMerchantsForUser = reader.readList(FIELDS[0], new ResponseReader.ListReader<RecommendedMerchantsForUser>() {
          @Override
          public RecommendedMerchantsForUser read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RecommendedMerchantsForUser>() {
              @Override
              public RecommendedMerchantsForUser read(ResponseReader reader) {
                return recommendedMerchantsForUserMapper.map(reader);
              }
            });
          }
        });
        // If the reader yields null for the list, the Data constructor throws.
        return new Data(recommendedMerchantsForUser);
      }
    }
  }

  public static class RecommendedMerchantsForUser {
    /**
     * This class reads and writes index 0 (type name) and index 1 (nested object), while the
     * merchant fields come from Fragments.FragmentsMapper's own FIELDS. The true flag marks
     * nativeSitewideCBO as optional, which matches its nullable constructor argument.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition> emptyList()),
        ResponseField.forObject("nativeSitewideCBO", "nativeSitewideCBO", null, true, Collections.<ResponseField.Condition> emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition> emptyList())
    };

    final String typename;

    final NativeSitewideCbo nativeSitewideCBO;

    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public RecommendedMerchantsForUser(String typename, NativeSitewideCbo nativeSitewideCBO,
        Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Left unchecked because the response may carry no nativeSitewideCBO. typename and fragments
      // are required.
      this.nativeSitewideCBO = nativeSitewideCBO;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public NativeSitewideCbo nativeSitewideCBO() {
      return this.nativeSitewideCBO;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // When the nested object is missing, a null marshaller is passed to the writer for that
          // field.
          writer.writeObject(FIELDS[1], nativeSitewideCBO != null ? nativeSitewideCBO.marshaller() : null);
          // Fragment fields go into the same writer rather than into a nested object, because the
          // fragment spread places the merchant fields at this object's level.
          final ResponseFieldMarshaller marshaller = fragments.marshaller();
          marshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {cachedToString = "RecommendedMerchantsForUser{"
          + "__typename=" + typename + ", "
          + "nativeSitewideCBO=" + nativeSitewideCBO + ", "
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
      if (o instanceof RecommendedMerchantsForUser) {
        RecommendedMerchantsForUser that = (RecommendedMerchantsForUser) o;
        // nativeSitewideCBO is compared with a null check, since it is the only field here allowed
        // to be null.
        return this.typename.equals(that.typename)
         && (this.nativeSitewideCBO == null ? that.nativeSitewideCBO == null : this.nativeSitewideCBO.equals(that.nativeSitewideCBO))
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
        // A null nested object contributes 0. Each step multiplies by 1000003 before the XOR, so
        // the order of the fields affects the result.
        h ^= (nativeSitewideCBO == null) ? 0 : nativeSitewideCBO.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Builds one merchant element. Its two sub-mappers are created once and reused for every
     * element this mapper reads.
     */
    public static final class RecommendedMerchantsForUserMapper implements ResponseFieldMapper<RecommendedMerchantsForUser> {
      final NativeSitewideCbo.NativeSitewideCboMapper nativeSitewideCboMapper = new NativeSitewideCbo.NativeSitewideCboMapper();

      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public RecommendedMerchantsForUser map(ResponseReader reader) {
        // Reads fields in FIELDS order: the type name, then the nested object, then the fragments
        // from this same reader, since the fragment's fields sit at this object's level.
        final String __typename = reader.readString(FIELDS[0]);
        // The ObjectReader maps the nested object's own fields. The constructor accepts a null
        // result for this field.
        final NativeSitewideCbo nativeSitewideCBO = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<NativeSitewideCbo>() {
          @Override
          public NativeSitewideCbo read(ResponseReader reader) {
            return nativeSitewideCboMapper.map(reader);
          }
        });
        final Fragments fragments = fragmentsMapper.map(reader);
        return new RecommendedMerchantsForUser(__typename, nativeSitewideCBO, fragments);
      }
    }

    /**
     * Holds the fragment data spread on a merchant; here that is only MerchantPreviewFragment.
     */
    public static class Fragments {
      final MerchantPreviewFragment merchantPreviewFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(MerchantPreviewFragment merchantPreviewFragment) {
        // Required, so a merchant read without preview fragment data makes construction throw.
        this.merchantPreviewFragment = Utils.checkNotNull(merchantPreviewFragment, "merchantPreviewFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment places the fragment's fields in the current object instead of nesting
            // them.
            writer.writeFragment(merchantPreviewFragment.marshaller());
          }
        };
      }

      public MerchantPreviewFragment merchantPreviewFragment() {
        return this.merchantPreviewFragment;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {cachedToString = "Fragments{"
            + "merchantPreviewFragment=" + merchantPreviewFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.merchantPreviewFragment.equals(that.merchantPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= merchantPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment entry is keyed on __typename, and its condition list is empty, so no type
         * condition is attached to this fragment read.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition> emptyList())
        };

        final MerchantPreviewFragment.MerchantPreviewFragmentMapper merchantPreviewFragmentMapper = new MerchantPreviewFragment.MerchantPreviewFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment from the same reader as the enclosing merchant object. A null
          // result makes the Fragments constructor throw.
          final MerchantPreviewFragment merchantPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<MerchantPreviewFragment>() {
            @Override
            public MerchantPreviewFragment read(ResponseReader reader) {
              return merchantPreviewFragmentMapper.map(reader);
            }
          });
          return new Fragments(merchantPreviewFragment);
        }
      }
    }
  }

  public static class NativeSitewideCbo {
    /**
     * The mapper and marshaller use index 0. The discount fields come from the Fragments mapper,
     * not from this array.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition> emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition> emptyList())
    };

    final String typename;

    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public NativeSitewideCbo(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both fields are required. A missing nested object is represented by the parent holding
      // null, not by an instance with null parts.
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
          // As with merchants, the discount fragment fields are written at this object's level,
          // after the type name.
          final ResponseFieldMarshaller marshaller = fragments.marshaller();
          marshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {cachedToString = "NativeSitewideCBO{"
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
      if (o instanceof NativeSitewideCbo) {
        NativeSitewideCbo that = (NativeSitewideCbo) o;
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

    public static final class NativeSitewideCboMapper implements ResponseFieldMapper<NativeSitewideCbo> {
      /**
       * One fragment mapper per NativeSitewideCboMapper, reused for every nested object it reads.
       */
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public NativeSitewideCbo map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Reads the fragment from the same reader right after __typename, in the same order the
        // marshaller writes them.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new NativeSitewideCbo(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data spread on the nested object; here that is only
     * SitewideCboDiscountFragment.
     */
    public static class Fragments {
      final SitewideCboDiscountFragment sitewideCboDiscountFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(SitewideCboDiscountFragment sitewideCboDiscountFragment) {
        // Required, so a nested object without discount fragment data cannot be built.
        this.sitewideCboDiscountFragment = Utils.checkNotNull(sitewideCboDiscountFragment, "sitewideCboDiscountFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Places the fragment's advertiser and discounts fields in this object rather than
            // nesting them.
            writer.writeFragment(sitewideCboDiscountFragment.marshaller());
          }
        };
      }

      public SitewideCboDiscountFragment sitewideCboDiscountFragment() {
        return this.sitewideCboDiscountFragment;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {cachedToString = "Fragments{"
            + "sitewideCboDiscountFragment=" + sitewideCboDiscountFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.sitewideCboDiscountFragment.equals(that.sitewideCboDiscountFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= sitewideCboDiscountFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Same shape as the merchant fragment entry: keyed on __typename, with no type condition
         * attached.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition> emptyList())
        };

        final SitewideCboDiscountFragment.SitewideCboDiscountFragmentMapper sitewideCboDiscountFragmentMapper = new SitewideCboDiscountFragment.SitewideCboDiscountFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment data is read from the nested object's reader. If the result is null, the
          // constructor below throws.
          final SitewideCboDiscountFragment sitewideCboDiscountFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SitewideCboDiscountFragment>() {
            @Override
            public SitewideCboDiscountFragment read(ResponseReader reader) {
              return sitewideCboDiscountFragmentMapper.map(reader);
            }
          });
          return new Fragments(sitewideCboDiscountFragment);
        }
      }
    }
  }
}
