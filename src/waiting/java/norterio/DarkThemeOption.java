/*
 * Pairs a light and a dark integer value with a mode and a resolver, and picks one of the two
 * values from a dark-mode flag. selectValueOrZero returns 0 whenever the mode is 0.
 * Companion.create always builds options with mode 0, so an option made by create always gives 0
 * from selectValueOrZero. Constructors and create take the caller's resolver, and the resolver is
 * kept unchanged.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

public final class DarkThemeOption
{
    public final static DarkThemeOption.Companion companion = new DarkThemeOption.Companion(null);
    public final int lightValue;
    public final int darkValue;
    public final int mode;
    public final tg2 resolver;

    public DarkThemeOption(int lightColor, int darkColor, int cornerFamily, tg2 darkModeResolver)
    {
        this.lightValue = lightColor;
        this.darkValue = darkColor;
        this.mode = cornerFamily;
        this.resolver = darkModeResolver;
    }

    /**
     * The trailing marker argument is ignored.
     */
    public DarkThemeOption(int lightColor, int darkColor, int cornerFamily, tg2 darkModeResolver, d91 marker) {

        this(lightColor, darkColor, cornerFamily, darkModeResolver);
    }

    public final tg2 getResolver()
    {
        return this.resolver;
    }

    public final int getMode()
    {
        return this.mode;
    }

    public final int selectValue(boolean darkModeEnabled)
    {
        return darkModeEnabled ? this.darkValue : this.lightValue;
    }

    public final int selectValueOrZero(boolean darkModeEnabled)
    {
        // Mode 0 returns before the flag is checked; for example, mode 0 with darkValue 5 returns
        // 0 even when dark mode is on.
        return this.mode == 0 ? 0 : this.selectValue(darkModeEnabled);
    }

    public static final class Companion
    {
        public Companion()
        {
        }

        public Companion(d91 $constructor_marker)
        {
            this();
        }

        // Falls back to the system dark mode check when bit 4 of the mask is set.
        public static DarkThemeOption createDefault(Companion $super, int lightColor, int darkColor, tg2 resolver, int mask, Object marker) {

            // Only the mask bit with value 4 is tested: a mask of 5 picks the shared selector, and
            // a mask of 2 keeps the caller's resolver. The marker argument is ignored.
            return $super.create(lightColor, darkColor, (mask & 4) != 0 ? DarkModeSelector.instance : resolver);
        }

        public final DarkThemeOption create(int lightColor, int darkColor, tg2 darkModeResolver)
        {
            g13.f(darkModeResolver, decrypt("H2Eqs"));
            return new DarkThemeOption(lightColor, darkColor, 0, darkModeResolver);
        }
    }
}
