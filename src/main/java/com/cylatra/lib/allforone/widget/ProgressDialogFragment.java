package com.cylatra.lib.allforone.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cylatra.lib.allforone.R;

/**
 * Loading dialog: a spinner that the user can't dismiss; the screen dismisses it when its call
 * ends.
 */
public class ProgressDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_ais_progress, container);
    }

    public static class Builder {

        public ProgressDialogFragment build() {
            return new ProgressDialogFragment();
        }
    }
}
