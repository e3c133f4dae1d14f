/*
 * Lazily created singleton that forwards messages to Android's Log at info, error, warning and
 * debug levels, each level with its own decoded tag.
 */
package norterio;

import android.util.Log;

import app.strings.NativeStringDecoder;

public class LogWrapper {

    public static LogWrapper instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized LogWrapper getInstance() {
        if (instance == null) {
            instance = new LogWrapper();
        }
        return instance;
    }

    public void info(String info) {
        Log.i(NativeStringDecoder.decrypt("H26XO"), info);
    }

    public void error(String error) {
        Log.e(NativeStringDecoder.decrypt("H26X9"), error);
    }

    public void warn(String warn) {
        Log.w(NativeStringDecoder.decrypt("H26XC"), warn);
    }

    public void debug(String debug) {
        Log.d(NativeStringDecoder.decrypt("H26XI"), debug);
    }

}
