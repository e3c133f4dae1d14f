package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_fieldtext_fav_number_item. */
public class LayoutFieldtextFavNumberItemBinding extends PkgBinding {


    public LayoutFieldtextFavNumberItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutFieldtextFavNumberItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_fieldtext_fav_number_item, null, false);
    }

    public static LayoutFieldtextFavNumberItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_fieldtext_fav_number_item, parent, attachToParent);
    }

    public static LayoutFieldtextFavNumberItemBinding bind(View view) {
        return (LayoutFieldtextFavNumberItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_fieldtext_fav_number_item);
    }

}
