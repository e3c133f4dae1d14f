package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_remove_card_dialog (res/layout/pay_fragment_remove_card_dialog.xml): the remove-card question: the card and the remove button. */
public class FragmentRemoveCardDialogBinding extends PaymentBinding {
    public final android.widget.TextView title;
    public final android.widget.TextView cardNumber;
    public final android.widget.Button removeButton;
    protected norterio.RemoveCardViewModel mViewModel;

    public FragmentRemoveCardDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.title = root.findViewById(R.id.pay_title);
        this.cardNumber = root.findViewById(R.id.pay_card_number);
        this.removeButton = root.findViewById(R.id.pay_remove_button);
    }

    public norterio.RemoveCardViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.RemoveCardViewModel v) {
        mViewModel = v;
        if (v != null) removeButton.setOnClickListener(view -> v.onRemoveClicked());
    }

    public static FragmentRemoveCardDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRemoveCardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_remove_card_dialog, parent, attachToParent);
    }

    public static FragmentRemoveCardDialogBinding bind(View view) {
        return (FragmentRemoveCardDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_remove_card_dialog);
    }
}
