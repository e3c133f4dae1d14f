/*
 * Extends ResponseBase around a ParcelableObject and converts the held value to Preferences on
 * each getPreferences call.
 */
package norterio;

public class ResponseWrapper extends ResponseBase {
    public ResponseWrapper(ParcelableObject parcelableObject) {
        super(parcelableObject);
    }

    public Preferences getPreferences() {
        return ((ParcelableObject) get()).toPreferences();
    }
}
