package norterio;

/**
 * A resource interface
 *
 */
public interface Resource
{
    /**
     * Gets the resource class type
     *
     * @return The resource class type.
     */
    Class getType();

    /**
     * Gets the resource
     *
     * @return The resource object.
     */
    Object  get();

    /**
     * @return the size of the resource
     */
    int count();

    /**
     * Releases the resource.
     */
    void release();
}
