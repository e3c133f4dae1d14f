/*
 * Parcelable result of an account resolution, holding a status code, two binders, an optional
 * resolution PendingIntent and an account name. The two factories set the status code to 2 or to
 * 4. writeToParcel writes each field under a numbered ID between a header it opens and closes.
 */
package norterio;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveAccountResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new PendingIntentDataCreator();
    public final IBinder callbackBinder;
    public final PendingIntent resolution;
    public final IBinder serviceBinder;
    public final int statusCode;
    public final String accountName;

    public ResolveAccountResponse(int i, IBinder iBinder, IBinder iBinder2, PendingIntent pendingIntent, String str) {
        this.statusCode = i;
        this.serviceBinder = iBinder;
        this.callbackBinder = iBinder2;
        this.resolution = pendingIntent;
        this.accountName = str;
    }

    public static ResolveAccountResponse create(IInterface iInterface, ResolveCallbacks resolveCallbacks, String str) {
        // Both arguments are cast straight to IBinder, so they must be binder objects or a
        // ClassCastException follows; a null interface gives a null service binder.
        return new ResolveAccountResponse(2, iInterface == null ? null : (IBinder) iInterface, (IBinder) resolveCallbacks, null, str);
    }

    public static ResolveAccountResponse forCallbacks(ResolveCallbacksStub resolveCallbacksStub) {
        // Status 4 carries only the callbacks binder; every other field is null.
        return new ResolveAccountResponse(4, null, (IBinder) resolveCallbacksStub, null, null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = this.statusCode;
        // Fields are written under IDs 1 to 4 and then 6, between the header opened here and the
        // one closed at the end.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, i2);
        ParcelWriter.writeBinder(parcel, 2, this.serviceBinder, false);
        ParcelWriter.writeBinder(parcel, 3, this.callbackBinder, false);
        ParcelWriter.writeParcelable(parcel, 4, this.resolution, i, false);
        ParcelWriter.writeString(parcel, 6, this.accountName, false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
