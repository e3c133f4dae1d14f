/*
 * Holds a PlayStoreDeferredComponentManager together with a component id and name, all fixed at
 * construction, as an OnFailureListener for Play Core tasks.
 */
package norterio;

import com.google.android.play.core.tasks.OnFailureListener;

import io.flutter.embedding.engine.deferredcomponents.PlayStoreDeferredComponentManager;

public final class PlayStoreFailureListener implements OnFailureListener {
    public final PlayStoreDeferredComponentManager manager;
    public final int componentId;
    public final String componentName;

    public PlayStoreFailureListener(PlayStoreDeferredComponentManager manager2, int componentId2, String componentName2) {
        this.manager = manager2;
        this.componentId = componentId2;
        this.componentName = componentName2;
    }
}
