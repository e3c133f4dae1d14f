package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/for_adjush_view. */
public class ForAdjushViewBinding extends PkgBinding {


    public ForAdjushViewBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ForAdjushViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.for_adjush_view, null, false);
    }

    public static ForAdjushViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.for_adjush_view, parent, attachToParent);
    }

    public static ForAdjushViewBinding bind(View view) {
        return (ForAdjushViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.for_adjush_view);
    }

}
