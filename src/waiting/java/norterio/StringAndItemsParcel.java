/*
 * Parcelable that holds a string list and a typed item list, written and read back in the same
 * order through CREATOR.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StringAndItemsParcel implements Parcelable {

    public final List strings;
    public final List items;

    public StringAndItemsParcel(Parcel parcel) {
        // Reads strings first and items second, matching writeToParcel; changing either order
        // misreads the parcel.
        this.strings = parcel.createStringArrayList();
        // Items are rebuilt with androidx.fragment.app.b.CREATOR.
        this.items = parcel.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(strings);
        dest.writeTypedList(items);
    }

    public static final Creator<StringAndItemsParcel> CREATOR = new Creator<StringAndItemsParcel>() {

        @Override
        public StringAndItemsParcel createFromParcel(Parcel source) {
            return new StringAndItemsParcel(source);
        }

        @Override
        public StringAndItemsParcel[] newArray(int size) {
            return new StringAndItemsParcel[size];
        }
    };
}
