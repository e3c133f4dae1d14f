package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_term_condition. */
public class DialogFragmentTermConditionBinding extends PkgBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView remarksText;
    public final android.widget.Button closeButton;

    public DialogFragmentTermConditionBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.titleText = root.findViewById(R.id.titleText);
        this.remarksText = root.findViewById(R.id.remarksText);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    public static DialogFragmentTermConditionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_term_condition, null, false);
    }

    public static DialogFragmentTermConditionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_term_condition, parent, attachToParent);
    }

    public static DialogFragmentTermConditionBinding bind(View view) {
        return (DialogFragmentTermConditionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_term_condition);
    }

    protected TermConditionViewModel mViewModel;

    public void setViewModel(TermConditionViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public TermConditionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {

    }
}
