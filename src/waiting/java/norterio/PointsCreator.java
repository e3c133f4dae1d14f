/*
 * Rebuilds a p38 from a parcel holding one float array, and allocates p38 arrays.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class PointsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = tg5.D(parcel);
        float[] values = null;
        while (parcel.dataPosition() < end) {
            int header = tg5.u(parcel);
            // Only headers whose tg5.m value is 1 are read; others are skipped, a repeated one
            // overwrites values, and a missing one leaves it null.
            if (tg5.m(header) != 1) {
                tg5.C(parcel, header);
            } else {
                values = tg5.d(parcel, header);
            }
        }
        tg5.l(parcel, end);
        return new p38(values);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new p38[i];
    }
}
