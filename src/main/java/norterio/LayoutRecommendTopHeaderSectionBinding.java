package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_recommend_top_header_section. */
public class LayoutRecommendTopHeaderSectionBinding extends PkgBinding {


    public LayoutRecommendTopHeaderSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutRecommendTopHeaderSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_recommend_top_header_section, null, false);
    }

    public static LayoutRecommendTopHeaderSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_recommend_top_header_section, parent, attachToParent);
    }

    public static LayoutRecommendTopHeaderSectionBinding bind(View view) {
        return (LayoutRecommendTopHeaderSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_recommend_top_header_section);
    }

}
