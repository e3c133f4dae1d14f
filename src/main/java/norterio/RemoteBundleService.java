package norterio;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Remote interface that takes a bundle and returns a bundle.
 */
public interface RemoteBundleService extends IInterface {

    /**
     * Binder call. It throws RemoteException when the remote side fails.
     */
    Bundle sendBundle(Bundle bundle) throws RemoteException;
}
