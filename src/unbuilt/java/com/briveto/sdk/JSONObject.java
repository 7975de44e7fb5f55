package com.briveto.sdk;

import android.location.Location;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * A light-weight wrapper for org.json.JSONObject that provides the following
 * functionality:-
 *
 * <ol>
 * <li>Adds variants of put methods which return the object, so they can be
 * chained.</li>
 * <li>Adds the containsKey, asMap and isEmpty methods that are provided by
 * {@link java.util.Map} but are missing from org.json.JSONObject.</li>
 * <li>Removes the requirement to catch JSONException every time we perform a put
 * operation - the exception is logged instead.</li>
 * <li>Implements the entrySet(), asMap() and asStandardJSONObject() methods
 * that can be used to convert to a standard Java datatype.</li>
 * <li>Implements the equals() method so that objects can be tested for equality.
 * </li>
 * </ol>
 */
public class JSONObject extends org.json.JSONObject {

    public static final String TAG = "JSONObject";

    /**
     * Constructs an empty {@link JSONObject}.
     */
    public JSONObject() {
        super();
    }

    /**
     * Constructs a {@link JSONObject} using a {@link Map} as its initial
     * set of keys/values.
     *
     * @param values
     *            The set of mappings to be added to the {@link JSONObject}.
     */
    public JSONObject(final Map<String, Object> values) {
        super();
        if (values != null) {
            synchronized(values){
                // Iterates over a snapshot taken while holding the map's monitor. A null key makes
                // super.put throw, which put() logs and skips.
                for (final Map.Entry<String,Object> entry : new HashMap<>(values).entrySet()) {
                    put(entry.getKey(), entry.getValue());
                    // put() handles List and Map attribute conversions
                }
            }
        }
    }

    /**
     * Constructs a {@link JSONObject} using another {@link org.json.JSONObject}
     * instance as the set of initial values.
     *
     * @param object
     *            The {@link org.json.JSONObject} that will provide the initial
     *            set of values for this {@link JSONObject}.
     */
    public JSONObject(final org.json.JSONObject object) {
        super();
        if (object != null) {
            org.json.JSONObject copyOfObject;
            try {
                // Round-tripping through the text form gives a copy that shares no nested
                // containers with the source; on failure the source is walked directly, and nested
                // values are still copied below.
                copyOfObject = new org.json.JSONObject(object.toString());
            } catch (final JSONException e) {
                copyOfObject = object;
                Logger.w(TAG, "exception deep copying: "+e);
            }
            for(final Iterator<String> i = copyOfObject.keys(); i.hasNext(); ){
                final String k = i.next();
                Object elem;
                elem = JSONObject.convertOrDeepCopyIfJSONObject(copyOfObject.opt(k));
                elem = JSONArray.convertOrDeepCopyIfJSONArray(elem);
                put(k, elem);
                // put() handles List and Map attribute conversions
            }
        }
    }

    /**
     * elem must not be null, since getClass() is called on it. Classes are matched exactly: a
     * plain org.json.JSONObject is wrapped, a wrapper is copied through its text form, and
     * anything else is returned unchanged. If the wrapper copy fails, the same instance is kept
     * and stays shared.
     */
    protected static Object convertOrDeepCopyIfJSONObject(Object elem){
        if(elem.getClass()==org.json.JSONObject.class){
            elem = new JSONObject((org.json.JSONObject)elem);
        }else if(elem.getClass()==JSONObject.class){
            // deep copy
            try {
                elem = JSONObject.fromString(elem.toString());
            } catch (final JSONException e) {
                Logger.w(TAG, "exception deep copying object: "+e);
            }
        }
        return elem;
    }


    /*
     * Overridden put() methods
     */

    /**
     * <p>
     * Overridden org.json.JSONObject put so that the object can be returned.
     * Maps and lists are converted, other objects are stored as strings and
     * null is stored as NULL.
     * </p>
     *
     * @see org.json.JSONObject#put(java.lang.String, java.lang.Object)
     */
    @Override
    public JSONObject put(final String name, final Object value) {
        try {
            // Order matters: wrapper types and JSON primitives are stored as they are and are
            // tested before the plain org.json checks, which they would also match. Unlisted types
            // are stored as text, so a Float 2.5f becomes the string "2.5".
            if (value instanceof Boolean || value instanceof Double
                    || value instanceof Integer || value instanceof JSONArray
                    || value instanceof JSONObject || value instanceof Long
                    || value instanceof String
                    || value == org.json.JSONObject.NULL) {
                super.put(name, value);
            } else if (value instanceof org.json.JSONArray) {
                super.put(name, new JSONArray((org.json.JSONArray) value));
            } else if (value instanceof org.json.JSONObject) {
                super.put(name, new JSONObject((org.json.JSONObject) value));
            } else if (value instanceof Map) {
                super.put(name, new JSONObject((Map) value));
            } else if (value instanceof List) {
                super.put(name, new JSONArray((List) value));
            }else if(value!=null){
                super.put(name, value.toString());
            }else{
                super.put(name, org.json.JSONObject.NULL);
            }
        } catch (final JSONException e) {
            // The JSONException comes from super.put, for example on a null name or a non-finite
            // Double; the entry is logged and skipped, and the object is still returned for
            // chaining.
            Logger.w(TAG, "exception put "+e);
        }
        return this;
    }

    @Override
    public JSONObject put(final String name, final boolean value) {
        // Even primitive puts can throw: on a null name, and for doubles also on NaN or infinity.
        try {
            super.put(name, value);
        } catch (final JSONException e) {
            Logger.w(TAG, "exception put: "+e);
        }
        return this;
    }

    @Override
    public JSONObject put(final String name, final double value) {
        try {
            super.put(name, value);
        } catch (final JSONException e) {
            Logger.w(TAG, "exception put: "+e);
        }
        return this;
    }

    @Override
    public JSONObject put(final String name, final int value) {
        try {
            super.put(name, value);
        } catch (final JSONException e) {
            Logger.w(TAG, "exception put: "+e);
        }
        return this;
    }

    @Override
    public JSONObject put(final String name, final long value) {
        try {
            super.put(name, value);
        } catch (final JSONException e) {
            Logger.w(TAG, "exception put: "+e);
        }
        return this;
    }

    /**
     * <p>
     * Puts all key/value pairs of {@code values} into this object.
     * </p>
     *
     * @param values the object whose entries are added; may be null
     * @return The {@link JSONObject} instance for call chaining.
     *         See {@link #put(String, Object)}
     */
    // This method doesn't exist on org.json.JSONObject
    public JSONObject putAll(final JSONObject values) {
        if (values != null) {
            synchronized (values){
                // entrySet() is a snapshot, and the wrapper values it returns are kept as they are
                // by put(), so nested objects and arrays are shared with the source rather than
                // copied.
                for (final Map.Entry<String, Object> entry : values.entrySet()) {
                    put(entry.getKey(), entry.getValue());
                    // put() handles List and Map attribute conversions
                }
            }
        }
        return this;
    }

    /*
     * get methods
     */

    @Override
    public Object get(final String name) {
        // A missing key yields null instead of throwing JSONException.
        return opt(name);
    }

    @Override
    public boolean getBoolean(final String name) {
        return getBoolean(name, false);
    }

    /**
     * Returns the boolean value for {@code name} if it exists, otherwise
     * {@code fallback}.
     */
    // This method doesn't exist on org.json.JSONObject
    public boolean getBoolean(final String name, final boolean fallback) {
        return Util.getBoolean(get(name), fallback);
    }

    @Override
    public double getDouble(final String name) {
        // A missing or non-numeric value gives 0, unlike JSONArray.getDouble, which gives NaN.
        return getDouble(name, 0);
    }

    /**
     * Returns the double value for {@code name} if it exists, otherwise {@code
     * fallback}.
     */
    // This method doesn't exist on org.json.JSONObject
    public double getDouble(final String name, final double fallback) {
        return optDouble(name, fallback);
    }

    @Override
    public int getInt(final String name) {
        return getInt(name, 0);
    }

    /**
     * Returns the int value for {@code name} if it exists, otherwise {@code
     * fallback}.
     */
    // This method doesn't exist on org.json.JSONObject
    public int getInt(final String name, final int fallback) {
        return optInt(name, fallback);
    }

    @Override
    public JSONArray getJSONArray(final String name) {
        // The cast relies on put() storing every nested array as a JSONArray wrapper; a missing or
        // non-array value gives null.
        return (JSONArray) optJSONArray(name);
    }

    @Override
    public JSONObject getJSONObject(final String name) {
        return (JSONObject) optJSONObject(name);
    }

    @Override
    public long getLong(final String name) {
        return getLong(name, 0);
    }

    /**
     * Returns the long value for {@code name} if it exists, otherwise {@code
     * fallback}.
     */
    // This method doesn't exist on org.json.JSONObject
    public long getLong(final String name, final long fallback) {
        return optLong(name, fallback);
    }

    @Override
    public String getString(final String name) {
        // A missing key gives null here, unlike JSONArray.getString, which gives an empty string.
        return getString(name, null);
    }

    /**
     * Returns the {@link String} value for {@code name} if it exists, otherwise
     * {@code fallback} string. The {@code fallback} can be {@code null}.
     */
    // This method doesn't exist on org.json.JSONObject
    public String getString(final String name, final String fallback) {
        return optString(name, fallback);
    }

    // This method doesn't exist on org.json.JSONObject
    public Swirl.UserStatus getUserStatus(final String name) {
        return Swirl.UserStatus.fromString(getString(name));
    }

    // This method doesn't exist on org.json.JSONObject

    /**
     * @return a {@link Swirl.ConfigStatus} parsed from the string for {@code name}.
     */
    public Swirl.ConfigStatus getConfigStatus(final String name) {
        return Swirl.ConfigStatus.fromString(getString(name));
    }

    // This method doesn't exist on org.json.JSONObject
    public boolean isEmpty() {
        return length() == 0;
    }

    /**
     * Returns true if the {@link JSONObject} contains the specified key.
     *
     * @param key
     *            The key that should be evaluated.
     * @return True if the {@link JSONObject} contains the key.
     */
    // This method doesn't exist on org.json.JSONObject
    public boolean containsKey(final String key) {
        // A key mapped to JSONObject.NULL counts as present, since the sentinel is a non-null
        // object.
        return get(key) != null;
    }

    /**
     * Gives access to the key/value pairs that comprise this
     * {@link JSONObject}.
     *
     * @return A {@link java.util.Set} of key/value pairs that comprise this
     *         {@link JSONObject}.
     */
    // This method doesn't exist on org.json.JSONObject
    public Set<Map.Entry<String, Object>> entrySet() {
        // A fresh set is built on each call: changing it or its entries does not write back, and
        // its order is unspecified.
        final Set<Map.Entry< String, Object>> entrySet = new HashSet<>();
        final Iterator<String> keys = super.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            final AbstractMap.SimpleEntry<String, Object> e = new AbstractMap.SimpleEntry<>(key, get(key));
            entrySet.add(e);
        }
        return entrySet;
    }

    /**
     * Gives access to the key/value pairs that comprise this
     * {@link JSONObject} as a {@link Map}.
     *
     * @return A {@link Map} of key/value pairs that comprise this
     *         {@link JSONObject}.
     */
    // This method doesn't exist on org.json.JSONObject
    public Map<String, Object> asMap() {
        // HashMap keeps no key order; nested wrappers become maps and lists, and NULL stays the
        // sentinel.
        final Map<String, Object> map = new HashMap<>();
        for (final Map.Entry<String, Object> entry : entrySet()) {
            if (entry.getValue() instanceof JSONObject) {
                map.put(entry.getKey(), ((JSONObject) entry.getValue())
                        .asMap());
            } else if (entry.getValue() instanceof JSONArray) {
                map.put(entry.getKey(), ((JSONArray) entry.getValue())
                        .asList());
            } else {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    /**
     * @return a {@link org.json.JSONObject} form of this {@link JSONObject}.
     */
    public org.json.JSONObject asStandardJSONObject() {
        return new org.json.JSONObject(asMap());
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o == null || o.getClass() != getClass()) {
            return false;
        }
        final JSONObject that = (JSONObject) o;
        // Equal lengths plus every key of this object found in that with an equal value means both
        // hold the same key set.
        if (that.length() != length()) {
            return false;
        }
        String a;
        Object b;
        if(length()>0){
            for (final Map.Entry<String,Object> e : entrySet()) {
                a = e.getKey();
                b = e.getValue();
                Object bObj = that.get(a);
                // Values are compared with equals(), so types must match: Integer 1 and Long 1 are
                // unequal.
                if (bObj == null || !bObj.equals(b)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static JSONObject fromString(final String s) throws JSONException {
        // Parse errors propagate as JSONException; the parsed object is then copied again into
        // wrapper form.
        return new JSONObject(new org.json.JSONObject(s));
    }

    // This method doesn't exist on org.json.JSONObject
    public static JSONObject fromLocation(Location location){
        // A null location gives a null result.
        JSONObject jsonObj = null;
        if(location!=null){
            jsonObj = new JSONObject()
                .put("provider", location.getProvider())
                .put("latitude", location.getLatitude())
                .put("longitude", location.getLongitude())
                .put("time", location.getTime());
            // accuracy is written only when the fix has one, so toLocation leaves it unset
            // otherwise.
            if(location.hasAccuracy()){
                // getAccuracy() returns a float, which widens to the put(String, double) overload,
                // so it is stored as a Double.
                jsonObj.put("accuracy", location.getAccuracy());
            }
        }
        return jsonObj;
    }

 // This method doesn't exist on org.json.JSONObject
    public static Location toLocation(JSONObject jsonObj){
        Location location = null;
        // Without a "provider" key no Location is built and null is returned; missing latitude,
        // longitude or time default to 0.
        if(jsonObj!=null&&jsonObj.has("provider")){
            location = new Location(jsonObj.getString("provider", "Swirl"));
            location.setLatitude(jsonObj.optDouble("latitude", 0));
            location.setLongitude(jsonObj.optDouble("longitude", 0));
            location.setTime(jsonObj.optLong("time", 0));
            if(jsonObj.has("accuracy")){
                // Stored as a double by fromLocation and narrowed back to float here.
                location.setAccuracy((float)jsonObj.optDouble("accuracy", 0));
            }
        }
        return location;
    }
}
