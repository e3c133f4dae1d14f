/*
 * RadioButton that applies the shared bold asset typeface, a pixel text size and a fixed selector
 * as its button drawable. The size comes from the textSize attribute, or from the normal font-size
 * dimension when that attribute is absent. Each constructor calls init, which does nothing in
 * layout-editor previews.
 */
package th.co.zaltefen.aisfibre.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

import th.co.zaltefen.aisfibre.R;

public class AisRadioButton extends RadioButton {
    private static Typeface boldTypeface;
    private static int[] attrs = new int[]{android.R.attr.textSize};
    /**
     * Static, so every instance's init overwrites it. It is only read inside init.
     */
    private static float textSize;

    public AisRadioButton(Context context) {
        super(context);
        init(context, null);
    }

    public AisRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AisRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AisRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if(isInEditMode()) return ;

        if(boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/ais_db_bold.ttf");
        }
        TypedArray a = context.obtainStyledAttributes(attrs, AisRadioButton.attrs);
        // -1 is returned when the layout sets no textSize, and it triggers the dimension fallback
        // below.
        textSize    = a.getDimensionPixelSize(0, -1);
        a.recycle();

        if(textSize == -1) {
            textSize = getResources().getDimensionPixelSize(R.dimen.font_size_normal);
        }
        setTypeface(boldTypeface);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // This always uses the same selector. Unlike AisCheckBox, this class reads no button
        // attribute, so the layout cannot choose another drawable.
        setButtonDrawable(R.drawable.fibre_ic_select_check_selector);
    }
}
