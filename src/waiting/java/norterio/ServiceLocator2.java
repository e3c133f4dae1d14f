/*
 * Holds one ExtensionWriter created at class load and returns it from getInstance.
 */
package norterio;

public abstract class ServiceLocator2 {
    public static final ExtensionWriterApi instance = new ExtensionWriter();

    static {
        // Forces ServiceHolder to be initialized.
        ServiceHolder holder = ServiceHolder.INSTANCE;
    }

    public static ExtensionWriterApi getInstance() {
        return instance;
    }
}
