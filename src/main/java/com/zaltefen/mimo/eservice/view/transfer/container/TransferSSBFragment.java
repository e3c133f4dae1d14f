/*
 * Runs an Android screen that transfers either validity days ("type_day") or money balance
 * ("type_money") to another mobile number, using the transfer type fixed at creation. Server
 * requests form a chain: the type's parameter request, then checkTransferValidity, then the
 * profile, then a usage-days check. Only if that check passes are the dropdown and remark requests
 * sent. Each answer arrives through an @Subscribe handler on the bus the fragment registers with
 * in onCreate, and that handler starts the next step. The field count tracks the two final
 * answers, so content is shown only when both have arrived. Pressing OK checks the number and
 * amount, asks for confirmation, then sends the transfer for the chosen type.
 */
package com.zaltefen.mimo.eservice.view.transfer.container;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.adapter.HintAdapter;
import com.zaltefen.mimo.eservice.network.profile.container.ProfileSSBServiceManager;
import com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult;
import com.zaltefen.mimo.eservice.network.transfer.container.TransferSSBServiceManager;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferBalanceValidityResult;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferValidateParameterResult;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferValidateResult;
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
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Listens for clicks only to react to the OK button; transferType picks between two branches
 * throughout, and any other value leaves the title texts unset and makes callService send no
 * request.
 */
public class TransferSSBFragment extends AISFragment implements View.OnClickListener {

    private static final String TAG = TransferSSBFragment.class.getSimpleName();
    /**
     * Used both as the arguments key and the saved-state key, so the type is read back the same
     * way on first creation and after recreation.
     */
    public static final String KEY_TRANSFER_TYPE = "key_transfer_type";

    /**
     * The host activity cast in onCreate; a host that does not implement OnActivityListener fails
     * there with ClassCastException.
     */
    private OnActivityListener activityListener;

    private ImageView ivTransferTitle;
    private TextView tvTransferTitle;
    private TextView tvTransferTitleDescription;
    private TextView tvTransferTitleOne;
    private TextView tvTransferTitleTwo;
    private Button btnOK;
    private EditText etTransferMobileNumber;
    private Spinner spTransferAmount;

    /**
     * Compared case-insensitively with "type_day" and "type_money" everywhere; it must be set
     * before onViewCreated, since equalsIgnoreCase is called on it.
     */
    private String transferType;

    /**
     * Each result field caches the last answer of its step: the parameter result is read again by
     * checkTransferValidate and showInvalidate, the validate result by setTransferDropdownResult,
     * and the dropdown result by confirmValidTransfer to map a label back to its value.
     */
    private UserProfileResult userProfileResult;
    private TransferValidateResult transferValidateResult;
    private TransferValidateParameterResult transferValidateParameterResult;
    private TransferDropdownResult transferDropdownResult;
    private TransferRemarkResult transferRemarkResult;

    /**
     * Number of detail answers still awaited; getTransferDetail sets it to 2 and viewLoaded counts
     * it down.
     */
    private int count = 0;

    /**
     * Puts the type in the arguments bundle, which restoreArgument reads on first creation.
     */
    public static TransferSSBFragment newInstance(String type) {
        TransferSSBFragment fragment = new TransferSSBFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TRANSFER_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy, so the handlers below receive events for the
        // whole fragment lifetime.
        AISBusProvider.getBusProvider()
                .register(this);

        activityListener = (OnActivityListener) getActivity();
        NLog.i(TAG, "Created");

        // With no saved state the type comes from the arguments; otherwise it comes from the
        // bundle written by onSaveInstanceState.
        if (savedInstanceState == null) {
            restoreArgument();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto's unregister throws IllegalArgumentException for an object that is not registered;
        // catching it lets destruction go on.
        try {
            AISBusProvider.getBusProvider()
                    .unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.eservice_fragment_transfer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivTransferTitle = (ImageView) view.findViewById(R.id.eservice_transfer_iv_transfer_title);
        tvTransferTitle = (TextView) view.findViewById(R.id.eservice_transfer_tv_transfer_title);
        tvTransferTitleDescription = (TextView) view.findViewById(R.id.eservice_transfer_tv_transfer_title_description);
        tvTransferTitleOne = (TextView) view.findViewById(R.id.eservice_transfer_tv_transfer_title_one);
        tvTransferTitleTwo = (TextView) view.findViewById(R.id.eservice_transfer_tv_transfer_title_two);

        btnOK = (Button) view.findViewById(R.id.eservice_transfer_btn_ok);
        etTransferMobileNumber = (EditText) view.findViewById(R.id.eservice_transfer_et_transfer_mobile_number);
        spTransferAmount = (Spinner) view.findViewById(R.id.eservice_transfer_sp_transfer_amount);

        // Runs after all views are found, because it writes to them, and before any request, so
        // the default terms text is in place before a remark can replace it.
        initDefaultView();
        // Only a fresh start sends requests; after recreation restoreView is called instead and no
        // request is sent.
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }
    }

    private void initDefaultView() {
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_transfer);
        activityListener.setTermConditionMessage(R.string.trans_term_detail);
        activityListener.showTermConditionBar();

        // Sets the host title and the header icon and texts for the type; the two branches differ
        // only in resources.
        if (transferType.equalsIgnoreCase("type_day")) {
            activityListener.setTitle(R.string.sub_menu_transfer_day);

            ivTransferTitle.setImageResource(R.drawable.eservice_transfer_icon_validity);
            tvTransferTitle.setText(R.string.trans_day);
            tvTransferTitleDescription.setText(R.string.trans_day_desc);
            tvTransferTitleOne.setText(R.string.trans_day_title_one);
            tvTransferTitleTwo.setText(R.string.trans_day_title_two);

        } else if (transferType.equalsIgnoreCase("type_money")) {
            activityListener.setTitle(R.string.sub_menu_transfer_money);

            ivTransferTitle.setImageResource(R.drawable.eservice_transfer_icon_balance);
            tvTransferTitle.setText(R.string.trans_money);
            tvTransferTitleDescription.setText(R.string.trans_money_desc);
            tvTransferTitleOne.setText(R.string.trans_money_title_one);
            tvTransferTitleTwo.setText(R.string.trans_money_title_two);
        }

        btnOK.setOnClickListener(this);
    }

    private void restoreArgument() {
        transferType = getArguments().getString(KEY_TRANSFER_TYPE);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        transferType = savedInstanceState.getString(KEY_TRANSFER_TYPE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TRANSFER_TYPE, transferType);
    }

    private void restoreView() {
    }

    /**
     * First step of the chain: content is hidden and loading shown, then the parameter request for
     * the type is sent, and its answer goes to onTransferValidateParameterResult.
     */
    private void callService() {
        activityListener.hideContentView();
        activityListener.showLoadingProgress();

        if (isMoneyType()) {
            TransferSSBServiceManager.getInstance()
                    .getBalanceTransferValidateParameter();

        } else if (isDayType()) {
            TransferSSBServiceManager.getInstance()
                    .getValidityTransferValidateParameter();
        }
    }

    /**
     * Called once per detail answer. With count at 2, the dropdown answer brings it to 1 and
     * nothing is shown; the remark answer brings it to 0, which shows content and dismisses
     * loading. The clamp keeps extra answers from driving count below zero.
     */
    private void viewLoaded() {
        count--;
        if (count <= 0) {
            count = 0;
            activityListener.showContentView();
            activityListener.dismissDialog();
        }
    }

    /**
     * Chain step two: caches the parameter and, if present, asks for the transfer validity.
     */
    @Subscribe
    public void onTransferValidateParameterResult(TransferValidateParameterResult result) {
        transferValidateParameterResult = result;
        setTransferValidateParameterResult(transferValidateParameterResult);
    }

    /**
     * Chain step three: caches the validate result, whose balance or validity later limits the
     * dropdown, then asks for the profile.
     */
    @Subscribe
    public void onTransferValidateResult(TransferValidateResult result) {
        transferValidateResult = result;
        setTransferValidateResult(transferValidateResult);
    }

    /**
     * Chain step four: the profile supplies the registration and current dates that
     * checkTransferValidate compares.
     */
    @Subscribe
    public void onUserProfileResult(UserProfileResult result) {
        userProfileResult = result;
        checkTransferValidate();
    }

    /**
     * Fills the amount dropdown, then counts one of the two awaited detail answers.
     */
    @Subscribe
    public void onTransferDropdownResult(TransferDropdownResult result) {
        transferDropdownResult = result;
        setTransferDropdownResult(transferDropdownResult);

        viewLoaded();
    }

    @Subscribe
    public void onTransferRemarkResult(TransferRemarkResult result) {
        transferRemarkResult = result;
        setTransferRemarkResult(transferRemarkResult);

        viewLoaded();
    }

    /**
     * Shows the server's description for the transfer and closes the screen through finishThis on
     * any button.
     */
    @Subscribe
    public void onTransferBalanceValidityResult(TransferBalanceValidityResult result) {
        activityListener.showAlertDialog(result.getResultDescription(), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.finishThis();
            }
        });
    }

    /**
     * Dismisses loading and, once the alert is clicked, leaves for the profile screen;
     * onNetworkUnavailable below acts the same with another message.
     */
    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event) {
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

    /**
     * The message is picked for the app's current language; unlike the handlers around it, it
     * neither dismisses loading nor navigates away.
     */
    @Subscribe
    public void onNetworkError(NetworkErrorEvent event) {
        activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()));
    }

    @Subscribe
    public void onSessionTimeOut(SessionTimeoutEvent event) {
        activityListener.dismissDialog();
        activityListener.showSessionTimeout();
    }

    /**
     * Keeps only the options whose value does not exceed the balance or validity from
     * transferValidateResult, which is set before the dropdown request is sent. For example, with
     * a balance of "50" and option values "20", "50" and "100", the first two remain. The type's
     * hint text is appended after them. With no options left, disableAll locks the form. If the
     * limit data is missing or the list is null, the spinner is left unfilled.
     */
    private void setTransferDropdownResult(TransferDropdownResult result) {
        if (result != null && result.isDataAvailable()) {
            if (isDropdownValidateAvailable(transferType, transferValidateResult)) {
                List<TransferDropdownResult.Data> dropdownList = result.getDataList();
                if (dropdownList != null) {
                    float valueLimit = getValueLimit(transferType, transferValidateResult);
                    List<TransferDropdownResult.Data> availableDropdownList = getAvailableTransferDropdown(valueLimit, dropdownList);
                    List<String> availableDropdownDisplayList = convertDropdownDisplayListToStringList(availableDropdownList);
                    if (availableDropdownDisplayList.size() > 0) {
                        if (isDayType()) {
                            availableDropdownDisplayList.add(getString(R.string.trans_hint_day_amount));
                        } else if (isMoneyType()) {
                            availableDropdownDisplayList.add(getString(R.string.trans_hint_money_amount));
                        }
                        setDropdown(availableDropdownDisplayList);
                    } else {
                        disableAll();
                    }
                }
            }
        }
    }

    /**
     * Only remarks under the key BALANCE_TRANS_REMARK are used, for either type; the joined text
     * replaces the default terms message set in initDefaultView. When the filtered list is null,
     * sumRemark returns null and that null is passed as the message.
     */
    private void setTransferRemarkResult(TransferRemarkResult result) {
        if (result != null && result.isDataAvailable()) {
            String[] filterRemarks = {"BALANCE_TRANS_REMARK"};
            List<TransferRemarkResult.Data> dataList = result.getDataListByKey(filterRemarks);
            activityListener.setTermConditionTitle(R.string.trans_term);
            String remark = sumRemark(dataList);
            activityListener.setTermConditionMessage(remark);
            activityListener.showTermConditionBar();
        }
    }

    /**
     * A null parameter ends the chain with a server-unavailable alert that leads back to the
     * profile; otherwise the validity check is requested.
     */
    private void setTransferValidateParameterResult(TransferValidateParameterResult parameterResult) {
        if (parameterResult != null) {
            TransferSSBServiceManager.getInstance()
                    .checkTransferValidity();
        } else {
            activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    activityListener.goToMyProfile();
                }
            });
        }
    }

    /**
     * Same pattern one step later: a non-null result moves on to the profile request.
     */
    private void setTransferValidateResult(TransferValidateResult result) {
        if (result != null) {
            ProfileSSBServiceManager.getInstance()
                    .getMyProfile();
        } else {
            activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    activityListener.goToMyProfile();
                }
            });
        }
    }

    /**
     * Compares days since registration with the required number of days held in the parameter. If
     * the profile has no number data, neither branch runs and loading stays shown. A parameter
     * that is not a whole number is only logged. Missing parameter data gives the
     * server-unavailable alert.
     */
    private void checkTransferValidate() {
        if (transferValidateParameterResult != null && transferValidateParameterResult.isDataAvailable()) {
            String validateValue = transferValidateParameterResult.getData().getParameterValue();
            try {
                if (userProfileResult.getData()
                        .getNumberData() != null) {
                    String currentDate = userProfileResult.getData()
                            .getCurrentDate();
                    String registeredDate = userProfileResult.getData()
                            .getNumberData()
                            .getRegisteredOn();
                    // The parameter value is a whole day count; for example, "30" requires at
                    // least 30 days of use.
                    long validateDate = Long.parseLong(validateValue);
                    boolean isValidated = isValidated(validateDate, currentDate, registeredDate);
                    if (isValidated) {
                        getTransferDetail();
                    } else {
                        showInvalidate();
                    }

                }
            } catch (NumberFormatException e) {
                NLog.e("AISAppTransferSSB", "Wrong Number Format");
            }
        } else {
            activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    activityListener.goToMyProfile();
                }
            });
        }
    }

    /**
     * count is set before the requests so that both answers count down from 2; the remark is
     * requested for either type.
     */
    private void getTransferDetail() {
        count = 2;
        if (transferType.equalsIgnoreCase("type_money")) {
            TransferSSBServiceManager.getInstance()
                    .getBalanceTransferDropdown();
        } else if (transferType.equalsIgnoreCase("type_day")) {
            TransferSSBServiceManager.getInstance()
                    .getValidityTransferDropdown();
        }

        TransferSSBServiceManager.getInstance()
                .getTransferRemark();
    }

    /**
     * The required day count from the parameter is inserted into the refusal message.
     */
    private void showInvalidate() {
        String paramValue = transferValidateParameterResult.getData()
                .getParameterValue();
        String title = getString(R.string.eservice_transfer_invalidate, paramValue);
        activityListener.showAlertDialog(title, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    /**
     * Builds a fresh HintAdapter for each call, so it replaces whatever list the spinner showed
     * before, including the error list from disableAll.
     */
    private void setDropdown(List<String> valueList) {
        HintAdapter adapter = new HintAdapter(getActivity(), R.layout.eservice_view_simple_spinner_item, valueList);
        adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
        spTransferAmount.setAdapter(adapter); // Set adapter to spinner
        // The selected position is the adapter's own count, as reported by HintAdapter.
        spTransferAmount.setSelection(adapter.getCount()); // Set value selection
    }

    /**
     * Joins, in list order, each entry's header and three display lines, skipping null or empty
     * ones, and ends every piece with "<br />". For example, an entry with header "A", display1
     * "B" and no others gives "A<br />B<br />". A null list gives null, and an empty list gives
     * "".
     */
    public static String sumRemark(List<TransferRemarkResult.Data> dataList) {
        String remarkText = null;
        if (dataList != null) {
            remarkText = "";

            for (TransferRemarkResult.Data data : dataList) {
                if (data.getRemarkHeader() != null && !data.getRemarkHeader()
                        .isEmpty()) {
                    remarkText += data.getRemarkHeader() + "<br />";
                }

                if (data.getRemarkDisplay1() != null && !data.getRemarkDisplay1()
                        .isEmpty()) {
                    remarkText += data.getRemarkDisplay1() + "<br />";
                }

                if (data.getRemarkDisplay2() != null && !data.getRemarkDisplay2()
                        .isEmpty()) {
                    remarkText += data.getRemarkDisplay2() + "<br />";
                }

                if (data.getRemarkDisplay3() != null && !data.getRemarkDisplay3()
                        .isEmpty()) {
                    remarkText += data.getRemarkDisplay3() + "<br />";
                }
            }
        }
        return remarkText;
    }

    /**
     * One label per entry, in the same order; the input from getAvailableTransferDropdown has no
     * null entries, because that method skips them.
     */
    public static List<String> convertDropdownDisplayListToStringList(List<TransferDropdownResult.Data> dropdownList) {
        List<String> newDropdownList = new ArrayList<>();
        for (TransferDropdownResult.Data data : dropdownList) {
            newDropdownList.add(data.getDropdownDisplay());
        }

        return newDropdownList;
    }

    /**
     * Parses the validity for "type_day" or the balance for "type_money" as a float, and returns
     * -1 for any other type. It is called only after isDropdownValidateAvailable has found the
     * string non-empty; a non-numeric string throws NumberFormatException, which neither this
     * method nor its caller catches.
     */
    public static float getValueLimit(String transferType, TransferValidateResult transferValidateResult) {
        if (transferType.equalsIgnoreCase("type_day")) {
            return Float.parseFloat(transferValidateResult.getData().getValidity());
        } else if (transferType.equalsIgnoreCase("type_money")) {
            return Float.parseFloat(transferValidateResult.getData().getBalance());
        } else {
            return -1;
        }
    }

    /**
     * Returns true only for a known type whose own limit field (balance for money, validity for
     * days) is present and non-empty; an unknown type gives false.
     */
    private static boolean isDropdownValidateAvailable(String transferType, TransferValidateResult transferValidateResult) {
        boolean isAvailable = true;
        if (transferType.equalsIgnoreCase("type_money")) {
            if (!transferValidateResult.isDataAvailable() || transferValidateResult.getData().getBalance() == null || transferValidateResult.getData().getBalance().isEmpty()) {
                isAvailable = false;
            }
        } else if (transferType.equalsIgnoreCase("type_day")) {
            if (!transferValidateResult.isDataAvailable() || transferValidateResult.getData().getValidity() == null || transferValidateResult.getData().getValidity().isEmpty()) {
                isAvailable = false;
            }
        } else {
            isAvailable = false;
        }

        return isAvailable;
    }

    /**
     * Keeps entries whose numeric value is at most the limit, with equality included; null entries
     * are skipped, and values that do not parse are logged and skipped. The input order is kept.
     */
    public static List<TransferDropdownResult.Data> getAvailableTransferDropdown(float limit, List<TransferDropdownResult.Data> dataList) {
        List<TransferDropdownResult.Data> newDataList = new ArrayList<>();
        for (TransferDropdownResult.Data data : dataList) {
            if (data != null) {
                try {
                    float value = Float.parseFloat(data.getDropdownValue());
                    if (value <= limit) {
                        newDataList.add(data);
                    }
                } catch (NumberFormatException e) {
                    NLog.e("AISAppTransferSSB", "Wrong Number Format (Dropdown)");
                }
            }

        }

        return newDataList;
    }

    /**
     * Passes when the days of use reach the requirement, with equality included. For example, 30
     * days of use against 30 required passes, and 29 fails. Dates that cannot be parsed give -1,
     * which fails any requirement of zero or more.
     */
    public static boolean isValidated(long validateDate, String currentDate, String registeredDate) {
        long usageDate = getUsageDate(currentDate, registeredDate);

        return usageDate >= validateDate;
    }

    /**
     * Both dates must use the dd/MM/yyyy form. The millisecond difference is converted to whole
     * days by TimeUnit, which truncates; for example, 36 hours becomes 1. A later registration
     * date gives a negative count, and an unparsable date gives -1.
     */
    public static long getUsageDate(String currentDate, String registeredDate) {
        String datePattern = "dd/MM/yyyy";
        Date dateRegistered = convertSimpleDateFormatToDate(registeredDate, datePattern);
        Date dateCurrent = convertSimpleDateFormatToDate(currentDate, datePattern);
        long usageDays;

        if (dateRegistered != null && dateCurrent != null) {
            long diff = dateCurrent.getTime() - dateRegistered.getTime();

            usageDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } else {
            usageDays = -1;
        }

        return usageDays;
    }

    /**
     * Parses with the device's default locale and returns null instead of throwing on
     * ParseException. SimpleDateFormat is lenient by default, so out-of-range fields roll over
     * rather than fail.
     */
    public static Date convertSimpleDateFormatToDate(String date, String pattern) {
        Date parsedDate;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            parsedDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            parsedDate = null;
        }

        return parsedDate;
    }

    /**
     * Puts a blank item and the type's error text in the spinner, then disables the number field,
     * the spinner and OK, so no transfer can be started from this screen.
     */
    private void disableAll() {
        if (transferType.equalsIgnoreCase("type_day")) {
            setDropdown(Arrays.asList("", getString(R.string.trans_hint_day_error)));
        } else if (transferType.equalsIgnoreCase("type_money")) {
            setDropdown(Arrays.asList("", getString(R.string.trans_hint_money_error)));
        }
        etTransferMobileNumber.setEnabled(false);
        spTransferAmount.setEnabled(false);
        btnOK.setEnabled(false);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.eservice_transfer_btn_ok) {
            confirmValidTransfer();
        }
        // The keyboard is hidden after any click, not only after a click on OK.
        AISUtility.getInstance()
                .hideKeyboard(getActivity());
    }

    private void confirmValidTransfer() {
        // A dropdown that was never filled (or not since the screen was recreated) has no selection
        // and no result; that is taken as an empty amount.
        String amount = spTransferAmount.getSelectedItem() == null ? "" : spTransferAmount.getSelectedItem()
                .toString();
        String mobileNumber = etTransferMobileNumber.getText()
                .toString();
        // Maps the selected label back to the value the server expects; this is null when no
        // dropdown answer has arrived.
        String transferValue = transferDropdownResult == null ? null : transferDropdownResult.getDropdownDayValueByName(amount);

        // Only the length (10) and a leading "0" are checked here; other characters are not
        // examined.
        if (mobileNumber.length() == 10 && mobileNumber.substring(0, 1)
                .equals("0")) {
            // An empty selection, or one that NumberUtil does not accept as an integer, shows the
            // type's prompt to choose an amount or number of days.
            if (!amount.isEmpty() && NumberUtil.getInstance()
                    .isInteger(amount)) {
                String title = setTitleDialog(amount, mobileNumber);
                showTransferConfirmDialog(title, transferValue, mobileNumber);
            } else {
                showErrorDialog();
            }
        } else {
            showAlertDialog(R.string.trans_invalid_destination);
        }
    }

    /**
     * Formats the confirmation text with the amount first and the number second; an unknown type
     * gives an empty title.
     */
    private String setTitleDialog(String amount, String mobileNumber) {
        if (isDayType()) {
            return getString(R.string.trans_day_confirm, amount, mobileNumber);
        } else if (isMoneyType()) {
            return getString(R.string.trans_money_confirm, amount, mobileNumber);
        } else {
            return "";
        }
    }

    /**
     * For an unknown type no dialog is shown.
     */
    private void showErrorDialog() {
        if (isDayType()) {
            showAlertDialog(R.string.trans_please_select_days);
        } else if (isMoneyType()) {
            showAlertDialog(R.string.trans_please_select_amount);
        }
    }

    /**
     * Both type checks throw NullPointerException if transferType was never set.
     */
    private boolean isMoneyType() {
        return transferType.equalsIgnoreCase("type_money");
    }

    private boolean isDayType() {
        return transferType.equalsIgnoreCase("type_day");
    }

    private void showAlertDialog(int resId) {
        activityListener.showAlertDialog(resId);
    }

    /**
     * which 0 is the positive button: loading is shown, the transfer for the type is sent with the
     * number and the mapped value, and then the dialog is dismissed. which 1 only dismisses it.
     */
    public void showTransferConfirmDialog(final String title, final String transferValue, final String mobileNumber) {
        activityListener.showConfirmDialog(title, getString(R.string.dialog_yes), getString(R.string.dialog_no), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                // 0 = positive button, 1 = negative button
                if (which == 0) {
                    activityListener.showLoadingProgress();

                    if (transferType.equalsIgnoreCase("type_day")) {
                        TransferSSBServiceManager.getInstance()
                                .transferValidity(mobileNumber, transferValue);
                    } else if (transferType.equalsIgnoreCase("type_money")) {
                        TransferSSBServiceManager.getInstance()
                                .transferBalance(mobileNumber, transferValue);
                    }
                    dialog.dismiss();
                } else if (which == 1) {
                    dialog.dismiss();
                }
            }
        });
    }
}
