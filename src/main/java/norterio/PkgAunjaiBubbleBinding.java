package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/pkg_aunjai_bubble. */
public class PkgAunjaiBubbleBinding extends PkgBinding {
    public final android.widget.LinearLayout aunJaiContainer;
    public final android.widget.ImageView icon;
    public final android.widget.TextView messageBubble;
    public final android.widget.ImageView closeButton;

    public PkgAunjaiBubbleBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.aunJaiContainer = root.findViewById(R.id.aunJaiContainer);
        this.icon = root.findViewById(R.id.icon);
        this.messageBubble = root.findViewById(R.id.messageBubble);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    public static PkgAunjaiBubbleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.pkg_aunjai_bubble, null, false);
    }

    public static PkgAunjaiBubbleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.pkg_aunjai_bubble, parent, attachToParent);
    }

    public static PkgAunjaiBubbleBinding bind(View view) {
        return (PkgAunjaiBubbleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pkg_aunjai_bubble);
    }

}
