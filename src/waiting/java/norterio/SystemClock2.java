/*
 * TimeSource that returns System.currentTimeMillis on each call.
 */
package norterio;

public class SystemClock2 implements TimeSource {
    @Override // norterio.TimeSource
    public long nowMillis() {
        return System.currentTimeMillis();
    }
}
