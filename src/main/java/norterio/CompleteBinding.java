package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_complete (the end of the SIM eKYC flow): its texts and Continue. */
public class CompleteBinding extends PkgBinding {
    public final ImageView resultImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView line2Text;
    public final TextView line3Text;
    public final TextView line4Text;
    public final TextView footerText;
    public final Button actionButton;
    protected CompleteViewModel mViewModel;

    public CompleteBinding(DataBindingComponent component, View root) {
        super(component, root);
        resultImage = root.findViewById(R.id.resultImage);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        descriptionText = root.findViewById(R.id.descriptionText);
        line2Text = root.findViewById(R.id.line2Text);
        line3Text = root.findViewById(R.id.line3Text);
        line4Text = root.findViewById(R.id.line4Text);
        footerText = root.findViewById(R.id.footerText);
        actionButton = root.findViewById(R.id.actionButton);
    }

    public static CompleteBinding inflate(LayoutInflater inflater) {
        return new CompleteBinding(null, inflater.inflate(R.layout.fragment_complete, null, false));
    }

    public void setViewModel(CompleteViewModel viewModel) {
        mViewModel = viewModel;
        changed();
    }

    public CompleteViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        CompleteViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        actionButton.setOnClickListener(v -> vm.onContinue());
    }
}
