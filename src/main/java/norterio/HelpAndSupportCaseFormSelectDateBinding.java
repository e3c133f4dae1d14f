package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_help_and_support_select_date: the date and time picker, confirm. */
public class HelpAndSupportCaseFormSelectDateBinding extends LiveLayoutBinding {
    public final HelpAndSupportDateTimePicker picker;
    public final View confirmButton;

    public HelpAndSupportCaseFormSelectDateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        picker = root.findViewById(R.id.picker);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    @Override
    protected void bind() {
    }

    public static HelpAndSupportCaseFormSelectDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_help_and_support_select_date, parent, attach);
    }
}
