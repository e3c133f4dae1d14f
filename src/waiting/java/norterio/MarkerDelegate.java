/*
 * Binder interface for a map marker whose calls may cross a process boundary, so every method can
 * throw RemoteException. Each method reads or changes one marker property, such as position,
 * title, snippet, icon, anchor, alpha, rotation, visibility or z-index, or shows, hides or queries
 * the info window.
 */
package norterio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
    String getId() throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    void setTitle(String title) throws RemoteException;

    String getTitle() throws RemoteException;

    void setSnippet(String snippet) throws RemoteException;

    String getSnippet() throws RemoteException;

    void setDraggable(boolean draggable) throws RemoteException;

    void showInfoWindow() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;

    void remove() throws RemoteException;

    void setIcon(Task2 icon) throws RemoteException;

    /**
     * Takes two floats, u then v; setInfoWindowAnchor uses the same argument order.
     */
    void setAnchor(float anchorU, float anchorV) throws RemoteException;

    void setFlat(boolean flat) throws RemoteException;

    boolean equalsRemote(MarkerDelegate other) throws RemoteException;

    int getColor() throws RemoteException;

    void setInfoWindowAnchor(float anchorU, float anchorV) throws RemoteException;

    void setAlpha(float alpha) throws RemoteException;

    void setRotation(float rotation) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;
}
