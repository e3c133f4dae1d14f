package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_section_menu: its views and variables. */
public class SectionMenuBinding extends NoVariableBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected MoreMenuAdapter mAdapter;
    protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;

    public SectionMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public void setAdapter(MoreMenuAdapter adapter) {
        this.mAdapter = adapter;
        recyclerView.setAdapter(mAdapter);
    }

    public MoreMenuAdapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public static SectionMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_section_menu, root, attachToRoot);
    }

    public static SectionMenuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_section_menu, null, false);
    }
}
