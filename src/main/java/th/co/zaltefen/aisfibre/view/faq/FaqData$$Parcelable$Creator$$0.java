/*
 * Rebuilds a FaqData wrapper from a Parcel by reading it with a new, empty identity map, and
 * allocates wrapper arrays of the requested size.
 */
package th.co.zaltefen.aisfibre.view.faq;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class FaqData$$Parcelable$Creator$$0 implements Parcelable.Creator<FaqData$$Parcelable> {

    @Override
    public FaqData$$Parcelable createFromParcel(Parcel parcel) {
        return new FaqData$$Parcelable(FaqData$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public FaqData$$Parcelable[] newArray(int size) {
        return new FaqData$$Parcelable[size];
    }

}
