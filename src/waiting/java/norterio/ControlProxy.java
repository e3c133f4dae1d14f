/*
 * Client-side binder proxy that turns each property call into a Parcel transaction identified by a
 * numeric code. Setters write one argument into a fresh request parcel and send it with
 * transactVoid. Getters send an empty request, read one value from the reply given by
 * transactForResult, and recycle that reply before returning. The constructor hands the binder and
 * a fixed string to RemoteBase.
 */
package norterio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.NativeStringDecoder;

public final class ControlProxy extends RemoteBase implements ServiceInterface3 {
    public ControlProxy(IBinder iBinder) {
        super(iBinder, NativeStringDecoder.decrypt("H2u2c"));
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel createParcel = createParcel();
        ClassLoader loader = ParcelUtils.loader;
        // Booleans are sent as ints, 1 for true and 0 for false, so the receiving side has to read
        // an int at this position.
        createParcel.writeInt(z ? 1 : 0);
        // Each code has to match the one the remote side dispatches on; for example 6 sets
        // visibility, 7 reads it, 10 sets clickability and 11 reads it.
        transactVoid(6, createParcel);
    }

    @Override
    public final void setClickable(boolean z) throws RemoteException {
        Parcel createParcel = createParcel();
        ClassLoader loader = ParcelUtils.loader;
        createParcel.writeInt(z ? 1 : 0);
        transactVoid(10, createParcel);
    }

    @Override
    public final void setAlpha(float f) throws RemoteException {
        Parcel createParcel = createParcel();
        // Floats are written raw, with no range check on this side.
        createParcel.writeFloat(f);
        transactVoid(4, createParcel);
    }

    @Override
    public final void setRotation(float f) throws RemoteException {
        Parcel createParcel = createParcel();
        createParcel.writeFloat(f);
        transactVoid(12, createParcel);
    }

    @Override
    public final void remove() throws RemoteException {
        // Takes no arguments, so an empty request parcel is sent under code 1.
        transactVoid(1, createParcel());
    }

    @Override
    public final float getAlpha() throws RemoteException {
        // The value is read before recycle, because a recycled Parcel can be reused and must not
        // be read again.
        Parcel transactForResult = transactForResult(13, createParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel transactForResult = transactForResult(5, createParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final int getColor() throws RemoteException {
        Parcel transactForResult = transactForResult(9, createParcel());
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    @Override
    public final void clear() throws RemoteException {
        // Same shape as remove, but it is sent under code 2.
        transactVoid(2, createParcel());
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel transactForResult = transactForResult(7, createParcel());
        // The reply's boolean is decoded by ParcelUtils.readBoolean and not by a raw readInt.
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel transactForResult = transactForResult(11, createParcel());
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isSameDelegate(ServiceInterface3 serviceInterface3) throws RemoteException {
        Parcel createParcel = createParcel();
        // The other instance goes into the request through ParcelUtils.writeInterface, and the
        // reply holds the remote side's boolean answer under code 8.
        ParcelUtils.writeInterface(createParcel, serviceInterface3);
        Parcel transactForResult = transactForResult(8, createParcel);
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }
}
