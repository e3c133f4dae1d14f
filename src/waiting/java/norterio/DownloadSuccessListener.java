/*
 * Play Core OnSuccessListener that keeps the Flutter deferred component manager, a module name and
 * a request id. It only stores these three values and declares no methods of its own.
 */
package norterio;

import com.google.android.play.core.tasks.OnSuccessListener;

import io.flutter.embedding.engine.deferredcomponents.PlayStoreDeferredComponentManager;

public final class DownloadSuccessListener implements OnSuccessListener {
    public final PlayStoreDeferredComponentManager manager;
    public final String moduleName;
    public final int requestId;

    public DownloadSuccessListener(PlayStoreDeferredComponentManager manager, String moduleName, int requestId) {
        this.manager = manager;
        this.moduleName = moduleName;
        this.requestId = requestId;
    }
}
