/*
 * A FrameLayout that reports each touch event it is asked to intercept to MotionEventSource,
 * together with its Activity when it has one. Its setStatusBarHeight method sizes the view to
 * cover the status bar or display cutout plus padding, but only on API 34 and later. The one- and
 * two-argument constructors go through the mask constructor, which fills in default arguments.
 */
package th.co.bribeza.kyc_lib.wedget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.touch.MotionEventSource;
import app.touch.TouchEventInfo;
import app.strings.NativeStringDecoder;
import app.view.TouchZoomControls;

import th.co.bribeza.kyc_lib.R;

public final class SafeStatusView extends FrameLayout {

    public SafeStatusView(Context context) {
        // Mask 6 sets bits 2 and 4, so both the attribute set and defStyle take their defaults.
        this(requireContext(context, NativeStringDecoder.decrypt("aHa4")), null, 0, 6, null);
    }

    public SafeStatusView(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only defStyle to 0.
        this(requireContext(context, NativeStringDecoder.decrypt("aHax")), attributeSet, 0, 4, null);
    }

    public SafeStatusView(
            Context context,
            AttributeSet attributeSet,
            int defStyle
    ) {
        super(requireContext(context, NativeStringDecoder.decrypt("aHah")), attributeSet, defStyle);
    }

    // Runs the parameter check before the delegated constructor is called.
    private static Context requireContext(Context context, String message) {
        Intrinsics.checkParameterIsNotNull(context, message);
        return context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Context context = this.getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }

        // Returns the superclass decision, so reporting the event does not change interception.
        MotionEventSource.getInstance().dispatchEvent(new TouchEventInfo(ev, activity));
        return super.onInterceptTouchEvent(ev);
    }

    public final void setStatusBarHeight(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, NativeStringDecoder.decrypt("aHaU"));
        Window window = activity.getWindow();
        // getIdentifier returns 0 when the resource is absent; a non-positive id is treated as
        // missing, and the height then stays 0.
        Object resourceId = this.getResources().getIdentifier(NativeStringDecoder.decrypt("aHaHH"), NativeStringDecoder.decrypt("aHaN"), NativeStringDecoder.decrypt("aHaHX"));
        if ((Integer) resourceId <= 0) {
            resourceId = null;
        }

        int statusBarHeight = 0;
        if (resourceId != null) {
            int it = ((Number) resourceId).intValue();
            statusBarHeight = this.getResources().getDimensionPixelSize(it);
        }

        int cutoutTop;
        // Below API 34 the layout params are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Before the view is attached, the insets can be null, and the cutout then counts as
            // 0.
            WindowInsets insets = window.getDecorView().getRootWindowInsets();
            DisplayCutout cutout;
            if (insets != null) {
                cutout = insets.getDisplayCutout();
            } else {
                cutout = null;
            }

            if (cutout != null) {
                cutoutTop = cutout.getSafeInsetTop();
            } else {
                cutoutTop = 0;
            }

            int paddingVertical = this.getResources().getDimensionPixelSize(R.dimen.kyc_padding_8dp);
            // For example, a 72 px status bar, a 96 px cutout and 24 px padding give 96 + 24 = 120
            // px.
            int heightIncludingSafeArea = Math.max(statusBarHeight, cutoutTop) + paddingVertical;
            // Width -1 is MATCH_PARENT; these FrameLayout params replace any the view already had.
            LayoutParams layoutParams = new LayoutParams(-1, heightIncludingSafeArea);
            this.setLayoutParams(layoutParams);
        }
    }


    /**
     * Bit 2 of the mask selects a null attribute set and bit 4 selects defStyle 0.
     */
    public SafeStatusView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }
}
