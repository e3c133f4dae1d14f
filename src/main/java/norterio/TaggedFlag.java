package norterio;

/**
 * Declares nothing beyond what ResultCallback7 declares.
 */
public interface TaggedFlag extends ResultCallback7 {}
