package norterio;

import android.graphics.Bitmap;
import android.os.RemoteException;

import app.strings.NativeStringDecoder;

/**
 * Creates {@link BitmapDescriptor} objects through a {@link RemoteFactory} that must be set with
 * {@link #initialize(RemoteFactory)} first.
 */
public abstract class ImageDescriptorFactory {

    /**
     * Shared static delegate. It is set at most once by initialize, and access is not
     * synchronized.
     */
    public static RemoteFactory instance;

    /** Creates the default descriptor. */
    public static BitmapDescriptor createDefault() {
        try {
            return new BitmapDescriptor(getInstance().newDefaultDescriptor());
        }
        catch (RemoteException exception) {
            // The checked RemoteException is wrapped in MapRuntimeException, so callers handle no
            // checked exception.
            throw new MapRuntimeException(exception);
        }
    }

    /** Creates a descriptor from the given value. */
    public static BitmapDescriptor createZoom(float zoomControlsY) {
        try {
            return new BitmapDescriptor(getInstance().newZoomDescriptor(zoomControlsY));
        }
        catch (RemoteException exception) {
            throw new MapRuntimeException(exception);
        }
    }

    /**
     * Creates a descriptor based on an image asset.
     *
     * @param assetName the name of the asset to use for the bitmap descriptor.
     */
    public static BitmapDescriptor createAsset(String assetName) {
        Preconditions2.checkNotNull(assetName, NativeStringDecoder.decrypt("H2s7"));
        try {
            return new BitmapDescriptor(getInstance().newAssetDescriptor(assetName));
        }
        catch (RemoteException exception) {
            throw new MapRuntimeException(exception);
        }
    }

    /** Creates a descriptor based on the supplied Bitmap image. */
    public static BitmapDescriptor createFromBitmap(Bitmap image) {
        Preconditions2.checkNotNull(image, NativeStringDecoder.decrypt("H2sp"));
        try {
            return new BitmapDescriptor(getInstance().newBitmapDescriptor(image));
        }
        catch (RemoteException exception) {
            throw new MapRuntimeException(exception);
        }
    }

    /** Sets the remote factory once; later calls are ignored. */
    public static void initialize(RemoteFactory delegate) {
        // The first delegate wins: later calls return early even with a different delegate. A null
        // delegate is only checked while none is set.
        if (instance != null) {
            return;
        }
        instance = (RemoteFactory) Preconditions2.checkNotNull(delegate, NativeStringDecoder.decrypt("H2sM"));
    }

    /**
     * Every create method goes through this, so initialize must run before the first descriptor is
     * made.
     */
    public static RemoteFactory getInstance() {
        return (RemoteFactory) Preconditions2.checkNotNull(instance, NativeStringDecoder.decrypt("H2sR"));
    }
}
