/*
 * Reads CacheEntry objects from JSON through the reflective base mapper. The "value" field is the
 * exception: it is decoded into the type given at construction through the shared jsonMapper and
 * then passed to its setter.
 */
package com.zalsavo.faar.json;

import com.zalsavo.faar.service.cache.privateapi.CacheEntry;

import java.lang.reflect.Method;

public class CacheEntryMapper<V> extends ReflectiveJsonMapper<CacheEntry> {

	private Class<V> valueType;

	public CacheEntryMapper(Class<V> valueType) {
		super(CacheEntry.class);
		this.valueType = valueType;
	}

	@Override
	protected void readObjectField(String key, Object value, Method setter, CacheEntry returnObject) throws JsonReadException {
		if (key.equals("value")) {
			// Any failure, in decoding or in the reflective call, is printed and rethrown wrapped
			// in a JsonReadException.
			try {
				setter.invoke(returnObject, jsonMapper.read(valueType, value));
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new JsonReadException(ex);
			}
		}
		else {
			super.readObjectField(key, value, setter, returnObject);
		}
	}

	
	
	
}
