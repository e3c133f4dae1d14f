package norterio;

import com.google.android.gms.maps.MapsInitializer;

/**
 * Callback invoked once the maps SDK has been initialized.
 */
public interface MapsInitializedListener {

  /**
   * Receives the MapsInitializer.Renderer value that the initializer reports on completion.
   */
  void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
