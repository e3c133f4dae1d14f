/*
 * Forwards host and the string to FragmentStateBase. The ParamChecks call on host runs only after
 * the superclass constructor has already received it.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class FragmentAdapterBase extends FragmentStateBase {
    public FragmentAdapterBase(androidx.fragment.app.e host, String str) {
        super(host, str);
        ParamChecks.checkNotNull(host, NativeStringDecoder.decrypt("H2Lab"));
    }
}
