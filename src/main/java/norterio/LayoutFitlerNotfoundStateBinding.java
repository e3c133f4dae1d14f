package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_fitler_notfound_state. */
public class LayoutFitlerNotfoundStateBinding extends PkgBinding {
    public final android.widget.TextView tvMessage;

    public LayoutFitlerNotfoundStateBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvMessage = root.findViewById(R.id.tvMessage);
    }

    public static LayoutFitlerNotfoundStateBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_fitler_notfound_state, null, false);
    }

    public static LayoutFitlerNotfoundStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_fitler_notfound_state, parent, attachToParent);
    }

    public static LayoutFitlerNotfoundStateBinding bind(View view) {
        return (LayoutFitlerNotfoundStateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_fitler_notfound_state);
    }

}
