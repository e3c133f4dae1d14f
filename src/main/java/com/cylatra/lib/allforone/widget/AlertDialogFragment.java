/*
 * Shows a non-cancelable alert dialog whose message and up to three buttons are rendered from HTML
 * strings. The strings travel in the fragment's arguments bundle and are read back when the view
 * is built. The click and dismiss listeners live only in fields set through the setters or the
 * nested Builder. A button click is routed by view id to its listener with a TYPE_ constant, then
 * the dialog dismisses itself and the dismiss listener fires.
 */
package com.cylatra.lib.allforone.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.util.HtmlTagHandler;

public class AlertDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Values passed as which to OnDialogClickListener, telling the listener which of the three
     * buttons was pressed.
     */
    public static final int TYPE_POSITIVE = 0;
    public static final int TYPE_NEGATIVE = 1;
    public static final int TYPE_NEUTRAL = 2;

    private static final String KEY_MESSAGE = "key_message";
    private static final String KEY_POSITIVE = "key_positive";
    private static final String KEY_NEGATIVE = "key_negative";
    private static final String KEY_NEUTRAL = "key_neutral";

    /**
     * Assigned in onCreateView, so they stay null until the view exists; the performXButtonClick
     * methods check for this.
     */
    private Button btnPositive;
    private Button btnNegative;
    private Button btnNeutral;

    /**
     * These are not stored in the arguments bundle, so they hold only what was set on this
     * instance. Any of them may be null, in which case a click only dismisses the dialog.
     */
    private OnDialogClickListener onPositiveClickListener;
    private OnDialogClickListener onNegativeClickListener;
    private OnDialogClickListener onNeutralClickListener;

    private OnDismissListener onDismissListener;

    /**
     * A button string left null makes onCreateView hide that button. A null message is handed on
     * unchanged to AISUtility.wrapBlank.
     */
    public static AlertDialogFragment newInstance(String strMessage, String strPositive, String strNegative, String strNeutral) {
        AlertDialogFragment dialogFragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE, strMessage);
        bundle.putString(KEY_POSITIVE, strPositive);
        bundle.putString(KEY_NEGATIVE, strNegative);
        bundle.putString(KEY_NEUTRAL, strNeutral);

        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is styled before the inflated view is returned, because FEATURE_NO_TITLE must
        // be requested before content is set. The transparent background leaves only the inflated
        // layout visible.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // With outside touches and back-press cancellation both turned off, the dialog closes only
        // through a button click or a direct dismiss call.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        Bundle bundle = getArguments();
        String strMessage = bundle.getString(KEY_MESSAGE);
        String strPositive = bundle.getString(KEY_POSITIVE);
        String strNegative = bundle.getString(KEY_NEGATIVE);
        String strNeutral = bundle.getString(KEY_NEUTRAL);

        // The two-argument inflate attaches the layout to container when container is non-null.
        View view = inflater.inflate(R.layout.dialog_ais_alert, container);

        //setup tv dialog message.
        TextView tvDialogMessage = (TextView) view.findViewById(R.id.tv_dialog_message);
        // The message first goes through AISUtility.wrapBlank and is then parsed as HTML.
        // HtmlTagHandler receives the tags the platform parser does not handle itself.
        tvDialogMessage.setText(Html.fromHtml(AISUtility.getInstance().wrapBlank(strMessage), null, new HtmlTagHandler()));

        //setup btn positive.
        btnPositive = (Button) view.findViewById(R.id.btn_positive);
        // A null label hides the button with GONE and leaves it without a click listener. The
        // negative and neutral buttons below follow the same rule.
        if (strPositive != null) {
            btnPositive.setText(Html.fromHtml(strPositive, null, new HtmlTagHandler()));
            btnPositive.setOnClickListener(this);
        } else {
            btnPositive.setVisibility(View.GONE);
        }

        //Setup btn negative.
        btnNegative = (Button) view.findViewById(R.id.btn_negative);
        if (strNegative != null) {
            btnNegative.setText(Html.fromHtml(strNegative, null, new HtmlTagHandler()));
            btnNegative.setOnClickListener(this);
        } else {
            btnNegative.setVisibility(View.GONE);
        }

        //Setup btn neutral.
        btnNeutral = (Button) view.findViewById(R.id.btn_neutral);
        if (strNeutral != null) {
            btnNeutral.setText(Html.fromHtml(strNeutral, null, new HtmlTagHandler()));
            btnNeutral.setOnClickListener(this);
        } else {
            btnNeutral.setVisibility(View.GONE);
        }

        return view;
    }

    public void setOnPositiveClickListener(OnDialogClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    public void setOnNegativeClickListener(OnDialogClickListener onNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener;
    }

    public void setOnNeutralClickListener(OnDialogClickListener onNeutralClickListener) {
        this.onNeutralClickListener = onNeutralClickListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Simulates a tap for callers. Before onCreateView the field is null and nothing happens, and
     * a hidden button has no listener, so performClick triggers nothing.
     */
    public void performPositiveButtonClick() {
        if (btnPositive != null) {
            btnPositive.performClick();
        }
    }

    public void performNegativeButtonClick() {
        if (btnNegative != null) {
            btnNegative.performClick();
        }
    }

    public void performNeutralButtonClick() {
        if (btnNeutral != null) {
            btnNeutral.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id, so the layout must use btn_positive, btn_negative and
        // btn_neutral.
        int id = v.getId();
        if (id == R.id.btn_positive) {
            // The click listener runs before dismiss, so inside the callback the fragment is still
            // showing. Dismissal then follows every click, with or without a listener.
            if (onPositiveClickListener != null) {
                onPositiveClickListener.onDialogClick(this, TYPE_POSITIVE);
            }
        } else if (id == R.id.btn_negative) {
            if (onNegativeClickListener != null) {
                onNegativeClickListener.onDialogClick(this, TYPE_NEGATIVE);
            }
        } else if (id == R.id.btn_neutral) {
            if (onNeutralClickListener != null) {
                onNeutralClickListener.onDialogClick(this, TYPE_NEUTRAL);
            }
        }

        //dismiss dialog fragment after click.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Lets DialogFragment finish its own dismissal handling before the fragment-level listener
        // is told. For button-driven closes this runs after the click listener.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    /**
     * Receives the fragment and one of TYPE_POSITIVE, TYPE_NEGATIVE or TYPE_NEUTRAL.
     */
    public interface OnDialogClickListener {
        void onDialogClick(AlertDialogFragment dialogFragment, int which);
    }

    public interface OnDismissListener {
        void onDismiss(AlertDialogFragment dialogFragment);
    }

    /**
     * Collects label and listener pairs, which build passes to newInstance and the setters. A
     * button whose label stays null is hidden even if a listener was given.
     */
    public static class Builder {

        private String strMessage;

        private String strPositive;
        private OnDialogClickListener onPositiveClickListener;

        private String strNegative;
        private OnDialogClickListener onNegativeClickListener;

        private String strNeutral;
        private OnDialogClickListener onNeutralClickListener;

        private OnDismissListener onDismissListener;

        public Builder setMessage(String message) {
            this.strMessage = message;
            return this;
        }

        public Builder setPositiveButton(String message, OnDialogClickListener onPositiveClickListener) {
            this.strPositive = message;
            this.onPositiveClickListener = onPositiveClickListener;
            return this;
        }

        public Builder setNegativeButton(String message, OnDialogClickListener onNegativeClickListener) {
            this.strNegative = message;
            this.onNegativeClickListener = onNegativeClickListener;
            return this;
        }

        public Builder setNeutralButton(String message, OnDialogClickListener onNeutralClickListener) {
            this.strNeutral = message;
            this.onNeutralClickListener = onNeutralClickListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Each call makes a new fragment, so one Builder can produce several dialogs with the same
         * content and listeners.
         */
        public AlertDialogFragment build() {
            AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(strMessage, strPositive, strNegative, strNeutral);
            dialogFragment.setOnPositiveClickListener(onPositiveClickListener);
            dialogFragment.setOnNegativeClickListener(onNegativeClickListener);
            dialogFragment.setOnNeutralClickListener(onNeutralClickListener);
            dialogFragment.setOnDismissListener(onDismissListener);
            return dialogFragment;
        }

    }

}
