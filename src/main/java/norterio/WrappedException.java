/*
 * A checked exception that only wraps another throwable as its cause.
 */
package norterio;

public final class WrappedException extends Exception
{
    public WrappedException(Throwable e)
    {super(e);}
}
