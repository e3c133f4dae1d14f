package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/header_not_sign_in: its views. */
public class LayoutNotSignInHeaderBinding extends NoVariableBinding {
    public final android.widget.ImageView hamburger_button;
    public final android.widget.ImageView languageImageView;
    public final android.widget.TextView messageTextView;
    public final android.widget.Button languageButton;
    public final android.widget.Button loginButton;

    public LayoutNotSignInHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.hamburger_button = root.findViewById(R.id.hamburger_button);
        this.languageImageView = root.findViewById(R.id.languageImageView);
        this.messageTextView = root.findViewById(R.id.messageTextView);
        this.languageButton = root.findViewById(R.id.languageButton);
        this.loginButton = root.findViewById(R.id.loginButton);
    }

    public static LayoutNotSignInHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.header_not_sign_in, root, attachToRoot);
    }

    public static LayoutNotSignInHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.header_not_sign_in, null, false);
    }
}
