/*
 * Builder that creates an ApiClientImpl from the context, looper, settings and connection
 * callbacks. The options argument is cast to Options.Basic, so options of another type raise
 * ClassCastException, yet they are not passed on.
 */
package norterio;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ApiClient.ClientBuilder {
    @Override
    public final ApiClient.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
        ApiClient.Options.Basic options = (ApiClient.Options.Basic) apiOptions;
        return new ApiClientImpl(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
