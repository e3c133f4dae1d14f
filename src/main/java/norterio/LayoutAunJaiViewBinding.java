package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norterio.android.features.aunjai.AunJaiView;

/** Binding of layout/layout_aun_jai_view, as the data binding generator shapes it. */
public abstract class LayoutAunJaiViewBinding extends ViewDataBinding {
    /** The transition root; [layoutAunJai] the whole bubble, [layoutAunjai] its icon. */
    public final android.view.ViewGroup layoutRootAunjai;
    public final android.view.View layoutAunJai;
    public final android.view.View layoutAunjai;
    public final android.widget.ImageView ivContentAunjai;
    public final android.view.View buttonClose;
    public final android.view.View layoutMessage;
    public final android.view.View cvMessageAunjai;
    public final android.widget.TextView textMessageAunJaiHome;

    protected AunJaiView mView;

    protected LayoutAunJaiViewBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        this.layoutRootAunjai = root.findViewById(R.id.layoutRootAunjai);
        this.layoutAunJai = root.findViewById(R.id.layoutAunJai);
        this.layoutAunjai = root.findViewById(R.id.layoutAunjai);
        this.ivContentAunjai = root.findViewById(R.id.ivContentAunjai);
        this.buttonClose = root.findViewById(R.id.buttonClose);
        this.layoutMessage = root.findViewById(R.id.layoutMessage);
        this.cvMessageAunjai = root.findViewById(R.id.cvMessageAunjai);
        this.textMessageAunJaiHome = root.findViewById(R.id.textMessageAunJaiHome);
    }

    public abstract void setView(AunJaiView view);

    public AunJaiView getView() {
        return mView;
    }

    public static LayoutAunJaiViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_aun_jai_view, root, attachToRoot);
    }
}
