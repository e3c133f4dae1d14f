/*
 * Defines an IllegalStateException that keeps its cause in a public field and reports that field
 * through getCause instead of the superclass cause.
 */
package norterio;

public class WrappedStateException
    extends IllegalStateException
{
    public Throwable cause;

    public WrappedStateException(String message, Throwable cause)
    {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause()
    {
        return cause;
    }
}
