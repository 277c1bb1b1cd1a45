/*
 * Schedules a one-off action after a delay, through the same p3.c0_2.d call that GameScreen uses.
 */
package timing;

/**
 * Runs an action once after a delay in seconds, on the engine's timer (the game's frames), which
 * is why AdManager hops back to the UI thread from it.
 */
public class DelayedRunner {

    public abstract static class DelayedAction extends p3.c0_2.a_2 {
    }

    public static void schedule(DelayedAction action, long delaySeconds) {
        // The delay is a long, so only whole seconds can be given. GameScreen calls p3.c0_2.d
        // directly when it needs fractional delays.
        p3.c0_2.d(action, delaySeconds);
    }
}
