/*
 * Information screen for the service app with a single OK button. The host activity is captured as
 * an OnActivityListener in onCreate. After the view is inflated, initDefaultView uses that
 * listener to set the header, fills in the icon and two texts, and registers the button. Pressing
 * OK asks the activity to open the current package screen.
 */
package com.zaltefen.mimo.eservice.view.service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.common.AISFragment;

public class ServiceAppFragment extends AISFragment implements View.OnClickListener{

    private static final String TAG = ServiceAppFragment.class.getSimpleName();

    private OnActivityListener activityListener;

    private ImageView ivAppIcon;
    private TextView tvAppName;
    private TextView tvAppDescription;
    private Button btnOk;
    public static ServiceAppFragment newInstance() {
        return new ServiceAppFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host does not implement OnActivityListener,
        // and the listener is kept for initDefaultView and onClick.
        activityListener = ((OnActivityListener) getActivity());
        NLog.d(TAG, "Created");
    }

    @SuppressWarnings("InflateParams")
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_another_app, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivAppIcon = (ImageView)view.findViewById(R.id.eservice_iv_app_icon);
        tvAppName = (TextView)view.findViewById(R.id.eservice_tv_app_name);
        tvAppDescription = (TextView)view.findViewById(R.id.eservice_tv_app_description);
        btnOk = (Button)view.findViewById(R.id.eservice_btn_ok);
        initDefaultView();
    }

    /**
     * Although public, this relies on the views bound in onViewCreated and the listener set in
     * onCreate, so calling it earlier dereferences null fields.
     */
    public void initDefaultView() {
        activityListener.setTitle(R.string.menu_service);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_service);
        activityListener.hideTermConditionBar();
        activityListener.setBackgroundColor(R.color.global_bg_green);

        ivAppIcon.setImageResource(R.drawable.eservice_service_app_icon);
        tvAppName.setText(R.string.service_title);
        tvAppDescription.setText(R.string.service_desc1);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the OK button is registered with this listener, so any other id is ignored.
        if (id == R.id.eservice_btn_ok) {
            activityListener.goToCurrentPackage();
        }
    }
}
