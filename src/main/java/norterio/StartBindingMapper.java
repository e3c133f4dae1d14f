package norterio;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps the layouts of the app's start screens (the home host, the deep-link screen, the slide bar)
 * to their bindings. It joins the app's data binding mapper while the modules' generated mappers
 * that hold these layouts (com.norterio.android and its sidebar module) wait for mappers of screens
 * not in yet; once they are in, theirs answer first.
 */
public class StartBindingMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_nav_host && "layout/activity_nav_host_0".equals(tag)) {
            return new ActivityNavHostBinding(component, view);
        } else if (layoutId == R.layout.layout_slidebar_menu && "layout/layout_slidebar_menu_0".equals(tag)) {
            return new LayoutSlidebarMenuBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_slidemenu_my_ais && "layout/fragment_slidemenu_my_ais_0".equals(tag)) {
            return new FragmentSlidemenuNorteRioBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_slidemenu_profile && "layout/fragment_slidemenu_profile_0".equals(tag)) {
            return new FragmentSlidemenuProfileBindingImpl(component, view);
        } else if (layoutId == R.layout.viewholder_slidemenu_profile_item && "layout/viewholder_slidemenu_profile_item_0".equals(tag)) {
            return new ViewholderSlidemenuProfileItemBindingImpl(component, view);
        } else if (layoutId == R.layout.viewholder_sidebar_menu_number_content && "layout/viewholder_sidebar_menu_number_content_0".equals(tag)) {
            return new ViewholderSidebarMenuNumberContentBindingImpl(component, view);
        } else if (layoutId == R.layout.viewholder_slidebar_menu_number_header && "layout/viewholder_slidebar_menu_number_header_0".equals(tag)) {
            return new ViewholderSlidebarMenuNumberHeaderBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
