package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_home_quick_menu: its views. */
public class ViewholderHomeQuickMenuBinding extends NoVariableBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ViewholderHomeQuickMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ViewholderHomeQuickMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_quick_menu, root, attachToRoot);
    }

    public static ViewholderHomeQuickMenuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_quick_menu, null, false);
    }
}
