/*
 * Adapts a bound service connection into a callback that receives a TabsClient built from the
 * binder, the component name and a stored application context. setApplicationContext must be
 * called before the connection completes; otherwise onServiceConnected throws
 * IllegalStateException instead of calling the subclass.
 */
package norterio;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.strings.NativeStringDecoder;

public abstract class CustomTabsConnection implements ServiceConnection {
    private Context mApplicationContext;

    /**
     * Called when the service is connected, with a client bound to it.
     */
    public abstract void onCustomTabsServiceConnected(ComponentName name, TabsClient client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (mApplicationContext == null) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2uUi"));
        }
        // The binder is wrapped through TabsService.Stub.asInterface and passed, along with the
        // stored context, to an anonymous TabsClient subclass.
        onCustomTabsServiceConnected(name,
            new TabsClient(TabsService.Stub.asInterface(service), name, mApplicationContext) {
            });
    }

    public Context getApplicationContext (){
        return this.mApplicationContext ;
    }


    public void setApplicationContext(Context mApplicationContext) {
        this.mApplicationContext = mApplicationContext;
    }
}
