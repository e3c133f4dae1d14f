/*
 * Base for a Binder service stub: it registers itself under the given descriptor and routes each
 * incoming transaction. Codes above 0xFFFFFF go to the Binder base class first. Lower codes have
 * their interface token checked. Every call the base class does not handle reaches
 * onTransactInternal.
 */
package norterio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AidlStub2 extends Binder implements IInterface {
    public AidlStub2(String str) {
        attachInterface(this, str);
    }

    public abstract boolean onTransactInternal(int i, Parcel parcel, Parcel parcel2, int i2);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel dataParcel, Parcel replyParcel, int i2) throws RemoteException {
        boolean handled;
        if (i > 16777215) {
            handled = super.onTransact(i, dataParcel, replyParcel, i2);
        } else {
            // enforceInterface throws when the caller wrote a different descriptor token, so such
            // a call never reaches onTransactInternal.
            dataParcel.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return onTransactInternal(i, dataParcel, replyParcel, i2);
    }
}
