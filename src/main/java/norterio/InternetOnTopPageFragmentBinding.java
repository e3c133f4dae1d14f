package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/internet_on_top_page_fragment. */
public class InternetOnTopPageFragmentBinding extends PkgBinding {


    public InternetOnTopPageFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static InternetOnTopPageFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.internet_on_top_page_fragment, null, false);
    }

    public static InternetOnTopPageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.internet_on_top_page_fragment, parent, attachToParent);
    }

    public static InternetOnTopPageFragmentBinding bind(View view) {
        return (InternetOnTopPageFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.internet_on_top_page_fragment);
    }

}
