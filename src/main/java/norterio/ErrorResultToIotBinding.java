package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_error_result_iot (the IoT number's result page of SIM eKYC). */
public class ErrorResultToIotBinding extends PkgBinding {
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView firstDetailText;
    public final TextView secondDetailText;
    public final TextView thirdDetailText;
    public final TextView footerText;
    public final Button primaryButton;
    public final Button secondaryButton;
    protected ErrorResultToIotViewModel mViewModel;

    public ErrorResultToIotBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleText = root.findViewById(R.id.titleText);
        descriptionText = root.findViewById(R.id.descriptionText);
        firstDetailText = root.findViewById(R.id.firstDetailText);
        secondDetailText = root.findViewById(R.id.secondDetailText);
        thirdDetailText = root.findViewById(R.id.thirdDetailText);
        footerText = root.findViewById(R.id.footerText);
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
    }

    public static ErrorResultToIotBinding inflate(LayoutInflater inflater) {
        return new ErrorResultToIotBinding(null, inflater.inflate(R.layout.fragment_error_result_iot, null, false));
    }

    public void setViewModel(ErrorResultToIotViewModel viewModel) {
        mViewModel = viewModel;
        changed();
    }

    public ErrorResultToIotViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        ErrorResultToIotViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        primaryButton.setOnClickListener(v -> vm.onPrimary());
        secondaryButton.setOnClickListener(v -> vm.onSecondary());
    }
}
