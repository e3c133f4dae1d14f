/*
 * Shows the user's invoices from PaymentSSBServiceManager as one row per billing period, plus a
 * total amount and a row that leads to bill payment. On a fresh start onViewCreated requests the
 * invoice. The InvoiceResult posted back on the Otto bus is stored, and its 2G and 3G lists are
 * merged, sorted by period start and drawn. Separate subscribers handle service-unavailable,
 * network-unavailable, network-error and session-timeout events, each showing a dialog or the
 * timeout screen. The stored result is saved with Parceler and redrawn when the fragment is
 * recreated.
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
import com.zaltefen.mimo.eservice.network.payment.container.PaymentSSBServiceManager;
import com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

public class UsageDetailHistorySSBFragment extends AISFragment implements View.OnClickListener {
    private static final String TAG = UsageDetailHistorySSBFragment.class.getSimpleName();
    /**
     * Bundle key for the wrapped InvoiceResult across recreation.
     */
    private static final String KEY_INVOICE_RESULT = "key_invoice_result";
    private LinearLayout layoutBillListContainer;
    private LinearLayout layoutBillSummary;
    private TextView tvTotalBillBalance;
    private LinearLayout layoutBillPayment;
    private OnActivityListener activityListener;
    /**
     * Latest invoice from the bus, null until one arrives. setInvoice treats null as having no
     * invoices.
     */
    private InvoiceResult invoiceResult;

    public UsageDetailHistorySSBFragment() {
    }

    public static UsageDetailHistorySSBFragment newInstance() {
        return new UsageDetailHistorySSBFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before callService runs, so onInvoiceResult and the error subscribers are
        // active when the answer is posted.
        AISBusProvider.getBusProvider().register(this);
        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Otto rejects unregistering an unregistered object with IllegalArgumentException,
            // which is caught and printed here.
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_usage_detail_ssb_postpaid, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutBillListContainer = (LinearLayout) view.findViewById(R.id.eservice_layout_bill_list_container);
        layoutBillSummary = (LinearLayout) view.findViewById(R.id.eservice_layout_bill_summary);
        tvTotalBillBalance = (TextView) view.findViewById(R.id.eservice_tv_total_bill_balance);
        layoutBillPayment = (LinearLayout) view.findViewById(R.id.eservice_layout_bill_payment);

        initDefaultView();
        // Only a fresh start calls the service. A restored fragment redraws invoiceResult, which
        // onCreate has already unwrapped.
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
        invoiceResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_INVOICE_RESULT));
    }

    private void restoreView() {
        setInvoice(invoiceResult);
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
        outState.putParcelable(KEY_INVOICE_RESULT, Parcels.wrap(invoiceResult));
        super.onSaveInstanceState(outState);
    }

    private void callService() {
        // Content stays hidden under the progress indicator until onInvoiceResult reaches
        // viewLoaded or an error handler shows its dialog.
        activityListener.hideContentView();
        activityListener.showLoadingProgress();
        PaymentSSBServiceManager.getInstance().getInvoice();
    }

    @Subscribe
    public void onInvoiceResult(InvoiceResult invoiceResult) {
        // No success flag is checked here. Whatever arrives is stored and drawn, and an empty or
        // null invoice hides the summary.
        this.invoiceResult = invoiceResult;
        setInvoice(invoiceResult);
        viewLoaded();
    }

    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event) {
        // Each unavailable or error handler shows a single-button dialog whose click sends the
        // user to the profile screen.
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onNetworkUnavailable(NetworkUnavailableEvent event) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onNetworkError(NetworkErrorEvent event) {
        // The error text is chosen by the language currently set in AISLanguage.
        activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onSessionTimeOut(SessionTimeoutEvent event) {
        // A timed-out session skips the dialog and hands over to the activity's timeout flow.
        activityListener.dismissDialog();
        activityListener.showSessionTimeout();
    }

    private void setInvoice(InvoiceResult invoiceResult) {
        if (invoiceResult != null) {
            // Copy so the 3G entries are not appended to the result's own 2G list
            List<InvoiceResult.Data> dataList = new ArrayList<>(invoiceResult.get2gDataList());
            // Before sorting, the merged list holds all 2G entries followed by all 3G entries.
            dataList.addAll(invoiceResult.get3gDataList());

            if (dataList.size() > 0) {
                // The total is computed over the merged list, so it counts both 2G and 3G
                // invoices.
                float totalPaymentAmount = invoiceResult.getTotalBillingAmount(dataList);
                addPaymentDetailList(dataList, layoutBillListContainer);
                addTotalPaymentAmount(totalPaymentAmount, tvTotalBillBalance);
            } else {
                setPaymentUnavailable();
            }
        } else {
            setPaymentUnavailable();
        }
    }

    /**
     * Hiding both the summary and the payment row leaves only the (possibly empty) list area
     * visible.
     */
    private void setPaymentUnavailable() {
        layoutBillSummary.setVisibility(View.GONE);
        layoutBillPayment.setVisibility(View.GONE);
    }

    private void addTotalPaymentAmount(float totalPaymentAmount, TextView tvPaymentAmount) {
        // The float total is formatted by NumberUtil and shown without any label text.
        tvPaymentAmount.setText(NumberUtil.getInstance().format(totalPaymentAmount));
    }

    private void addPaymentDetailList(List<InvoiceResult.Data> invoiceDataList, ViewGroup parentView) {
        // Old rows are removed so a redraw after a new result does not duplicate them.
        parentView.removeAllViews();
        // This sorts in place the copy built in setInvoice, so the InvoiceResult's own lists keep
        // their order.
        sortPaymentDetailList(invoiceDataList);
        for (final InvoiceResult.Data invoiceData : invoiceDataList) {
            setInvoiceDataView(invoiceData, parentView);
        }
    }

    // Turns a dd/MM/yyyy date into a sortable yyyy/MM/dd/ string, or "" if it can't be parsed
    private String changeDateFormat(String oldDate) {
        String formattedDate = "";
        try {
            SimpleDateFormat oldFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Date date = oldFormat.parse(oldDate);
            // The output pattern puts year, month and day in that order with zero padding, so
            // comparing the strings orders the dates chronologically.
            oldFormat.applyPattern("yyyy/MM/dd/");
            formattedDate = oldFormat.format(date);
        } catch (ParseException e) {

        }
        return formattedDate;
    }

    private void sortPaymentDetailList(List<InvoiceResult.Data> invoiceDataList) {
        // Sorts by period start, earliest first. Collections.sort is stable, so entries with equal
        // start dates keep the 2G-before-3G order from setInvoice.
        Collections.sort(invoiceDataList, new Comparator<InvoiceResult.Data>() {
            @Override
            public int compare(InvoiceResult.Data data1, InvoiceResult.Data data2) {
                // Both start dates are re-parsed on every comparison, which creates a new
                // SimpleDateFormat each time.
                return changeDateFormat(data1.getPeriodFrom()).compareTo(changeDateFormat(data2.getPeriodFrom()));
            }
        });
    }

    private void setInvoiceDataView(InvoiceResult.Data invoiceData, ViewGroup parentView) {
        // Uses the same row layout and view ids as UsageDetailHistoryFragment, so both screens
        // render a period the same way.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_usage_detail_history_detail_item, parentView, false);
        TextView tvBillingCycle = (TextView) view.findViewById(R.id.eservice_tv_billing_cycle_date);
        TextView tvPaymentDueDate = (TextView) view.findViewById(R.id.eservice_tv_billing_due_date);
        TextView tvYourBalance = (TextView) view.findViewById(R.id.eservice_tv_outstanding_balance);

        tvBillingCycle.setText(invoiceData.getPeriodFrom() + "-" + invoiceData.getPeriodTo());
        // The due-date cell holds the invoice's payment due date, shown exactly as the service
        // sent it.
        tvPaymentDueDate.setText(invoiceData.getPaymentDueDate());
        tvYourBalance.setText(NumberUtil.getInstance().format(invoiceData.getOutstandingBalance()));
        parentView.addView(view);
    }

    private void viewLoaded() {
        // Reveals the content and dismisses the loading dialog. Both the result path and
        // restoreView end here.
        activityListener.showContentView();
        activityListener.dismissDialog();
    }
}
