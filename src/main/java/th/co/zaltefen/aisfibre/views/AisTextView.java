/*
 * TextView that applies the shared bold asset typeface and a pixel text size. The size comes from
 * the textSize attribute, or from the normal font-size dimension when that attribute is absent.
 * The typeface is neither loaded nor set under Robolectric unit tests. init, shared by all
 * constructors, also converts a 5dp padding to pixels once into a static field.
 * getReflectedMaxLines reads max-lines state through reflection.
 */
package th.co.zaltefen.aisfibre.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.cylatra.lib.allforone.RobolectricChecker;

import java.lang.reflect.Field;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.UiHelper;

public class AisTextView extends TextView {
    private static Typeface boldTypeface;
    private static int[] attrs = new int[]{android.R.attr.textSize};
    /**
     * -1 marks "not yet computed". The first init fills it in, and later instances keep that
     * value.
     */
    private static int defaultPadding = -1;

    public AisTextView(Context context) {
        super(context);
        init(context, null);
    }

    public AisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AisTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AisTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        if (boldTypeface == null && !RobolectricChecker.isRoboUnitTest()) {
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/ais_db_bold.ttf");
        }
        if(defaultPadding == -1) {
            defaultPadding = Math.round(UiHelper.convertDpToPixel(5.0F, getContext()));
        }
        TypedArray a = context.obtainStyledAttributes(attrs, AisTextView.attrs);
        // Local here, unlike the static size field in the other Ais views, so instances do not
        // overwrite each other.
        float textSize = a.getDimensionPixelSize(0, -1);
        a.recycle();

        if (textSize == -1) {
            textSize = getResources().getDimensionPixelSize(R.dimen.font_size_normal);
        }

        // Under Robolectric boldTypeface is never loaded, so the default typeface is left in
        // place.
        if (!RobolectricChecker.isRoboUnitTest()) {
            setTypeface(boldTypeface);
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    @SuppressLint("NewApi")
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    private int getReflectedMaxLines() {
        Field mMaximum = null;
        Field mMaxMode = null;
        try {
            // getClass() looks on the runtime class, not on TextView. If either lookup throws, the
            // stack trace is printed and -1 is returned.
            mMaximum = getClass().getDeclaredField("mMaximum");
            mMaxMode = getClass().getDeclaredField("mMaxMode");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (mMaximum == null || mMaxMode == null) {
            return -1;
        }
        // Only mMaxMode is made accessible. If reading mMaximum throws IllegalAccessException, the
        // catch below returns -1.
        mMaxMode.setAccessible(true);
        try {
            // Only mode 1 yields the stored maximum. Every other mode, and every access failure,
            // yields -1.
            if (mMaxMode.getInt(this) == 1) {
                return mMaximum.getInt(this);
            }
            return -1;
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
            return -1;
        }
    }
}
