/*
 * Abstract base with an empty no-argument constructor and no other members.
 */
package norterio;

public abstract class BasePlaceholder {

    public BasePlaceholder() {
    }
}
