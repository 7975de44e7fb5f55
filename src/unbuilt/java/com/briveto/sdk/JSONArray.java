package com.briveto.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * A light-weight wrapper for org.json.JSONArray that provides the following
 * functionality:-
 *
 * <ol>
 * <li>Adds variants of put methods which return the array, so they can be
 * chained.</li>
 * <li>Adds the isEmpty and putAll methods.</li>
 * <li>Removes the requirement to catch JSONException every time we perform a put
 * operation - the exception is logged instead.</li>
 * <li>Implements {@link #asList()} and {@link #asStandardJSONArray()} methods
 * that can be used to convert to a standard Java datatype.</li>
 * <li>Implements {@link #equals(Object)} so that arrays can be tested for
 * equality in the same way that we test {@link JSONObject}s instances.</li>
 * <li>get methods return default values instead of throwing.</li>
 * </ol>
 */
public class JSONArray extends org.json.JSONArray {
    public static final String TAG = "JSONArray";

    /**
     * Constructs an empty {@link JSONArray}.
     */
    public JSONArray() {
        super();
    }
    /**
     * Constructs a {@link JSONArray} using another {@link List} as the initial
     * array.
     *
     * @param array
     *            Array of values to add.
     */
    public JSONArray(List<Object> array) {
        super();
        if (array != null) {
            synchronized(array){
                // Iterates over a snapshot taken while holding the list's monitor, so callers that
                // lock the same list cannot change it mid-copy.
                for (final Object o : new ArrayList<>(array)) {
                    put(o);
                    // put() converts null, List and Map elements
                }
            }
        }
    }

    /**
     * Constructs a {@link JSONArray} using another {@link org.json.JSONArray}
     * as the initial set of values.
     *
     * @param jsonArray
     *            The {@link org.json.JSONArray} that should be used to
     *            initialise this {@link JSONArray}.
     */
    public JSONArray(final org.json.JSONArray jsonArray) {
        super();
        if (jsonArray != null) {
            org.json.JSONArray copyOfJsonArray;
            try {
                // Round-tripping through the text form gives a copy that shares no nested
                // containers with the source. If parsing fails, the source itself is walked, and
                // the per-element conversion below still copies nested arrays and objects.
                copyOfJsonArray = new org.json.JSONArray(jsonArray.toString());
            } catch (final JSONException e) {
                copyOfJsonArray = jsonArray;
                Logger.w(TAG, "exception deep copying: "+e);
            }
            for (int i = 0; i < copyOfJsonArray.length(); i++) {
                Object elem;
                elem = JSONObject.convertOrDeepCopyIfJSONObject(copyOfJsonArray.opt(i));
                elem = JSONArray.convertOrDeepCopyIfJSONArray(elem);
                put(elem);
                // put() converts null, List and Map elements
            }
        }
    }

    /**
     * elem must not be null, since getClass() is called on it. Classes are matched exactly: a
     * plain org.json.JSONArray is wrapped, a wrapper is copied through its text form, and anything
     * else, other subclasses included, is returned unchanged. If the wrapper copy fails, the same
     * instance is returned and stays shared.
     */
    protected static Object convertOrDeepCopyIfJSONArray(Object elem){
        if(elem.getClass()==org.json.JSONArray.class){
            elem = new JSONArray((org.json.JSONArray)elem);
        }else if(elem.getClass()==JSONArray.class){
            // deep copy
            try {
                elem = JSONArray.fromString(elem.toString());
            } catch (final JSONException e) {
                Logger.w(TAG, "exception deep copying array: "+e);
            }
        }
        return elem;
    }

    /**
     * <p>
     * Overridden org.json.JSONArray put so that the array can be returned and
     * a more specific {@link JSONArray} is stored in the instance that the
     * value is an org.json.JSONArray. Maps and lists are converted, other
     * objects are stored as strings and null is stored as NULL.
     * </p>
     *
     * @see org.json.JSONArray#put(java.lang.Object)
     */
    @Override
    public JSONArray put(final Object value) {
        // Order matters: wrapper types and JSON primitives are stored as they are, so they are
        // tested before the plain org.json checks, which they would also match. Types not listed
        // are stored as text, so a Float 1.5f becomes the string "1.5" and a Short 3 becomes "3".
        if (value instanceof Boolean || value instanceof Double
                || value instanceof Integer || value instanceof JSONArray
                || value instanceof JSONObject || value instanceof Long
                || value instanceof String || value == org.json.JSONObject.NULL) {
            super.put(value);
        }else if(value instanceof org.json.JSONObject){
            super.put(new JSONObject((org.json.JSONObject)value));
        }else if(value instanceof org.json.JSONArray){
            super.put(new JSONArray((org.json.JSONArray)value));
        }else if(value instanceof Map){
            super.put(new JSONObject((Map)value));
        }else if(value instanceof List){
            super.put(new JSONArray((List)value));
        }else if (value != null) {
            super.put(value.toString());
        } else {
            // Java null is stored as JSONObject.NULL, so it still counts towards length().
            super.put(org.json.JSONObject.NULL);
        }
        return this;
    }

    @Override
    public JSONArray put(final double value) {
        // org.json rejects NaN and infinite doubles with JSONException; the value is then logged
        // and not added, so the length is unchanged.
        try {
            super.put(value);
        } catch (final JSONException e) {
            Logger.w(TAG, "exception put: "+e);
        }
        return this;
    }

    @Override
    public JSONArray put(final int value) {
        super.put(value);
        return this;
    }

    @Override
    public JSONArray put(final long value) {
        super.put(value);
        return this;
    }

    @Override
    public JSONArray put(final boolean value) {
        super.put(value);
        return this;
    }

    // This method doesn't exist on org.json.JSONArray
    public JSONArray putAll(final JSONArray array) {
        if (array != null) {
            // Holds the source's monitor for the whole loop so its length stays stable against
            // writers that lock the same array.
            synchronized(array){
                for (int i = 0; i < array.length(); i++) {
                    // get() returns the stored wrapper instances, and put() keeps those as they
                    // are, so nested arrays and objects end up shared between both arrays rather
                    // than copied.
                    put(array.get(i));
                }
            }
        }
        return this;
    }

    @Override
    public Object get(final int index) {
        // An out-of-range index yields null instead of throwing JSONException.
        return opt(index);
    }

    @Override
    public boolean getBoolean(final int index) {
        return Util.getBoolean(get(index),false);
    }

    @Override
    public double getDouble(final int index) {
        // A missing or non-numeric entry gives NaN, unlike JSONObject.getDouble, which falls back
        // to 0.
        return optDouble(index);
    }

    @Override
    public int getInt(final int index) {
        return optInt(index);
    }

    @Override
    public JSONObject getJSONObject(final int index) {
        // The cast relies on put() storing every nested object as a JSONObject wrapper; a missing
        // or non-object entry gives null.
        return (JSONObject) optJSONObject(index);
    }

    @Override
    public JSONArray getJSONArray(final int index) {
        return (JSONArray) optJSONArray(index);
    }

    @Override
    public long getLong(final int index) {
        return optLong(index);
    }

    @Override
    public String getString(final int index) {
        // A missing entry gives an empty string, whereas JSONObject.getString falls back to null.
        return optString(index);
    }

    // This method doesn't exist on org.json.JSONArray
    public Swirl.UserStatus getUserStatus(final int index) {
        return Swirl.UserStatus.fromString(getString(index));
    }

    /**
     * @param index
     * @return a {@link Swirl.ConfigStatus} parsed from the string at {@code index}.
     */
    public Swirl.ConfigStatus getConfigStatus(final int index) {
        return Swirl.ConfigStatus.fromString(getString(index));
    }

    // This method doesn't exist on org.json.JSONArray
    public boolean isEmpty() {
        return length() == 0;
    }

    // This method doesn't exist on org.json.JSONArray
    /**
     * Returns a {@link java.util.List} representation of this {@link JSONArray}
     * , converting any nested {@link JSONObject}s and
     * {@link JSONArray}s to {@link Map}s or
     * {@link java.util.List}s accordingly.
     *
     * @return A {@link java.util.List} isomorphic to this {@link JSONArray}
     */
    public List<Object> asList() {
        final List<Object> list = new ArrayList<>();
        for (int i = 0; i < length(); i++) {
            final Object obj = get(i);
            if (obj instanceof JSONObject) {
                list.add(((JSONObject) obj).asMap());
            } else if (obj instanceof JSONArray) {
                list.add(((JSONArray) obj).asList());
            } else {
                // JSONObject.NULL entries stay as that sentinel, not Java null.
                list.add(get(i));
            }
        }
        return list;
    }

    /**
     * @return A {@link org.json.JSONArray} isomorphic to this {@link JSONArray}
     */
    public org.json.JSONArray asStandardJSONArray() {
        return new org.json.JSONArray(asList());
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o == null || o.getClass() != getClass()) {
            return false;
        }
        final JSONArray that = (JSONArray) o;
        if (that.length() != length()) {
            return false;
        }
        if(length()>0){
            Object a;
            Object b;
            for (int i = 0; i < length(); i++) {
                a=get(i);
                b=that.get(i);
                // Elements are compared with equals(), so nested wrappers compare recursively, but
                // types must match: Integer 1 and Long 1 are unequal.
                if (b == null || !b.equals(a)) {
                    return false;
                }
            }
        }
        return true;
    }

    // This method doesn't exist on org.json.JSONArray
    public static JSONArray fromString(final String s) throws JSONException {
        // Parse errors propagate as JSONException; the parsed array is then copied again into
        // wrapper form.
        return new JSONArray(new org.json.JSONArray(s));
    }
}
