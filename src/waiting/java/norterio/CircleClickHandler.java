/*
 * Adapts a circle-click callback to the map listener, wrapping each CircleDelegate in a new
 * MapCircle; the MapView argument is not kept.
 */
package norterio;

public final class CircleClickHandler extends CircleCallbackStub {
    public final MapView.CircleClickListener listener;

    public CircleClickHandler(MapView mapView, MapView.CircleClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public final void handleCircleClick(CircleDelegate circleDelegate) {
        this.listener.onCircleClick(new MapCircle(circleDelegate));
    }
}
