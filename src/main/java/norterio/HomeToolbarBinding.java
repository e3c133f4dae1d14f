package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/home_toolbar: its views. */
public class HomeToolbarBinding extends NoVariableBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;

    public HomeToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    public static HomeToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.home_toolbar, root, attachToRoot);
    }

    public static HomeToolbarBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.home_toolbar, null, false);
    }
}
