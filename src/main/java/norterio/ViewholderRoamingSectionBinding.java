package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_section: its views. */
public class ViewholderRoamingSectionBinding extends NoVariableBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView textNoPackage;
    public final android.widget.Button buttonSeeAll;

    public ViewholderRoamingSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.textNoPackage = root.findViewById(R.id.textNoPackage);
        this.buttonSeeAll = root.findViewById(R.id.buttonSeeAll);
    }

    public static ViewholderRoamingSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_section, root, attachToRoot);
    }

    public static ViewholderRoamingSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_section, null, false);
    }
}
