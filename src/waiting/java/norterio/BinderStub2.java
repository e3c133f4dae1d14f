/*
 * Turns a raw IBinder into a ServiceInterface3. A same-process implementation found by
 * queryLocalInterface is returned as is, any other binder is wrapped in a ControlProxy, and a null
 * binder yields null.
 */
package norterio;

import android.os.IBinder;
import android.os.IInterface;

import app.strings.NativeStringDecoder;

/**
 * A binder stub of the service interface.
 * 服务接口的绑定存根。
 */
public abstract class BinderStub2 extends Binder2 implements ServiceInterface3 {
    public static ServiceInterface3 asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(NativeStringDecoder.decrypt("H2HOK"));
        return (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof ServiceInterface3))
                ? new ControlProxy(iBinder)
                : (ServiceInterface3) iInterfaceQueryLocalInterface;
    }

    protected BinderStub2() {
        super(null);
    }
}
