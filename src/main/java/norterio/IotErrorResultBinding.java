package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_iot_error_result. */
public class IotErrorResultBinding extends LiveLayoutBinding {
    public final TextView txtIotErrorResult;
    private IotErrorResultViewModel viewModel;

    public IotErrorResultBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        txtIotErrorResult = root.findViewById(R.id.txtIotErrorResult);
    }

    public void setViewModel(IotErrorResultViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public IotErrorResultViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        IotErrorResultViewModel vm = viewModel;

    }

    public static IotErrorResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_iot_error_result, null, false);
    }
}
