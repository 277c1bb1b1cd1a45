// Engine stand-in: the timer (short form of Timer); tasks run on frames once their delay has passed.
package p3;

import java.util.ArrayList;

public class c0_2 {
    static final c0_2 shared = new c0_2();
    final ArrayList<a_2> tasks = new ArrayList<>();

    public abstract static class a_2 implements Runnable {
        float left;
        c0_2 timer;

        // cancel
        public void a() {
            if (timer != null) timer.tasks.remove(this);
            timer = null;
        }
    }

    // the shared timer
    public static c0_2 c() {
        return shared;
    }

    // clear
    public void a() {
        clear();
    }

    public static c0_2 instance() {
        return shared;
    }

    public static a_2 d(a_2 task, float delaySeconds) {
        task.a();
        task.left = delaySeconds;
        task.timer = shared;
        shared.tasks.add(task);
        return task;
    }

    public void clear() {
        for (a_2 t : new ArrayList<>(tasks)) t.a();
    }

    // Called by the host once a frame: runs every task whose delay has passed.
    public static void update(float delta) {
        for (a_2 t : new ArrayList<>(shared.tasks)) {
            if (t.timer == null) continue;
            t.left -= delta;
            if (t.left <= 0) {
                t.a();
                t.run();
            }
        }
    }
}
