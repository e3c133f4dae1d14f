package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * The binding of layout/dialog_fragment_alert: the title and message texts, and the OK button,
 * which tells the view model.
 */
public abstract class AlertDialogBinding extends NoVariableBinding {
    public final TextView titleView;
    public final TextView messageView;
    public final Button okButton;

    protected AlertDialogFragmentViewModel mViewModel;
    protected String mTitle;
    protected String mMessage;

    protected AlertDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleView = root.findViewById(R.id.titleView);
        messageView = root.findViewById(R.id.messageView);
        okButton = root.findViewById(R.id.okButton);
        okButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onOkClicked();
        });
    }

    public static AlertDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_alert, null, false);
    }

    public AlertDialogFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(AlertDialogFragmentViewModel viewModel) {
        mViewModel = viewModel;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
        messageView.setText(message);
    }
}
