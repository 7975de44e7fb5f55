/*
 * Defines a fixed GraphQL query that fetches the category list with getNewCategories set to true,
 * and turns the JSON answer into immutable Java objects. The caller gets the minified query text,
 * name and request body from the outer class, then calls responseFieldMapper() to parse the
 * result. DataMapper reads the categories list and hands each item to CategoryMapper.
 * CategoryMapper tests the item's __typename against three fragment conditions and builds the
 * matching As* class, or the plain AsCategory if none match. Each value class keeps a FIELDS table
 * whose positions are shared by its mapper and its marshaller, so reading and writing use the same
 * indexes.
 */
package app.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged. The Variables type is the empty one because the query text declares no
 * parameters.
 */
public final class NativeCategoryListQuery extends OperationDefaults<NativeCategoryListQuery.Data, NativeCategoryListQuery.Data, Operation.Variables>
    implements Query<NativeCategoryListQuery.Data, NativeCategoryListQuery.Data, Operation.Variables> {
    /**
     * Built once during class initialization by the static block below. queryDocument() returns
     * this same string for every instance.
     */
    public static final String QUERY_DOCUMENT;
    public static final OperationName OPERATION_NAME;

    static {
        // The minifier strips newlines and indentation, so the text sent is a single line.
        // cardBgColor is an alias, so the server answers under that key in place of
        // backgroundColor, and each of the three inline fragments asks for one extra field of its
        // concrete type. A field added here also needs an entry in the matching FIELDS table and a
        // read in the matching mapper, or its value is requested but never read.
        QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NativeCategoryList {\n  categories(getNewCategories: true) {\n    __typename\n    name\n    imageUrl\n    cardBgColor: backgroundColor\n    ... on StandardCategory {\n      categoryTag\n    }\n    ... on DiscoveryExperienceCategory {\n      modularPageId\n    }\n    ... on DeeplinkCategory {\n      deeplinkUrl\n    }\n  }\n}");
        // An anonymous OperationName whose name() returns the same operation name written in
        // QUERY_DOCUMENT.
        OPERATION_NAME = new OperationName() {
            @Override
            public String name() {
                return "NativeCategoryList";
            }
        };
    }

    /**
     * Set only in the constructor, always to Operation.EMPTY_VARIABLES.
     */
    private final Operation.Variables variables;

    /**
     * Fallback shape for an item whose __typename matched none of the three fragment conditions in
     * CategoryMapper; it holds only the four fields every category shares. Because equals tests
     * instanceof AsCategory, an AsCategory never equals an AsStandardCategory, even when all
     * shared fields match.
     */
    public static class AsCategory implements Category2 {
        /**
         * Each entry pairs the key in the response (first argument) with the schema field name
         * (second); false marks the field as non-optional. Positions 0 to 3 are the indexes the
         * marshaller and mapper use, so reordering this array without changing both of them swaps
         * values.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList()),
                ResponseField.forString("cardBgColor", "backgroundColor", null, false, Collections.emptyList())};
        final String __typename;
        final String name;
        final String imageUrl;
        final String cardBgColor;
        /**
         * Lazy caches for toString and hashCode. Transient keeps them out of serialized form, and
         * volatile makes a stored value visible to other threads. Two threads racing on the first
         * call may both compute the value, but they get the same result because every input field
         * is final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        /**
         * A separate flag is needed because a computed hash of 0 could not be told apart from the
         * unset default.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Utils.checkNotNull throws a NullPointerException carrying the given message. A response
         * missing any of these values therefore fails here instead of producing a half-filled
         * object.
         */
        public AsCategory(String __typename, String name, String imageUrl, String cardBgColor) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.imageUrl = Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.cardBgColor = Utils.checkNotNull(cardBgColor, "cardBgColor == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // Each call returns a new marshaller bound to this instance. It writes the four values
            // back under the same FIELDS entries the mapper read them from, so the response shape
            // survives a round trip.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = FIELDS;
                    writer.writeString(fields[0], AsCategory.this.__typename);
                    writer.writeString(fields[1], AsCategory.this.name);
                    writer.writeString(fields[2], AsCategory.this.imageUrl);
                    writer.writeString(fields[3], AsCategory.this.cardBgColor);
                }
            };
        }

        @Override
        public String cardBgColor() {
            return this.cardBgColor;
        }

        @Override
        public String imageUrl() {
            return this.imageUrl;
        }

        @Override
        public String name() {
            return this.name;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof AsCategory) {
                    AsCategory that = (AsCategory) o;
                    // Compares every field, including __typename, so two categories with the same
                    // name but different reported types are unequal.
                    return this.__typename.equals(that.__typename) && this.name.equals(that.name) && this.imageUrl.equals(that.imageUrl) && this.cardBgColor.equals(that.cardBgColor);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Seeds h with 1, then for each field multiplies by 1000003 and XORs in that field's
            // hash; int overflow simply wraps. Every field compared in equals is folded in, which
            // keeps equal objects on equal hashes.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.imageUrl.hashCode();
                h *= 1000003;
                h ^= this.cardBgColor.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        @Override
        public String toString() {
            // Built on the first call and reused after that. Concurrent first calls may each build
            // the string, but they produce identical text.
            if (this.$toString == null) {
                this.$toString = "AsCategory{__typename=" + this.__typename + ", name=" + this.name + ", imageUrl=" + this.imageUrl + ", cardBgColor=" + this.cardBgColor + "}";
            }

            return this.$toString;
        }

        /**
         * Reads the four shared fields by FIELDS index and builds an AsCategory. If the reader
         * returns null for any of them, the constructor's null check rejects it.
         */
        public static final class AsCategoryMapper implements ResponseFieldMapper<AsCategory> {
            @Override
            public AsCategory map(ResponseReader reader) {
                ResponseField[] fields = AsCategory.FIELDS;
                String __typename = reader.readString(fields[0]);
                String name = reader.readString(fields[1]);
                String imageUrl = reader.readString(fields[2]);
                String cardBgColor = reader.readString(fields[3]);
                return new AsCategory(__typename, name, imageUrl, cardBgColor);
            }
        }
    }

    /**
     * Category whose __typename passed the DeeplinkCategory condition. It adds deeplinkUrl at
     * index 4 to the four shared fields.
     */
    public static class AsDeeplinkCategory implements Category2 {
        /**
         * The first four entries match AsCategory.FIELDS, so indexes 0 to 3 mean the same field in
         * every category class; index 4 is this fragment's own field.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList()),
                ResponseField.forString("cardBgColor", "backgroundColor", null, false, Collections.emptyList()),
                ResponseField.forString("deeplinkUrl", "deeplinkUrl", null, false, Collections.emptyList())};
        final String __typename;
        final String name;
        final String imageUrl;
        final String cardBgColor;
        final String deeplinkUrl;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public AsDeeplinkCategory(String __typename, String name, String imageUrl, String cardBgColor, String deeplinkUrl) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.imageUrl = Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.cardBgColor = Utils.checkNotNull(cardBgColor, "cardBgColor == null");
            this.deeplinkUrl = Utils.checkNotNull(deeplinkUrl, "deeplinkUrl == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = NativeCategoryListQuery.AsDeeplinkCategory.FIELDS;
                    writer.writeString(fields[0], AsDeeplinkCategory.this.__typename);
                    writer.writeString(fields[1], AsDeeplinkCategory.this.name);
                    writer.writeString(fields[2], AsDeeplinkCategory.this.imageUrl);
                    writer.writeString(fields[3], AsDeeplinkCategory.this.cardBgColor);
                    // The fifth write is what sets this variant apart in serialized output from
                    // the plain AsCategory.
                    writer.writeString(fields[4], AsDeeplinkCategory.this.deeplinkUrl);
                }
            };
        }

        @Override
        public String cardBgColor() {
            return this.cardBgColor;
        }

        @Override
        public String imageUrl() {
            return this.imageUrl;
        }

        @Override
        public String name() {
            return this.name;
        }

        /**
         * Not declared on Category2, so callers must check for this class and cast to it before
         * they can read the link.
         */
        public String deeplinkUrl() {
            return this.deeplinkUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof NativeCategoryListQuery.AsDeeplinkCategory) {
                    NativeCategoryListQuery.AsDeeplinkCategory that = (NativeCategoryListQuery.AsDeeplinkCategory) o;
                    return this.__typename.equals(that.__typename) && this.name.equals(that.name) && this.imageUrl.equals(that.imageUrl) && this.cardBgColor.equals(that.cardBgColor) && this.deeplinkUrl.equals(that.deeplinkUrl);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Same folding as the other variants, with a fifth round for deeplinkUrl: each extra
            // field costs one more multiply and XOR.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.imageUrl.hashCode();
                h *= 1000003;
                h ^= this.cardBgColor.hashCode();
                h *= 1000003;
                h ^= this.deeplinkUrl.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsDeeplinkCategory{__typename=" + this.__typename + ", name=" + this.name + ", imageUrl=" + this.imageUrl + ", cardBgColor=" + this.cardBgColor + ", deeplinkUrl=" + this.deeplinkUrl + "}";
            }

            return this.$toString;
        }

        /**
         * Used by CategoryMapper only after the DeeplinkCategory condition matched. It reads all
         * five fields in FIELDS order.
         */
        public static final class AsDeeplinkCategoryMapper implements ResponseFieldMapper<NativeCategoryListQuery.AsDeeplinkCategory> {
            public AsDeeplinkCategoryMapper() {
            }

            @Override
            public NativeCategoryListQuery.AsDeeplinkCategory map(ResponseReader reader) {
                ResponseField[] fields = NativeCategoryListQuery.AsDeeplinkCategory.FIELDS;
                String __typename = reader.readString(fields[0]);
                String name = reader.readString(fields[1]);
                String imageUrl = reader.readString(fields[2]);
                String cardBgColor = reader.readString(fields[3]);
                String deeplinkUrl = reader.readString(fields[4]);
                return new NativeCategoryListQuery.AsDeeplinkCategory(__typename, name, imageUrl, cardBgColor, deeplinkUrl);
            }
        }
    }

    /**
     * Category whose __typename passed the DiscoveryExperienceCategory condition. It adds
     * modularPageId to the shared fields.
     */
    public static class AsDiscoveryExperienceCategory implements Category2 {
        /**
         * Index 4 holds modularPageId; indexes 0 to 3 line up with the other category classes.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList()),
                ResponseField.forString("cardBgColor", "backgroundColor", null, false, Collections.emptyList()),
                ResponseField.forString("modularPageId", "modularPageId", null, false, Collections.emptyList())};
        final String __typename;
        final String name;
        final String imageUrl;
        final String cardBgColor;
        final String modularPageId;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public AsDiscoveryExperienceCategory(String __typename, String name, String imageUrl, String cardBgColor, String modularPageId) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.imageUrl = Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.cardBgColor = Utils.checkNotNull(cardBgColor, "cardBgColor == null");
            // modularPageId is non-optional in FIELDS, so a null here means the server answered
            // without it and construction fails.
            this.modularPageId = Utils.checkNotNull(modularPageId, "modularPageId == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = NativeCategoryListQuery.AsDiscoveryExperienceCategory.FIELDS;
                    writer.writeString(fields[0], AsDiscoveryExperienceCategory.this.__typename);
                    writer.writeString(fields[1], AsDiscoveryExperienceCategory.this.name);
                    writer.writeString(fields[2], AsDiscoveryExperienceCategory.this.imageUrl);
                    writer.writeString(fields[3], AsDiscoveryExperienceCategory.this.cardBgColor);
                    writer.writeString(fields[4], AsDiscoveryExperienceCategory.this.modularPageId);
                }
            };
        }

        @Override
        public String cardBgColor() {
            return this.cardBgColor;
        }

        @Override
        public String imageUrl() {
            return this.imageUrl;
        }

        @Override
        public String name() {
            return this.name;
        }

        /**
         * Reachable only by casting a Category2 to this class.
         */
        public String modularPageId() {
            return this.modularPageId;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof AsDiscoveryExperienceCategory) {
                    AsDiscoveryExperienceCategory that = (AsDiscoveryExperienceCategory) o;
                    return this.__typename.equals(that.__typename) && this.name.equals(that.name) && this.imageUrl.equals(that.imageUrl) && this.cardBgColor.equals(that.cardBgColor) && this.modularPageId.equals(that.modularPageId);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.imageUrl.hashCode();
                h *= 1000003;
                h ^= this.cardBgColor.hashCode();
                h *= 1000003;
                h ^= this.modularPageId.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsDiscoveryExperienceCategory{__typename=" + this.__typename + ", name=" + this.name + ", imageUrl=" + this.imageUrl + ", cardBgColor=" + this.cardBgColor + ", modularPageId=" + this.modularPageId + "}";
            }

            return this.$toString;
        }

        /**
         * Reached only through the second probe in CategoryMapper, after the StandardCategory
         * condition has failed.
         */
        public static final class AsDiscoveryExperienceCategoryMapper implements ResponseFieldMapper<NativeCategoryListQuery.AsDiscoveryExperienceCategory> {
            public AsDiscoveryExperienceCategoryMapper() {
            }

            @Override
            public NativeCategoryListQuery.AsDiscoveryExperienceCategory map(ResponseReader reader) {
                ResponseField[] fields = NativeCategoryListQuery.AsDiscoveryExperienceCategory.FIELDS;
                String __typename = reader.readString(fields[0]);
                String name = reader.readString(fields[1]);
                String imageUrl = reader.readString(fields[2]);
                String cardBgColor = reader.readString(fields[3]);
                String modularPageId = reader.readString(fields[4]);
                return new NativeCategoryListQuery.AsDiscoveryExperienceCategory(__typename, name, imageUrl, cardBgColor, modularPageId);
            }
        }
    }

    /**
     * Category whose __typename passed the StandardCategory condition, which is the first one
     * CategoryMapper tries. It adds categoryTag.
     */
    public static class AsStandardCategory implements Category2 {
        /**
         * Index 4 holds categoryTag; the shared entries keep the same positions as in the other
         * variants.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList()),
                ResponseField.forString("cardBgColor", "backgroundColor", null, false, Collections.emptyList()),
                ResponseField.forString("categoryTag", "categoryTag", null, false, Collections.emptyList())};
        final String __typename;
        final String name;
        final String imageUrl;
        final String cardBgColor;
        final String categoryTag;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public AsStandardCategory(String __typename, String name, String imageUrl, String cardBgColor, String categoryTag) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.imageUrl = Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.cardBgColor = Utils.checkNotNull(cardBgColor, "cardBgColor == null");
            this.categoryTag = Utils.checkNotNull(categoryTag, "categoryTag == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = NativeCategoryListQuery.AsStandardCategory.FIELDS;
                    writer.writeString(fields[0], AsStandardCategory.this.__typename);
                    writer.writeString(fields[1], AsStandardCategory.this.name);
                    writer.writeString(fields[2], AsStandardCategory.this.imageUrl);
                    writer.writeString(fields[3], AsStandardCategory.this.cardBgColor);
                    writer.writeString(fields[4], AsStandardCategory.this.categoryTag);
                }
            };
        }

        @Override
        public String cardBgColor() {
            return this.cardBgColor;
        }

        @Override
        public String imageUrl() {
            return this.imageUrl;
        }

        @Override
        public String name() {
            return this.name;
        }

        /**
         * Not part of Category2, so it is only visible after a cast to this class.
         */
        public String categoryTag() {
            return this.categoryTag;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof AsStandardCategory) {
                    AsStandardCategory that = (AsStandardCategory) o;
                    return this.__typename.equals(that.__typename) && this.name.equals(that.name) && this.imageUrl.equals(that.imageUrl) && this.cardBgColor.equals(that.cardBgColor) && this.categoryTag.equals(that.categoryTag);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.imageUrl.hashCode();
                h *= 1000003;
                h ^= this.cardBgColor.hashCode();
                h *= 1000003;
                h ^= this.categoryTag.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsStandardCategory{__typename=" + this.__typename + ", name=" + this.name + ", imageUrl=" + this.imageUrl + ", cardBgColor=" + this.cardBgColor + ", categoryTag=" + this.categoryTag + "}";
            }

            return this.$toString;
        }

        /**
         * Builds an AsStandardCategory from the first fragment probe. Its reads must follow the
         * index order of AsStandardCategory.FIELDS.
         */
        public static final class AsStandardCategoryMapper implements ResponseFieldMapper<NativeCategoryListQuery.AsStandardCategory> {
            public AsStandardCategoryMapper() {
            }

            @Override
            public NativeCategoryListQuery.AsStandardCategory map(ResponseReader reader) {
                ResponseField[] fields = NativeCategoryListQuery.AsStandardCategory.FIELDS;
                String __typename = reader.readString(fields[0]);
                String name = reader.readString(fields[1]);
                String imageUrl = reader.readString(fields[2]);
                String cardBgColor = reader.readString(fields[3]);
                String categoryTag = reader.readString(fields[4]);
                return new NativeCategoryListQuery.AsStandardCategory(__typename, name, imageUrl, cardBgColor, categoryTag);
            }
        }
    }

    /**
     * Common view of every category item: the three fields all variants share, plus a marshaller.
     * The four As* classes implement it, and it is the element type of Data.categories.
     */
    public interface Category2 {
        /**
         * Lets Data write a mixed list without knowing each element's concrete class.
         */
        ResponseFieldMarshaller marshaller();

        String cardBgColor();

        String imageUrl();

        String name();

        /**
         * Turns one category object from the response into the right implementation. It holds one
         * mapper per variant, created once per CategoryMapper and reused for every list item.
         */
        public static final class CategoryMapper implements ResponseFieldMapper<Category2> {
            final NativeCategoryListQuery.AsStandardCategory.AsStandardCategoryMapper asStandardCategoryMapper = new NativeCategoryListQuery.AsStandardCategory.AsStandardCategoryMapper();
            final NativeCategoryListQuery.AsDiscoveryExperienceCategory.AsDiscoveryExperienceCategoryMapper asDiscoveryExperienceCategoryMapper = new NativeCategoryListQuery.AsDiscoveryExperienceCategory.AsDiscoveryExperienceCategoryMapper();
            final NativeCategoryListQuery.AsDeeplinkCategory.AsDeeplinkCategoryMapper asDeeplinkCategoryMapper = new NativeCategoryListQuery.AsDeeplinkCategory.AsDeeplinkCategoryMapper();
            final NativeCategoryListQuery.AsCategory.AsCategoryMapper asCategoryMapper = new NativeCategoryListQuery.AsCategory.AsCategoryMapper();
            /**
             * Three fragment fields keyed on __typename, each with a single type condition: index
             * 0 is StandardCategory, 1 is DiscoveryExperienceCategory and 2 is DeeplinkCategory.
             * map() tests them in that index order.
             */
            static final ResponseField[] POSSIBLE_TYPES = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"StandardCategory"})})), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"DiscoveryExperienceCategory"})})), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"DeeplinkCategory"})}))};

            // Tries each concrete type in turn and falls back to the plain category.
            @Override
            public Category2 map(ResponseReader reader) {
                // readFragment yields null when the object's __typename does not satisfy the
                // field's type condition. The chain of null checks below depends on that.
                ResponseField[] fields = POSSIBLE_TYPES;
                NativeCategoryListQuery.AsStandardCategory category1 = reader.readFragment(fields[0], new ResponseReader.ObjectReader<AsStandardCategory>() {
                    @Override
                    public AsStandardCategory read(ResponseReader reader) {
                        return CategoryMapper.this.asStandardCategoryMapper.map(reader);
                    }
                });
                // A match returns at once, so later probes never run for that item. If one
                // __typename satisfied two conditions, the earlier index would win.
                if (category1 != null) {
                    return category1;
                } else {
                    NativeCategoryListQuery.AsDiscoveryExperienceCategory category2 = reader.readFragment(fields[1], new ResponseReader.ObjectReader<AsDiscoveryExperienceCategory>() {
                        @Override
                        public AsDiscoveryExperienceCategory read(ResponseReader reader) {
                            return CategoryMapper.this.asDiscoveryExperienceCategoryMapper.map(reader);
                        }
                    });
                    if (category2 != null) {
                        return category2;
                    } else {
                        NativeCategoryListQuery.AsDeeplinkCategory category3 = reader.readFragment(fields[2], new ResponseReader.ObjectReader<AsDeeplinkCategory>() {
                            @Override
                            public AsDeeplinkCategory read(ResponseReader reader) {
                                return CategoryMapper.this.asDeeplinkCategoryMapper.map(reader);
                            }
                        });
                        // Example: an item with __typename DeeplinkCategory gets null at indexes 0
                        // and 1, matches at index 2 and becomes an AsDeeplinkCategory with its
                        // deeplinkUrl. An item of any other type fails all three probes, and the
                        // same reader is then used for AsCategory, which reads only the four
                        // shared fields.
                        return category3 != null ? category3 : this.asCategoryMapper.map(reader);
                    }
                }
            }
        }
    }

    /**
     * Root of the parsed response: one non-null list of categories.
     */
    public static final class Data implements Operation.Data {
        /**
         * The argument map holds getNewCategories = true, the same argument written in
         * QUERY_DOCUMENT; UnmodifiableMapBuilder(1) sizes the map for that single entry. false
         * makes the list non-optional.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forList("categories", "categories",
                        new UnmodifiableMapBuilder<String, Object>(1).put("getNewCategories", true).build(), false, Collections.emptyList())};
        final List<Category2> categories;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(List<Category2> categories) {
            // A null list fails here with a NullPointerException; an empty list is accepted.
            this.categories = Utils.checkNotNull(categories, "categories == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // writeList passes the list to the ListWriter, which writes each category
                    // through its own marshaller. Each variant therefore writes its own extra
                    // field.
                    writer.writeList(NativeCategoryListQuery.Data.FIELDS[0], NativeCategoryListQuery.Data.this.categories, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List parameter is cast without a check to List<Category2>.
                            // The list handed to writeList just above is this.categories, whose
                            // elements are Category2.
                            for (Category2 category : (List<Category2>) list) {
                                listItemWriter.writeObject(category.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Returns the stored list itself, not a new list.
         */
        public List<Category2> categories2() {
            return this.categories;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof NativeCategoryListQuery.Data) {
                    NativeCategoryListQuery.Data that = (NativeCategoryListQuery.Data) o;
                    // List.equals compares elements pairwise in order, so it relies on each
                    // variant's own equals.
                    return this.categories.equals(that.categories);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Worked example: with an empty categories list, List.hashCode() is 1. h becomes 1 *
            // 1000003 = 1000003, then 1000003 ^ 1 = 1000002, and that value is cached.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.categories.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Relies on List.toString, which calls each category's own cached toString.
                this.$toString = "Data{categories=" + this.categories + "}";
            }

            return this.$toString;
        }

        /**
         * Entry point for parsing. responseFieldMapper() hands the caller a new instance of this,
         * and each instance holds one CategoryMapper reused for every element.
         */
        public static final class DataMapper implements ResponseFieldMapper<NativeCategoryListQuery.Data> {
            final NativeCategoryListQuery.Category2.CategoryMapper categoryMapper = new NativeCategoryListQuery.Category2.CategoryMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readList walks the categories array and calls the ListReader once per element.
                // Each element is an object, so it is read with readObject and dispatched through
                // CategoryMapper.
                List<Category2> categories = reader.readList(FIELDS[0], new ResponseReader.ListReader<Category2>() {
                    @Override
                    public Category2 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Category2>() {
                            @Override
                            public Category2 read(ResponseReader reader) {
                                NativeCategoryListQuery.Category2 category = DataMapper.this.categoryMapper.map(reader);
                                return category;
                            }
                        });
                    }
                });
                // A null list from the reader would be rejected by the constructor's null check.
                return new Data(categories);
            }
        }
    }

    /**
     * Holds no settings because the query takes no variables, so build() gives the same result as
     * the public constructor.
     */
    public static final class Builder {
        /**
         * Package-private, so code outside this package goes through builder().
         */
        Builder() {
        }

        public NativeCategoryListQuery build() {
            return new NativeCategoryListQuery();
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * There are no variables to set, so every instance shares Operation.EMPTY_VARIABLES and
     * instances differ only by identity.
     */
    public NativeCategoryListQuery() {
        this.variables = Operation.EMPTY_VARIABLES;
    }

    @Override
    public ResponseFieldMapper<NativeCategoryListQuery.Data> responseFieldMapper() {
        // Returns a new DataMapper per call, so two parses never share a mapper.
        return new NativeCategoryListQuery.Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ByteString composeRequestBody(boolean withNulls, boolean strictMode, ScalarTypeAdapters scalarTypeAdapters) {
        // Passes this operation and the three settings through to OperationRequestBodyComposer,
        // which builds the request body from the operation.
        return OperationRequestBodyComposer.compose(this, withNulls, strictMode, scalarTypeAdapters);
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        // Returns the shared instance built in the static block.
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return "e3b36c4c7f800a7ee2fe0aa59801080a73c428d75d08819f0fd42619657658ce";
    }

    @Override
    public Data wrapData(Data data) {
        // Identity, because the raw and wrapped data types are both Data.
        return data;
    }
}
