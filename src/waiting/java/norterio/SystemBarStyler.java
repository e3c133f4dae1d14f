/*
 * Applies edge-to-edge system bar styling to a window. It checks all four references and lets
 * content draw behind the bars. Each option picks its bar color from its dark flag, and the
 * light-bar appearance is set to the opposite of that flag.
 */
package norterio;

import android.view.View;
import android.view.Window;

import app.strings.NativeStringDecoder;

public abstract class SystemBarStyler extends SystemBarsStyle {
    @Override
    public void applySystemBarStyle(DarkThemeOption darkThemeOption, DarkThemeOption darkThemeOption2, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        Preconditions3.checkNotNullParameter(darkThemeOption, NativeStringDecoder.decrypt("H2ktw"));
        Preconditions3.checkNotNullParameter(darkThemeOption2, NativeStringDecoder.decrypt("H2ktT"));
        Preconditions3.checkNotNullParameter(window, NativeStringDecoder.decrypt("H2ktq"));
        Preconditions3.checkNotNullParameter(view, NativeStringDecoder.decrypt("H2kts"));
        // Passing false lets the view draw behind the status and navigation bars instead of being
        // inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(darkThemeOption.selectValue(statusBarDark));
        window.setNavigationBarColor(darkThemeOption2.selectValue(navigationBarDark));
        WindowInsetsHelper controller = new WindowInsetsHelper(window, view);
        // A dark status bar gets light set to false, so its icons are not drawn in the
        // dark-on-light style; the navigation bar follows the same rule.
        controller.setLightStatusBars(!statusBarDark);
        controller.setLightNavigationBars(!navigationBarDark);
    }
}
