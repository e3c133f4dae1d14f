/*
 * Builds a DependentService from the CoreDependency that the given ComponentLookup supplies.
 */
package norterio;

public final class ComponentFactory implements InstanceFactory {
    public ComponentFactory() {
        return;
    }

    @Override
    public final Object create(ComponentLookup components) {
        return new DependentService((CoreDependency) components.get(CoreDependency.class));
    }
}
