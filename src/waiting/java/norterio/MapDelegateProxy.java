/*
 * Client-side Binder proxy for a remote marker delegate. Each method writes its arguments into a
 * parcel from obtainParcel and sends it under a fixed transaction code. Setters use transact and
 * read no reply. Getters use transactWithReply, read one value, then recycle the reply. The codes
 * and argument order must match the remote side's dispatch; for example, setLabel sends code 5 and
 * getTitle code 2. The interface descriptor passed to the base constructor identifies the remote
 * interface.
 */
package norterio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.strings.NativeStringDecoder;

public final class MapDelegateProxy extends BinderProxyBase implements MarkerDelegate {
    public MapDelegateProxy(IBinder iBinder) {
        super(iBinder, NativeStringDecoder.decrypt("H2Ea6"));
    }

    /**
     * A string is written as the single argument; getSnippet and setSnippet follow the same
     * pattern with codes 6 and 7.
     */
    public final void setLabel(String str) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(str);
        transact(5, data);
    }

    public final void setAnchor(float f, float f2) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeFloat(f);
        // The remote side reads the two floats in this order, so swapping f and f2 would swap the
        // values it receives.
        data.writeFloat(f2);
        transact(19, data);
    }

    public final void setInfoWindowAnchor(float f, float f2) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeFloat(f);
        data.writeFloat(f2);
        transact(24, data);
    }

    public final boolean isInfoWindowShown() throws RemoteException {
        // Getters all follow this pattern: send an empty parcel, read the single value from the
        // reply, then recycle the reply. The value must be read before recycle, because a recycled
        // parcel may be reused.
        Parcel reply = transactWithReply(13, obtainParcel());
        boolean f = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return f;
    }

    public final void setDraggable(boolean z) throws RemoteException {
        Parcel data = obtainParcel();
        ClassLoader classLoader = ParcelHelper.classLoader;
        // Booleans travel as an int, 1 for true and 0 for false; setVisible and setFlat encode
        // them the same way.
        data.writeInt(z ? 1 : 0);
        transact(14, data);
    }

    public final void setAlpha(float f) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeFloat(f);
        transact(25, data);
    }

    public final void setSnippet(String str) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(str);
        transact(7, data);
    }

    public final void setVisible(boolean z) throws RemoteException {
        Parcel data = obtainParcel();
        ClassLoader classLoader = ParcelHelper.classLoader;
        data.writeInt(z ? 1 : 0);
        transact(20, data);
    }

    public final int getColor() throws RemoteException {
        // The reply carries the color as a plain int, read directly from the reply parcel.
        Parcel reply = transactWithReply(17, obtainParcel());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    public final String getId() throws RemoteException {
        Parcel reply = transactWithReply(8, obtainParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    public final void hideInfoWindow() throws RemoteException {
        // Carries no arguments, so the code alone selects the action: 11 hides the window and 12
        // shows it.
        transact(11, obtainParcel());
    }

    public final LatLng getPosition() throws RemoteException {
        Parcel reply = transactWithReply(4, obtainParcel());
        // The LatLng is rebuilt through LatLng.CREATOR before the reply is recycled.
        LatLng latLng = (LatLng) ParcelHelper.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    public final String getTitle() throws RemoteException {
        Parcel reply = transactWithReply(2, obtainParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    public final void showInfoWindow() throws RemoteException {
        transact(12, obtainParcel());
    }

    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, latLng);
        transact(3, data);
    }

    public final void remove() throws RemoteException {
        // Code 1 with an empty parcel; later calls on this proxy still transact, and the remote
        // side decides how to answer them.
        transact(1, obtainParcel());
    }

    public final String getSnippet() throws RemoteException {
        Parcel reply = transactWithReply(6, obtainParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    public final void setRotation(float f) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeFloat(f);
        transact(22, data);
    }

    public final void setIcon(Task2 task2) throws RemoteException {
        Parcel data = obtainParcel();
        // Writes task2 through ParcelHelper.writeInterface, so the remote side receives an
        // interface reference.
        ParcelHelper.writeInterface(data, task2);
        transact(18, data);
    }

    public final void setZIndex(float f) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeFloat(f);
        transact(27, data);
    }

    public final boolean equalsRemote(MarkerDelegate markerDelegate) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, markerDelegate);
        // Comparison happens on the remote side: the other delegate is sent as an interface and
        // the remote boolean is returned. It is separate from this object's equals.
        Parcel reply = transactWithReply(16, data);
        boolean f = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return f;
    }

    public final void setFlat(boolean z) throws RemoteException {
        Parcel data = obtainParcel();
        ClassLoader classLoader = ParcelHelper.classLoader;
        data.writeInt(z ? 1 : 0);
        transact(9, data);
    }
}
