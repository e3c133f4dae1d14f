/*
 * Provider that assembles a Startup from seven other providers, as an injection-style factory.
 * Each get call asks every provider again and passes their results, cast to the expected types, to
 * the Startup constructor. The constructor stores the providers in argument order: app, cpu,
 * memory, network, remote config, config resolver, session manager.
 */
package norterio;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfManagerFactory implements Provider {
    public final Provider appProvider;
    public final Provider configResolverProvider;
    public final Provider cpuProvider;
    public final Provider memoryProvider;
    public final Provider networkProvider;
    public final Provider remoteConfigProvider;
    public final Provider sessionManagerProvider;

    public PerfManagerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.appProvider = provider;
        this.cpuProvider = provider2;
        this.memoryProvider = provider3;
        this.networkProvider = provider4;
        this.remoteConfigProvider = provider5;
        this.configResolverProvider = provider6;
        this.sessionManagerProvider = provider7;
    }

    /**
     * Static counterpart of the constructor, taking the seven providers in the same order.
     */
    public static PerfManagerFactory of(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new PerfManagerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Builds the Startup directly from values already resolved, with no providers involved.
     */
    public static Startup create(FirebaseApp firebaseApp, LocationSource locationSource, IdHolder idHolder, LocationSource locationSource2, RemoteConfigManager remoteConfigManager, PerfConfigResolver configResolver, SessionManager sessionManager) {
        return new Startup(firebaseApp, locationSource, idHolder, locationSource2, remoteConfigManager, configResolver, sessionManager);
    }

    @Override
    public Startup get() {
        // The cpu and network providers both feed LocationSource parameters, and the memory
        // provider feeds the IdHolder parameter, so the order of arguments here must match the
        // Startup constructor.
        return create((FirebaseApp) this.appProvider.get(), (LocationSource) this.cpuProvider.get(), (IdHolder) this.memoryProvider.get(), (LocationSource) this.networkProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get(), (PerfConfigResolver) this.configResolverProvider.get(), (SessionManager) this.sessionManagerProvider.get());
    }
}
