package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_last_used_section. */
public class ViewholderLastUsedSectionBinding extends PkgSectionBinding {


    public ViewholderLastUsedSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderLastUsedSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_last_used_section, null, false);
    }

    public static ViewholderLastUsedSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_last_used_section, parent, attachToParent);
    }

    public static ViewholderLastUsedSectionBinding bind(View view) {
        return (ViewholderLastUsedSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_last_used_section);
    }

}
