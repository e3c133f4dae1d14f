/*
 * Shows the user's postpaid bill balance as one row per billing period plus a total, with a button
 * row that leads to bill payment. The balance is requested from BalanceServiceManager, and the
 * answer comes back through the Otto bus to onYouBalanceResult or onResultFailed. A fresh start
 * fetches the data in onViewCreated. A recreated fragment instead redraws the YouBalance that
 * onSaveInstanceState wrapped with Parceler and onCreate unwrapped. Every screen change such as
 * the title, the progress indicator, dialogs and navigation goes through the host activity's
 * OnActivityListener.
 */
package com.zaltefen.mimo.eservice.view.usagedetail;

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
import com.zaltefen.mimo.eservice.network.balance.BalanceServiceManager;
import com.zaltefen.mimo.eservice.network.balance.model.YouBalance;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.parceler.Parcels;

public class UsageDetailHistoryFragment extends AISFragment implements View.OnClickListener {
    private static final String TAG = UsageDetailHistoryFragment.class.getSimpleName();
    /**
     * Bundle key under which the last YouBalance is saved and read back.
     */
    private static final String KEY_YOU_BALANCE = "key_you_balance";

    private LinearLayout layoutBillListContainer;
    private LinearLayout layoutBillSummary;
    private TextView tvTotalBillBalance;
    private LinearLayout layoutBillPayment;
    private OnActivityListener activityListener;
    /**
     * Last result received from the bus. It stays null until the first answer arrives, and it is
     * what gets saved and redrawn after recreation.
     */
    private YouBalance youBalance;

    public UsageDetailHistoryFragment() {
    }

    public static UsageDetailHistoryFragment newInstance() {
        return new UsageDetailHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before onViewCreated sends the request, means the subscriber methods
        // are listening by the time the result is posted.
        AISBusProvider.getBusProvider().register(this);
        // The host activity must implement OnActivityListener, or this cast throws
        // ClassCastException.
        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");
        if (savedInstanceState != null) {
            // Restoring in onCreate fills youBalance before onViewCreated runs, so restoreView has
            // data to draw.
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, so that case is only logged.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_usage_detail_postpaid, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutBillListContainer = (LinearLayout) view.findViewById(R.id.eservice_layout_bill_list_container);
        layoutBillSummary = (LinearLayout) view.findViewById(R.id.eservice_layout_bill_summary);
        tvTotalBillBalance = (TextView) view.findViewById(R.id.eservice_tv_total_bill_balance);
        layoutBillPayment = (LinearLayout) view.findViewById(R.id.eservice_layout_bill_payment);

        // Must run after the view lookups above, because it attaches the click listener to
        // layoutBillPayment.
        initDefaultView();
        // A null bundle means a fresh start, so the data is fetched. Otherwise the restored result
        // is redrawn with no network call.
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }
    }

    public void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_check_balance2);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_call);
        activityListener.hideTermConditionBar();
        layoutBillPayment.setOnClickListener(this);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        youBalance = Parcels.unwrap(savedInstanceState.getParcelable(KEY_YOU_BALANCE));
    }

    private void restoreView() {
        setYouBalance(youBalance);
        viewLoaded();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.eservice_layout_bill_payment) {
            activityListener.goToPaymentBill();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_YOU_BALANCE, Parcels.wrap(youBalance));
        super.onSaveInstanceState(outState);
    }

    private void callService() {
        // The content stays hidden behind the progress indicator until a result or failure handler
        // reaches viewLoaded.
        activityListener.hideContentView();
        activityListener.showLoadingProgress();
        BalanceServiceManager.getInstance().getYouBalance();
    }

    @Subscribe
    public void onYouBalanceResult(YouBalance youBalance) {
        // The result is stored even when it reports failure, so a failed result is what gets saved
        // on rotation.
        this.youBalance = youBalance;
        activityListener.dismissDialog();
        // There are three outcomes: success draws the rows, a session timeout goes to the timeout
        // screen, and any other failure shows the localized message, whose button leads to the
        // profile.
        if (youBalance.isSuccess()) {
            setYouBalance(youBalance);
            viewLoaded();
        } else {
            if (youBalance.isSessionTimeout()) {
                activityListener.showSessionTimeout();
            } else {
                activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(youBalance.getMessageEn(), youBalance.getMessageTh()), new AlertDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(AlertDialogFragment dialog, int which) {
                        activityListener.goToMyProfile();
                    }
                });
            }
        }
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        activityListener.dismissDialog();
        // On a transport failure the summary and payment rows are hidden, and the list container
        // keeps whatever it held.
        layoutBillSummary.setVisibility(View.GONE);
        layoutBillPayment.setVisibility(View.GONE);
        viewLoaded();
    }

    public void setYouBalance(YouBalance youBalance) {
        // A null result, as when nothing was saved before recreation, leaves the views untouched
        // and only reveals the content.
        if (youBalance != null) {
            List<YouBalance.Balance> balanceList = youBalance.getBalanceList();
            // A null or empty list hides the total and the payment button instead of showing a
            // zero bill.
            if (balanceList != null && !balanceList.isEmpty()) {
                addBalanceDetailView(balanceList);
                // The total comes back as text and is parsed with Double.valueOf before NumberUtil
                // formats it.
                tvTotalBillBalance.setText(getString(R.string.service_cost_total_amount, NumberUtil.getInstance().format(Double.valueOf(youBalance.getTotalBalance()))));
            } else {
                layoutBillSummary.setVisibility(View.GONE);
                layoutBillPayment.setVisibility(View.GONE);
            }
        }
        viewLoaded();
    }

    private void addBalanceDetailView(List<YouBalance.Balance> balanceList) {
        // Clearing first keeps a redraw from stacking a second copy of the rows.
        layoutBillListContainer.removeAllViews();
        for (YouBalance.Balance balance : balanceList) {
            // Inflating against the container with attachToRoot false picks up its layout params.
            // The row is then attached explicitly by addView.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_usage_detail_history_detail_item, layoutBillListContainer, false);
            TextView tvBillingCycleDate = (TextView) v.findViewById(R.id.eservice_tv_billing_cycle_date);
            TextView tvBillingDueDate = (TextView) v.findViewById(R.id.eservice_tv_billing_due_date);
            TextView tvOutstandingBalance = (TextView) v.findViewById(R.id.eservice_tv_outstanding_balance);

            tvBillingCycleDate.setText(balance.getPeriodDateFrom() + "-" + balance.getPeriodDateTo());
            tvBillingDueDate.setText(balance.getPeriodEn());
            tvOutstandingBalance.setText(NumberUtil.getInstance().format(balance.getBalance()));
            layoutBillListContainer.addView(v);
        }
    }

    private void viewLoaded() {
        activityListener.showContentView();
        activityListener.dismissDialog();
    }
}
