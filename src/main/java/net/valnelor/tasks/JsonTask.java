/*
 * Adds the subscriber keys, JSON payload and timestamp that a task reports with. keys is copied
 * into a new set, so later changes to the caller's set do not affect the task.
 */
package net.valnelor.tasks;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class JsonTask extends AsyncRequest {

    public final HashSet<String> keys;

    public final JSONObject payload;

    public final long timestamp;

    public JsonTask(JsonSource source, HashSet<String> keys, JSONObject payload, long timestamp) {
        super(source);
        this.keys = new HashSet<>(keys);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
