/*
 * A Parcelable pair of an integer code and an optional Intent. In the parcel, the code comes
 * first, then a 0/1 presence flag, then the Intent only when the flag is 1. writeToParcel and the
 * Parcel constructor must follow this same order.
 */
package norterio;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

public final class IntentResult2 implements Parcelable {
    public final Intent intent;
    public final int requestCode;
    public static final CodeFormatter FORMATTER = new CodeFormatter(null);
    /**
     * Android rebuilds instances from a Parcel through this CREATOR, which calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<IntentResult2> CREATOR = new Parcelable.Creator() {
        @Override
        public IntentResult2 createFromParcel(Parcel parcel) {
            Intrinsics.f(parcel, NativeStringDecoder.decrypt("H2Le6"));
            return new IntentResult2(parcel);
        }

        @Override
        public IntentResult2[] newArray(int i) {
            return new IntentResult2[i];
        }
    };

    public static final class CodeFormatter {
        public CodeFormatter(DefaultConstructorMarker marker) {
            this();
        }

        public CodeFormatter() {
        }

        /**
         * -1 and 0 map to two fixed decoded labels; any other value prints as its decimal digits,
         * e.g. 5 becomes "5".
         */
        public final String formatCode(int i) {
            return i != -1 ? i != 0 ? String.valueOf(i) : NativeStringDecoder.decrypt("H2EHC") : NativeStringDecoder.decrypt("H2EHQ");
        }
    }

    public IntentResult2(Parcel parcel) {
        Intrinsics.f(parcel, NativeStringDecoder.decrypt("H2LMV"));
        this.requestCode = parcel.readInt();
        // The presence flag is read before any Intent data. A flag of 0 means the Intent is null
        // and no Intent bytes follow.
        this.intent = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }

    public IntentResult2(int requestCode, Intent intent) {
        this.requestCode = requestCode;
        this.intent = intent;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    @Override
    public String toString() {
        // The code is printed through FORMATTER, so -1 and 0 show as labels rather than numbers.
        String formatCode = FORMATTER.formatCode(this.requestCode);
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decrypt("H2LM8"));
        sb.append(formatCode);
        sb.append(NativeStringDecoder.decrypt("H2LMJ"));
        sb.append(this.intent);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.f(parcel, NativeStringDecoder.decrypt("H2LMz"));
        parcel.writeInt(this.requestCode);
        // The flag is written even when the Intent is null so that the reader knows whether to
        // expect Intent bytes.
        parcel.writeInt(this.intent == null ? 0 : 1);
        Intent intent = this.intent;
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }
}
