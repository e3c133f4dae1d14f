package norterio;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps the layouts of the app's start screens (the home host, the deep-link screen) to their
 * bindings. It joins the app's data binding mapper while the module's generated mapper that holds
 * these layouts (com.norterio.android) waits for mappers of screens not in yet; once it is in, its
 * answers first. The slide bar's layouts are the sidebar module mapper's.
 */
public class StartBindingMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_nav_host && "layout/activity_nav_host_0".equals(tag)) {
            return new ActivityNavHostBinding(component, view);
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
