package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_reward_package_section. */
public class ViewholderRewardPackageSectionBinding extends PkgBinding {


    public ViewholderRewardPackageSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRewardPackageSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_reward_package_section, null, false);
    }

    public static ViewholderRewardPackageSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_reward_package_section, parent, attachToParent);
    }

    public static ViewholderRewardPackageSectionBinding bind(View view) {
        return (ViewholderRewardPackageSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_reward_package_section);
    }

}
