package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/calendar_tab: a tab of the internet on-top categories (its box and its name). */
public class CalendarTabBinding extends NoVariableBinding {
    public final LinearLayout layoutTab;
    public final TextView title;

    private CalendarTabBinding(View root) {
        super(DataBindingUtil.getDefaultComponent(), root);
        layoutTab = root.findViewById(R.id.layoutTab);
        title = root.findViewById(R.id.title);
    }

    public static CalendarTabBinding inflate(LayoutInflater inflater) {
        return new CalendarTabBinding(inflater.inflate(R.layout.calendar_tab, null, false));
    }
}
