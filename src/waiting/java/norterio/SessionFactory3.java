/*
 * Factory that creates a new Session on every call, passing through the context, configuration,
 * session info and last stored event timestamp.
 */
package norterio;

import android.content.Context;

public final class SessionFactory3
        implements StreamSource.Factory {

    @Override
    public final StreamSource create(Context context, SessionConfig sessionConfig, SessionInfo sessionInfo, long lastEventStoredTimestamp) throws SessionException {
        return new Session(context, sessionConfig, sessionInfo, lastEventStoredTimestamp);
    }

}
