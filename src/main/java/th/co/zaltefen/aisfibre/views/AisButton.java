/*
 * Button that gives itself a bold typeface and a pixel text size, and passes click listeners
 * through UiHelper's ripple wrapper. The typeface is loaded from assets once and shared by all
 * instances, but it is neither loaded nor set under Robolectric unit tests. The text size comes
 * from the layout's textSize attribute, or from the normal font-size dimension when that attribute
 * is absent. Every constructor funnels into init. The ripple effect is added on the first window
 * attachment, and it is tried again on later attachments until one succeeds.
 */
package th.co.zaltefen.aisfibre.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.cylatra.lib.allforone.RobolectricChecker;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.UiHelper;

public class AisButton extends Button {
    /**
     * Static and shared. The first init that runs outside edit mode and outside Robolectric
     * creates it, and later instances reuse it.
     */
    private static Typeface boldTypeface;
    private static int[] attrs = new int[]{android.R.attr.textSize};
    /**
     * Static, so each init overwrites the value left by the previous instance. It is only read
     * inside init.
     */
    private static float textSize;
    private boolean rippleApplied = false;

    public AisButton(Context context) {
        super(context);
        init(context, null);
    }

    public AisButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AisButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AisButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Layout-editor previews skip all setup and keep the stock font and size.
        if(isInEditMode()) {
            return ;
        }
        if(boldTypeface == null && !RobolectricChecker.isRoboUnitTest()) {
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/ais_db_bold.ttf");
        }

        TypedArray a = context.obtainStyledAttributes(attrs, AisButton.attrs);
        // -1 is the fallback that getDimensionPixelSize returns when the layout gives no textSize,
        // and it selects the dimension resource below.
        textSize = a.getDimensionPixelSize(0, -1);

        a.recycle();
        if(textSize == -1) {
            textSize = getResources().getDimensionPixelSize(R.dimen.font_size_normal);
        }
        if(!RobolectricChecker.isRoboUnitTest()) {
            setTypeface(boldTypeface);
        }
        // The size is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled again as
        // sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Every listener, whichever caller sets it, reaches Button only after UiHelper has wrapped
        // it.
        super.setOnClickListener(UiHelper.getRippleOnClickWrapper(listener));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // rippleApplied stays false when createRippleEffect throws IllegalStateException, so the
        // next attachment retries. After a success the ripple is never added again.
        if(!rippleApplied) {
            try {
                UiHelper.createRippleEffect(this);
                rippleApplied = true;
            } catch (IllegalStateException e) {}
        }
    }
}
