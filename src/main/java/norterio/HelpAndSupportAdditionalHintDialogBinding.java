package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_help_and_support_additional_hint: title, subtitle, hint, close. */
public class HelpAndSupportAdditionalHintDialogBinding extends LiveLayoutBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final View closeButton;

    private String title;
    private String subtitle;
    private String text;

    public HelpAndSupportAdditionalHintDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        hintText = root.findViewById(R.id.hintText);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public void setTitle(String title) { this.title = title; changed(); }
    public String getTitle() { return title; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; changed(); }
    public String getSubtitle() { return subtitle; }
    public void setText(String text) { this.text = text; changed(); }
    public String getText() { return text; }

    @Override
    protected void bind() {
        titleText.setText(title);
        subtitleText.setText(subtitle);
        hintText.setText(text);
    }

    public static HelpAndSupportAdditionalHintDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_help_and_support_additional_hint, parent, attach);
    }
}
