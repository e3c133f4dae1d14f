/*
 * Builds a Registration that pairs a new empty Marker implementation with Marker.class.
 */
package norterio;

public abstract class MarkerRegistrations {
    public static Registration create() {
        return Registration.of(new Marker() {
        }, Marker.class);
    }
}
