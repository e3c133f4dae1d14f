/*
 * Supplies an ep0 by looking it up through ServiceLocator.c with the holder's a() value and a
 * fixed key.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProviderFactory implements hy4 {
    public final ServiceHolder source;

    public ProviderFactory(ServiceHolder holder) {
        this.source = holder;
    }

    public static ProviderFactory create(ServiceHolder holder) {
        return new ProviderFactory(holder);
    }

    public static ep0 provideValue(ServiceHolder holder) {
        return (ep0) ServiceLocator.c(holder.a(), NativeStringDecoder.decrypt("H2kxy"));
    }

    /**
     * Looks the value up again on each call, because nothing is cached in this factory.
     */
    @Override
    public ep0 get() {
        return provideValue(this.source);
    }
}
