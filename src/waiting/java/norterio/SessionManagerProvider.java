/*
 * Provides the SessionManager by looking it up, on every get call, in the service registry of the
 * held ServiceHolder. Nothing is cached, and the result of the lookup is cast to SessionManager.
 */
package norterio;

import com.google.firebase.perf.session.SessionManager;

import app.strings.NativeStringDecoder;

public final class SessionManagerProvider implements Provider {
    public final ServiceHolder module;

    public SessionManagerProvider(ServiceHolder serviceholder) {
        this.module = serviceholder;
    }

    public static SessionManagerProvider create(ServiceHolder serviceholder) {
        return new SessionManagerProvider(serviceholder);
    }

    public static SessionManager provideSessionManager(ServiceHolder serviceholder) {
        return (SessionManager) ServiceLocator.getService(serviceholder.getServiceRegistry(), NativeStringDecoder.decrypt("H2k9C"));
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(this.module);
    }
}
