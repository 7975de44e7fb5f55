/*
 * String-keyed map for loosely typed API data; its constructors only forward to LinkedHashMap, so
 * iteration follows key insertion order.
 */
package com.zenviren.fenrevio.api.responses;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiObject extends LinkedHashMap<String, Object>{
    public ApiObject() {
        super();
    }

    public ApiObject(int capacity) {
        super(capacity);
    }

    public ApiObject(int capacity, float loadFactor) {
        super(capacity, loadFactor);
    }

    public ApiObject(Map<? extends String, ?> map) {
        super(map);
    }

}
