/*
 * Lets a CheckCapMaxResult travel through an Android Parcel by writing it as a flat run of ints
 * and strings and rebuilding it on the other side. writeToParcel and the CREATOR's
 * createFromParcel each start with an empty identity set or map and hand off to the static write
 * and read. Other wrappers can call write and read directly, passing their own set or map, so that
 * one object graph is tracked across types. The nested Data goes to
 * CheckCapMaxResult$Data$$Parcelable, and the three inherited DefaultSSBResponse strings go
 * through DefaultSSBResponse$$PackageHelper. read must consume values in exactly the order write
 * emits them: identity, flag, data, developerMessage, resultCode, resultDescription.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckCapMaxResult$$Parcelable
    implements Parcelable, ParcelWrapper<CheckCapMaxResult>
{

    /**
     * Wrapped instance; may be null, in which case write emits the -1 marker instead of fields.
     */
    private CheckCapMaxResult checkCapMaxResult;
    /**
     * Android requires a non-null static CREATOR on every Parcelable so it can rebuild the wrapper
     * from a Parcel.
     */
    public final static CheckCapMaxResult$$Parcelable.CheckCapMaxResultCreator CREATOR = new CheckCapMaxResult$$Parcelable.CheckCapMaxResultCreator();

    public CheckCapMaxResult$$Parcelable(CheckCapMaxResult checkCapMaxResult) {
        this.checkCapMaxResult = checkCapMaxResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh set per top-level write means identity tracking never carries over between
        // separate parcels.
        write(checkCapMaxResult, parcel, i, new HashSet<Integer>());
    }

    /**
     * Layout is identity int, then, only on first sight, -1 for null or 1 followed by the fields.
     * Null has identity hash 0, so a repeated null writes just 0, which read maps back to null
     * without error.
     */
    public static void write(CheckCapMaxResult checkCapMaxResult, Parcel parcel, int i, Set<Integer> identitySet) {
        // Each instance is written once; later references carry only its identity hash
        int identity = System.identityHashCode(checkCapMaxResult);
        parcel .writeInt(identity);
        if (!identitySet .contains(identity)) {
            identitySet .add(identity);
            if (checkCapMaxResult == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                // Passing the same identitySet lets a Data instance already written elsewhere in
                // this graph shrink to its identity.
                CheckCapMaxResult$Data$$Parcelable .write(checkCapMaxResult.data, parcel, i, identitySet);
                // The inherited fields are reached through the helper accessors; read sets them
                // back in this same order.
                parcel .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(checkCapMaxResult));
                parcel .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(checkCapMaxResult));
                parcel .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(checkCapMaxResult));
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CheckCapMaxResult getParcel() {
        return checkCapMaxResult;
    }

    /**
     * A seen identity returns the instance already in the map. Otherwise the flag decides between
     * null and a newly built object. A null entry under a non-zero identity means an unfinished
     * instance and raises ParcelerRuntimeException.
     */
    public static CheckCapMaxResult read(Parcel parcel, Map<Integer, Object> identityMap) {
        CheckCapMaxResult result;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            result = ((CheckCapMaxResult) identityMap .get(identity));
            // Identity 0 is the null reference, so repeated nulls pass this check.
            if ((result == null)&&(identity!= 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel .readInt() == -1) {
                result = null;
                identityMap .put(identity, null);
            } else {
                // The placeholder is replaced by the real instance before any field is read, so a
                // nested reference back to this identity resolves to the object under
                // construction.
                identityMap .put(identity, null);
                CheckCapMaxResult checkCapMaxResult = new CheckCapMaxResult();
                identityMap .put(identity, checkCapMaxResult);
                CheckCapMaxResult.Data data;
                // Shares identityMap so Data instances seen earlier in the same parcel come back
                // as the same object.
                data = CheckCapMaxResult$Data$$Parcelable.read(parcel, identityMap);
                checkCapMaxResult.data = data;
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(checkCapMaxResult, parcel .readString());
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(checkCapMaxResult, parcel .readString());
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(checkCapMaxResult, parcel .readString());
                result = checkCapMaxResult;
            }
        }
        return result;
    }

    public static final class CheckCapMaxResultCreator
        implements Parcelable.Creator<CheckCapMaxResult$$Parcelable>
    {

        @Override
        public CheckCapMaxResult$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own empty map, matching the fresh set in writeToParcel.
            return new CheckCapMaxResult$$Parcelable(CheckCapMaxResult$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public CheckCapMaxResult$$Parcelable[] newArray(int size) {
            return new CheckCapMaxResult$$Parcelable[size] ;
        }

    }

}
