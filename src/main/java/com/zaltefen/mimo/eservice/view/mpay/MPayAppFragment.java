/*
 * Entry screen for the payment-app feature: it sets the host title and icon through
 * OnActivityListener. Its single button asks the host to swap in MPayAppConfirmFragment.
 */
package com.zaltefen.mimo.eservice.view.mpay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;

public class MPayAppFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = MPayAppFragment.class.getSimpleName();

    private Button btnOpenApp;

    private OnActivityListener activityListener;

    public static MPayAppFragment newInstance() {
        return new MPayAppFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must implement OnActivityListener or this cast throws ClassCastException.
        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the layout's root are not applied; the
        // lint suppression covers this.
        return inflater.inflate(R.layout.eservice_fragment_mpay_app, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnOpenApp = (Button) view.findViewById(R.id.eservice_btn_open_app);
        initDefaultView();
    }

    /**
     * Needs btnOpenApp already bound, so it is called from onViewCreated.
     */
    public void initDefaultView() {
        activityListener.setTitle(R.string.title_mpay);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
        activityListener.hideTermConditionBar();
        btnOpenApp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.eservice_btn_open_app) {
            // The host performs the actual fragment swap.
            OnActivityListener listener = (OnActivityListener) getActivity();
            listener.onChangeFragment(MPayAppConfirmFragment.newInstance());
        }
    }
}
