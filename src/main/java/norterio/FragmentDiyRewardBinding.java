package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_diy_reward. */
public class FragmentDiyRewardBinding extends PkgBinding {


    public FragmentDiyRewardBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static FragmentDiyRewardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_diy_reward, null, false);
    }

    public static FragmentDiyRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_diy_reward, parent, attachToParent);
    }

    public static FragmentDiyRewardBinding bind(View view) {
        return (FragmentDiyRewardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_diy_reward);
    }

}
