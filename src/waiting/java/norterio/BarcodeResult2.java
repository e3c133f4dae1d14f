/*
 * Holds one decoded barcode as public final fields and writes them into a Parcel. The constructor
 * only stores references. writeToParcel writes each field under a fixed numeric id, between a
 * begin-header and a finish-header call. format and valueType go out as plain ints. The typed
 * payloads (email, phone, sms, url, wifi, location, contact, driver license, calendar event) go
 * out as nested parcelables.
 */
package norterio;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A barcode result record.
 * 条码结果记录。
 */
public final class BarcodeResult2 extends SafeParcelableBase {
    /**
     * Creator used by the Android Parcelable machinery to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BarcodeResult2> CREATOR = new BarcodeResult2Creator();
    public final DriverLicenseInfo driverLicense;
    public final int format;
    public final String displayValue;
    public final String rawValue;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    public final int valueType;
    public final StatusInfo email;
    public final PhoneInfo phone;
    public final StringPair sms;
    public final ParcelableInfo url;
    public final StringPair4 wifi;
    public final GeoPointInfo location;
    public final ParcelableRecord contact;
    public final CalendarEventInfo calendarEvent;

    /**
     * Stores every argument as given. rawBytes and cornerPoints are kept by reference, so later
     * changes the caller makes to those arrays show through this object.
     */
    public BarcodeResult2(
            int format,
            String displayValue,
            String rawValue,
            byte[] rawBytes,
            Point[] cornerPoints,
            int valueType,
            StatusInfo email,
            PhoneInfo phone,
            StringPair sms,
            ParcelableInfo url,
            StringPair4 wifi,
            GeoPointInfo location,
            ParcelableRecord contact,
            DriverLicenseInfo driverLicense,
            CalendarEventInfo calendarEvent) {
        this.format = format;
        this.displayValue = displayValue;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.valueType = valueType;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.url = url;
        this.wifi = wifi;
        this.location = location;
        this.contact = contact;
        this.driverLicense = driverLicense;
        this.calendarEvent = calendarEvent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishObjectHeader at the end, so every
        // field write has to stay between these two calls.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(dest);
        // Field ids run from 1 to 15 in constructor-argument order, not declaration order:
        // driverLicense is declared first but is written with id 14.
        ParcelWriter.writeInt(dest, 1, this.format);
        ParcelWriter.writeString(dest, 2, this.displayValue, false);
        ParcelWriter.writeString(dest, 3, this.rawValue, false);
        ParcelWriter.writeByteArray(dest, 4, this.rawBytes, false);
        ParcelWriter.writeTypedArray(dest, 5, this.cornerPoints, flags, false);
        ParcelWriter.writeInt(dest, 6, this.valueType);
        ParcelWriter.writeParcelable(dest, 7, this.email, flags, false);
        ParcelWriter.writeParcelable(dest, 8, this.phone, flags, false);
        ParcelWriter.writeParcelable(dest, 9, this.sms, flags, false);
        ParcelWriter.writeParcelable(dest, 10, this.url, flags, false);
        ParcelWriter.writeParcelable(dest, 11, this.wifi, flags, false);
        ParcelWriter.writeParcelable(dest, 12, this.location, flags, false);
        ParcelWriter.writeParcelable(dest, 13, this.contact, flags, false);
        ParcelWriter.writeParcelable(dest, 14, this.driverLicense, flags, false);
        ParcelWriter.writeParcelable(dest, 15, this.calendarEvent, flags, false);
        ParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
