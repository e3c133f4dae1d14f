/*
 * Passes mq7.H() to its superclass and ignores the resource argument.
 */
package norterio;

final public class SessionHolder extends MessageBuilder2 implements ConfigView
{

  public SessionHolder(ResourceBase3 resource)
  {
    super(mq7.H());
  }
}
