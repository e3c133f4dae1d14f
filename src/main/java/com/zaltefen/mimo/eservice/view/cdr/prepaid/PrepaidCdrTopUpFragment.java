/*
 * Shows the prepaid top-up history, fetching it through the service and listing each top-up as a
 * row. Mobile.isBos() chooses the BOS or non-BOS request, result type and row builder. Results
 * come in as Otto bus events, so the fragment registers in onCreate and unregisters in onDestroy.
 * The latest result is kept in a field and parcelled on save, so a recreated fragment redraws from
 * it without calling the service again. A missing or empty list shows one blank placeholder
 * instead of rows.
 */
package com.zaltefen.mimo.eservice.view.cdr.prepaid;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.cdr.CdrServiceManager;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrTopUp;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.parceler.Parcels;

public class PrepaidCdrTopUpFragment extends AISFragment {

    /**
     * Host activity cast in onCreate; it owns the title, dialogs, loading progress and content
     * visibility, so it must implement OnActivityListener.
     */
    private OnActivityListener activityListener;

    private static final String TAG = PrepaidCdrTopUpFragment.class.getSimpleName();

    public static final String KEY_TOPUP = "key_topup";
    public static final String KEY_BOS_TOPUP = "key_bos_topup";
    /**
     * Last non-BOS result; null until a result arrives or state is restored.
     */
    private PrepaidCdrTopUp cdrTopUp;
    /**
     * BOS counterpart of cdrTopUp; only one of the two is filled in a given mode.
     */
    private PrepaidBosCdrTopUp bosCdrTopUp;

    private LinearLayout frameContentList;

    public static PrepaidCdrTopUpFragment newInstance() {
        return new PrepaidCdrTopUpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the @Subscribe handlers below; matched by the unregister in onDestroy.
        AISBusProvider.getBusProvider().register(this);

        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");

        // Restoring here means the fields are ready before onViewCreated calls restoreView.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException for an object that is not registered; catching it
        // keeps teardown from crashing.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_cdr_prepaid_topup, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activityListener.setTitle(R.string.menu_usage_info);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_call);
        activityListener.hideTermConditionBar();

        frameContentList = (LinearLayout) view.findViewById(R.id.frame_content_list);

        // A fresh start fetches data, while a recreated fragment redraws from the restored field.
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_TOPUP, Parcels.wrap(cdrTopUp));
        outState.putParcelable(KEY_BOS_TOPUP, Parcels.wrap(bosCdrTopUp));
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        cdrTopUp = Parcels.unwrap(savedInstanceState.getParcelable(KEY_TOPUP));
        bosCdrTopUp = Parcels.unwrap(savedInstanceState.getParcelable(KEY_BOS_TOPUP));
    }

    /**
     * A null field here adds nothing, leaving the list empty.
     */
    private void restoreView() {
        if (Mobile.isBos()) {
            setBosCdrTopUp(bosCdrTopUp);
        } else {
            setNonBosCdrTopUp(cdrTopUp);
        }
    }

    private void callService() {
        // Hides content and shows progress; the result handlers dismiss the dialog and call
        // viewLoaded to undo both.
        activityListener.hideContentView();
        activityListener.showLoadingProgress();

        if (Mobile.isBos()) {
            CdrServiceManager.getInstance().getPrepaidBosTopUpUsage();
        } else {
            CdrServiceManager.getInstance().getPrepaidTopUpUsage();
        }
    }

    @Subscribe
    public void onCdrTopUpResult(PrepaidCdrTopUp cdrTopUp) {
        // Stored before the success check so a failed result is also kept for onSaveInstanceState.
        this.cdrTopUp = cdrTopUp;
        activityListener.dismissDialog();
        if (cdrTopUp.isSuccess()) {
            setNonBosCdrTopUp(cdrTopUp);
        } else if (cdrTopUp.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            // Gives getLocalMessage both the English and Thai detail, and its return value is
            // shown as the alert.
            activityListener.showAlertDialog(
                    AISUtility.getInstance().getLocalMessage(cdrTopUp.getDetailEn(), cdrTopUp.getDetailTh()));
        }
        // Runs on success, timeout and error alike, so the content is always shown again after a
        // result.
        viewLoaded();
    }

    @Subscribe
    public void onBosCdrTopUpResult(PrepaidBosCdrTopUp bosCdrTopUp) {
        this.bosCdrTopUp = bosCdrTopUp;
        activityListener.dismissDialog();
        if (bosCdrTopUp.isSuccess()) {
            setBosCdrTopUp(bosCdrTopUp);
        } else if (bosCdrTopUp.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.showAlertDialog(
                    AISUtility.getInstance().getLocalMessage(bosCdrTopUp.getDetailEn(), bosCdrTopUp.getDetailTh()));
        }
        viewLoaded();
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    private void setNonBosCdrTopUp(PrepaidCdrTopUp cdrTopUp) {
        // Add view top-up
        if (cdrTopUp != null) {
            // A null list and an empty list both get the blank placeholder, so addNonBosDataView
            // always gets at least one item.
            if (cdrTopUp.getTopUpList() != null && cdrTopUp.getTopUpList().size() > 0) {
                addNonBosDataView(cdrTopUp.getTopUpList());
            } else {
                addBlankDataView();
            }
        }
    }

    private void setBosCdrTopUp(PrepaidBosCdrTopUp bosCdrTopUp) {
        // Add view top-up
        if (bosCdrTopUp != null) {
            // Same null-or-empty check for the BOS list before building rows.
            if (bosCdrTopUp.getTopUpList() != null && bosCdrTopUp.getTopUpList().size() > 0) {
                addBosDataView(bosCdrTopUp.getTopUpList());
            } else {
                addBlankDataView();
            }
        }
    }

    @SuppressLint("InflateParams")
    public void addNonBosDataView(List<PrepaidCdrTopUp.Data> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            // Passing the container with attachToRoot false takes its layout params; the view is
            // attached by addView below.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_topup_detail_history_item, frameContentList, false);

            PrepaidCdrTopUp.Data data = dataList.get(i);
            TextView tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvDate.setText(data.getDate() + "\n" + data.getTime());

            TextView tvAmount = (TextView) v.findViewById(R.id.tv_amount);
            tvAmount.setText(data.getFaceValue());

            TextView tvChannel = (TextView) v.findViewById(R.id.tv_channel);
            tvChannel.setText(data.getDescription());

            frameContentList.addView(v);

            // A divider follows every row except the last, so n rows add n minus one dividers; two
            // rows give row, divider, row.
            if (i < (dataList.size() - 1)) {
                addDivider();
            }
        }
    }

    @SuppressLint("InflateParams")
    public void addBosDataView(List<PrepaidBosCdrTopUp.Data> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_topup_detail_history_item, frameContentList, false);

            PrepaidBosCdrTopUp.Data data = dataList.get(i);
            TextView tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvDate.setText(data.getDate() + "\n" + data.getTime());

            TextView tvAmount = (TextView) v.findViewById(R.id.tv_amount);
            tvAmount.setText(data.getAmount());

            TextView tvChannel = (TextView) v.findViewById(R.id.tv_channel);
            tvChannel.setText(data.getDescription());

            frameContentList.addView(v);

            if (i < (dataList.size() - 1)) {
                addDivider();
            }
        }
    }

    @SuppressLint("InflateParams")
    private void addBlankDataView() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_blank_item, frameContentList, false);
        frameContentList.addView(v);
    }

    private void addDivider() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_divider, frameContentList, false);
        frameContentList.addView(v);
    }

    /**
     * Shows the content hidden in callService once a result has been handled.
     */
    private void viewLoaded() {
        activityListener.showContentView();
    }
}
