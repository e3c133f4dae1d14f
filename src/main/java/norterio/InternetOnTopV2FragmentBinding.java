package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/internet_on_top_v2_fragment. */
public class InternetOnTopV2FragmentBinding extends PkgBinding {


    public InternetOnTopV2FragmentBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static InternetOnTopV2FragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.internet_on_top_v2_fragment, null, false);
    }

    public static InternetOnTopV2FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.internet_on_top_v2_fragment, parent, attachToParent);
    }

    public static InternetOnTopV2FragmentBinding bind(View view) {
        return (InternetOnTopV2FragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.internet_on_top_v2_fragment);
    }

}
