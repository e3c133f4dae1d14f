package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_iot_prepare. */
public class IotPrePareBinding extends LiveLayoutBinding {
    public final View btnIotStart;
    private IotPrePareViewModel viewModel;

    public IotPrePareBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        btnIotStart = root.findViewById(R.id.btnIotStart);
    }

    public void setViewModel(IotPrePareViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public IotPrePareViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        IotPrePareViewModel vm = viewModel;
        btnIotStart.setOnClickListener(vm == null ? null : v -> vm.onStartClick());
    }

    public static IotPrePareBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_iot_prepare, null, false);
    }
}
