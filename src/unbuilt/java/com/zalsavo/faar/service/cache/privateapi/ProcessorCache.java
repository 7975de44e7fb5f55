/*
 * Wraps a string-keyed Cache and turns any lookup object into a key through generateKey, which
 * subclasses may override. The three constructors differ only in how the underlying cache is
 * built. get and remove check for a null object themselves, so they never reach generateKey, which
 * throws on null.
 */
package com.zalsavo.faar.service.cache.privateapi;

import android.content.Context;

import com.zalsavo.faar.plugin.NullArgumentException;

import java.util.Collection;

/**
 * Abstract wrapper around a {@link Cache}.
 * 
 * It is responsible for generating a cache key based on an object.
 * 
 * @see Cache
 * 
 */
public abstract class ProcessorCache<T> {

	private final Cache<T> cache;

	public ProcessorCache() {
		this.cache = new Cache<T>();
	}

	public ProcessorCache(Context context, String attributeTag, Class<T> clz) {
		this.cache = new Cache<T>(context, attributeTag, clz);
	}

	public ProcessorCache(Context context, String attributeTag, CacheEntrySerializerNew<T> serializer) {
		this.cache = new Cache<T>(context, attributeTag, serializer);
	}
	
	protected Cache<T> getCache() {
		return cache;
	}

	/**
	 * Objects with the same toString share one entry. For example, Integer 5 and String "5" both
	 * map to key "5".
	 */
	protected String generateKey(Object obj) {
		if (obj == null)
			throw new NullArgumentException();
		return obj.toString();
	}

	public T get(Object obj) {
		// A null result can mean either a cache miss or a null argument.
		return obj != null ? this.cache.get(this.generateKey(obj)) : null;
	}

	public void remove(Object obj) {
		if (obj != null)
			this.cache.remove(this.generateKey(obj));
	}
	
	public boolean isVirgin() {
		return this.cache.isVirgin();
	}
	
	public void clear() {
		this.cache.clear();
	}
	
	public Collection<T> getAll() {
		return this.cache.getAll();
	}
}
