package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/layout_slidebar_menu, as the data binding generator shapes it. */
public abstract class LayoutSlidebarMenuBinding extends ViewDataBinding {
    public final android.view.View viewBorder;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.view.View containerTab;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView txtName;
    public final android.view.View containerHeader;

    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public abstract void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter adapter);

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    protected LayoutSlidebarMenuBinding(Object component, View root, int localFieldCount, android.view.View viewBorder, androidx.viewpager.widget.ViewPager viewPager, android.view.View containerTab, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView txtName, android.view.View containerHeader) {
        super(component, root, localFieldCount);
        this.viewBorder = viewBorder;
        this.viewPager = viewPager;
        this.containerTab = containerTab;
        this.tabLayout = tabLayout;
        this.txtName = txtName;
        this.containerHeader = containerHeader;
    }

    public static LayoutSlidebarMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_slidebar_menu, root, attachToRoot);
    }

    public static LayoutSlidebarMenuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_slidebar_menu, null, false);
    }

    public static LayoutSlidebarMenuBinding bind(View view) {
        return (LayoutSlidebarMenuBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_slidebar_menu);
    }
}
