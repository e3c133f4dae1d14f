/*
 * Holds sixteen card-related strings plus a nested Confidence and ExtendAddressTh, and carries
 * them across Android Parcels. The no-argument constructor gives every field a non-null starting
 * value, and each setter rejects null through Intrinsics.checkNotNullParameter. writeToParcel
 * flattens the fields in one fixed order. CREATOR.createFromParcel rebuilds an instance through
 * the Parcel constructor, which reads that same order back and puts default values in place of
 * nulls. Both parcel methods depend on that shared order.
 */
package th.co.bribeza.kyc_lib.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public final class IDCardResult implements Parcelable {
    /**
     * Android looks up this public static field by name to rebuild instances. The nested class of
     * the same name is created through its marker constructor, whose null argument is ignored.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    private String cardNumber;
    private String laserNumber;
    private String dateOfBirthTh;
    private String idNumber;
    private String dateOfIssueTh;
    /**
     * The first nested parcelable in the stream, written between dateOfIssueTh and dateOfBirthEn.
     * Both constructors and the setter's null check keep it non-null.
     */
    private Confidence confidence;
    private String dateOfBirthEn;
    private String serialNumber;
    private String nameTh;
    /**
     * The second nested parcelable, written between nameTh and religionTh. Like confidence, it is
     * kept non-null by both constructors and the setter.
     */
    private ExtendAddressTh extendAddressTh;
    private String religionTh;
    private String dateOfExpiryTh;
    private String portrait;
    private String addressTh;
    private String dateOfIssueEn;
    private String firstNameEn;
    private String lastNameEn;
    private String dateOfExpiryEn;

    public IDCardResult() {
        // All sixteen string fields share this one decoded value, so a fresh instance has no null
        // field. Only the two nested objects get their own new instances.
        String initial = NativeStringDecoder.decrypt("HIad");
        this.cardNumber = initial;
        this.laserNumber = initial;
        this.dateOfBirthTh = initial;
        this.idNumber = initial;
        this.dateOfIssueTh = initial;
        this.confidence = new Confidence();
        this.dateOfBirthEn = initial;
        this.serialNumber = initial;
        this.nameTh = initial;
        this.extendAddressTh = new ExtendAddressTh();
        this.religionTh = initial;
        this.dateOfExpiryTh = initial;
        this.portrait = initial;
        this.addressTh = initial;
        this.dateOfIssueEn = initial;
        this.firstNameEn = initial;
        this.lastNameEn = initial;
        this.dateOfExpiryEn = initial;
    }

    /**
     * Calls this() first, so cardNumber and laserNumber keep the constructor defaults when they
     * read back null.
     */
    public IDCardResult(Parcel parcel) {
        this();
        // The null check runs only after this() has built the defaults. A null parcel throws here,
        // before anything is read.
        Intrinsics.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("HIa2"));
        // Read order must match writeToParcel
        String dateOfBirthTh = parcel.readString();
        // This fallback comes from its own decrypt call, not from the value the constructor
        // assigned. It replaces a null readString result for fourteen of the sixteen strings, as
        // happens when the writer wrote a null string.
        String fallback = NativeStringDecoder.decrypt("HIaS");
        if (dateOfBirthTh == null) {
            dateOfBirthTh = fallback;
        }
        this.dateOfBirthTh = dateOfBirthTh;
        String idNumber = parcel.readString();
        if (idNumber == null) {
            idNumber = fallback;
        }
        this.idNumber = idNumber;
        String dateOfIssueTh = parcel.readString();
        if (dateOfIssueTh == null) {
            dateOfIssueTh = fallback;
        }
        this.dateOfIssueTh = dateOfIssueTh;
        // readParcelable needs a class loader that can find Confidence. A null entry becomes a new
        // Confidence, so the field stays non-null, matching the setter's rule.
        Confidence confidence = (Confidence) parcel.readParcelable(Confidence.class.getClassLoader());
        if (confidence == null) {
            confidence = new Confidence();
        }
        this.confidence = confidence;
        String dateOfBirthEn = parcel.readString();
        if (dateOfBirthEn == null) {
            dateOfBirthEn = fallback;
        }
        this.dateOfBirthEn = dateOfBirthEn;
        String serialNumber = parcel.readString();
        if (serialNumber == null) {
            serialNumber = fallback;
        }
        this.serialNumber = serialNumber;
        String nameTh = parcel.readString();
        if (nameTh == null) {
            nameTh = fallback;
        }
        this.nameTh = nameTh;
        // Same pattern as confidence: the class loader must find ExtendAddressTh, and a null entry
        // becomes a fresh instance.
        ExtendAddressTh extendAddressTh = (ExtendAddressTh) parcel.readParcelable(ExtendAddressTh.class.getClassLoader());
        if (extendAddressTh == null) {
            extendAddressTh = new ExtendAddressTh();
        }
        this.extendAddressTh = extendAddressTh;
        String religionTh = parcel.readString();
        if (religionTh == null) {
            religionTh = fallback;
        }
        this.religionTh = religionTh;
        String dateOfExpiryTh = parcel.readString();
        if (dateOfExpiryTh == null) {
            dateOfExpiryTh = fallback;
        }
        this.dateOfExpiryTh = dateOfExpiryTh;
        String portrait = parcel.readString();
        if (portrait == null) {
            portrait = fallback;
        }
        this.portrait = portrait;
        String addressTh = parcel.readString();
        if (addressTh == null) {
            addressTh = fallback;
        }
        this.addressTh = addressTh;
        String dateOfIssueEn = parcel.readString();
        if (dateOfIssueEn == null) {
            dateOfIssueEn = fallback;
        }
        this.dateOfIssueEn = dateOfIssueEn;
        String firstNameEn = parcel.readString();
        if (firstNameEn == null) {
            firstNameEn = fallback;
        }
        this.firstNameEn = firstNameEn;
        String lastNameEn = parcel.readString();
        if (lastNameEn == null) {
            lastNameEn = fallback;
        }
        this.lastNameEn = lastNameEn;
        String dateOfExpiryEn = parcel.readString();
        // The fallback variable is reused here. A non-null dateOfExpiryEn overwrites it and
        // fallback is then stored, giving the same outcome as the null checks above. Any read
        // placed after this point that still used fallback would receive this value instead of the
        // decoded default.
        if (dateOfExpiryEn != null) {
            fallback = dateOfExpiryEn;
        }
        this.dateOfExpiryEn = fallback;
        // These two are read last to mirror writeToParcel. Unlike the fields above, a null read
        // here assigns nothing at all.
        String cardNumber = parcel.readString();
        if (cardNumber != null) {
            this.cardNumber = cardNumber;
        }
        String laserNumber = parcel.readString();
        if (laserNumber != null) {
            this.laserNumber = laserNumber;
        }
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    public final String getAddressTh() {
        return this.addressTh;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final Confidence getConfidence() {
        return this.confidence;
    }

    public final String getDateOfBirthEn() {
        return this.dateOfBirthEn;
    }

    public final String getDateOfBirthTh() {
        return this.dateOfBirthTh;
    }

    public final String getDateOfExpiryEn() {
        return this.dateOfExpiryEn;
    }

    public final String getDateOfExpiryTh() {
        return this.dateOfExpiryTh;
    }

    public final String getDateOfIssueEn() {
        return this.dateOfIssueEn;
    }

    public final String getDateOfIssueTh() {
        return this.dateOfIssueTh;
    }

    public final ExtendAddressTh getExtendAddressTh() {
        return this.extendAddressTh;
    }

    public final String getFirstNameEn() {
        return this.firstNameEn;
    }

    public final String getIdNumber() {
        return this.idNumber;
    }

    public final String getLaserNumber() {
        return this.laserNumber;
    }

    public final String getLastNameEn() {
        return this.lastNameEn;
    }

    public final String getNameTh() {
        return this.nameTh;
    }

    public final String getPortrait() {
        return this.portrait;
    }

    public final String getReligionTh() {
        return this.religionTh;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    /**
     * Each setter passes its argument to Intrinsics.checkNotNullParameter before storing it,
     * and the getters return the stored reference as is.
     */
    public final void setAddressTh(String addressTh) {
        Intrinsics.checkNotNullParameter(addressTh, NativeStringDecoder.decrypt("HIar"));
        this.addressTh = addressTh;
    }

    public final void setCardNumber(String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, NativeStringDecoder.decrypt("HIag"));
        this.cardNumber = cardNumber;
    }

    /**
     * Because null is rejected, a caller cannot clear the nested object, and writeToParcel writes
     * whatever non-null Confidence was last set.
     */
    public final void setConfidence(Confidence confidence) {
        Intrinsics.checkNotNullParameter(confidence, NativeStringDecoder.decrypt("HIal"));
        this.confidence = confidence;
    }

    public final void setDateOfBirthEn(String dateOfBirthEn) {
        Intrinsics.checkNotNullParameter(dateOfBirthEn, NativeStringDecoder.decrypt("HIa3"));
        this.dateOfBirthEn = dateOfBirthEn;
    }

    public final void setDateOfBirthTh(String dateOfBirthTh) {
        Intrinsics.checkNotNullParameter(dateOfBirthTh, NativeStringDecoder.decrypt("HIac"));
        this.dateOfBirthTh = dateOfBirthTh;
    }

    public final void setDateOfExpiryEn(String dateOfExpiryEn) {
        Intrinsics.checkNotNullParameter(dateOfExpiryEn, NativeStringDecoder.decrypt("HIaF"));
        this.dateOfExpiryEn = dateOfExpiryEn;
    }

    public final void setDateOfExpiryTh(String dateOfExpiryTh) {
        Intrinsics.checkNotNullParameter(dateOfExpiryTh, NativeStringDecoder.decrypt("HIav"));
        this.dateOfExpiryTh = dateOfExpiryTh;
    }

    public final void setDateOfIssueEn(String dateOfIssueEn) {
        Intrinsics.checkNotNullParameter(dateOfIssueEn, NativeStringDecoder.decrypt("HIam"));
        this.dateOfIssueEn = dateOfIssueEn;
    }

    public final void setDateOfIssueTh(String dateOfIssueTh) {
        Intrinsics.checkNotNullParameter(dateOfIssueTh, NativeStringDecoder.decrypt("HIaA"));
        this.dateOfIssueTh = dateOfIssueTh;
    }

    public final void setExtendAddressTh(ExtendAddressTh extendAddressTh) {
        Intrinsics.checkNotNullParameter(extendAddressTh, NativeStringDecoder.decrypt("HIao"));
        this.extendAddressTh = extendAddressTh;
    }

    public final void setFirstNameEn(String firstNameEn) {
        Intrinsics.checkNotNullParameter(firstNameEn, NativeStringDecoder.decrypt("HIa0"));
        this.firstNameEn = firstNameEn;
    }

    public final void setIdNumber(String idNumber) {
        Intrinsics.checkNotNullParameter(idNumber, NativeStringDecoder.decrypt("HIae"));
        this.idNumber = idNumber;
    }

    public final void setLaserNumber(String laserNumber) {
        Intrinsics.checkNotNullParameter(laserNumber, NativeStringDecoder.decrypt("HIaP"));
        this.laserNumber = laserNumber;
    }

    public final void setLastNameEn(String lastNameEn) {
        Intrinsics.checkNotNullParameter(lastNameEn, NativeStringDecoder.decrypt("HIat"));
        this.lastNameEn = lastNameEn;
    }

    public final void setNameTh(String nameTh) {
        Intrinsics.checkNotNullParameter(nameTh, NativeStringDecoder.decrypt("HIaK"));
        this.nameTh = nameTh;
    }

    public final void setPortrait(String portrait) {
        Intrinsics.checkNotNullParameter(portrait, NativeStringDecoder.decrypt("HIaI"));
        this.portrait = portrait;
    }

    public final void setReligionTh(String religionTh) {
        Intrinsics.checkNotNullParameter(religionTh, NativeStringDecoder.decrypt("HIa9"));
        this.religionTh = religionTh;
    }

    public final void setSerialNumber(String serialNumber) {
        Intrinsics.checkNotNullParameter(serialNumber, NativeStringDecoder.decrypt("HIaO"));
        this.serialNumber = serialNumber;
    }

    /**
     * Writes eighteen values in this exact order: sixteen strings and two nested parcelables. The
     * Parcel constructor reads them by position, so adding, removing or reordering a value here
     * needs the same change there. cardNumber and laserNumber come last in the stream.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws before anything is written if parcel is null, so a failed call leaves no partial
        // record in the parcel.
        Intrinsics.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("HIaC"));
        parcel.writeString(this.dateOfBirthTh);
        parcel.writeString(this.idNumber);
        parcel.writeString(this.dateOfIssueTh);
        // writeParcelable records the nested object's class name followed by its own data. That is
        // why the reader has to pass Confidence's class loader.
        parcel.writeParcelable(this.confidence, flags);
        parcel.writeString(this.dateOfBirthEn);
        parcel.writeString(this.serialNumber);
        parcel.writeString(this.nameTh);
        parcel.writeParcelable(this.extendAddressTh, flags);
        parcel.writeString(this.religionTh);
        parcel.writeString(this.dateOfExpiryTh);
        parcel.writeString(this.portrait);
        parcel.writeString(this.addressTh);
        parcel.writeString(this.dateOfIssueEn);
        parcel.writeString(this.firstNameEn);
        parcel.writeString(this.lastNameEn);
        parcel.writeString(this.dateOfExpiryEn);
        parcel.writeString(this.cardNumber);
        parcel.writeString(this.laserNumber);
    }

    /**
     * Factory that the Android Parcel machinery reaches through the CREATOR field to turn parcel
     * data back into objects.
     */
    public static final class CREATOR implements Creator<IDCardResult> {
        /**
         * This is the only constructor reachable from outside. The marker parameter exists just to
         * select it and is never used.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        private CREATOR() {
        }

        @Override
        public IDCardResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("HIHe"));
            // Delegates to the Parcel constructor, which reads the fields in writeToParcel's
            // order.
            return new IDCardResult(parcel);
        }

        @Override
        public IDCardResult[] newArray(int size) {
            // Returns an array whose slots are all null until the caller fills them. A negative
            // size makes Java throw NegativeArraySizeException.
            return new IDCardResult[size];
        }
    }
}
