package norterio;

/**
 * Callback interface for when the map is ready to be used.
 *
 */
public interface MapReadyCallback {
    /**
     * Called when the map is ready to use.
     *
     * @param map the map.
     */
    void onMapReady(MapView map);
}
