package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/help_and_support_aunjai_asking_bottom_sheet_dialog: the question, its two answers, confirm, close, the thank-you. */
public class HelpAndSupportAunjaiAskingBinding extends LiveLayoutBinding {
    public final TextView tvQuestion;
    public final TextView tvFirstOption;
    public final TextView tvSecondOption;
    public final View btnConfirm;
    public final View ivCloseDialog;
    public final View layoutOption;
    public final View layoutThankYou;

    public HelpAndSupportAunjaiAskingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvQuestion = root.findViewById(R.id.tvQuestion);
        tvFirstOption = root.findViewById(R.id.tvFirstOption);
        tvSecondOption = root.findViewById(R.id.tvSecondOption);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        ivCloseDialog = root.findViewById(R.id.ivCloseDialog);
        layoutOption = root.findViewById(R.id.layoutOption);
        layoutThankYou = root.findViewById(R.id.layoutThankYou);
    }

    @Override
    protected void bind() {
    }

    public static HelpAndSupportAunjaiAskingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.help_and_support_aunjai_asking_bottom_sheet_dialog, null, false);
    }
}
