/*
 * Adapts a BarcodeData to the BarcodeResult interface. Scalar getters return the wrapped value.
 * Structured getters copy the matching nested data object into a fresh BarcodeModel value, and
 * return null when that part is absent. Inside getGeo, a null array becomes an empty list and null
 * elements are skipped. getBounds derives an axis-aligned box from the corner points. The only
 * state is the wrapped barcode, and nothing is cached, so every call reads it again and builds new
 * model objects.
 */
package norterio;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CodeResultAdapter implements BarcodeResult {
    /**
     * Source for every getter, read fresh on each call.
     */
    public final BarcodeData barcode;

    public CodeResultAdapter(BarcodeData barcode) {
        this.barcode = barcode;
    }

    /**
     * Null in gives null out. Start and end of a calendar event are converted separately, so
     * either one can be missing without failing the other.
     */
    public static BarcodeModel.EventTime toEventTime(EventTimeData eventTime) {
        if (eventTime == null) {
            return null;
        }
        return new BarcodeModel.EventTime(eventTime.getYear(), eventTime.getMonth(), eventTime.getDay(), eventTime.getHours(), eventTime.getMinutes(), eventTime.getSeconds(), eventTime.isUtc(), eventTime.getRawValue());
    }

    @Override // norterio.BarcodeResult
    public final BarcodeModel.CalendarEvent getCalendarEvent() {
        CalendarEventData calendarEvent = this.barcode.getCalendarEvent();
        if (calendarEvent == null) {
            return null;
        }
        // The seven arguments are positional. Reordering them would swap String fields silently,
        // because they share a type.
        return new BarcodeModel.CalendarEvent(calendarEvent.getSummary(), calendarEvent.getDescription(), calendarEvent.getLocation(), calendarEvent.getOrganizer(), calendarEvent.getStatus(), toEventTime(calendarEvent.getStart()), toEventTime(calendarEvent.getEnd()));
    }

    @Override // norterio.BarcodeResult
    public final Rect getBounds() {
        Point[] cornerPoints = this.barcode.getCornerPoints();
        if (cornerPoints == null) {
            return null;
        }
        // The minima start at Integer.MAX_VALUE and the maxima at Integer.MIN_VALUE, so the first
        // point sets all four. If the array is empty, the loop never runs and these starting
        // values go into the Rect as they are.
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        // Example: corners (10,20), (50,22), (48,60) and (8,58) give left 8, top 20, right 50,
        // bottom 60.
        for (int i = 0; i < cornerPoints.length; i++) {
            Point point = cornerPoints[i];
            minX = Math.min(minX, point.x);
            maxX = Math.max(maxX, point.x);
            minY = Math.min(minY, point.y);
            maxY = Math.max(maxY, point.y);
        }
        // Android's Rect takes left, top, right, bottom, so the minima come first.
        return new Rect(minX, minY, maxX, maxY);
    }

    @Override // norterio.BarcodeResult
    public final BarcodeModel.Geo getGeo() {
        GeoData geo = this.barcode.getGeo();
        if (geo == null) {
            return null;
        }
        String organization = geo.getOrganization();
        String title = geo.getTitle();
        EmailData[] emails = geo.getEmails();
        // Built even when the source array is null, so the Geo always gets a list. It can be
        // shorter than the array because null emails are dropped.
        ArrayList emailList = new ArrayList();
        if (emails != null) {
            for (EmailData email : emails) {
                if (email != null) {
                    emailList.add(new BarcodeModel.Email(email.getAddress(), email.getType()));
                }
            }
        }
        ProductData[] products = geo.getProducts();
        ArrayList productList = new ArrayList();
        if (products != null) {
            for (ProductData product : products) {
                if (product != null) {
                    productList.add(new BarcodeModel.Product(product.getType(), product.getName(), product.getCode(), product.getDescription()));
                }
            }
        }
        String[] urls = geo.getUrls();
        // For a non-null array, Arrays.asList gives a fixed-size list backed by that array. A null
        // array gives a new, mutable, empty ArrayList instead.
        List urlList = urls != null ? Arrays.asList((String[]) NullChecks.requireNonNull(urls)) : new ArrayList();
        TypedStringsData[] entries = geo.getEntries();
        ArrayList entryList = new ArrayList();
        if (entries != null) {
            for (TypedStringsData entry : entries) {
                if (entry != null) {
                    entryList.add(new BarcodeModel.TypedStrings(entry.getType(), entry.getLines()));
                }
            }
        }
        NameData name = geo.getName();
        // The name stays null when absent, unlike the lists, which are never null.
        return new BarcodeModel.Geo(name != null ? new BarcodeModel.Name(name.getFormattedName(), name.getPronunciation(), name.getPrefix(), name.getFirst(), name.getMiddle(), name.getLast(), name.getSuffix()) : null, organization, title, emailList, productList, urlList, entryList);
    }

    @Override // norterio.BarcodeResult
    public final BarcodeModel.Phone getPhone() {
        PhoneData phone = this.barcode.getPhone();
        if (phone == null) {
            return null;
        }
        // Fourteen positional arguments, mostly Strings. The order must match the
        // BarcodeModel.Phone constructor exactly, or fields swap with no compile error.
        return new BarcodeModel.Phone(phone.getDocumentType(), phone.getFirstName(), phone.getMiddleName(), phone.getLastName(), phone.getGender(), phone.getStreet(), phone.getCity(), phone.getState(), phone.getZip(), phone.getNumber(), phone.getIssueDate(), phone.getExpiryDate(), phone.getBirthDate(), phone.getCountry());
    }

    @Override // norterio.BarcodeResult
    public final String getRawText() {
        return this.barcode.getRawText();
    }

    @Override // norterio.BarcodeResult
    public final BarcodeModel.Product getProduct() {
        ProductData product = this.barcode.getProduct();
        if (product == null) {
            return null;
        }
        // Same field mapping as the product entries built in getGeo.
        return new BarcodeModel.Product(product.getType(), product.getName(), product.getCode(), product.getDescription());
    }

    @Override // norterio.BarcodeResult
    public final BarcodeModel.Vehicle getVehicle() {
        VehicleData vehicle = this.barcode.getVehicle();
        if (vehicle == null) {
            return null;
        }
        return new BarcodeModel.Vehicle(vehicle.getMake(), vehicle.getModel());
    }

    @Override // norterio.BarcodeResult
    public final BarcodeModel.Email getEmail() {
        EmailData email = this.barcode.getEmail();
        if (email == null) {
            return null;
        }
        // Same mapping as the email entries built in getGeo.
        return new BarcodeModel.Email(email.getAddress(), email.getType());
    }

    @Override // norterio.BarcodeResult
    public final BarcodeModel.Wifi getWifi() {
        WifiData wifi = this.barcode.getWifi();
        if (wifi == null) {
            return null;
        }
        return new BarcodeModel.Wifi(wifi.getSsid(), wifi.getPassword());
    }

    @Override // norterio.BarcodeResult
    public final BarcodeModel.Url getUrl() {
        UrlData url = this.barcode.getUrl();
        if (url == null) {
            return null;
        }
        return new BarcodeModel.Url(url.getTitle(), url.getLink());
    }

    @Override // norterio.BarcodeResult
    public final BarcodeModel.Address getAddress() {
        AddressData address = this.barcode.getAddress();
        if (address == null) {
            return null;
        }
        return new BarcodeModel.Address(address.getStreet(), address.getCity(), address.getCountry());
    }

    @Override // norterio.BarcodeResult
    public final int getFormat() {
        return this.barcode.getFormat();
    }

    @Override // norterio.BarcodeResult
    public final String getDisplayText() {
        return this.barcode.getDisplayText();
    }

    @Override // norterio.BarcodeResult
    public final byte[] getRawBytes() {
        return this.barcode.getRawBytes();
    }

    @Override // norterio.BarcodeResult
    public final Point[] getCornerPoints() {
        return this.barcode.getCornerPoints();
    }

    @Override // norterio.BarcodeResult
    public final int getValueType() {
        return this.barcode.getValueType();
    }
}
