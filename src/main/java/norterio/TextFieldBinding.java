package norterio;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norterio.common.core.domain.base.model.ServerError;
import com.norterio.common.core.domain.base.model.UIState;

/**
 * What the shared input layouts bind: a title (with an optional end drawable and colour), the
 * input's hint, text (two-way: typing updates text) and length limit, the focus state, and the
 * UI state, where a ServerError shows its message under the input and the error box beside it.
 * Inputs that can be cleared with their end icon show it while focused and not empty.
 */
public abstract class TextFieldBinding extends ViewDataBinding {

    private final TextView titleView;
    private final EditText inputView;
    private final TextView errorView;
    private final View errorBox;
    private final boolean clearIcon;
    private boolean dirty;

    protected UIState mUiState;
    protected String mHint;
    protected String mTitle;
    protected String mText;
    protected boolean mHasFocus;
    protected Drawable mEndTitleDrawable;
    protected int mMaxLength;
    protected int mTitleColorResource;

    protected TextFieldBinding(DataBindingComponent bindingComponent, View root, EditText inputView,
            View errorBox, boolean clearIcon) {
        super(bindingComponent, root, 0);
        this.titleView = root.findViewById(R.id.tvTitle);
        this.errorView = root.findViewById(R.id.tvError);
        this.inputView = inputView;
        this.errorBox = errorBox;
        this.clearIcon = clearIcon;
        setRootTag(root);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String typed = s.toString();
                if (!typed.equals(mText)) {
                    mText = typed;
                    if (TextFieldBinding.this.clearIcon) {
                        applyClearIcon();
                    }
                }
            }
        });
        invalidateAll();
    }

    public UIState getUiState() {
        return mUiState;
    }

    public void setUiState(UIState uiState) {
        mUiState = uiState;
        rebind();
    }

    public String getHint() {
        return mHint;
    }

    public void setHint(String hint) {
        mHint = hint;
        rebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        rebind();
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
        rebind();
    }

    public boolean getHasFocus() {
        return mHasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        mHasFocus = hasFocus;
        rebind();
    }

    public Drawable getEndTitleDrawable() {
        return mEndTitleDrawable;
    }

    public void setEndTitleDrawable(Drawable endTitleDrawable) {
        mEndTitleDrawable = endTitleDrawable;
        rebind();
    }

    public int getMaxLength() {
        return mMaxLength;
    }

    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        rebind();
    }

    protected void rebind() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        rebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        if (titleView != null) {
            titleView.setText(mTitle);
            titleView.setVisibility(mTitle == null || mTitle.isEmpty() ? View.GONE : View.VISIBLE);
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, mEndTitleDrawable, null);
            int colour = mTitleColorResource != 0 ? mTitleColorResource
                    : mHasFocus ? R.color.domain_field_title_focused : R.color.domain_field_title;
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), colour));
        }
        inputView.setHint(mHint);
        TextViewBindingAdapter.setText(inputView, mText);
        if (mMaxLength > 0) {
            inputView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mMaxLength)});
        }
        boolean error = mUiState instanceof ServerError;
        if (errorView != null) {
            String message = error ? ((ServerError) mUiState).getMessage() : null;
            errorView.setText(message);
            errorView.setVisibility(message != null && !message.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (errorBox != null) {
            errorBox.setVisibility(error ? View.VISIBLE : View.GONE);
        }
        if (clearIcon) {
            applyClearIcon();
        }
    }

    private void applyClearIcon() {
        boolean show = mHasFocus && mText != null && !mText.isEmpty();
        Drawable clear = show ? ContextCompat.getDrawable(inputView.getContext(), R.drawable.domain_ic_clear) : null;
        inputView.setCompoundDrawablesWithIntrinsicBounds(null, null, clear, null);
    }
}
