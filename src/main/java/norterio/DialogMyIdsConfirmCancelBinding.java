package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_my_ids_confirm_cancel: the question, its "yes" and its "no". */
public class DialogMyIdsConfirmCancelBinding extends PkgBinding {
    public final Button yesButton;
    public final Button noButton;
    protected SharedEventViewModel mViewModel;

    public DialogMyIdsConfirmCancelBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.yesButton = root.findViewById(R.id.my_ids_cancel_yes);
        this.noButton = root.findViewById(R.id.my_ids_cancel_no);
    }

    public static DialogMyIdsConfirmCancelBinding inflate(LayoutInflater inflater) {
        return new DialogMyIdsConfirmCancelBinding(null, inflater.inflate(R.layout.dialog_fragment_my_ids_confirm_cancel, null, false));
    }

    public void setViewModel(SharedEventViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public SharedEventViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        SharedEventViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        yesButton.setOnClickListener(v -> vm.refuseConsent());
        noButton.setOnClickListener(v -> vm.cancel());
    }
}
