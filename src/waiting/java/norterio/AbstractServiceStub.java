/*
 * Binder stub that turns incoming transactions into events for receive. The descriptor goes to the
 * Binder2 constructor, and onTransactCode is the entry point for each call.
 */
package norterio;

import android.os.Parcel;

import app.strings.NativeStringDecoder;

public abstract class AbstractServiceStub extends Binder2 implements EventReceiver {
    public AbstractServiceStub() {
        super(NativeStringDecoder.decrypt("H21Z9"));
    }

    @Override // norterio.Binder2
    public final boolean onTransactCode(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled. For any other code it returns false without reading
        // the parcel.
        if (code != 1) {
            return false;
        }
        PolylineEvent event = PolylineEventBinder.fromBinder(data.readStrongBinder());
        ParcelSupport.afterRead(data);
        receive(event);
        reply.writeNoException();
        return true;
    }
}
