package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/i4_exceed_limit_dialog: the server's message (the dialog sets its text). */
public class DialogMyIdsExceedLimitBinding extends PkgBinding {
    public final TextView messageText;
    protected MyidsExceedLimitDialogFragmentViewModel mViewModel;

    public DialogMyIdsExceedLimitBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.messageText = root.findViewById(R.id.i4_exceed_limit_message);
    }

    public static DialogMyIdsExceedLimitBinding inflate(LayoutInflater inflater) {
        return new DialogMyIdsExceedLimitBinding(null, inflater.inflate(R.layout.i4_exceed_limit_dialog, null, false));
    }

    public void setViewModel(MyidsExceedLimitDialogFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public MyidsExceedLimitDialogFragmentViewModel getViewModel() {
        return mViewModel;
    }
}
