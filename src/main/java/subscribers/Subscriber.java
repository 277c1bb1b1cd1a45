/*
 * Pairs a key with a handler that receives task results. Both are final and set only by the
 * constructor.
 */
package subscribers;

/**
 * A receiver of task results: its key picks the tasks it hears, its handler gets the results.
 */
public class Subscriber {

    public interface Handler {
        /**
         * Each callback gets the task's result text and a timestamp.
         */
        void onUpload(String result, long timestamp);
        void onReport(String result, long timestamp);
    }

    public final String key;

    public final Handler handler;

    public Subscriber(String key, Handler handler) {
        this.key = key;
        this.handler = handler;
    }

    public String getKey() {
        return key;
    }

    public Handler getHandler() {
        return handler;
    }
}
