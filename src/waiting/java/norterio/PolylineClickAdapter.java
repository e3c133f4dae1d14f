/*
 * Adapts polyline events for the listener: each event is wrapped in a new PolylineClickEvent and
 * passed straight on.
 */
package norterio;

public final class PolylineClickAdapter extends AbstractServiceStub {
    public final MapView.PolylineClickListener listener;

    public PolylineClickAdapter(MapView mapView, MapView.PolylineClickListener polylineClickListener) {
        this.listener = polylineClickListener;
    }

    @Override
    public final void onPolylineClickEvent(PolylineEvent polylineEvent) {
        PolylineClickEvent polyLineClickEvent = new PolylineClickEvent(polylineEvent);
        this.listener.onPolylineClick(polyLineClickEvent);
    }
}
