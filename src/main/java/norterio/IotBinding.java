package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_iot. */
public class IotBinding extends LiveLayoutBinding {
    public final IotTextField firstInputField;
    public final IotTextField secondInputField;
    public final View btnIotNext;
    public final View btnIotHelp;
    public final View btnIotClose;
    public final View btnIotBack;
    public final View progressIot;
    private IotViewModel viewModel;

    public IotBinding(DataBindingComponent component, View root) {
        super(component, root, 3);
        firstInputField = root.findViewById(R.id.firstInputField);
        secondInputField = root.findViewById(R.id.secondInputField);
        btnIotNext = root.findViewById(R.id.btnIotNext);
        btnIotHelp = root.findViewById(R.id.btnIotHelp);
        btnIotClose = root.findViewById(R.id.btnIotClose);
        btnIotBack = root.findViewById(R.id.btnIotBack);
        progressIot = root.findViewById(R.id.progressIot);
    }

    public void setViewModel(IotViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public IotViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        IotViewModel vm = viewModel;
        String serial = vm == null ? null : watch(0, vm.getSerial());
        String code = vm == null ? null : watch(1, vm.getCode());
        Boolean loading = vm == null ? null : watch(2, vm.isLoading());
        setIfChanged(firstInputField, serial);
        setIfChanged(secondInputField, code);
        show(progressIot, Boolean.TRUE.equals(loading));
        btnIotNext.setOnClickListener(vm == null ? null : v -> vm.onNextClick(firstInputField.getBinding().getValue(), secondInputField.getBinding().getValue()));
        btnIotHelp.setOnClickListener(vm == null ? null : v -> vm.onHelpClick());
        btnIotClose.setOnClickListener(vm == null ? null : v -> vm.onCloseClick());
        btnIotBack.setOnClickListener(vm == null ? null : v -> vm.onBackClick());
    }

    private static void setIfChanged(IotTextField field, String value) {
        String now = field.getBinding().getValue();
        if (value != null && !value.equals(now)) {
            field.getBinding().setValue(value);
        }
    }

    public static IotBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_iot, null, false);
    }
}
