package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_count_down_timer: the hours, minutes and seconds texts. */
public abstract class ViewCountDownTimerBinding extends NoVariableBinding {
    public final TextView hoursText;
    public final TextView minutesText;
    public final TextView secondsText;

    protected ViewCountDownTimerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        hoursText = root.findViewById(R.id.hoursText);
        minutesText = root.findViewById(R.id.minutesText);
        secondsText = root.findViewById(R.id.secondsText);
    }

    public static ViewCountDownTimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_count_down_timer, root, attachToRoot);
    }
}
