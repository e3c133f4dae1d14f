/*
 * A binder proxy that sends one request and a reply callback to a remote service.
 */
package norterio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.strings.NativeStringDecoder;

public final class DeviceServiceProxy extends BinderProxyBase implements IInterface {
    public DeviceServiceProxy(IBinder remote) {
        super(remote, NativeStringDecoder.decrypt("H2HuE"));
    }

    /**
     * The request is written before the callback and the parcel is sent as transaction code 12, so
     * the remote side must read the two in that order.
     */
    public final void transactRequest(TaggedParcel request, Reply callback) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcel(data, request);
        ParcelUtils.writeReply(data, callback);
        transact(12, data);
    }
}
