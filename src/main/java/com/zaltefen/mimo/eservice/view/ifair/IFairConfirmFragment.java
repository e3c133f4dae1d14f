/*
 * Asks the user to confirm registering a main or on-top iFair package, then sends the request.
 * newInstance puts the type in the arguments. onCreate reads it from there on first creation or
 * from the saved state after recreation, and onSaveInstanceState writes it back under the same
 * key. Pressing OK shows a loading indicator and calls PackageServiceManager. The reply comes back
 * over the Otto bus to onIFairConfirmed or onResultFailed, which dismiss the indicator and show
 * the outcome. Registration on the bus spans onCreate to onDestroy, not just the view's lifetime.
 */
package com.zaltefen.mimo.eservice.view.ifair;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.promotion.PackageServiceManager;
import com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

public class IFairConfirmFragment extends AISFragment implements View.OnClickListener {

    public static final String KEY_PACKAGE_TYPE = "key_package_type";
    private static final String TAG = IFairConfirmFragment.class.getSimpleName();

    private OnActivityListener activityListener;

    // view
    private TextView tvConfirmDescription;
    private Button btnCancel;
    private Button btnOk;

    private String packageType;

    public IFairConfirmFragment() {
    }

    public static IFairConfirmFragment newInstance(String iFairType) {
        IFairConfirmFragment fragment = new IFairConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PACKAGE_TYPE, iFairType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here is what lets the @Subscribe methods below receive ConfirmIFair and
        // OnResultFailed events.
        AISBusProvider.getBusProvider().register(this);

        // The cast throws ClassCastException if the host activity does not implement
        // OnActivityListener.
        activityListener = (OnActivityListener) getActivity();
        NLog.i(TAG, "Created");

        if (savedInstanceState == null) {
            restoreArgument();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException when asked to unregister an object that is not
        // registered. It is caught and printed so onDestroy still completes.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no root, so the returned view is not attached to the
        // container.
        return inflater.inflate(R.layout.eservice_fragment_ifair_confirm, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvConfirmDescription = (TextView) view.findViewById(R.id.eservice_tv_confirm_description);
        btnCancel = (Button) view.findViewById(R.id.eservice_btn_cancel);
        btnOk = (Button) view.findViewById(R.id.eservice_btn_ok);

        initDefaultView();
    }

    public void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_package6);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_package);
        activityListener.setBackgroundColor(R.color.global_bg_green);
        activityListener.hideTermConditionBar();

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        // Any value other than TYPE_MAIN_PACKAGE, including null, shows the on-top text.
        if (IFairType.TYPE_MAIN_PACKAGE.equals(packageType))
            tvConfirmDescription.setText(R.string.ifair_confirm_main);
        else
            tvConfirmDescription.setText(R.string.ifair_confirm_ontop);

    }

    private void restoreArgument() {
        packageType = getArguments().getString(KEY_PACKAGE_TYPE);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        packageType = savedInstanceState.getString(KEY_PACKAGE_TYPE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PACKAGE_TYPE, packageType);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.eservice_btn_cancel) {
            // Cancel returns exactly as the back key would, sending no request.
            getActivity().onBackPressed();
        } else if (id == R.id.eservice_btn_ok) {
            callConfirmIFairPackage();
        }
    }

    public void callConfirmIFairPackage() {
        activityListener.showLoadingProgress();
        // The comparison ignores case. Any other type, including null, confirms the on-top
        // package.
        if (IFairType.TYPE_MAIN_PACKAGE.equalsIgnoreCase(packageType))
            PackageServiceManager.getInstance().confirmMainIFairPackage();
        else
            PackageServiceManager.getInstance().confirmOnTopIFairPackage();
    }

    @Subscribe
    public void onIFairConfirmed(ConfirmIFair confirmIFair) {
        // Closes the loading indicator shown by callConfirmIFairPackage before any outcome dialog
        // appears.
        activityListener.dismissDialog();
        if (confirmIFair.isSuccess()) {
            ConfirmIFair.Result result = confirmIFair.getResult();
            // On success, the result's English and Thai detail texts go to getLocalMessage to form
            // the message. Clicking the dialog then goes to the profile screen.
            activityListener.showAlertDialog(
                    AISUtility.getInstance().getLocalMessage(result.getDetailEn(), result.getDetailTh()),
                    new AlertDialogFragment.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(AlertDialogFragment dialog, int which) {
                            activityListener.goToMyProfile();
                        }
                    });
        } else if (confirmIFair.isSessionTimeout()) {
            // A timed-out session goes to the activity's session-timeout handling instead of a
            // message dialog.
            activityListener.showSessionTimeout();
        } else {
            // Any other outcome shows the response's own top-level detail, not the result's.
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(confirmIFair.getDetailEn(), confirmIFair.getDetailTh()));
        }
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable);
    }
}
