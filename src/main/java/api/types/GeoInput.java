/*
 * Carries a geographic position and a client timestamp as a GraphQL input object and writes them
 * into a request. Instances are immutable, and outside the package they are made through Builder.
 * In Builder, latitude and longitude start absent and become defined once their setter is called,
 * while clientTimestamp must be set before build(). The marshaller writes the coordinates only
 * when defined and always writes the timestamp as a DateTime custom scalar. equals and hashCode
 * cover all three fields, and the hash is cached after it is first computed.
 */
package api.types;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.math.BigDecimal;

public final class GeoInput implements InputType {
    private final Input<BigDecimal> latitude;

    private final Input<BigDecimal> longitude;

    private final org.joda.time.DateTime clientTimestamp;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    GeoInput(Input<BigDecimal> latitude, Input<BigDecimal> longitude,
        org.joda.time.DateTime clientTimestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.clientTimestamp = clientTimestamp;
    }

    @Override public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
            // Coordinates are written through the BIGDECIMAL custom scalar. A coordinate that is
            // not defined is left out of the request rather than sent as null.
            if (latitude.defined) {
                writer.writeCustom("latitude", CustomScalarType.BIGDECIMAL,
                        latitude.value != null ? latitude.value : null);
            }
            if (longitude.defined) {
                writer.writeCustom("longitude", CustomScalarType.BIGDECIMAL,
                        longitude.value != null ? longitude.value : null);
            }
            // No defined check is needed here, because build() rejects a null timestamp.
            writer.writeCustom("clientTimestamp", CustomScalarType.DATETIME, clientTimestamp);
        }
    };
}

@Override public boolean equals(Object o) {
    if (o == this) {
        return true;
    }
    if (o instanceof GeoInput) {
        GeoInput that = (GeoInput) o;
        // The timestamp is compared with Joda-Time DateTime.equals, which requires the same
        // chronology and time zone as well as the same instant.
        return this.latitude.equals(that.latitude)
                && this.longitude.equals(that.longitude)
                && this.clientTimestamp.equals(that.clientTimestamp);
    }
    return false;
}

@Override public int hashCode() {
    if (!hashCodeComputed) {
        int h = 1;
        // Each field's hash is folded in after multiplying by 1000003. As a result, swapping the
        // latitude and longitude values generally changes the hash.
        h *= 1000003;
        h ^= latitude.hashCode();
        h *= 1000003;
        h ^= longitude.hashCode();
        h *= 1000003;
        h ^= clientTimestamp.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
    }
    return cachedHashCode;
}

/**
 * The only way to create instances from outside the package, since the constructor is
 * package-private.
 */
public static Builder builder() {
    return new Builder();
}

public static final class Builder {
    /**
     * Both coordinates start absent, so a builder that never sets them produces an input that
     * omits them.
     */
    private Input<BigDecimal> latitude = Input.absent();

    private Input<BigDecimal> longitude = Input.absent();

    private org.joda.time.DateTime clientTimestamp;

    Builder() {
    }

    public Builder setLatitude(BigDecimal latitude) {
        // A null argument still marks the field as defined, so it is sent as an explicit null
        // instead of being left out.
        this.latitude = Input.fromNullable(latitude);
        return this;
    }

    public Builder setLongitude(BigDecimal longitude) {
        this.longitude = Input.fromNullable(longitude);
        return this;
    }

    public Builder setClientTimestamp(org.joda.time.DateTime clientTimestamp) {
        this.clientTimestamp = clientTimestamp;
        return this;
    }

    public GeoInput build() {
        // Throws NullPointerException with this message when no timestamp was set. This guarantees
        // that every GeoInput holds a timestamp.
        Utils.checkNotNull(clientTimestamp, "clientTimestamp == null");
        return new GeoInput(latitude, longitude, clientTimestamp);
    }
}
}
