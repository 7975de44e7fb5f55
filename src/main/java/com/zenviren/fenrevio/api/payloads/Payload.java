/*
 * A string-keyed map of request parameters that serializes itself to JSON through the app's shared
 * Jackson ObjectMapper. The constructors are private, so instances come only from the newInstance
 * factories.
 */
package com.zenviren.fenrevio.api.payloads;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.zenviren.fenrevio.App;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for request parameters to be serialized into JSON.
 * 
 *
 */
public class Payload extends HashMap<String, Object> 
{
	private static final long serialVersionUID = 1L;

	public static Payload newInstance() 
	{
		return new Payload();
	}
	
	public static Payload newInstance(int initialCapacity)
	{
		return new Payload(initialCapacity);
	}
	
	public static Payload newInstance(Map<? extends String, ? extends Object> map)
	{
		return new Payload(map);
	}
	
	/**
	 * Copies the other payload's entries into a new map, while the entry values themselves stay
	 * shared.
	 */
	public static Payload newInstance(Payload p)
	{
		return new Payload(p.asMap());
	}
	
	private Payload()
	{
		super();
	}

	private Payload(int initialCapacity)
	{
		super(initialCapacity);
	}
	
	private Payload(Map<? extends String, ? extends Object> map)
	{
		super(map);
	}
	
	/**
	 * Returning this instead of the replaced value lets callers chain calls such as put(a,
	 * x).put(b, y).
	 */
	@Override
	public Payload put(String key, Object value)
	{
		super.put(key, value);
		return this;
	}
	
	public Map<String,Object> asMap()
	{
		return this;
	}
	
	public String toJson() throws JsonProcessingException
	{
		return App.getObjectMapper().writeValueAsString(asMap());
	}
}
