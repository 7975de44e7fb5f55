/*
 * Converts between org.json trees and Java objects. Reading passes each value through read, which
 * checks scalars against the requested type, widens Integer and Long where asked, sends
 * JSONObjects to the class mapper found for the type and JSONArrays to item-by-item array reading.
 * Writing turns scalars into strings, arrays and collections into JSONArrays, maps into
 * JSONObjects and anything else into whatever its class mapper writes. Class mappers are
 * registered with addMapper, which links each back to this instance so nested values go through
 * the same registry.
 */
package com.zalsavo.faar.json;

import com.logging.api.Logger;
import com.logging.api.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapper {

	/**
	 * Registry of class mappers keyed by exact class; findMapperFor falls back through
	 * superclasses.
	 */
	private Map<Class<?>, JsonClassMapper<?>> mappers = new HashMap<Class<?>, JsonClassMapper<?>>();
	private static final Logger logger = LoggerFactory.getLogger(JsonMapper.class);

	public JsonMapper() {
	}
	
	/**
	 * Linking the mapper back to this instance lets it decode nested values through the same
	 * registry, as CacheEntryMapper does with jsonMapper.read; a later registration for the same
	 * type replaces the earlier one.
	 */
	public void addMapper(Class<?> objectType, JsonClassMapper<?> mapper) {
		mapper.setJsonMapper(this);
		mappers.put(objectType, mapper);
	}


	/**
	 * Looks up the exact class first, then walks up the superclass chain, and the first registered
	 * ancestor wins. For class B extends A with only A registered, the loop checks A and returns
	 * A's mapper. Reaching Object without a match yields a fresh reflective default mapper, which
	 * is not stored, so it is rebuilt on each such call.
	 */
	protected JsonClassMapper<Object> findMapperFor(Class<?> objectType) throws MissingMapperException {
		if (objectType == null) {
			throw new IllegalArgumentException("null class?");
		}
		JsonClassMapper<Object> mapper = (JsonClassMapper<Object>) mappers.get(objectType);
		Class<?> walkupClass = objectType;
		while (mapper == null) {
			if (walkupClass == Object.class) {
				mapper = createDefaultMapper(objectType);
				mapper.setJsonMapper(this);
				break;
			}
			Class<?> superClass = walkupClass.getSuperclass();
			// getSuperclass is null for interfaces and primitive types, which never reach Object,
			// so these fail here instead of getting a default mapper.
			if (superClass == null) {
				throw new MissingMapperException("null parent of: " + walkupClass.getSimpleName());
			}
			mapper = (JsonClassMapper<Object>) mappers.get(superClass);
			walkupClass = superClass;
		}
		return mapper;
	}
	
	/**
	 * Overridable hook for the fallback mapper used when no ancestor is registered.
	 */
	protected ReflectiveJsonMapper<Object> createDefaultMapper(Class<?> objectType) {
		return new ReflectiveJsonMapper<Object>(objectType);
	}


	/**
	 * Returns the value unchanged when it already fits the requested type, and Object accepts any
	 * scalar as is. Scalar mismatches throw JsonReadException. JSON objects with no mapper and
	 * JSON arrays read into non-array types are logged and returned as null.
	 */
	public <X> X read(Class<X> type, Object value) throws JsonReadException {
		if (value == null) {
			value = null;
		}
		else if (value instanceof String) {
			if (type != String.class && type != Object.class) {
				throw new JsonReadException("Can't handle string type: " + type.getSimpleName() + " from " + value.getClass().getSimpleName());
			}
		}
		else if (value instanceof Double) {
			if (type != Double.class && type != double.class && type != Object.class) {
				throw new JsonReadException("Can't handle numeric type: " + type.getSimpleName() + " from " + value.getClass().getSimpleName());
			}
		}
		else if (value instanceof Long) {
			// Long values pass through for long targets and are converted for double targets, so
			// 5L read as double gives 5.0.
			if (type == Long.class || type == long.class) {
			}
			else if (type == Double.class || type == double.class) {
				value = (double) (Long)value;
			}
			else if (type == Object.class) {
			}
			else {
				throw new JsonReadException("Can't handle numeric type: " + type.getSimpleName() + " from " + value.getClass().getSimpleName());
			}
		}
		else if (value instanceof Integer) {
			// convert to long or double
			if (type == Integer.class || type == int.class) {
			}
			else if (type == Long.class || type == long.class) {
				// An Integer such as 7 becomes 7L for long targets and 7.0 for double targets, so
				// the unchecked cast at the end hands the caller the box it asked for.
				value = (long) (Integer)value;
			}
			else if (type == Double.class || type == double.class) {
				value = (double) (Integer)value;
			}
			else if (type == Object.class) {
			}
			else {
				throw new JsonReadException("Can't handle numeric type: " + type.getSimpleName() + " from " + value.getClass().getSimpleName());
			}
		}
		else if (value instanceof Double) {
			// convert to long
			if (type == Long.class || type == long.class) {
				Long longValue = (Long) value;
				if (longValue > Integer.MAX_VALUE || longValue < Integer.MIN_VALUE) {
					throw new JsonReadException("Value out of range for Integer: " + longValue);
				}
				value = (Long) value;
			}
			else if (type == Integer.class || type == int.class) {
			}
			else {
				throw new JsonReadException("Can't handle numeric type: " + type.getSimpleName() + " from " + value.getClass().getSimpleName());
			}
		}
		else if (value instanceof Boolean) {
			// Only the boxed Boolean and Object are accepted here; a primitive boolean type is
			// rejected.
			if (type != Boolean.class && type != Object.class) {
				throw new JsonReadException("Can't handle boolean type: " + type.getSimpleName() + " from " + value.getClass().getSimpleName());
			}
		}
		else if (value instanceof JSONObject) {
			try {
				// Nested objects are decoded by the mapper for the requested type, found through
				// the superclass walk.
				value = findMapperFor(type).read((JSONObject) value);
			}
			catch (MissingMapperException e) {
			    // A missing mapper is not an error here: the value becomes null and reading
			    // continues.
			    logger.warn("Unable to map field");
				value = null;
			}
		}
		else if (value instanceof JSONArray) {
			// Only Java array types are filled from a JSON array; lists and sets are logged and
			// read as null.
			if (type.isArray()) {
				value = readArray(type, value);
			}
			else {
			    logger.warn("Can't handle List/Set: " + type.getSimpleName() + " from " + value.getClass().getSimpleName());
				value = null;
			}
		}
		else {
			throw new JsonReadException("Can't handle input type: " + type.getSimpleName() + " from " + value.getClass().getSimpleName());
		}

		// Unchecked cast: a value in the wrong box fails only later, where the caller uses it.
		return (X)value;
	}

	/**
	 * Parses JSON array text and reads each item as componentType; "[1,2]" with Long.class gives a
	 * Long[] holding 1L and 2L, since small numbers parse as Integer and read widens them.
	 */
	public <X> X[] readArray(Class<X> componentType, String json) throws JsonReadException, JSONException {
		JSONArray array = new JSONArray(json);
		return (X[]) readArrayItems(componentType, array);
	}
	
	
	/**
	 * Takes the array type itself, such as String[].class, and reads the items as its component
	 * type.
	 */
	protected <X> X readArray(Class<X> type, Object value) throws JsonReadException {
		return (X) readArrayItems(type.getComponentType(), (JSONArray) value);
	}


	/**
	 * Builds a typed array by reflection, so the result really is a Long[] rather than an
	 * Object[]. Each item goes through read, so nested objects and arrays recurse.
	 */
	private <X> X readArrayItems(Class<X> componentType, JSONArray array) throws JsonReadException {
		try {
			X[] asArray = (X[]) Array.newInstance(componentType, array.length());
			for (int idx = 0; idx < array.length(); ++idx) {
				asArray[idx] = read(componentType, array.get(idx));
			}
			return (X) asArray;
		}
		catch (JSONException ex) {
			throw new JsonReadException("Failed to read array of type: " + componentType.getSimpleName() + " from " + array.getClass().getSimpleName());
		}
	}

	
	/**
	 * Dispatches on the first character after trimming. '{' is parsed as an object and mapped
	 * unless JSONObject itself is asked for. '[' is read as an array unless JSONArray is asked
	 * for. Anything else is logged and rejected, and null input returns null.
	 */
	public <X> X readValue(Class<X> type, String src) throws JsonReadException, JSONException {
		if (src == null) {
			return null;
		}
		src = src.trim();
		Object value;
		if (src.charAt(0) == '{') {
			value = new JSONObject(src);
			if (type != JSONObject.class) {
				value = read(type, value);
			}
		}
		else if (src.charAt(0)=='[') {
			JSONArray arraySrc = new JSONArray(src);
			// For arrays, type must be an array class such as Foo[].class, because its component
			// type drives the item reads.
			value = (type == JSONArray.class) ? arraySrc : readArrayItems(type.getComponentType(), arraySrc);
		}
		else {
		    logger.warn(src);
			throw new JsonReadException("Unrecognized JSON format starting with : " + src.charAt(0));
		}
		return (X) value;
	}

	/**
	 * Reads the whole stream as UTF-8 and expects a top-level JSON object, not an array.
	 */
	public <X> X readValue(Class<X> type, InputStream src) throws JsonReadException, IOException, JSONException {
		JSONObject jsonObject = new JSONObject(readStream(src));
		return read(type, jsonObject);
	}

	/**
	 * Uses the given mapper directly, bypassing the registry, but links it to this instance first
	 * so its nested values still use the registered mappers.
	 */
	public <X> X read(JsonClassMapper<X> mapper, JSONObject value) throws JsonReadException {
		mapper.setJsonMapper(this);
		return mapper.read(value);
	}

	public <X> X readValue(JsonClassMapper<X> mapper, String src) throws JsonReadException, JSONException {
		return read(mapper, new JSONObject(src));
	}


	/**
	 * Fills an existing instance instead of creating one, using the mapper found for its runtime
	 * class; a missing mapper becomes a JsonReadException.
	 */
	public <X> X readInstance(JSONObject src, X instance) throws JsonReadException {
		try {
			return (X) findMapperFor(instance.getClass()).readInstance(src, instance);
		}
		catch (MissingMapperException e) {
		    logger.warn("Unable to read");
			throw new JsonReadException(e);
		}
	}


	/**
	 * 
	 * @return Object a string, JSONArray, JSONObject or whatever the class mapper writes; null for null input
	 * @throws com.zalsavo.faar.json.JsonWriteException 
	 */
	public Object write(Object object) throws JsonWriteException {
		// At the top level, scalars become their string form, so 3 and true are written as "3" and
		// "true"; containers recurse through writeArray and writeMap.
		if (object == null) {
			return null;
		}

		Object value;
		if (object instanceof String) {
			value = object.toString(); 
		}
		else if (object instanceof Number) {
			value = object.toString(); 
		}
		else if (object instanceof Boolean) {
			value = object.toString(); 
		}
		else if (object.getClass().isArray()) {
			// Arrays, including primitive ones such as int[], are boxed item by item first, so one
			// writeArray handles them all.
			value = writeArray(toObjectArray(object));
		}
		else if (object instanceof Collection<?>) {
			value = writeArray((Collection<?>) object);
		}
		else if (object instanceof Map<?,?>) {
			value = writeMap((Map<?, ?>) object);
		}
		else {
			try {
				value  = findMapperFor(object.getClass()).write(object);
			}
			catch (MissingMapperException e) {
			    logger.warn("Unable to write");
				throw new JsonWriteException(e);
			}
		}
		return value;
	}

	public String writeValueAsString(Object object) throws JsonWriteException {
		// Gives the text of the written result: a JSONObject or JSONArray as JSON text, a scalar
		// as its plain string.
		return object == null ? null : write(object).toString();
	}
	
	/**
	 * Unlike top-level write, items keep their JSON type here: String, Double, Long, Integer and
	 * Boolean go in as such. Other objects recurse through write, so a Float item is stored as a
	 * string.
	 */
	protected JSONArray writeArray(Collection<?> collection) throws JsonWriteException {
		try {
			JSONArray values = new JSONArray();
			for (Object object : collection) {
				if (object instanceof String) {
					values.put(object.toString()); 
				}
				else if (object instanceof Double) {
					values.put(((Double)object).doubleValue()); 
				}
				else if (object instanceof Long) {
					values.put(((Long)object).longValue()); 
				}
				else if (object instanceof Integer) {
					values.put(((Integer)object).intValue()); 
				}
				else if (object instanceof Boolean) {
					values.put(((Boolean)object).booleanValue()); 
				}
				else {
					values.put(write(object)); 
				}
			}
			return values;
		}
		catch (JSONException e) {
			throw new JsonWriteException(e);
		}
	}
	

	/**
	 * Applies the same item rules as the Collection version, to arrays already boxed by
	 * toObjectArray.
	 */
	protected JSONArray writeArray(Object[] collection) throws JsonWriteException {
		try {
			JSONArray values = new JSONArray();
			for (Object object : collection) {
				if (object instanceof String) {
					values.put(object.toString()); 
				}
				else if (object instanceof Double) {
					values.put(((Double)object).doubleValue()); 
				}
				else if (object instanceof Long) {
					values.put(((Long)object).longValue()); 
				}
				else if (object instanceof Integer) {
					values.put(((Integer)object).intValue()); 
				}
				else if (object instanceof Boolean) {
					values.put(((Boolean)object).booleanValue()); 
				}
				else {
					values.put(write(object)); 
				}
			}
			return values;
		}
		catch (JSONException e) {
			throw new JsonWriteException(e);
		}
	}

	/**
	 * Keys are written with toString, so a key of 42 becomes "42". Values follow the same typing
	 * rules as array items. A null value makes write return null, and org.json's put with null
	 * leaves the key out.
	 */
	protected JSONObject writeMap(Map<?, ?> map) throws JsonWriteException {
		try {
			JSONObject object = new JSONObject();
			for (Map.Entry<?,?> field : map.entrySet()) {
				String key = field.getKey().toString();
				if (field.getValue() instanceof String) {
					object.put(key, field.getValue().toString());
				}
				else if (field.getValue() instanceof Double) {
					object.put(key, ((Double)field.getValue()).doubleValue());
				}
				else if (field.getValue() instanceof Long) {
					object.put(key, ((Long)field.getValue()).longValue());
				}
				else if (field.getValue() instanceof Integer) {
					object.put(key, ((Integer)field.getValue()).intValue());
				}
				else if (field.getValue() instanceof Boolean) {
					object.put(key, ((Boolean)field.getValue()).booleanValue());
				}
				else {
					object.put(key, write(field.getValue()));
				}
			}
			return object;
		}
		catch (JSONException e) {
			throw new JsonWriteException(e);
		}
	}
	
	
	

	/**
	 * Uses reflective Array access so primitive arrays work too; int[]{1,2} becomes an Object[]
	 * holding the Integers 1 and 2.
	 */
	private static Object[] toObjectArray(Object array) {
		Object[] items = new Object[Array.getLength(array)];
		for (int idx = 0; idx < items.length; ++idx) {
			items[idx] = Array.get(array, idx);
		}
		return items;
	}

    /**
     * Decodes the stream as UTF-8 in chunks of up to 8192 chars until read returns -1.
     */
    private static String readStream(InputStream is) throws IOException {
        final Reader reader = new InputStreamReader(is, "UTF8");
        final StringBuilder out = new StringBuilder();
        final char[] buffer = new char[8192];

        int readChars = reader.read(buffer);
        while (readChars >= 0) {
            out.append(buffer, 0, readChars);
            readChars = reader.read(buffer);
        }
        return out.toString();
    }
	
	
}
