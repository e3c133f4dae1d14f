/*
 * Compound view that pairs a radio button with a title and an optional description, set up from
 * XML attributes or through setters. Construction reads the styled attributes into fields,
 * inflates the row layout, and then lets updateView push those fields onto the child views. Each
 * public setter changes one field and reruns updateView, so the fields decide what is displayed.
 * Tapping anywhere on the row container toggles the inner radio button, and each instance gives
 * that button a freshly generated id.
 */
package com.zaltefen.mimo.eservice.view.promotion.container.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;

public class ChangePackageRadioButton extends FrameLayout {
    private RadioButton rbSelection;
    private String textTitle;
    private String textDescriptionPrefix;
    private int titleColor;
    private int descriptionColor;
    private Drawable radioDrawable;
    private int idRadioButton;

    private TextView tvTitle;
    private TextView tvDescription;
    private View container;

    private LinearLayout layoutTextContainer;

    private boolean titleIsBold;

    private float titleSize;
    private float descriptionSize;

    @TargetApi(21)
    @SuppressWarnings("unused")
    public ChangePackageRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    @SuppressWarnings("unused")
    public ChangePackageRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context, attrs);
    }

    @SuppressWarnings("unused")
    public ChangePackageRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    /**
     * Attributes must be read before setupView, because setupView calls updateView, which applies
     * the fields they fill.
     */
    private void setup(Context context, AttributeSet attrs) {
        setupStyleable(attrs);
        setupView(context);
    }

    private void setupStyleable(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.ChangePackageRadioButton);

        textDescriptionPrefix = typedArray.getString(R.styleable.ChangePackageRadioButton_rbDescriptionPrefix);
        textTitle = typedArray.getString(R.styleable.ChangePackageRadioButton_rbTitle);

        // The title and description colours default to the gray colour resource, the title
        // defaults to bold, and the sizes default to the medium-big and medium dimensions.
        titleColor = typedArray.getColor(R.styleable.ChangePackageRadioButton_rbTitleColor, getResources().getColor(R.color.ais_gray_default));
        titleIsBold = typedArray.getBoolean(R.styleable.ChangePackageRadioButton_rbTitleBold, true);
        descriptionColor = typedArray.getColor(R.styleable.ChangePackageRadioButton_rbDescriptionColor, getResources().getColor(R.color.ais_gray_default));
        radioDrawable = typedArray.getDrawable(R.styleable.ChangePackageRadioButton_rbRadioDrawable);

        titleSize = typedArray.getDimension(R.styleable.ChangePackageRadioButton_rbTitleSize, getResources().getDimension(R.dimen.global_text_size_medium_big));
        descriptionSize = typedArray.getDimension(R.styleable.ChangePackageRadioButton_rbDescriptionSize, getResources().getDimension(R.dimen.global_text_size_medium));
        // The TypedArray is recycled once every value has been copied out, so it must not be read
        // after this line.
        typedArray.recycle();
    }

    private void setupView(Context context) {
        // Clearing the children first stops a repeated setup from stacking a second copy of the
        // inflated layout.
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.eservice_view_radio_button, this);

        rbSelection = (RadioButton) findViewById(R.id.eservice_rb_custom_radio_button);
        layoutTextContainer = (LinearLayout) findViewById(R.id.eservice_layout_custom_radio_button);

        // Bold or plain titles come from choosing one of two TextViews in the layout rather than
        // changing a typeface, and the chosen one is made visible here.
        tvTitle = titleIsBold ? (TextView) findViewById(R.id.eservice_tv_custom_radio_button_title)
                : (TextView) findViewById(R.id.eservice_tv_custom_radio_button_title_no_bold);
        tvTitle.setVisibility(View.VISIBLE);
        tvDescription = (TextView) findViewById(R.id.eservice_tv_custom_radio_button_description);


        container = findViewById(R.id.container_radio_box);
        // Clicks on the whole row are forwarded to the radio button, so the text area can be
        // tapped as well.
        container.setOnClickListener(onToggleRadioListener);

        updateView();

        // A generated id stops several instances inflated from the same layout from sharing one
        // radio id.
        setRadioButtonId();
    }

    public void toggleRadioButton() {
        // RadioButton.toggle only checks an unchecked button and never unchecks it, so repeated
        // taps leave it checked, and setChecked(false) is the way to clear it.
        rbSelection.toggle();
    }

    public boolean isChecked() {
        return rbSelection.isChecked();
    }

    public RadioButton getRadioButton() {
        return rbSelection;
    }

    /**
     * An empty date is ignored. Otherwise the description is rebuilt as the gray prefix, a space
     * and the date in green, and because the prefix step resets the text, repeated calls replace
     * the date instead of appending to it.
     */
    public void setTextDate(String date) {
        if (!"".equals(date)) {
            tvDescription.setText("");
            setTextDescriptionPrefix(textDescriptionPrefix);

            Spannable wordTwo = new SpannableString(date);
            wordTwo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.ais_text_green)), 0, wordTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDescription.append(" ");
            tvDescription.append(wordTwo);
        }
    }

    private void updateView() {
        // Sizes are applied in pixels because getDimension in setupStyleable already converted
        // them to pixels.
        tvTitle.setText(textTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        // With a prefix, the text block sits at the top to leave room for the second line; without
        // one, the description is hidden and the text block is centred vertically.
        if (textDescriptionPrefix != null) {
            setTextDescriptionPrefix(textDescriptionPrefix);
            setTextContainerGravity(Gravity.TOP);
            tvDescription.setVisibility(VISIBLE);
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionSize);
        } else {
            setTextContainerGravity(Gravity.CENTER_VERTICAL);
            tvDescription.setVisibility(GONE);
            tvDescription.setTextSize(descriptionSize);
        }


        tvTitle.setTextColor(titleColor);
        tvDescription.setTextColor(descriptionColor);
        // A null drawable leaves the button's current drawable in place, so passing null does not
        // restore the default.
        if (radioDrawable != null) {
            rbSelection.setButtonDrawable(radioDrawable);
        }
    }

    private void setTextContainerGravity(int gravity) {
        // The cast requires the text container's parent to be a LinearLayout, and any other parent
        // would make it throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutTextContainer.getLayoutParams();
        layoutParams.gravity = gravity;
        layoutTextContainer.setLayoutParams(layoutParams);
    }

    private void setRadioButtonId() {
        idRadioButton = ViewCompat.generateViewId();
        rbSelection.setId(idRadioButton);
    }

    public int getRadioButtonId() {
        // This reads the live id, which is the generated one unless something reassigns it.
        return rbSelection.getId();
    }

    public void setTextTitle(String text) {
        this.textTitle = text;
        updateView();
    }

    public void setTextDescription(String text) {
        // This replaces the description prefix and, through updateView, wipes any date added by
        // setTextDate, so set the date afterwards.
        this.textDescriptionPrefix = text;
        updateView();
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
        updateView();
    }

    public void setDescriptionColor(int color) {
        this.descriptionColor = color;
        updateView();
    }

    private void setTextDescriptionPrefix(String text) {
        Spannable word = new SpannableString(text);
        word.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.ais_gray_default)), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDescription.setText(word);
    }

    public void setRadioDrawable(Drawable radioDrawable) {
        this.radioDrawable = radioDrawable;
        updateView();
    }

    public void setRadioDrawable(int resId) {
        // The drawable is loaded from resources, and then the whole view is reapplied.
        this.radioDrawable = getResources().getDrawable(resId);
        updateView();
    }

    public void setVisible() {
        this.setVisibility(View.VISIBLE);
    }

    public void setGone() {
        this.setVisibility(View.GONE);
    }

    View.OnClickListener onToggleRadioListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleRadioButton();
        }
    };

    public void setChecked(boolean state) {
        rbSelection.setChecked(state);
    }
}
