/*
 * Factory that builds an InstanceIdStore from the Context held in the dependency container.
 */
package norterio;

import android.content.Context;

public final class ContextComponentFactory implements InstanceFactory {
    @Override
    public final Object create(DependencyContainer container) {
        return new InstanceIdStore((Context) container.get(Context.class));
    }
}
