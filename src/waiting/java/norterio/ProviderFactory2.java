/*
 * Factory that obtains a t32 by asking ServiceLocator for the service under a decoded key on the
 * holder's delegate. Each get() repeats the lookup, because nothing is cached.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProviderFactory2 implements Factory {
  public final ServiceHolder serviceHolder;

  public ProviderFactory2(final ServiceHolder serviceHolder) {
    this.serviceHolder = serviceHolder;
  }

  public static ProviderFactory2 create(final ServiceHolder serviceHolder) {
    return new ProviderFactory2(serviceHolder);
  }

  public static t32 provideFrom(final ServiceHolder serviceHolder) {
    return (t32) ServiceLocator.getService(serviceHolder.getDelegate(),
        NativeStringDecoder.decrypt("H2HSL"));
  }

  @Override
  public t32 get() {
    return provideFrom(serviceHolder);
  }
}
