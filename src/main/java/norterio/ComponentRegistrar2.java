/*
 * Marker interface that adds nothing to the Firebase ComponentContainer it extends.
 */
package norterio;

import com.google.firebase.components.ComponentContainer;

public interface ComponentRegistrar2 extends ComponentContainer {
}
