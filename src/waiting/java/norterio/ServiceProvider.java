/*
 * Provider that hands out the LocationSource held by a ServiceHolder, fetching it anew on each
 * get.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ServiceProvider implements Provider {
    public final ServiceHolder holder;

    public ServiceProvider(ServiceHolder serviceHolder) {
        this.holder = serviceHolder;
    }

    public static ServiceProvider create(ServiceHolder serviceHolder) {
        return new ServiceProvider(serviceHolder);
    }

    public static LocationSource provide(ServiceHolder serviceHolder) {
        // checkNotNull with a fixed message rejects a null service before the cast to
        // LocationSource.
        return (LocationSource) ServiceLocator.checkNotNull(serviceHolder.getService(), NativeStringDecoder.decrypt("H2Hph"));
    }

    @Override
    public LocationSource get() {
        return provide(this.holder);
    }
}
