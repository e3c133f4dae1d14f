package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_home_banner_item: its views. */
public class ViewholderHomeBannerItemBinding extends NoVariableBinding {
    public final android.widget.ImageView imageBanner;
    public final android.widget.TextView textTopic;

    public ViewholderHomeBannerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.imageBanner = root.findViewById(R.id.imageBanner);
        this.textTopic = root.findViewById(R.id.textTopic);
    }

    public static ViewholderHomeBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_banner_item, root, attachToRoot);
    }

    public static ViewholderHomeBannerItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_banner_item, null, false);
    }
}
