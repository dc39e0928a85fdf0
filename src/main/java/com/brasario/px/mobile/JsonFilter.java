/*
 * Predicate that decides whether a JSON object is accepted.
 */
package com.brasario.px.mobile;

import org.json.JSONObject;

interface JsonFilter {
    boolean accept(JSONObject object);
}
