package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_my_ids_no_enrollment: its close button. */
public class MyIdsNoEnrollmentDialogFragmentBinding extends PkgBinding {
    public final Button dismissButton;
    protected MyIdsNoEnrollmentDialogFragmentViewModel mViewModel;

    public MyIdsNoEnrollmentDialogFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.dismissButton = root.findViewById(R.id.my_ids_no_enrollment_dismiss);
    }

    public static MyIdsNoEnrollmentDialogFragmentBinding inflate(LayoutInflater inflater) {
        return new MyIdsNoEnrollmentDialogFragmentBinding(null, inflater.inflate(R.layout.dialog_fragment_my_ids_no_enrollment, null, false));
    }

    public void setViewModel(MyIdsNoEnrollmentDialogFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public MyIdsNoEnrollmentDialogFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        MyIdsNoEnrollmentDialogFragmentViewModel vm = mViewModel;
        if (vm != null) {
            dismissButton.setOnClickListener(v -> vm.onDismiss());
        }
    }
}
