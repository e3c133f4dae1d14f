/*
 * Abstract binder stub that maps incoming transaction codes to ResultCallback methods: code 1
 * reads a ResultData from the incoming Parcel and passes it to onResult, and code 2 calls
 * onComplete.
 */
package norterio;

import android.os.Parcel;

import app.strings.NativeStringDecoder;

public abstract class ServiceStub3 extends RemoteStub implements ResultCallback {
    public ServiceStub3() {
        super(NativeStringDecoder.decode("H2kfF"));
    }

    @Override
    public final boolean dispatchTransaction(int n, Parcel parcel0, Parcel parcel1, int v) {
        if(n == 1) {
            ResultData result = (ResultData)SafeParcelHelper.readParcelable(parcel0, ResultData.CREATOR);
            SafeParcelHelper.finishRead(parcel0);
            this.onResult(result);
            return true;
        }
        if(n == 2) {
            this.onComplete();
            return true;
        }
        // Any other code returns false, marking the transaction as not handled here.
        return false;
    }
}
