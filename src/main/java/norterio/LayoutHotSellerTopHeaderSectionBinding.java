package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_hot_seller_top_header_section. */
public class LayoutHotSellerTopHeaderSectionBinding extends PkgBinding {


    public LayoutHotSellerTopHeaderSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutHotSellerTopHeaderSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_hot_seller_top_header_section, null, false);
    }

    public static LayoutHotSellerTopHeaderSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_hot_seller_top_header_section, parent, attachToParent);
    }

    public static LayoutHotSellerTopHeaderSectionBinding bind(View view) {
        return (LayoutHotSellerTopHeaderSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_hot_seller_top_header_section);
    }

}
