/*
 * runAfterDelay wraps the Runnable in a_2.u, passes it with the duration to a_2.f, and adds the
 * result to the target through k.
 */
package app.scene;

import m3.a_2;

public class ActionHelper {
	public static void runAfterDelay (l3.b_2 target, float duration, final Runnable runnable) {
		addDelayedAction(target, duration, a_2.u(() -> runTask(runnable)));
	}

	public static void addDelayedAction (l3.b_2 actor, float duration, l3.a_2 action) {
		actor.k(a_2.f(duration, action));
	}

	public static void runTask (Runnable runnable) {
		runnable.run();
	}
}
