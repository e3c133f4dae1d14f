/*
 * Shows the active account's latest bill, its older unpaid bills and three payment options, and
 * opens the screen for the option the user picks. onViewCreated binds the views and calls
 * callService, which shows a loading dialog and requests bill details for the active mobile id
 * with a ListPmMobileDetailsCallback built around this fragment. The response reaches
 * handleBillResponse, which fills in the amounts, either enables or grays out the payment options,
 * and dismisses the dialog. The payment screens replace this one in the fragment container and
 * receive billResponse under the "params" key. The host activity must implement
 * FibreActivityListener because the loading and dismiss calls go through it.
 */
package th.co.zaltefen.aisfibre.view.payment;

import android.Manifest;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.AISLoginManager;
import com.cylatra.lib.allforone.util.AISUtility;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.common.BaseFragment;
import th.co.zaltefen.aisfibre.model.Bill;
import th.co.zaltefen.aisfibre.model.BillItem;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsRequest;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;
import th.co.zaltefen.aisfibre.utils.Utils;
import th.co.zaltefen.aisfibre.view.FibreActivityListener;
import th.co.zaltefen.aisfibre.views.AisButton;
import th.co.zaltefen.aisfibre.views.AisTextView;
import th.co.zaltefen.aisfibre.webservice.FibrenetService;

/**
 * Displays current bill info and various payment methods to user
 */
public class PaymentCustomerInfoFragment extends BaseFragment implements
        View.OnClickListener,
        AISLoginManager.MobileContactCallback {

    private static String TAG = PaymentCustomerInfoFragment.class.getName();
    
    private AisTextView dueDateText;
    private AisTextView currentChargesText;
    private AisTextView previousBalanceText;

    private TextView switchAccountNameText;
    private TextView switchAccountIdText;
    private LinearLayout switchAccountLayout;
    private LinearLayout oldBillLayout;
    private LinearLayout otherBillLayout;

    private AisButton showBillButton;

    private RelativeLayout mpayLayout;
    private RelativeLayout creditCardLayout;
    private RelativeLayout counterServiceLayout;

    private TextView mpayText;
    private TextView creditText;
    private TextView counterText;

    private ImageView mpayIcon;
    private ImageView creditIcon;
    private ImageView counterIcon;
    private LinearLayout billLayout;

    /**
     * Original text colors of the three payment labels, saved in onViewCreated so
     * setPaymentClickListeners can restore them after grayOutPaymentMethods has set them to the
     * hint color.
     */
    private ColorStateList mpayTextColors;
    private ColorStateList creditTextColors;
    private ColorStateList counterTextColors;

    ListPmMobileDetailsResponse billResponse;
    FibreActivityListener activityListener;

    /**
     * Tag values kept on showBillButton: 1 while the older-bill list is hidden, 2 while it is
     * shown. toggleBillView reads the tag to decide which state to switch to.
     */
    private final int currentBillTag = 1;
    private final int oldBillTag = 2;

    // Lets the service callback hand the response to this fragment
    static void deliverBillResponse(PaymentCustomerInfoFragment fragment, ListPmMobileDetailsResponse response) {
        // Package-private and static, so any class in this package can pass a response to the
        // private handleBillResponse on a given instance.
        fragment.handleBillResponse(response);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivityListener();
    }

    // Initialize Activity Listener to show loading or dismiss
    // popup message
    private void initActivityListener() {
        // The cast throws ClassCastException in onCreate if the host activity does not implement
        // FibreActivityListener, and showLoading and dismissDialog depend on this field.
        activityListener = (FibreActivityListener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fibre_fragment_payment_customer_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        billLayout = (LinearLayout) view.findViewById(R.id.fibre_layout_bill);

        dueDateText = (AisTextView) view.findViewById(R.id.fibre_tv_due_date);
        currentChargesText = (AisTextView) view.findViewById(R.id.fibre_tv_current_charges_relate);
        previousBalanceText = (AisTextView) view.findViewById(R.id.fibre_tv_previous_balance);

        switchAccountNameText= (TextView) view.findViewById(R.id.fibre_tv_switch_account_name);
        switchAccountIdText = (TextView) view.findViewById(R.id.fibre_tv_switch_account_id_number);
        switchAccountLayout = (LinearLayout) view.findViewById(R.id.fibre_layout_switch_account);
        
        mpayLayout = (RelativeLayout) view.findViewById(R.id.fibre_layout_mpay);
        creditCardLayout = (RelativeLayout) view.findViewById(R.id.fibre_layout_credit_card);
        counterServiceLayout = (RelativeLayout) view.findViewById(R.id.fibre_layout_counter_service);
        
        mpayText = (TextView) view.findViewById(R.id.fibre_tv_mpay);
        creditText = (TextView) view.findViewById(R.id.fibre_tv_credit);
        counterText = (TextView) view.findViewById(R.id.fibre_tv_counter);
        // Saved before any gray-out can happen, so these hold the layout's own colors rather than
        // the hint color.
        mpayTextColors = mpayText.getTextColors();
        creditTextColors = creditText.getTextColors();
        counterTextColors = counterText.getTextColors();
        
        mpayIcon = (ImageView) view.findViewById(R.id.fibre_iv_mpay);
        creditIcon = (ImageView) view.findViewById(R.id.fibre_iv_credit);
        counterIcon = (ImageView) view.findViewById(R.id.fibre_iv_counter);

        oldBillLayout= (LinearLayout) view.findViewById(R.id.fibre_layout_old_bill);
        otherBillLayout= (LinearLayout) view.findViewById(R.id.fibre_layout_other_bill);

        showBillButton= (AisButton) view.findViewById(R.id.fibre_btn_show_bill);
        // The tag must be set before the first click because toggleBillView unboxes it to an int.
        showBillButton.setTag(currentBillTag);

        switchAccountLayout.setOnClickListener(this);
        showBillButton.setOnClickListener(this);

        // Runs last so that every view the response handler writes to is already bound.
        callService();
    }

    protected void callService() {
        // The dialog shown here is dismissed in handleBillResponse after the views have been
        // filled.
        showLoading();
        ListPmMobileDetailsRequest request = new ListPmMobileDetailsRequest(Mobile.getActiveId(true).getIdNumber());
        FibrenetService.getFibreNetClient().listPmMobileDetails(request, new ListPmMobileDetailsCallback(this));
    }

    // Called when the bill response arrives from the server
    private void handleBillResponse(ListPmMobileDetailsResponse response) {

        // A missing bill sets both amounts to "0.00" and the due date to "-", and disables the
        // payment options. The account info below is shown in both cases.
        Bill bill = response.getBill();

        if (bill != null) {
            if (bill.getPmName() != null) {

            }
            // showCurrentBill must run before showOldBills because getOldBill sorts the same list
            // in place and removes its first item, which is the current bill.
            showCurrentBill(bill);
            showOldBills(bill);
        } else {
            currentChargesText.setText("0.00");
            previousBalanceText.setText("0.00");
            dueDateText.setText("-");
            grayOutPaymentMethods();
        }

        showAccountInfo();

        try {
            // Any exception thrown while dismissing is caught and ignored, so a failed dismiss
            // does not stop this method.
            dismissDialog();
        } catch (Exception e) {

        }
    }

    // Display list of old bills below bill detail
    private void showOldBills(Bill bill) {
        // getOldBill returns null when there are fewer than two items, and that is treated the
        // same as an empty list.
        ArrayList<BillItem> oldBillItems = (ArrayList<BillItem>) getOldBill(bill.getBillItems());

        // If there is no old bill, hide tab view
        if (oldBillItems == null || oldBillItems.size() <= 0) {
            // With no older bills, both the list container and its tab are hidden, and the early
            // return leaves oldBillLayout unchanged.
            billLayout.setVisibility(View.GONE);
            otherBillLayout.setVisibility(View.GONE);
            return;
        }

        BillItemAdapter adapter = new BillItemAdapter(getActivity(), oldBillItems);
        // Clearing first prevents rows from a previous response from staying on screen alongside
        // the new ones.
        oldBillLayout.removeAllViews();

        for (int i = 0; i < oldBillItems.size(); i++) {
            View v = adapter.getView(i, null, null);
            // Every row except the last gets a 10 dp bottom margin, so three bills produce two
            // gaps and no trailing space.
            if (i != oldBillItems.size() - 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0,
                        Math.round(AISUtility.getInstance().getPixelFromDp(getActivity(), 10)));
                v.setLayoutParams(params);
            }
            oldBillLayout.addView(v);
        }
    }

    private void showCurrentBill(Bill bill) {
        BillItem billItem = getCurrentBill(bill.getBillItems());
        if (billItem != null) {
            if (billItem.getPmPaymentDueDat() != null) {
                // The due date string is passed to Utils.displayDate together with the
                // "yyyy-MM-dd" pattern.
                String dueDate = Utils.displayDate(billItem.getPmPaymentDueDat(), "yyyy-MM-dd");
                dueDateText.setText(dueDate);
            } else {
                dueDateText.setText("-");
            }

            if (billItem.getPmTotalBalanceMny() != null) {
                float currentBill = Float.parseFloat(billItem.getPmTotalBalanceMny());
                // The amount is grouped by thousands and always shows two decimals, so "1234.5" is
                // shown as "1,234.50".
                DecimalFormat df = new DecimalFormat("#,##0.00");
                currentChargesText.setText(df.format(currentBill));
            } else {
                currentChargesText.setText("0.00");
            }

            if (bill.getPmAccountTotalBalanceMny() != null) {
                // Unlike the current charge, which comes from the selected bill item, this amount
                // is the account-wide total on the Bill.
                float totalBalanceMoney = Float.parseFloat(bill.getPmAccountTotalBalanceMny());
                previousBalanceText.setText(new DecimalFormat("#,##0.00").format(totalBalanceMoney));
            } else {
                previousBalanceText.setText("0.00");
            }

            // The payment options are enabled only when the account total is non-empty and is not
            // the exact string "0". Otherwise they are grayed out.
            if (!TextUtils.isEmpty(bill.getPmAccountTotalBalanceMny()) && !bill.getPmAccountTotalBalanceMny().equals("0")) {
                setPaymentClickListeners();
            } else {
                grayOutPaymentMethods();
            }

        } else {
            currentChargesText.setText("0.00");
            previousBalanceText.setText("0.00");
            dueDateText.setText("-");
            grayOutPaymentMethods();
        }
    }

    private void showAccountInfo() {
        // If the user is not logged in, the account name, id and switch row are left as the layout
        // defines them.
        if (Mobile.isLoggedIn()) {
            switchAccountNameText.setText(Mobile.getName());
            if (Mobile.getAvailableIdCount(true) <= 0) {
                switchAccountIdText.setText("-");
            } else
                switchAccountIdText.setText(getString(R.string.fibre_switch_account_internet_number, Mobile.getActiveId(true).getIdNumber()));
            //if mobile has only 1 id, do not show id selection layout
            if (Mobile.getAvailableIdCount(true) <= 1) {
                switchAccountLayout.setVisibility(View.GONE);
            } else
                switchAccountLayout.setVisibility(View.VISIBLE);
        }
    }

    // Toggle between outstanding bill view and current bill view
    private void toggleBillView() {
        // Starting from tag 1, the first tap shows billLayout, sets the tag to 2 and changes the
        // label to the current-bill text. The next tap reverses all three.
        if ((int)showBillButton.getTag() == currentBillTag) {
            showBillButton.setTag(oldBillTag);
            billLayout.setVisibility(View.VISIBLE);
            showBillButton.setText(getString(R.string.payment_current_bill));
        } else {
            showBillButton.setTag(currentBillTag);
            billLayout.setVisibility(View.GONE);
            showBillButton.setText(getString(R.string.payment_outstanding_bill));
        }
    }

    /**
     * Returns null for a null or empty list. With two or more items, the list is sorted in place
     * by BillItem's natural order and the first item is returned, so the caller's list is
     * reordered.
     */
    public static BillItem getCurrentBill(List<BillItem> billItems) {
        BillItem currentBill = null;
        if (billItems != null && billItems.size() != 0) {
            if (billItems.size() == 1) {
                // only one bill
                currentBill = billItems.get(0);
            } else {
                // more than one bill
                Collections.sort(billItems);
                currentBill = billItems.get(0);
            }
        }

        return currentBill;
    }

    // Get list of all old bills that has more than 1 bill
    public List<BillItem> getOldBill(List<BillItem> billItems) {
        // Sorts the same list the caller passed in and removes its first item, then returns that
        // same list. For three items, two are returned. With one item or none, it returns null.
        if (billItems != null && billItems.size() > 1) {
            Collections.sort(billItems);
            billItems.remove(0);
            return billItems;
        } else {
            return null;
        }
    }

    /**
     * Reverses grayOutPaymentMethods: it restores the saved label colors, clears the icon filters
     * and makes the three layouts clickable again.
     */
    private void setPaymentClickListeners() {
        mpayText.setTextColor(mpayTextColors);
        creditText.setTextColor(creditTextColors);
        counterText.setTextColor(counterTextColors);
        mpayIcon.clearColorFilter();
        creditIcon.clearColorFilter();
        counterIcon.clearColorFilter();
        mpayLayout.setOnClickListener(this);
        creditCardLayout.setOnClickListener(this);
        counterServiceLayout.setOnClickListener(this);
    }

    private void openMPayFragment() {
        Bundle arg = new Bundle();
        arg.putSerializable("params", billResponse);
        replaceFragmentWithAnimation(R.id.fibre_layout_fragment_container, PaymentLinkMPayFragment.newInstance(arg));
    }

    private void openCreditCardFragment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", billResponse);
        replaceFragmentWithAnimation(R.id.fibre_layout_fragment_container, PaymentCreditCardFragment.newInstance(bundle));
    }

    // Check if have permission to write file to phone
    // If have no, ask user for permission
    private void checkStoragePermissionForCounter() {
        // Check storage permission
        if (!isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The request is handed a WritePermissionCallback that wraps this fragment, and the
            // counter-service screen opens right away only when the permission is already granted.
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new WritePermissionCallback(this));
        }
        // Have permission
        else {
            openCounterServiceFragment();
        }
    }

    // Show error saying we need permission to write file
    final void showPermissionWarning() {
        Toast.makeText(getActivity(), R.string.fibre_write_file_permission_warning, Toast.LENGTH_SHORT).show();
    }

    // Intent to Counter Service
    // Pass bill data to counter service fragment
    final void openCounterServiceFragment() {
        showLoading();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", billResponse);
        PaymentCounterServiceFragment counterServiceFragment = new PaymentCounterServiceFragment();
        counterServiceFragment.setArguments(bundle);
        replaceFragmentWithAnimation(R.id.fibre_layout_fragment_container, counterServiceFragment);
        dismissDialog();
    }

    // Gray out text and icons of mpay, credit card & counter service
    // this is used when there is no due bill
    private void grayOutPaymentMethods() {
        // Removing the listeners makes taps on the payment rows do nothing. Because onClick only
        // ever sees views that have this listener set, the payment branches cannot run.
        mpayLayout.setOnClickListener(null);
        creditCardLayout.setOnClickListener(null);
        counterServiceLayout.setOnClickListener(null);
        mpayText.setTextColor(getResources().getColor(R.color.fibre_ais_font_hint));
        creditText.setTextColor(getResources().getColor(R.color.fibre_ais_font_hint));
        counterText.setTextColor(getResources().getColor(R.color.fibre_ais_font_hint));

        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 turns the icons grayscale. The same filter instance is shared by all
        // three icons.
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        mpayIcon.setColorFilter(filter);
        creditIcon.setColorFilter(filter);
        counterIcon.setColorFilter(filter);
    }

    // Pop up dialog to let user select which mobile account to activate
    private void chooseActiveMobileId() {
        // Passes this fragment as the MobileContactCallback, so the result of the id selection
        // comes back through the two callback methods below.
        Mobile.selectActiveId(getActivity(), true, this);
    }

    // Called when active id switched (from popup dialog)
    @Override
    public void onMobileContactLoginSuccess() {
        // The Handler is bound to the calling thread's looper, and the task that wraps this
        // fragment runs 200 ms later.
        new Handler().postDelayed(new MobileLoginDelayedTask(this), 200);
    }

    @Override
    public void onMobileContactLoginFailed() {

    }

    // on Click event for all views in this fragment
    @Override
    public void onClick(View view) {
        // Views are matched by identity against the stored fields, so only views bound in
        // onViewCreated are handled.
        if (view == switchAccountLayout) {
            chooseActiveMobileId();
        } else if (view == showBillButton) {
            toggleBillView();
        } else if (view == mpayLayout) {
            openMPayFragment();
        } else if (view == creditCardLayout) {
            openCreditCardFragment();
        } else if (view == counterServiceLayout) {
            checkStoragePermissionForCounter();
        }
    }

    protected void showLoading() {
        activityListener.showLoading();
    }

    protected void dismissDialog() {
        activityListener.dismissDialog();
    }
}
