package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_serenade_category_section. */
public class ViewholderSerenadeCategorySectionBinding extends PkgBinding {


    public ViewholderSerenadeCategorySectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderSerenadeCategorySectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_serenade_category_section, null, false);
    }

    public static ViewholderSerenadeCategorySectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_serenade_category_section, parent, attachToParent);
    }

    public static ViewholderSerenadeCategorySectionBinding bind(View view) {
        return (ViewholderSerenadeCategorySectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_serenade_category_section);
    }

}
