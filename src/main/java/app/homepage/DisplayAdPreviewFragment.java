/*
 * Holds a display ad preview read from a GraphQL response and can turn it back into response
 * fields. Each nested type pairs a FIELDS table with a mapper and a marshaller(). The mapper reads
 * the fields from a ResponseReader in table order. The marshaller writes them to a ResponseWriter
 * in the same order, so the table indexes tie the two paths together. Reading runs top down:
 * DisplayAdPreviewFragmentMapper hands content to ContentMapper and adInfo to AdInfoMapper, which
 * passes merchant to MerchantMapper. Data fields are final, and each value type caches its
 * hashCode and toString results in transient fields.
 */
package app.homepage;

import api.types.CustomScalarType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Arrays;
import java.util.Collections;

/**
 * Display ad preview
 */
public class DisplayAdPreviewFragment {
    /**
     * The mapper and the marshaller both use these indexes: 0 is __typename, 1 is content, 2 is
     * adInfo. The boolean argument marks a field as optional, so content may be null while
     * __typename and adInfo are required. This matches the null checks in the constructor.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
            ResponseField.forObject("content", "content", null, true, Collections.<Condition>emptyList()),
            ResponseField.forObject("adInfo", "adInfo", null, false, Collections.<Condition>emptyList())
    };
    final String typename;

    /**
     * Null when the response had no content object. Every method below checks for null before
     * using it.
     */
    final Content content;

    final AdInfo adInfo;

    /**
     * Built on the first toString call and then reused. Transient keeps it out of serialized form,
     * and volatile makes a stored value visible to other threads.
     */
    private transient volatile String cachedString;

    /**
     * Only meaningful once hashCodeComputed is true. A separate flag is used because zero is a
     * valid hash and cannot serve as a "not computed" marker.
     */
    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * A null typename or adInfo throws NullPointerException with the given message. Content is
     * stored as given, null included.
     */
    public DisplayAdPreviewFragment(String typename, Content content, AdInfo adInfo) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.content = content;
        this.adInfo = Utils.checkNotNull(adInfo, "adInfo == null");
    }

    public AdInfo adInfo() {
        return this.adInfo;
    }

    public Content content() {
        return this.content;
    }

    /**
     * Returns a callback instead of writing at once. Nothing is emitted until the caller invokes
     * marshal with its ResponseWriter.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], DisplayAdPreviewFragment.this.typename);
                // A null content is written as a null object. Calling marshaller() on it would
                // throw.
                writer.writeObject(FIELDS[1], DisplayAdPreviewFragment.this.content != null ? DisplayAdPreviewFragment.this.content.marshaller() : null);
                // No null check is needed because the constructor guarantees adInfo is non-null.
                writer.writeObject(FIELDS[2], DisplayAdPreviewFragment.this.adInfo.marshaller());
            }
        };
    }

    /**
     * Compares all three fields by value, with a null-aware check on content so two instances
     * without content count as equal. hashCode folds the same fields, which keeps the two methods
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DisplayAdPreviewFragment) {
            DisplayAdPreviewFragment that = (DisplayAdPreviewFragment) o;
            return this.typename.equals(that.typename)
                    && (this.content == null ? that.content == null : this.content.equals(that.content))
                    && this.adInfo.equals(that.adInfo);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field into h by multiplying by 1000003 and then XOR-ing in the field's hash;
        // int overflow simply wraps. A null content contributes 0, so its step is only the
        // multiply.
        if (!this.hashCodeComputed) {
            int h = 1;
            // Starting from 1, the first multiply gives 1000003, and the typename hash is XOR-ed
            // into that.
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= (this.content == null) ? 0 : this.content.hashCode();
            h *= 1000003;
            h ^= this.adInfo.hashCode();
            // The hash is stored before the flag is set. A thread that sees hashCodeComputed as
            // true therefore also sees the finished hash, not the default 0.
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        // Runs the concatenation only once. A null content prints as "null", and the nested
        // content and adInfo strings come from their own cached toString.
        if (this.cachedString == null) {
            this.cachedString = "DisplayAdPreviewFragment{"
                    + "__typename=" + this.typename + ", "
                    + "content=" + this.content + ", "
                    + "adInfo=" + this.adInfo
                    + "}";
        }
        return this.cachedString;
    }

    /**
     * Ad details nested under adInfo. Six fields are required and four are optional, and the
     * constructor checks exactly the six that FIELDS marks as non-optional.
     */
    public static class AdInfo {
        /**
         * Index order here is the read order in AdInfoMapper and the write order in marshaller();
         * entries 6 through 9 are the optional ones. Entry 1 is declared as the UUID custom scalar
         * rather than a plain string.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forCustomType("adUuid", "adUuid", null, false, CustomScalarType.UUID, Collections.<Condition>emptyList()),
                ResponseField.forObject("merchant", "merchant", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("lifestyleImage", "lifestyleImage", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("offerType", "offerType", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("headline", "headline", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("logoOverride", "logoOverride", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("displayLink", "displayLink", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("thirdPartyClickTrackingUrl", "thirdPartyClickTrackingUrl", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("thirdPartyRenderTrackingUrl", "thirdPartyRenderTrackingUrl", null, true, Collections.<Condition>emptyList())
        };
        final String typename;

        /**
         * Stored as a String, so the adapter behind the UUID custom type has to produce a String
         * when the response is read.
         */
        final String adUuid;

        final Merchant2 merchant;

        final String lifestyleImage;

        final String offerType;

        final String headline;

        final String logoOverride;

        final String displayLink;

        final String thirdPartyClickTrackingUrl;

        final String thirdPartyRenderTrackingUrl;

        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * A null typename, adUuid, merchant, lifestyleImage, offerType or headline throws
         * NullPointerException. The last four arguments may be null.
         */
        public AdInfo(String typename, String adUuid, Merchant2 merchant, String lifestyleImage, String offerType, String headline, String logoOverride, String displayLink, String thirdPartyClickTrackingUrl, String thirdPartyRenderTrackingUrl) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.adUuid = Utils.checkNotNull(adUuid, "adUuid == null");
            this.merchant = Utils.checkNotNull(merchant, "merchant == null");
            this.lifestyleImage = Utils.checkNotNull(lifestyleImage, "lifestyleImage == null");
            this.offerType = Utils.checkNotNull(offerType, "offerType == null");
            this.headline = Utils.checkNotNull(headline, "headline == null");
            this.logoOverride = logoOverride;
            this.displayLink = displayLink;
            this.thirdPartyClickTrackingUrl = thirdPartyClickTrackingUrl;
            this.thirdPartyRenderTrackingUrl = thirdPartyRenderTrackingUrl;
        }

        public String adUuid() {
            return this.adUuid;
        }

        public String displayLink() {
            return this.displayLink;
        }

        public String headline() {
            return this.headline;
        }

        public String lifestyleImage() {
            return this.lifestyleImage;
        }

        public String logoOverride() {
            return this.logoOverride;
        }

        /**
         * Writes indexes 0 to 9 in table order. Merchant goes through its own marshaller as a
         * nested object, and null optional strings are passed to the writer as they are.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], AdInfo.this.typename);
                    // writeCustom needs the CustomTypeField cast. The cast holds because FIELDS[1]
                    // was built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], AdInfo.this.adUuid);
                    writer.writeObject(FIELDS[2], AdInfo.this.merchant.marshaller());
                    writer.writeString(FIELDS[3], AdInfo.this.lifestyleImage);
                    writer.writeString(FIELDS[4], AdInfo.this.offerType);
                    writer.writeString(FIELDS[5], AdInfo.this.headline);
                    writer.writeString(FIELDS[6], AdInfo.this.logoOverride);
                    writer.writeString(FIELDS[7], AdInfo.this.displayLink);
                    writer.writeString(FIELDS[8], AdInfo.this.thirdPartyClickTrackingUrl);
                    writer.writeString(FIELDS[9], AdInfo.this.thirdPartyRenderTrackingUrl);
                }
            };
        }

        public Merchant2 merchant() {
            return this.merchant;
        }

        public String offerType() {
            return this.offerType;
        }

        /**
         * Required fields are compared directly because none of them can be null. The four
         * optional strings use null-aware checks so that two nulls count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AdInfo) {
                AdInfo that = (AdInfo) o;
                return this.typename.equals(that.typename)
                        && this.adUuid.equals(that.adUuid)
                        && this.merchant.equals(that.merchant)
                        && this.lifestyleImage.equals(that.lifestyleImage)
                        && this.offerType.equals(that.offerType)
                        && this.headline.equals(that.headline)
                        && (this.logoOverride == null ? that.logoOverride == null : this.logoOverride.equals(that.logoOverride))
                        && (this.displayLink == null ? that.displayLink == null : this.displayLink.equals(that.displayLink))
                        && (this.thirdPartyClickTrackingUrl == null ? that.thirdPartyClickTrackingUrl == null : this.thirdPartyClickTrackingUrl.equals(that.thirdPartyClickTrackingUrl))
                        && (this.thirdPartyRenderTrackingUrl == null ? that.thirdPartyRenderTrackingUrl == null : this.thirdPartyRenderTrackingUrl.equals(that.thirdPartyRenderTrackingUrl));
            }
            return false;
        }

        public String thirdPartyClickTrackingUrl() {
            return this.thirdPartyClickTrackingUrl;
        }

        public String thirdPartyRenderTrackingUrl() {
            return this.thirdPartyRenderTrackingUrl;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-and-XOR fold as the outer class over ten fields in
            // declaration order. Each null optional string adds 0, so its step is only the
            // multiply.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.adUuid.hashCode();
                h *= 1000003;
                h ^= this.merchant.hashCode();
                h *= 1000003;
                h ^= this.lifestyleImage.hashCode();
                h *= 1000003;
                h ^= this.offerType.hashCode();
                h *= 1000003;
                h ^= this.headline.hashCode();
                h *= 1000003;
                h ^= (this.logoOverride == null) ? 0 : this.logoOverride.hashCode();
                h *= 1000003;
                h ^= (this.displayLink == null) ? 0 : this.displayLink.hashCode();
                h *= 1000003;
                h ^= (this.thirdPartyClickTrackingUrl == null) ? 0 : this.thirdPartyClickTrackingUrl.hashCode();
                h *= 1000003;
                h ^= (this.thirdPartyRenderTrackingUrl == null) ? 0 : this.thirdPartyRenderTrackingUrl.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            // Built once, embedding merchant's string, which Merchant2 caches as well. Optional
            // fields that are null appear as "null".
            if (this.cachedString == null) {
                this.cachedString = "AdInfo{"
                        + "__typename=" + this.typename + ", "
                        + "adUuid=" + this.adUuid + ", "
                        + "merchant=" + this.merchant + ", "
                        + "lifestyleImage=" + this.lifestyleImage + ", "
                        + "offerType=" + this.offerType + ", "
                        + "headline=" + this.headline + ", "
                        + "logoOverride=" + this.logoOverride + ", "
                        + "displayLink=" + this.displayLink + ", "
                        + "thirdPartyClickTrackingUrl=" + this.thirdPartyClickTrackingUrl + ", "
                        + "thirdPartyRenderTrackingUrl=" + this.thirdPartyRenderTrackingUrl
                        + "}";
            }
            return this.cachedString;
        }

        /**
         * Keeps one MerchantMapper for every map call instead of creating a new one for each read.
         */
        public static final class AdInfoMapper implements ResponseFieldMapper<AdInfo> {
            final Merchant2.MerchantMapper merchantMapper = new Merchant2.MerchantMapper();

            @Override
            public AdInfo map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // readCustomType returns whatever the adapter for the UUID scalar produced. The
                // cast throws ClassCastException if that value is not a String.
                final String adUuid = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                // Merchant is a nested object, so its fields are read through the nested
                // ResponseReader passed to this callback.
                final Merchant2 merchant = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Merchant2>() {
                    @Override
                    public Merchant2 read(ResponseReader reader) {
                        return merchantMapper.map(reader);
                    }
                });
                final String lifestyleImage = reader.readString(FIELDS[3]);
                final String offerType = reader.readString(FIELDS[4]);
                final String headline = reader.readString(FIELDS[5]);
                final String logoOverride = reader.readString(FIELDS[6]);
                final String displayLink = reader.readString(FIELDS[7]);
                final String thirdPartyClickTrackingUrl = reader.readString(FIELDS[8]);
                final String thirdPartyRenderTrackingUrl = reader.readString(FIELDS[9]);
                // Argument order must match the constructor's parameter list exactly. All optional
                // values are Strings, so swapping two of them would still compile.
                return new AdInfo(typename, adUuid, merchant, lifestyleImage, offerType, headline, logoOverride, displayLink, thirdPartyClickTrackingUrl, thirdPartyRenderTrackingUrl);
            }
        }
    }

    /**
     * Content object whose only data is __typename plus any fragment spread into the same level of
     * the response.
     */
    public static class Content {
        /**
         * Index 0 is the entry read by ContentMapper and written by marshaller().
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
        };
        final String typename;

        /**
         * Never null, even when no fragment applies; in that case the Fragments instance holds
         * null inside instead.
         */
        private final Fragments fragments;

        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * A null typename or fragments throws NullPointerException.
         */
        public Content(String typename, Fragments fragments) {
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
                    writer.writeString(FIELDS[0], Content.this.typename);
                    // The fragment's fields go into the same writer instead of a nested object,
                    // because a fragment shares the fields of the object it is spread on.
                    Content.this.fragments.marshaller().marshal(writer);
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
                // Both fields are non-null by construction, so no null-aware checks are needed.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same fold over two fields: typename first, then the fragments hash.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Content{"
                        + "__typename=" + this.typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return this.cachedString;
        }

        public static final class ContentMapper implements ResponseFieldMapper<Content> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Content map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // fragmentsMapper gets the same reader, not a nested one, because the fragment
                // reads its fields from this Content object itself.
                final Fragments fragments = fragmentsMapper.map(reader);
                return new Content(typename, fragments);
            }
        }

        /**
         * Holds the fragment spread on content. displayOfferPreviewFragment is null when the
         * response object did not satisfy the fragment's type condition.
         */
        public static class Fragments {
            final DisplayOfferPreviewFragment displayOfferPreviewFragment;

            private transient volatile String cachedString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            /**
             * Accepts null, which is how a non-matching type is represented.
             */
            public Fragments(DisplayOfferPreviewFragment displayOfferPreviewFragment) {
                this.displayOfferPreviewFragment = displayOfferPreviewFragment;
            }

            public DisplayOfferPreviewFragment displayOfferPreviewFragment() {
                return this.displayOfferPreviewFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // When there is no fragment, nothing is written, so only the __typename
                        // from Content reaches the output.
                        if (Fragments.this.displayOfferPreviewFragment != null) {
                            writer.writeFragment(Fragments.this.displayOfferPreviewFragment.marshaller());
                        }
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
                    // Two Fragments with no fragment are equal, and otherwise equality is
                    // delegated to DisplayOfferPreviewFragment.
                    return (this.displayOfferPreviewFragment == null ? that.displayOfferPreviewFragment == null : this.displayOfferPreviewFragment.equals(that.displayOfferPreviewFragment));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // With no fragment, h becomes 1 * 1000003 = 1000003, and XOR with 0 leaves it
                    // at 1000003.
                    int h = 1;
                    h *= 1000003;
                    h ^= (this.displayOfferPreviewFragment == null) ? 0 : this.displayOfferPreviewFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedString == null) {
                    this.cachedString = "Fragments{"
                            + "displayOfferPreviewFragment=" + this.displayOfferPreviewFragment
                            + "}";
                }
                return this.cachedString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                // The fragment is only read when the object's type is DisplayOfferModel
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[]{
                            Condition.typeCondition(new String[]{"DisplayOfferModel"})
                        }))
                };
                /**
                 * Created once per FragmentsMapper and reused for every map call.
                 */
                final DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper displayOfferPreviewFragmentMapper = new DisplayOfferPreviewFragment.DisplayOfferPreviewFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // When the type condition fails, the result is null, which the Fragments
                    // constructor accepts. A Fragments is therefore always returned.
                    DisplayOfferPreviewFragment displayOfferPreviewFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DisplayOfferPreviewFragment>() {
                        @Override
                        public DisplayOfferPreviewFragment read(ResponseReader reader) {
                            return displayOfferPreviewFragmentMapper.map(reader);
                        }
                    });
                    return new Fragments(displayOfferPreviewFragment);
                }
            }
        }
    }

    /**
     * Merchant shown in the ad. Title and logoUrl are required; the dynamic logo and background
     * colour fields are optional.
     */
    public static class Merchant2 {
        /**
         * Index 5 must stay a forBoolean entry because the mapper reads it with readBoolean and
         * the marshaller writes it with writeBoolean.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("logoUrl", "logoUrl", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("dynamicLogoUrl", "dynamicLogoUrl", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("bgColor", "bgColor", null, true, Collections.<Condition>emptyList()),
                ResponseField.forBoolean("hasLightBgColor", "hasLightBgColor", null, true, Collections.<Condition>emptyList())
        };
        final String typename;

        final String title;

        final String logoUrl;

        final String dynamicLogoUrl;

        final String bgColor;

        /**
         * Boxed Boolean, so a missing value stays null instead of defaulting to false.
         */
        final Boolean hasLightBgColor;

        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * A null typename, title or logoUrl throws NullPointerException. The other three arguments
         * may be null.
         */
        public Merchant2(String typename, String title, String logoUrl, String dynamicLogoUrl, String bgColor, Boolean hasLightBgColor) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.title = Utils.checkNotNull(title, "title == null");
            this.logoUrl = Utils.checkNotNull(logoUrl, "logoUrl == null");
            this.dynamicLogoUrl = dynamicLogoUrl;
            this.bgColor = bgColor;
            this.hasLightBgColor = hasLightBgColor;
        }

        public String bgColor() {
            return this.bgColor;
        }

        public String dynamicLogoUrl() {
            return this.dynamicLogoUrl;
        }

        public Boolean hasLightBgColor() {
            return this.hasLightBgColor;
        }

        public String logoUrl() {
            return this.logoUrl;
        }

        /**
         * Writes the six fields in table order, with null optional values passed to the writer as
         * they are.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], Merchant2.this.typename);
                    writer.writeString(FIELDS[1], Merchant2.this.title);
                    writer.writeString(FIELDS[2], Merchant2.this.logoUrl);
                    writer.writeString(FIELDS[3], Merchant2.this.dynamicLogoUrl);
                    writer.writeString(FIELDS[4], Merchant2.this.bgColor);
                    writer.writeBoolean(FIELDS[5], Merchant2.this.hasLightBgColor);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Merchant2) {
                Merchant2 that = (Merchant2) o;
                // hasLightBgColor is compared with Boolean.equals behind a null check, so null,
                // true and false are three distinct states.
                return this.typename.equals(that.typename)
                        && this.title.equals(that.title)
                        && this.logoUrl.equals(that.logoUrl)
                        && (this.dynamicLogoUrl == null ? that.dynamicLogoUrl == null : this.dynamicLogoUrl.equals(that.dynamicLogoUrl))
                        && (this.bgColor == null ? that.bgColor == null : this.bgColor.equals(that.bgColor))
                        && (this.hasLightBgColor == null ? that.hasLightBgColor == null : this.hasLightBgColor.equals(that.hasLightBgColor));
            }
            return false;
        }

        public String title() {
            return this.title;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode is 1231 for true and 1237 for false, and null adds 0. The three
            // states of hasLightBgColor therefore feed different values into the last XOR.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                h *= 1000003;
                h ^= this.logoUrl.hashCode();
                h *= 1000003;
                h ^= (this.dynamicLogoUrl == null) ? 0 : this.dynamicLogoUrl.hashCode();
                h *= 1000003;
                h ^= (this.bgColor == null) ? 0 : this.bgColor.hashCode();
                h *= 1000003;
                h ^= (this.hasLightBgColor == null) ? 0 : this.hasLightBgColor.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                // Built once. Null optional fields print as "null".
                this.cachedString = "Merchant{"
                        + "__typename=" + this.typename + ", "
                        + "title=" + this.title + ", "
                        + "logoUrl=" + this.logoUrl + ", "
                        + "dynamicLogoUrl=" + this.dynamicLogoUrl + ", "
                        + "bgColor=" + this.bgColor + ", "
                        + "hasLightBgColor=" + this.hasLightBgColor
                        + "}";
            }
            return this.cachedString;
        }

        /**
         * Holds no fields of its own, so one instance can serve every read made by AdInfoMapper.
         */
        public static final class MerchantMapper implements ResponseFieldMapper<Merchant2> {
            @Override
            public Merchant2 map(ResponseReader reader) {
                // Reads in FIELDS order. A null required value shows up as a NullPointerException
                // from the Merchant2 constructor.
                final String typename = reader.readString(FIELDS[0]);
                final String title = reader.readString(FIELDS[1]);
                final String logoUrl = reader.readString(FIELDS[2]);
                final String dynamicLogoUrl = reader.readString(FIELDS[3]);
                final String bgColor = reader.readString(FIELDS[4]);
                final Boolean hasLightBgColor = reader.readBoolean(FIELDS[5]);
                return new Merchant2(typename, title, logoUrl, dynamicLogoUrl, bgColor, hasLightBgColor);
            }
        }
    }

    /**
     * Entry point for reading a whole preview. It reads __typename, then content and adInfo as
     * nested objects, passing each to its own sub-mapper, which is created once and reused.
     */
    public static final class DisplayAdPreviewFragmentMapper implements ResponseFieldMapper<DisplayAdPreviewFragment> {
        final Content.ContentMapper contentMapper = new Content.ContentMapper();

        final AdInfo.AdInfoMapper adInfoMapper = new AdInfo.AdInfoMapper();

        @Override
        public DisplayAdPreviewFragment map(ResponseReader reader) {
            final String typename = reader.readString(FIELDS[0]);
            // Content is optional. When the response has no content object, the result is null and
            // the constructor accepts it.
            final Content content = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Content>() {
                @Override
                public Content read(ResponseReader reader) {
                    return contentMapper.map(reader);
                }
            });
            // AdInfo is required. A null result here makes the constructor throw
            // NullPointerException.
            final AdInfo adInfo = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<AdInfo>() {
                @Override
                public AdInfo read(ResponseReader reader) {
                    return adInfoMapper.map(reader);
                }
            });
            // Arguments follow the constructor's order: typename, content, adInfo.
            return new DisplayAdPreviewFragment(typename, content, adInfo);
        }
    }
}
