/*
 * Remote contract for an object placed by a LatLng position or LatLngBounds. It has matching
 * setters and getters for angle, alpha, depth, bounds, position, visibility and enabled state.
 * Size is set once and read back as width and height, alongside scale, attach, id, name, removal
 * and sameAs. Every method declares RemoteException because the interface extends IInterface and
 * calls may cross processes.
 */
package norterio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface pra extends IInterface {
    void setAngle(float angle) throws RemoteException;

    boolean sameAs(pra other) throws RemoteException;

    void setAlpha(float alpha) throws RemoteException;

    void setBounds(LatLngBounds bounds) throws RemoteException;

    void setDepth(float depth) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    void attach(Task2 task) throws RemoteException;

    boolean isVisible() throws RemoteException;

    int getId() throws RemoteException;

    void setSize(float width, float height) throws RemoteException;

    float getAngle() throws RemoteException;

    LatLngBounds getBounds() throws RemoteException;

    float getAlpha() throws RemoteException;

    float getDepth() throws RemoteException;

    float getWidth() throws RemoteException;

    float getHeight() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setScale(float scale) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    void remove() throws RemoteException;

    String getName() throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;

    boolean isEnabled() throws RemoteException;
}
