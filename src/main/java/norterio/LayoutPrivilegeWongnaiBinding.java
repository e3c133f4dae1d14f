package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_privilege_wongnai (included in layout/fragment_privilege_detail). */
public class LayoutPrivilegeWongnaiBinding extends NoVariableBinding {
    public final FiveStarLayout fiveStarLayout;
    public final View buttonCall;

    public LayoutPrivilegeWongnaiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        fiveStarLayout = root.findViewById(R.id.fiveStarLayout);
        buttonCall = root.findViewById(R.id.buttonCall);
    }
}
