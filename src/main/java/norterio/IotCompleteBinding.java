package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_iot_complete. */
public class IotCompleteBinding extends LiveLayoutBinding {
    public final TextView messageText;
    private IotCompleteViewModel viewModel;

    public IotCompleteBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        messageText = root.findViewById(R.id.messageText);
    }

    public void setViewModel(IotCompleteViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public IotCompleteViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        IotCompleteViewModel vm = viewModel;

    }

    public static IotCompleteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_iot_complete, null, false);
    }
}
