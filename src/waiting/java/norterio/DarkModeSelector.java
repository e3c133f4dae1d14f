/*
 * Reports dark mode from a Resources configuration and exposes the same check as a one-argument
 * function through invoke. A shared instance is provided.
 */
package norterio;

import android.content.res.Resources;

import static app.strings.NativeStringDecoder.decrypt;

/**
 * Returns whether the device is configured with dark mode or not.
 */
public final class DarkModeSelector extends m63 implements tg2
{
    public final static DarkModeSelector instance = new DarkModeSelector();

    public DarkModeSelector()
    {
        super(1);
    }

    public final Boolean isDarkMode(Resources res)
    {
        g13.f(res, decrypt("H2LsL"));
        // 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so only an explicit
        // night setting returns true; "not set" and "no" both return false.
        return (res.getConfiguration().uiMode & 48) == 32;
    }

    @Override
    public Object invoke(Object value)
    {

        return this.isDarkMode((Resources) value);
    }
}
