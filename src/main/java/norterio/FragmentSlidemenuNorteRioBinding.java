package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_slidemenu_my_ais, as the data binding generator shapes it. */
public abstract class FragmentSlidemenuNorteRioBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView numberList;

    protected FragmentSlidemenuNorteRioBinding(Object component, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView numberList) {
        super(component, root, localFieldCount);
        this.numberList = numberList;
    }

    public static FragmentSlidemenuNorteRioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_slidemenu_my_ais, root, attachToRoot);
    }

    public static FragmentSlidemenuNorteRioBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_slidemenu_my_ais, null, false);
    }

    public static FragmentSlidemenuNorteRioBinding bind(View view) {
        return (FragmentSlidemenuNorteRioBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_slidemenu_my_ais);
    }
}
