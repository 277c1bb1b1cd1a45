/*
 * Base for background tasks that share a JsonSource. When a task finishes, onPostExecute tells its
 * one TaskListener, and execute(executor) runs the task on a caller-supplied pool, which lets
 * TaskQueue run tasks one at a time.
 */
package net.valnelor.tasks;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class AsyncRequest extends AsyncTask<Object, Void, String> {

    public interface JsonSource {
        JSONObject getJson();
        void setJson(JSONObject json);
    }

    public interface TaskListener {
        void onTaskFinished(AsyncRequest completedTask);
    }

    public final JsonSource source;

    public TaskListener listener;

    public AsyncRequest(JsonSource source) {
        this.source = source;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPostExecute(String s) {
        // A task with no listener finishes silently. Subclasses that override this must call
        // super, or the listener, such as a TaskQueue, is never told.
        if (listener != null) {
            listener.onTaskFinished(this);
        }
    }

    public void execute(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }
}
