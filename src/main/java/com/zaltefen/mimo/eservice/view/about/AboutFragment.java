/*
 * Shows the about screen. The fragment inflates a fixed layout, and once the view exists it asks
 * the hosting activity to set the title, title icon and green background and to hide the terms
 * bar. It then fills the version label. The activity listener is assigned in onCreate and used in
 * onViewCreated, so the lifecycle order of these two callbacks is what makes the listener
 * non-null.
 */
package com.zaltefen.mimo.eservice.view.about;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.util.AISUtility;

public class AboutFragment extends AISFragment {

    private static final String TAG = AboutFragment.class.getSimpleName();

    private OnActivityListener activityListener;

    public AboutFragment() {
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException when the hosting activity does not implement
        // OnActivityListener, so this fragment can only live in such an activity.
        activityListener = (OnActivityListener) getActivity();

        NLog.d(TAG, "Created");
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activityListener.setTitle(R.string.menu_about);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_about);
        activityListener.setBackgroundColor(R.color.global_bg_green);
        activityListener.hideTermConditionBar();

        TextView tvAppVersion = (TextView) view.findViewById(R.id.eservice_tv_app_version);
        // The label is the splash_version string and the app version reported by AISUtility for
        // the current activity, joined by a single space.
        tvAppVersion.setText(String.format("%s %s", getString(R.string.splash_version), AISUtility.getInstance().getAppVersion(getActivity())));
    }
}
