package norterio;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps the layouts of the packages and redeem parts that no module mapper lists (views of their
 * own, such as the AunJai bubble of the packages home) to their bindings.
 */
public class PkgBindingMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.pkg_aunjai_bubble && "layout/pkg_aunjai_bubble_0".equals(tag)) {
            return new norterio.PkgAunjaiBubbleBinding(component, view);
        }
        if (layoutId == R.layout.item_category_tab && "layout/item_category_tab_0".equals(tag)) {
            return new com.norterio.android.databinding.ItemCategoryTabBinding(component, view);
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
