/*
 * Shows a non-dismissable consent dialog whose confirm button works only while its checkbox is
 * ticked. Confirming stores a true flag in private SharedPreferences, closes the dialog and calls
 * onConfirm on the callback reached through the listener's owner. Pressing back closes it and
 * calls onCancel(true) instead. The body text comes from a string resource named in the SDK
 * config, and tapping that text opens a link through an Intent. isPolicyAccepted reads a stored
 * flag, giving false for a null context or a key never written.
 */
package com.tencent.could.huiyansdk.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.entity.HuiYanSdkConfig;
import com.tencent.could.huiyansdk.manager.LogManager;

import app.strings.NativeStringDecoder;

public class PolicyConfirmDialog extends Dialog {
    /**
     * Kept as a field so the checkbox listener can enable or disable it after initView returns.
     */
    public Button confirmButton;
    /**
     * When non-null it must be a DialogConfirmListener at runtime, because both the confirm and
     * back paths cast it to reach owner.callback.
     */
    public ConfirmListener listener;

    public interface ConfirmListener {

    }

    public PolicyConfirmDialog(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    public final boolean isPolicyAccepted(Context context) {
        if (context == null) {
            return false;
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences(NativeStringDecoder.decode("aH9i"), Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(NativeStringDecoder.decode("aH9w"), false);
        }
    }

    public final void initView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.txy_huiyan_dialog_huiyan_confirm_layout, null);
        setContentView(view);
        // With outside taps ignored, the dialog closes only through confirm or back, and each of
        // those reports to the callback.
        setCanceledOnTouchOutside(false);
        confirmButton = findViewById(R.id.txy_ocr_dialog_confirm_button);
        // The button starts disabled and the box unchecked, so confirming always needs an explicit
        // tick first.
        confirmButton.setEnabled(false);
        CheckBox checkBox = findViewById(R.id.txy_ocr_dialog_confirm_checked_box);
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (confirmButton == null) {
                    return;
                }
                if (isChecked) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aH9G"), NativeStringDecoder.decode("aH97"));
                Context context = getContext();
                if (context != null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences(NativeStringDecoder.decode("aH9p"), Context.MODE_PRIVATE);
                    // apply() commits in memory at once and writes to disk in the background, so
                    // the click handler does not wait for storage.
                    sharedPreferences.edit().putBoolean(NativeStringDecoder.decode("aH9M"), true).apply();
                }
                // Dismissed before the callback, so the callback runs with the dialog already
                // closed.
                dismiss();
                if (listener != null) {
                    DialogConfirmListener confirmListener = (DialogConfirmListener) listener;
                    LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aH9R"), NativeStringDecoder.decode("aH9Z"));
                    confirmListener.owner.callback.onConfirm();
                }
            }
        });
        TextView textView = findViewById(R.id.txy_ocr_dialog_confirm_tv);
        HuiYanSdkConfig config = HuiYanApi.InstanceHolder.instance.getConfig();
        // A resource id of -1 means no policy text is configured, so the layout's own text stays
        // and no link handler is attached.
        if (config == null || config.getPolicyDialogResId() == -1) {
            return;
        }
        // Legacy HTML mode lets the resource string carry markup such as bold or links.
        textView.setText(Html.fromHtml(context.getString(config.getPolicyDialogResId()), Html.FROM_HTML_MODE_LEGACY));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(NativeStringDecoder.decode("aH9D"));
                Intent intent = new Intent(NativeStringDecoder.decode("aH9b"), uri);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base call closes the dialog first; the owner then learns the user backed out, with
        // true passed to onCancel.
        super.onBackPressed();
        LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aH9T"), NativeStringDecoder.decode("aH9q"));
        if (listener != null) {
            DialogConfirmListener confirmListener = (DialogConfirmListener) listener;
            LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aH9s"), NativeStringDecoder.decode("aH9j"));
            confirmListener.owner.callback.onCancel(true);
        }
    }
}
