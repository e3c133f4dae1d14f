package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_reward_item. */
public class ViewholderRewardItemBinding extends PkgRowBinding {


    public ViewholderRewardItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRewardItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_reward_item, null, false);
    }

    public static ViewholderRewardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_reward_item, parent, attachToParent);
    }

    public static ViewholderRewardItemBinding bind(View view) {
        return (ViewholderRewardItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_reward_item);
    }

}
