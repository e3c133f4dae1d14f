/*
 * Relays marker drag callbacks to a MarkerDragListener, wrapping each delegate in a new MapMarker.
 * Start, move and end map one to one onto the listener's three methods.
 */
package norterio;

public final class MarkerDragAdapter extends MarkerDragCallbackStub {
    public final MapController.MarkerDragListener listener;

    public MarkerDragAdapter(MapController mapView, MapController.MarkerDragListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDragStart(MarkerDelegate drag) {
        // A fresh wrapper is made for each event, so successive events for the same marker give
        // the listener different MapMarker objects.
        MapMarker markerView = new MapMarker(drag);
        listener.onMarkerDragStart(markerView);
    }

    @Override
    public final void onDrag(MarkerDelegate drag) {
        MapMarker markerView = new MapMarker(drag);
        listener.onMarkerDrag(markerView);
    }

    @Override
    public final void onDragEnd(MarkerDelegate drag) {
        MapMarker markerView = new MapMarker(drag);
        listener.onMarkerDragEnd(markerView);
    }
}
