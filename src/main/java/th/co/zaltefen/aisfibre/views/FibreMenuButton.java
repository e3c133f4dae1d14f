/*
 * LinearLayout that inflates an icon-and-label layout and styles it from the custom fmb
 * attributes: icon resource, icon size, text, text color and text size. init first reads the
 * attributes into fields. setupView then inflates the child views and, outside Robolectric tests,
 * gives the label a regular-weight asset typeface. Finally refresh pushes the fields onto the icon
 * and the label. getText and getTextSize read back from the label view rather than from the
 * fields.
 */
package th.co.zaltefen.aisfibre.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylatra.lib.allforone.RobolectricChecker;

import th.co.zaltefen.aisfibre.R;

public class FibreMenuButton extends LinearLayout {
    private ImageView iconView;
    private TextView textView;
    /**
     * Pixels, used as both the width and the height of the icon.
     */
    private int iconSize;
    /**
     * 0 when fmbIconSrc is missing.
     */
    private int iconResId;
    /**
     * Null when fmbTextColor is absent. updateText then leaves the label's own color unchanged.
     */
    private ColorStateList textColor;
    private int textSize;
    private String text;

    public FibreMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FibreMenuButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        setupView(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FibreMenuButton);
        // getDimension returns pixels. The 30dp default goes through dpToPx, giving 30 at 160 dpi
        // or 90 at 480 dpi, and is then truncated to int.
        this.iconSize = (int) a.getDimension(R.styleable.FibreMenuButton_fmbIconSize, dpToPx(30));
        this.iconResId = a.getResourceId(R.styleable.FibreMenuButton_fmbIconSrc, 0);
        this.textColor = a.getColorStateList(R.styleable.FibreMenuButton_fmbTextColor);
        // Defaults to 16dp in pixels, for example 32 at 320 dpi. A null text is passed straight to
        // setText later.
        this.textSize  = (int) a.getDimension(R.styleable.FibreMenuButton_fmbTextSize, dpToPx(16));
        this.text      = a.getString(R.styleable.FibreMenuButton_fmbText);
        a.recycle();
    }

    private void setupView(Context context) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated views as descendants of this layout,
        // which the findViewById calls below depend on.
        inflater.inflate(R.layout.fibre_view_fibre_menu_button, this);
        this.iconView = (ImageView) findViewById(R.id.iv_fibre_button_menu);
        this.textView = (TextView) findViewById(R.id.tv_fibre_button_menu);

        if(!RobolectricChecker.isRoboUnitTest()) {
            // Skipped under Robolectric unit tests, where the label keeps its default typeface.
            this.textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ais_db_regular.ttf"));
        }
        refresh();
    }

    private void setIconSize(int size) {
        this.iconSize = size;
        updateText();
    }

    private int getIconSize() {
        return this.iconSize;
    }

    private void setText(CharSequence text) {
        this.text = text.toString();
        updateText();
    }

    private CharSequence getText() {
        return this.textView.getText();
    }

    private void setTextSize(float textSize) {
        this.textSize = (int) textSize;
        updateText();
    }

    private float getTextSize() {
        return textView.getTextSize();
    }

    private void refresh() {
        updateIcon();
        updateText();
    }

    private void updateIcon() {
        iconView.setImageResource(iconResId);
        // Creates new LinearLayout params, so the icon becomes iconSize by iconSize pixels and any
        // params from the inflated layout are replaced.
        iconView.setLayoutParams(new LayoutParams(iconSize, iconSize));
    }

    private void updateText() {
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        // textSize is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
    }

    /**
     * The argument is in dp. It is converted as dp times densityDpi over 160 and rounded, so 16dp
     * at 320 dpi gives 32.
     */
    private float dpToPx(float pixels) {
        return Math.round(pixels * (getContext().getResources().getDisplayMetrics().densityDpi / 160f));
    }
}
