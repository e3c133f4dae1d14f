/*
 * Runs the confirmation step of a package change. It shows the chosen package and when the change
 * takes effect, sends the apply request, and switches to a finished screen once a result arrives.
 * The parent container passes in the selection through confirmSelectPackage after the view exists.
 * The Confirm button then logs an analytics event, shows a loading dialog and asks
 * PackageServiceManager to apply the package. Results and errors come back asynchronously as Otto
 * bus events, and each handler reacts through the host activity's OnChangePackageListener. The
 * selection and any apply result are saved in the instance-state bundle, so a recreated fragment
 * can redraw the finished screen.
 */
package com.zaltefen.mimo.eservice.view.promotion.container;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.promotion.PackageServiceManager;
import com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam;
import com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageResult;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnChangePackageListener;
import com.zaltefen.mimo.eservice.view.promotion.container.util.ChangePackageDateUtils;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Listens for clicks on its own three buttons, so a single onClick tells them apart by comparing
 * the clicked view with each button field.
 */
public class ChangePackageStepThreeFragment2 extends Fragment implements View.OnClickListener {

    private static final String TAG = ChangePackageStepThreeFragment2.class.getSimpleName();

    /**
     * Bundle keys used both for the arguments, which carry only the group code, and for the saved
     * instance state, which holds all seven values.
     */
    public static final String KEY_GROUP_CODE = "key_group_code";
    public static final String KEY_TAB_CODE = "key_tab_code";
    public static final String KEY_ACTION_CODE = "key_action_code";
    public static final String KEY_PACKAGE_DETAIL = "key_package_detail";
    public static final String KEY_SPECIAL_NUMBER_LIST = "key_special_number_list";
    public static final String KEY_APPLY_PACKAGES_RESULT = "key_apply_packages_result";
    public static final String KEY_EFFECTIVE_OPTION = "key_effective_option";

    /**
     * Only groupCode comes from the arguments; confirmSelectPackage fills in the rest of the
     * selection, and onSaveInstanceState keeps it across recreation.
     */
    private String groupCode;
    private String tabCode;
    private String actionCode;
    private PackageResult.PackageDetail packageDetail;
    private ArrayList<PackageResult.SpecialNumber> specialNumberList;
    /**
     * Stays null until an apply result has arrived; restoreView checks it to decide whether to
     * redraw the finished screen.
     */
    private ApplyPackageResult applyPackageResult;
    private String effectiveOption;

    /**
     * Both are cast in onCreate, so the host activity must implement OnChangePackageListener and
     * the parent fragment must be a ChangePackageFragment2, or a ClassCastException is thrown.
     */
    private OnChangePackageListener changePackageListener;
    private ChangePackageFragment2 rootFragment;

    private TextView tvPackageName;
    private TextView tvStepOne;
    private TextView tvPostpaidMainPackageDescriptionHeader;
    private TextView tvPostpaidMainPackageDescription;
    private TextView tvPackageConfirmDescription;
    private Button btnEdit;
    private Button btnConfirm;
    private Button btnBackOrOk;

    protected TextView tvEffectiveOptionDescription;

    private View containerEffectiveDate;
    private View lineDividerDescription;

    /**
     * Only the group code goes into the arguments; the rest of the selection arrives later through
     * confirmSelectPackage.
     */
    public static ChangePackageStepThreeFragment2 newInstance(
            String groupCode) {
        ChangePackageStepThreeFragment2 fragment = new ChangePackageStepThreeFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GROUP_CODE, groupCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus registration lasts from here until onDestroy, so the subscriber methods below
        // receive events over the whole lifetime of the fragment object.
        AISBusProvider.getBusProvider().register(this);
        changePackageListener = (OnChangePackageListener) getActivity();
        rootFragment = (ChangePackageFragment2) getParentFragment();
        NLog.d(TAG, "Created");

        // A new fragment reads its arguments, while a recreated one restores the whole selection,
        // group code included, from the saved bundle.
        if (savedInstanceState == null) {
            restoreArgument();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException when asked to unregister an object it does not
        // hold; catching it lets destruction carry on.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException i){
            i.printStackTrace();
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot set to false, because a fragment must return its
        // view unattached for the FragmentManager to add it.
        return inflater.inflate(R.layout.eservice_fragment_change_package_2_step_three, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvPackageName = (TextView) view.findViewById(R.id.eservice_tv_change_package_step_three_2_package_name);
        tvStepOne = (TextView) view.findViewById(R.id.tv_step_one);
        tvPostpaidMainPackageDescriptionHeader = (TextView) view
                .findViewById(R.id.eservice_tv_change_package_step_three_2_postpaid_main_package_description_header);
        tvPostpaidMainPackageDescription = (TextView) view
                .findViewById(R.id.eservice_tv_change_package_step_three_2_postpaid_main_package_description);
        btnEdit = (Button) view.findViewById(R.id.eservice_btn_change_package_step_three_2_edit);
        btnConfirm = (Button) view.findViewById(R.id.eservice_btn_change_package_step_three_2_confirm);
        btnBackOrOk = (Button) view.findViewById(R.id.eservice_btn_change_package_step_three_2_back);
        tvPackageConfirmDescription = (TextView) view
                .findViewById(R.id.eservice_tv_change_package_step_three_2_package_confirm_description);
        tvEffectiveOptionDescription = (TextView) view
                .findViewById(R.id.eservice_tv_change_package_step_three_2_package_effective_option_description);
        containerEffectiveDate = view.findViewById(R.id.eservice_container_change_package_step_three_2_effective_date);
        lineDividerDescription = view.findViewById(R.id.eservice_view_change_package_2_step_three_description_line);

        // The defaults are applied first so that restoreView can then overwrite them with the
        // finished state.
        initDefaultView();
        if (savedInstanceState != null) {
            restoreView();
        }
    }

    private void initDefaultView() {
        tvStepOne.setText(R.string.pack_step_one);
        btnEdit.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnBackOrOk.setOnClickListener(this);

        // This button stays hidden until the finished page, where updateButtonState shows it with
        // the OK label.
        btnBackOrOk.setVisibility(View.GONE);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        groupCode = savedInstanceState.getString(KEY_GROUP_CODE);
        tabCode = savedInstanceState.getString(KEY_TAB_CODE);
        actionCode = savedInstanceState.getString(KEY_ACTION_CODE);
        // Parceler wrapping lets the model types be stored in the Bundle; unwrap gives back the
        // objects that onSaveInstanceState wrapped.
        packageDetail = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PACKAGE_DETAIL));
        specialNumberList = Parcels.unwrap(savedInstanceState.getParcelable(KEY_SPECIAL_NUMBER_LIST));
        applyPackageResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_APPLY_PACKAGES_RESULT));
        effectiveOption = savedInstanceState.getString(KEY_EFFECTIVE_OPTION);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_GROUP_CODE, groupCode);
        outState.putString(KEY_TAB_CODE, tabCode);
        outState.putString(KEY_ACTION_CODE, actionCode);
        outState.putParcelable(KEY_PACKAGE_DETAIL, Parcels.wrap(packageDetail));
        outState.putParcelable(KEY_SPECIAL_NUMBER_LIST, Parcels.wrap(specialNumberList));
        outState.putParcelable(KEY_APPLY_PACKAGES_RESULT, Parcels.wrap(applyPackageResult));
        outState.putString(KEY_EFFECTIVE_OPTION, effectiveOption);
    }

    private void restoreArgument() {
        groupCode = getArguments().getString(KEY_GROUP_CODE);
    }

    /**
     * Redraws the finished screen when the apply call had already completed before the fragment
     * was recreated.
     */
    private void restoreView() {
        if (applyPackageResult != null) {
            setApplyPackage(applyPackageResult);
        }
    }

    @Override
    public void onClick(View v) {
        // Edit returns to the parent fragment's previous page, Confirm sends the request, and the
        // button shown after finishing leaves for the profile.
        if (v == btnEdit) {
            backToPackageDetailStep();
        } else if (v == btnConfirm) {
            applyPackage();
        } else if (v == btnBackOrOk) {
            goToMainFragment();
        }
    }

    /**
     * The parent calls this after the user picks a package and an effective option. The views must
     * already exist, because it writes to tvPackageName and to the effective-date text.
     */
    public void confirmSelectPackage(String tabCode, String actionCode, PackageResult.PackageDetail packageDetail, ArrayList<PackageResult.SpecialNumber> specialNumberList, String effectiveOption, String nextBillingCycleDate) {
        this.tabCode = tabCode;
        this.actionCode = actionCode;
        this.packageDetail = packageDetail;
        this.specialNumberList = specialNumberList;
        this.effectiveOption = effectiveOption;
        tvPackageName.setText(packageDetail.getName());

        setEffectiveOptionDate(nextBillingCycleDate, effectiveOption);
    }

    public void setEffectiveOptionDate(String nextBillingCycleDate, String effectiveOption) {

        switch (effectiveOption) {
            case "B":
                tvEffectiveOptionDescription.setText(getString(R.string.change_package_next_billing_cycle_date_format));
                // The spaces separate the label from the date, and the date is appended as a
                // coloured span so that only the date turns green.
                tvEffectiveOptionDescription.append("     ");
                tvEffectiveOptionDescription.append(getSpanTextGreen(nextBillingCycleDate));
                hideDescriptionText();
                break;
            case "I":
                tvEffectiveOptionDescription.setText(getString(R.string.change_package_immediately_date_format));
                showDescriptionText();
                break;
            case "D":
                tvEffectiveOptionDescription.setText(getString(R.string.change_package_next_day_date_format));
                tvEffectiveOptionDescription.append("   ");
                tvEffectiveOptionDescription.append(getSpanTextGreen(ChangePackageDateUtils.getNextDayDate()));
                showDescriptionText();
                break;
        }
    }

    /**
     * The span covers the whole string, from index 0 to its length, and EXCLUSIVE_EXCLUSIVE leaves
     * text inserted at either edge uncoloured. The colour lookup needs the fragment to be attached
     * to a context.
     */
    private Spannable getSpanTextGreen(String text) {
        Spannable wordTwo = new SpannableString(text);
        wordTwo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.ais_text_green)), 0, wordTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return wordTwo;
    }

    /**
     * Shows or hides the header, the body, the confirm description and the divider together, so
     * the four never get out of step.
     */
    private void toggleDescriptionText(int visibility) {
        tvPostpaidMainPackageDescriptionHeader.setVisibility(visibility);
        tvPostpaidMainPackageDescription.setVisibility(visibility);
        tvPackageConfirmDescription.setVisibility(visibility);
        lineDividerDescription.setVisibility(visibility);
    }

    protected void showDescriptionText() {
        toggleDescriptionText(View.VISIBLE);
    }

    protected void hideDescriptionText() {
        toggleDescriptionText(View.GONE);
    }

    private void backToPackageDetailStep() {
        rootFragment.previousPage();
    }

    /**
     * The loading dialog shown here is dismissed by onApplyPackagesResult, onNetworkErrorEvent or
     * onResultFailed.
     */
    private void applyPackage() {
        changePackageListener.showLoadingProgress();

        // The analytics event is logged as soon as Confirm is tapped, before the request is sent
        // and whatever its outcome.
        logEvent(actionCode);

        // This call hands back nothing here; the outcome arrives later as a bus event, handled by
        // the @Subscribe methods below.
        PackageServiceManager.getInstance().applyPackages(groupCode, getPackageParam(packageDetail));
    }

    @Subscribe
    public void onApplyPackagesResult(ApplyPackageResult applyPackageResult) {
        // The result is stored before the screen changes, so onSaveInstanceState can keep it and a
        // recreated fragment shows the finished page again.
        this.applyPackageResult = applyPackageResult;
        changePackageListener.dismissDialog();
        setApplyPackage(applyPackageResult);
    }

    @Subscribe
    public void onSessionTimeoutEvent(SessionTimeoutEvent event) {
        changePackageListener.showSessionTimeout();
    }

    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event) {
        // The name match ignores case. For the apply request the alert only informs the user; for
        // any other service, clicking the dialog sends the user to the profile.
        if (event.getServiceName().equalsIgnoreCase("apply_packages")) {
            changePackageListener.showAlertDialog(R.string.error_server_unavailable);
        } else {
            changePackageListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    changePackageListener.goToMyProfile();
                }
            });
        }
    }

    @Subscribe
    public void onNetworkErrorEvent(NetworkErrorEvent event) {
        changePackageListener.dismissDialog();
        // The message is picked in the app's current language, and a click on the dialog leaves
        // for the profile.
        changePackageListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                changePackageListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        changePackageListener.dismissDialog();
        changePackageListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                changePackageListener.goToMyProfile();
            }
        });
    }

    /**
     * Builds a request with exactly one package: its id, a price parsed from the fee text, and any
     * special numbers. The group code, tab code and effective option are set on the request
     * itself.
     */
    private ApplyPackageParam getPackageParam(PackageResult.PackageDetail packageDetail) {
        ApplyPackageParam.Package packageData = new ApplyPackageParam.Package();
        packageData.setId(packageDetail.getId());

        // When the fee is null, no price is set on the package.
        if (packageDetail.getFee() != null) {
            float price = NumberUtil.getInstance().removeNonNumericToFloat(packageDetail.getFee());
            packageData.setPrice(price);
        }

        // Each special number is added in list order; a null or empty list adds none.
        if (specialNumberList != null && specialNumberList.size() > 0) {
            for (PackageResult.SpecialNumber specialNumber : specialNumberList) {
                packageData.addSpecialNumber(specialNumber.getNumber());
            }
        }
        ApplyPackageParam param = new ApplyPackageParam();
        param.setTypeCode(groupCode);
        param.setTabCode(tabCode);
        param.setEffectiveOption(effectiveOption);
        param.addPackage(packageData);
        return param;
    }

    /**
     * Used both when a fresh result arrives and when a saved result is restored after recreation.
     */
    private void setApplyPackage(ApplyPackageResult applyPackageResult) {
        showFinishPage(applyPackageResult.getResult());
    }

    /**
     * In order, this hides the descriptions and the effective-date block, replaces Edit and
     * Confirm with OK, hands back handling to the host, then replaces the package name with the
     * wait-for-SMS notice.
     */
    private void showFinishPage(String message) {
        hideDescriptionText();
        updateButtonState();
        removeRadioGroup();
        disableBackButton();

        tvPackageName.setText(getString(R.string.change_package_wait_for_sms));
    }

    private void removeRadioGroup() {
        containerEffectiveDate.setVisibility(View.GONE);
    }

    private void updateButtonState() {
        btnEdit.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);

        btnBackOrOk.setVisibility(View.VISIBLE);
        btnBackOrOk.setText(getString(R.string.ok));
    }

    /**
     * Hands the back-button behaviour to the host through backButtonToFinish once the change has
     * been submitted.
     */
    private void disableBackButton() {
        changePackageListener.backButtonToFinish();
    }

    private void goToMainFragment() {
        changePackageListener.goToMyProfile();
    }

    /**
     * Works in two stages: the action code first picks an index, then the index picks the event
     * name and its codes. An unknown action code leaves the index at -1, and no case matches it,
     * so nothing is logged.
     */
    private void logEvent(String actionCode) {
        int eventIndex = -1;
        int ontopEventIndex = -1;

        // groupCode must be non-null here because equals is called on it, and actionCode must be
        // non-null because a String switch on null throws NullPointerException.
        if (groupCode.equals("ontop")) {
            // ontop
            switch (actionCode) {
                case "ONTOPTALKMONTH":
                    ontopEventIndex = 0;
                    break;
                case "ONTOPNETONETIME":
                    ontopEventIndex = 1;
                    break;
                case "ONTOPMAOMAOCOMBO":
                    ontopEventIndex = 2;
                    break;
            }

            // For example, groupCode "ontop" with actionCode "ONTOPNETONETIME" gives index 1,
            // which logs APP_CONFIRM_APPLY_ONTOP_PACKAGE_XTRA_NET with "10012" and "10056".
            switch (ontopEventIndex) {
                case 0:
                    Mobile.logEvent("APP_CONFIRM_APPLY_ONTOP_PACKAGE_XTRA_PACK", "10012", "10055");
                    break;

                case 1:
                    Mobile.logEvent("APP_CONFIRM_APPLY_ONTOP_PACKAGE_XTRA_NET", "10012", "10056");
                    break;

                case 2:
                    Mobile.logEvent("APP_CONFIRM_APPLY_ONTOP_PACKAGE_XTRA_TALK", "10012", "10057");
                    break;
            }
        } else {
            // Every group other than "ontop" uses this second table.
            switch (actionCode) {
                case "ISWOP_NON":
                    eventIndex = 0;
                    break;
                case "MAINPACKSMARTPHONE":
                    eventIndex = 1;
                    break;
                case "MAINNETNETSIM":
                    eventIndex = 2;
                    break;
                case "MAINTALKBASIC":
                    eventIndex = 3;
                    break;
            }
            // For example, actionCode "MAINTALKBASIC" gives index 3, which logs
            // APP_CONFIRM_CHANGE_PACKAGE_XTRA_TALK with "10012" and "10047".
            switch (eventIndex) {
                case 0:
                    Mobile.logEvent("APP_CONFIRM_CHANGE_PACKAGE_ISWOP", "10012", "10044");
                    break;
                case 1:
                    Mobile.logEvent("APP_CONFIRM_CHANGE_PACKAGE_XTRA_PACK", "10012", "10045");
                    break;
                case 2:
                    Mobile.logEvent("APP_CONFIRM_CHANGE_PACKAGE_XTRA_NETAPP_", "10012", "10046");
                    break;
                case 3:
                    Mobile.logEvent("APP_CONFIRM_CHANGE_PACKAGE_XTRA_TALK", "10012", "10047");
                    break;
            }
        }
    }
}
