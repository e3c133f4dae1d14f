package norterio;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/viewholder_calendar_date: the day number and the month name. */
public class ViewholderCalendarDateBinding extends NoVariableBinding {
    public final TextView dayText;
    public final TextView monthText;

    public ViewholderCalendarDateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        dayText = root.findViewById(R.id.dayText);
        monthText = root.findViewById(R.id.monthText);
    }
}
