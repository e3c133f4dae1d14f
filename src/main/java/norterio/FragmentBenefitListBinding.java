package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout/fragment_benefit_list: the toolbar, and the list that shows the
 * adapter set.
 */
public class FragmentBenefitListBinding extends NoVariableBinding {

    /** The toolbar part of the layout. */
    public static final class ToolbarBinding {
        public final Toolbar toolbar;

        ToolbarBinding(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;

    protected RecyclerView.Adapter<?> mAdapter;

    public FragmentBenefitListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public static FragmentBenefitListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBenefitListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_benefit_list, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentBenefitListBinding(null, root);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }
}
