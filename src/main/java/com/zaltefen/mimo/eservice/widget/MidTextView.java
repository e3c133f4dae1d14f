/*
 * TextView with the bundled asset font, the shared extra line spacing and a selected state, all
 * skipped in the layout editor; the font alone is also skipped under Robolectric unit tests.
 */
package com.zaltefen.mimo.eservice.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.RobolectricChecker;

public class MidTextView extends TextView {

    public MidTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MidTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public MidTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            if(!RobolectricChecker.isRoboUnitTest()) {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/DBHelvethaicaAISX_65Med.ttf");
                setTypeface(tf);
            }
            // A TextView runs a marquee ellipsize only while selected, so this lets text set to
            // marquee scroll without focus.
            setSelected(true);
            setLineSpacing(getResources().getDimension(R.dimen.global_text_line_spacing), 1);
        }
    }
}
