/*
 * Stateless shared TaskTransform whose apply reads a default feature constant and returns null for
 * every task.
 */
package norterio;

public final class SingletonA implements TaskTransform {
    public static final SingletonA INSTANCE = new SingletonA();

    @Override
    public final Object apply(PendingTask task) {
        FeatureGroup.Feature feature = FeatureConstants.DEFAULT_FEATURE;
        return null;
    }
}
