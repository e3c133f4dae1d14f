/*
 * Merges several TypeInfoFactory providers into one. supports is true when any provider accepts
 * the class. resolve goes through the providers in array order and delegates to the first one that
 * accepts the class. When none does, including when the array is empty, it throws
 * UnsupportedOperationException with the class name appended to the message.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class CompositeFactory implements TypeInfoFactory {
   /**
    * Holds the varargs array as passed, so a caller that supplies an explicit array shares it with
    * this object.
    */
   public TypeInfoFactory[] providers;

   public CompositeFactory(TypeInfoFactory... providers) {
      this.providers = providers;
   }

   @Override
   public final TypeInfo resolve(Class type) {
      TypeInfoFactory[] factories = this.providers;
      int count = factories.length;
      int index = 0;

      String message;
      while(true) {
         if (index >= count) {
            StringBuilder builder = (new StringBuilder(NativeStringDecoder.decrypt("H26Ub"))).append(type.getName());
            message = builder.toString();
            throw new UnsupportedOperationException(message);
         }

         TypeInfoFactory factory = factories[index];
         // Earlier providers win, so reordering the array can change which factory resolves a
         // class.
         if (factory.supports(type)) {
            return factory.resolve(type);
         }

         ++index;
      }
   }

   @Override
   public final boolean supports(Class type) {
      TypeInfoFactory[] factories = this.providers;
      int count = factories.length;

      for(int index = 0; index < count; ++index) {
         if (factories[index].supports(type)) {
            return true;
         }
      }

      return false;
   }
}
