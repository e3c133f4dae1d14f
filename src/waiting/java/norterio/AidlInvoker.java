/*
 * Defines a one-method binder interface that sends a request and a callback to a service. Stub
 * resolves a binder either to the in-process implementation or to a Proxy2 that marshals each call
 * into a parcel.
 */
package norterio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.NativeStringDecoder;

public interface AidlInvoker extends IInterface {

    public static abstract class Stub extends Binder implements AidlInvoker {

        public static class Proxy2 implements AidlInvoker {
            public static AidlInvoker defaultImpl;
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // norterio.AidlInvoker
            public void invoke(InvokeRequest invokeRequest, InvokeCallback invokeCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    // The parcel is laid out as the interface token, then a 1/0 presence flag
                    // followed by the request when present, then the callback's binder or null;
                    // the receiver must read the fields in this order.
                    obtain.writeInterfaceToken("com.huawei.hms.core.aidl.IAIDLInvoke");
                    if (invokeRequest != null) {
                        obtain.writeInt(1);
                        invokeRequest.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeStrongBinder(invokeCallback != null ? invokeCallback.asBinder() : null);
                    // Transaction code 2 is sent with flag 1 (one-way), so there is no reply
                    // parcel and no wait. Only when transact returns false and a default
                    // implementation is registered does the call fall back to it.
                    if (this.remote.transact(2, obtain, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().invoke(invokeRequest, invokeCallback);
                } finally {
                    // Recycles the pooled parcel on every path, including the early return.
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public static AidlInvoker asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(NativeStringDecoder.decrypt("H2knb"));
            // A local interface of the right type is used directly, without marshalling; otherwise
            // each call wraps the binder in a new proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof AidlInvoker)) ? new Proxy2(iBinder) : (AidlInvoker) queryLocalInterface;
        }

        public static AidlInvoker getDefaultImpl() {
            return Proxy2.defaultImpl;
        }
    }

    void invoke(InvokeRequest invokeRequest, InvokeCallback invokeCallback) throws RemoteException;
}
