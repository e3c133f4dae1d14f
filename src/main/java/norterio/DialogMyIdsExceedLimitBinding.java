package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_my_ids_exceed_limit: the server's message (the dialog sets its text). */
public class DialogMyIdsExceedLimitBinding extends PkgBinding {
    public final TextView messageText;
    protected MyidsExceedLimitDialogFragmentViewModel mViewModel;

    public DialogMyIdsExceedLimitBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.messageText = root.findViewById(R.id.my_ids_exceed_limit_message);
    }

    public static DialogMyIdsExceedLimitBinding inflate(LayoutInflater inflater) {
        return new DialogMyIdsExceedLimitBinding(null, inflater.inflate(R.layout.dialog_fragment_my_ids_exceed_limit, null, false));
    }

    public void setViewModel(MyidsExceedLimitDialogFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public MyidsExceedLimitDialogFragmentViewModel getViewModel() {
        return mViewModel;
    }
}
