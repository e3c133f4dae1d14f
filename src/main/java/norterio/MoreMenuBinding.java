package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_section_container_menu (the section container): the section page's container. */
public class MoreMenuBinding extends HeaderMenuBinding {
    public final FrameLayout sectionMenuContainer;

    public MoreMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.sectionMenuContainer = root.findViewById(R.id.sectionMenuContainer);
    }

    public static MoreMenuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_section_container_menu, null, false);
    }
}
