/*
 * Flattens a PostpaidCdrVoiceVas response into an Android Parcel and rebuilds it from one, so the
 * object can be passed through the Parcelable wrapper. writeToParcel and the creator's
 * createFromParcel each start a fresh identity collection and hand it to the static write and read
 * methods. Those methods pass the same collection down to the Data wrapper for the voice and VAS
 * lists, so an object reachable twice is written once and comes back as one shared instance. The
 * read order must match the write order field for field. Inherited DefaultResponse fields go
 * through DefaultResponse$$PackageHelper accessors rather than direct field access.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked", "ConstantConditions", "deprecation" })
public class PostpaidCdrVoiceVas$$Parcelable
    implements Parcelable, ParcelWrapper<PostpaidCdrVoiceVas>
{

    // Android looks up this static field by name when unparcelling, so it must stay public, static
    // and named CREATOR.
    public static final Creator$$14 CREATOR = new Creator$$14();

    // Object held by this wrapper. The constructor sets it once and getParcel returns it
    // unchanged.
    private PostpaidCdrVoiceVas postpaidCdrVoiceVas$$0;

    public PostpaidCdrVoiceVas$$Parcelable(PostpaidCdrVoiceVas postpaidCdrVoiceVas$$2) {
        postpaidCdrVoiceVas$$0 = postpaidCdrVoiceVas$$2;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new HashSet is used for each top-level write, so identities seen in an earlier,
        // separate parcelling never suppress fields here.
        write(postpaidCdrVoiceVas$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PostpaidCdrVoiceVas postpaidCdrVoiceVas$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        // Each record starts with the object's identity hash, which is 0 for null. The first null
        // writes 0 and then the -1 marker. A later null writes only 0, which read turns back into
        // null through the map entry it stored for 0.
        int identity$$1 = System.identityHashCode(postpaidCdrVoiceVas$$1);
        parcel$$1 .writeInt(identity$$1);
        // An identity already in the set gets no body, only the number, and read resolves it to
        // the instance it built earlier. For example, if voiceList and vasList are the same Data
        // object, its body is written under vasList and voiceList writes just the identity.
        if (!identitySet$$0.contains(identity$$1)) {
            identitySet$$0.add(identity$$1);
            if (postpaidCdrVoiceVas$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                // Marker 1 tells read that a body follows. The order of the writes below is the
                // wire format and must mirror read.
                parcel$$1 .writeInt(1);
                parcel$$1 .writeString(postpaidCdrVoiceVas$$1 .voiceMessageEn);
                parcel$$1 .writeString(postpaidCdrVoiceVas$$1 .voiceMessageTh);
                parcel$$1 .writeString(postpaidCdrVoiceVas$$1 .vasMessageTh);
                PostpaidCdrVoiceVas$Data$$Parcelable.write(postpaidCdrVoiceVas$$1 .vasList, parcel$$1, flags$$0, identitySet$$0);
                parcel$$1 .writeString(postpaidCdrVoiceVas$$1 .vasMessageEn);
                PostpaidCdrVoiceVas$Data$$Parcelable.write(postpaidCdrVoiceVas$$1 .voiceList, parcel$$1, flags$$0, identitySet$$0);
                // Fields inherited from DefaultResponse are read through the package helper's
                // getters, in the same order as the setter calls in read.
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(postpaidCdrVoiceVas$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(postpaidCdrVoiceVas$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(postpaidCdrVoiceVas$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(postpaidCdrVoiceVas$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(postpaidCdrVoiceVas$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(postpaidCdrVoiceVas$$1));
                // Booleans travel as ints, 1 for true and 0 for false. read treats exactly 1 as
                // true.
                parcel$$1 .writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(postpaidCdrVoiceVas$$1) ? 1 : 0);
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(postpaidCdrVoiceVas$$1));
                parcel$$1 .writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(postpaidCdrVoiceVas$$1) ? 1 : 0);
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(postpaidCdrVoiceVas$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(postpaidCdrVoiceVas$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(postpaidCdrVoiceVas$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(postpaidCdrVoiceVas$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(postpaidCdrVoiceVas$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(postpaidCdrVoiceVas$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(postpaidCdrVoiceVas$$1));
            }
        }
    }

    @Override
    public PostpaidCdrVoiceVas getParcel() {
        return postpaidCdrVoiceVas$$0;
    }

    public static final class Creator$$14 implements Parcelable.Creator<PostpaidCdrVoiceVas$$Parcelable> {


        @Override
        public PostpaidCdrVoiceVas$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Starts an empty identity map for this parcel, which read fills as it builds objects.
            return new PostpaidCdrVoiceVas$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        @Override
        public PostpaidCdrVoiceVas$$Parcelable[] newArray(int size) {
            return new PostpaidCdrVoiceVas$$Parcelable[size];
        }
    }

    // Mirrors write. It reads the identity and returns the recorded instance if one exists.
    // Otherwise it reads the -1 or 1 marker and, for 1, builds a new object field by field in
    // write's order. The map is shared with nested reads so that shared references stay shared.
    public static PostpaidCdrVoiceVas read(Parcel parcel$$3, Map<Integer, Object> identityMap$$2) {
        int identity$$5 = parcel$$3.readInt();
        PostpaidCdrVoiceVas postpaidCdrVoiceVas$$4;
        if (identityMap$$2 .containsKey(identity$$5)) {
            PostpaidCdrVoiceVas postpaidCdrVoiceVas$$6 = (PostpaidCdrVoiceVas) identityMap$$2 .get(identity$$5);
            // A null recorded under a non-zero identity means the object is known but not yet
            // available. Continuing would hand back null for a real object, so reading stops with
            // an exception. Identity 0 is the null record and passes.
            if ((postpaidCdrVoiceVas$$6 == null) && (identity$$5 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            postpaidCdrVoiceVas$$4 = postpaidCdrVoiceVas$$6;
        } else {
            if (parcel$$3 .readInt()==-1) {
                postpaidCdrVoiceVas$$4 = null;
                identityMap$$2 .put(identity$$5, null);
            } else {
                // The null placeholder goes in before construction and is replaced right after by
                // the new instance. Nested reads that meet this identity therefore get the object
                // itself.
                identityMap$$2 .put(identity$$5, null);
                PostpaidCdrVoiceVas postpaidCdrVoiceVas$$5 = new PostpaidCdrVoiceVas();
                identityMap$$2 .put(identity$$5, postpaidCdrVoiceVas$$5);
                postpaidCdrVoiceVas$$5 .voiceMessageEn = parcel$$3 .readString();
                postpaidCdrVoiceVas$$5 .voiceMessageTh = parcel$$3 .readString();
                postpaidCdrVoiceVas$$5 .vasMessageTh = parcel$$3 .readString();
                // Nested Data objects use the same map, so a Data already read under another
                // reference is returned rather than rebuilt.
                PostpaidCdrVoiceVas.Data data$$0 = PostpaidCdrVoiceVas$Data$$Parcelable.read(parcel$$3, identityMap$$2);
                postpaidCdrVoiceVas$$5 .vasList = data$$0;
                postpaidCdrVoiceVas$$5 .vasMessageEn = parcel$$3 .readString();
                PostpaidCdrVoiceVas.Data data$$1 = PostpaidCdrVoiceVas$Data$$Parcelable.read(parcel$$3, identityMap$$2);
                postpaidCdrVoiceVas$$5 .voiceList = data$$1;
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                // Inverse of the 1/0 encoding in write; any value other than 1 reads as false.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(postpaidCdrVoiceVas$$5, parcel$$3 .readInt() == 1);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(postpaidCdrVoiceVas$$5, parcel$$3 .readInt() == 1);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(postpaidCdrVoiceVas$$5, parcel$$3 .readString());
                postpaidCdrVoiceVas$$4 = postpaidCdrVoiceVas$$5;
            }
        }
        return postpaidCdrVoiceVas$$4;
    }

}
