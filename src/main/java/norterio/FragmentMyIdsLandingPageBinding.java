package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout/fragment_my_ids_landing_page: the citizen's name in the title, the
 * server's error when the check failed, the buttons that go on and leave.
 */
public class FragmentMyIdsLandingPageBinding extends PkgBinding {
    public final TextView titleText;
    public final TextView errorText;
    public final Button primaryButton;
    public final Button secondaryButton;
    protected MyIdsLandingPageFragmentViewModel mVm;

    public FragmentMyIdsLandingPageBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.titleText = root.findViewById(R.id.my_ids_landing_title);
        this.errorText = root.findViewById(R.id.my_ids_landing_error);
        this.primaryButton = root.findViewById(R.id.my_ids_landing_primary);
        this.secondaryButton = root.findViewById(R.id.my_ids_landing_secondary);
    }

    public static FragmentMyIdsLandingPageBinding inflate(LayoutInflater inflater) {
        return new FragmentMyIdsLandingPageBinding(null, inflater.inflate(R.layout.fragment_my_ids_landing_page, null, false));
    }

    public void setVm(MyIdsLandingPageFragmentViewModel vm) {
        this.mVm = vm;
        changed();
    }

    public MyIdsLandingPageFragmentViewModel getVm() {
        return mVm;
    }

    @Override
    protected void bindViews() {
        MyIdsLandingPageFragmentViewModel vm = mVm;
        if (vm == null) {
            return;
        }
        String name = live(vm.getGivenName());
        text(titleText, getRoot().getContext().getString(R.string.my_ids_landing_title, name == null ? "" : name));
        String error = live(vm.getErrorMessage());
        text(errorText, error);
        show(errorText, error != null);
        primaryButton.setOnClickListener(v -> vm.onPrimaryClick());
        secondaryButton.setOnClickListener(v -> vm.onSecondaryClick());
    }
}
