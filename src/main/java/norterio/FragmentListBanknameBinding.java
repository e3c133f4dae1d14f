package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_list_bankname (res/layout/pay_fragment_list_bankname.xml): the bank list: the banks and the next button. */
public class FragmentListBanknameBinding extends PaymentBinding {
    public final android.widget.TextView toolbarTitleText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button buttonNext;
    protected norterio.ListBankNameViewModel mViewModel;
    protected String mToolbarTitle;

    public FragmentListBanknameBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.toolbarTitleText = root.findViewById(R.id.pay_toolbar_title_text);
        this.recyclerView = root.findViewById(R.id.pay_recycler_view);
        this.buttonNext = root.findViewById(R.id.pay_button_next);
    }

    public norterio.ListBankNameViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.ListBankNameViewModel v) {
        mViewModel = v;
    }

    public String getToolbarTitle() {
        return mToolbarTitle;
    }

    public void setToolbarTitle(String v) {
        mToolbarTitle = v;
        toolbarTitleText.setText(v);
    }

    public static FragmentListBanknameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentListBanknameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_list_bankname, parent, attachToParent);
    }

    public static FragmentListBanknameBinding bind(View view) {
        return (FragmentListBanknameBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_list_bankname);
    }
}
