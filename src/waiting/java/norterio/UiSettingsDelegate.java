/*
 * Wraps a UiSettingsStub: every getter and setter forwards to it and turns a checked
 * RemoteException into an unchecked MapRuntimeException. Callers never handle RemoteException
 * themselves. Values returned by the stub and flags passed in go through unchanged, and the stub
 * is the only state kept here.
 */
package norterio;

import android.os.RemoteException;

public final class UiSettingsDelegate {

   /**
    * Every call goes through this stub; a null stub fails with NullPointerException on first use,
    * not at construction.
    */
   public final UiSettingsStub delegate;

   public UiSettingsDelegate(UiSettingsStub stub) {
      this.delegate = stub;
   }

   /**
    * Getters return the stub's answer directly; on failure the RemoteException is passed to
    * MapRuntimeException instead of a value.
    */
   public boolean isCompassEnabled() {
      try {
         return this.delegate.isCompassEnabled();
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   public boolean isMapToolbarEnabled() {
      try {
         return this.delegate.isMapToolbarEnabled();
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   public boolean isMyLocationButtonEnabled() {
      try {
         return this.delegate.isMyLocationButtonEnabled();
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   /**
    * The gesture getters follow the same pattern, one remote call each, with no caching, so every
    * read goes back to the stub.
    */
   public boolean isRotateGesturesEnabled() {
      try {
         return this.delegate.isRotateGesturesEnabled();
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   public boolean isScrollGesturesEnabled() {
      try {
         return this.delegate.isScrollGesturesEnabled();
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   public boolean isTiltGesturesEnabled() {
      try {
         return this.delegate.isTiltGesturesEnabled();
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   public boolean isZoomControlsEnabled() {
      try {
         return this.delegate.isZoomControlsEnabled();
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   public boolean isZoomGesturesEnabled() {
      try {
         return this.delegate.isZoomGesturesEnabled();
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   /**
    * Setters pass the flag as given; if the remote call fails, the error propagates and nothing
    * here is retried or rolled back.
    */
   public void setCompassEnabled(boolean enabled) {
      try {
         this.delegate.setCompassEnabled(enabled);
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   public void setMapToolbarEnabled(boolean enabled) {
      try {
         this.delegate.setMapToolbarEnabled(enabled);
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   public void setMyLocationButtonEnabled(boolean enabled) {
      try {
         this.delegate.setMyLocationButtonEnabled(enabled);
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   /**
    * Gesture setters behave the same way, so a failed call leaves the earlier setting as the stub
    * had it.
    */
   public void setRotateGesturesEnabled(boolean enabled) {
      try {
         this.delegate.setRotateGesturesEnabled(enabled);
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   public void setScrollGesturesEnabled(boolean enabled) {
      try {
         this.delegate.setScrollGesturesEnabled(enabled);
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   public void setTiltGesturesEnabled(boolean enabled) {
      try {
         this.delegate.setTiltGesturesEnabled(enabled);
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   public void setZoomControlsEnabled(boolean enabled) {
      try {
         this.delegate.setZoomControlsEnabled(enabled);
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }

   /**
    * The last setter follows the same wrapping, so a RemoteException reaches callers only as
    * MapRuntimeException.
    */
   public void setZoomGesturesEnabled(boolean enabled) {
      try {
         this.delegate.setZoomGesturesEnabled(enabled);
      } catch (RemoteException e) {
         throw new MapRuntimeException(e);
      }
   }
}
