package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/internet_on_top_fragment. */
public class InternetOnTopFragmentBinding extends PkgBinding {


    public InternetOnTopFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static InternetOnTopFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.internet_on_top_fragment, null, false);
    }

    public static InternetOnTopFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.internet_on_top_fragment, parent, attachToParent);
    }

    public static InternetOnTopFragmentBinding bind(View view) {
        return (InternetOnTopFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.internet_on_top_fragment);
    }

}
