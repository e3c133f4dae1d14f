package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_botton_effective_option. */
public class LayoutBottonEffectiveOptionBinding extends PkgBinding {
    public final androidx.recyclerview.widget.RecyclerView rvEffectiveChoice;
    public final android.widget.LinearLayout layoutTermInBottom;
    public final android.widget.TextView tvTermInBottom;
    public final android.widget.Button btnSelect;

    public LayoutBottonEffectiveOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.rvEffectiveChoice = root.findViewById(R.id.rvEffectiveChoice);
        this.layoutTermInBottom = root.findViewById(R.id.layoutTermInBottom);
        this.tvTermInBottom = root.findViewById(R.id.tvTermInBottom);
        this.btnSelect = root.findViewById(R.id.btnSelect);
    }

    public static LayoutBottonEffectiveOptionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_botton_effective_option, null, false);
    }

    public static LayoutBottonEffectiveOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_botton_effective_option, parent, attachToParent);
    }

    public static LayoutBottonEffectiveOptionBinding bind(View view) {
        return (LayoutBottonEffectiveOptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_botton_effective_option);
    }

}
