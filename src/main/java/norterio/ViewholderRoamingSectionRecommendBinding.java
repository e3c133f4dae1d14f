package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_section_recommend. */
public class ViewholderRoamingSectionRecommendBinding extends PkgSectionBinding {
    public final android.widget.Button btnSeeMore;

    public ViewholderRoamingSectionRecommendBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.btnSeeMore = root.findViewById(R.id.btnSeeMore);
    }

    public static ViewholderRoamingSectionRecommendBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_section_recommend, null, false);
    }

    public static ViewholderRoamingSectionRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_section_recommend, parent, attachToParent);
    }

    public static ViewholderRoamingSectionRecommendBinding bind(View view) {
        return (ViewholderRoamingSectionRecommendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_roaming_section_recommend);
    }

}
