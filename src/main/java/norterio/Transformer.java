package norterio;

/**
 * Applies a particular operation to a value
 */
public interface Transformer
{
    /**
     * Applies this function to the given origin
     *
     * @param origin
     *     the value to transform
     * @return the result object.
     */
    Object apply(Object origin);
}
