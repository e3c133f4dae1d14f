/*
 * One-button message dialog created through its nested Builder, since the constructor is private.
 * build copies the builder's title, message and button text into the dialog. Nothing touches the
 * views until the framework calls onCreate on first show, where initView finds the views, wires
 * the button to dismiss, and applies any non-null text.
 */
package th.co.zaltefen.aisapp.privilege.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import th.co.zaltefen.aisapp.privilege.R;

public class PrivilegeDialog extends Dialog {


    Button btnDialog;
    TextView tvTitle;
    TextView tvMessage;
    private String title;

    /**
     * Read only in onCreate, so a setMessage or setButtonText call after the first show leaves the
     * views unchanged.
     */
    private String message;
    private String buttonText;

    private PrivilegeDialog(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.privilge_view_dialog);
        setCanceledOnTouchOutside(false);
        // With both flags off, only the button closes the dialog.
        setCancelable(false);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        matchView();
        initButton();
        initTitle();
        initMessage();
    }

    private void initMessage() {
        // A null message keeps whatever text the layout defines.
        if (message != null) tvMessage.setText(message);
    }

    private void matchView() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        btnDialog = (Button) findViewById(R.id.btnDialog);
    }

    private void initTitle() {
    }

    private void initButton() {
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (buttonText != null) btnDialog.setText(buttonText);
    }


    /**
     * Each setter returns the builder for chaining; unset fields stay null and build passes them
     * on as they are.
     */
    public static class Builder {
        Context context;

        private String nestTitle;
        private String nestMessage;
        private String nestButtonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.nestTitle = title;
            return this;
        }

        public Builder message(String message) {
            this.nestMessage = message;
            return this;
        }

        public Builder buttonText(String buttonText) {
            this.nestButtonText = buttonText;
            return this;
        }


        /**
         * Returns a new dialog on each call, not yet shown; the caller must call show().
         */
        public PrivilegeDialog build() {
            PrivilegeDialog dialog = new PrivilegeDialog(context);
            dialog.setTitle(nestTitle);
            dialog.setButtonText(nestButtonText);
            dialog.setMessage(nestMessage);
            return dialog;
        }
    }
}
