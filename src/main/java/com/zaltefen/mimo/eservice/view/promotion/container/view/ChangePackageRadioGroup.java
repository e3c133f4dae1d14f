package com.zaltefen.mimo.eservice.view.promotion.container.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.IdRes;

/**
 * A radio group for ChangePackageRadioButton children, whose radio sits inside the child's own
 * layout where a RadioGroup can't see it: checking one child's radio unchecks the others and
 * reports the checked radio's id.
 */
public class ChangePackageRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ChangePackageRadioGroup group, @IdRes int checkedId);
    }

    private OnCheckedChangeListener onCheckedChangeListener;
    private int checkedId = View.NO_ID;
    private boolean updating;

    public ChangePackageRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ChangePackageRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ChangePackageRadioButton) {
            RadioButton radio = ((ChangePackageRadioButton) child).getRadioButton();
            // Like RadioGroup, a radio without its own id gets a generated one.
            if (radio.getId() == View.NO_ID || radio.getId() == 0) {
                radio.setId(View.generateViewId());
            }
            radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (isChecked && !updating) {
                        check(button.getId());
                    }
                }
            });
            if (radio.isChecked()) {
                check(radio.getId());
            }
        }
    }

    private void check(int id) {
        updating = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ChangePackageRadioButton) {
                RadioButton radio = ((ChangePackageRadioButton) child).getRadioButton();
                if (radio.getId() != id && radio.isChecked()) {
                    radio.setChecked(false);
                }
            }
        }
        updating = false;
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }
}
