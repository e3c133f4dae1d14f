/*
 * Broadcast receiver that pushes the current network status to a Flutter event sink on every
 * broadcast, computing it from the stored connectivity manager and context.
 */
package norterio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import io.flutter.plugin.common.EventChannel;

import app.strings.NativeStringDecoder;

public final class NetworkStateReceiver extends BroadcastReceiver {
	public final EventChannel.EventSink sink;
	public final ConnectivityManager connectivityManager;
	public final Context context;
	
	public NetworkStateReceiver(EventChannel.EventSink sink, ConnectivityManager connectivityManager, Context context) {
	    super();
		// Only connectivityManager and context are checked; sink may be null, in which case
		// broadcasts produce no event.
		ParamChecks.checkParameterNotNull(connectivityManager, NativeStringDecoder.decrypt("H2u2o"));
		ParamChecks.checkParameterNotNull(context, NativeStringDecoder.decrypt("H2u20"));
		this.sink = sink;
        this.connectivityManager = connectivityManager;
        this.context = context;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.print(NativeStringDecoder.decrypt("H2u2e"));
		final EventChannel.EventSink localSink = sink;
		if (localSink != null) {
            // Uses the context stored at construction, not the one that arrives with the
            // broadcast.
            localSink.success(NetworkStatus.of(connectivityManager, this.context));
		}
	}
}
