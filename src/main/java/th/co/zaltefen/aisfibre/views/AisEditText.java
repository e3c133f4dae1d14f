/*
 * EditText that applies the shared bold asset typeface and a pixel text size. The size comes from
 * the textSize attribute, or from the normal font-size dimension when that attribute is absent. On
 * KitKat and earlier it also swaps the cursor drawable through reflection. All of this happens in
 * init, which every constructor calls and which is skipped in layout-editor previews.
 */
package th.co.zaltefen.aisfibre.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import th.co.zaltefen.aisfibre.R;

public class AisEditText extends EditText {

    private static Typeface boldTypeface;
    private static int[] attrs = new int[]{android.R.attr.textSize};
    /**
     * Static, so each instance's init rewrites it. It is only read inside init.
     */
    private static float textSize;

    public AisEditText(Context context) {
        super(context);
        init(context, null);
    }

    public AisEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AisEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AisEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        if (boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/ais_db_bold.ttf");
        }

        TypedArray a = context.obtainStyledAttributes(attrs, AisEditText.attrs);
        textSize = a.getDimensionPixelSize(0, -1);
        a.recycle();

        // Only API levels up to and including KITKAT take this branch. Newer versions keep the
        // framework cursor.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // TextView's private mCursorDrawableRes holds the cursor's resource id, and
                // setting it changes the cursor without a public API. Any exception, such as the
                // field not existing, is swallowed and the default cursor remains.
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(this, R.drawable.fibre_hotfix_cursor);
            } catch (Exception e) {
            }
        }


        // -1 is the getDimensionPixelSize fallback for a missing attribute.
        if (textSize == -1) {
            textSize = getResources().getDimensionPixelSize(R.dimen.font_size_normal);
        }
        setTypeface(boldTypeface);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
