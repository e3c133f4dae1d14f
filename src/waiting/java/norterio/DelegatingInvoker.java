/*
 * Wraps a context key with an ElementMapper and records the innermost non-wrapper key as root, so
 * wrappers built on other wrappers all share one root. isSameRoot accepts a key equal to the
 * wrapper itself or to that root, and invoke runs an element through the mapper and casts the
 * result back to an element.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class DelegatingInvoker implements ContextMap.Key {
   public final ElementMapper invoker;
   public final ContextMap.Key root;

   public DelegatingInvoker(ContextMap.Key baseKey, ElementMapper invoker) {
      Preconditions3.checkParameter(baseKey, NativeStringDecoder.decrypt("H2uWw"));
      Preconditions3.checkParameter(invoker, NativeStringDecoder.decrypt("H2uWT"));
      this.invoker = invoker;
      ContextMap.Key rootKey;
      // Nested wrappers collapse to the original base key.
      if (baseKey instanceof DelegatingInvoker) {
         rootKey = ((DelegatingInvoker)baseKey).root;
      } else {
         rootKey = baseKey;
      }

      this.root = rootKey;
   }

   public final boolean isSameRoot(ContextMap.Key key) {
      Preconditions3.checkParameter(key, NativeStringDecoder.decrypt("H2uWq"));
      boolean same;
      if (key != this && this.root != key) {
         same = false;
      } else {
         same = true;
      }

      return same;
   }

   public final ContextMap.Element invoke(ContextMap.Element element) {
      Preconditions3.checkParameter(element, NativeStringDecoder.decrypt("H2uWs"));
      element = (ContextMap.Element)this.invoker.invoke(element);
      return element;
   }
}
