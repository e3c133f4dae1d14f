/*
 * Final class whose constructor takes a ConstructorMarker and stores nothing.
 */
package norterio;

public final class DependencyHolder {
    public DependencyHolder(ConstructorMarker constructorMarker) {
    }
}
