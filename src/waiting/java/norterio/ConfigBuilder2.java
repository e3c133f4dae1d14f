/*
 * Fluent builder: setPriority stores a priority, and build pairs it with Defaults3.DEFAULT in a
 * new BuiltValue.
 */
package norterio;

public final class ConfigBuilder2
{
  public final Defaults3 defaultValue = Defaults3.DEFAULT;
  public int priority;
  
  public final ConfigBuilder2 setPriority(int priority)
  {
    this.priority = priority;
    
    return this;
  }
  
  public final Buildable build()
  {
    return new BuiltValue(priority, defaultValue);
  }
}
