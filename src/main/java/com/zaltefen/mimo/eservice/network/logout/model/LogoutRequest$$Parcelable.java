/*
 * Wraps a LogoutRequest so it can travel in an Android Parcel. Writing and reading use the same
 * layout: an identity id, then a presence marker, then the timeoutFlg string. An id that was
 * already written goes out alone and is resolved through a map on reading, so one object
 * referenced twice comes back as one instance.
 */
package com.zaltefen.mimo.eservice.network.logout.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LogoutRequest$$Parcelable
    implements Parcelable, ParcelWrapper<LogoutRequest>
{

    private LogoutRequest logoutRequest$$0;
    public static final LogoutRequest$$Parcelable.Creator$$113 CREATOR = new LogoutRequest$$Parcelable.Creator$$113();

    public LogoutRequest$$Parcelable(LogoutRequest logoutRequest$$2) {
        logoutRequest$$0 = logoutRequest$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        LogoutRequest$$Parcelable.write(logoutRequest$$0, parcel$$1, flags, new HashSet<Integer>());
    }

    /**
     * A null request has identityHashCode 0 and is written as 0, -1; a non-null request is written
     * as id, 1, timeoutFlg.
     */
    public static void write(LogoutRequest logoutRequest$$4, Parcel parcel$$5, int flags$$0, Set<Integer> identitySet$$3) {
        int hash$$0 = System.identityHashCode(logoutRequest$$4);
        parcel$$5 .writeInt(hash$$0);
        // A repeated id writes nothing further; read finds that id in its map and returns the
        // stored instance.
        if (identitySet$$3 .contains(hash$$0)) {
            return ;
        } else {
            identitySet$$3 .add(hash$$0);
            if (logoutRequest$$4 == null) {
                parcel$$5 .writeInt(-1);
                return ;
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeString(logoutRequest$$4.timeoutFlg);
                return ;
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public LogoutRequest getParcel() {
        return logoutRequest$$0;
    }

    /**
     * Reads values in exactly the order write wrote them; changing one side without the other
     * misreads the parcel.
     */
    public static LogoutRequest read(Parcel parcel$$6, Map<Integer, Object> identityMap$$2) {
        int id = parcel$$6 .readInt();

        LogoutRequest logoutRequest$$1;

        if (identityMap$$2 .containsKey(id)) {
            logoutRequest$$1 = (LogoutRequest) identityMap$$2 .get(id);
            // A null entry under a non-zero id is the placeholder stored before construction, so
            // the object is still being built; id 0 is where a null request is stored.
            if ((logoutRequest$$1 == null) && (id != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return logoutRequest$$1;
        } else {
            if (parcel$$6 .readInt() == -1) {
                logoutRequest$$1 = null;
                identityMap$$2 .put(id, null);
                return logoutRequest$$1;
            } else {
                // Storing the placeholder before construction means any read of this id during
                // construction hits the loop check above.
                identityMap$$2 .put(id, null);
                logoutRequest$$1 = new LogoutRequest();

                identityMap$$2 .put(id, logoutRequest$$1);
                logoutRequest$$1.timeoutFlg = parcel$$6 .readString();
                return logoutRequest$$1;
            }

        }
    }

    public static final class Creator$$113
        implements android.os.Parcelable.Creator<LogoutRequest$$Parcelable>
    {


        public LogoutRequest$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Each top-level read starts with an empty map, so shared instances are restored only
            // within one createFromParcel call.
            return new LogoutRequest$$Parcelable(LogoutRequest$$Parcelable.read(parcel$$4, new HashMap<Integer, Object>()));
        }

        public LogoutRequest$$Parcelable[] newArray(int size) {
            return new LogoutRequest$$Parcelable[size];
        }

    }

}
