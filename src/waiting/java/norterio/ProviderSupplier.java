/*
 * Supplies a provider value by creating a new one from the factory on each get call and rejecting
 * a null result with a message. One shared supplier lives in a nested holder class.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProviderSupplier implements Provider {
   public static ProviderSupplier getInstance() {
      return ProviderSupplier.Holder.getInstance();
   }

   public static ProvidedValue createProvider() {
      return (ProvidedValue) Preconditions.requireNonNullMessage(ProvidedValueFactory.create(), NativeStringDecoder.decrypt("H26Yq"));
   }

   @Override
   public ProvidedValue get() {
      return createProvider();
   }

   public abstract static class Holder {
      /**
       * Created when the Holder class is first initialized, which happens on its first use.
       */
      public static final ProviderSupplier instance = new ProviderSupplier();

      public static ProviderSupplier getInstance() {
         return instance;
      }
   }
}
