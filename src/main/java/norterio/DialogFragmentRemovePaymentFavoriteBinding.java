package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_remove_payment_favorite (res/layout/pay_dialog_fragment_remove_payment_favorite.xml): the removal question of a pay-for-other favourite. */
public class DialogFragmentRemovePaymentFavoriteBinding extends PaymentBinding {
    public final android.widget.TextView btnRemoveFavorite;
    public final android.widget.Button btnConfirm;
    protected norterio.RemovePaymentFavoriteDialogViewModel mViewModel;

    public DialogFragmentRemovePaymentFavoriteBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.btnRemoveFavorite = root.findViewById(R.id.pay_btn_remove_favorite);
        this.btnConfirm = root.findViewById(R.id.pay_btn_confirm);
    }

    public norterio.RemovePaymentFavoriteDialogViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.RemovePaymentFavoriteDialogViewModel v) {
        mViewModel = v;
    }

    public static DialogFragmentRemovePaymentFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentRemovePaymentFavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.dialog_fragment_remove_payment_favorite, parent, attachToParent);
    }

    public static DialogFragmentRemovePaymentFavoriteBinding bind(View view) {
        return (DialogFragmentRemovePaymentFavoriteBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.dialog_fragment_remove_payment_favorite);
    }
}
