/*
 * Declares the remote-call contract for a map circle. It has setters for center, radius, fill and
 * stroke colors, stroke width, z-order, visibility and clickability, plus id, hash and identity
 * queries and removal. Every method declares RemoteException because calls go through an
 * IInterface binder.
 */
package norterio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface CircleDelegate extends IInterface {
    void setRadius(double radius) throws RemoteException;
    void   setCenter(LatLng center) throws RemoteException;
    void   setVisible(boolean visible) throws RemoteException;

    java.lang.String getId() throws RemoteException;

    void   setZIndex(float z) throws RemoteException;
    int    remoteHashCode() throws RemoteException;

    void   setClickable(boolean clickable) throws RemoteException;
    void   remove() throws RemoteException;
    void   setFillColor(int color) throws RemoteException;

    void   setStrokeColor(int color) throws RemoteException;
    void   setStrokeWidth(float width) throws RemoteException;

    boolean isSameDelegate(CircleDelegate other) throws RemoteException;
}
