package norterio;

import android.os.Parcel;

import app.strings.NativeStringDecoder;

public abstract class CallbackStub extends Binder2 implements ServiceInterface2 {
    public CallbackStub() {
        super(NativeStringDecoder.decrypt("H2HZb"));
    }

    // Transaction code 1 invokes the service call; any other code is not handled here.
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        // False leaves every other code to the caller.
        if (i != 1) {
            return false;
        }
        invokeService();
        // Reached only after invokeService returns; if it throws, no success reply is written.
        parcel2.writeNoException();
        return true;
    }
}
