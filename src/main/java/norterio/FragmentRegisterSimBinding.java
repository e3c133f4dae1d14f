package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.navigation.Navigation;

/**
 * The binding of layout/fragment_register_sim (the SIM registration summary): the texts the screen
 * writes, and its buttons wired to the view model (confirm, cancel, the postpaid terms); back goes
 * up the graph.
 */
public class FragmentRegisterSimBinding extends PkgBinding {
    public final ScrollView scrollView;
    public final TextView toolbarText;
    public final TextView titleText;
    public final TextView step1Text;
    public final TextView step2Text;
    public final TextView cardTypeText;
    public final TextView step3Text;
    public final TextView noteText;
    public final TextView hintText;
    public final TextView extraText;
    public final TextView mobileText;
    public final TextView nameText;
    public final TextView cardNoText;
    public final TextView packageText;
    public final TextView locationText;
    public final Button confirmButton;
    public final Button backButton;
    public final Button cancelButton;
    protected RegisterSimViewModel mViewModel;

    public FragmentRegisterSimBinding(DataBindingComponent component, View root) {
        super(component, root);
        scrollView = root.findViewById(R.id.scrollView);
        toolbarText = root.findViewById(R.id.toolbarText);
        titleText = root.findViewById(R.id.titleText);
        step1Text = root.findViewById(R.id.step1Text);
        step2Text = root.findViewById(R.id.step2Text);
        cardTypeText = root.findViewById(R.id.cardTypeText);
        step3Text = root.findViewById(R.id.step3Text);
        noteText = root.findViewById(R.id.noteText);
        hintText = root.findViewById(R.id.hintText);
        extraText = root.findViewById(R.id.extraText);
        mobileText = root.findViewById(R.id.mobileText);
        nameText = root.findViewById(R.id.nameText);
        cardNoText = root.findViewById(R.id.cardNoText);
        packageText = root.findViewById(R.id.packageText);
        locationText = root.findViewById(R.id.locationText);
        confirmButton = root.findViewById(R.id.confirmButton);
        backButton = root.findViewById(R.id.backButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    public static FragmentRegisterSimBinding inflate(LayoutInflater inflater) {
        return new FragmentRegisterSimBinding(null, inflater.inflate(R.layout.fragment_register_sim, null, false));
    }

    public void setViewModel(RegisterSimViewModel viewModel) {
        mViewModel = viewModel;
        changed();
    }

    public RegisterSimViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        RegisterSimViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        Boolean loading = live(vm.getLoading());
        confirmButton.setEnabled(!Boolean.TRUE.equals(loading));
        confirmButton.setOnClickListener(v -> vm.onConfirm());
        cancelButton.setOnClickListener(v -> vm.onCancel());
        extraText.setOnClickListener(v -> vm.onPostpaidTerms());
        backButton.setOnClickListener(v -> Navigation.findNavController(v).popBackStack());
    }
}
