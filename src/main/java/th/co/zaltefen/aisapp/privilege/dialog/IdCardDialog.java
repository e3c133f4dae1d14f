/*
 * Non-cancelable dialog that asks for an ID card number and hands it to an optional listener. OK
 * accepts the input only when it is exactly 13 characters long, calling onConfirm before
 * dismissing; otherwise it shows an error line and stays open. Cancel just dismisses without
 * calling the listener.
 */
package th.co.zaltefen.aisapp.privilege.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import th.co.zaltefen.aisapp.privilege.R;

public class IdCardDialog extends Dialog {

    /**
     * May be null; valid input then still dismisses the dialog.
     */
    IdCardDialogListener listener;

    Button btnOK;
    Button btnCancel;
    EditText inputIdCard;
    TextView tvError;

    public void setIdCardDialogListener(IdCardDialogListener listener) {
        this.listener = listener;
    }

    public IdCardDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.privilege_dialog_id_card);
        // Back presses do nothing, so the two buttons are the only ways to close it.
        setCancelable(false);

        btnOK = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        inputIdCard = (EditText) findViewById(R.id.inputIdCard);
        tvError = (TextView) findViewById(R.id.tvError);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String idCard = inputIdCard.getText().toString();
                // Only the length is checked, not the characters: "123456789012a" passes, while
                // "12345" shows the error. Once shown, the error stays visible while the user
                // retypes.
                if (idCard.length() == 13) {
                    if (listener != null) listener.onConfirm(idCard);
                    dismiss();
                } else {
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText(R.string.privilege_id_card_invalid);
                }
            }
        });
    }

    public interface IdCardDialogListener {
        public void onConfirm(String idCard);
    }
}
