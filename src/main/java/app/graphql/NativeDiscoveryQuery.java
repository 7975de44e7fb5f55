/*
 * Describes one GraphQL query for a modular page, selected by a single string entry id, and turns
 * its JSON response into immutable value objects. A caller builds the query through the
 * constructor or the Builder, and the client sends QUERY or operationId together with the
 * variables. The response is parsed down a chain of mappers: Data.DataMapper reads the page
 * object, ModularPage.ModularPageMapper reads the page fields and the block list, and
 * EvvaRia2.EvvaRiaMapper reads each block's __typename and its possible fragments. Every value
 * object can write itself back through its marshaller and caches its hashCode and toString, since
 * its fields are final.
 */
package app.graphql;


import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import app.homepage.EditorialCollectionFragment;
import app.homepage.MerchantCollectionFragment;
import app.homepage.OfferCollectionFragment;
import app.homepage.SpotlightAdFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Discovery homepage query that fetches discovery data using a modular page entry ID.
 */
@SuppressWarnings("unused")
public final class NativeDiscoveryQuery extends OperationDefaults<NativeDiscoveryQuery.Data, NativeDiscoveryQuery.Data, NativeDiscoveryQuery.Variables>
    implements Query<NativeDiscoveryQuery.Data, NativeDiscoveryQuery.Data, NativeDiscoveryQuery.Variables> {
    /**
     * Minified document text sent when the full query is requested. It declares every fragment
     * that the blocks and their nested previews spread, so a fragment used anywhere in it must
     * also be defined here or the server rejects the document. The field names must agree with the
     * RESPONSE_FIELDS arrays below, because the mappers read responses by those names.
     */
    public static final String QUERY = QueryDocumentMinifier.minify(
        "query NativeDiscoveryExperience($entryId: String!) {\n" +
        "  modularPage(entryId: $entryId) {\n" +
        "    __typename\n" +
        "    title\n" +
        "    subtitle\n" +
        "    image\n" +
        "    modularBlocks {\n" +
        "      __typename\n" +
        "      ...OfferCollectionFragment\n" +
        "      ...MerchantCollectionFragment\n" +
        "      ...EditorialCollectionFragment\n" +
        "      ...SpotlightAdFragment\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment OfferCollectionFragment on OfferCollection {\n" +
        "  __typename\n" +
        "  displayTitle\n" +
        "  displayViewAll\n" +
        "  categoryTag\n" +
        "  isVertical\n" +
        "  offersContent: content {\n" +
        "    __typename\n" +
        "    ... on DisplayOfferModel {\n" +
        "      ...DisplayOfferPreviewFragment\n" +
        "    }\n" +
        "    ... on DisplayAdModel {\n" +
        "      ...DisplayAdPreviewFragment\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment MerchantCollectionFragment on MerchantCollection {\n" +
        "  __typename\n" +
        "  title\n" +
        "  merchants {\n" +
        "    __typename\n" +
        "    ...MerchantPreviewFragment\n" +
        "    nativeSitewideCBO {\n" +
        "      __typename\n" +
        "      ...SitewideCboDiscountFragment\n" +
        "    }\n" +
        "  }\n" +
        "  viewMoreLink {\n" +
        "    __typename\n" +
        "    text\n" +
        "    url\n" +
        "  }\n" +
        "}\n" +
        "fragment EditorialCollectionFragment on EditorialCollection {\n" +
        "  __typename\n" +
        "  title\n" +
        "  content {\n" +
        "    __typename\n" +
        "    ...EditorialPreviewFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment SpotlightAdFragment on SpotlightAd {\n" +
        "  __typename\n" +
        "  ad {\n" +
        "    __typename\n" +
        "    ...DisplayAdPreviewFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment DisplayOfferPreviewFragment on DisplayOfferModel {\n" +
        "  __typename\n" +
        "  uuid\n" +
        "  displayTitle\n" +
        "  anchorText\n" +
        "  nearestLocation {\n" +
        "    __typename\n" +
        "    lat\n" +
        "    lon\n" +
        "  }\n" +
        "  overrideDisplayLink\n" +
        "  offer {\n" +
        "    __typename\n" +
        "    uuid\n" +
        "    title\n" +
        "    pixelTracking {\n" +
        "      __typename\n" +
        "      clickTrackingUrl\n" +
        "      renderPixelUrl\n" +
        "    }\n" +
        "    merchant {\n" +
        "      __typename\n" +
        "      ...MerchantPreviewFragment\n" +
        "      buttonNetwork\n" +
        "      removesOutclicks\n" +
        "    }\n" +
        "    redemptions {\n" +
        "      __typename\n" +
        "      ...RedemptionFragment\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment MerchantPreviewFragment on Merchant {\n" +
        "  __typename\n" +
        "  id\n" +
        "  logoUrl\n" +
        "  dynamicLogoUrl\n" +
        "  title\n" +
        "  domain\n" +
        "}\n" +
        "fragment RedemptionFragment on RedemptionDetail {\n" +
        "  __typename\n" +
        "  channel\n" +
        "  mWebDisplayLink\n" +
        "  outclickUrl\n" +
        "  title\n" +
        "  expirationDate\n" +
        "  ... on CodeRedemption {\n" +
        "    code\n" +
        "    channel\n" +
        "  }\n" +
        "  ... on RebateRedemption {\n" +
        "    channel\n" +
        "  }\n" +
        "  ... on SaleRedemption {\n" +
        "    channel\n" +
        "  }\n" +
        "  ... on PrintableRedemption {\n" +
        "    channel\n" +
        "  }\n" +
        "}\n" +
        "fragment DisplayAdPreviewFragment on DisplayAdModel {\n" +
        "  __typename\n" +
        "  content {\n" +
        "    __typename\n" +
        "    ...DisplayOfferPreviewFragment\n" +
        "  }\n" +
        "  adInfo {\n" +
        "    __typename\n" +
        "    adUuid\n" +
        "    merchant {\n" +
        "      __typename\n" +
        "      title\n" +
        "      logoUrl\n" +
        "      dynamicLogoUrl\n" +
        "      bgColor\n" +
        "      hasLightBgColor\n" +
        "    }\n" +
        "    lifestyleImage\n" +
        "    offerType\n" +
        "    headline\n" +
        "    logoOverride\n" +
        "    displayLink\n" +
        "    thirdPartyClickTrackingUrl\n" +
        "    thirdPartyRenderTrackingUrl\n" +
        "  }\n" +
        "}\n" +
        "fragment SitewideCboDiscountFragment on InternalSavings {\n" +
        "  __typename\n" +
        "  advertiser {\n" +
        "    __typename\n" +
        "    uuid\n" +
        "  }\n" +
        "  discounts {\n" +
        "    __typename\n" +
        "    percentOff\n" +
        "    amountOff\n" +
        "  }\n" +
        "}\n" +
        "fragment EditorialPreviewFragment on Editorial {\n" +
        "  __typename\n" +
        "  imageTag\n" +
        "  image\n" +
        "  anchorText\n" +
        "  date\n" +
        "  outRedirectUrl\n" +
        "}"
    );

    /**
     * Shared singleton that names the operation. The returned name must match the name declared in
     * QUERY.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "NativeDiscoveryExperience";
        }
    };

    /**
     * Built once in the constructor and never replaced, so variables() hands out the same instance
     * on every call.
     */
    private final Variables variables;

    /**
     * A null entryId fails here with the message "entryId == null", before any Variables object
     * exists.
     */
    public NativeDiscoveryQuery(final String entryId) {
        Utils.checkNotNull(entryId, "entryId == null");
        variables = new Variables(entryId);
    }

    /**
     * Fluent alternative to the constructor. The same null check runs again in Builder.build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call returns a fresh DataMapper, which builds its whole chain of nested mappers in its
     * constructor.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY;
    }

    /**
     * Passes both flags and the scalar adapters through unchanged. The composer reads this
     * object's name, document, id and variables to build the request body.
     */
    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries,
                        final boolean withQueryDocument,
                        final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Data is already the type that callers receive, so the parsed data is returned as it is.
     */
    @Override
    public Data wrapData(final Data data) {
        return data;
    }

    /**
     * Fixed identifier for this exact document, as used with persisted queries. It has to change
     * whenever QUERY changes.
     */
    @Override
    public String operationId() {
        return "d81a648c9ba6f9b4650d5098ca40d976d59a9c7b837b946872b136caf3372636";
    }

    /**
     * The page object found under modularPage. Its title, image and __typename must be non-null,
     * while subtitle and modularBlocks may be null.
     */
    public static class ModularPage {
        final String typename;
        final String title;
        final String subtitle;
        final String image;
        final List<EvvaRia2> modularBlocks;
        /**
         * The order here sets the read order in ModularPageMapper and the write order in
         * marshaller(), which both use these indexes. The fourth argument of each field marks
         * whether null is allowed, and it matches the constructor checks.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("title", "title", null, false, Collections.emptyList()),
            ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
            ResponseField.forString("image", "image", null, false, Collections.emptyList()),
            ResponseField.forList("modularBlocks", "modularBlocks", null, true, Collections.emptyList())
        };
        /**
         * These caches are filled lazily. The volatile modifier makes a filled value visible to
         * other threads. If two threads race they both compute the same result, because every
         * field used is final.
         */
        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public ModularPage(final String typename,
                           final String title,
                           final String subtitle,
                           final String image,
                           final List<EvvaRia2> modularBlocks) {
            // The checks fail fast on a missing required field. For example, a response without
            // image would fail here with "image == null".
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.title = Utils.checkNotNull(title, "title == null");
            this.subtitle = subtitle;
            this.image = Utils.checkNotNull(image, "image == null");
            this.modularBlocks = modularBlocks;
        }

        public String image() {
            return this.image;
        }

        /**
         * Writes the page in RESPONSE_FIELDS order. Each block writes itself through its own
         * marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter responseWriter) {
                    responseWriter.writeString(RESPONSE_FIELDS[0], ModularPage.this.typename);
                    responseWriter.writeString(RESPONSE_FIELDS[1], ModularPage.this.title);
                    responseWriter.writeString(RESPONSE_FIELDS[2], ModularPage.this.subtitle);
                    responseWriter.writeString(RESPONSE_FIELDS[3], ModularPage.this.image);
                    responseWriter.writeList(RESPONSE_FIELDS[4], ModularPage.this.modularBlocks, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(final List list, final ResponseWriter.ListItemWriter listItemWriter) {
                            // Every element is cast to EvvaRia2. The list was built by
                            // ModularPageMapper, so it holds only that type.
                            for (final EvvaRia2 evvaRia2 : (List<EvvaRia2>) list) {
                                listItemWriter.writeObject(evvaRia2.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public List<EvvaRia2> modularBlocks() {
            return this.modularBlocks;
        }

        public String subtitle() {
            return this.subtitle;
        }

        public String title() {
            return this.title;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ModularPage) {
                final ModularPage modularPage = (ModularPage) o;
                // Equality is field by field. The nullable subtitle and modularBlocks count as
                // equal only when both are null or both are equal. For example, two pages that
                // differ only in one having a null subtitle are not equal.
                return this.typename.equals(modularPage.typename) && this.title.equals(modularPage.title) && (this.subtitle == null ? modularPage.subtitle == null : this.subtitle.equals(modularPage.subtitle)) && this.image.equals(modularPage.image) && (this.modularBlocks == null ? modularPage.modularBlocks == null : this.modularBlocks.equals(modularPage.modularBlocks));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Each field's hash is folded in turn: the running value is multiplied by 1000003
                // and the next field's hash is XORed in, and a null field adds 0. The result is
                // cached after the first call.
                this.cachedHashCode = (((((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.title.hashCode()) * 1000003 ^ ((this.subtitle == null) ? 0 : this.subtitle.hashCode())) * 1000003 ^ this.image.hashCode()) * 1000003) ^ ((this.modularBlocks == null) ? 0 : this.modularBlocks.hashCode());
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            // Built once on first use. Nested blocks appear through their own cached toString.
            if (this.cachedToString == null) {
                this.cachedToString = "ModularPage{__typename=" + this.typename + ", title=" + this.title + ", subtitle=" + this.subtitle + ", image=" + this.image + ", modularBlocks=" + this.modularBlocks + "}";
            }
            return this.cachedToString;
        }

        /**
         * Holds one EvvaRiaMapper that is shared across all blocks of a page, so no mapper is
         * allocated for each element.
         */
        public static final class ModularPageMapper implements ResponseFieldMapper<ModularPage> {
            final EvvaRia2.EvvaRiaMapper evvaRiaMapper;

            public ModularPageMapper() {
                this.evvaRiaMapper = new EvvaRia2.EvvaRiaMapper();
            }

            /**
             * Fields are read in RESPONSE_FIELDS order. The block list is read element by element,
             * and every element is handed to the one shared EvvaRiaMapper.
             */
            @Override
            public ModularPage map(final ResponseReader responseReader) {
                final String typename = responseReader.readString(ModularPage.RESPONSE_FIELDS[0]);
                final String title = responseReader.readString(ModularPage.RESPONSE_FIELDS[1]);
                final String subtitle = responseReader.readString(ModularPage.RESPONSE_FIELDS[2]);
                final String image = responseReader.readString(ModularPage.RESPONSE_FIELDS[3]);
                // Each list element is read as a nested object and handed to the shared block
                // mapper. A null or absent list stays null, and the schema allows that.
                final List modularBlocks = responseReader.readList(ModularPage.RESPONSE_FIELDS[4], new ResponseReader.ListReader<EvvaRia2>() {
                    @Override
                    public EvvaRia2 read(final ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<EvvaRia2>() {
                            @Override
                            public EvvaRia2 read(final ResponseReader responseReader) {
                                return ModularPageMapper.this.evvaRiaMapper.map(responseReader);
                            }
                        });
                    }
                });
                // Required fields that came back null make the constructor throw, so a malformed
                // page fails here rather than later.
                return new ModularPage(typename, title, subtitle, image, modularBlocks);
            }
        }
    }

    /**
     * The root result of the query. It holds exactly one required page.
     */
    public static class Data implements Operation.Data {
        final ModularPage modularPage;
        /**
         * The entryId argument is bound to the operation variable of the same name, not to a
         * literal value. The client takes the value from Variables when it resolves the field, for
         * example when it builds cache keys.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forObject("modularPage", "modularPage", new UnmodifiableMapBuilder<String, Object>(1).put("entryId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "entryId").build()).build(), false, Collections.<ResponseField.Condition>emptyList())
        };
        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * A null page (for example, one the server did not return) makes construction fail with
         * "modularPage == null".
         */
        public Data(final ModularPage modularPage) {
            this.modularPage = Utils.checkNotNull(modularPage, "modularPage == null");
        }

        /**
         * Writes the page under its response field by delegating to the page's own marshaller.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter responseWriter) {
                    responseWriter.writeObject(Data.RESPONSE_FIELDS[0], Data.this.modularPage.marshaller());
                }
            };
        }

        public ModularPage modularPage() {
            return this.modularPage;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                final Data data = (Data) o;
                return this.modularPage.equals(data.modularPage);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // With only one field, the hash is the page's hash XORed with a fixed constant. It
                // is cached after the first call.
                this.cachedHashCode = (this.modularPage.hashCode() ^ 0xF4243);
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{modularPage=" + this.modularPage + "}";
            }
            return this.cachedToString;
        }

        /**
         * This is the entry point used by responseFieldMapper(). It creates the page mapper once
         * for each DataMapper.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final ModularPage.ModularPageMapper modularPageMapper;

            public DataMapper() {
                this.modularPageMapper = new ModularPage.ModularPageMapper();
            }

            @Override
            public Data map(final ResponseReader responseReader) {
                // The reader gives the nested modularPage object to the ObjectReader, which
                // delegates to the page mapper. The Data constructor then rejects a null page.
                return new Data(responseReader.readObject(Data.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<ModularPage>() {
                    @Override
                    public ModularPage read(final ResponseReader responseReader) {
                        return DataMapper.this.modularPageMapper.map(responseReader);
                    }
                }));
            }
        }
    }

    /**
     * One block of the page. It holds the block's __typename together with whichever of the four
     * fragment shapes the reader matched.
     */
    public static class EvvaRia2 {
        final String typename;
        private final Fragments fragments;
        /**
         * Only the first entry is read or written anywhere shown. Both entries describe the
         * non-null __typename string.
         */
        static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * Both arguments are required. Fragments itself may still have all four members set to
         * null.
         */
        public EvvaRia2(final String typename, final Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first. The fragments then write their fields into the same writer, not
         * as a nested object, because fragment fields belong to the block itself.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter responseWriter) {
                    responseWriter.writeString(EvvaRia2.fields[0], EvvaRia2.this.typename);
                    EvvaRia2.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof EvvaRia2) {
                final EvvaRia2 evvaRia2 = (EvvaRia2) o;
                // Two blocks are equal when both the typename and the set of fragments are equal.
                return this.typename.equals(evvaRia2.typename) && this.fragments.equals(evvaRia2.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Combines the typename hash and the fragments hash using the same
                // multiply-and-XOR pattern as ModularPage, and caches the result.
                this.cachedHashCode = (((this.typename.hashCode() ^ 0xF4243) * 1000003) ^ this.fragments.hashCode());
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "EvvaRia{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        /**
         * Holds one FragmentsMapper for every block it reads.
         */
        public static final class EvvaRiaMapper implements ResponseFieldMapper<EvvaRia2> {
            final Fragments.FragmentsMapper fragmentsMapper;

            public EvvaRiaMapper() {
                this.fragmentsMapper = new Fragments.FragmentsMapper();
            }

            @Override
            public EvvaRia2 map(final ResponseReader responseReader) {
                // The reader is used twice on the same object: once for __typename and then for
                // the fragments. Each fragment is read from the block's own fields, not from a
                // child object.
                return new EvvaRia2(responseReader.readString(EvvaRia2.fields[0]), this.fragmentsMapper.map(responseReader));
            }
        }

        /**
         * Every member may be null. The reader fills a fragment only when the block's __typename
         * matches that fragment's type condition, so each member is set only for a matching block
         * type.
         */
        public static class Fragments {
            final OfferCollectionFragment offerCollectionFragment;
            final MerchantCollectionFragment merchantCollectionFragment;
            final EditorialCollectionFragment editorialCollectionFragment;
            final SpotlightAdFragment spotlightAdFragment;
            private volatile String cachedToString;
            private volatile int cachedHashCode;
            private volatile boolean hashCodeComputed;

            /**
             * No null checks are made here, because an unmatched fragment is an expected null.
             */
            public Fragments(final OfferCollectionFragment offerCollectionFragment,
                             final MerchantCollectionFragment merchantCollectionFragment,
                             final EditorialCollectionFragment editorialCollectionFragment,
                             final SpotlightAdFragment spotlightAdFragment) {
                this.offerCollectionFragment = offerCollectionFragment;
                this.merchantCollectionFragment = merchantCollectionFragment;
                this.editorialCollectionFragment = editorialCollectionFragment;
                this.spotlightAdFragment = spotlightAdFragment;
            }

            public EditorialCollectionFragment editorialCollectionFragment() {
                return this.editorialCollectionFragment;
            }

            /**
             * Writes only the fragments that are present, in a fixed order. A block with no
             * matching fragment writes nothing beyond its __typename.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(final ResponseWriter responseWriter) {
                        if (Fragments.this.offerCollectionFragment != null) {
                            responseWriter.writeFragment(Fragments.this.offerCollectionFragment.marshaller());
                        }
                        if (Fragments.this.merchantCollectionFragment != null) {
                            responseWriter.writeFragment(Fragments.this.merchantCollectionFragment.marshaller());
                        }
                        if (Fragments.this.editorialCollectionFragment != null) {
                            responseWriter.writeFragment(Fragments.this.editorialCollectionFragment.marshaller());
                        }
                        if (Fragments.this.spotlightAdFragment != null) {
                            responseWriter.writeFragment(Fragments.this.spotlightAdFragment.marshaller());
                        }
                    }
                };
            }

            public MerchantCollectionFragment merchantCollectionFragment() {
                return this.merchantCollectionFragment;
            }

            public OfferCollectionFragment offerCollectionFragment() {
                return this.offerCollectionFragment;
            }

            public SpotlightAdFragment spotlightAdFragment() {
                return this.spotlightAdFragment;
            }

            /**
             * Compares all four fragments by position, and a null matches only a null. For
             * example, two blocks that both hold only an equal OfferCollectionFragment are equal.
             */
            @Override
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    final Fragments fragments = (Fragments) o;
                    return ((this.offerCollectionFragment == null) ? (fragments.offerCollectionFragment == null) : this.offerCollectionFragment.equals(fragments.offerCollectionFragment)) && ((this.merchantCollectionFragment == null) ? (fragments.merchantCollectionFragment == null) : this.merchantCollectionFragment.equals(fragments.merchantCollectionFragment)) && ((this.editorialCollectionFragment == null) ? (fragments.editorialCollectionFragment == null) : this.editorialCollectionFragment.equals(fragments.editorialCollectionFragment)) && ((this.spotlightAdFragment == null) ? (fragments.spotlightAdFragment == null) : this.spotlightAdFragment.equals(fragments.spotlightAdFragment));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // Each null fragment adds 0. The others are folded in with the multiplier
                    // 1000003 in declaration order, and the result is cached.
                    this.cachedHashCode = ((((((this.offerCollectionFragment == null) ? 0 : this.offerCollectionFragment.hashCode()) ^ 0xF4243) * 1000003 ^ ((this.merchantCollectionFragment == null) ? 0 : this.merchantCollectionFragment.hashCode())) * 1000003 ^ ((this.editorialCollectionFragment == null) ? 0 : this.editorialCollectionFragment.hashCode())) * 1000003) ^ ((this.spotlightAdFragment == null) ? 0 : this.spotlightAdFragment.hashCode());
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{offerCollectionFragment=" + this.offerCollectionFragment + ", merchantCollectionFragment=" + this.merchantCollectionFragment + ", editorialCollectionFragment=" + this.editorialCollectionFragment + ", spotlightAdFragment=" + this.spotlightAdFragment + "}";
                }
                return this.cachedToString;
            }

            /**
             * Builds the four fragment mappers once, then reads every fragment for a block on each
             * call to map.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                final OfferCollectionFragment.OfferCollectionFragmentMapper offerCollectionFragmentMapper;
                final MerchantCollectionFragment.MerchantCollectionFragmentMapper merchantCollectionFragmentMapper;
                final EditorialCollectionFragment.EditorialCollectionFragmentMapper editorialCollectionFragmentMapper;
                final SpotlightAdFragment.SpotlightAdFragmentMapper spotlightAdFragmentMapper;
                /**
                 * Each entry pairs __typename with a type condition. The reader uses that
                 * condition to decide whether to parse the matching fragment for the current block
                 * or to return null. Indexes 0 to 3 line up with the order of the Fragments
                 * constructor arguments.
                 */
                static final ResponseField[] RESPONSE_FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"OfferCollection"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"MerchantCollection"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"EditorialCollection"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"SpotlightAd"})))
                };

                public FragmentsMapper() {
                    this.offerCollectionFragmentMapper = new OfferCollectionFragment.OfferCollectionFragmentMapper();
                    this.merchantCollectionFragmentMapper = new MerchantCollectionFragment.MerchantCollectionFragmentMapper();
                    this.editorialCollectionFragmentMapper = new EditorialCollectionFragment.EditorialCollectionFragmentMapper();
                    this.spotlightAdFragmentMapper = new SpotlightAdFragment.SpotlightAdFragmentMapper();
                }

                @Override
                public Fragments map(final ResponseReader responseReader) {
                    // The four reads run in constructor-argument order. For a block whose
                    // __typename is MerchantCollection, only the second read can produce a value,
                    // and the other three give null.
                    return new Fragments(responseReader.readFragment(FragmentsMapper.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<OfferCollectionFragment>() {
                        @Override
                        public OfferCollectionFragment read(final ResponseReader responseReader) {
                            return FragmentsMapper.this.offerCollectionFragmentMapper.map(responseReader);
                        }
                    }), responseReader.readFragment(FragmentsMapper.RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<MerchantCollectionFragment>() {
                        @Override
                        public MerchantCollectionFragment read(final ResponseReader responseReader) {
                            return FragmentsMapper.this.merchantCollectionFragmentMapper.map(responseReader);
                        }
                    }), responseReader.readFragment(FragmentsMapper.RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<EditorialCollectionFragment>() {
                        @Override
                        public EditorialCollectionFragment read(final ResponseReader responseReader) {
                            return FragmentsMapper.this.editorialCollectionFragmentMapper.map(responseReader);
                        }
                    }), responseReader.readFragment(FragmentsMapper.RESPONSE_FIELDS[3], new ResponseReader.ObjectReader<SpotlightAdFragment>() {
                        @Override
                        public SpotlightAdFragment read(final ResponseReader responseReader) {
                            return FragmentsMapper.this.spotlightAdFragmentMapper.map(responseReader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Holds the single entryId variable in two forms: as a typed field, which the marshaller
     * writes, and as a name-to-value map for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        private final String entryId;
        /**
         * The map is transient, so it is left out of Java serialization. It is filled only in the
         * constructor.
         */
        private final transient Map<String, Object> valueMap;

        /**
         * This constructor is package-private, so callers reach it through NativeDiscoveryQuery,
         * which has already checked entryId for null.
         */
        Variables(final String entryId) {
            this.valueMap = new LinkedHashMap<String, Object>();
            this.entryId = entryId;
            // The key must match the variable name $entryId in QUERY. For example, entryId "home"
            // gives the map {entryId=home}.
            this.valueMap.put("entryId", entryId);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(final InputFieldWriter inputFieldWriter) throws IOException {
                    inputFieldWriter.writeString("entryId", Variables.this.entryId);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot add or remove variables.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * A mutable holder that collects entryId before build().
     */
    public static final class Builder {
        private String entryId;

        Builder() {
        }

        public NativeDiscoveryQuery build() {
            // The check runs at build time, so entryId(...) can be called in any order or more
            // than once, and the last value wins.
            Utils.checkNotNull(this.entryId, "entryId == null");
            return new NativeDiscoveryQuery(this.entryId);
        }

        public Builder entryId(final String entryId) {
            this.entryId = entryId;
            return this;
        }
    }
}
