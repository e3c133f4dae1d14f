package com.tencent.could.huiyansdk.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.utils.CommonUtils;

/** Stand-in for the face SDK's dialog telling why a check failed; its OK ends the check with that error. */
public class ErrorDialog extends Dialog {
    public int errorCode;
    public String errorMsg;
    public TextView msgView;

    public ErrorDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.txy_huiyan_dialog_error_info);
        setCancelable(false);
        msgView = findViewById(R.id.txy_error_msg_text);
        findViewById(R.id.txy_auth_dialog_ok_btn).setOnClickListener(v -> {
            dismiss();
            CommonUtils.sendErrorAndExitAuth(errorCode, errorMsg);
        });
    }
}
