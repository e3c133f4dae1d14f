/*
 * Static wrappers over android.os.Trace; end closes the section most recently begun on the same
 * thread.
 */
package norterio;

import android.os.Trace;

public abstract class TraceSection {
    public static void end() {
        Trace.endSection();
    }

    public static void begin(String name) {
        Trace.beginSection(name);
    }
}
