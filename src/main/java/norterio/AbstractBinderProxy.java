/*
 * Wraps a binder together with an interface token for outgoing calls. newRequestParcel starts each
 * request by writing that token, and transactAndRecycle sends the request and returns the reply.
 */
package norterio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.NativeStringDecoder;

public abstract class AbstractBinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public AbstractBinderProxy(IBinder impl, String interfaceName) {
        this.binder = impl;
        this.descriptor = NativeStringDecoder.decrypt("H2LAl");
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Sends synchronously with flags 0, and readException rethrows any exception the remote side
     * wrote into the reply. The request parcel is recycled on every path, while a reply that is
     * returned belongs to the caller, who must recycle it.
     */
    public final Parcel transactAndRecycle(int opcode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(opcode, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
