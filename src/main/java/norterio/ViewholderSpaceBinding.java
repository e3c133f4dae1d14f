package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_space. */
public class ViewholderSpaceBinding extends PkgBinding {


    public ViewholderSpaceBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderSpaceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_space, null, false);
    }

    public static ViewholderSpaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_space, parent, attachToParent);
    }

    public static ViewholderSpaceBinding bind(View view) {
        return (ViewholderSpaceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_space);
    }

}
