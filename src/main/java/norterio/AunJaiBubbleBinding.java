package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/home_aun_jai_bubble: its views. */
public class AunJaiBubbleBinding extends NoVariableBinding {
    public final android.view.ViewGroup aunJaiLayout;
    public final android.widget.LinearLayout bannerContainer;
    public final android.view.ViewGroup messageContainer;
    public final android.widget.LinearLayout messageLayout;
    public final android.widget.TextView messageTextView;
    public final android.widget.ImageView avatarImageView;
    public final android.widget.ImageView closeButton;

    public AunJaiBubbleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.aunJaiLayout = root.findViewById(R.id.aunJaiLayout);
        this.bannerContainer = root.findViewById(R.id.bannerContainer);
        this.messageContainer = root.findViewById(R.id.messageContainer);
        this.messageLayout = root.findViewById(R.id.messageLayout);
        this.messageTextView = root.findViewById(R.id.messageTextView);
        this.avatarImageView = root.findViewById(R.id.avatarImageView);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    public static AunJaiBubbleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.home_aun_jai_bubble, root, attachToRoot);
    }

    public static AunJaiBubbleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.home_aun_jai_bubble, null, false);
    }
}
