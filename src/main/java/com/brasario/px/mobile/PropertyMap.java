/*
 * The covariant putValue return keeps chained puts typed as PropertyMap instead of ValueMap.
 */
package com.brasario.px.mobile;

import java.util.Map;

public class PropertyMap extends ValueMap {

    PropertyMap(Map<String, Object> map) {
        super(map);
    }

    @Override
    public PropertyMap putValue(String key, Object value) {
        super.putValue(key, value);
        return this;
    }

    public PropertyMap() {
    }
}
