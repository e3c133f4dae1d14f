/*
 * Button that centres its text, loads a bundled asset font and adds the shared line spacing on top
 * of normal spacing. Nothing is applied in the layout editor. Under Robolectric unit tests the
 * font load is skipped, while gravity and spacing still apply.
 */
package com.zaltefen.mimo.eservice.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.RobolectricChecker;

public class MidButton extends Button {

    public MidButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MidButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
        init();
    }

    public MidButton(Context context) {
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
            // The extra spacing comes from a dimension resource in pixels; the multiplier 1 keeps
            // the normal line height.
            setLineSpacing(getResources().getDimension(R.dimen.global_text_line_spacing), 1);
        }
    }
}
