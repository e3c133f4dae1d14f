package norterio;

/**
 * Single close method that declares no checked exceptions.
 */
public interface Closeable2 {
    void close();
}
