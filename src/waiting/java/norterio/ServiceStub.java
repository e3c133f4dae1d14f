/*
 * A Binder stub that unpacks incoming transactions and passes them to cancel or submit.
 */
package norterio;

import android.os.Parcel;

import app.strings.NativeStringDecoder;

public abstract class ServiceStub extends Binder2 implements RemoteTaskService {
    public ServiceStub() {
        super(NativeStringDecoder.decrypt("H21kF"));
    }

    /**
     * Codes 1 and 2 each read a strong binder, convert it to a MarkerDelegate, and call the
     * handler. They then write the no-exception header before the returned Task2 interface, in
     * that order. Any other code returns false.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                MarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                Task2 result = cancel(delegate);
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, result);
                return true;
            case 2:
                MarkerDelegate delegate2 = MarkerDelegateStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                Task2 result2 = submit(delegate2);
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, result2);
                return true;
            default:
                return false;
        }
    }
}
