package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_help_and_support_alert: title, message, description, up to three buttons. */
public class DialogHelpAndSupportAlertBinding extends LiveLayoutBinding {
    public final TextView textTitle;
    public final TextView textMessage;
    public final TextView textDescription;
    public final TextView buttonConfirm;
    public final TextView buttonSubmit;
    public final TextView buttonClose;

    private String title;
    private String confirmText;
    private String closeText;
    private String message;
    private String description;
    private String submitText;

    public DialogHelpAndSupportAlertBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        textTitle = root.findViewById(R.id.textTitle);
        textMessage = root.findViewById(R.id.textMessage);
        textDescription = root.findViewById(R.id.textDescription);
        buttonConfirm = root.findViewById(R.id.buttonConfirm);
        buttonSubmit = root.findViewById(R.id.buttonSubmit);
        buttonClose = root.findViewById(R.id.buttonClose);
    }

    public void setTitle(String title) { this.title = title; changed(); }
    public String getTitle() { return title; }
    public void setConfirmText(String confirmText) { this.confirmText = confirmText; changed(); }
    public String getConfirmText() { return confirmText; }
    public void setCloseText(String closeText) { this.closeText = closeText; changed(); }
    public String getCloseText() { return closeText; }
    public void setMessage(String message) { this.message = message; changed(); }
    public String getMessage() { return message; }
    public void setDescription(String description) { this.description = description; changed(); }
    public String getDescription() { return description; }
    public void setSubmitText(String submitText) { this.submitText = submitText; changed(); }
    public String getSubmitText() { return submitText; }

    private static void text(TextView view, String text) {
        view.setText(text);
        show(view, text != null && !text.isEmpty());
    }

    @Override
    protected void bind() {
        text(textTitle, title);
        text(textMessage, message);
        text(textDescription, description);
        text(buttonConfirm, confirmText);
        text(buttonSubmit, submitText);
        text(buttonClose, closeText);
    }

    public static DialogHelpAndSupportAlertBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_help_and_support_alert, null, false);
    }
}
