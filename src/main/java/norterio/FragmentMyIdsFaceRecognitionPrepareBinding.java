package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_my_ids_face_recognition_prepare, the face step: its start button. */
public class FragmentMyIdsFaceRecognitionPrepareBinding extends PkgBinding {
    public final Button startButton;
    protected MyIdsFaceRecognitionPrepareViewModel mViewModel;

    public FragmentMyIdsFaceRecognitionPrepareBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.startButton = root.findViewById(R.id.my_ids_face_start);
    }

    public static FragmentMyIdsFaceRecognitionPrepareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMyIdsFaceRecognitionPrepareBinding(null, inflater.inflate(R.layout.fragment_my_ids_face_recognition_prepare, parent, attachToParent));
    }

    public void setViewModel(MyIdsFaceRecognitionPrepareViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public MyIdsFaceRecognitionPrepareViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        MyIdsFaceRecognitionPrepareViewModel vm = mViewModel;
        if (vm != null) {
            startButton.setOnClickListener(v -> vm.onStart());
        }
    }
}
