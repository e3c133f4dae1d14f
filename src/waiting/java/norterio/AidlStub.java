/*
 * Turns an IBinder into a RemoteDelegate.
 */
package norterio;

import android.os.IBinder;
import android.os.IInterface;

import app.strings.NativeStringDecoder;

public abstract class AidlStub extends Binder2 implements RemoteDelegate {

    /**
     * A null binder yields null. A local object found under the decoded descriptor is returned
     * directly if it implements RemoteDelegate. Otherwise the binder is wrapped in a
     * RemoteDelegateProxy.
     */
    public static RemoteDelegate asInterface(IBinder binder) {
        RemoteDelegate result;
        if (binder == null) {
            result = null;
        } else {
            IInterface local = binder.queryLocalInterface(NativeStringDecoder.decrypt("H2Yo"));
            result = (local instanceof RemoteDelegate) ? ((RemoteDelegate) local)
                    : new RemoteDelegateProxy(binder);
        }

        return result;
    }

    protected AidlStub() {
        super(null);
    }
}
