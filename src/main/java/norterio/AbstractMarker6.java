/*
 * Abstract base with only a no-argument constructor and no fields or methods.
 */
package norterio;

public abstract class AbstractMarker6 {

    public AbstractMarker6() {
        return;
    }
}
