/*
 * Parcelable value describing a named entry with an id, an optional tag and extra, a list of items
 * and an optional parent. The constructor fills extra and items from the parent when they are not
 * given and freezes items into an ImmutableList, so the list cannot change after construction.
 * Equality covers every field, while the hash leaves out items. writeToParcel emits the fields in
 * SafeParcel form under fixed field ids.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class ResultSetInfo extends AbstractSafeParcelable {
    public static final DependencyHolder CREATOR_HELPER;
    public static final Parcelable.Creator<ResultSetInfo> CREATOR;
    public final int uid;
    public final String name;
    public final String tag;
    public final String extra;
    public final List items;
    public final ResultSetInfo parent;

    static {
        DependencyHolder dependencyHolder = new DependencyHolder(null);
        CREATOR_HELPER = dependencyHolder;
        CREATOR = new ResultSetInfoCreator();
        android.os.Process.myUid();
        android.os.Process.myPid();
    }

    public ResultSetInfo(int i, String str, String str2, String str3, List list, ResultSetInfo resultSetInfo) {
        Preconditions3.checkNotNullParameter(str, NativeStringDecoder.decrypt("H2aku"));
        // A parent that itself has a parent is rejected, so a chain is at most two levels deep.
        if (resultSetInfo != null && resultSetInfo.hasParent()) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2akL"));
        }
        this.uid = i;
        this.name = str;
        this.tag = str2;
        if (str3 == null) {
            str3 = resultSetInfo != null ? resultSetInfo.extra : null;
        }
        this.extra = str3;
        // Items fall back first to the parent's list and then to an empty list; either way they
        // are copied into an ImmutableList.
        if (list == null && resultSetInfo != null) {
            list = resultSetInfo.items;
        }
        if (list == null) {
            list = ImmutableList.of();
            Preconditions3.checkNotNullExpressionValue(list, NativeStringDecoder.decrypt("H2akE"));
        }
        Preconditions3.checkNotNullParameter(list, NativeStringDecoder.decrypt("H2ak6"));
        ImmutableList copyOf = ImmutableList.copyOf(list);
        Preconditions3.checkNotNullExpressionValue(copyOf, NativeStringDecoder.decrypt("H2ak1"));
        this.items = copyOf;
        this.parent = resultSetInfo;
    }

    public final boolean hasParent() {
        return this.parent != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ResultSetInfo) {
            int i = this.uid;
            ResultSetInfo resultSetInfo = (ResultSetInfo) obj;
            if (i == resultSetInfo.uid && Preconditions3.areEqual(this.name, resultSetInfo.name) && Preconditions3.areEqual(this.tag, resultSetInfo.tag) && Preconditions3.areEqual(this.extra, resultSetInfo.extra) && Preconditions3.areEqual(this.parent, resultSetInfo.parent) && Preconditions3.areEqual(this.items, resultSetInfo.items)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Leaving items out keeps the contract, because objects that are equal under equals still
        // get the same hash.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.uid), this.name, this.tag, this.extra, this.parent});
    }

    @Override
    public final String toString() {
        String str = this.tag;
        // The capacity is only an estimate; the builder grows if the uid or the separators need
        // more room.
        StringBuilder sb = new StringBuilder(this.name.length() + 18 + (str != null ? str.length() : 0));
        sb.append(this.uid);
        String decrypt = NativeStringDecoder.decrypt("H2aky");
        sb.append(decrypt);
        sb.append(this.name);
        if (str != null) {
            sb.append(NativeStringDecoder.decrypt("H2akn"));
            // When the tag begins with the name, only the rest is printed; for example, name ab
            // and tag abcd append cd.
            if (StringsKt.startsWithDefault(str, this.name, false, 2, null)) {
                String str2 = this.name;
                sb.append(str, str2.length(), str.length());
            } else {
                sb.append(str);
            }
            sb.append(NativeStringDecoder.decrypt("H2akG"));
        }
        if (this.extra != null) {
            sb.append(decrypt);
            String str3 = this.extra;
            // Only a hex hash of extra is printed, never its text.
            sb.append(Integer.toHexString(str3 != null ? str3.hashCode() : 0));
        }
        String sb2 = sb.toString();
        Preconditions3.checkNotNullExpressionValue(sb2, NativeStringDecoder.decrypt("H2ak7"));
        return sb2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Preconditions3.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("H2akp"));
        int i2 = this.uid;
        // The value from beginHeader must be passed to finishHeader after every field is written.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        // The fields use ids 1, 3, 4, 6, 7 and 8; ids 2 and 5 are not written.
        ParcelWriter.writeInt(parcel, 1, i2);
        ParcelWriter.writeString(parcel, 3, this.name, false);
        ParcelWriter.writeString(parcel, 4, this.tag, false);
        ParcelWriter.writeString(parcel, 6, this.extra, false);
        ParcelWriter.writeParcelable(parcel, 7, this.parent, i, false);
        ParcelWriter.writeTypedList(parcel, 8, this.items, false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
