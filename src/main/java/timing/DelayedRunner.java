package timing;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs an action once after a delay in seconds, on its own timer thread.
 */
public class DelayedRunner {

    public static final Timer timer = new Timer("DelayedRunner", true);

    public abstract static class DelayedAction extends TimerTask {
    }

    public static void schedule(DelayedAction action, long delaySeconds) {
        timer.schedule(action, delaySeconds * 1000L);
    }
}
