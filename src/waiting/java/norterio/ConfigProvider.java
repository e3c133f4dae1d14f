package norterio;

/** Provides config settings and their id. */
public interface ConfigProvider {

  /** Returns the settings. */
  ImageParams getSettings();

  /** Default config provider to supply the default settings */
  final class DefaultProvider implements ConfigProvider {
    /**
     * Built once per provider, and the same instance is returned on every call.
     */
    public final ImageParams settings = new ImageParams.Builder().build();

    @Override
    public ImageParams getSettings() {
      return settings;
    }

    @Override
    public int getId() {
      // The default settings always report id 0.
      return 0;
    }
  }

  /** Returns the corresponding config id of the settings */
  int getId();
}
