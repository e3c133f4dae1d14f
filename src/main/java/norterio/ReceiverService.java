/*
 * Binder interface with one remote call, handleBundle, which sends a Bundle across the binder and
 * returns the int it gets back. Stub.asInterface turns an IBinder into a ReceiverService. If the
 * binder is an in-process ReceiverService it returns that object; otherwise it returns a Proxy
 * that marshals calls. The Proxy writes an interface token, then writes the bundle with
 * ParcelHelper's null-flag encoding. It then sends transaction code 1 and reads an exception
 * marker followed by the int result.
 */
package norterio;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.strings.NativeStringDecoder;

public interface ReceiverService extends IInterface {

    abstract class Stub extends Binder implements ReceiverService {

        public static ReceiverService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null local interface means the binder lives in this process, so calls can go
            // to it directly without any parceling.
            IInterface iface = binder.queryLocalInterface(NativeStringDecoder.decrypt("H24A"));
            if (iface != null && iface instanceof ReceiverService) {
                return (ReceiverService)iface;
            }
            // A remote binder is wrapped so that each call is marshalled through transact.
            return new ReceiverService.Stub.Proxy(binder);
        }

        public static class Proxy implements ReceiverService {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int handleBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    ReceiverService.ParcelHelper.writeParcelableSafe(data, bundle, 0);
                    // Flags 0 make this a synchronous transaction, so the call blocks until the
                    // reply parcel has been filled.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result int is read.
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    abstract class ParcelHelper {

        public static void writeParcelableSafe(Parcel parcel, Parcelable parcelable, int flags) {
            ParcelHelper.writeParcelableNullable(parcel, parcelable, flags);
        }

        public static void writeParcelableNullable(Parcel parcel, Parcelable parcelable, int flags) {
            // A leading 1 or 0 tells the reader whether an object follows; a null parcelable
            // writes only the 0.
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    int handleBundle(Bundle bundle) throws RemoteException;
}
