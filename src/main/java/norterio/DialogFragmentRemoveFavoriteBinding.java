package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_remove_favorite (res/layout/pay_dialog_fragment_remove_favorite.xml): the removal question of a top-up favourite. */
public class DialogFragmentRemoveFavoriteBinding extends PaymentBinding {
    public final android.view.View removeLayout;
    public final android.widget.TextView removeButton;
    protected norterio.RemoveFavoriteDialogViewModel mViewModel;

    public DialogFragmentRemoveFavoriteBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.removeLayout = root.findViewById(R.id.pay_remove_layout);
        this.removeButton = root.findViewById(R.id.pay_remove_button);
    }

    public norterio.RemoveFavoriteDialogViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.RemoveFavoriteDialogViewModel v) {
        mViewModel = v;
    }

    public static DialogFragmentRemoveFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentRemoveFavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.dialog_fragment_remove_favorite, parent, attachToParent);
    }

    public static DialogFragmentRemoveFavoriteBinding bind(View view) {
        return (DialogFragmentRemoveFavoriteBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.dialog_fragment_remove_favorite);
    }
}
