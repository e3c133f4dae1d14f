package norterio;

import java.util.List;

public abstract class Lists2 {

  public static List singletonList(Object obj) {
    // Each call builds a new one-element backing array.
    return ArrayUtils3.asUnmodifiableList(new Object[]{obj});
  }
}
