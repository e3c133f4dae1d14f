package norterio;

import android.view.View;

public abstract class TooltipCompat {

  public abstract static class Api26Impl {

    public static void setTooltipText(View view, CharSequence tooltipText) {
      view.setTooltipText(tooltipText);
    }
  }

  /**
   * Set the view's tooltip text.
   *
   * @param view The view to set the tooltip on.
   * @param tooltipText The tooltip text.
   */
  public static void setTooltipText(View view, CharSequence tooltipText) {
    // Always delegates with no platform version check. View.setTooltipText exists only from API
    // level 26.
    Api26Impl.setTooltipText(view, tooltipText);
  }
}
