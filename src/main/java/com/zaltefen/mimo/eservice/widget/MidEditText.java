/*
 * EditText styled like the other Mid widgets: it uses the same asset font, except under
 * Robolectric unit tests, and adds the shared extra line spacing, and both are skipped in the
 * layout editor.
 */
package com.zaltefen.mimo.eservice.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.RobolectricChecker;

public class MidEditText extends EditText {

    public MidEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MidEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MidEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            if (!RobolectricChecker.isRoboUnitTest()) {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/DBHelvethaicaAISX_65Med.ttf");
                setTypeface(tf);
            }
            setLineSpacing(getResources().getDimension(R.dimen.global_text_line_spacing), 1);
        }
    }

    /**
     * Sends every key event that reaches it before the input method through the view's normal
     * dispatch and returns that result; a true result marks the key as consumed, so the input
     * method does not get it.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
