package norterio;

import java.util.List;

public abstract class ListUtils2 {
   /**
    * Builds a one-element list through UnmodifiableLists.asUnmodifiableList.
    */
   public static List listOf(Object element) {
      Object[] array = new Object[]{element};
      return UnmodifiableLists.asUnmodifiableList(array);
   }
}
