package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_edit_payment_favorite_number (res/layout/pay_dialog_fragment_edit_payment_favorite_number.xml): the pay-for-other favourites editor. */
public class DialogFragmentEditPaymentFavoriteNumberBinding extends PaymentBinding {
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.Button saveButton;
    protected norterio.EditPaymentFavoriteViewModel mViewModel;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public DialogFragmentEditPaymentFavoriteNumberBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.list = root.findViewById(R.id.pay_list);
        this.saveButton = root.findViewById(R.id.pay_save_button);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(root.getContext()));
    }

    public norterio.EditPaymentFavoriteViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.EditPaymentFavoriteViewModel v) {
        mViewModel = v;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter v) {
        mAdapter = v;
        list.setAdapter(v);
    }

    public static DialogFragmentEditPaymentFavoriteNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentEditPaymentFavoriteNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.dialog_fragment_edit_payment_favorite_number, parent, attachToParent);
    }

    public static DialogFragmentEditPaymentFavoriteNumberBinding bind(View view) {
        return (DialogFragmentEditPaymentFavoriteNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.dialog_fragment_edit_payment_favorite_number);
    }
}
