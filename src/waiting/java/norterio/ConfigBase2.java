/*
 * An abstract ConfigSource that reads the registry from ConfigRegistry.getDefault() once, when the
 * class initializes, and shares it.
 */
package norterio;

public abstract class ConfigBase2 implements ConfigSource {

    public static final ConfigRegistry defaultConfig = ConfigRegistry.getDefault();

}
