package norterio;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.strings.NativeStringDecoder;

/**
 * Base for results that carry a status code and either report a failure or
 * execute a request against a client.
 */
public abstract class BaseCallbackResult {

    /**
     * Fixed at construction.
     */
    public final int statusCode;

    public BaseCallbackResult(final int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Reports the given failure status.
     */
    public abstract void setFailedStatus(final Status status);

    /**
     * Executes the request against the client of the given request.
     */
    public abstract void executeRequest(final ClientRequest request) throws DeadObjectException;

    /**
     * Reports a failure built from the given exception.
     */
    public abstract void setFailedException(final Exception e);

    /**
     * Failure text is the class name and message joined under status code 19; a null message
     * appears as the text null.
     */
    public static Status statusFromRemoteException(final RemoteException e) {
        final String simpleName = e.getClass().getSimpleName();
        final String localizedMessage = e.getLocalizedMessage();
        final String statusString =
                simpleName + NativeStringDecoder.decrypt("H2HA7") + localizedMessage;
        return new Status(19, statusString);
    }

    public abstract void notifyListener(ResultListener resultListener, boolean set);
}
