/*
 * Links a saved-state host to a SavedStateRegistryController and a SavedStateRegistry built from
 * that controller, and forwards restore, save and attach calls to the controller. Bridges are made
 * through the static factory, whose createBridge checks the host and gives the controller a
 * callback that registers a LifecycleObserverAdapter on the host's lifecycle.
 */
package norterio;

import android.os.Bundle;

import app.strings.NativeStringDecoder;

public final class LifecycleBridge {

    /**
     * The marker argument is ignored; this only delegates to the one-argument constructor.
     */
    public LifecycleBridge(SavedStateRegistryController host, DefaultConstructorMarker marker) {
        this(host);
    }

    public LifecycleBridge(SavedStateRegistryController host) {
        this.host = host;
        // The registry is built from the same controller that the bridge forwards to, so both
        // share its state.
        this.delegate = new SavedStateRegistry(host);
    }

    public final SavedStateRegistryController host;

    public final SavedStateRegistry delegate;
    public static final LifecycleBridge.LifecycleBridgeFactory factory = new LifecycleBridge.LifecycleBridgeFactory(
            (DefaultConstructorMarker) null
    );

    public final SavedStateRegistry getDelegate() {
        return this.delegate;
    }


    /**
     * Despite its name, this forwards to the controller's attach step and does no teardown.
     */
    public final void destroy() {
        this.host.performAttach();
    }

    /**
     * Passes the bundle on unchecked, so null reaches performRestore.
     */
    public final void restoreState(Bundle bundle) {
        this.host.performRestore(bundle);
    }

    /**
     * The bundle must be non-null here; restoreState accepts null.
     */
    public final void saveState(Bundle outState) {
        Preconditions3.checkParameter(outState,
                NativeStringDecoder.decrypt("H2EuI"));
        this.host.performSave(outState);
    }

    public static final LifecycleBridge attach(SavedStateHost host) {
        return factory.createBridge(host);
    }

    public static final class LifecycleBridgeFactory {

        public LifecycleBridgeFactory(DefaultConstructorMarker marker) {
            this();
        }

        public LifecycleBridgeFactory() {
        }

        /**
         * Returns Unit so that it can serve as the controller's callback.
         */
        public static final Unit observeLifecycle(SavedStateHost host) {
            host.getLifecycle().a(new LifecycleObserverAdapter(host));
            return Unit.INSTANCE;
        }

        /**
         * The lambda captures host, so the observer is added when the controller invokes the
         * callback, not while the bridge is being created.
         */
        public final LifecycleBridge createBridge(SavedStateHost host) {
            Preconditions3.checkParameter(host,
                    NativeStringDecoder.decrypt("H24l"));
            SavedStateRegistryController controller = new SavedStateRegistryController(
                    host,
                    () -> observeLifecycle(host)
            );
            return new LifecycleBridge(controller, null);
        }

    }
}
