/*
 * Turns the payload into its string form in the background. When the task finishes, it hands that
 * string and the timestamp to onReport of every registered subscriber whose key is in keys, then
 * notifies its listener.
 */
package net.valnelor.tasks;

import java.util.HashSet;

import org.json.JSONObject;

import registry.Registry;
import subscribers.Subscriber;

public class ReportTask extends JsonTask {

    public ReportTask(JsonSource source, HashSet<String> keys, JSONObject payload, long timestamp) {
        super(source, keys, payload, timestamp);
    }

    @Override
    public void onPostExecute(String s) {
        reportResult(s);
        // Subscribers are called before super notifies the listener, so a TaskQueue starts the
        // next task only after reporting is done.
        super.onPostExecute(s);
    }

    @Override
    public String doInBackground(Object... tasks) {
        return payload.toString();
    }

    public final void reportResult(String result) {
        Registry registry = Registry.getInstance();
        // A null Registry means nobody is notified, and the listener still runs.
        if (registry != null) {
            for (Subscriber subscriber : registry.getSubscribers()) {
                if (keys.contains(subscriber.getKey())) {
                    subscriber.getHandler().onReport(result, timestamp);
                }
            }
        }
    }
}
