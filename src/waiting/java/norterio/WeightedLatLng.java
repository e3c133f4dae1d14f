package norterio;

import com.google.android.gms.maps.model.LatLng;

/**
 * <p> A Weighted Point with a {@link com.google.android.gms.maps.model.LatLng} and intensity value.
 * </p>
 */
public class WeightedLatLng implements QuadTree.SpatialItem
{
    /**
     * Positions are stored already projected by a MercatorProjection built with scale 1, not as
     * LatLng.
     */
    public static final MercatorProjection DEFAULT_SCALE = new MercatorProjection(1d);

    public Point2 position;
    public double weight;

    /**
     * <p> Creates a new WeightedLatLng from the given position and weight.
     *
     * @param weight intensity value; a negative value is replaced by 1
     */
    public WeightedLatLng(LatLng position, double weight) {
        this.position = DEFAULT_SCALE.toPoint(position);
        // Zero is kept. Negative weights and NaN (which fails this test) become 1; for example
        // -0.5 becomes 1 and 0 stays 0.
        if (weight >= 0) {
            this.weight = weight;
        } else {
            this.weight = 1;
        }
    }

    @Override
    public Point2 getPosition() {
        return this.position;
    }

    /**
     * <p> Retrieves weight.
     */
    public double getWeight() {
        return this.weight;
    }
}
