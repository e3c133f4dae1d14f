/*
 * Remote IInterface that converts a LatLng to a screen point and back and reports the visible
 * region; every call may throw RemoteException.
 */
package norterio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/** Remote interface converting between geographic and screen locations. */
public interface MapDelegate extends IInterface {
  Task2 toScreenLocation(LatLng location) throws RemoteException;

  VisibleRegionParcel getVisibleRegion() throws RemoteException;

  LatLng fromScreenLocation(Task2 point) throws RemoteException;
}
