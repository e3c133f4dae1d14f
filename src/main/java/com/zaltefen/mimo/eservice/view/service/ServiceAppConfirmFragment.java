/*
 * Confirmation screen shown before the user leaves the app for an external web page of
 * applications. On creation it takes the host activity as its OnActivityListener. Once the view
 * exists, it sets the host's title, icon and background, fills in the fixed icon and texts, and
 * wires both buttons to onClick. Cancel goes back through the activity, and OK opens the page with
 * an ACTION_VIEW intent.
 */
package com.zaltefen.mimo.eservice.view.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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

public class ServiceAppConfirmFragment extends AISFragment implements View.OnClickListener{

    private static final String TAG = ServiceAppConfirmFragment.class.getSimpleName();

    private OnActivityListener activityListener;

    private ImageView ivAppIcon;
    private TextView tvAppName;
    private TextView tvConfirmDescription;
    private Button btnCancel;
    private Button btnOk;
    public static ServiceAppConfirmFragment newInstance() {
        return new ServiceAppConfirmFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement OnActivityListener or this cast throws
        // ClassCastException; the listener is kept because onViewCreated runs later and relies on
        // it.
        activityListener = ((OnActivityListener) getActivity());
        NLog.d(TAG, "Created");
    }

    @SuppressWarnings("InflateParams")
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view to the container itself.
        return inflater.inflate(R.layout.eservice_fragment_another_app_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivAppIcon = (ImageView)view.findViewById(R.id.eservice_iv_app_icon);
        tvConfirmDescription = (TextView)view.findViewById(R.id.eservice_tv_confirm_description);
        tvAppName = (TextView)view.findViewById(R.id.eservice_tv_app_name);
        btnCancel = (Button)view.findViewById(R.id.eservice_btn_cancel);
        btnOk = (Button)view.findViewById(R.id.eservice_btn_ok);
        initDefaultView();
    }

    private void initDefaultView() {
        activityListener.setTitle(R.string.menu_service);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_service);
        activityListener.hideTermConditionBar();
        activityListener.setBackgroundColor(R.color.global_bg_green);

        ivAppIcon.setImageResource(R.drawable.eservice_service_app_icon);
        tvConfirmDescription.setText(R.string.gotoapp_desc_page);
        tvAppName.setText(R.string.service_title);

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the clicked view's id picks the action.
        int id = v.getId();
        if (id == R.id.eservice_btn_cancel) {
            getActivity().onBackPressed();
        } else if (id == R.id.eservice_btn_ok) {
            openServiceAppUrl();
        }
    }

    public void openServiceAppUrl() {
        // ACTION_VIEW passes the link to an app that handles web URLs, and startActivity throws
        // ActivityNotFoundException when no such app is installed.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://apps-portal.example/category/application/apps"));
        startActivity(intent);
    }
}
