/*
 * Singleton Consumer whose class initializer builds three FieldDescriptor values, each from a
 * decoded name and a Builder3 property with levels 1, 2 and 3 in declaration order. The built
 * descriptors are not stored in any field.
 */
package norterio;

import app.strings.NativeStringDecoder;

 public final class RouteRegistrar implements Consumer {

     public static final RouteRegistrar INSTANCE = new RouteRegistrar();

     static {
         FieldDescriptor.Builder firstBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fZa"));
         Builder3 firstProperty = new Builder3();
         firstProperty.setLevel(1);
         firstBuilder.withProperty(firstProperty.build()).build();

         FieldDescriptor.Builder secondBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fZk"));
         Builder3 secondProperty = new Builder3();
         secondProperty.setLevel(2);
         secondBuilder.withProperty(secondProperty.build()).build();

         FieldDescriptor.Builder thirdBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fZf"));
         Builder3 thirdProperty = new Builder3();
         thirdProperty.setLevel(3);
         thirdBuilder.withProperty(thirdProperty.build()).build();
     }

     @Override
     public final void accept(Object index, Object writer) {
         // index is passed to ObjectChecks.check before writer is cast to ValueWriter; a writer of
         // another type raises ClassCastException.
         ObjectChecks.check(index);
         ValueWriter valueWriter = (ValueWriter) writer;
         throw null;
     }
 }
