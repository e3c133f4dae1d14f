/*
 * Declares how to style a window's system bars from dark-theme options and light-mode flags for
 * the status bar and bottom navigation, and how to reset a window.
 */
package norterio;

import android.view.View;
import android.view.Window;

public interface WindowStyler {
    void applyStyle(
            DarkThemeOption statusBarDarkThemeOption,
            DarkThemeOption bottomNavigationDarkThemeOption,
            Window window,
            View view,
            boolean statusBarModeLight,
            boolean bottomNavigationModeLight);

    void resetWindow(Window window);
}
