/*
 * Pairs a callback with a ListenerRegistry and registers a RegistryListener built around this
 * holder while it is being constructed. The static getCallback reads the callback back out.
 */
package norterio;

public final class ListenerHolder
{
    public Callbacks.Callback callback;

    public ListenerRegistry registry;

    public RegistryListener listener;

    public ListenerHolder(final ListenerRegistry registry, final Callbacks.Callback callback)
    {
        this.callback = callback;
        this.registry = registry;

        // Both fields are assigned before the listener is built and registered, so the listener
        // already sees a filled holder if it reads it during registration.
        listener = new RegistryListener(this);

        registry.register(listener);
    }

    public static Callbacks.Callback getCallback(ListenerHolder holder)
    {
        return holder.callback;
    }
}
