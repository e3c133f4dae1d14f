/*
 * Exposes one shared Object instance as both a public constant and a getter's result.
 */
package norterio;

public abstract class Sentinel {
    public static final Object SENTINEL = new Object();

    public static final Object getSentinel() {
        return SENTINEL;
    }
}
