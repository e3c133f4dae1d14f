package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout/fragment_my_ids_otp_request (the My IDs OTP request step): the partner's logo, the
 * server's error, the button that goes on to the OTP and the one that leaves.
 */
public class MyIdsOtpRequestBinding extends PkgBinding {
    public final ImageView myIdsRequestLogoImageView;
    public final TextView errorText;
    public final Button nextButton;
    public final Button closeButton;
    protected MyIdsOtpRequestViewModel mViewModel;

    public MyIdsOtpRequestBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.myIdsRequestLogoImageView = root.findViewById(R.id.my_ids_otp_request_logo);
        this.errorText = root.findViewById(R.id.my_ids_otp_request_error);
        this.nextButton = root.findViewById(R.id.my_ids_otp_request_next);
        this.closeButton = root.findViewById(R.id.my_ids_otp_request_close);
    }

    public static MyIdsOtpRequestBinding inflate(LayoutInflater inflater) {
        return new MyIdsOtpRequestBinding(null, inflater.inflate(R.layout.fragment_my_ids_otp_request, null, false));
    }

    public void setViewModel(MyIdsOtpRequestViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public MyIdsOtpRequestViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        MyIdsOtpRequestViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        String error = live(vm.getErrorMessage());
        text(errorText, error);
        show(errorText, error != null);
        nextButton.setOnClickListener(v -> vm.onNext());
        closeButton.setOnClickListener(v -> vm.onClose());
    }
}
