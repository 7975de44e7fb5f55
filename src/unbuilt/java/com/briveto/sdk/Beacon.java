/*
 * Turns raw Bluetooth LE advertisement records into beacon objects and keeps a bounded history of
 * signal readings for each. fromRecord walks the advertisement structures, takes the
 * manufacturer-specific data and 16-bit service ids, and picks the IBeacon, SecureCastBeacon or
 * MotorolaBeacon subclass, which parses its own payload after the base constructor stores the
 * first ping. Later sightings of the same device are folded in through match and merge, which
 * append pings. resolve attaches server info such as identifier, threshold and placement, and
 * ranging reads the history as the latest pathloss or a windowed average, guarded by the object's
 * monitor.
 */
package com.briveto.sdk;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Encapsulates information about a beacon.
 */
public abstract class Beacon {

    private static final String TAG = "Beacon";

    /**
     * Compared with the first byte after the Apple company id; any other value makes the record
     * invalid.
     */
    private static final int APPLE_IBEACON_ID = 0x02;

    /**
     * Matched against the first two data bytes, read little-endian, to choose the subclass in
     * fromRecord.
     */
    protected static final int BT_APPLE_COMPANY_ID = 0x4c;
    protected static final int BT_MOTOROLA_COMPANY_ID = 0x2a;
    protected static final int BT_SWIRL_COMPANY_ID = 0xb5;

    private static final int BT_TIME_SERVICE = 0x1805;
    private static final int BT_BATTERY_SERVICE = 0x180f;

    /**
     * Either id in the advertised 16-bit service list routes a record to the SecureCast parser,
     * whatever its company id.
     */
    private static final int SWIRL_IBEACONPLUS_SERVICE = 0xfeea;
    private static final int SWIRL_SECURECAST_SERVICE = 0xfeeb;

    /**
     * Advertisement structure type codes: 16-bit service lists are collected, manufacturer data is
     * kept, and every other type is skipped.
     */
    private static final int GAP_ADTYPE_16BIT_MORE = 0x02;
    private static final int GAP_ADTYPE_16BIT_COMPLETE = 0x03;
    private static final int GAP_ADTYPE_MANUFACTURER_SPECIFIC = 0xff;

    private static final String INVALID_FORMAT = "The data record specified does not match any known format";
    private static final String INVALID_RSSI = "Invalid RSSI";

    /** The maximum number of pings kept per beacon */
    private static final int PING_HISTORY_MAX = 64;

    /**
     * Indicates when a beacon has an invalid or unknown pathloss
     */
    protected static final int INVALID_RANGE = 255;

    /**
     * Beacon Status values.
     */
    public enum BeaconStatus {
        /** Unknown status. */
        UNKNOWN,
        /** Resolving this beacon. */
        RESOLVING,
        /** Indicates that this beacon has been classified as outside. */
        OUTSIDE,
        /** Indicates that this beacon has been classified as inside. */
        INSIDE,
        /** Indicates that this beacon has timed out. */
        TIMED_OUT,
        /** Indicates that this beacon has expired. */
        EXPIRED,
        /** Indicates that this beacon is invalid. */
        INVALID
    }

    /**
     * Thrown when a beacon record cannot be parsed.
     */
    public static class InvalidBeaconException extends Exception {
        public InvalidBeaconException(String message) {
            super(message);
        }
    }

    /**
     * One reading: the stored pathloss is tx power minus RSSI, so it is non-negative; addPing
     * rejects negative values and a zero timestamp.
     */
    static class BeaconPing {
        double timestamp;
        int pathloss;

        public BeaconPing(double timestamp, int pathloss) {
            this.timestamp = timestamp;
            this.pathloss  = pathloss;
        }
    }

    /**
     * Indexed by the low two bits of a SecureCast LID, so any LID maps to one of these four
     * powers.
     */
    static final int[] TX_POWERS = { -23, -6, 0,  4 };

    protected int mCompany;
    protected byte[] mData;
    protected String mIdentifier;
    protected BeaconStatus mStatus;
    protected Placement mPlacement;
    protected JSONObject mInfo;
    protected List<BeaconPing> mPings;
    protected Platform mPlatform;
    protected Options mOptions;
    /**
     * Age limit for the newest ping; past it getPathloss reports INVALID_RANGE.
     */
    protected double mMaxPingAge;
    protected boolean mTap;
    protected boolean mPrivate;
    /**
     * Zero means unresolved or no threshold, in which case getRange uses the raw latest pathloss
     * instead of an average.
     */
    protected double mThreshold;
    protected JSONObject mThresholdPolicy;

    protected double mCreated;
    protected double mEntered;
    protected double mExited;
    protected double mStatusUpdated;
    protected double mLastEventTime;
    protected double mNextPing;

    /**
     * The pathloss argument is an RSSI and must be negative; it is turned into a pathloss by
     * subtracting it from getPower. A subclass's fields are not yet set when this runs, so
     * getPower sees default values here.
     */
    protected Beacon(int company, byte[] data, int pathloss, double timestamp, Platform platform, Options options) throws InvalidBeaconException {
        if (pathloss >= 0)
            throw new InvalidBeaconException(INVALID_RSSI);

        if (platform == null || options == null)
            throw new InvalidBeaconException("No platform/options");

        mCompany = company;
        mData = data;
        mInfo = null;
        mIdentifier = null;
        mStatus = BeaconStatus.UNKNOWN;
        mCreated = Util.currentTime();
        mPings = new LinkedList<>();
        mPlatform = platform;
        mOptions = options;
        mMaxPingAge = mOptions.getDouble("beacon_max_ping_age");

        // Example: an RSSI of -70 with power 0 stores a pathloss of 70.
        addPing(getPower() - pathloss, timestamp);
    }

    /**
     * Each advertisement structure is a length byte, then a type byte, then length minus one
     * payload bytes; a zero length ends the walk. The last manufacturer-specific structure wins.
     * Example: 02 01 06 1A FF ... skips the one-byte flags payload, then records 25 bytes of
     * manufacturer data starting after the FF.
     */
    private static ByteBuffer getManufactererDataAndServices(byte[] record, ArrayList<Integer> services) throws InvalidBeaconException {
        ByteBuffer rawBuffer = ByteBuffer.wrap(record).order(ByteOrder.LITTLE_ENDIAN);
        int dataOffset = 0;
        int dataLength = 0;

        while (rawBuffer.hasRemaining()) {
            int length = 0xff & rawBuffer.get();
            if (length == 0)
                break;
            int type = 0xff & rawBuffer.get(); --length;

            switch (type) {
                case GAP_ADTYPE_MANUFACTURER_SPECIFIC:
                    dataOffset = rawBuffer.position();
                    rawBuffer.position(rawBuffer.position() + length);
                    dataLength = length;
                    break;
                case GAP_ADTYPE_16BIT_MORE:
                case GAP_ADTYPE_16BIT_COMPLETE:
                    // Service ids are read as little-endian 16-bit values, two bytes per id.
                    for (; length >= 2; length -= 2) {
                        int id = 0xffff & rawBuffer.getShort();
                        services.add(id);
                    }
                    // An odd trailing byte is consumed so the next structure starts at the right
                    // offset.
                    if (length == 1)
                        Logger.d3(TAG, "discarding odd service byte %d", (0xff & rawBuffer.get()));
                    break;
                default:
                    rawBuffer.position(rawBuffer.position() + length);
                    break;
            }
        }

        // A record without manufacturer data cannot be classified, even if services were found.
        if (dataLength == 0)
            throw new InvalidBeaconException(INVALID_FORMAT);

        // The wrapped buffer shares the record array, and its position is an absolute index into
        // it, which SecureCastBeacon relies on for its payload.
        return ByteBuffer.wrap(record, dataOffset, dataLength);
    }

    /**
     * After this method reads the two-byte company id, the chosen subclass parses the rest of
     * dataBuffer from its current position.
     */
    protected static Beacon fromRecord(byte[] record, int pathloss, double timestamp, Platform platform, Options options) throws InvalidBeaconException {
        Beacon beacon;
        ArrayList<Integer> services = new ArrayList<>();

        ByteBuffer dataBuffer = getManufactererDataAndServices(record, services);
        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // Two bytes are needed for the company id.
        if (dataBuffer.remaining() < 2) // must be at least company id
            throw new InvalidBeaconException(INVALID_FORMAT);
        int company = 0xffff & dataBuffer.getShort();

        // the Apple company id means iBeacon data
        if (company == BT_APPLE_COMPANY_ID) {
            beacon = new IBeacon(record, company, dataBuffer, pathloss, timestamp, platform, options);
        } else if (company == BT_SWIRL_COMPANY_ID || services.contains(SWIRL_SECURECAST_SERVICE) || services.contains(SWIRL_IBEACONPLUS_SERVICE)) {
            // If the data is not exactly 20 bytes, SecureCastBeacon throws before reading
            // anything, so the IBeacon fallback sees the buffer just after the company id.
            try {
                beacon = new SecureCastBeacon(record, company, dataBuffer, pathloss, timestamp, platform, options);
            } catch (InvalidBeaconException e) {
                // With a non-Apple company, IBeacon skips its type and length check and expects 21
                // or 22 bytes directly.
                beacon = new IBeacon(record, company, dataBuffer, pathloss, timestamp, platform, options);
            }
        } else if (company == BT_MOTOROLA_COMPANY_ID) {
            beacon = new MotorolaBeacon(record, company, dataBuffer, pathloss, timestamp, platform, options);
        } else {
            // Otherwise we won't be able to understand it
            throw new InvalidBeaconException(INVALID_FORMAT);
        }

        return beacon;
    }

    /**
     * Boxed-argument form: converts the byte array to primitives and unboxes power and timestamp
     * into the primitive overload.
     */
    protected static Beacon fromRecord(Byte[] data, Integer power, Double timestamp, Platform platform, Options options) throws InvalidBeaconException {
        return fromRecord(Util.toPrimitive(data), power, timestamp, platform, options);
    }

    protected void setBeaconStatus(BeaconStatus status, JSONObject range) {
        setBeaconStatus(status, Util.currentTime(), range);
    }

    /**
     * Only a real change updates the status and mStatusUpdated, so repeating the current status
     * keeps the original change time.
     */
    protected void setBeaconStatus(BeaconStatus status, double timestamp, JSONObject range) {
        if (mStatus != status) {
            Logger.i(TAG, "%.3f %s -> %s range(raw)=%.3f %s", Util.currentTime(), mStatus.toString(), status.toString(), getRange(1.0, range), getDebugLabels());
           mStatus = status;
            mStatusUpdated = timestamp;
        }
    }

    protected abstract void merge(Beacon other);

    protected void setEntered(double timestamp) {
        mEntered = timestamp;
    }

    protected void setExited(double timestamp) {
        mExited = timestamp;
    }

    protected void setNextPing(double timestamp) {
        mNextPing = timestamp;
    }

    protected void setLastEventTime(double timestamp) {
        mLastEventTime = timestamp;
    }

    protected byte[] getData() {
        return mData;
    }

    protected JSONObject getInfo() {
        return mInfo;
    }

    /**
     * Get the id for this beacon if it has been resolved, otherwise null.
     *
     * @return This beacon's id
     */
    public String getIdentifier() {
        return mIdentifier;
    }

    /**
     * Get the status of this beacon.
     *
     * @return This beacon's status
     */
    public BeaconStatus getBeaconStatus() {
        return mStatus;
    }

    /**
     * Get the pathloss from the device for this beacon.
     *
     * @return pathloss in dB, or INVALID_RANGE if there is no recent ping
     */
    public synchronized int getPathloss() {
        int pathloss, idx;

        // Only the newest ping counts, and only while it is younger than mMaxPingAge; an empty
        // history also gives INVALID_RANGE (255).
        idx = mPings.size() - 1;
        if (idx >= 0 && (Util.currentTime() - getUpdated()) < mMaxPingAge) {
            pathloss = mPings.get(idx).pathloss;
        } else {
            pathloss = INVALID_RANGE;
        }

        return pathloss;
    }

    /**
     * Indicates the threshold for this beacon.
     *
     * @return The beacon's threshold
     */
    public double getThreshold() {
        return mThreshold;
    }

    /**
     * The beacon's own policy from resolve takes precedence; the argument is used only when the
     * beacon has none.
     */
    protected JSONObject getThresholdPolicy(JSONObject override) {
        return mThresholdPolicy != null ? mThresholdPolicy : override;
    }

    /**
     * Get the creation time for this beacon.
     *
     * @return The beacon's creation time
     */
    public double getCreated() {
        return mCreated;
    }

    /**
     * Get the updated time for this beacon
     *
     * @return The time of the last ping of this beacon
     */
    public synchronized double getUpdated() {
        // Pings are appended in arrival order, so the last entry is the newest; zero means no
        // pings.
        return mPings.size() > 0 ? mPings.get(mPings.size() - 1).timestamp : 0.0;
    }

    protected synchronized BeaconPing lastRawPing() {
        return mPings.size() > 0 ? mPings.get(mPings.size() - 1) : null;
    }

    /**
     * Get whether this beacon is currently being overlapped by another beacon.
     *
     * @return True if the beacon is overlapping
     */
    public boolean getOverlapping() {
        return mPlacement != null && mPlacement.isOverlapping();
    }

    /**
     * Indicates if this beacon can only be engaged by a tap gesture.
     *
     * @return True if this beacon can only be engaged via a tap gesture
     */
    public boolean getTap() {
        return mTap;
    }

    /**
     * Get the tx power for this beacon, used to compute the pathloss of a ping.
     *
     * @return This beacon's tx power
     */
    public abstract int getPower();

    /**
     * Get the placement for this beacon.
     *
     * @return The placement representing this beacon.
     */
    public Placement getPlacement() {
        return mPlacement;
    }

    public String getSerial() {
        // Unresolved beacons show "*".
        return mInfo == null ? "*" : mInfo.getString("serial_number");
    }

    protected abstract String getDebugLabels();

    protected abstract JSONObject getRequestParams();

    protected abstract boolean match(Beacon other);

    protected double getRange(double rssif, JSONObject thresholdPolicy) {
        double range = 0;

        // A non-zero threshold selects an average over recent pings; an "average" policy supplies
        // its own window settings, and any other policy uses the defaults through an empty object.
        if (mThreshold != 0) {
            if ((thresholdPolicy != null) && "average".equals(thresholdPolicy.getString("policy"))) {
                range = rangeAverage(rssif, thresholdPolicy);
            } else {
                range = rangeAverage(rssif, new JSONObject());
            }
        } else {
            // The raw pathloss is returned without dividing by rssif.
            range = getPathloss();
        }

        return range;
    }

    public double getExited() {
        return mExited;
    }

    public double getEntered() {
        return mEntered;
    }

    protected double getNextPing() {
        return mNextPing;
    }

    protected double getLastEventTime() {
        return mLastEventTime;
    }

    protected double getStatusUpdated() {
        return mStatusUpdated;
    }

    protected boolean isResolved() {
        return mIdentifier != null;
    }

    public boolean isPrivate() {
        return mPrivate;
    }

    /**
     * Setting mIdentifier makes isResolved true and switches equals and hashCode to
     * identifier-based behavior.
     */
    protected void resolve(JSONObject info) {
        mInfo = new JSONObject(info);
        mIdentifier = mInfo.getString("id");
        mThreshold = mInfo.getDouble("threshold");
        mThresholdPolicy = mInfo.getJSONObject("threshold_policy");
        mTap = mInfo.getBoolean("tap_only");
        mPrivate = mInfo.getBoolean("is_private", false);
        // The Placement gets the caller's info object, not the copy stored in mInfo.
        mPlacement = new Placement(this, info);
    }

    private double rangeAverage(double rssif, JSONObject thresholdPolicy) {
        double sum, range, timestamp, diff;
        double maxAge;
        int maxSample, minSample, count, i;

        timestamp = Util.currentTime();
        sum = range = diff = 0.0;

        // Defaults apply when the policy lacks a key: window age 3.0, at most 10 samples, at least
        // 3.
        maxAge = thresholdPolicy.getDouble("max_age", 3.0);
        maxSample = thresholdPolicy.getInt("max_sample", 10);
        minSample = thresholdPolicy.getInt("min_sample", 3);

        synchronized (this) {
            count = 0;
            // Walks from newest to oldest and stops at the first ping too old or once maxSample
            // are counted, so diff ends as the age of the oldest counted ping.
            for (i = mPings.size() - 1; i >= 0; --i) {
                double age = timestamp - mPings.get(i).timestamp;
                if (age < maxAge && count < maxSample) {
                    sum += mPings.get(i).pathloss;
                    ++count;
                    diff = age;
                } else {
                    break;
                }
            }
        }

        // Example: now 10.0, pings at 6.0 (70), 8.0 (68), 9.0 (64), 9.5 (60) with defaults: ages
        // 0.5, 1.0 and 2.0 count, 4.0 stops; sum 192 over 3 gives 64, divided by rssif 1.0 gives
        // 64. With only two fresh pings the result is 255.
        if (count >= minSample) {
            range = sum / count / rssif;
            Logger.d3(TAG, "avg=%.3f rssif=%.3f (%d samples oldest=%.3f) %s", range, rssif, count, diff, getDebugLabels());
        } else {
            range = INVALID_RANGE;
        }

        return range;
    }

    protected void addPing(int pathloss, double timestamp) {
        // A negative pathloss, as when RSSI exceeds tx power, or a zero timestamp is logged and
        // dropped.
        if (pathloss >= 0 && timestamp != 0) {
            synchronized (this) {
                mPings.add(new BeaconPing(timestamp, pathloss));
                // Keeps at most PING_HISTORY_MAX pings by removing the oldest from the head.
                while (mPings.size() > PING_HISTORY_MAX) {
                    mPings.remove(0);
                }
            }
        } else {
            Logger.d3(TAG, "dropping ping, pathloss %d timestamp %.3f %s", pathloss, timestamp, this);
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        // Two distinct unresolved beacons are never equal, because the other's identifier must be
        // non-null.
        if (this != o) {
            if (o == null) {
                result = false;
            } else if (Beacon.class.isAssignableFrom(o.getClass())) {
                Beacon other = (Beacon) o;
                result = (other.mIdentifier != null && other.mIdentifier.equals(mIdentifier));
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Before resolve the hash is identity-based; after it, it follows the identifier, matching
        // equals.
        return (mIdentifier != null) ? mIdentifier.hashCode() : super.hashCode();
    }

    @Override
    public String toString() {
        // JSON snapshot for logs; pathloss and updated are read at call time.
        return new JSONObject()
                .put("identifier", mIdentifier)
                .put("status", mStatus.toString())
                .put("pathloss", getPathloss())
                .put("threshold", Util.formatDouble(mThreshold))
                .put("power", getPower())
                .put("created", Util.formatDouble(mCreated))
                .put("updated", Util.formatDouble(getUpdated()))
                .put("overlapping", getOverlapping())
                .put("tap", mTap)
                .put("placement", mPlacement != null ? mPlacement.getIdentifier() : "n/a")
                .put("serial", getSerial())
                .toString();
    }

    /**
     * Data is 2-byte key, 2-byte LID and 16-byte payload, all after the company id.
     */
    public static class SecureCastBeacon extends Beacon {
        private int mKey;
        private int mLID;
        private int mPower;
        private String mPayload;

        /**
         * The base constructor stored the first ping with power 0, because mPower was still unset
         * when getPower ran.
         */
        public SecureCastBeacon(byte[] record, int company, ByteBuffer dataBuffer, int pathloss, double timestamp, Platform platform, Options options) throws InvalidBeaconException {
            super(company, record, pathloss, timestamp, platform, options);

            // key + LID + 16-byte payload
            if (dataBuffer.remaining() != 20)
                throw new InvalidBeaconException(INVALID_FORMAT);

            dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // Key and LID are little-endian.
            mKey = 0xffff & dataBuffer.getShort();
            mLID = 0xffff & dataBuffer.getShort();
            // Example: LID 0x0007 has low bits 3, giving power 4; LID 0x0004 gives -23.
            mPower = TX_POWERS[mLID & 0x3]; // TX power converted from LID
            // The first ping was stored before mPower was known, so it used power 0; apply the tx power now.
            BeaconPing first = lastRawPing();
            // Rebuilds the first ping with the real power: an RSSI of -70 stored as 70 becomes 74
            // with power 4, or 47 with power -23. If the sum is negative addPing drops it and the
            // history stays empty.
            if (first != null) {
                synchronized (this) {
                    mPings.clear();
                }
                addPing(mPower + first.pathloss, first.timestamp);
            }
            // position is an absolute index into record, so this encodes the 16 payload bytes that
            // follow the LID.
            mPayload = Base64.encodeToString(record, dataBuffer.position(), 16, Base64.NO_WRAP);
        }

        /**
         * get the key for this beacon
         * @return The key
         */
        public int getKey()
        {
            return mKey;
        }

        /**
         * get the LID for this beacon, whose low two bits select the tx power
         * @return The LID
         */
        public int getLID()
        {
           return mLID;
        }

        /**
         * get the payload for this beacon
         * @return The payload
         */
        public String getPayload()
        {
            return mPayload;
        }

        @Override
        public int getPower() {
            return mPower;
        }

        @Override
        public String getDebugLabels() {
            return String.format(Locale.US, "(%d|%s|%s|%s)", hashCode(), getSerial(), mIdentifier, (mPlacement != null) ? mPlacement.getName() : "");
        }

        @Override
        public JSONObject getRequestParams() {
            return new JSONObject()
                    .put("vendor", mCompany)
                    .put("key", mKey)
                    .put("payload", mPayload)
                    .put("tap_only", mTap)
                    .put("lid", mLID);
        }

        @Override
        public boolean match(Beacon other) {
            boolean result = false;
            // A shared identifier or a shared LID is enough to treat two sightings as the same
            // beacon.
            if (other instanceof SecureCastBeacon)
                result = (((SecureCastBeacon)other).mIdentifier != null && ((SecureCastBeacon)other).mIdentifier.equals(mIdentifier))
                        || ((SecureCastBeacon)other).mLID == mLID;
            return result;
        }

        @Override
        public void merge(Beacon other) {
            // Takes over the newer sighting's fields and appends its latest ping, whose pathloss
            // already includes its power.
            if (other instanceof SecureCastBeacon) {
                SecureCastBeacon me = (SecureCastBeacon) other;
                mData = me.mData;
                mKey = me.mKey;
                mLID = me.mLID;
                mPower = me.mPower;
                mPayload = me.mPayload;

                BeaconPing bp = me.lastRawPing();
                if (bp != null) {
                    addPing(bp.pathloss, bp.timestamp);
                }
            }
        }
    }

    /**
     * Parses 16-byte UUID, major and minor, a skipped tx power byte and an optional battery byte.
     */
    public static class IBeacon extends Beacon {
        private UUID mUUID;
        private int mMajor;
        private int mMinor;
        protected static String DATA_IBEACON = "0215000000000000000000000000000000000000000000";
        protected static String MASK_IBEACON = "FFFF000000000000000000000000000000000000000000";
        protected static String DATA_IBEACON_PLUS = "00000000000000000000000000000000000000000000";
        protected static String MASK_IBEACON_PLUS = "00000000000000000000000000000000000000000000";


        /**
         * INVALID_RANGE when the advertisement carried no battery byte.
         */
        private int mBattery;
        /**
         * Set while a battery report is sent or accepted, so merge sends at most one at a time.
         */
        boolean mBatteryPushed;

        public IBeacon(byte[] record, int company, ByteBuffer dataBuffer, int pathloss, double timestamp, Platform platform, Options options) throws InvalidBeaconException {
            super(company, record, pathloss, timestamp, platform, options);

            // Apple data starts with a type byte that must equal APPLE_IBEACON_ID and a length
            // byte; other companies skip both.
            if (company == BT_APPLE_COMPANY_ID) {
                if (dataBuffer.remaining() < 2)
                    throw new InvalidBeaconException(INVALID_FORMAT);

                int iBeaconType = 0xff & dataBuffer.get();
                if (APPLE_IBEACON_ID != iBeaconType) { // type: ibeacon
                    throw new InvalidBeaconException(INVALID_FORMAT);
                }

                // skip the length byte
                dataBuffer.get();
            }

            // 21 bytes is 16 UUID + 2 major + 2 minor + 1 tx power; 22 adds the battery byte.
            if (!(dataBuffer.remaining() == 21 || dataBuffer.remaining() == 22)) {
                throw new InvalidBeaconException(INVALID_FORMAT);
            }

            // UUID, major and minor are big-endian
            dataBuffer.order(ByteOrder.BIG_ENDIAN);

            mUUID = new UUID(dataBuffer.getLong(), dataBuffer.getLong());
            mMajor = 0xffff & dataBuffer.getShort();
            mMinor = 0xffff & dataBuffer.getShort();

            // skip the tx power byte; an optional trailing byte is the battery level
            dataBuffer.get();
            // The battery byte is read unsigned, 0 to 255.
            mBattery = dataBuffer.hasRemaining() ? ((int)dataBuffer.get()) & 0xff : INVALID_RANGE;
        }

        public UUID getUUID() {
            return mUUID;
        }

        public int getMajor() {
            return mMajor;
        }

        public int getMinor() {
            return mMinor;
        }

        public int getBattery() {
            return mBattery;
        }

        @Override
        public int getPower() {
            // Zero power makes the stored pathloss the negated RSSI.
            return 0;
        }

        @Override
        public void merge(Beacon other) {
            if (other instanceof IBeacon) {
                IBeacon me = (IBeacon) other;
                // The newest ping is appended whether or not the other sighting carried a battery
                // byte.
                BeaconPing ping = me.lastRawPing();
                if (ping != null) {
                    addPing(ping.pathloss, ping.timestamp);
                }

                // Identity fields are copied only from sightings that carry a battery byte.
                if (me.mBattery != INVALID_RANGE) {
                    mData = me.mData;
                    mUUID = me.mUUID;
                    mMajor = me.mMajor;
                    mMinor = me.mMinor;
                    mBattery = me.mBattery;
                    // Battery reports are skipped for INVALID beacons and while one is pending or
                    // already accepted.
                    if (mStatus != BeaconStatus.INVALID && !mBatteryPushed) {
                        mBatteryPushed = true;
                        mPlatform.beacon(getRequestParams(), new Platform.OnJSONCompletionListener() {
                            @Override
                            public void onComplete(JSONObject response) {
                                // A non-zero error code clears the flag so the next merge with
                                // battery data retries.
                                if (Platform.errorCode(response) != 0) {
                                    mBatteryPushed = false;
                                }
                            }
                        });
                    }
                }
            }
        }

        @Override
        public String getDebugLabels() {
            return String.format(Locale.US, "(%d|%s.%d.%d|%s|%s|%s)", hashCode(), mUUID.toString(), mMajor, mMinor, getSerial(), mIdentifier, (mPlacement != null) ? mPlacement.getName() : "");
        }

        @Override
        public JSONObject getRequestParams() {
            return new JSONObject()
                    .put("uuid", mUUID.toString())
                    .put("major", mMajor)
                    .put("minor", mMinor)
                    .put("battery", mBattery);
        }

        @Override
        public boolean match(Beacon other) {
            boolean result = false;
            if (other instanceof IBeacon) {
                // Requires the same UUID, major and minor; identifier is not considered.
                result = (((IBeacon)other).mUUID != null) && ((IBeacon) other).mUUID.equals(mUUID) && ((IBeacon) other).mMajor == mMajor && ((IBeacon) other).mMinor == mMinor;
            }
            return result;
        }
    }

    /**
     * Data is exactly 5 bytes: a 3-byte address stored as hex, an unsigned battery byte and a
     * signed power byte.
     */
    public static class MotorolaBeacon extends Beacon {
        private String mAddr;
        private int mBattery;
        private int mPower;

        public MotorolaBeacon(byte[] record, int company, ByteBuffer dataBuffer, int pathloss, double timestamp, Platform platform, Options options) throws InvalidBeaconException {
            super(company, record, pathloss, timestamp, platform, options);

            if (dataBuffer.remaining() != 5) {
                throw new InvalidBeaconException(INVALID_FORMAT);
            }

            dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byte[] bytes = new byte[3];
            dataBuffer.get(bytes);
            mAddr = Util.byteArrayToHexString(bytes);
            mBattery = 0xff & dataBuffer.get();
            // Kept as a signed byte value, so 0xF4 becomes -12.
            mPower = dataBuffer.get();
        }

        public String getAddr() {
            return mAddr;
        }

        public int getBattery() {
            return mBattery;
        }

        @Override
        public int getPower() {
            // Pings use zero power; the parsed mPower goes only into the request parameters.
            return 0;
        }

        @Override
        public boolean match(Beacon other) {
            boolean result = false;
            if (other instanceof MotorolaBeacon) {
                // Same identifier or same hex address counts as the same beacon.
                result = (((MotorolaBeacon)other).mIdentifier != null && ((MotorolaBeacon)other).mIdentifier.equals(mIdentifier)) || ((MotorolaBeacon)other).mAddr.equals(mAddr);
            }
            return result;
        }

        @Override
        public void merge(Beacon other) {
            if (other instanceof MotorolaBeacon) {
                MotorolaBeacon me = (MotorolaBeacon)other;
                mData = me.mData;
                mAddr = me.mAddr;
                mBattery = me.mBattery;
                mPower = me.mPower;
                BeaconPing bp = me.lastRawPing();
                if (bp != null) {
                    addPing(bp.pathloss, bp.timestamp);
                }
            }
        }

        @Override
        public String getDebugLabels() {
            return String.format(Locale.US, "(%d|%s|%s|%s|%s)", hashCode(), mAddr, getSerial(), mIdentifier, (mPlacement != null) ? mPlacement.getName() : "");
        }

        @Override
        public JSONObject getRequestParams() {
            // Request body sent to the platform: vendor company id, address as tag, battery,
            // parsed power and the tap flag.
            return new JSONObject()
                    .put("vendor", mCompany)
                    .put("tag", mAddr)
                    .put("battery", mBattery)
                    .put("power", mPower)
                    .put("tap_only", mTap);
        }
    }
}
