/*
 * Holds the parts of a Thai address (zip code, province, district, sub-district, free-text lines
 * and a full address) as strings, filled from a JSON "extend_address_th" object by a setParam
 * overload in IDCardObject2Kt or rebuilt from a Parcel. All seven fields start from one decoded
 * default and change only through their setters. writeToParcel and the Parcel constructor must
 * list the fields in the same order, and CREATOR connects the constructor to the framework.
 */
package th.co.bribeza.kyc_lib.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.strings.NativeStringDecoder;

public final class ExtendAddressTh implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * Every field starts from this same decoded value, so a key missing from the JSON leaves it
     * unchanged.
     */
    private String zipCode = NativeStringDecoder.decrypt("HIHT");

    private String address = NativeStringDecoder.decrypt("HIHT");

    private String province = NativeStringDecoder.decrypt("HIHT");

    private String address1 = NativeStringDecoder.decrypt("HIHT");

    private String district = NativeStringDecoder.decrypt("HIHT");

    private String fullAddress = NativeStringDecoder.decrypt("HIHT");

    private String subDistrict = NativeStringDecoder.decrypt("HIHT");

    public ExtendAddressTh() {
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them, zip code first and
     * sub-district last; a null read becomes a fallback decoded from a different literal than the
     * initializers.
     */
    public ExtendAddressTh(Parcel parcel) {
        this();
        String parcelableReadString = parcel.readString();
        // Shared fallback for the first six reads; the last read reuses this variable itself, so a
        // field added after sub-district would need its own fallback.
        String decrypt = NativeStringDecoder.decrypt("HIHs");
        if (parcelableReadString == null) {
            parcelableReadString = decrypt;
        }
        setZipCode(parcelableReadString);
        String parcelableReadString2 = parcel.readString();
        if (parcelableReadString2 == null) {
            parcelableReadString2 = decrypt;
        }
        setAddress(parcelableReadString2);
        String parcelableReadString3 = parcel.readString();
        if (parcelableReadString3 == null) {
            parcelableReadString3 = decrypt;
        }
        setProvince(parcelableReadString3);
        String parcelableReadString4 = parcel.readString();
        if (parcelableReadString4 == null) {
            parcelableReadString4 = decrypt;
        }
        setAddress1(parcelableReadString4);
        String parcelableReadString5 = parcel.readString();
        if (parcelableReadString5 == null) {
            parcelableReadString5 = decrypt;
        }
        setDistrict(parcelableReadString5);
        String parcelableReadString6 = parcel.readString();
        if (parcelableReadString6 == null) {
            parcelableReadString6 = decrypt;
        }
        setFullAddress(parcelableReadString6);
        String parcelableReadString7 = parcel.readString();
        if (parcelableReadString7 != null) {
            decrypt = parcelableReadString7;
        }
        setSubDistrict(decrypt);
    }

    /**
     * Only strings are written, so no file-descriptor flags apply.
     */
    public int describeContents() {
        return 0;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getAddress1() {
        return this.address1;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getFullAddress() {
        return this.fullAddress;
    }

    public final String getProvince() {
        return this.province;
    }

    public final String getSubDistrict() {
        return this.subDistrict;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    /**
     * Setters store whatever they get, null included; a null written out is restored as the
     * fallback.
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAddress1(String address1) {
        this.address1 = address1;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final void setSubDistrict(String subDistrict) {
        this.subDistrict = subDistrict;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * This order is the layout the Parcel constructor expects; the flags argument is unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.zipCode);
        parcel.writeString(this.address);
        parcel.writeString(this.province);
        parcel.writeString(this.address1);
        parcel.writeString(this.district);
        parcel.writeString(this.fullAddress);
        parcel.writeString(this.subDistrict);
    }

    /**
     * Stateless creator the framework calls to rebuild ExtendAddressTh instances and allocate
     * arrays of them.
     */
    public static final class CREATOR implements Parcelable.Creator<ExtendAddressTh> {
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CREATOR() {
        }

        public ExtendAddressTh createFromParcel(Parcel parcel) {
            return new ExtendAddressTh(parcel);
        }

        public ExtendAddressTh[] newArray(int i) {
            return new ExtendAddressTh[i];
        }
    }
}
