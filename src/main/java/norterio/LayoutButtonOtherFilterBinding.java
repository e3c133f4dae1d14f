package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_button_other_filter. */
public class LayoutButtonOtherFilterBinding extends PkgBinding {
    public final android.widget.Button btFilterFirst;
    public final android.widget.Button btFilterSecond;
    public final android.widget.Button btFilterThird;
    public final android.widget.Button btFilterForth;

    public LayoutButtonOtherFilterBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.btFilterFirst = root.findViewById(R.id.btFilterFirst);
        this.btFilterSecond = root.findViewById(R.id.btFilterSecond);
        this.btFilterThird = root.findViewById(R.id.btFilterThird);
        this.btFilterForth = root.findViewById(R.id.btFilterForth);
    }

    public static LayoutButtonOtherFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_button_other_filter, null, false);
    }

    public static LayoutButtonOtherFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_button_other_filter, parent, attachToParent);
    }

    public static LayoutButtonOtherFilterBinding bind(View view) {
        return (LayoutButtonOtherFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_button_other_filter);
    }

}
