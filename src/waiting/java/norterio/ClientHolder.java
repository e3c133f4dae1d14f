/*
 * Lazily creates one shared ClientCache and returns EventLoggers looked up from it by options.
 */
package norterio;

public abstract class ClientHolder
{
    public static ClientCache instance = null;

    public synchronized static EventLogger get(ClientOptions options) {
        // Class-level synchronization keeps two first callers from creating separate caches.
        if (instance == null) {
            instance = new ClientCache(null);
        }
        return (EventLogger)instance.lookup(options);
    }

    public synchronized static EventLogger getNamed(String name) {
        return get(ClientOptions.builder("vision-common").build());
    }

}
