/*
 * Handles binder transactions for code 1 by reading a strong binder, wrapping it as a ground
 * overlay delegate, passing it to receiveDelegate and writing a no-exception reply.
 */
package norterio;

import android.os.Parcel;

import app.strings.NativeStringDecoder;

public abstract class BinderStubBase extends Binder2 implements ICallbackReceiver {
   public BinderStubBase() {
      super(NativeStringDecoder.decrypt("H2Lf2"));
   }

   @Override
   public final boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
      // Any other code returns false, so the transaction is reported as not handled.
      if (code != 1) {
         return false;
      } else {
         IGroundOverlayDelegate delegate = GroundOverlayDelegateStub.asInterface(data.readStrongBinder());
         ParcelUtils.checkFullyRead(data);
         this.receiveDelegate(delegate);
         reply.writeNoException();
         return true;
      }
   }
}
