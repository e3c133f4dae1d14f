/*
 * Passes each map long-click position straight to the listener given at construction, unchanged.
 */
package norterio;

import com.google.android.gms.maps.model.LatLng;

public final class MapLongClickForwarder extends MapLongClickBase {
    public final lm2.LongClickListener listener;

    public MapLongClickForwarder(lm2 map, lm2.LongClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        this.listener.onMapLongClick(latLng);
    }
}
