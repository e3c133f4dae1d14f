/*
 * Shows the prepaid call-fee history, asking the service for it and listing the results in a
 * vertical container. It picks the BOS or non-BOS request and result type by Mobile.isBos().
 * Results arrive as Otto bus events, so the fragment registers on the bus in onCreate and
 * unregisters in onDestroy. Each result is kept in a field and parcelled on save, so a recreated
 * fragment redraws from that field instead of calling the service again. Each result adds two
 * sections, fee and feeG2G, each with a header and then either rows split by dividers or one blank
 * placeholder.
 */
package com.zaltefen.mimo.eservice.view.cdr.prepaid;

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
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrFee;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFee;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData;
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

public class PrepaidCdrFeeFragment extends AISFragment {

    /**
     * Host activity cast in onCreate; every UI call below goes through it, so the host must
     * implement OnActivityListener.
     */
    private OnActivityListener activityListener;

    private static final String TAG = PrepaidCdrFeeFragment.class.getSimpleName();

    public static final String KEY_FEE = "key_fee";
    public static final String KEY_BOS_FEE = "key_bos_fee";

    /**
     * Last non-BOS result, saved and restored across recreation; stays null until a result
     * arrives.
     */
    private PrepaidCdrFee cdrFee;
    /**
     * BOS counterpart of cdrFee; only one of the two is filled, depending on Mobile.isBos().
     */
    private PrepaidBosCdrFee bosCdrFee;

    /**
     * Container that receives every header, row, divider and placeholder view added below.
     */
    private LinearLayout frameContentList;

    public static PrepaidCdrFeeFragment newInstance() {
        return new PrepaidCdrFeeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the @Subscribe handlers receive results posted while the fragment
        // exists.
        AISBusProvider.getBusProvider().register(this);

        // Fields are restored here, before onViewCreated, so restoreView finds them already set.
        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");

        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException when unregistering an object it does not hold; it
        // is caught so teardown goes on.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void callService() {
        // Content stays hidden until a result handler calls viewLoaded.
        activityListener.hideContentView();
        activityListener.dismissDialog();

        if (Mobile.isBos()) {
            CdrServiceManager.getInstance().getPrepaidBosFeeUsage();
        } else {
            CdrServiceManager.getInstance().getPrepaidFeeUsage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_cdr_prepaid_fee, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activityListener.setTitle(R.string.menu_usage_info);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_call);
        activityListener.hideTermConditionBar();

        frameContentList = (LinearLayout) view.findViewById(R.id.frame_content_list);

        // A fresh start requests data; a recreation redraws from the restored fields without a new
        // request.
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_FEE, Parcels.wrap(cdrFee));
        outState.putParcelable(KEY_BOS_FEE, Parcels.wrap(bosCdrFee));
    }

    /**
     * Reads back both keys written in onSaveInstanceState.
     */
    private void restoreInstanceState(Bundle savedInstanceState) {
        cdrFee = Parcels.unwrap(savedInstanceState.getParcelable(KEY_FEE));
        bosCdrFee = Parcels.unwrap(savedInstanceState.getParcelable(KEY_BOS_FEE));
    }

    private void restoreView() {
        if (Mobile.isBos()) {
            setBosCdrFee(bosCdrFee);
        } else {
            setCdrFee(cdrFee);
        }
    }

    @Subscribe
    public void onCdrFeeResult(PrepaidCdrFee cdrFee) {
        // Stored before checking success so onSaveInstanceState keeps even a failed result.
        this.cdrFee = cdrFee;
        activityListener.dismissDialog();
        if (cdrFee.isSuccess()) {
            setCdrFee(cdrFee);
        } else if (cdrFee.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            // Passes both the English and Thai detail to getLocalMessage, which returns the
            // message shown.
            activityListener.showAlertDialog(
                    AISUtility.getInstance().getLocalMessage(cdrFee.getDetailEn(), cdrFee.getDetailTh()));
        }
        // Called on every branch, so the content view is shown even after a timeout or error
        // dialog.
        viewLoaded();
    }

    @Subscribe
    public void onBosCdrFeeResult(PrepaidBosCdrFee bosCdrFee) {
        this.bosCdrFee = bosCdrFee;
        activityListener.dismissDialog();
        if (bosCdrFee.isSuccess()) {
            setBosCdrFee(bosCdrFee);
        } else if (bosCdrFee.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.showAlertDialog(
                    AISUtility.getInstance().getLocalMessage(bosCdrFee.getDetailEn(), bosCdrFee.getDetailTh()));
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

    /**
     * A null fee adds nothing, so the container stays empty; otherwise the fee section comes
     * before feeG2G.
     */
    private void setCdrFee(PrepaidCdrFee prepaidCdrFee) {
        // Add view fee
        if (prepaidCdrFee != null) {
            addDataView(prepaidCdrFee.getFee(), "fee");
            addDataView(prepaidCdrFee.getFeeG2G(), "feeG2G");
        }
    }

    /**
     * BOS version of setCdrFee with the same two sections in the same order.
     */
    private void setBosCdrFee(PrepaidBosCdrFee bosCdrFee) {
        // Add view fee
        if (bosCdrFee != null) {
            addDataView(bosCdrFee.getFee(), "fee");
            addDataView(bosCdrFee.getFeeG2G(), "feeG2G");
        }
    }

    /**
     * The type string only picks the header text; a value other than fee or feeG2G leaves the
     * header as inflated.
     */
    private void addDataView(List<PrepaidCdrFeeData> dataList, String type) {

        // Inflating with the container as parent but attachToRoot false gives the view the
        // container's layout params, and addView then attaches it.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_fee_detail_history_item_header, frameContentList, false);
        TextView tvHeader = (TextView) v.findViewById(R.id.tv_header);
        if (type.equalsIgnoreCase("fee")) {
            tvHeader.setText(R.string.usage_call_fee_detail);
        } else if (type.equalsIgnoreCase("feeG2G")) {
            tvHeader.setText(R.string.usage_call_fee_g2g_detail);
        }
        frameContentList.addView(v);

        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_fee_detail_history_item, frameContentList, false);

                PrepaidCdrFeeData data = dataList.get(i);
                TextView tvDate = (TextView) v.findViewById(R.id.tv_date);
                tvDate.setText(data.getDate());

                TextView tvPackage = (TextView) v.findViewById(R.id.tv_package);
                tvPackage.setText(AISUtility.getInstance().getLocalMessage(data.getDescriptionEn(), data.getDescriptionTh()));

                TextView tvFee = (TextView) v.findViewById(R.id.tv_fee);
                tvFee.setText(data.getCharge());

                frameContentList.addView(v);

                // Dividers go only between rows, so three items give row, divider, row, divider,
                // row: five views under the header.
                if (i < (dataList.size() - 1)) {
                    addDivider();
                }
            }
        } else {
            // An empty list still gets its header, followed by this placeholder.
            addBlankDataView();
        }
    }

    private void addBlankDataView() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_blank_item, frameContentList, false);
        frameContentList.addView(v);
    }

    private void addDivider() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_divider, frameContentList, false);
        frameContentList.addView(v);
    }

    /**
     * Called at the end of every result handler to show the content hidden in callService.
     */
    private void viewLoaded() {
        activityListener.showContentView();
    }
}
