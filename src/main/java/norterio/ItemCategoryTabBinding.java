package norterio;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

/**
 * The category tab of layout/item_category_tab, its views under the names the on-top packages page
 * reads them (the tab's box and its name).
 */
public class ItemCategoryTabBinding extends com.norterio.android.databinding.ItemCategoryTabBinding {
    public final LinearLayout layoutCategory;
    public final TextView tvCategory;

    private ItemCategoryTabBinding(android.view.View root) {
        super(DataBindingUtil.getDefaultComponent(), root);
        this.layoutCategory = llTabRoot;
        this.tvCategory = tvCategoryName;
    }

    public static ItemCategoryTabBinding inflate(LayoutInflater inflater) {
        return new ItemCategoryTabBinding(inflater.inflate(R.layout.item_category_tab, null, false));
    }
}
