package norterio;

/**
 * An abstract base type with no members.
 */
public abstract class ResourceBase3 {
}
