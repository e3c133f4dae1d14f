package norterio;

import android.os.IInterface;

/** Binder interface exposing two task calls. */
public interface RemoteTaskService extends IInterface {
    /**
     * As an IInterface, implementations must also supply asBinder().
     */
    Task2 submit(MarkerDelegate task);

    Task2 cancel(MarkerDelegate task);
}
