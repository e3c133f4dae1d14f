/*
 * Binder callback interface that carries one Status result. The nested stub reads transaction code
 * 1 as a Status and passes it to onResult.
 */
package norterio;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import app.strings.NativeStringDecoder;

public interface StatusCallback extends IInterface {
    void onResult(Status status);

    public abstract class StatusCallbackStub extends BinderStub implements StatusCallback {
        public StatusCallbackStub() {
            super(NativeStringDecoder.decrypt("H2kbv"));
        }

        @Override
        public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code == 1) {
                Status result = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                ParcelUtils.finishParcel(data);
                this.onResult(result);
                return true;
            }
            // Any code other than 1 leaves the parcel unread and returns false.
            return false;
        }
    }
}
