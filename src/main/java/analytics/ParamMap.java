/*
 * HashMap of event params keyed by an EventKey type, which can be filled from KeyedValue pairs.
 */
package analytics;

import analytics2.KeyedValue;

import java.util.HashMap;
import java.util.Map;

public abstract class ParamMap<TKey extends EventKey> extends HashMap<TKey, Object> {

    public ParamMap(Map<TKey, Object> map) {
        super(map);
    }

    public ParamMap(KeyedValue... params) {
        putAll(params);
    }

    /**
     * Null or empty input is a no-op; a repeated key keeps the last value; the map itself is
     * returned for chaining.
     */
    public ParamMap putAll(final KeyedValue... params) {
        if (params == null || params.length <= 0)
            return this;
        for (KeyedValue kv : params) {
            put((TKey) kv.key, kv.value);
        }
        return this;
    }
}
