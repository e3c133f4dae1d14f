/*
 * Offers a static init method whose empty body does nothing when called.
 */
package norterio;

public abstract class EmptyHolder3 {
    public static void init() {
    }
}
