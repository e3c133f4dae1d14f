/*
 * Abstract random-access list whose subclasses must accept a float progress value.
 */
package norterio;

import java.util.RandomAccess;

public abstract class AbstractFloatList extends AbstractGenericList implements ListSupport, RandomAccess, Marker7 {

  public abstract void setProgress(float v);
}
