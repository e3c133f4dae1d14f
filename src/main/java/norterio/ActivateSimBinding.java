package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout/fragment_activate_sim (the SIM activation form). The fields write what is
 * typed into the view model's values (two-way), and the buttons call it: submit (top and bottom),
 * back, clear, the terms.
 */
public class ActivateSimBinding extends PkgBinding {
    public final ScrollView scrollView;
    public final TextView toolbarText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView termsText;
    public final TextView addressHeaderText;
    public final TextView addressDescriptionText;
    public final TextView provinceLabel;
    public final TextView amphurLabel;
    public final TextView tumbolLabel;
    public final TextView zipCodeLabel;
    public final TextView provinceAsterisk;
    public final TextView amphurAsterisk;
    public final TextView tumbolAsterisk;
    public final TextView zipCodeAsterisk;
    public final Button submitButton;
    public final Button backButton;
    public final Button clearButton;
    public final Button bottomSubmitButton;
    public final EkycInputField mobileField;
    public final EkycInputField firstNameField;
    public final EkycInputField lastNameField;
    public final EkycInputField idCardField;
    public final EkycInputField birthdayField;
    public final EkycInputField homeNoField;
    public final EkycInputField mooField;
    public final EkycInputField mooBanField;
    public final EkycInputField roomField;
    public final EkycInputField floorField;
    public final EkycInputField buildingField;
    public final EkycInputField soiField;
    public final EkycInputField streetField;
    public final EkycSpinner provinceSpinner;
    public final EkycSpinner amphurSpinner;
    public final EkycSpinner tumbolSpinner;
    public final EkycSpinner zipCodeSpinner;
    public final View contentLayout;
    public final View emptyLayout;
    public final View bottomLayout;
    public final View overlayLayout;
    protected ActivateSimViewModel mViewModel;
    private boolean watching;

    public ActivateSimBinding(DataBindingComponent component, View root) {
        super(component, root);
        scrollView = root.findViewById(R.id.scrollView);
        toolbarText = root.findViewById(R.id.toolbarText);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        termsText = root.findViewById(R.id.termsText);
        addressHeaderText = root.findViewById(R.id.addressHeaderText);
        addressDescriptionText = root.findViewById(R.id.addressDescriptionText);
        provinceLabel = root.findViewById(R.id.provinceLabel);
        amphurLabel = root.findViewById(R.id.amphurLabel);
        tumbolLabel = root.findViewById(R.id.tumbolLabel);
        zipCodeLabel = root.findViewById(R.id.zipCodeLabel);
        provinceAsterisk = root.findViewById(R.id.provinceAsterisk);
        amphurAsterisk = root.findViewById(R.id.amphurAsterisk);
        tumbolAsterisk = root.findViewById(R.id.tumbolAsterisk);
        zipCodeAsterisk = root.findViewById(R.id.zipCodeAsterisk);
        submitButton = root.findViewById(R.id.submitButton);
        backButton = root.findViewById(R.id.backButton);
        clearButton = root.findViewById(R.id.clearButton);
        bottomSubmitButton = root.findViewById(R.id.bottomSubmitButton);
        mobileField = root.findViewById(R.id.mobileField);
        firstNameField = root.findViewById(R.id.firstNameField);
        lastNameField = root.findViewById(R.id.lastNameField);
        idCardField = root.findViewById(R.id.idCardField);
        birthdayField = root.findViewById(R.id.birthdayField);
        homeNoField = root.findViewById(R.id.homeNoField);
        mooField = root.findViewById(R.id.mooField);
        mooBanField = root.findViewById(R.id.mooBanField);
        roomField = root.findViewById(R.id.roomField);
        floorField = root.findViewById(R.id.floorField);
        buildingField = root.findViewById(R.id.buildingField);
        soiField = root.findViewById(R.id.soiField);
        streetField = root.findViewById(R.id.streetField);
        provinceSpinner = root.findViewById(R.id.provinceSpinner);
        amphurSpinner = root.findViewById(R.id.amphurSpinner);
        tumbolSpinner = root.findViewById(R.id.tumbolSpinner);
        zipCodeSpinner = root.findViewById(R.id.zipCodeSpinner);
        contentLayout = root.findViewById(R.id.contentLayout);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        bottomLayout = root.findViewById(R.id.bottomLayout);
        overlayLayout = root.findViewById(R.id.overlayLayout);
    }

    public static ActivateSimBinding inflate(LayoutInflater inflater) {
        return new ActivateSimBinding(null, inflater.inflate(R.layout.fragment_activate_sim, null, false));
    }

    public void setViewModel(ActivateSimViewModel viewModel) {
        mViewModel = viewModel;
        changed();
    }

    public ActivateSimViewModel getViewModel() {
        return mViewModel;
    }


    @Override
    protected void bindViews() {
        ActivateSimViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        if (!watching) {
            watching = true;
            firstNameField.bindTo(vm.getFirstName());
            lastNameField.bindTo(vm.getLastName());
            homeNoField.bindTo(vm.getHomeNo());
            mooField.bindTo(vm.getMoo());
            mooBanField.bindTo(vm.getMooBan());
            roomField.bindTo(vm.getRoom());
            floorField.bindTo(vm.getFloor());
            buildingField.bindTo(vm.getBuildingName());
            soiField.bindTo(vm.getSoi());
            streetField.bindTo(vm.getStreet());
        }
        submitButton.setOnClickListener(v -> vm.onSubmit());
        bottomSubmitButton.setOnClickListener(v -> vm.onSubmit());
        backButton.setOnClickListener(v -> vm.onBack());
        clearButton.setOnClickListener(v -> vm.onClear());
        termsText.setOnClickListener(v -> vm.onTerms());
    }
}
