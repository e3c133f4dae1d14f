/*
 * A Binder stub that unmarshals three incoming transaction codes and forwards each to a
 * PlaybackCallback method. Each case reads its arguments in the order the sender wrote them,
 * finishes the read, calls the callback, and then writes a no-exception reply. Unknown codes
 * return false without writing a reply.
 */
package norterio;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.strings.NativeStringDecoder;

public abstract class ServiceStub2 extends Binder2 implements PlaybackCallback {
    public ServiceStub2() {
        super(NativeStringDecoder.decrypt("H2foe"));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                // The read order must match the writer: an int, a strong binder, then a Bundle.
                int statusCode = data.readInt();
                IBinder binder = data.readStrongBinder();
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                // finishRead is called after the last field and before dispatch in every handled
                // case.
                ParcelUtils.finishRead(data);
                onResult(statusCode, binder, bundle);
                break;
            }
            case 2: {
                int statusCode = data.readInt();
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.finishRead(data);
                onStatus(statusCode, bundle);
                break;
            }
            case 3: {
                int statusCode = data.readInt();
                IBinder binder = data.readStrongBinder();
                ServiceRequest serviceRequest = (ServiceRequest) ParcelUtils.readParcelable(data, ServiceRequest.CREATOR);
                ParcelUtils.finishRead(data);
                onListener(statusCode, binder, serviceRequest);
                break;
            }
            default:
                return false;
        }
        // Reached only after a handled case, so the reply carries the no-exception marker before
        // true is returned.
        reply.writeNoException();
        return true;
    }
}
