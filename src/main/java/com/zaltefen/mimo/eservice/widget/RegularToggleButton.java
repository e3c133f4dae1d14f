/*
 * ToggleButton with centred text, the same asset font the Mid widgets load, and the shared extra
 * line spacing, all skipped in the layout editor; the font is also skipped under Robolectric unit
 * tests.
 */
package com.zaltefen.mimo.eservice.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ToggleButton;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.RobolectricChecker;

public class RegularToggleButton extends ToggleButton {

    public RegularToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public RegularToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyleToggle);
        init();
    }

    public RegularToggleButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            if(!RobolectricChecker.isRoboUnitTest()) {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/DBHelvethaicaAISX_65Med.ttf");
                setTypeface(tf);
            }
            setGravity(Gravity.CENTER);
            // Keeps the toggle responding to clicks, so it flips its checked state on tap even if
            // a style turned clickability off.
            setClickable(true);
            setLineSpacing(getResources().getDimension(R.dimen.global_text_line_spacing), 1);
        }
    }
}
