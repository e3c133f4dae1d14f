package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_diy_reward_skeleton. */
public class LayoutDiyRewardSkeletonBinding extends PkgBinding {


    public LayoutDiyRewardSkeletonBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutDiyRewardSkeletonBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_diy_reward_skeleton, null, false);
    }

    public static LayoutDiyRewardSkeletonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_diy_reward_skeleton, parent, attachToParent);
    }

    public static LayoutDiyRewardSkeletonBinding bind(View view) {
        return (LayoutDiyRewardSkeletonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_diy_reward_skeleton);
    }

}
