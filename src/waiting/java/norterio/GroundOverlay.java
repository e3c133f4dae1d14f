/*
 * Wraps a ground-overlay delegate and forwards each getter, setter, remove, equals and hashCode
 * call to it, so the overlay's state lives on the delegate side and this object holds only the
 * reference. Arguments pass straight through, except in setImage, which sends the descriptor's
 * remote object. Each RemoteException thrown by the delegate is rethrown as an unchecked
 * MapRuntimeException, so callers never handle checked exceptions. Equality and hashing are both
 * answered by the delegate.
 */
package norterio;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.strings.NativeStringDecoder;

public final class GroundOverlay {

    /**
     * Sole state; equals also reads this field directly on the other wrapper when comparing.
     */
    public final IGroundOverlayDelegate delegate;

    /**
     * The field is set from the value returned by Preconditions2.checkNotNull, cast back to the
     * delegate type, rather than from the raw argument.
     */
    public GroundOverlay(IGroundOverlayDelegate iGroundOverlayDelegate) {
        this.delegate = (IGroundOverlayDelegate) Preconditions2.checkNotNull(iGroundOverlayDelegate);
    }

    /**
     * Same shape as every method below: one delegate call, with any RemoteException handed to a
     * new MapRuntimeException and thrown.
     */
    public final float getBearing() {
        try {
            return this.delegate.getBearing();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final LatLngBounds getBounds() {
        try {
            return this.delegate.getBounds();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final float getHeight() {
        try {
            return this.delegate.getHeight();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final String getId() {
        try {
            return this.delegate.getId();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final LatLng getPosition() {
        try {
            return this.delegate.getPosition();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final float getTransparency() {
        try {
            return this.delegate.getTransparency();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final float getWidth() {
        try {
            return this.delegate.getWidth();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final float getZIndex() {
        try {
            return this.delegate.getZIndex();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * The hash comes from the delegate's getHashCode, and equals also defers to the delegate, so
     * both decisions are made on the same side.
     */
    @Override
    public final int hashCode() {
        try {
            return this.delegate.getHashCode();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final boolean isClickable() {
        try {
            return this.delegate.isClickable();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final boolean isVisible() {
        try {
            return this.delegate.isVisible();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * The wrapper keeps its final delegate reference after removal, so later calls on this object
     * still go to that delegate.
     */
    public final void remove() {
        try {
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setAnchor(float f, float f2) {
        try {
            this.delegate.setAnchor(f, f2);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setBearing(float f) {
        try {
            this.delegate.setBearing(f);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * setBounds and setPosition both forward placement independently; this wrapper does not
     * reconcile them, and the delegate decides how one affects the other.
     */
    public final void setBounds(LatLngBounds latLngBounds) {
        try {
            this.delegate.setBounds(latLngBounds);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setClickable(boolean z) {
        try {
            this.delegate.setClickable(z);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setImage(BitmapDescriptor bitmapDescriptor) {
        // The descriptor is checked before it is dereferenced on the next line; the check's
        // message is a string decrypted at runtime by NativeStringDecoder.
        Preconditions2.checkNotNull(bitmapDescriptor, NativeStringDecoder.decrypt("H2aD2"));
        try {
            // Only the descriptor's remote object crosses to the delegate, not the descriptor
            // itself.
            this.delegate.setImage(bitmapDescriptor.getRemoteObject());
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setPosition(LatLng latLng) {
        try {
            this.delegate.setPosition(latLng);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setTransparency(float f) {
        try {
            this.delegate.setTransparency(f);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setVisible(boolean z) {
        try {
            this.delegate.setVisible(z);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setWidth(float f) {
        try {
            this.delegate.setWidth(f);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setZIndex(float f) {
        try {
            this.delegate.setZIndex(f);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and foreign types are handled locally, since instanceof is false for both, so no
        // delegate call is made and no MapRuntimeException can arise.
        if (!(obj instanceof GroundOverlay)) {
            return false;
        }
        try {
            // Compares delegates, not wrappers: two distinct GroundOverlay objects are equal
            // whenever this delegate's isEqualTo accepts the other's delegate.
            return this.delegate.isEqualTo(((GroundOverlay) obj).delegate);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }
}
