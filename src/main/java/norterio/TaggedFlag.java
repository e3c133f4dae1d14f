package norterio;

/**
 * Declares nothing beyond what FunctionMarker declares.
 */
public interface TaggedFlag extends FunctionMarker {}
