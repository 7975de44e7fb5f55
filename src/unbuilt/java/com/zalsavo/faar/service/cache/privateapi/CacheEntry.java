package com.zalsavo.faar.service.cache.privateapi;

import com.core.util.time.TimeProvider;
import com.zalsavo.faar.service.util.ArgumentValidator;

/**
 * Class that represents an entry in the cache.  Each entry contains a generic object/value that represents its actual value in the cache.
 * The actual key that's used to store this value in the cache is stored in <code>key</code>.
 * How long this entry is allowed to remain in the cache is stored in <code>expireTimeInMilliseconds</code>.
 * When an entry is created, it is stamped with the current time, which is kept in <code>establishedInCacheTime</code>.
 * 
 * Implements comparable to sort between themselves, based on their <code>establishedInCacheTime</code> time.  
 * 
 * @param <T>
 * 
 */
public class CacheEntry<T> implements Comparable<CacheEntry<T>>{
	
	private final TimeProvider timeProvider;
	private T value;
	private Long establishedInCacheTime;
	private long expireTimeInMilliseconds;
	private String key;
	
	/**
	 * Leaves establishedInCacheTime null, so it must be set before expired, compareTo or
	 * getEstablishedInCacheTime is called.
	 */
	public CacheEntry() {
		this.timeProvider = new TimeProvider();
	}
	
	public CacheEntry(final T value, final long expireTimeInMilliseconds, final TimeProvider timeProvider) {
		ArgumentValidator.requireNotNull(value, "value");
		ArgumentValidator.requireNotNull(timeProvider, "timeProvider");
		this.value = value;
		this.expireTimeInMilliseconds = expireTimeInMilliseconds;
		this.timeProvider = timeProvider;
		// Stamped from the system clock, not from the timeProvider passed in.
		this.establishedInCacheTime = System.currentTimeMillis();
	}

	/**
	 * Strictly greater than: established at 1000 with a 500 ms lifetime, the entry is still valid
	 * at 1500 and expired from 1501.
	 */
	public boolean expired() {
		return (System.currentTimeMillis() - this.establishedInCacheTime) > this.expireTimeInMilliseconds;
	}
	
	public T getValue() {
		return value;
	}
	
	public String getKey() {
		return this.key;
	}

	public long getExpireTimeInMilliseconds() {
		return expireTimeInMilliseconds;
	}

	public long getEstablishedInCacheTime() {
		return establishedInCacheTime;
	}

	public void setValue(T value) {
		this.value = value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setExpireTimeInMilliseconds(long expireTimeInMilliseconds) {
		this.expireTimeInMilliseconds = expireTimeInMilliseconds;
	}

	public void setEstablishedInCacheTime(long establishedInCacheTime) {
		this.establishedInCacheTime = establishedInCacheTime;
	}

	/**
	 * Reversed order, so sorting puts the most recently established entries first.
	 */
	@Override
	public int compareTo(CacheEntry<T> another) {
		return another.establishedInCacheTime.compareTo(this.establishedInCacheTime);
	}
}
