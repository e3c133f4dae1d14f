package norterio;

/**
 * Marker interface.
 */
public interface ModelMarker extends ModelParent {}
