package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_home_dummy: its views. */
public class ViewholderHomeDummyBinding extends NoVariableBinding {

    public ViewholderHomeDummyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static ViewholderHomeDummyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_dummy, root, attachToRoot);
    }

    public static ViewholderHomeDummyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_dummy, null, false);
    }
}
