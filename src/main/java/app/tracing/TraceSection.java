/*
 * Wraps android.os.Trace sections. Calls must be paired: end closes the most recent section begun
 * on the same thread.
 */
package app.tracing;

import android.os.Trace;

/**
 * Opens and closes a named android.os.Trace section around a piece of work.
 */
public final class TraceSection {

    public static void begin(String name) {
        Trace.beginSection(name);
    }

    public static void end() {
        Trace.endSection();
    }
}
