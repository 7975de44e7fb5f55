/*
 * Serializes a PositionLocation to a compact binary form and back, either through Java
 * Externalizable or directly over DataInput and DataOutput. writeData and readData must keep
 * exactly the same field order. Each optional field (accuracy, altitude, bearing, speed) is
 * written as a boolean presence flag, followed by the value only when the flag is true. Latitude,
 * longitude, provider, time and time zone offset are always written. For example, a location with
 * only accuracy and provider "gps" takes 1+4+1+1+8+8+(2+3)+1+8+4 = 41 bytes.
 */
package com.qualcomm.denali.contextEngineService;

import com.qualcomm.denali.contextEngineService.dataAbstraction.LocationAndroidImpl;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class LocationSerialHelper implements Externalizable {
    private PositionLocation location;

    /**
     * Externalizable needs a public no-argument constructor to create the instance before
     * readExternal; it prepares a reset location that readData can fill in.
     */
    public LocationSerialHelper() {
        LocationAndroidImpl locationAndroidImpl = new LocationAndroidImpl("");
        locationAndroidImpl.reset();
        location = new PositionLocation(locationAndroidImpl);
    }

    public LocationSerialHelper(PositionLocation loc) {
        location = loc;
    }

    public PositionLocation location() {
        return location;
    }

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException {
        readData(objectInput);
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        writeData(objectOutput);
    }

    /**
     * Fills in the existing location rather than creating a new one; an optional field whose flag
     * is false keeps whatever value the target already holds.
     */
    public void readData(DataInput objectInput) throws IOException {

        if (objectInput.readBoolean()) {
            location.location().setAccuracy(objectInput.readFloat());
        }
        if (objectInput.readBoolean()) {
            location.location().setAltitude(objectInput.readDouble());
        }
        if (objectInput.readBoolean()) {
            location.location().setBearing(objectInput.readFloat());
        }
        // Latitude, longitude and provider have no presence flag and are always read.
        location.location().setLatitude(objectInput.readDouble());
        location.location().setLongitude(objectInput.readDouble());
        // readUTF expects the 2-byte length prefix that writeUTF produces, followed by modified
        // UTF-8 bytes.
        location.location().setProvider(objectInput.readUTF());
        if (objectInput.readBoolean()) {
            location.location().setSpeed(objectInput.readFloat());
        }
        location.location().setTime(objectInput.readLong());
        // The time zone offset is the last field, a 4-byte int.
        location.setTimeZoneOffset(objectInput.readInt());
    }

    public void writeData(DataOutput objectOutput) throws IOException {

        // The flag is written even when the value is absent, so the reader can tell whether the
        // next bytes belong to accuracy or to the following field.
        objectOutput.writeBoolean(location.location().hasAccuracy());
        if (location.location().hasAccuracy()) {
            objectOutput.writeFloat(location.location().getAccuracy());
        }

        objectOutput.writeBoolean(location.location().hasAltitude());
        if (location.location().hasAltitude()) {
            objectOutput.writeDouble(location.location().getAltitude());
        }

        objectOutput.writeBoolean(location.location().hasBearing());
        if (location.location().hasBearing()) {
            objectOutput.writeFloat(location.location().getBearing());
        }

        objectOutput.writeDouble(location.location().getLatitude());
        objectOutput.writeDouble(location.location().getLongitude());
        objectOutput.writeUTF(location.location().getProvider());

        objectOutput.writeBoolean(location.location().hasSpeed());
        if (location.location().hasSpeed()) {
            objectOutput.writeFloat(location.location().getSpeed());
        }

        // Time is written as an 8-byte long, followed by the 4-byte offset, in the order readData
        // expects.
        objectOutput.writeLong(location.location().getTime());
        objectOutput.writeInt(location.timeZoneOffset());
    }
}
