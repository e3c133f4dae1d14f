package norterio;

import android.os.IBinder;
import android.os.IInterface;

import app.strings.NativeStringDecoder;

public interface Task2 extends IInterface {
    public static abstract class Stub extends Binder2 implements Task2 {
        public Stub() {
            super(NativeStringDecoder.decrypt("H2HqM"));
        }

    /**
     * Returns the local Task2 behind the binder, or a proxy for a remote one.
     */
    public static Task2 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iin = binder.queryLocalInterface(NativeStringDecoder.decrypt("H2HqR"));
        if (iin != null && iin instanceof Task2) {
            return (Task2)iin;
        }
        return new Task2Proxy(binder);
    }
  }
}
