package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_slidemenu_profile, as the data binding generator shapes it. */
public abstract class FragmentSlidemenuProfileBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView profileList;

    protected FragmentSlidemenuProfileBinding(Object component, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView profileList) {
        super(component, root, localFieldCount);
        this.profileList = profileList;
    }

    public static FragmentSlidemenuProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_slidemenu_profile, root, attachToRoot);
    }

    public static FragmentSlidemenuProfileBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_slidemenu_profile, null, false);
    }

    public static FragmentSlidemenuProfileBinding bind(View view) {
        return (FragmentSlidemenuProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_slidemenu_profile);
    }
}
