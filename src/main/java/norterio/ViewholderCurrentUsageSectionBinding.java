package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_current_usage_section: its views. */
public class ViewholderCurrentUsageSectionBinding extends NoVariableBinding {
    public final android.widget.TextView textInternet;
    public final android.widget.TextView textCall;
    public final android.widget.TextView textSms;
    public final android.widget.Button buttonVoice;
    public final android.widget.Button buttonBill;
    public final com.norterio.android.library_usage_bar_chart.ui.UsageBarChart internetChart;
    public final com.norterio.android.library_usage_bar_chart.ui.UsageBarChart voiceChart;

    public ViewholderCurrentUsageSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textInternet = root.findViewById(R.id.textInternet);
        this.textCall = root.findViewById(R.id.textCall);
        this.textSms = root.findViewById(R.id.textSms);
        this.buttonVoice = root.findViewById(R.id.buttonVoice);
        this.buttonBill = root.findViewById(R.id.buttonBill);
        this.internetChart = root.findViewById(R.id.eu_internet_chart);
        this.voiceChart = root.findViewById(R.id.eu_voice_chart);
    }

    public static ViewholderCurrentUsageSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_current_usage_section, root, attachToRoot);
    }

    public static ViewholderCurrentUsageSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_current_usage_section, null, false);
    }
}
