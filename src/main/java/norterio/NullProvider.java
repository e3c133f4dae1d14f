/*
 * Offers a static factory whose ValueProvider result is null rather than an instance.
 */
package norterio;

public abstract class NullProvider {
    public static final ValueProvider emptyProvider() {
        return null;
    }
}
