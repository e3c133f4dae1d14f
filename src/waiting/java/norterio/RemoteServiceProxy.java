/*
 * Builds a binder proxy for FlagValueService using a fixed decoded interface descriptor.
 */
package norterio;

import android.os.IBinder;

import app.strings.NativeStringDecoder;

public final class RemoteServiceProxy extends BinderProxyBase implements FlagValueService {
    public RemoteServiceProxy(IBinder impl) {
        super(impl, NativeStringDecoder.decrypt("H2fFn"));
    }
}
