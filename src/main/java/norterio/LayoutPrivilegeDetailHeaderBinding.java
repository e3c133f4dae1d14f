package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/layout_privilege_detail_header (included in layout/fragment_privilege_detail). */
public class LayoutPrivilegeDetailHeaderBinding extends NoVariableBinding {
    public final View ivPrivilegeBackIcon;
    public final RecyclerView rvPrivilegeImages;
    public final LoyaltyPageIndicator indicatorPrivilegeImages;

    public LayoutPrivilegeDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivPrivilegeBackIcon = root.findViewById(R.id.ivPrivilegeBackIcon);
        rvPrivilegeImages = root.findViewById(R.id.rvPrivilegeImages);
        indicatorPrivilegeImages = root.findViewById(R.id.indicatorPrivilegeImages);
        rvPrivilegeImages.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
}
