/*
 * Creates threads that first drop themselves to background priority and then run the given task,
 * each with the same name from NativeStringDecoder.
 */
package norterio;

import java.util.concurrent.ThreadFactory;

import app.strings.NativeStringDecoder;

public class BackgroundThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new PriorityRunnable(this, runnable), NativeStringDecoder.decrypt("H2ETL"));
    }
}
