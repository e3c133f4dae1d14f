/*
 * Abstract set holder whose factory wraps the given set in a SetValue.
 */
package norterio;

import java.util.Set;

public abstract class CachedSet
{
  public static CachedSet of(Set items)
  {
    return new SetValue(items);
  }
  
  public abstract Set getItems();
}
