/*
 * Checked exception that always carries one fixed message from NativeStringDecoder.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ConfigurationException2 extends Exception {
    public ConfigurationException2() {
        super(NativeStringDecoder.decrypt("H2LXz"));
    }
}
