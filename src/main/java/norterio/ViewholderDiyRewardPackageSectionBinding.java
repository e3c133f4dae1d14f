package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_diy_reward_package_section. */
public class ViewholderDiyRewardPackageSectionBinding extends PkgBinding {


    public ViewholderDiyRewardPackageSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderDiyRewardPackageSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_diy_reward_package_section, null, false);
    }

    public static ViewholderDiyRewardPackageSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_diy_reward_package_section, parent, attachToParent);
    }

    public static ViewholderDiyRewardPackageSectionBinding bind(View view) {
        return (ViewholderDiyRewardPackageSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_diy_reward_package_section);
    }

}
