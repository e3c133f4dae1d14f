/*
 * Declares a single close method that throws no checked exceptions.
 */
package norterio;

public interface UncheckedCloseable {
    void close();
}
