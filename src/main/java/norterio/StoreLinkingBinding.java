package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_store_linking: its texts, and its button goes to the view model. */
public class StoreLinkingBinding extends NoVariableBinding {
    public final TextView tvTitle;
    public final TextView tvHeader;
    public final TextView tvStepOne;
    public final TextView tvStepTwo;
    public final TextView tvStepThree;
    public final TextView tvNote;
    public final View btnOpenStore;
    protected StoreLinkingViewModel mViewModel;

    public StoreLinkingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvHeader = root.findViewById(R.id.tvHeader);
        this.tvStepOne = root.findViewById(R.id.tvStepOne);
        this.tvStepTwo = root.findViewById(R.id.tvStepTwo);
        this.tvStepThree = root.findViewById(R.id.tvStepThree);
        this.tvNote = root.findViewById(R.id.tvNote);
        this.btnOpenStore = root.findViewById(R.id.btnOpenStore);
    }

    public void setViewModel(StoreLinkingViewModel viewModel) {
        this.mViewModel = viewModel;
        btnOpenStore.setOnClickListener(viewModel == null ? null : v -> viewModel.onOpenStoreClick());
    }

    public StoreLinkingViewModel getViewModel() {
        return mViewModel;
    }

    public static StoreLinkingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_store_linking, null, false);
    }
}
