/*
 * Carries one string per identity-card field (names, dates, numbers, address, religion, portrait),
 * filled from a JSON "confidence" object by the matching setParam overload in IDCardObject2Kt, or
 * rebuilt from an Android Parcel. Every field starts from a decoded default, and after
 * construction only the setters change values. writeToParcel and the Parcel constructor move all
 * sixteen fields in one fixed order, and the framework rebuilds instances through CREATOR, so the
 * write list and the read list must change together.
 */
package th.co.bribeza.kyc_lib.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.strings.NativeStringDecoder;

public final class Confidence implements Parcelable {

    /**
     * Framework entry point for unparceling; it is built through the marker constructor, which
     * only delegates to the private no-argument one.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * All sixteen fields share this decoded initial value, so a field whose JSON key was absent
     * keeps exactly what a fresh instance holds.
     */
    private String dateOfBirthTh = NativeStringDecoder.decrypt("HIH9");

    private String idNumber = NativeStringDecoder.decrypt("HIH9");

    private String dateOfIssueTh = NativeStringDecoder.decrypt("HIH9");

    private String dateOfBirthEn = NativeStringDecoder.decrypt("HIH9");

    private String serialNumber = NativeStringDecoder.decrypt("HIH9");

    private String nameTh = NativeStringDecoder.decrypt("HIH9");

    private String religionTh = NativeStringDecoder.decrypt("HIH9");

    private String dateOfExpiryTh = NativeStringDecoder.decrypt("HIH9");

    private String portrait = NativeStringDecoder.decrypt("HIH9");

    private String addressTh = NativeStringDecoder.decrypt("HIH9");

    private String dateOfIssueEn = NativeStringDecoder.decrypt("HIH9");

    private String firstNameEn = NativeStringDecoder.decrypt("HIH9");

    private String lastNameEn = NativeStringDecoder.decrypt("HIH9");

    private String dateOfExpiryEn = NativeStringDecoder.decrypt("HIH9");

    private String cardNumber = NativeStringDecoder.decrypt("HIH9");

    private String laserNumber = NativeStringDecoder.decrypt("HIH9");

    /**
     * Leaves every field at its initializer; the Parcel constructor chains here so the
     * initializers run before the reads overwrite them.
     */
    public Confidence() {
    }

    /**
     * Reads the sixteen strings in exactly the order writeToParcel writes them; one read out of
     * place would shift every later value into the wrong field. A null read, as written for a null
     * field, is replaced by a fallback decoded from a different literal than the field
     * initializers, so the fallback and the fresh-instance default need not match.
     */
    public Confidence(Parcel parcel) {
        this();
        String parcelableReadString = parcel.readString();
        // Decoded once and shared by the reads below, so each null in the parcel costs no extra
        // decode.
        String decrypt = NativeStringDecoder.decrypt("HIHC");
        if (parcelableReadString == null) {
            parcelableReadString = decrypt;
        }
        setDateOfBirthTh(parcelableReadString);
        String parcelableReadString2 = parcel.readString();
        if (parcelableReadString2 == null) {
            parcelableReadString2 = decrypt;
        }
        setIdNumber(parcelableReadString2);
        String parcelableReadString3 = parcel.readString();
        if (parcelableReadString3 == null) {
            parcelableReadString3 = decrypt;
        }
        setDateOfIssueTh(parcelableReadString3);
        String parcelableReadString4 = parcel.readString();
        if (parcelableReadString4 == null) {
            parcelableReadString4 = decrypt;
        }
        setDateOfBirthEn(parcelableReadString4);
        String parcelableReadString5 = parcel.readString();
        if (parcelableReadString5 == null) {
            parcelableReadString5 = decrypt;
        }
        setSerialNumber(parcelableReadString5);
        String parcelableReadString6 = parcel.readString();
        if (parcelableReadString6 == null) {
            parcelableReadString6 = decrypt;
        }
        setNameTh(parcelableReadString6);
        String parcelableReadString7 = parcel.readString();
        if (parcelableReadString7 == null) {
            parcelableReadString7 = decrypt;
        }
        setReligionTh(parcelableReadString7);
        String parcelableReadString8 = parcel.readString();
        if (parcelableReadString8 == null) {
            parcelableReadString8 = decrypt;
        }
        setDateOfExpiryTh(parcelableReadString8);
        String parcelableReadString9 = parcel.readString();
        if (parcelableReadString9 == null) {
            parcelableReadString9 = decrypt;
        }
        setPortrait(parcelableReadString9);
        String parcelableReadString10 = parcel.readString();
        if (parcelableReadString10 == null) {
            parcelableReadString10 = decrypt;
        }
        setAddressTh(parcelableReadString10);
        String parcelableReadString11 = parcel.readString();
        if (parcelableReadString11 == null) {
            parcelableReadString11 = decrypt;
        }
        setDateOfIssueEn(parcelableReadString11);
        String parcelableReadString12 = parcel.readString();
        if (parcelableReadString12 == null) {
            parcelableReadString12 = decrypt;
        }
        setFirstNameEn(parcelableReadString12);
        String parcelableReadString13 = parcel.readString();
        if (parcelableReadString13 == null) {
            parcelableReadString13 = decrypt;
        }
        setLastNameEn(parcelableReadString13);
        // This read reuses the fallback variable itself. That is harmless only because nothing
        // later needs the fallback, so a field appended after this one needs its own fallback.
        String parcelableReadString14 = parcel.readString();
        if (parcelableReadString14 != null) {
            decrypt = parcelableReadString14;
        }
        setDateOfExpiryEn(decrypt);
        // The shared fallback may now hold the date-of-expiry text, so the last two reads decode
        // their fallback again instead of reusing that variable.
        String parcelableReadString15 = parcel.readString();
        if (parcelableReadString15 == null) {
            parcelableReadString15 = NativeStringDecoder.decrypt("HIHC");
        }
        setCardNumber(parcelableReadString15);
        String parcelableReadString16 = parcel.readString();
        if (parcelableReadString16 == null) {
            parcelableReadString16 = NativeStringDecoder.decrypt("HIHC");
        }
        setLaserNumber(parcelableReadString16);
    }

    /**
     * Only strings are written, never file descriptors, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public final String getAddressTh() {
        return this.addressTh;
    }

    public final String getCardNumber() {
        return this.cardNumber;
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
     * Setters assign as given, null included; a null stored here is written to the parcel as null
     * and comes back as the decoded fallback, not as null.
     */
    public final void setAddressTh(String addressTh) {
        this.addressTh = addressTh;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final void setDateOfBirthEn(String dateOfBirthEn) {
        this.dateOfBirthEn = dateOfBirthEn;
    }

    public final void setDateOfBirthTh(String dateOfBirthTh) {
        this.dateOfBirthTh = dateOfBirthTh;
    }

    public final void setDateOfExpiryEn(String dateOfExpiryEn) {
        this.dateOfExpiryEn = dateOfExpiryEn;
    }

    public final void setDateOfExpiryTh(String dateOfExpiryTh) {
        this.dateOfExpiryTh = dateOfExpiryTh;
    }

    public final void setDateOfIssueEn(String dateOfIssueEn) {
        this.dateOfIssueEn = dateOfIssueEn;
    }

    public final void setDateOfIssueTh(String dateOfIssueTh) {
        this.dateOfIssueTh = dateOfIssueTh;
    }

    public final void setFirstNameEn(String firstNameEn) {
        this.firstNameEn = firstNameEn;
    }

    public final void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public final void setLaserNumber(String laserNumber) {
        this.laserNumber = laserNumber;
    }

    public final void setLastNameEn(String lastNameEn) {
        this.lastNameEn = lastNameEn;
    }

    public final void setNameTh(String nameTh) {
        this.nameTh = nameTh;
    }

    public final void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public final void setReligionTh(String religionTh) {
        this.religionTh = religionTh;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Write order is the wire format read back by the Parcel constructor; the flags argument is
     * unused because every value is a plain string.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.dateOfBirthTh);
        parcel.writeString(this.idNumber);
        parcel.writeString(this.dateOfIssueTh);
        parcel.writeString(this.dateOfBirthEn);
        parcel.writeString(this.serialNumber);
        parcel.writeString(this.nameTh);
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
     * Creator the framework uses for Confidence; both methods hold no state, so one shared
     * instance serves every call.
     */
    public static final class CREATOR implements Parcelable.Creator<Confidence> {
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CREATOR() {
        }

        /**
         * Delegates to the Parcel constructor, which consumes sixteen strings from the current
         * parcel position.
         */
        public Confidence createFromParcel(Parcel parcel) {
            return new Confidence(parcel);
        }

        /**
         * The returned array holds only nulls; the framework fills it element by element.
         */
        public Confidence[] newArray(int i) {
            return new Confidence[i];
        }
    }
}
