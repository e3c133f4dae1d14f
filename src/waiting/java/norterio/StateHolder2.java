/*
 * Holds a public dirty flag that starts false and a nullable state reference.
 */
package norterio;

public final class StateHolder2 {
    public boolean dirty = false;
    public FlagValueService state = null;
}
