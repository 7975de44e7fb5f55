/*
 * Extends the reflective mapper so that chosen JSON fields can be read into typed containers. For
 * a registered field name it knows the element class, and it picks a list, set, array or map
 * reader from the setter's parameter type. It also keeps a set of field names that
 * shouldIgnoreField reports. Fields that are not registered, or whose JSON shape or setter type
 * matches no case, fall back to the base class reading.
 */
package com.zalsavo.faar.json;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ObjectWithInnerContainerMapper<T> extends ReflectiveJsonMapper<T> {

	/**
	 * Maps a field name to the element class of its container, such as "items" to Item.class for a
	 * List<Item> setter.
	 */
	private Map<String, Class<?>> innerFields = new HashMap<String, Class<?>>();
	/**
	 * Names reported by shouldIgnoreField; adding one twice has no further effect.
	 */
	private Set<String> ignoredFields = new HashSet<String>();
	
	public ObjectWithInnerContainerMapper(Class<T> objectType) {
		super(objectType);
	}

	public ObjectWithInnerContainerMapper(Class<T> objectType, String key, Class<?> contentType) {
		super(objectType);
		addInnerField(key, contentType);
	}

	public ObjectWithInnerContainerMapper(Class<T> objectType, String ignoreKey) {
		super(objectType);
		addIgnoredField(ignoreKey);
	}

	public void addInnerField(String fieldName, Class<?> contentType) {
		innerFields.put(fieldName, contentType);
	}
	
	public void addIgnoredField(String fieldName) {
		ignoredFields.add(fieldName);
	}
	
	@Override
	public boolean shouldIgnoreField(String key) {
		return ignoredFields.contains(key);
	}
	
	@Override
	protected void readObjectField(String key, Object value, Method setter, T returnObject) throws JsonReadException {
		// Order matters. A JSON array is read as a list if the setter takes a List, else as a set
		// for a Set setter, else as an array for an array setter. A JSON object is read as a map
		// only for a Map setter. Any failure in reading or in the reflective call is wrapped in a
		// JsonReadException.
		Class contentClass = innerFields.get(key);
		if (contentClass != null) {
			if (value instanceof JSONArray) {
				if (List.class.isAssignableFrom(setter.getParameterTypes()[0])) {
					try {
						List list = readListOf(contentClass, (JSONArray) value);
						setter.invoke(returnObject, list);
					} catch (Exception e) {
						throw new JsonReadException(e);
					}
					return;
				}
				else if (Set.class.isAssignableFrom(setter.getParameterTypes()[0])) {
					try {
						Set set = readSetOf(contentClass, (JSONArray) value);
						setter.invoke(returnObject, set);
					} catch (Exception e) {
						throw new JsonReadException(e);
					}
					return;
				}
				else if (setter.getParameterTypes()[0].isArray()) {
					try {
						Object array = readArrayOf(contentClass, (JSONArray) value);
						setter.invoke(returnObject, array);
					} catch (Exception e) {
						throw new JsonReadException(e);
					}
					return;
				}
			}
			else if (value instanceof JSONObject) {
				if (Map.class.isAssignableFrom(setter.getParameterTypes()[0])) {
					try {
						Map map = readMapOf(contentClass, (JSONObject) value);
						setter.invoke(returnObject, map);
					} catch (Exception e) {
						throw new JsonReadException(e);
					}
					return;
				}
			}
		}
		// Reached for unregistered fields and for registered ones whose shape did not match, such
		// as a JSON array given to a field whose setter takes a Map.
		super.readObjectField(key, value, setter, returnObject);
	}
	
}
