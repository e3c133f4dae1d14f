/*
 * Binder stub base whose asInterface returns a local RemoteFactory when the binder lives in this
 * process, and otherwise wraps the binder in a RemoteFactoryProxy.
 */
package norterio;

import android.os.IBinder;
import android.os.IInterface;

import app.strings.NativeStringDecoder;

public abstract class ServiceStub6 extends Binder2 implements RemoteFactory {

    public static RemoteFactory asInterface(IBinder obj) {
        // A null binder yields null instead of a proxy.
        if (obj == null)
            return null;
        IInterface iin = obj.queryLocalInterface(NativeStringDecoder.decrypt("H2LUa"));
        if (iin instanceof RemoteFactory)
            return (RemoteFactory) iin;
        return new RemoteFactoryProxy(obj);
    }

    protected ServiceStub6() {
        super(null);
    }
}
