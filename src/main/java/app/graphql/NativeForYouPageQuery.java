/*
 * Describes one GraphQL read operation for a personalised page and turns its JSON response into
 * immutable Java objects. A caller builds the query through Builder, which wraps the two optional
 * string arguments in Input values, and Variables exposes only the defined ones both as a map and
 * through a marshaller. The network layer takes the document, name, id and request body from the
 * query object and parses the reply with responseFieldMapper(), whose mappers nest Data,
 * NativeForYouPage, EvvaRia and Fragments, all reading from one ResponseReader. Each model class
 * caches its toString and hashCode, and its marshaller writes fields back in the same order the
 * mapper read them.
 */
package app.graphql;

import app.homepage.MerchantCollectionFragment;
import app.homepage.SavingsBlockFragment;
import app.homepage.SpotlightSavingsFragment;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/** Query for the native "For You" page: its title and its modular blocks. */
public final class NativeForYouPageQuery extends OperationDefaults<NativeForYouPageQuery.Data, NativeForYouPageQuery.Data, NativeForYouPageQuery.Variables>
    implements Query<NativeForYouPageQuery.Data, NativeForYouPageQuery.Data, NativeForYouPageQuery.Variables> {
  /**
   * The full operation text sent to the server: one query plus every fragment it spreads,
   * including the nested ones (SavingsPreviewFragment, AdvertiserPreviewFragment and the rest),
   * because a GraphQL document must define each fragment it uses. The minifier collapses the
   * layout whitespace once, at class load. Aliases such as title: displayTitle mean the response
   * key is the alias, which is what the fragment mappers read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query NativeForYouPage($offerUuid: String, $udid: String) {\n"
      + "  nativeForYouPage(offerUuid: $offerUuid, udid: $udid) {\n"
      + "    __typename\n"
      + "    title\n"
      + "    modularBlocks {\n"
      + "      __typename\n"
      + "      ...SpotlightSavingsFragment\n"
      + "      ...NativeSavingsBlockFragment\n"
      + "      ...MerchantCollectionFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment SpotlightSavingsFragment on SpotlightSavings {\n"
      + "  __typename\n"
      + "  spotlightTitle\n"
      + "  savings {\n"
      + "    __typename\n"
      + "    ...SavingsPreviewFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment NativeSavingsBlockFragment on NativeSavingsBlock {\n"
      + "  __typename\n"
      + "  title: displayTitle\n"
      + "  isVertical\n"
      + "  savingsContent {\n"
      + "    __typename\n"
      + "    ...SavingsPreviewFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment MerchantCollectionFragment on MerchantCollection {\n"
      + "  __typename\n"
      + "  title\n"
      + "  merchants {\n"
      + "    __typename\n"
      + "    ...MerchantPreviewFragment\n"
      + "    nativeSitewideCBO {\n"
      + "      __typename\n"
      + "      ...SitewideCboDiscountFragment\n"
      + "    }\n"
      + "  }\n"
      + "  viewMoreLink {\n"
      + "    __typename\n"
      + "    text\n"
      + "    url\n"
      + "  }\n"
      + "}\n"
      + "fragment SavingsPreviewFragment on InternalSavings {\n"
      + "  __typename\n"
      + "  uuid\n"
      + "  title\n"
      + "  description\n"
      + "  nearestLocation {\n"
      + "    __typename\n"
      + "    latitude\n"
      + "    longitude\n"
      + "  }\n"
      + "  nativeSavings {\n"
      + "    __typename\n"
      + "    anchorText\n"
      + "    overrideDisplayLink\n"
      + "  }\n"
      + "  advertiser {\n"
      + "    __typename\n"
      + "    ...AdvertiserPreviewFragment\n"
      + "    labels\n"
      + "    buttonNetwork\n"
      + "    removesOutclicks\n"
      + "  }\n"
      + "  pixelTracking {\n"
      + "    __typename\n"
      + "    clickTrackingURL\n"
      + "    renderPixelURL\n"
      + "  }\n"
      + "  redemptions {\n"
      + "    __typename\n"
      + "    ...SavingsRedemptionFragment\n"
      + "  }\n"
      + "  discounts {\n"
      + "    __typename\n"
      + "    percentOff\n"
      + "    amountOff\n"
      + "  }\n"
      + "}\n"
      + "fragment AdvertiserPreviewFragment on Advertiser {\n"
      + "  __typename\n"
      + "  uuid\n"
      + "  logo {\n"
      + "    __typename\n"
      + "    url: mediaGroupURL\n"
      + "  }\n"
      + "  title\n"
      + "  domain\n"
      + "}\n"
      + "fragment SavingsRedemptionFragment on Redemption {\n"
      + "  __typename\n"
      + "  channel\n"
      + "  mWebDisplayLink\n"
      + "  outclickURL\n"
      + "  code\n"
      + "  endDateUTC\n"
      + "  printableURL\n"
      + "  type\n"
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
   * Shared by every instance; name() returns this same object, so the operation name never varies
   * with the variables.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "NativeForYouPage";
    }
  };

  /**
   * Built once in the constructor from the two Input wrappers and never replaced, so variables()
   * always returns the same instance.
   */
  private final NativeForYouPageQuery.Variables variables;

  /**
   * Both Input wrappers must be non-null, but either may be Input.absent(), which leaves that
   * argument out of the request entirely.
   */
  public NativeForYouPageQuery(Input<String> offerUuid, Input<String> udid) {
    Utils.checkNotNull(offerUuid, "offerUuid == null");
    Utils.checkNotNull(udid, "udid == null");
    variables = new NativeForYouPageQuery.Variables(offerUuid, udid);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Preferred entry point: the builder starts with both arguments absent, so build() with no
   * setters produces a query with no variables.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The operation's data type and the type handed to callers are both Data, so no conversion is
   * needed here.
   */
  @Override public NativeForYouPageQuery.Data wrapData(NativeForYouPageQuery.Data data) {
    return data;
  }

  @Override
  public NativeForYouPageQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NativeForYouPageQuery.Data> responseFieldMapper() {
    // A fresh mapper tree is created on each call; it keeps no parsed state, only child mapper
    // instances that it reuses across list items.
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A fixed identifier returned as-is; the request composer can send it in place of, or next to,
   * the document text.
   */
  @Override
  public String operationId() {
    return "3df55edb538c3f597e831d0f7ab7b7af7d33607cd9522f09922158d746d38ebe";
  }

  /**
   * The composer decides from the two flags whether the body carries the document text, the
   * identifier from operationId(), or both, and always includes the variables from variables().
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Collects the optional arguments one at a time; fields start absent so an unset argument is
   * omitted rather than sent as null.
   */
  public static final class Builder {
    private Input<String> offerUuid = Input.absent();

    private Input<String> udid = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the argument as defined even when the string is null, so calling
     * this with null sends an explicit null instead of omitting the argument.
     */
    public NativeForYouPageQuery.Builder setOfferUuid(String offerUuid) {
      this.offerUuid = Input.fromNullable(offerUuid);
      return this;
    }

    public NativeForYouPageQuery.Builder setUdid(String udid) {
      this.udid = Input.fromNullable(udid);
      return this;
    }

    /**
     * Each call builds a new query from the current builder state; the builder can be reused and
     * further changed afterwards.
     */
    public NativeForYouPageQuery build() {
      return new NativeForYouPageQuery(offerUuid, udid);
    }
  }

  /**
   * Holds the two Input wrappers and a precomputed name-to-value map; both the map and the
   * marshaller skip any argument whose Input is not defined.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> offerUuid;

    private final Input<String> udid;

    /**
     * LinkedHashMap keeps insertion order, so offerUuid always precedes udid when both are
     * present; with both absent the map stays empty.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> offerUuid, Input<String> udid) {
      this.offerUuid = offerUuid;
      this.udid = udid;
      // Only defined inputs are recorded; for example, a builder that set only udid to "abc"
      // yields the map {udid=abc}.
      if (offerUuid.defined) {
        valueMap.put("offerUuid", offerUuid.value);
      }
      if (udid.defined) {
        valueMap.put("udid", udid.value);
      }
    }

    /**
     * Writes the same defined arguments as valueMap(), in the same order; a defined null value is
     * written as a null string.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (offerUuid.defined) {
            writer.writeString("offerUuid", (String) offerUuid.value);
          }
          if (udid.defined) {
            writer.writeString("udid", (String) udid.value);
          }
        }
      };
    }

    /**
     * Returns a read-only view, so callers cannot add or remove variables, though the view
     * reflects the backing map.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed response, holding the single top-level field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The single root field is declared nullable (the true argument) and passes both arguments as
     * references to the operation variables offerUuid and udid rather than literal values.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forObject("nativeForYouPage", "nativeForYouPage", new UnmodifiableMapBuilder<String, Object>(2)
          .put("offerUuid", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "offerUuid")
          .build())
          .put("udid", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "udid")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final NativeForYouPageQuery.NativeForYouPage nativeForYouPage;

    /**
     * These three caches are filled on first use; they are transient so they are not serialised,
     * and volatile so a value written by one thread is seen by others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(NativeForYouPageQuery.NativeForYouPage nativeForYouPage) {
      this.nativeForYouPage = nativeForYouPage;
    }

    public NativeForYouPageQuery.NativeForYouPage nativeForYouPage() {
      return this.nativeForYouPage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null page is written as a null object, mirroring how the mapper can produce a null
          // page.
          writer.writeObject(FIELDS[0], nativeForYouPage != null ? nativeForYouPage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; since the field is final, a race between threads only computes the
      // same string twice.
      if ($toString == null) {
        $toString = "Data{"
                + "nativeForYouPage=" + nativeForYouPage
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeForYouPageQuery.Data) {
        NativeForYouPageQuery.Data that = (NativeForYouPageQuery.Data) o;
        // The page may be null, so equality treats two null pages as equal and otherwise delegates
        // to NativeForYouPage.equals.
        return (this.nativeForYouPage == null) ? (that.nativeForYouPage == null) : this.nativeForYouPage.equals(that.nativeForYouPage);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate memo flag is needed because 0 is a legal hash and cannot signal "not
      // computed"; the flag is set after $hashCode, so a thread that sees it true also sees the
      // stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked value: with a null page, h becomes 1 * 1000003 = 1000003 and then XOR 0, so
        // hashCode() returns 1000003.
        h *= 1000003;
        h ^= (nativeForYouPage == null) ? 0 : nativeForYouPage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one page mapper so nested mapper objects are created once per DataMapper, not once per
     * response field.
     */
    public static final class DataMapper implements ResponseFieldMapper<NativeForYouPageQuery.Data> {
      final NativeForYouPageQuery.NativeForYouPage.NativeForYouPageMapper nativeForYouPageMapper = new NativeForYouPageQuery.NativeForYouPage.NativeForYouPageMapper();

      @Override
      public NativeForYouPageQuery.Data map(ResponseReader reader) {
        // The reader invokes the nested ObjectReader only when the JSON object is present; a null
        // page yields a null field and a Data with no page.
        final NativeForYouPageQuery.NativeForYouPage nativeForYouPage = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<NativeForYouPageQuery.NativeForYouPage>() {
          @Override
          public NativeForYouPageQuery.NativeForYouPage read(ResponseReader reader) {
            return nativeForYouPageMapper.map(reader);
          }
        });
        return new NativeForYouPageQuery.Data(nativeForYouPage);
      }
    }
  }

  /**
   * The page itself; unlike Data, all three of its fields are required and the constructor rejects
   * null for each.
   */
  public static class NativeForYouPage {
    /**
     * All three fields are declared non-nullable (the false argument); their order here is the
     * order the mapper reads and the marshaller writes them.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("modularBlocks", "modularBlocks", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    /**
     * Each block carries its own __typename and a Fragments holder; the list comes straight from
     * the reader and is not copied.
     */
    final List<NativeForYouPageQuery.EvvaRia> modularBlocks;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Null checks here mean a response missing title or modularBlocks fails while mapping, with a
     * NullPointerException naming the field, rather than later on use.
     */
    public NativeForYouPage(String __typename, String title,
        List<NativeForYouPageQuery.EvvaRia> modularBlocks) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.modularBlocks = Utils.checkNotNull(modularBlocks, "modularBlocks == null");
    }

    public String title() {
      return this.title;
    }

    public List<NativeForYouPageQuery.EvvaRia> modularBlocks() {
      return this.modularBlocks;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, before title and the list, matching the FIELDS order.
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], title);
          // Each list element is written through its own marshaller, which in turn writes the
          // block's __typename and its matching fragment.
          writer.writeList(FIELDS[2], modularBlocks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // The list writer receives a raw List, so each item is cast back to EvvaRia.
                // An item of any other type throws ClassCastException here.
                listItemWriter.writeObject(((NativeForYouPageQuery.EvvaRia) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NativeForYouPage{"
                + "__typename=" + __typename + ", "
                + "title=" + title + ", "
                + "modularBlocks=" + modularBlocks
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeForYouPageQuery.NativeForYouPage) {
        // No null checks are needed because the constructor guarantees all three fields are
        // non-null.
        NativeForYouPageQuery.NativeForYouPage that = (NativeForYouPageQuery.NativeForYouPage) o;
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title)
         && this.modularBlocks.equals(that.modularBlocks);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked form: h = ((1000003 ^ a) * 1000003 ^ b) * 1000003 ^ c, where a, b and c are the
      // hashes of __typename, title and the list; int multiplication wraps on overflow, which is
      // intended mixing.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= modularBlocks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reuses a single block mapper for every element of modularBlocks.
     */
    public static final class NativeForYouPageMapper implements ResponseFieldMapper<NativeForYouPageQuery.NativeForYouPage> {
      final NativeForYouPageQuery.EvvaRia.EvvaRiaMapper evvaRiaMapper = new NativeForYouPageQuery.EvvaRia.EvvaRiaMapper();

      @Override
      public NativeForYouPageQuery.NativeForYouPage map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        // Each list item is read as an object and mapped with the shared block mapper; the
        // resulting list keeps the server's element order.
        final List<NativeForYouPageQuery.EvvaRia> modularBlocks = reader.readList(FIELDS[2], new ResponseReader.ListReader<NativeForYouPageQuery.EvvaRia>() {
          @Override
          public NativeForYouPageQuery.EvvaRia read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<NativeForYouPageQuery.EvvaRia>() {
              @Override
              public NativeForYouPageQuery.EvvaRia read(ResponseReader reader) {
                return evvaRiaMapper.map(reader);
              }
            });
          }
        });
        return new NativeForYouPageQuery.NativeForYouPage(__typename, title, modularBlocks);
      }
    }
  }

  /**
   * One entry of modularBlocks: it keeps the concrete GraphQL type name and delegates its content
   * to whichever fragment matched that type.
   */
  public static class EvvaRia {
    /**
     * The mapper and marshaller only use the first entry; both read or write the __typename key of
     * the block object.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final EvvaRia.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public EvvaRia(String __typename, EvvaRia.Fragments fragments) {
      // A block with no __typename is rejected here, since the fragment type checks depend on it.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public EvvaRia.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The block's __typename is written before the fragments so the fragment writers extend
          // the same object that already carries its type.
          writer.writeString(FIELDS[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvvaRia{"
                + "__typename=" + __typename + ", "
                + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NativeForYouPageQuery.EvvaRia) {
        NativeForYouPageQuery.EvvaRia that = (NativeForYouPageQuery.EvvaRia) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class EvvaRiaMapper implements ResponseFieldMapper<NativeForYouPageQuery.EvvaRia> {
      final EvvaRia.Fragments.FragmentsMapper fragmentsMapper = new EvvaRia.Fragments.FragmentsMapper();

      @Override
      public NativeForYouPageQuery.EvvaRia map(ResponseReader reader) {
        // __typename is read first from the same reader the fragments use; the fragment mapper
        // then sees the same object and type name.
        final String __typename = reader.readString(FIELDS[0]);
        // The fragments are read from this block's reader directly, not from a nested object,
        // because fragment fields live in the same JSON object as __typename.
        final EvvaRia.Fragments fragments = fragmentsMapper.map(reader);
        return new NativeForYouPageQuery.EvvaRia(__typename, fragments);
      }
    }

    /** Only the fragment whose type matches the block's __typename is set; the others are null. */
    public static class Fragments {
      /**
       * At most one of these three references is expected to be set per block, chosen by the type
       * conditions in FragmentsMapper.FIELDS.
       */
      final SpotlightSavingsFragment spotlightSavingsFragment;

      final SavingsBlockFragment nativeSavingsBlockFragment;

      final MerchantCollectionFragment merchantCollectionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SpotlightSavingsFragment spotlightSavingsFragment,
          SavingsBlockFragment nativeSavingsBlockFragment,
          MerchantCollectionFragment merchantCollectionFragment) {
        this.spotlightSavingsFragment = spotlightSavingsFragment;
        this.nativeSavingsBlockFragment = nativeSavingsBlockFragment;
        this.merchantCollectionFragment = merchantCollectionFragment;
      }

      public SpotlightSavingsFragment spotlightSavingsFragment() {
        return this.spotlightSavingsFragment;
      }

      public SavingsBlockFragment nativeSavingsBlockFragment() {
        return this.nativeSavingsBlockFragment;
      }

      public MerchantCollectionFragment merchantCollectionFragment() {
        return this.merchantCollectionFragment;
      }

      /**
       * Writes each non-null fragment into the enclosing object; null fragments are skipped, so a
       * block only emits the fields of its matched type.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Copying the field to a local before the null check keeps the check and the use on
            // the same reference.
            final SpotlightSavingsFragment $spotlightSavingsFragment = spotlightSavingsFragment;
            if ($spotlightSavingsFragment != null) {
              writer.writeFragment($spotlightSavingsFragment.marshaller());
            }
            final SavingsBlockFragment $nativeSavingsBlockFragment = nativeSavingsBlockFragment;
            if ($nativeSavingsBlockFragment != null) {
              writer.writeFragment($nativeSavingsBlockFragment.marshaller());
            }
            final MerchantCollectionFragment $merchantCollectionFragment = merchantCollectionFragment;
            if ($merchantCollectionFragment != null) {
              writer.writeFragment($merchantCollectionFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
                  + "spotlightSavingsFragment=" + spotlightSavingsFragment + ", "
                  + "nativeSavingsBlockFragment=" + nativeSavingsBlockFragment + ", "
                  + "merchantCollectionFragment=" + merchantCollectionFragment
              + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NativeForYouPageQuery.EvvaRia.Fragments) {
          NativeForYouPageQuery.EvvaRia.Fragments that = (NativeForYouPageQuery.EvvaRia.Fragments) o;
          // Each of the three fragments may be null, so each is compared null-safely, and two
          // holders are equal only when all three match pairwise.
          return ((this.spotlightSavingsFragment == null) ? (that.spotlightSavingsFragment == null) : this.spotlightSavingsFragment.equals(that.spotlightSavingsFragment))
           && ((this.nativeSavingsBlockFragment == null) ? (that.nativeSavingsBlockFragment == null) : this.nativeSavingsBlockFragment.equals(that.nativeSavingsBlockFragment))
           && ((this.merchantCollectionFragment == null) ? (that.merchantCollectionFragment == null) : this.merchantCollectionFragment.equals(that.merchantCollectionFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Null fragments contribute 0 at their step; a holder with only the first fragment set
        // hashes as ((1000003 ^ s) * 1000003) * 1000003 with s the fragment's hash, since the two
        // XORs with 0 change nothing.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (spotlightSavingsFragment == null) ? 0 : spotlightSavingsFragment.hashCode();
          h *= 1000003;
          h ^= (nativeSavingsBlockFragment == null) ? 0 : nativeSavingsBlockFragment.hashCode();
          h *= 1000003;
          h ^= (merchantCollectionFragment == null) ? 0 : merchantCollectionFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Decides which fragment, if any, to build for a block by testing the block's __typename
       * against three type conditions.
       */
      public static final class FragmentsMapper implements ResponseFieldMapper<NativeForYouPageQuery.EvvaRia.Fragments> {
        /**
         * Each entry is keyed on __typename with one type condition: SpotlightSavings,
         * NativeSavingsBlock or MerchantCollection, and the order matches the three readFragment
         * calls in map.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forFragment("__typename", "__typename",
                Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"SpotlightSavings"})})),
            ResponseField.forFragment("__typename", "__typename",
                Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"NativeSavingsBlock"})})),
            ResponseField.forFragment("__typename", "__typename",
                Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"MerchantCollection"})}))
        };

        /**
         * The three fragment mappers are created once per FragmentsMapper and reused for every
         * block in the list.
         */
        final SpotlightSavingsFragment.SpotlightSavingsFragmentMapper spotlightSavingsFragmentMapper = new SpotlightSavingsFragment.SpotlightSavingsFragmentMapper();

        final SavingsBlockFragment.Mapper nativeSavingsBlockFragmentMapper = new SavingsBlockFragment.Mapper();

        final MerchantCollectionFragment.MerchantCollectionFragmentMapper merchantCollectionFragmentMapper = new MerchantCollectionFragment.MerchantCollectionFragmentMapper();

        @Override
        public NativeForYouPageQuery.EvvaRia.Fragments map(
            ResponseReader reader) {
          // readFragment calls this ObjectReader only when the block's __typename satisfies the
          // SpotlightSavings condition; otherwise the result is null.
          final SpotlightSavingsFragment spotlightSavingsFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SpotlightSavingsFragment>() {
            @Override
            public SpotlightSavingsFragment read(ResponseReader reader) {
              return spotlightSavingsFragmentMapper.map(reader);
            }
          });
          // Same pattern for NativeSavingsBlock; the query names this fragment
          // NativeSavingsBlockFragment, but its data class here is SavingsBlockFragment.
          final SavingsBlockFragment nativeSavingsBlockFragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<SavingsBlockFragment>() {
            @Override
            public SavingsBlockFragment read(ResponseReader reader) {
              return nativeSavingsBlockFragmentMapper.map(reader);
            }
          });
          // Same pattern for MerchantCollection; a block whose type matches none of the three
          // conditions ends up with all three references null.
          final MerchantCollectionFragment merchantCollectionFragment = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<MerchantCollectionFragment>() {
            @Override
            public MerchantCollectionFragment read(ResponseReader reader) {
              return merchantCollectionFragmentMapper.map(reader);
            }
          });
          // The holder is always created, even with every fragment null, so EvvaRia's non-null
          // check on fragments passes for any block type.
          return new NativeForYouPageQuery.EvvaRia.Fragments(spotlightSavingsFragment, nativeSavingsBlockFragment, merchantCollectionFragment);
        }
      }
    }
  }
}
