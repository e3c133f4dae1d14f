/*
 * Wraps a camera info and its settings. On construction it copies the settings' active state into
 * the ready flag and their enabled state into the locked flag; either flag can be changed later
 * through its setter.
 */
package norterio;

/**
 * Adapter over a camera info and its settings, with ready and locked flags.
 */
public class ConfigurableAdapter extends BaseAdapter
{
    public final CameraInfo context;
    public final Settings3 configuration;
    public boolean isReady = false;
    public boolean isLocked = false;

    public ConfigurableAdapter(CameraInfo context, Settings3 configuration)
    {
        super(context);
        this.context = context;
        this.configuration = configuration;
        // Called with null before the flags are read.
        configuration.checkValue(null);
        this.setReady(configuration.isActive());
        this.setLocked(configuration.isEnabled());
    }

    @Override
    public CameraInfo getContext()
    {
        return context;
    }

    public Settings3 getSettings()
    {
        return configuration;
    }

    public void setLocked(boolean locked)
    {
        this.isLocked = locked;
    }

    public void setReady(boolean ready)
    {
        this.isReady = ready;
    }

}
