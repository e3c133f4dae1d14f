package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_last_used_section_title. */
public class LayoutLastUsedSectionTitleBinding extends PkgBinding {


    public LayoutLastUsedSectionTitleBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutLastUsedSectionTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_last_used_section_title, null, false);
    }

    public static LayoutLastUsedSectionTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_last_used_section_title, parent, attachToParent);
    }

    public static LayoutLastUsedSectionTitleBinding bind(View view) {
        return (LayoutLastUsedSectionTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_last_used_section_title);
    }

}
