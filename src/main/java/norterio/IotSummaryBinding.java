package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_iot_summary. */
public class IotSummaryBinding extends LiveLayoutBinding {
    public final ScrollView scrollViewSummary;
    public final View toolbarSummary;
    public final TextView txtIotMobile;
    public final TextView txtIotOwner;
    public final TextView txtIotAddress;
    public final View btnIotRegister;
    public final View btnIotSummaryCancel;
    public final View btnIotTerms;
    private IotSummaryViewModel viewModel;

    public IotSummaryBinding(DataBindingComponent component, View root) {
        super(component, root, 3);
        scrollViewSummary = root.findViewById(R.id.scrollViewSummary);
        toolbarSummary = root.findViewById(R.id.toolbarSummary);
        txtIotMobile = root.findViewById(R.id.txtIotMobile);
        txtIotOwner = root.findViewById(R.id.txtIotOwner);
        txtIotAddress = root.findViewById(R.id.txtIotAddress);
        btnIotRegister = root.findViewById(R.id.btnIotRegister);
        btnIotSummaryCancel = root.findViewById(R.id.btnIotSummaryCancel);
        btnIotTerms = root.findViewById(R.id.btnIotTerms);
    }

    public void setViewModel(IotSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public IotSummaryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        IotSummaryViewModel vm = viewModel;
        txtIotMobile.setText(vm == null ? null : watch(0, vm.getMobile()));
        txtIotOwner.setText(vm == null ? null : watch(1, vm.getOwner()));
        txtIotAddress.setText(vm == null ? null : watch(2, vm.getAddress()));
        btnIotRegister.setOnClickListener(vm == null ? null : v -> vm.onConfirmClick());
        btnIotSummaryCancel.setOnClickListener(vm == null ? null : v -> vm.onCancelClick());
        btnIotTerms.setOnClickListener(vm == null ? null : v -> vm.onTermsClick());
    }

    public static IotSummaryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_iot_summary, null, false);
    }
}
