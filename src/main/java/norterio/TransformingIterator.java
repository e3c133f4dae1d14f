/*
 * Wraps another iterator and passes each element through the abstract transform; hasNext and
 * remove go straight to the source.
 */
package norterio;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {

   public final Iterator source;

   public abstract Object transform(Object value);

   /**
    * A null source is rejected here, not at the first hasNext call.
    */
   public TransformingIterator(Iterator f) {
      if(f == null) {
         throw new NullPointerException();
      } else {
         this.source = f;
      }
   }

   public final boolean hasNext() {
      return this.source.hasNext();
   }

   public final Object next() {
      return this.transform(this.source.next());
   }

   public final void remove() {
      this.source.remove();
   }
}
