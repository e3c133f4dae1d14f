/*
 * Confirmation screen asking the user to leave for a separate payment app. It sets the host's
 * title, icon and background through OnActivityListener and fills an icon, description and app
 * name. Cancel goes back through the activity, and OK hands a fixed web address to whatever app
 * handles ACTION_VIEW.
 */
package com.zaltefen.mimo.eservice.view.mpay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;

public class MPayAppConfirmFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = MPayAppConfirmFragment.class.getSimpleName();

    private ImageView ivAppIcon;
    private TextView tvConfirmDescription;
    private TextView tvAppName;
    private Button btnCancel;
    private Button btnOk;

    private OnActivityListener activityListener;

    public static MPayAppConfirmFragment newInstance() {
        return new MPayAppConfirmFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must implement OnActivityListener; otherwise this cast throws
        // ClassCastException when the fragment is created.
        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.eservice_fragment_another_app_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivAppIcon = (ImageView) view.findViewById(R.id.eservice_iv_app_icon);
        tvConfirmDescription = (TextView) view.findViewById(R.id.eservice_tv_confirm_description);
        tvAppName = (TextView) view.findViewById(R.id.eservice_tv_app_name);
        btnCancel = (Button) view.findViewById(R.id.eservice_btn_cancel);
        btnOk = (Button) view.findViewById(R.id.eservice_btn_ok);

        // Runs only after every view is bound, since initDefaultView dereferences each of them.
        initDefaultView();
    }

    private void initDefaultView() {
        // Changes the host activity's chrome, so the title and colour stay set after this fragment
        // leaves unless another screen resets them.
        activityListener.setTitle(R.string.menu_service);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_service);
        activityListener.hideTermConditionBar();
        activityListener.setBackgroundColor(R.color.global_bg_green);

        ivAppIcon.setImageResource(R.drawable.eservice_mpay_app_icon);
        tvConfirmDescription.setText(R.string.gotoapp_desc);
        tvAppName.setText(R.string.pay_mpay_app);

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.eservice_btn_cancel) {
            // Cancel goes through the activity's back handling rather than removing this fragment
            // directly.
            getActivity().onBackPressed();
        } else if (id == R.id.eservice_btn_ok) {
            openServiceAppUrl();
        }
    }

    public void openServiceAppUrl() {
        // An implicit intent; startActivity throws ActivityNotFoundException if no installed app
        // can view the address.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://www.provider.example/mPAY/billpayment"));
        startActivity(i);
    }
}
