/*
 * Exposes one barcode's bounds and corner points, its format and value-type codes, raw bytes, raw
 * and display text, and typed BarcodeInfo payloads such as address, URL, Wi‑Fi or calendar event.
 */
package norterio;

import android.graphics.Point;
import android.graphics.Rect;

public interface BarcodeResult {
    BarcodeInfo.Address getAddress();

    BarcodeInfo.Email getEmail();

    BarcodeInfo.Phone getPhone();

    Rect getBounds();

    Point[] getCornerPoints();

    int getFormat();

    BarcodeInfo.Url getUrl();

    String getDisplayText();

    byte[] getRawBytes();

    String getRawText();

    BarcodeInfo.Wifi getWifi();

    BarcodeInfo.Vehicle getVehicle();

    BarcodeInfo.Product getProduct();

    BarcodeInfo.Geo getGeo();

    BarcodeInfo.CalendarEvent getCalendarEvent();

    int getValueType();
}
