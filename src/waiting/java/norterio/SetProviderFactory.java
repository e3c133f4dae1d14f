/*
 * Instance factory that gathers every ComponentSet.Member from the container and wraps them in a
 * ComponentSet.
 */
package norterio;

import java.util.Set;

public final class SetProviderFactory implements InstanceFactory {
    @Override
    public final Object create(DependencyContainer container) {
        Set set = container.getAll(ComponentSet.Member.class);
        return new ComponentSet(set);
    }
}
