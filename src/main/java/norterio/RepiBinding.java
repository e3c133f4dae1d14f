package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_repi (re-doing the personal information): its progress while the server answers. */
public class RepiBinding extends PkgBinding {
    public final ProgressBar progress;
    protected RepiViewModel mViewModel;

    public RepiBinding(DataBindingComponent component, View root) {
        super(component, root);
        progress = root.findViewById(R.id.ekyc2RepiProgress);
    }

    public static RepiBinding inflate(LayoutInflater inflater) {
        return new RepiBinding(null, inflater.inflate(R.layout.fragment_repi, null, false));
    }

    public void setViewModel(RepiViewModel viewModel) {
        mViewModel = viewModel;
        changed();
    }

    public RepiViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        RepiViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        show(progress, Boolean.TRUE.equals(live(vm.getLoading())));
    }
}
