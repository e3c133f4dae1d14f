package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/layout_privilege_wongnai (included in layout/fragment_privilege_detail). */
public class LayoutPrivilegeWongnaiBinding extends NoVariableBinding {
    public final FiveStarLayout fiveStarLayout;
    public final RecyclerView rvWongnaiPhotos;
    public final View buttonWongnaiGallery;
    public final View buttonCall;

    public LayoutPrivilegeWongnaiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        fiveStarLayout = root.findViewById(R.id.fiveStarLayout);
        rvWongnaiPhotos = root.findViewById(R.id.rvWongnaiPhotos);
        rvWongnaiPhotos.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        buttonWongnaiGallery = root.findViewById(R.id.buttonWongnaiGallery);
        buttonCall = root.findViewById(R.id.buttonCall);
    }
}
