/*
 * Wraps an IPolyline behind plain methods. Each method forwards to the delegate and rethrows any
 * RemoteException as MapRuntimeException, which needs no throws clause. equals and hashCode also
 * go to the delegate, through isEqualTo and getHashCode, so they can fail in the same way. The
 * delegate is checked with Preconditions2.checkNotNull at construction and never changes
 * afterwards.
 */
package norterio;

import android.os.RemoteException;

import java.util.List;

/**
 * Wrapper for IPolyline interface.
 */
public final class PolylineWrapper {
  public final IPolyline polyline;

  public PolylineWrapper(IPolyline delegate) {
    Preconditions2.checkNotNull(delegate);
    polyline = delegate;
  }

  public String getTitle() {
    try {
      return this.polyline.getTitle();
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  public void remove() {
    try {
      this.polyline.remove();
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  public void setVisible(boolean visible) {
    try {
      this.polyline.setVisible(visible);
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  public void setStrokeColor(int color) {
    try {
      this.polyline.setStrokeColor(color);
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  public void setClickable(boolean clickable) {
    try {
      this.polyline.setClickable(clickable);
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  @Override
  public boolean equals(Object other) {
    // A null argument or one that is not a wrapper returns false without making a remote call.
    if (!(other instanceof PolylineWrapper)) {
      return false;
    }
    try {
      // The remote object decides equality, comparing the two wrapped delegates rather than the
      // wrappers themselves.
      return this.polyline.isEqualTo(((PolylineWrapper) other).polyline);
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  public void setPointList(List points) {
    try {
      this.polyline.setPointList(points);
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  public void setPoints(List points) {
    try {
      // points is checked before the remote call; setPointList passes its list on without this
      // check.
      Preconditions2.checkNotNull(points, "points must not be null.");
      this.polyline.setPoints(points);
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  public void setFillColor(int color) {
    try {
      this.polyline.setFillColor(color);
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  @Override
  public int hashCode() {
    try {
      return this.polyline.getHashCode();
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  public void setStrokeWidth(float width) {
    try {
      this.polyline.setStrokeWidth(width);
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  public void setGeodesic(boolean geodesic) {
    try {
      this.polyline.setGeodesic(geodesic);
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  public void setAlpha(float alpha) {
    try {
      this.polyline.setAlpha(alpha);
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }
}
