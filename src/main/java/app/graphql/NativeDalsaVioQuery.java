/*
 * Defines a GraphQL query operation that sends a context input and a placement location and maps
 * the reply into typed objects. Callers build the query through the constructor or the Builder,
 * and both reject null variables. Variables keeps the two values and writes them into the request,
 * while composeRequestBody hands the whole operation to the library's request composer. On a
 * response, DataMapper reads the nativeDalsaVio list and passes each element to
 * NativeAdPlacementMapper, which reads __typename and then lets FragmentsMapper build a
 * DisplayAdPreviewFragment from the same reader. Each model class caches its toString and hash
 * code after first use.
 */
package app.graphql;


import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.Utils;
import api.types.GeoInput;
import api.types.SearchScope;
import app.homepage.DisplayAdPreviewFragment;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Data serves as both the raw response type and the wrapped result type, so wrapData below can
 * return its argument unchanged.
 */
public final class NativeDalsaVioQuery extends OperationDefaults<NativeDalsaVioQuery.Data, NativeDalsaVioQuery.Data, NativeDalsaVioQuery.Variables>
    implements Query<NativeDalsaVioQuery.Data, NativeDalsaVioQuery.Data, NativeDalsaVioQuery.Variables> {
  /**
   * Minified once when the class loads. The text holds the query plus every fragment it
   * references, nested ones included, so the request carries each fragment definition the
   * selection uses. The variable names here must match the keys written by Variables and the
   * argument map in Data.RESPONSE_FIELDS.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NativeDalsaVio($context: NativeClientContext!, $placementLocation: NativeAdPlacementLocation!) {\n"
      + "  nativeDalsaVio(context: $context, placementLocation: $placementLocation) {\n"
      + "    __typename\n"
      + "    ...DisplayAdPreviewFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment DisplayAdPreviewFragment on DisplayAdModel {\n"
      + "  __typename\n"
      + "  content {\n"
      + "    __typename\n"
      + "    ...DisplayOfferPreviewFragment\n"
      + "  }\n"
      + "  adInfo {\n"
      + "    __typename\n"
      + "    adUuid\n"
      + "    merchant {\n"
      + "      __typename\n"
      + "      title\n"
      + "      logoUrl\n"
      + "      dynamicLogoUrl\n"
      + "      bgColor\n"
      + "      hasLightBgColor\n"
      + "    }\n"
      + "    lifestyleImage\n"
      + "    offerType\n"
      + "    headline\n"
      + "    logoOverride\n"
      + "    displayLink\n"
      + "    thirdPartyClickTrackingUrl\n"
      + "    thirdPartyRenderTrackingUrl\n"
      + "  }\n"
      + "}\n"
      + "fragment DisplayOfferPreviewFragment on DisplayOfferModel {\n"
      + "  __typename\n"
      + "  uuid\n"
      + "  displayTitle\n"
      + "  anchorText\n"
      + "  nearestLocation {\n"
      + "    __typename\n"
      + "    lat\n"
      + "    lon\n"
      + "  }\n"
      + "  overrideDisplayLink\n"
      + "  offer {\n"
      + "    __typename\n"
      + "    uuid\n"
      + "    title\n"
      + "    pixelTracking {\n"
      + "      __typename\n"
      + "      clickTrackingUrl\n"
      + "      renderPixelUrl\n"
      + "    }\n"
      + "    merchant {\n"
      + "      __typename\n"
      + "      ...MerchantPreviewFragment\n"
      + "      buttonNetwork\n"
      + "      removesOutclicks\n"
      + "    }\n"
      + "    redemptions {\n"
      + "      __typename\n"
      + "      ...RedemptionFragment\n"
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
      + "fragment RedemptionFragment on RedemptionDetail {\n"
      + "  __typename\n"
      + "  channel\n"
      + "  mWebDisplayLink\n"
      + "  outclickUrl\n"
      + "  title\n"
      + "  expirationDate\n"
      + "  ... on CodeRedemption {\n"
      + "    code\n"
      + "    channel\n"
      + "  }\n"
      + "  ... on RebateRedemption {\n"
      + "    channel\n"
      + "  }\n"
      + "  ... on SaleRedemption {\n"
      + "    channel\n"
      + "  }\n"
      + "  ... on PrintableRedemption {\n"
      + "    channel\n"
      + "  }\n"
      + "}");

  /**
   * A single shared instance whose name() gives the same operation name that appears in the query
   * text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NativeDalsaVio";
    }
  };

  /**
   * Set once in the constructor and returned by variables() for every request built from this
   * query.
   */
  private final NativeDalsaVioQuery.Variables variables;

  /**
   * Both arguments are checked for null before Variables is built, so a query instance never holds
   * missing variables.
   */
  public NativeDalsaVioQuery(GeoInput context,
      SearchScope placementLocation) {
    Utils.checkNotNull(context, "context == null");
    Utils.checkNotNull(placementLocation, "placementLocation == null");
    variables = new NativeDalsaVioQuery.Variables(context, placementLocation);
  }

  @Override
  public String operationId() {
    // A fixed string that does not depend on the variables, so every instance reports the same
    // value.
    return "c370832505de5a93daf442ef775a95aecfbfd054b12a06e648bd0bc6708de3d3";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NativeDalsaVioQuery.Data wrapData(NativeDalsaVioQuery.Data data) {
    // Identity, since the wrapped and raw data types are the same class.
    return data;
  }

  @Override
  public NativeDalsaVioQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NativeDalsaVioQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call, and each mapper creates its own nested mappers, so no
    // mapper state is shared between calls.
    return new NativeDalsaVioQuery.Data.DataMapper();
  }

  @Override
  public ByteString composeRequestBody(boolean toVarInstance, boolean withoutRequiredFields, ScalarTypeAdapters scalarTypeAdapters) {
    // Passes this operation and the three arguments through unchanged to the library composer,
    // which takes the query text and variables from this object.
    return OperationRequestBodyComposer.compose(this, toVarInstance, withoutRequiredFields, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters do no checks, and both values stay null until they are set. build throws if either
   * value is still null, and setting a value twice keeps the last one.
   */
  public static final class Builder {
    private GeoInput context;
    private SearchScope placementLocation;

    Builder() {
    }

    public Builder context(GeoInput context) {
      this.context = context;
      return this;
    }

    public Builder placementLocation(SearchScope placementLocation) {
      this.placementLocation = placementLocation;
      return this;
    }

    public NativeDalsaVioQuery build() {
      Utils.checkNotNull(context, "context == null");
      Utils.checkNotNull(placementLocation, "placementLocation == null");
      return new NativeDalsaVioQuery(context, placementLocation);
    }
  }

  /**
   * Holds the two input values and exposes them both as a name-to-value map and as a marshaller
   * that writes them into the request.
   */
  public static final class Variables extends Operation.Variables {
    private final GeoInput context;
    private final SearchScope placementLocation;

    /**
     * Insertion order is kept, so valueMap lists context before placementLocation; transient keeps
     * the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(GeoInput context,
        SearchScope placementLocation) {
      this.context = context;
      this.placementLocation = placementLocation;
      this.valueMap.put("context", context);
      this.valueMap.put("placementLocation", placementLocation);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and any attempt to modify it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // context is written as a nested object through its own marshaller, while
          // placementLocation is written as the plain string from getValue(). Both calls rely on
          // the constructor's null checks.
          writer.writeObject("context", context.marshaller());
          writer.writeString("placementLocation", placementLocation.getValue());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one entry, the nativeDalsaVio list, marked as not optional. Its argument map refers to
     * the context and placementLocation query variables by name rather than holding their values.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forList("nativeDalsaVio", "nativeDalsaVio",
            new UnmodifiableMapBuilder<String, Object>(2)
                .put("context", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "context").build())
                .put("placementLocation", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "placementLocation").build())
                .build(), false, Collections.emptyList())
    };

    final List<NativeDalsaVioQuery.NativeAdPlacement> nativeDalsaVio;

    /**
     * Filled on the first toString call; volatile so a value set by one thread is visible to the
     * others.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag means a computed hash of 0 still counts as cached instead of being
     * recomputed on every call.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(List<NativeDalsaVioQuery.NativeAdPlacement> nativeDalsaVio) {
      // A null list fails here, so mapping a response whose nativeDalsaVio is null throws
      // instead of producing empty Data.
      this.nativeDalsaVio = Utils.checkNotNull(nativeDalsaVio, "nativeDalsaVio == null");
    }

    public List<NativeDalsaVioQuery.NativeAdPlacement> nativeDalsaVio() {
      return this.nativeDalsaVio;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each item writes itself through its own marshaller, so the written list keeps the
          // element order of nativeDalsaVio.
          writer.writeList(RESPONSE_FIELDS[0], nativeDalsaVio, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (NativeDalsaVioQuery.NativeAdPlacement item : (List<NativeDalsaVioQuery.NativeAdPlacement>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then reused, so the text reflects the list contents as they
      // were at that time.
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "nativeDalsaVio=" + nativeDalsaVio
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeDalsaVioQuery.Data) {
        NativeDalsaVioQuery.Data that = (NativeDalsaVioQuery.Data) o;
        // Equality depends only on the list, compared element by element through List.equals.
        return this.nativeDalsaVio.equals(that.nativeDalsaVio);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: for an empty list, whose hashCode is 1, h becomes 1 * 1000003 = 1000003,
      // then 1000003 ^ 1 = 1000002, and that value is cached.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= nativeDalsaVio.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<NativeDalsaVioQuery.Data> {
      /**
       * Created once per DataMapper and reused for every list element it reads.
       */
      final NativeDalsaVioQuery.NativeAdPlacement.NativeAdPlacementMapper nativeAdPlacementMapper = new NativeDalsaVioQuery.NativeAdPlacement.NativeAdPlacementMapper();

      @Override
      public NativeDalsaVioQuery.Data map(ResponseReader reader) {
        // Each list element is read as an object and handed to the shared placement mapper, and
        // the finished list goes to the Data constructor.
        final List<NativeDalsaVioQuery.NativeAdPlacement> nativeDalsaVio = reader.readList(RESPONSE_FIELDS[0], new ResponseReader.ListReader<NativeDalsaVioQuery.NativeAdPlacement>() {
          @Override
          public NativeDalsaVioQuery.NativeAdPlacement read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NativeDalsaVioQuery.NativeAdPlacement>() {
              @Override
              public NativeDalsaVioQuery.NativeAdPlacement read(ResponseReader reader) {
                return nativeAdPlacementMapper.map(reader);
              }
            });
          }
        });
        return new NativeDalsaVioQuery.Data(nativeDalsaVio);
      }
    }
  }

  public static class NativeAdPlacement {
    /**
     * The mapper and marshaller below read and write __typename through the first entry only.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    private final NativeDalsaVioQuery.NativeAdPlacement.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both values are required, so a response item that lacks __typename or fragment data fails
     * here.
     */
    public NativeAdPlacement(String typename, NativeDalsaVioQuery.NativeAdPlacement.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public NativeDalsaVioQuery.NativeAdPlacement.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // Fragment fields are written after __typename into the same writer rather than under a
          // separate key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "NativeAdPlacement{"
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
      if (o instanceof NativeDalsaVioQuery.NativeAdPlacement) {
        NativeDalsaVioQuery.NativeAdPlacement that = (NativeDalsaVioQuery.NativeAdPlacement) o;
        // Two placements are equal only when both the type name and the fragment data match.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines the fields in a fixed order, h = ((1000003 ^ typenameHash) * 1000003) ^
      // fragmentsHash, with int overflow wrapping around. Swapping the two steps would change the
      // result.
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

    public static final class NativeAdPlacementMapper implements ResponseFieldMapper<NativeDalsaVioQuery.NativeAdPlacement> {
      final NativeDalsaVioQuery.NativeAdPlacement.Fragments.FragmentsMapper fragmentsMapper = new NativeDalsaVioQuery.NativeAdPlacement.Fragments.FragmentsMapper();

      @Override
      public NativeDalsaVioQuery.NativeAdPlacement map(ResponseReader reader) {
        // __typename is read first, and then the fragment mapper reads from the same reader, so
        // both values come from the same response object.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final NativeDalsaVioQuery.NativeAdPlacement.Fragments fragments = fragmentsMapper.map(reader);
        return new NativeDalsaVioQuery.NativeAdPlacement(typename, fragments);
      }
    }

    /**
     * Wraps the fragment data spread into each placement, which here is only
     * DisplayAdPreviewFragment.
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
            // The fragment's own marshaller does all the writing; this wrapper adds no fields of
            // its own.
            writer.writeFragment(displayAdPreviewFragment.marshaller());
          }
        };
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

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NativeDalsaVioQuery.NativeAdPlacement.Fragments) {
          NativeDalsaVioQuery.NativeAdPlacement.Fragments that = (NativeDalsaVioQuery.NativeAdPlacement.Fragments) o;
          // Equality and the hash below depend only on the wrapped fragment.
          return this.displayAdPreviewFragment.equals(that.displayAdPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // For a fragment hash f, the cached value is 1000003 ^ f; for example, f = 0 gives
          // 1000003.
          h ^= displayAdPreviewFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<NativeDalsaVioQuery.NativeAdPlacement.Fragments> {
        /**
         * A single fragment entry keyed on __typename with an empty condition list.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * One fragment mapper, reused for every read done by this FragmentsMapper.
         */
        final DisplayAdPreviewFragment.DisplayAdPreviewFragmentMapper displayAdPreviewFragmentFieldMapper = new DisplayAdPreviewFragment.DisplayAdPreviewFragmentMapper();

        @Override
        public NativeDalsaVioQuery.NativeAdPlacement.Fragments map(ResponseReader reader) {
          // The fragment mapper receives a reader positioned on the same object, and the null
          // check in the Fragments constructor rejects a null result.
          final DisplayAdPreviewFragment displayAdPreviewFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<DisplayAdPreviewFragment>() {
            @Override
            public DisplayAdPreviewFragment read(ResponseReader reader) {
              return displayAdPreviewFragmentFieldMapper.map(reader);
            }
          });
          return new NativeDalsaVioQuery.NativeAdPlacement.Fragments(displayAdPreviewFragment);
        }
      }
    }
  }
}
