/*
 * A lazily created singleton BaseProvider that returns fixed name, description and key strings and
 * reports its disabled flag as Boolean.FALSE.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class DisabledProvider extends BaseProvider {

    public static DisabledProvider instance;

    @Override
    public String getName() {
        return NativeStringDecoder.decrypt("H2ESh");
    }

    @Override
    public String getDescription() {
        return NativeStringDecoder.decrypt("H2ESU");
    }

    @Override
    public String getKey() {
        return NativeStringDecoder.decrypt("H2ESN");
    }

    public Boolean getDisabledFlag() {
        return Boolean.FALSE;
    }

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized DisabledProvider getInstance() {
        if (instance == null) {
            instance = new DisabledProvider();
        }
        return instance;
    }
}
