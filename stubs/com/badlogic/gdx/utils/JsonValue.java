// Engine stand-in: a parsed JSON node: z(name) child by name, y(i) child by index, k child count, I(name) a child's text.
package com.badlogic.gdx.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonValue {
    public final Object value;
    public int k;

    public JsonValue(Object value) {
        this.value = value;
        k = value instanceof JSONArray ? ((JSONArray) value).length() : value instanceof JSONObject ? ((JSONObject) value).length() : 0;
    }

    // the child with this name, or null
    public JsonValue z(String name) {
        Object v = value instanceof JSONObject ? ((JSONObject) value).opt(name) : null;
        return v == null ? null : new JsonValue(v);
    }

    // the child at this index
    public JsonValue y(int index) {
        // An index past the end still gives a JsonValue with a null value and a k of 0; libGDX's
        // get(int) returns null.
        if (value instanceof JSONArray) return new JsonValue(((JSONArray) value).opt(index));
        JSONObject o = (JSONObject) value;
        return new JsonValue(o.opt(o.names().optString(index)));
    }

    // the named child as a string; a missing child throws
    public String I(String name) {
        JsonValue child = z(name);
        if (child == null) throw new IllegalArgumentException("no child named " + name);
        return String.valueOf(child.value);
    }
}
