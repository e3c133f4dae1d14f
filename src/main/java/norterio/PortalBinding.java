package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_portal (the identity step's portal): its texts and its next button. */
public class PortalBinding extends PkgBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView noteText;
    public final Button nextButton;
    protected PortalViewModel mViewModel;

    public PortalBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        noteText = root.findViewById(R.id.noteText);
        nextButton = root.findViewById(R.id.ekyc2PortalNext);
    }

    public static PortalBinding inflate(LayoutInflater inflater) {
        return new PortalBinding(null, inflater.inflate(R.layout.fragment_portal, null, false));
    }

    public void setViewModel(PortalViewModel viewModel) {
        mViewModel = viewModel;
        changed();
    }

    public PortalViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        PortalViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        nextButton.setOnClickListener(v -> vm.onNext());
    }
}
