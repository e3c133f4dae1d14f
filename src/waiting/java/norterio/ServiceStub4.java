/*
 * Binder stub that handles transaction code 1 only. It converts the incoming binder to a
 * MarkerDelegate, checks the interface token, passes the delegate to handle and writes a
 * no-exception reply.
 */
package norterio;

import android.os.Parcel;

import app.strings.NativeStringDecoder;

public abstract class ServiceStub4 extends Binder2 implements ServiceCallbacks {

    public ServiceStub4() {
        super(NativeStringDecoder.decrypt("H2afs"));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any other code returns false, reporting the transaction as unhandled.
        if (code != 1) {
            return false;
        }
        MarkerDelegate delegateHandle = ServiceProxy.asInterface(data.readStrongBinder());
        ParcelUtils.enforceInterface(data);
        handle(delegateHandle);
        reply.writeNoException();
        return true;
    }
}
