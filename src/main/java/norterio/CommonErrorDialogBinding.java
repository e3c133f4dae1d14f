package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_common_error: the description and the close button. */
public abstract class CommonErrorDialogBinding extends NoVariableBinding {
    public final TextView descriptionView;
    public final Button closeButton;

    protected CommonErrorDialogFragmentSharedViewModel mViewModel;
    protected String mDescription;

    protected CommonErrorDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        descriptionView = root.findViewById(R.id.descriptionView);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static CommonErrorDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_common_error, null, false);
    }

    public CommonErrorDialogFragmentSharedViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(CommonErrorDialogFragmentSharedViewModel viewModel) {
        mViewModel = viewModel;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
        descriptionView.setText(description == null ? null
                : androidx.core.text.HtmlCompat.fromHtml(description, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
