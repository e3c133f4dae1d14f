package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_edit_favorite_number (res/layout/pay_dialog_fragment_edit_favorite_number.xml): the top-up favourites editor. */
public class DialogFragmentEditFavoriteNumberBinding extends PaymentBinding {
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.Button btnConfirm;
    protected norterio.EditFavoriteViewModel mViewModel;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public DialogFragmentEditFavoriteNumberBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.list = root.findViewById(R.id.pay_list);
        this.btnConfirm = root.findViewById(R.id.pay_btn_confirm);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(root.getContext()));
    }

    public norterio.EditFavoriteViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.EditFavoriteViewModel v) {
        mViewModel = v;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter v) {
        mAdapter = v;
        list.setAdapter(v);
    }

    public static DialogFragmentEditFavoriteNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentEditFavoriteNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.dialog_fragment_edit_favorite_number, parent, attachToParent);
    }

    public static DialogFragmentEditFavoriteNumberBinding bind(View view) {
        return (DialogFragmentEditFavoriteNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.dialog_fragment_edit_favorite_number);
    }
}
