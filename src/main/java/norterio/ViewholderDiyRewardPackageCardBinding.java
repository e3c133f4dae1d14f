package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_diy_reward_package_card. */
public class ViewholderDiyRewardPackageCardBinding extends PkgBinding {


    public ViewholderDiyRewardPackageCardBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderDiyRewardPackageCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_diy_reward_package_card, null, false);
    }

    public static ViewholderDiyRewardPackageCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_diy_reward_package_card, parent, attachToParent);
    }

    public static ViewholderDiyRewardPackageCardBinding bind(View view) {
        return (ViewholderDiyRewardPackageCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_diy_reward_package_card);
    }

}
