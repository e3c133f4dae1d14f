/*
 * Abstract base whose getSelf returns the same instance it is called on.
 */
package norterio;

public abstract class SelfReturning
{
    public SelfReturning getSelf()
    {
        return this;
    }
}
