/*
 * Carries a FaqData through a Parcel. write stores the object's identity hash and, on its first
 * appearance, a null marker and both strings. read replays that sequence and keeps an identity
 * map, so an object written twice comes back as one instance. The two must keep the order int,
 * int, string, string.
 */
package th.co.zaltefen.aisfibre.view.faq;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FaqData$$Parcelable implements Parcelable, ParcelWrapper<FaqData> {

    private FaqData faqData;
    public static final FaqData$$Parcelable$Creator$$0 CREATOR = new FaqData$$Parcelable$Creator$$0();

    public FaqData$$Parcelable(FaqData faqData) {
        this.faqData = faqData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(faqData, parcel, flags, new HashSet<Integer>());
    }

    /**
     * A hash already in identitySet gets only its int written, which read resolves from its map;
     * null has identity 0 and marker -1.
     */
    public static void write(FaqData faqData, Parcel parcel, int flags, Set<Integer> identitySet) {
        int identity = System.identityHashCode(faqData);
        parcel.writeInt(identity);
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (faqData == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(faqData.question);
                parcel.writeString(faqData.answer);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FaqData getParcel() {
        return faqData;
    }

    public static FaqData read(Parcel parcel, Map<Integer, Object> identityMap) {
        int id = parcel.readInt();
        FaqData faqData;
        if (identityMap.containsKey(id)) {
            faqData = (FaqData) identityMap.get(id);
            // A null entry under a nonzero id is the placeholder put in before construction,
            // meaning that object is still being built; id 0 mapped to null is just a null
            // FaqData.
            if (faqData == null && id != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                faqData = null;
                identityMap.put(id, faqData);
                return faqData;
            }
            identityMap.put(id, null);
            faqData = new FaqData();
            identityMap.put(id, faqData);
            faqData.question = parcel.readString();
            faqData.answer = parcel.readString();
            return faqData;
        }
        return faqData;
    }

}
