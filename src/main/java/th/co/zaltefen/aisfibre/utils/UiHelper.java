/*
 * Static helpers for UI work: reading system bar heights, converting between dp and pixels,
 * resolving drawables by name, showing progress and alert dialogs, hiding the soft keyboard,
 * adding ripple feedback, and animating a view's height open or shut. Every dialog method shows
 * its dialog at once and returns it, so the caller can dismiss it later. The alertMsg and
 * alertMsgWithChoice overloads without a cancelable flag pass true to their fuller variant.
 * expandView and collapseView both build their animation through createHeightAnimator.
 */
package th.co.zaltefen.aisfibre.utils;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.balysv.materialripple.MaterialRippleLayout;

import th.co.zaltefen.aisfibre.R;

public class UiHelper {
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();

        // getIdentifier yields 0 for an unknown name, so the method then returns 0 rather than
        // throwing.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();

        // Uses the same lookup as the status bar, so a device without this resource gets 0.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        float px;

        // The scale is densityDpi over the 160 dpi baseline, so at 480 dpi, 10 dp becomes 10 * 3 =
        // 30 px.
        px = dp * (metrics.densityDpi / 160f);

        return px;
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // This is the inverse of convertDpToPixel: 30 px at 480 dpi gives 30 / 3 = 10 dp.
        float dp = px / (metrics.densityDpi / 160f);

        return dp;
    }

    public static Drawable getDrawableFromName(Context context, String drawableName) {
        int imageSourceId = getDrawableIdFromName(context, drawableName);
        // An unknown name resolves to id 0, and getDrawable then throws
        // Resources.NotFoundException.
        Drawable drawable = context.getResources().getDrawable(imageSourceId);

        return drawable;
    }

    public static int getDrawableIdFromName(Context context, String drawableName) {
        // Searches only the app's own package for a drawable of that name, and returns 0 if none
        // exists.
        int sourceId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());

        return sourceId;
    }

    public static ProgressDialog showLoading(final Context context) {
        // Shows an indeterminate spinner with an empty title, and the caller must keep the
        // returned dialog to dismiss it.
        return ProgressDialog.show(context, "", "Loading. Please wait...", true);
    }

    public static ProgressDialog showProgressDialog(final Context context, String message) {
        return ProgressDialog.show(context, "", message, true);
    }

    public static AlertDialog alertMsg(String title, String message, Context context) {
        return alertMsg(title, message, true, context);
    }

    public static AlertDialog alertMsg(String title, String message, boolean cancelable, Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        // With a null listener, pressing OK only closes the dialog.
        alertDialogBuilder.setPositiveButton(context.getString(R.string.ok), null);
        alertDialogBuilder.setCancelable(cancelable);

        AlertDialog alertDialog = alertDialogBuilder.show();

        return alertDialog;
    }

    public static AlertDialog alertMsg(String title, String message, Context context, boolean dismissParentActivity) {
        return alertMsg(title, message, true, context, dismissParentActivity);
    }

    public static AlertDialog alertMsg(String title, String message, boolean cancelable, Context context, boolean dismissParentActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(context.getString(R.string.ok), null);
        alertDialogBuilder.setCancelable(cancelable);
        // The later setPositiveButton call wins: with the flag on, the OK press goes to a
        // DialogDismissListener built from the context; otherwise OK just closes.
        if (dismissParentActivity) {
            alertDialogBuilder.setPositiveButton(context.getString(R.string.ok), new DialogDismissListener(context));
        } else {
            alertDialogBuilder.setPositiveButton(context.getString(R.string.ok), null);

        }

        AlertDialog alertDialog = alertDialogBuilder.show();

        return alertDialog;
    }

    public static AlertDialog alertMsg(String title, String message, Context context, DialogInterface.OnClickListener listener) {
        return alertMsg(title, message, true, context, listener);
    }

    public static AlertDialog alertMsg(String title, String message, boolean cancelable, Context context, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        // The given listener receives the OK press, and a null listener leaves OK as a plain
        // close.
        alertDialogBuilder.setPositiveButton(context.getString(R.string.ok), listener);
        alertDialogBuilder.setCancelable(cancelable);

        AlertDialog alertDialog = alertDialogBuilder.show();

        return alertDialog;
    }

    public static AlertDialog alertMsgWithChoice(String title, String message, Context context, DialogInterface.OnClickListener listener) {
        return alertMsgWithChoice(title, message, true, context, listener);
    }

    public static AlertDialog alertMsgWithChoice(String title, String message, boolean cancelable, Context context, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(context.getString(R.string.ok), listener);
        // One listener handles both buttons and tells them apart by its which argument,
        // BUTTON_POSITIVE for OK and BUTTON_NEGATIVE for cancel.
        alertDialogBuilder.setNegativeButton(context.getString(R.string.cancel), listener);

        alertDialogBuilder.setCancelable(cancelable);

        AlertDialog alertDialog = alertDialogBuilder.show();

        return alertDialog;
    }

    public static void hideKeyboard(Context context, IBinder windowToken) {
        // The token picks the window whose keyboard is hidden, usually taken from
        // View.getWindowToken.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    public static void createRippleEffect(View view) {
        // Wraps the view in a MaterialRippleLayout: a white ripple at 22% alpha lasting 200 ms,
        // drawn over the content, with the click delivered only after the ripple finishes.
        MaterialRippleLayout.on(view)
                .rippleColor(view.getContext().getResources().getColor(R.color.fibre_app_background_white))
                .rippleHover(true)
                .rippleOverlay(true)
                .rippleAlpha(0.22f)
                .rippleDuration(200)
                .rippleDelayClick(true)
                .create();
    }

    public static View.OnClickListener getRippleOnClickWrapper(View.OnClickListener onClickListener) {
        return new RippleClickWrapperListener(onClickListener);
    }

    public static void expandView(View view, long animationDuration) {
        // The view is made visible first so it is drawn while it grows from 0. Both measure specs
        // are unconstrained, so the target is the view's natural height without parent limits,
        // such as a measured 240 px reached over a 300 ms duration.
        view.setVisibility(View.VISIBLE);

        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);

        ValueAnimator mAnimator = createHeightAnimator(view, 0, view.getMeasuredHeight());
        mAnimator.setDuration(animationDuration);
        mAnimator.start();
    }

    public static void collapseView(View view, long animationDuration) {
        // The animation starts from the current laid-out height, so a view that has not been laid
        // out yet (height 0) has nothing to shrink. A CollapseAnimatorListener is attached to
        // receive the animator's lifecycle events.
        int finalHeight = view.getHeight();

        ValueAnimator mAnimator = createHeightAnimator(view, finalHeight, 0);
        mAnimator.addListener(new CollapseAnimatorListener(view));
        mAnimator.setDuration(animationDuration);
        mAnimator.start();
    }

    private static ValueAnimator createHeightAnimator(View view, int start, int end) {
        // Produces integer heights from start to end, with an ExpandUpdateListener receiving each
        // frame. The caller sets the duration and starts the animator.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ExpandUpdateListener(view));

        return animator;
    }
}
