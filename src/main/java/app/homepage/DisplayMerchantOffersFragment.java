/*
 * Immutable response model for a GraphQL fragment that holds a subtitle and a merchant; the
 * merchant carries labels, an optional location and an embedded MerchantPreviewFragment. Reading
 * runs top-down: DisplayMerchantOffersFragmentMapper reads the scalar fields, MerchantMapper reads
 * the merchant object, LocationMapper reads its location, and FragmentsMapper reads the preview
 * fragment from the merchant's own reader. Writing mirrors this, with each marshaller writing its
 * fields and handing nested objects to their own marshallers. Every class lazily caches its hash
 * code and string form, computed only from final fields that the constructor sets once.
 */
package app.homepage;

import api.types.CustomScalarType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class DisplayMerchantOffersFragment {

    /**
     * Readers and writers pick entries by index (0 typename, 1 subtitle, 2 merchant), so
     * reordering this array changes which field each read and write addresses. The false argument
     * marks all three as non-optional.
     */
    static final ResponseField[] fields = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("subtitle", "subtitle", null, false, Collections.emptyList()),
            ResponseField.forObject("merchant", "merchant", null, false, Collections.emptyList())
    };

    final String typename;

    final String subtitle;

    final Merchant2 merchant;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    /**
     * A separate flag is used instead of testing hashCodeValue for zero, because zero is a legal
     * hash that would otherwise be recomputed on every call.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Each argument goes through checkNotNull, which throws with the given message. A response
     * missing any of these fields therefore fails here at construction instead of later during
     * use.
     */
    public DisplayMerchantOffersFragment(String typename, String subtitle, Merchant2 merchant) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.subtitle = Utils.checkNotNull(subtitle, "subtitle == null");
        this.merchant = Utils.checkNotNull(merchant, "merchant == null");
    }

    /**
     * A new marshaller is returned on each call. It writes in the same index order as fields, and
     * the merchant object is written by delegating to the merchant's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(fields[0], typename);
                writer.writeString(fields[1], subtitle);
                writer.writeObject(fields[2], merchant.marshaller());
            }
        };
    }

    public Merchant2 merchant() {
        return this.merchant;
    }

    public String subtitle(){
        return this.subtitle;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DisplayMerchantOffersFragment) {
            DisplayMerchantOffersFragment that = (DisplayMerchantOffersFragment) o;
            // Equality is by value across all three fields. Merchant equality in turn compares
            // labels, location and the embedded fragment.
            return this.typename.equals(that.typename) && this.subtitle.equals(that.subtitle) && this.merchant.equals(that.merchant);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash alternates multiplying by 1000003 and XOR-ing in a field hash, so field order
        // matters: h starts as 1, becomes 1000003, is XOR-ed with typename's hash, multiplied
        // again with silent int overflow, and so on. Two threads may both compute it, but from
        // final inputs they get the same value. The value is written before the volatile flag, so
        // a reader that sees the flag also sees the value.
        if (!hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= subtitle.hashCode();
            h *= 1000003;
            h ^= merchant.hashCode();
            hashCodeValue = h;
            hashCodeComputed = true;
        }
        return hashCodeValue;
    }

    @Override
    public String toString() {
        // Built on first use and then reused. A race only builds an equal string twice.
        if (stringCache == null) {
            stringCache = "DisplayMerchantOffersFragment{" + "__typename=" + typename + ", " + "subtitle=" + subtitle + ", " + "merchant=" + merchant + "}";
        }
        return stringCache;
    }

    /**
     * Geographic point of a merchant, whose coordinates arrive through the BIGDECIMAL custom
     * scalar type instead of as plain numbers.
     */
    public static class Location2 {

        /**
         * Entries 1 and 2 are made with forCustomType. That is what lets the marshaller and mapper
         * cast them to ResponseField.CustomTypeField.
         */
        static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("latitude", "latitude", null, false, CustomScalarType.BIGDECIMAL, Collections.emptyList()),
                ResponseField.forCustomType("longitude", "longitude", null, false, CustomScalarType.BIGDECIMAL, Collections.emptyList())
        };

        final String typename;

        final BigDecimal latitude;

        final BigDecimal longitude;

        private transient volatile String stringCache;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeComputed;

        public Location2(String typename, BigDecimal latitude, BigDecimal longitude) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Both coordinates are required here even though the enclosing location field itself
            // may be absent.
            this.latitude = Utils.checkNotNull(latitude, "latitude == null");
            this.longitude = Utils.checkNotNull(longitude, "longitude == null");
        }

        public BigDecimal latitude(){
            return this.latitude;
        }

        public BigDecimal longitude(){
            return this.longitude;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) fields[1], latitude);
                    writer.writeCustom((ResponseField.CustomTypeField) fields[2], longitude);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Location2) {
                Location2 that = (Location2) o;
                // BigDecimal.equals also compares scale, so 1.0 and 1.00 count as different
                // coordinates. hashCode agrees with this because it uses BigDecimal.hashCode.
                return this.typename.equals(that.typename) && this.latitude.equals(that.latitude) && this.longitude.equals(that.longitude);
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
                h ^= latitude.hashCode();
                h *= 1000003;
                h ^= longitude.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "Location{" + "__typename=" + typename + ", " + "latitude=" + latitude + ", " + "longitude=" + longitude + "}";
            }
            return stringCache;
        }

        public static final class LocationMapper implements ResponseFieldMapper<Location2> {

            @Override
            public Location2 map(ResponseReader reader) {
                final String typename = reader.readString(fields[0]);
                // readCustomType returns Object. The cast fails with ClassCastException if the
                // adapter for BIGDECIMAL yields a different type.
                final BigDecimal latitude = (BigDecimal) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                final BigDecimal longitude = (BigDecimal) reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
                // A null coordinate from the reader makes the constructor throw.
                return new Location2(typename, latitude, longitude);
            }

        }

    }

    public static class Merchant2 {

        /**
         * Location is the only entry marked optional (true), which matches the constructor
         * accepting a null location.
         */
        static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("labels", "labels", null, false, Collections.emptyList()),
                ResponseField.forObject("location", "location", null, true, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String typename;

        final List<String> labels;

        final Location2 location;

        private final Fragments fragments;

        private transient volatile String stringCache;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeComputed;

        /**
         * Typename, labels and fragments are null-checked, while location is stored as given and
         * may be null.
         */
        public Merchant2(String typename, List<String> labels, Location2 location, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.labels = Utils.checkNotNull(labels, "labels == null");
            this.location = location;
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public List<String> labels(){
            return this.labels;
        }

        public Location2 location(){
            return this.location;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    // The labels list is written item by item as strings. The raw List handed back
                    // by the writer is cast to List<String> for the loop.
                    writer.writeList(fields[1], labels, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String label: (List<String>)items) {
                                listItemWriter.writeString(label);
                            }
                        }
                    });
                    // An absent location is written as a null object instead of calling a
                    // marshaller on null.
                    writer.writeObject(fields[2], location != null ? location.marshaller() : null);
                    // The fragment's fields are written into this same writer, not as a nested
                    // object, so they appear alongside the merchant's own fields.
                    fragments.marshaller().marshal(writer);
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
                // Location is compared null-safely: two merchants that both lack a location are
                // equal on that field.
                return this.typename.equals(that.typename) && this.labels.equals(that.labels) && (this.location == null ? that.location == null : this.location.equals(that.location)) && this.fragments.equals(that.fragments);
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
                h ^= labels.hashCode();
                h *= 1000003;
                // A null location contributes 0 to the hash, which stays consistent with the
                // null-safe equals.
                h ^= (location == null) ? 0 : location.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "Merchant{" + "__typename=" + typename + ", " + "labels=" + labels + ", " + "location=" + location + ", " + "fragments=" + fragments + "}";
            }
            return stringCache;
        }

        public static final class MerchantMapper implements ResponseFieldMapper<Merchant2> {

            /**
             * These nested mappers are created once per MerchantMapper and reused on every map
             * call.
             */
            final Location2.LocationMapper locationMapper = new Location2.LocationMapper();

            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Merchant2 map(ResponseReader reader) {
                final String typename = reader.readString(fields[0]);
                final List<String> labels = reader.readList(fields[1], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                // The location mapper runs only inside the nested location object. Because the
                // field is optional, a null result is passed on and accepted by the constructor.
                final Location2 location = reader.readObject(fields[2], new ResponseReader.ObjectReader<Location2>() {
                    @Override
                    public Location2 read(ResponseReader reader) {
                        return locationMapper.map(reader);
                    }
                });
                // The fragment is read from the merchant's own reader, not from a nested object,
                // because its fields live on the merchant object itself.
                final Fragments fragments = fragmentsMapper.map(reader);
                return new Merchant2(typename, labels, location, fragments);
            }

        }

        /**
         * Holds the MerchantPreviewFragment that is embedded in the merchant and spread over the
         * merchant's own fields.
         */
        public static class Fragments {

            final MerchantPreviewFragment merchantPreviewFragment;

            private transient volatile String stringCache;

            private transient volatile int hashCodeValue;

            private transient volatile boolean hashCodeComputed;

            public Fragments(MerchantPreviewFragment merchantPreviewFragment) {
                this.merchantPreviewFragment = Utils.checkNotNull(merchantPreviewFragment, "merchantPreviewFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final ResponseFieldMarshaller $marshaller = merchantPreviewFragment.marshaller();
                        // writeFragment lets the fragment's marshaller write its fields into the
                        // current object.
                        writer.writeFragment($marshaller);
                    }
                };
            }

            public MerchantPreviewFragment merchantPreviewFragment(){
                return this.merchantPreviewFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Only the embedded preview fragment takes part in equality and hashing,
                    // because it is the sole field.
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
                    hashCodeValue = h;
                    hashCodeComputed = true;
                }
                return hashCodeValue;
            }

            @Override
            public String toString() {
                if (stringCache == null) {
                    stringCache = "Fragments{" + "merchantPreviewFragment=" + merchantPreviewFragment + "}";
                }
                return stringCache;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {

                /**
                 * This array belongs to the mapper and is separate from Merchant2.fields. It has a
                 * single fragment entry keyed on __typename.
                 */
                static final ResponseField[] fields = new ResponseField[] {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                final MerchantPreviewFragment.MerchantPreviewFragmentMapper merchantPreviewFragmentMapper = new MerchantPreviewFragment.MerchantPreviewFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // The result goes straight into the Fragments constructor, which rejects null,
                    // so a missing preview fragment makes map throw.
                    final MerchantPreviewFragment merchantPreviewFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<MerchantPreviewFragment>() {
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

    /**
     * Entry point for turning a response object into this fragment. It holds one MerchantMapper,
     * which is reused across calls.
     */
    public static final class DisplayMerchantOffersFragmentMapper implements ResponseFieldMapper<DisplayMerchantOffersFragment> {

        final Merchant2.MerchantMapper merchantMapper = new Merchant2.MerchantMapper();

        @Override
        public DisplayMerchantOffersFragment map(ResponseReader reader) {
            final String typename = reader.readString(fields[0]);
            final String subtitle = reader.readString(fields[1]);
            // The merchant is non-optional, so a null returned by readObject makes the constructor
            // throw instead of producing a partial fragment.
            final Merchant2 merchant = reader.readObject(fields[2], new ResponseReader.ObjectReader<Merchant2>() {
                @Override
                public Merchant2 read(ResponseReader reader) {
                    return merchantMapper.map(reader);
                }
            });
            return new DisplayMerchantOffersFragment(typename, subtitle, merchant);
        }

    }

}
