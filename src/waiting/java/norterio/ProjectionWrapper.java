/*
 * Wraps a MapDelegate to convert screen points to LatLng and back and to fetch the visible region.
 * Each RemoteException is rethrown as an unchecked MapRuntimeException. Both conversions
 * null-check their input and pass points through j74.B3 on the way in and j74.A3 on the way out.
 */
package norterio;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class ProjectionWrapper {
    public final MapDelegate delegate;

    public ProjectionWrapper(MapDelegate iProjectionDelegate) {
        this.delegate = iProjectionDelegate;
    }

    public LatLng fromScreenLocation(Point point) {
        Preconditions2.checkNotNull(point);
        try {
            return this.delegate.toLatLng(j74.B3(point));
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public gt6 getVisibleRegion() {
        try {
            return this.delegate.getVisibleRegion();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public Point toScreenLocation(LatLng latLng) {
        Preconditions2.checkNotNull(latLng);
        try {
            return (Point) j74.A3(this.delegate.fromLatLng(latLng));
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }
}
