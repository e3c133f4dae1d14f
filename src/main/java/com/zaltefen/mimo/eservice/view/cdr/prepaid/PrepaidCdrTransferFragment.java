/*
 * Shows a prepaid subscriber's transfer history on two tabs, balance and validity, each split into
 * a regular section and a G2G section. On first creation it asks CdrServiceManager for data,
 * picking the BOS or non-BOS request by Mobile.isBos(). Replies arrive on the Otto bus in the
 * @Subscribe methods, which store them in fields and render them into frameContentList for the tab
 * in selectCurrent. Tab clicks re-render from the stored fields without a new request. Both
 * replies and the tab are saved in the bundle and restored in onCreate, before onViewCreated
 * rebuilds the view from them.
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
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrTransfer;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

/**
 * The host activity must implement OnActivityListener, because onCreate casts getActivity() to it
 * and every screen-chrome call goes through that listener.
 */
public class PrepaidCdrTransferFragment extends AISFragment implements View.OnClickListener {
    private static final String TAG = PrepaidCdrTransferFragment.class.getSimpleName();

    /**
     * Bundle keys used by onSaveInstanceState and restoreInstanceState; they must stay identical
     * in both.
     */
    public static final String KEY_TRANSFER = "key_transfer";
    public static final String KEY_BOS_TRANSFER = "key_bos_transfer";
    public static final String KEY_CURRENT_TAB = "key_current_tab";

    /**
     * Tab values are also passed as the transferType argument to the refresh and add methods, so
     * they select both the tab and the list to read.
     */
    public static final int TAB_BALANCE = 0;
    public static final int TAB_VALIDITY = 1;

    /**
     * Field types choose between the regular and the G2G section; 2 and 3 keep them distinct from
     * the tab values 0 and 1.
     */
    public static final int TYPE_TRANSFER = 2;
    public static final int TYPE_TRANSFER_G2G = 3;

    private OnActivityListener activityListener;

    private LinearLayout layoutBalanceTab;
    private LinearLayout layoutValidityTab;
    private LinearLayout frameContentList;

    /**
     * Stays null until a reply arrives or a saved bundle is restored; a null field makes the
     * refresh methods show a single blank placeholder.
     */
    private PrepaidCdrTransfer cdrTransfer;
    private PrepaidBosCdrTransfer bosCdrTransfer;

    /**
     * Package-private, so code in this package can read or set it; it defaults to the balance tab
     * and is overwritten from the bundle before initDefaultView reads it.
     */
    int selectCurrent = TAB_BALANCE;

    public static PrepaidCdrTransferFragment newInstance() {
        return new PrepaidCdrTransferFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request is sent, so the replies posted on the bus reach the
        // @Subscribe methods below.
        AISBusProvider.getBusProvider().register(this);

        activityListener = (OnActivityListener) getActivity();

        NLog.d(TAG, "Created");

        // Restoring here, not in onViewCreated, makes selectCurrent and the data ready before
        // initDefaultView sets the tab states.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered; it is caught so onDestroy always completes.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void callService() {
        // Content stays hidden behind the progress indicator until a reply handler calls
        // viewLoaded.
        activityListener.hideContentView();
        activityListener.showLoadingProgress();

        // Only one of the two requests is sent, so only one of the two data fields is filled for a
        // given mode.
        if(Mobile.isBos()) {
            CdrServiceManager.getInstance().getPrepaidBosTransferUsage();
        } else {
            CdrServiceManager.getInstance().getPrepaidTransferUsage();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.eservice_fragment_cdr_prepaid_transfer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutBalanceTab = (LinearLayout) view.findViewById(R.id.layout_balance_tab);
        layoutValidityTab = (LinearLayout) view.findViewById(R.id.layout_validity_tab);
        frameContentList = (LinearLayout) view.findViewById(R.id.frame_content_list);

        initDefaultView();

        // A fresh start fetches from the network; after recreation the restored data is rendered
        // directly, with no new request.
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }
    }

    private void initDefaultView() {

        activityListener.setTitle(R.string.menu_usage_info);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_call);
        activityListener.hideTermConditionBar();

        layoutBalanceTab.setOnClickListener(this);
        // The selected tab is disabled, so a tap on it produces no click; for example, with a
        // restored TAB_VALIDITY the balance tab is enabled and the validity tab disabled.
        layoutBalanceTab.setEnabled(selectCurrent != TAB_BALANCE);
        layoutValidityTab.setOnClickListener(this);
        layoutValidityTab.setEnabled(selectCurrent != TAB_VALIDITY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Both replies and the tab index are written whichever mode is active, so
        // restoreInstanceState can read all three keys back.
        outState.putParcelable(KEY_TRANSFER, Parcels.wrap(cdrTransfer));
        outState.putParcelable(KEY_BOS_TRANSFER, Parcels.wrap(bosCdrTransfer));
        outState.putInt(KEY_CURRENT_TAB, selectCurrent);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        cdrTransfer = Parcels.unwrap(savedInstanceState.getParcelable(KEY_TRANSFER));
        bosCdrTransfer = Parcels.unwrap(savedInstanceState.getParcelable(KEY_BOS_TRANSFER));

        // getInt returns 0, which is TAB_BALANCE, when the key is absent.
        selectCurrent = savedInstanceState.getInt(KEY_CURRENT_TAB);
    }

    private void restoreView() {

        // Shared by state restoration and both tab handlers; it redraws from stored fields for the
        // current mode and selectCurrent.
        if(Mobile.isBos()) {
            setBosCdrTransfer();
        } else {
            setCdrTransfer();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_balance_tab) {
            selectBalanceTab();
        } else if (id == R.id.layout_validity_tab) {
            selectValidityTab();
        }
    }

    private void selectBalanceTab() {
        // Enabled states are swapped before redrawing, so only the other tab can be tapped next.
        layoutBalanceTab.setEnabled(false);
        layoutValidityTab.setEnabled(true);

        selectCurrent = TAB_BALANCE;

        restoreView();
    }

    private void selectValidityTab() {
        layoutBalanceTab.setEnabled(true);
        layoutValidityTab.setEnabled(false);

        selectCurrent = TAB_VALIDITY;

        restoreView();
    }
    public void refreshNonBosTransferData(int transferType) {
        // Clearing first stops repeated tab switches from stacking sections on top of each other.
        frameContentList.removeAllViews();

        if (cdrTransfer != null) {
            // Draws the regular section and then the G2G section, each as a header and its rows.
            // For example, on the balance tab with two regular entries and none in G2G, the result
            // is header, row, divider, row, header, blank.
            addNonBosDataView(cdrTransfer.getTransferList(), TYPE_TRANSFER, transferType);
            addNonBosDataView(cdrTransfer.getTransferG2GList(), TYPE_TRANSFER_G2G, transferType);
        } else {
            addBlankDataView();
        }
    }

    public void refreshBosTransferData(int transferType) {
        frameContentList.removeAllViews();

        if (bosCdrTransfer != null) {
            // The same object is passed twice; fieldType chooses which of its four lists
            // addBosDataView reads.
            addBosDataView(bosCdrTransfer, TYPE_TRANSFER, transferType);
            addBosDataView(bosCdrTransfer, TYPE_TRANSFER_G2G, transferType);
        } else {
            addBlankDataView();
        }
    }

    @Subscribe
    public void onCdrTransfer(PrepaidCdrTransfer cdrTransfer) {
        // The reply is stored even when it is not a success, so a later tab switch or state save
        // uses this same object.
        this.cdrTransfer = cdrTransfer;

        activityListener.dismissDialog();

        if (cdrTransfer.isSuccess()) {
            setCdrTransfer();
        } else if (cdrTransfer.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            // Both the English and the Thai detail texts are passed to getLocalMessage to build
            // the alert text.
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(cdrTransfer.getDetailEn(), cdrTransfer.getDetailTh()));
        }

        // Called on every branch, so the content area reappears after success, timeout or error
        // alike.
        viewLoaded();
    }

    @Subscribe
    public void onBosCdrTransfer(PrepaidBosCdrTransfer bosCdrTransfer) {
        this.bosCdrTransfer = bosCdrTransfer;

        activityListener.dismissDialog();

        if (bosCdrTransfer.isSuccess()) {
            setBosCdrTransfer();
        } else if (bosCdrTransfer.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(bosCdrTransfer.getDetailEn(), bosCdrTransfer.getDetailTh()));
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

    private void setCdrTransfer ()
    {
        // Only the two tab values render anything; any other selectCurrent leaves the list
        // unchanged.
        if(selectCurrent == TAB_BALANCE) {
            refreshNonBosTransferData(TAB_BALANCE);
        }
        else if(selectCurrent == TAB_VALIDITY) {
            refreshNonBosTransferData(TAB_VALIDITY);
        }
    }

    private void setBosCdrTransfer ()
    {
        if(selectCurrent == TAB_BALANCE) {
            refreshBosTransferData(TAB_BALANCE);
        }
        else if(selectCurrent == TAB_VALIDITY) {
            refreshBosTransferData(TAB_VALIDITY);
        }
    }

    @SuppressLint("InflateParams")
    private void addBlankDataView() {

        // The list is passed as parent only so the item gets matching layout params; it is
        // attached explicitly on the next line.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_blank_item, frameContentList, false);
        frameContentList.addView(v);
    }

    @SuppressLint("InflateParams")
    private void addNonBosDataView(PrepaidCdrTransfer.Detail transferDetail, int fieldType, int transferType) {

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_transfer_detail_history_item_header, frameContentList, false);
        TextView tvHeader = (TextView) v.findViewById(R.id.tv_header);
        // If transferType matches neither tab, dataSize stays 0, the header text is left unset and
        // a blank placeholder follows.
        int dataSize = 0;

        if (transferType == TAB_BALANCE) {
            // The caller already passes either the regular or the G2G Detail, so here fieldType
            // only picks the header text, while the tab picks the money list or the day list.
            dataSize = transferDetail.getMoneyTransferList().size();
            if (fieldType == TYPE_TRANSFER)
                tvHeader.setText(getString(R.string.usage_call_transfer_balance_detail));
            else if (fieldType == TYPE_TRANSFER_G2G)
                tvHeader.setText(getString(R.string.usage_call_transfer_balance_g2g_detail));
        } else if (transferType == TAB_VALIDITY) {
            dataSize = transferDetail.getDayTransferList().size();
            if (fieldType == TYPE_TRANSFER)
                tvHeader.setText(getString(R.string.usage_call_transfer_validity_detail));
            else if (fieldType == TYPE_TRANSFER_G2G)
                tvHeader.setText(getString(R.string.usage_call_transfer_validity_g2g_detail));
        }

        frameContentList.addView(v);

        if (dataSize > 0) {
            for (int i = 0; i < dataSize; i++) {
                PrepaidCdrTransfer.Data data = null;

                v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_transfer_detail_history_item, frameContentList, false);
                if (transferType == TAB_BALANCE) {
                    data = transferDetail.getMoneyTransferList().get(i);
                } else if (transferType == TAB_VALIDITY) {
                    data = transferDetail.getDayTransferList().get(i);
                }
                TextView tvDate = (TextView) v.findViewById(R.id.tv_date);
                // Date and time are shown on two lines in one view.
                tvDate.setText(data.getDate() + "\n" + data.getTime());

                TextView tvTransferPersion = (TextView) v.findViewById(R.id.tv_transfer_persion);
                // Cleared before appending because the text is built with append; transferTo wins
                // over receiveFrom, and if both are empty the view stays blank.
                tvTransferPersion.setText("");
                String transferTo = data.getTransferTo();
                String receiveFrom = data.getReceiveFrom();
                if(!transferTo.isEmpty()) {
                    tvTransferPersion.append(getString(R.string.usage_call_transfer_to) + "\n" + transferTo +"\n");
                }
                else if(!receiveFrom.isEmpty()) {
                    tvTransferPersion.append(getString(R.string.usage_call_receive_from) + "\n" + receiveFrom);
                }

                TextView tvAmount = (TextView) v.findViewById(R.id.tv_amount);
                tvAmount.setText(data.getAmount());

                TextView tvFee = (TextView) v.findViewById(R.id.tv_fee);
                tvFee.setText(data.getFee());

                frameContentList.addView(v);

                // Dividers go only between rows; with three rows, dividers follow rows 0 and 1 but
                // not row 2.
                if(i < dataSize-1)
                {
                    addDivider();
                }
            }
        } else {
            addBlankDataView();
        }
    }

    @SuppressLint("InflateParams")
    private void addBosDataView(final PrepaidBosCdrTransfer cdrTransfer, int fieldType, int transferType) {

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_transfer_detail_history_item_header, frameContentList, false);
        TextView tvHeader = (TextView) v.findViewById(R.id.tv_header);
        int dataSize = 0;

        // The size is read from the same list that the loop below indexes, which keeps every
        // get(i) in range.
        if (transferType == TAB_BALANCE) {
            if (fieldType == TYPE_TRANSFER) {
                dataSize = cdrTransfer.getBalance().size();
                tvHeader.setText(getString(R.string.usage_call_transfer_balance_detail));
            }
            else if (fieldType == TYPE_TRANSFER_G2G) {
                dataSize = cdrTransfer.getBalanceG2G().size();
                tvHeader.setText(getString(R.string.usage_call_transfer_balance_g2g_detail));
            }
        } else if (transferType == TAB_VALIDITY) {
            if (fieldType == TYPE_TRANSFER) {
                dataSize = cdrTransfer.getValidity().size();
                tvHeader.setText(getString(R.string.usage_call_transfer_validity_detail));
            }
            else if (fieldType == TYPE_TRANSFER_G2G) {
                dataSize = cdrTransfer.getValidityG2G().size();
                tvHeader.setText(getString(R.string.usage_call_transfer_validity_g2g_detail));
            }
        }

        frameContentList.addView(v);

        if (dataSize > 0) {
            for (int i = 0; i < dataSize; i++) {
                PrepaidBosCdrTransfer.Data data = null;

                // The same row layout and binding as addNonBosDataView are used, so both modes
                // look alike.
                v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_transfer_detail_history_item, frameContentList, false);
                if (transferType == TAB_BALANCE) {
                    if (fieldType == TYPE_TRANSFER) {
                        data = cdrTransfer.getBalance().get(i);
                    }
                    else if (fieldType == TYPE_TRANSFER_G2G) {
                        data = cdrTransfer.getBalanceG2G().get(i);
                    }
                } else if (transferType == TAB_VALIDITY) {
                    if (fieldType == TYPE_TRANSFER) {
                        data = cdrTransfer.getValidity().get(i);
                    }
                    else if (fieldType == TYPE_TRANSFER_G2G) {
                        data = cdrTransfer.getValidityG2G().get(i);
                    }
                }
                TextView tvDate = (TextView) v.findViewById(R.id.tv_date);
                tvDate.setText(data.getDate() + "\n" + data.getTime());

                TextView tvTransferPersion = (TextView) v.findViewById(R.id.tv_transfer_persion);
                tvTransferPersion.setText("");
                String transferTo = data.getTransferTo();
                String receiveFrom = data.getReceiveFrom();
                // As in the non-BOS rows, a non-empty transferTo suppresses receiveFrom.
                if(!transferTo.isEmpty()) {
                    tvTransferPersion.append(getString(R.string.usage_call_transfer_to) + "\n" + transferTo +"\n");
                }
                else if(!receiveFrom.isEmpty()) {
                    tvTransferPersion.append(getString(R.string.usage_call_receive_from) + "\n" + receiveFrom);
                }

                TextView tvAmount = (TextView) v.findViewById(R.id.tv_amount);
                tvAmount.setText(data.getAmount());

                TextView tvFee = (TextView) v.findViewById(R.id.tv_fee);
                tvFee.setText(data.getFee());

                frameContentList.addView(v);

                if(i < dataSize-1)
                {
                    addDivider();
                }
            }
        } else {
            addBlankDataView();
        }
    }

    private void addDivider() {
        // Inflated against the list for layout params and then added explicitly after the
        // preceding row.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_divider, frameContentList, false);
        frameContentList.addView(v);
    }

    /**
     * Counterpart to callService's hideContentView; it reveals the rendered list.
     */
    private void viewLoaded() {
        activityListener.showContentView();
    }
}
