/*
 * Stores the payload in the shared source and reports it to subscribers through onUpload, unless
 * Checker.isDuplicate says the payload matches the source's current JSON. A SilentTask on the same
 * source sets that JSON to null, which changes what the next UploadTask compares against.
 */
package net.valnelor.tasks;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

import checks.Checker;
import registry.Registry;
import subscribers.Subscriber;

public class UploadTask extends JsonTask {

    public UploadTask(JsonSource source, HashSet<String> keys, JSONObject payload, long timestamp) {
        super(source, keys, payload, timestamp);
    }

    @Override
    public void onPostExecute(String s) {
        // A duplicate returns null from doInBackground and is not reported, but super still runs
        // so a TaskQueue moves on.
        if (!TextUtils.isEmpty(s)) {
            reportResult(s);
        }
        super.onPostExecute(s);
    }

    @Override
    public String doInBackground(Object... tasks) {
        // The comparison and the setJson call happen in the background before onPostExecute, so
        // the source already holds this payload when subscribers hear of it.
        if (Checker.isDuplicate(payload, source.getJson())) {
            return null;
        }
        source.setJson(payload);
        return payload.toString();
    }

    public final void reportResult(String result) {
        Registry registry = Registry.getInstance();
        if (registry != null) {
            for (Subscriber subscriber : registry.getSubscribers()) {
                if (keys.contains(subscriber.getKey())) {
                    subscriber.getHandler().onUpload(result, timestamp);
                }
            }
        }
    }
}
