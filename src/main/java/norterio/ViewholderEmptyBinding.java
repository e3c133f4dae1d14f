package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_empty. */
public class ViewholderEmptyBinding extends PkgBinding {


    public ViewholderEmptyBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderEmptyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_empty, null, false);
    }

    public static ViewholderEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_empty, parent, attachToParent);
    }

    public static ViewholderEmptyBinding bind(View view) {
        return (ViewholderEmptyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_empty);
    }

}
