/*
 * Proxy over a binder that passes the base class a fixed interface descriptor string.
 */
package norterio;

import android.os.IBinder;

import app.strings.NativeStringDecoder;

public final class RemoteServiceProxy2 extends RemoteServiceBase implements RemoteService {
    public RemoteServiceProxy2(IBinder iBinder) {
        super(iBinder, NativeStringDecoder.decrypt("H2kTx"));
    }
}
