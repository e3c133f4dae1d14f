package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_other_filter_bottomsheet. */
public class LayoutOtherFilterBottomsheetBinding extends PkgBinding {
    public final android.widget.TextView tvTitle;
    public final LayoutButtonOtherFilterBinding layoutFilterPrice;
    public final android.widget.Button btFilterApply;
    public final android.widget.Button btFilterClose;

    public LayoutOtherFilterBottomsheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.layoutFilterPrice = new LayoutButtonOtherFilterBinding(component, root.findViewById(R.id.layoutFilterPrice));
        this.btFilterApply = root.findViewById(R.id.btFilterApply);
        this.btFilterClose = root.findViewById(R.id.btFilterClose);
    }

    public static LayoutOtherFilterBottomsheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_other_filter_bottomsheet, null, false);
    }

    public static LayoutOtherFilterBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_other_filter_bottomsheet, parent, attachToParent);
    }

    public static LayoutOtherFilterBottomsheetBinding bind(View view) {
        return (LayoutOtherFilterBottomsheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_other_filter_bottomsheet);
    }

}
