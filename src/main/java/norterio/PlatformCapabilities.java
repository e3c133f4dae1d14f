/*
 * Always reports the capability as unsupported; isSupported has no other path.
 */
package norterio;

public abstract class PlatformCapabilities {
    public static boolean isSupported() {
        return false;
    }
}
