package norterio;

/**
 * Adds no members; every method comes from ComponentContainer.
 */
public interface ComponentRegistrar2 extends ComponentContainer {
}
