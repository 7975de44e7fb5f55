/*
 * Describes one paged GraphQL query for the member's reward dashboard items and turns its JSON
 * answer into an immutable tree of Java objects. A caller builds the query with builder(),
 * optionally setting a page size and a cursor. The Apollo runtime then uses queryDocument(),
 * variables() and operationId() to compose the request, and responseFieldMapper() to read the
 * answer. Reading runs top-down: DataMapper hands the reader to MemberMapper, then RewardsMapper,
 * DashboardItemsMapper, PageInfoMapper and EdgeMapper, NodeMapper and last FragmentsMapper, which
 * fills one of two fragment types by __typename. Each class can also write itself back through a
 * marshaller in its FIELDS order, and caches its toString and hashCode. To page, pass one answer's
 * PageInfo.endCursor() as the nextCursor of the next query.
 */
package app.graphql;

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

import app.homepage.BonusSubmissionFragment;
import app.homepage.RewardActivationFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * The response data type and the caller-facing type are both Data, so wrapData hands the object
 * back unchanged. The variables are fixed when the query is constructed and cannot change
 * afterwards.
 */
public final class NativeRewardActivationsQuery extends OperationDefaults<NativeRewardActivationsQuery.Data, NativeRewardActivationsQuery.Data, NativeRewardActivationsQuery.Variables>
    implements Query<NativeRewardActivationsQuery.Data, NativeRewardActivationsQuery.Data, NativeRewardActivationsQuery.Variables> {
    /**
     * The document declares pageSize with a default of 20. Under GraphQL rules, the server pages
     * by 20 when the variable is left out, while an explicit null replaces that default. minify
     * collapses the whitespace once, at class load. The response names requested here must match
     * the ResponseField entries in the FIELDS arrays below, because the mappers read the answer by
     * those names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NativeRewardActivations($pageSize: Int = 20, $nextCursor: String) {\n  member {\n    __typename\n    rewards {\n      __typename\n      dashboardItems(first: $pageSize, after: $nextCursor) {\n        __typename\n        pageInfo {\n          __typename\n          hasNextPage\n          endCursor\n        }\n        edges {\n          __typename\n          node {\n            __typename\n            ...RewardActivationFragment\n            ...BonusSubmissionFragment\n          }\n        }\n      }\n    }\n  }\n}\nfragment RewardActivationFragment on RewardActivation {\n  __typename\n  id\n  status\n  createdAt\n  orderDetails {\n    __typename\n    timestamp\n    total\n  }\n  appliedOffers {\n    __typename\n    ...CashBackOfferFragment\n  }\n  unfulfilledOffers {\n    __typename\n    ...CashBackOfferFragment\n  }\n  payoutTimestamp\n  expirationTimestamp\n  estimatedPayoutDate\n  merchant {\n    __typename\n    title\n  }\n  rebateType\n  rejectionReason\n}\nfragment BonusSubmissionFragment on BonusSubmission {\n  __typename\n  id\n  status\n  payoutTitle\n  payoutText\n  payoutAmount\n  payoutTimestamp\n  merchant {\n    __typename\n    title\n  }\n}\nfragment CashBackOfferFragment on CashBackOffer {\n  __typename\n  title\n  rewardAmount\n}");
    /**
     * One shared instance that name() returns for every query object; its string matches the
     * operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "NativeRewardActivations";
        }
    };
    /**
     * Set once in the constructor; holds both inputs together with the value map derived from
     * them.
     */
    private final NativeRewardActivationsQuery.Variables variables;

    /**
     * The new builder starts with both inputs absent, so a query built straight away sends no
     * variables at all.
     */
    public static NativeRewardActivationsQuery.Builder builder() {
        return new NativeRewardActivationsQuery.Builder();
    }

    /**
     * Takes Input wrappers rather than raw values so that a variable left out can be told apart
     * from one sent as null. The wrappers themselves must be non-null: pass Input.absent() to
     * leave a variable out.
     */
    public NativeRewardActivationsQuery(Input<Integer> pageSize, Input<String> nextCursor) {
        Utils.checkNotNull(pageSize, "pageSize == null");
        Utils.checkNotNull(nextCursor, "nextCursor == null");
        this.variables = new NativeRewardActivationsQuery.Variables(pageSize, nextCursor);
    }

    /**
     * Returns a fresh DataMapper on each call, and each mapper builds its own chain of nested
     * mappers, so mapping one answer shares no mapper objects with another.
     */
    @Override
    public ResponseFieldMapper<NativeRewardActivationsQuery.Data> responseFieldMapper() {
        return new NativeRewardActivationsQuery.Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public NativeRewardActivationsQuery.Variables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Fixed identifier for this operation, the same for every instance; the request composer reads
     * it through this method.
     */
    @Override
    public String operationId() {
        return "8024e8679aa2dd990cd68a9aaa4148eaf4f95075b020491b0c00eaee4bd32ecb";
    }

    /**
     * No conversion is needed because the response type and the wrapped type are the same class.
     */
    @Override
    public NativeRewardActivationsQuery.Data wrapData(NativeRewardActivationsQuery.Data data) {
        return data;
    }

    /**
     * Body building is left to the Apollo composer, which reads name(), variables() and
     * operationId() from this object. It adds queryDocument() only when withQueryDocument is true,
     * and autoPersistQueries asks it to add the persisted-query extension keyed by operationId().
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Holds the two optional variables and exposes them in two views: a read-only value map and a
     * marshaller that writes them into the request. Both views include a variable only when its
     * Input is defined.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps insertion order, pageSize before nextCursor, which is the same order
         * the marshaller writes them. The field is transient, so it takes no part in Java
         * serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        private final Input<Integer> pageSizeInput;

        private final Input<String> nextCursorInput;

        /**
         * Called from the query constructor, which has already rejected null Input wrappers; that
         * is why .defined is read here without a null check.
         */
        Variables(Input<Integer> pageSizeInput, Input<String> nextCursorInput) {
            this.pageSizeInput = pageSizeInput;
            this.nextCursorInput = nextCursorInput;
            // An absent input adds no key at all, but a defined input adds its key even when the
            // value is null. For example, pageSize(null) yields a map with pageSize mapped to
            // null, while never calling pageSize yields no pageSize entry.
            if (pageSizeInput.defined) {
                this.valueMap.put("pageSize", pageSizeInput.value);
            }
            if (nextCursorInput.defined) {
                this.valueMap.put("nextCursor", nextCursorInput.value);
            }
        }

        /**
         * Writes the same defined-only variables as valueMap, in the same order; this marshaller
         * produces the request's variables object.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (pageSizeInput.defined) {
                        // The boxed value is passed straight through, so a defined input holding
                        // null is written as an explicit null.
                        writer.writeInt("pageSize", pageSizeInput.value);
                    }
                    if (nextCursorInput.defined) {
                        writer.writeString("nextCursor", nextCursorInput.value);
                    }
                }
            };
        }

        /**
         * Read-only view over the backing map; callers cannot add or remove variables through it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Mutable helper for building one query. Each setter replaces the earlier input for its
     * variable and returns the builder for chaining. build() can be called more than once, and
     * each call makes a new query from the current inputs.
     */
    public static final class Builder {
        /**
         * absent() marks the variable undefined, so Variables leaves pageSize out of the request
         * and the server-side default of 20 applies.
         */
        private Input<Integer> pageSizeInput = Input.absent();

        private Input<String> nextCursorInput = Input.absent();

        /**
         * Package-private; callers outside the package obtain a builder through
         * NativeRewardActivationsQuery.builder().
         */
        Builder() {
        }

        /**
         * The inputs can never be null here: the fields start absent and the setters store only
         * fromNullable results, so the constructor's null checks always pass.
         */
        public NativeRewardActivationsQuery build() {
            return new NativeRewardActivationsQuery(pageSizeInput, nextCursorInput);
        }

        public NativeRewardActivationsQuery.Builder nextCursor(String nextCursor) {
            // fromNullable marks the input as defined even for null, so nextCursor(null) sends an
            // explicit null rather than leaving the variable out. To leave it out, do not call
            // this method; the builder's default stays absent. For a follow-up page, pass the
            // previous page's PageInfo.endCursor().
            this.nextCursorInput = Input.fromNullable(nextCursor);
            return this;
        }

        /**
         * Follows the same rule as nextCursor: any call marks the variable defined. pageSize(50)
         * sends 50, and pageSize(null) sends an explicit null instead of letting the default of 20
         * apply.
         */
        public NativeRewardActivationsQuery.Builder pageSize(Integer pageSize) {
            this.pageSizeInput = Input.fromNullable(pageSize);
            return this;
        }
    }

    /**
     * Root of the response. member() may be null, as may rewards and dashboardItems below it,
     * so callers must null-check each level on the way down.
     */
    public static class Data implements Operation.Data {
        /**
         * A single field; the fourth argument, true, marks member as optional in the answer. Index
         * 0 is shared by DataMapper and the marshaller, so entries must keep this order.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("member", "member", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final NativeRewardActivationsQuery.Member member;

        /**
         * These caches are filled lazily. The fields they summarize are final, so two threads that
         * both compute a value end up storing equal results.
         */
        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        /**
         * A separate flag is needed because 0 is a legal hash value; testing cachedHashCode
         * against 0 could not tell a computed zero from one that was never computed.
         */
        private transient volatile boolean hashCodeComputed;

        public Data(NativeRewardActivationsQuery.Member member) {
            this.member = member;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null member is written out as an explicit JSON null rather than being left
                    // out.
                    writer.writeObject(FIELDS[0], member != null ? member.marshaller() : null);
                }
            };
        }

        public NativeRewardActivationsQuery.Member member() {
            return member;
        }

        @Override
        public String toString() {
            // Built on the first call from member's own toString, then reused on every later call.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "member=" + member
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof NativeRewardActivationsQuery.Data) {
                NativeRewardActivationsQuery.Data that = (NativeRewardActivationsQuery.Data) o;
                // Two Data objects are equal when neither has a member, or when their members are
                // equal.
                return ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Starts at 1, multiplies by 1000003 and XORs in each field's hash. With a null
            // member, 1 * 1000003 = 1000003, and XOR 0 leaves 1000003. cachedHashCode is stored
            // before the volatile flag is set, so a thread that sees the flag as true also sees
            // the stored hash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (member == null) ? 0 : member.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per DataMapper and reused for every member that this mapper reads.
             */
            final NativeRewardActivationsQuery.Member.MemberMapper memberMapper = new NativeRewardActivationsQuery.Member.MemberMapper();

            @Override
            public NativeRewardActivationsQuery.Data map(ResponseReader reader) {
                // readObject gives the callback a reader positioned on the member object. For a
                // JSON null member the callback does not run, and member ends up null.
                final NativeRewardActivationsQuery.Member member = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<NativeRewardActivationsQuery.Member>() {
                    @Override
                    public NativeRewardActivationsQuery.Member read(ResponseReader reader) {
                        return memberMapper.map(reader);
                    }
                });
                return new NativeRewardActivationsQuery.Data(member);
            }
        }
    }

    /**
     * The member object: its __typename is required, while rewards may be null.
     */
    public static class Member {
        /**
         * Index 0 is the required __typename (optional is false) and index 1 is the optional
         * rewards object. MemberMapper reads them and the marshaller writes them by these indexes.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("rewards", "rewards", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final NativeRewardActivationsQuery.Rewards rewards;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Member(String typename, NativeRewardActivationsQuery.Rewards rewards) {
            // Utils.checkNotNull throws a NullPointerException carrying this message, so an answer
            // without __typename fails during mapping rather than later on.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.rewards = rewards;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // A null rewards object is written as an explicit null, the same way Data
                    // handles member.
                    writer.writeObject(FIELDS[1], rewards != null ? rewards.marshaller() : null);
                }
            };
        }

        public NativeRewardActivationsQuery.Rewards rewards() {
            return rewards;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Member{"
                        + "__typename=" + typename + ", "
                        + "rewards=" + rewards
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof NativeRewardActivationsQuery.Member) {
                NativeRewardActivationsQuery.Member that = (NativeRewardActivationsQuery.Member) o;
                // typename is compared directly because the constructor rejects null; only rewards
                // needs the null-safe comparison.
                return this.typename.equals(that.typename)
                        && ((this.rewards == null) ? (that.rewards == null) : this.rewards.equals(that.rewards));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same scheme as Data with two fields: multiply, XOR the typename hash,
            // multiply again, then XOR the rewards hash, or 0 when rewards is null. The
            // multiplications overflow and wrap under Java int arithmetic, which is expected for a
            // hash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (rewards == null) ? 0 : rewards.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class MemberMapper implements ResponseFieldMapper<Member> {
            final NativeRewardActivationsQuery.Rewards.RewardsMapper rewardsMapper = new NativeRewardActivationsQuery.Rewards.RewardsMapper();

            @Override
            public NativeRewardActivationsQuery.Member map(ResponseReader reader) {
                // Fields are read in FIELDS order and both values go to the constructor, which
                // rejects a null __typename.
                final String __typename = reader.readString(FIELDS[0]);
                final NativeRewardActivationsQuery.Rewards rewards = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<NativeRewardActivationsQuery.Rewards>() {
                    @Override
                    public NativeRewardActivationsQuery.Rewards read(ResponseReader reader) {
                        return rewardsMapper.map(reader);
                    }
                });
                return new NativeRewardActivationsQuery.Member(__typename, rewards);
            }
        }
    }

    /**
     * Holds the paged dashboardItems field, whose arguments come from this query's variables.
     */
    public static class Rewards {
        /**
         * The dashboardItems entry carries an arguments map: first refers to the pageSize variable
         * and after refers to nextCursor, each marked with kind Variable. This mirrors
         * dashboardItems(first: $pageSize, after: $nextCursor) in QUERY_DOCUMENT and lets the
         * runtime resolve the argument values from Variables.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("dashboardItems", "dashboardItems", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "pageSize")
                                .build())
                        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "nextCursor")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final NativeRewardActivationsQuery.DashboardItems dashboardItems;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Rewards(String typename, NativeRewardActivationsQuery.DashboardItems dashboardItems) {
            // dashboardItems is not checked and may be null, because the field is marked optional
            // in FIELDS.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.dashboardItems = dashboardItems;
        }

        public NativeRewardActivationsQuery.DashboardItems dashboardItems() {
            return dashboardItems;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // A null dashboardItems is written as an explicit null, not left out.
                    writer.writeObject(FIELDS[1], dashboardItems != null ? dashboardItems.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Rewards{"
                        + "__typename=" + typename + ", "
                        + "dashboardItems=" + dashboardItems
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof NativeRewardActivationsQuery.Rewards) {
                NativeRewardActivationsQuery.Rewards that = (NativeRewardActivationsQuery.Rewards) o;
                // Only dashboardItems can be null here; typename is guaranteed non-null by the
                // constructor.
                return this.typename.equals(that.typename)
                        && ((this.dashboardItems == null) ? (that.dashboardItems == null) : this.dashboardItems.equals(that.dashboardItems));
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
                // Two-field hash in the same order as Member: typename first, then dashboardItems,
                // with 0 standing in for null.
                h ^= (dashboardItems == null) ? 0 : dashboardItems.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class RewardsMapper implements ResponseFieldMapper<Rewards> {
            final NativeRewardActivationsQuery.DashboardItems.DashboardItemsMapper dashboardItemsMapper = new NativeRewardActivationsQuery.DashboardItems.DashboardItemsMapper();

            @Override
            public NativeRewardActivationsQuery.Rewards map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // The nested reader for dashboardItems goes to the shared dashboardItemsMapper,
                // which reads pageInfo and the edges list below it.
                final NativeRewardActivationsQuery.DashboardItems dashboardItems = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<NativeRewardActivationsQuery.DashboardItems>() {
                    @Override
                    public NativeRewardActivationsQuery.DashboardItems read(ResponseReader reader) {
                        return dashboardItemsMapper.map(reader);
                    }
                });
                return new NativeRewardActivationsQuery.Rewards(__typename, dashboardItems);
            }
        }
    }

    /**
     * One page of results: its paging info and its list of edges, both required.
     */
    public static class DashboardItems {
        /**
         * Unlike the optional objects above, pageInfo and edges are marked non-optional (false).
         * edges is a list field and is read with readList rather than readObject.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("edges", "edges", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final NativeRewardActivationsQuery.PageInfo pageInfo;

        /**
         * Keeps the order of the answer's edges array; the mapper preserves that order.
         */
        final List<NativeRewardActivationsQuery.Edge> edges;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public DashboardItems(String typename, NativeRewardActivationsQuery.PageInfo pageInfo,
                              List<NativeRewardActivationsQuery.Edge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // A response lacking pageInfo or edges fails here, so pageInfo() and edges()
            // never return null. An empty page arrives as an empty list, not as null.
            this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
            this.edges = Utils.checkNotNull(edges, "edges == null");
        }

        public List<NativeRewardActivationsQuery.Edge> edges() {
            return edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // pageInfo is never null because the constructor checks it, so its marshaller
                    // is called without a guard.
                    writer.writeObject(FIELDS[1], pageInfo.marshaller());
                    // Each list item is cast back to Edge and written as a nested object through
                    // the item writer, in list order.
                    writer.writeList(FIELDS[2], edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((NativeRewardActivationsQuery.Edge) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        public NativeRewardActivationsQuery.PageInfo pageInfo() {
            return pageInfo;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "DashboardItems{"
                        + "__typename=" + typename + ", "
                        + "pageInfo=" + pageInfo + ", "
                        + "edges=" + edges
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof NativeRewardActivationsQuery.DashboardItems) {
                NativeRewardActivationsQuery.DashboardItems that = (NativeRewardActivationsQuery.DashboardItems) o;
                // All three fields are non-null, so no null checks are needed. edges uses
                // List.equals, which requires the same edges in the same order.
                return this.typename.equals(that.typename)
                        && this.pageInfo.equals(that.pageInfo)
                        && this.edges.equals(that.edges);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Under List's contract, edges.hashCode() combines each Edge's hash in sequence, so
            // the same edges in a different order generally give a different hash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= pageInfo.hashCode();
                h *= 1000003;
                h ^= edges.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class DashboardItemsMapper implements ResponseFieldMapper<DashboardItems> {
            /**
             * Both nested mappers are created once and reused: pageInfoMapper for the single
             * pageInfo, and edgeMapper for every element of the edges array.
             */
            final NativeRewardActivationsQuery.PageInfo.PageInfoMapper pageInfoMapper = new NativeRewardActivationsQuery.PageInfo.PageInfoMapper();

            final NativeRewardActivationsQuery.Edge.EdgeMapper edgeMapper = new NativeRewardActivationsQuery.Edge.EdgeMapper();

            @Override
            public NativeRewardActivationsQuery.DashboardItems map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final NativeRewardActivationsQuery.PageInfo pageInfo = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<NativeRewardActivationsQuery.PageInfo>() {
                    @Override
                    public NativeRewardActivationsQuery.PageInfo read(ResponseReader reader) {
                        return pageInfoMapper.map(reader);
                    }
                });
                // readList calls the item reader once for each array element, and each element is
                // read as an object by the shared edgeMapper. An empty array gives an empty list.
                final List<NativeRewardActivationsQuery.Edge> edges = reader.readList(FIELDS[2], new ResponseReader.ListReader<NativeRewardActivationsQuery.Edge>() {
                    @Override
                    public NativeRewardActivationsQuery.Edge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<NativeRewardActivationsQuery.Edge>() {
                            @Override
                            public NativeRewardActivationsQuery.Edge read(ResponseReader reader) {
                                return edgeMapper.map(reader);
                            }
                        });
                    }
                });
                // The constructor rejects a null __typename, pageInfo or edges, so a page missing
                // any of them fails at this point.
                return new NativeRewardActivationsQuery.DashboardItems(__typename, pageInfo, edges);
            }
        }
    }

    /**
     * Cursor paging state for one page of dashboard items.
     */
    public static class PageInfo {
        /**
         * hasNextPage is a required Boolean (optional is false), and endCursor is an optional
         * string (true).
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final boolean hasNextPage;

        final String endCursor;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public PageInfo(String typename, boolean hasNextPage, String endCursor) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.hasNextPage = hasNextPage;
            // endCursor may be null, for example on an empty page. Check hasNextPage() before
            // passing the cursor on to the next query.
            this.endCursor = endCursor;
        }

        public String endCursor() {
            return endCursor;
        }

        public boolean hasNextPage() {
            return hasNextPage;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeBoolean(FIELDS[1], hasNextPage);
                    // A null endCursor is written as an explicit JSON null.
                    writer.writeString(FIELDS[2], endCursor);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "PageInfo{"
                        + "__typename=" + typename + ", "
                        + "hasNextPage=" + hasNextPage + ", "
                        + "endCursor=" + endCursor
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof NativeRewardActivationsQuery.PageInfo) {
                NativeRewardActivationsQuery.PageInfo that = (NativeRewardActivationsQuery.PageInfo) o;
                // endCursor is the only field that needs a null-safe comparison; the boolean is
                // compared with ==.
                return this.typename.equals(that.typename)
                        && this.hasNextPage == that.hasNextPage
                        && ((this.endCursor == null) ? (that.endCursor == null) : this.endCursor.equals(that.endCursor));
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
                // Boolean.valueOf(b).hashCode() is 1231 for true and 1237 for false, so two
                // PageInfo objects that differ only in hasNextPage hash differently.
                h ^= Boolean.valueOf(hasNextPage).hashCode();
                h *= 1000003;
                h ^= (endCursor == null) ? 0 : endCursor.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
            @Override
            public NativeRewardActivationsQuery.PageInfo map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // readBoolean returns a Boolean that is unboxed into the primitive field here, so
                // a null value would throw during unboxing instead of being stored.
                final boolean hasNextPage = reader.readBoolean(FIELDS[1]);
                final String endCursor = reader.readString(FIELDS[2]);
                return new NativeRewardActivationsQuery.PageInfo(__typename, hasNextPage, endCursor);
            }
        }
    }

    /**
     * Wraps one dashboard node in the edges list.
     */
    public static class Edge {
        /**
         * node is a required object field (optional is false), matching the constructor's null
         * check.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("node", "node", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final NativeRewardActivationsQuery.Node node;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Edge(String typename, NativeRewardActivationsQuery.Node node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Every edge must carry a node. A null node in the response fails here, so node()
            // never returns null.
            this.node = Utils.checkNotNull(node, "node == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // No null guard is needed because the constructor guarantees node is present.
                    writer.writeObject(FIELDS[1], node.marshaller());
                }
            };
        }

        public NativeRewardActivationsQuery.Node node() {
            return node;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Edge{"
                        + "__typename=" + typename + ", "
                        + "node=" + node
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof NativeRewardActivationsQuery.Edge) {
                NativeRewardActivationsQuery.Edge that = (NativeRewardActivationsQuery.Edge) o;
                // Both fields are non-null, so a plain equals chain is enough.
                return this.typename.equals(that.typename)
                        && this.node.equals(that.node);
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
                // Two-field hash in field order: typename, then node.
                h ^= node.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
            final NativeRewardActivationsQuery.Node.NodeMapper nodeMapper = new NativeRewardActivationsQuery.Node.NodeMapper();

            @Override
            public NativeRewardActivationsQuery.Edge map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // The nested reader for node goes to the shared nodeMapper, which reads __typename
                // and then the fragments from that same object.
                final NativeRewardActivationsQuery.Node node = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<NativeRewardActivationsQuery.Node>() {
                    @Override
                    public NativeRewardActivationsQuery.Node read(ResponseReader reader) {
                        return nodeMapper.map(reader);
                    }
                });
                return new NativeRewardActivationsQuery.Edge(__typename, node);
            }
        }
    }

    /**
     * A dashboard item whose concrete type shows which fragment in fragments() is filled.
     */
    public static class Node {
        /**
         * NodeMapper and the marshaller use only index 0; the fragment type conditions are kept in
         * FragmentsMapper.FIELDS.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final NativeRewardActivationsQuery.Node.Fragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * fragments itself must be present, but it may hold two nulls when the node's type matches
         * neither condition. A non-null fragments() therefore does not mean that a fragment was
         * filled.
         */
        public Node(String typename, NativeRewardActivationsQuery.Node.Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public NativeRewardActivationsQuery.Node.Fragments fragments() {
            return fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // Fragments write their fields straight into this node's writer rather than
                    // into a nested object. The fragment fields therefore sit beside __typename,
                    // just as the spreads place them in the query.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Node{"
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
            if (o instanceof NativeRewardActivationsQuery.Node) {
                NativeRewardActivationsQuery.Node that = (NativeRewardActivationsQuery.Node) o;
                // Both fields are non-null, so a plain equals chain is enough; fragment comparison
                // is delegated to Fragments.equals.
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
                // Two-field hash: typename, then the fragments hash.
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            final NativeRewardActivationsQuery.Node.Fragments.FragmentsMapper fragmentsMapper = new NativeRewardActivationsQuery.Node.Fragments.FragmentsMapper();

            @Override
            public NativeRewardActivationsQuery.Node map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // The same reader is passed on rather than a nested one, because fragment spreads
                // add their fields to the node object itself.
                final NativeRewardActivationsQuery.Node.Fragments fragments = fragmentsMapper.map(reader);
                return new NativeRewardActivationsQuery.Node(__typename, fragments);
            }
        }

        /**
         * Holds the node's data as one of two fragment types; which one is set depends on the
         * node's __typename.
         */
        public static class Fragments {
            final RewardActivationFragment rewardActivationFragment;

            final BonusSubmissionFragment bonusSubmissionFragment;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            /**
             * Either argument may be null, and the constructor also accepts both being null.
             */
            public Fragments(RewardActivationFragment rewardActivationFragment,
                             BonusSubmissionFragment bonusSubmissionFragment) {
                this.rewardActivationFragment = rewardActivationFragment;
                this.bonusSubmissionFragment = bonusSubmissionFragment;
            }

            public BonusSubmissionFragment bonusSubmissionFragment() {
                return bonusSubmissionFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Each fragment is copied to a local, checked, and written only if
                        // present. A node of one type therefore writes only that fragment's
                        // fields, and a null fragment writes nothing rather than nulls.
                        final RewardActivationFragment $rewardActivationFragment = rewardActivationFragment;
                        if ($rewardActivationFragment != null) {
                            writer.writeFragment($rewardActivationFragment.marshaller());
                        }
                        final BonusSubmissionFragment $bonusSubmissionFragment = bonusSubmissionFragment;
                        if ($bonusSubmissionFragment != null) {
                            writer.writeFragment($bonusSubmissionFragment.marshaller());
                        }
                    }
                };
            }

            public RewardActivationFragment rewardActivationFragment() {
                return rewardActivationFragment;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                            + "rewardActivationFragment=" + rewardActivationFragment + ", "
                            + "bonusSubmissionFragment=" + bonusSubmissionFragment
                            + "}";
                }
                return cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof NativeRewardActivationsQuery.Node.Fragments) {
                    NativeRewardActivationsQuery.Node.Fragments that = (NativeRewardActivationsQuery.Node.Fragments) o;
                    // Both comparisons are null-safe, so two Fragments objects holding only nulls
                    // are equal.
                    return ((this.rewardActivationFragment == null) ? (that.rewardActivationFragment == null) : this.rewardActivationFragment.equals(that.rewardActivationFragment))
                            && ((this.bonusSubmissionFragment == null) ? (that.bonusSubmissionFragment == null) : this.bonusSubmissionFragment.equals(that.bonusSubmissionFragment));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // With both fragments null, h is first 1000003. Multiplying again gives
                    // 1000003 * 1000003, which wraps in int arithmetic to -721379959, and XOR 0
                    // keeps that value.
                    h ^= (rewardActivationFragment == null) ? 0 : rewardActivationFragment.hashCode();
                    h *= 1000003;
                    h ^= (bonusSubmissionFragment == null) ? 0 : bonusSubmissionFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            /**
             * Reads both fragments from the node's own reader and packs them into one Fragments
             * object. Each instance keeps one mapper per fragment type.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                // Each fragment is read only when the node's __typename matches its type condition.
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                                ResponseField.Condition.typeCondition(new String[] {"RewardActivation"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                                ResponseField.Condition.typeCondition(new String[] {"BonusSubmission"})))
                };

                /**
                 * Reused for every node that this FragmentsMapper reads.
                 */
                final RewardActivationFragment.RewardActivationFragmentMapper rewardActivationFragmentMapper = new RewardActivationFragment.RewardActivationFragmentMapper();

                final BonusSubmissionFragment.BonusSubmissionFragmentMapper bonusSubmissionFragmentMapper = new BonusSubmissionFragment.BonusSubmissionFragmentMapper();

                @Override
                public NativeRewardActivationsQuery.Node.Fragments map(ResponseReader reader) {
                    // When the condition in FIELDS[0] does not match, readFragment skips the
                    // callback and returns null. For example, a node with __typename
                    // BonusSubmission leaves this value null and fills the fragment below, while a
                    // type matching neither condition leaves both null.
                    final RewardActivationFragment rewardActivationFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<RewardActivationFragment>() {
                        @Override
                        public RewardActivationFragment read(ResponseReader reader) {
                            return rewardActivationFragmentMapper.map(reader);
                        }
                    });
                    // Mirrors the read above, using the BonusSubmission condition in FIELDS[1].
                    // Both reads always run, so the order of the two reads does not change the
                    // result.
                    final BonusSubmissionFragment bonusSubmissionFragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<BonusSubmissionFragment>() {
                        @Override
                        public BonusSubmissionFragment read(ResponseReader reader) {
                            return bonusSubmissionFragmentMapper.map(reader);
                        }
                    });
                    return new NativeRewardActivationsQuery.Node.Fragments(rewardActivationFragment, bonusSubmissionFragment);
                }
            }
        }
    }
}
