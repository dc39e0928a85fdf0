// Stand-in of the analytics SDK's key-value map (the SDK is not served); its property map extends it.
package com.brasario.px.mobile;

import java.util.LinkedHashMap;
import java.util.Map;

public class ValueMap extends LinkedHashMap<String, Object> {
    public ValueMap() {
    }

    public ValueMap(Map<String, Object> map) {
        super(map);
    }

    public ValueMap putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
