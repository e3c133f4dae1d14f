package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_section_webview_menu (the web view menu): the web page's container. */
public class SectionWebViewMenuBinding extends HeaderMenuBinding {
    public final FrameLayout container;

    public SectionWebViewMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.container = root.findViewById(R.id.container);
    }

    public static SectionWebViewMenuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_section_webview_menu, null, false);
    }
}
