/*
 * CheckBox that applies the shared bold asset typeface, a pixel text size and a button drawable.
 * The size comes from the layout's textSize attribute, or from the normal font-size dimension when
 * it is absent. The drawable comes from the button attribute, or from a default selector when it
 * is absent. All constructors share init, which does nothing in edit mode.
 */
package th.co.zaltefen.aisfibre.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;

import th.co.zaltefen.aisfibre.R;

public class AisCheckBox extends CheckBox {
    private static Typeface boldTypeface;
    /**
     * The order fixes the TypedArray indices: 0 reads textSize and 1 reads button.
     */
    private static int[] attrs = new int[]{android.R.attr.textSize, android.R.attr.button};

    public AisCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public AisCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AisCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AisCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if(isInEditMode()) return ;

        if(boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/ais_db_bold.ttf");
        }

        TypedArray a = context.obtainStyledAttributes(attrs, AisCheckBox.attrs);
        float textSize    = a.getDimensionPixelSize(0, -1);
        // -1 means no button attribute was given, and it selects the default selector below.
        int selectorImg = a.getResourceId(1, -1);
        a.recycle();

        if(textSize == -1) {
            textSize = getResources().getDimensionPixelSize(R.dimen.font_size_normal);
        }
        if(selectorImg == -1) {
            selectorImg = R.drawable.fibre_ic_checkbox_selector;
        }

        setTypeface(boldTypeface);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // This runs last, so it replaces whatever button drawable the superclass constructor set.
        setButtonDrawable(selectorImg);
    }
}
