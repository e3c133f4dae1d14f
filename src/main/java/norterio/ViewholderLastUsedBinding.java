package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_last_used. */
public class ViewholderLastUsedBinding extends PkgRowBinding {


    public ViewholderLastUsedBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderLastUsedBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_last_used, null, false);
    }

    public static ViewholderLastUsedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_last_used, parent, attachToParent);
    }

    public static ViewholderLastUsedBinding bind(View view) {
        return (ViewholderLastUsedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_last_used);
    }

}
