package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_my_ids_facce_recognition_result, the result step: its title (the fragment sets it), the countdown and done. */
public class FragmentMyIdsFaceRecognitionResultBinding extends PkgBinding {
    public final TextView resultText;
    public final TextView countdownText;
    public final Button doneButton;
    protected MyIdsFaceRecognitionResultFragmentViewModel mViewModel;

    public FragmentMyIdsFaceRecognitionResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.resultText = root.findViewById(R.id.my_ids_face_result_text);
        this.countdownText = root.findViewById(R.id.my_ids_face_result_countdown);
        this.doneButton = root.findViewById(R.id.my_ids_face_result_done);
    }

    public static FragmentMyIdsFaceRecognitionResultBinding inflate(LayoutInflater inflater) {
        return new FragmentMyIdsFaceRecognitionResultBinding(null, inflater.inflate(R.layout.fragment_my_ids_facce_recognition_result, null, false));
    }

    public void setViewModel(MyIdsFaceRecognitionResultFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public MyIdsFaceRecognitionResultFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        MyIdsFaceRecognitionResultFragmentViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        text(countdownText, live(vm.getCountdownText()));
        doneButton.setOnClickListener(v -> vm.onDone());
    }
}
