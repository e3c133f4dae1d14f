package norterio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/activity_help_and_support: the help graph's host. */
public class ActivityHelpAndSupportBinding extends LiveLayoutBinding {
    private HelpAndSupportViewModel viewModel;

    public ActivityHelpAndSupportBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }

    public void setViewModel(HelpAndSupportViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public HelpAndSupportViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
    }

    public static ActivityHelpAndSupportBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_help_and_support, null, false);
    }
}
