/*
 * Converts between latitude/longitude and points on a square Mercator world of side worldSize,
 * with x growing eastward from longitude −180 and y growing southward.
 */
package norterio;

import com.google.android.gms.maps.model.LatLng;

public class MercatorProjection {
    public final double worldSize;

    public MercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    public LatLng toLatLng(Point2 worldPoint) {
        // Inverts toPoint: y at half of worldSize gives latitude 0, and x at 0 gives longitude
        // −180.
        LatLng latLng = new LatLng(90.0D - Math.toDegrees(Math.atan(Math.exp(-(0.5D - worldPoint.y / this.worldSize) * 2.0D * 3.141592653589793D)) * 2.0D), (worldPoint.x / this.worldSize - 0.5D) * 360.0D);
        return latLng;
    }

    public WorldPoint toPoint(LatLng latLng) {
        double x = 0.5D + latLng.longitude / 360.0D;
        double sinLatitude = Math.sin(Math.toRadians(latLng.latitude));
        // Latitude 0 makes the log term 0, so y = 0.5; northern latitudes give a positive log,
        // which the negative divisor turns into a smaller y.
        double y = 0.5D + 0.5D * Math.log((1.0D + sinLatitude) / (1.0D - sinLatitude)) / (-2.0D * 3.141592653589793D);
        return new WorldPoint(x * this.worldSize, y * this.worldSize);
    }
}
