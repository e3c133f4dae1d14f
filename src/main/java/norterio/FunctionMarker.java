package norterio;

/**
 * Empty interface; implementing it requires no methods at all.
 */
public interface FunctionMarker {}
