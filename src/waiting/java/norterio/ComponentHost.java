/*
 * Static entry points hand creation, default lookup and initialization to ComponentRegistry;
 * subclasses supply the context and options.
 */
package norterio;

import android.content.Context;
import android.util.Log;

import app.strings.NativeStringDecoder;

public abstract class ComponentHost {

    public static ComponentHost getInstance(ComponentOptions options) {
        return ComponentRegistry.create(options);
    }

    public static ComponentHost getDefault() {
        return ComponentRegistry.getDefault();
    }

    public static void initialize(Context context) {
        // Logs at info level before handing the context to ComponentRegistry.
        Log.i(NativeStringDecoder.decrypt("H2LFI"),NativeStringDecoder.decrypt("H2LF9"));
        ComponentRegistry.initialize(context);
    }

    public abstract Context getContext();

    public abstract ComponentOptions getOptions();

}
