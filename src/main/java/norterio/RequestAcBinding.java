package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_request_ac (the request-AC page of SIM eKYC): its texts and its button. */
public class RequestAcBinding extends PkgBinding {
    public final TextView title;
    public final TextView subtitle;
    public final TextView description1;
    public final TextView description2;
    public final TextView infoDesc1;
    public final TextView infoDesc;
    public final Button button;
    protected RequestAcViewModel mViewModel;

    public RequestAcBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        description1 = root.findViewById(R.id.description1);
        description2 = root.findViewById(R.id.description2);
        infoDesc1 = root.findViewById(R.id.infoDesc1);
        infoDesc = root.findViewById(R.id.infoDesc);
        button = root.findViewById(R.id.button);
    }

    public static RequestAcBinding inflate(LayoutInflater inflater) {
        return new RequestAcBinding(null, inflater.inflate(R.layout.fragment_request_ac, null, false));
    }

    public void setViewModel(RequestAcViewModel viewModel) {
        mViewModel = viewModel;
        changed();
    }

    public RequestAcViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        RequestAcViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        button.setOnClickListener(v -> vm.onButtonClick());
    }
}
