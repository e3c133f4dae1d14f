package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_iot_confirmation. */
public class IotConfirmationBinding extends LiveLayoutBinding {
    public final IotTextField field1;
    public final IotTextField field2;
    public final IotTextField field3;
    public final IotTextField field4;
    public final IotTextField mobileField;
    public final IotTextField emailField;
    public final IotSpinner provinceSpinner;
    public final IotSpinner amphurSpinner;
    public final IotSpinner tumbolSpinner;
    public final IotSpinner zipCodeSpinner;
    public final ScrollView scrollView;
    public final View toolbarActivate;
    public final View btnIotConfirmNext;
    public final View btnIotConfirmCancel;
    private IotConfirmationViewModel viewModel;

    public IotConfirmationBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        field1 = root.findViewById(R.id.field1);
        field2 = root.findViewById(R.id.field2);
        field3 = root.findViewById(R.id.field3);
        field4 = root.findViewById(R.id.field4);
        mobileField = root.findViewById(R.id.mobileField);
        emailField = root.findViewById(R.id.emailField);
        provinceSpinner = root.findViewById(R.id.provinceSpinner);
        amphurSpinner = root.findViewById(R.id.amphurSpinner);
        tumbolSpinner = root.findViewById(R.id.tumbolSpinner);
        zipCodeSpinner = root.findViewById(R.id.zipCodeSpinner);
        scrollView = root.findViewById(R.id.scrollView);
        toolbarActivate = root.findViewById(R.id.toolbarActivate);
        btnIotConfirmNext = root.findViewById(R.id.btnIotConfirmNext);
        btnIotConfirmCancel = root.findViewById(R.id.btnIotConfirmCancel);
    }

    public void setViewModel(IotConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public IotConfirmationViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        IotConfirmationViewModel vm = viewModel;
        IotModel model = vm == null ? null : vm.getIotModel();
        if (model != null) {
            field1.getBinding().setValue(model.getCompanyName());
            field2.getBinding().setValue(model.getTaxId());
            field3.getBinding().setValue(model.getContactName());
            field4.getBinding().setValue(model.getPackageName());
        }
        btnIotConfirmNext.setOnClickListener(vm == null ? null : v -> vm.onNextClick());
        btnIotConfirmCancel.setOnClickListener(vm == null ? null : v -> vm.onCancelClick());
    }

    public static IotConfirmationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_iot_confirmation, null, false);
    }
}
