package norterio;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The generated implementation of LayoutSlidebarMenuBinding: finds its views; binds adapter. */
public class LayoutSlidebarMenuBindingImpl extends LayoutSlidebarMenuBinding {
    private long mDirtyFlags = 0x1L;

    public LayoutSlidebarMenuBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.viewBorder), (androidx.viewpager.widget.ViewPager) root.findViewById(R.id.slidebarViewPager), root.findViewById(R.id.containerTab), (com.google.android.material.tabs.TabLayout) root.findViewById(R.id.tabLayout), (android.widget.TextView) root.findViewById(R.id.txtName), root.findViewById(R.id.containerHeader));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
