/*
 * Client-side binder proxy that sends event notifications to a remote service as transaction 1 and
 * asks it for an integer id with transaction 2.
 */
package norterio;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.NativeStringDecoder;

public final class RemoteServiceProxy4 extends BinderProxyBase implements EventListenerService {
    public RemoteServiceProxy4(IBinder iBinder) {
        super(iBinder, NativeStringDecoder.decrypt("H2HcN"));
    }

    @Override
    public final void onEvent(String source, String eventName, Bundle extras, long time) throws RemoteException {
        // Arguments are written in a fixed order, which the remote side must read in the same
        // order. The transact helper is called without a reply parcel.
        Parcel data = obtainData();
        data.writeString(source);
        data.writeString(eventName);
        ParcelHelper.writeParcelable(data, extras);
        data.writeLong(time);
        transact(1, data);
    }

    @Override
    public final int getId() throws RemoteException {
        Parcel reply = transactAndReadReply(2, obtainData());
        int result = reply.readInt();
        // The reply is recycled after its single int has been read.
        reply.recycle();
        return result;
    }
}
