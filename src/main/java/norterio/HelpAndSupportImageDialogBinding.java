package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_help_and_support_image: title, message, the image, close. */
public class HelpAndSupportImageDialogBinding extends LiveLayoutBinding {
    public final TextView titleText;
    public final TextView messageText;
    public final ImageView imageView;
    public final View closeButton;

    private String title;
    private String message;

    public HelpAndSupportImageDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleText = root.findViewById(R.id.titleText);
        messageText = root.findViewById(R.id.messageText);
        imageView = root.findViewById(R.id.imageView);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public void setTitle(String title) { this.title = title; changed(); }
    public String getTitle() { return title; }
    public void setMessage(String message) { this.message = message; changed(); }
    public String getMessage() { return message; }

    @Override
    protected void bind() {
        titleText.setText(title);
        messageText.setText(message);
    }

    public static HelpAndSupportImageDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_help_and_support_image, null, false);
    }
}
