/*
 * Defines a Binder callback that delivers an int code with an optional Bundle, plus the stub that
 * unpacks incoming calls. The stub registers itself under DESCRIPTOR, so asInterface hands a
 * caller in the same process the stub object itself. Any other binder is wrapped in Proxy2. On the
 * receiving side, onTransact checks the descriptor, reads the code and then a presence-flagged
 * Bundle, and passes both to onResult.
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

public interface IResultCallback extends IInterface {
    /**
     * Decoded text with each '$' turned into '.'. The same descriptor registers the stub and
     * checks callers.
     */
    String DESCRIPTOR = NativeStringDecoder.decode("H2Hm8").replace('$', '.');

    void onResult(int code, Bundle data);

    public static abstract class ParcelUtils {
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readNullable(parcel, creator);
        }

        public static Object readNullable(Parcel parcel, Parcelable.Creator creator) {
            // A zero marker means the sender wrote null, so nothing more is read. Any other value
            // means the object follows.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IResultCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only codes in the user-call range, FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION,
            // carry the interface token, so only those are checked.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // Read order must match the sender: the int first, then the flagged Bundle.
                onResult(data.readInt(), (Bundle) IResultCallback.ParcelUtils.readParcelable(data, Bundle.CREATOR));
                return true;
            }
        }

        public static class Proxy2 implements IResultCallback {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(int code, Bundle data) {
            }
        }

        public static IResultCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IResultCallback)) {
                return new Proxy2(binder);
            }
            return (IResultCallback) localInterface;
        }
    }
}
