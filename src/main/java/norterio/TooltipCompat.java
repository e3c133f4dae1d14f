package norterio;

import android.os.Build;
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
    // Delegates only when the platform version allows it. View.setTooltipText exists only from API
    // level 26.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      Api26Impl.setTooltipText(view, tooltipText);
    }
  }
}
