package app.storage2;

import storage.StorageKey;

/**
 * Stores values by key.
 */
public interface KeyValueStore {

    /**
     * Reads the value stored at a key.
     */
    Object get(StorageKey key);

    /**
     * Writes a value at a key.
     */
    void put(StorageKey key, Object value);
}
