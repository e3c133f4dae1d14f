package norterio;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** The bindings of the packages part's list rows: a name, a detail line and a price. */
public abstract class PkgRowBinding extends PkgBinding {
    public final TextView tvName;
    public final TextView tvDetail;
    public final TextView tvPrice;

    protected PkgRowBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvName = root.findViewById(R.id.tvName);
        this.tvDetail = root.findViewById(R.id.tvDetail);
        this.tvPrice = root.findViewById(R.id.tvPrice);
    }
}
