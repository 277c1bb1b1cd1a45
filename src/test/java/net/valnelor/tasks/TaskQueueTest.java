/*
 * Checks a TaskQueue under Robolectric. Every task in a test shares one JsonSource. The Registry
 * singleton holds two subscribers, "a" and "b", and their handlers append one line per callback to
 * heard. Each test enqueues tasks and lets runAll drain the queue. It then compares heard with the
 * expected lines in order and reads back what the source holds. The @Before and @After pair keeps
 * the singleton's subscriber list to exactly these two during each test.
 */
package net.valnelor.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registry.Registry;
import subscribers.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {

    /**
     * Each entry is "name kind result timestamp", so one equality check covers which subscriber
     * heard what, and in what order.
     */
    final List<String> heard = new ArrayList<>();
    final TaskQueue queue = new TaskQueue();
    /**
     * A plain holder. The assertions show that each task leaves its JSON here, so after a drain it
     * holds the last one stored.
     */
    final AsyncRequest.JsonSource source = new AsyncRequest.JsonSource() {
        JSONObject json;

        @Override
        public JSONObject getJson() {
            return json;
        }

        @Override
        public void setJson(JSONObject json) {
            this.json = json;
        }
    };

    @Before
    public void subscribe() {
        Registry.getInstance().subscribe(new Subscriber("a", handler("a")));
        Registry.getInstance().subscribe(new Subscriber("b", handler("b")));
    }

    @After
    public void unsubscribe() {
        // The Registry outlives the test instance, so without this clear its subscriber list would
        // grow by two with every test.
        Registry.getInstance().getSubscribers().clear();
    }

    Subscriber.Handler handler(final String name) {
        return new Subscriber.Handler() {
            @Override
            public void onUpload(String result, long timestamp) {
                heard.add(name + " upload " + result + " " + timestamp);
            }

            @Override
            public void onReport(String result, long timestamp) {
                heard.add(name + " report " + result + " " + timestamp);
            }
        };
    }

    static HashSet<String> keys(String... keys) {
        return new HashSet<>(Arrays.asList(keys));
    }

    static JSONObject json(int value) throws Exception {
        return new JSONObject().put("v", value);
    }

    void runAll() throws Exception {
        // Runs up to 2000 rounds of 5 ms, about 10 s in all. The sleep gives other threads time,
        // and idling the main looper runs whatever they posted back. The loop stops once nothing
        // is current or queued.
        for (int i = 0; i < 2000 && (queue.current != null || !queue.queue.isEmpty()); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the loop ran out of rounds with a task still current.
        assertNull(queue.current);
    }

    @Test
    public void tasksRunInOrderAndReachSubscribersByKey() throws Exception {
        queue.enqueue(new UploadTask(source, keys("a"), json(1), 10));
        queue.enqueue(new ReportTask(source, keys("a", "b"), json(2), 20));
        // Key "c" has no subscriber, so this task reaches only "b".
        queue.enqueue(new UploadTask(source, keys("b", "c"), json(3), 30));
        runAll();
        // The order follows the queue: task 1 first, then task 2 for "a" and "b", then task 3 for
        // "b" alone.
        assertEquals(Arrays.asList("a upload {\"v\":1} 10", "a report {\"v\":2} 20", "b report {\"v\":2} 20",
                "b upload {\"v\":3} 30"), heard);
        assertEquals("{\"v\":3}", source.getJson().toString());
    }

    @Test
    public void duplicateUploadReachesNobodyUntilSilentTaskClears() throws Exception {
        queue.enqueue(new UploadTask(source, keys("a"), json(1), 1));
        // This upload has the same keys and JSON as the one just stored in the source. The
        // expected list has no timestamp 2, so it reaches nobody.
        queue.enqueue(new UploadTask(source, keys("a"), json(1), 2));
        // A report with the same JSON is still heard (timestamp 3), so only uploads are skipped.
        queue.enqueue(new ReportTask(source, keys("a"), json(1), 3));
        queue.enqueue(new SilentTask(source));
        runAll();
        // After the SilentTask the source holds null, as this check shows.
        assertNull(source.getJson());
        // With the source cleared, the same JSON uploads again and is heard with timestamp 4.
        queue.enqueue(new UploadTask(source, keys("a"), json(1), 4));
        runAll();
        assertEquals(Arrays.asList("a upload {\"v\":1} 1", "a report {\"v\":1} 3", "a upload {\"v\":1} 4"), heard);
    }
}
