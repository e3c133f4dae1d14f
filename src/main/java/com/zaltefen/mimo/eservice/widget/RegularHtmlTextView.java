/*
 * TextView that loads a different asset font from the Mid widgets, adds the shared line spacing,
 * and renders its initial text as HTML through HtmlTagHandler. On Jelly Bean and later, the
 * spacing and the HTML parse run only when the layout set no line spacing extra. Earlier versions
 * cannot read that value, so there both always run.
 */
package com.zaltefen.mimo.eservice.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.RobolectricChecker;
import com.zaltefen.mimo.eservice.adapter.HtmlTagHandler;

public class RegularHtmlTextView extends TextView {

    public RegularHtmlTextView(Context context) {
        super(context);
        init();
    }

    public RegularHtmlTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public RegularHtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            if(!RobolectricChecker.isRoboUnitTest()) {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/DBHelvethaicaAISX_55Regular.ttf");
                setTypeface(tf);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (getLineSpacingExtra() == 0) {
                    setLineSpacingExtra();
                }
            } else {
                setLineSpacingExtra();
            }
        }
    }

    private void setLineSpacingExtra() {
        setLineSpacing(getResources().getDimension(R.dimen.global_text_line_spacing), 1);
        // Parses the text present at construction, from the layout, with no image getter; text set
        // later through setText is not parsed here.
        setText(Html.fromHtml(getText().toString(), null, new HtmlTagHandler()));
    }
}
