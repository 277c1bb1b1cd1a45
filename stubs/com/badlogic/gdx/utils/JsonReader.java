// Engine stand-in: parses JSON text (with org.json) into a JsonValue.
package com.badlogic.gdx.utils;

import org.json.JSONException;
import org.json.JSONTokener;

public class JsonReader {
    public JsonValue parse(String json) {
        try {
            return new JsonValue(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            // libGDX throws SerializationException here instead.
            throw new RuntimeException("the text is not JSON", e);
        }
    }
}
