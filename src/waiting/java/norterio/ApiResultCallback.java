/*
 * Adapts a stored callback to the BaseCallbackResult contract. Failures arrive either as a ready
 * Status or as an exception, and both are handed to the callback's m method. executeRequest hands
 * the request's client to the callback's k method, and any runtime failure there goes back through
 * setFailedException. Listener notification passes the same callback to the given ResultListener.
 */
package norterio;

import android.os.DeadObjectException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import app.strings.NativeStringDecoder;

/**
 * BaseCallbackResult that handles setting the failure to a provided callback.
 */
public final class ApiResultCallback extends BaseCallbackResult {
    public final com.google.android.gms.common.api.internal.a callback;

    public ApiResultCallback(final int statusCode, final com.google.android.gms.common.api.internal.a callback) {
        super(statusCode);
        // A null callback is rejected here, so every later method can call it without checking.
        // The checked value is cast back to the field's type.
        this.callback = (com.google.android.gms.common.api.internal.a) Preconditions2.checkNotNull(callback, NativeStringDecoder.decrypt("H2EqF"));
    }

    @Override
    public final void setFailedStatus(final Status status) {
        // An IllegalStateException thrown while delivering the status is logged as a warning and
        // not rethrown, so reporting a failure never throws out of this method.
        try {
            callback.m(status);
        } catch (IllegalStateException ise) {
            Log.w(NativeStringDecoder.decrypt("H2Eqv"), NativeStringDecoder.decrypt("H2Eqm"), ise);
        }
    }

    @Override
    public final void setFailedException(final Exception exception) {
        final String simpleName = exception.getClass().getSimpleName();
        final String localizedMessage = exception.getLocalizedMessage();
        final String statusString =
                simpleName + NativeStringDecoder.decrypt("H2EqA") + localizedMessage;
        // The message is the exception's simple class name, a fixed separator and its localized
        // message, with code 10. A null message becomes "null" through string concatenation.
        final Status status = new Status(10, statusString);
        try {
            callback.m(status);
        } catch (IllegalStateException ise) {
            Log.w(NativeStringDecoder.decrypt("H2Eqo"), NativeStringDecoder.decrypt("H2Eq0"), ise);
        }
    }

    @Override
    public final void executeRequest(final ClientRequest request) throws DeadObjectException {
        try {
            // Only RuntimeException is caught and turned into a code-10 failure; the checked
            // DeadObjectException from the client passes to the caller unchanged.
            callback.k(request.getClient());
        } catch (RuntimeException re) {
            setFailedException(re);
        }
    }

    @Override
    public final void notifyListener(final ResultListener resultListener, final boolean set) {
        // The set flag is passed through untouched; this class does not look at it.
        resultListener.notifyResult(callback, set);
    }
}
