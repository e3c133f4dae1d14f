/*
 * Builds a one-element list by handing a single-slot array to
 * UnmodifiableLists.asUnmodifiableList.
 */
package norterio;

import java.util.List;

public abstract class Lists2 {

  public static List singletonList(Object obj) {
    return UnmodifiableLists.asUnmodifiableList(new Object[]{obj});
  }
}
