/*
 * Second step of changing a package: shows which effective-date choices (immediately, next day,
 * next billing cycle) are allowed, lets the user pick one, and passes the pick to the parent
 * fragment. After creation, the parent supplies the package, billing cycle and allowed option
 * codes through chooseEffectiveOption, which fills the fields, radio dates, visibility and bill
 * end date. Those fields go into saved state and are reapplied by restoreView after recreation.
 * The host activity must implement OnChangePackageListener and the parent must be a
 * ChangePackageFragment2, or the casts throw ClassCastException.
 */
package com.zaltefen.mimo.eservice.view.promotion.container;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.promotion.model.BillingCycleResult;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnChangePackageListener;
import com.zaltefen.mimo.eservice.view.TermConditionBar;
import com.zaltefen.mimo.eservice.view.promotion.container.util.ChangePackageDateUtils;
import com.zaltefen.mimo.eservice.view.promotion.container.view.ChangePackageRadioButton;
import com.zaltefen.mimo.eservice.view.promotion.container.view.ChangePackageRadioGroup;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Acts as its own click listener for the edit and OK buttons and as its own check listener for the
 * radio group, which is used only for analytics logging.
 */
public class ChangePackageStepTwoFragment2 extends AISFragment implements View.OnClickListener, ChangePackageRadioGroup.OnCheckedChangeListener {
    private static final String TAG = ChangePackageStepTwoFragment2.class.getSimpleName();

    private String groupCode;
    private PackageResult.PackageDetail packageDetail;
    /**
     * Set only by chooseEffectiveOption; onSaveInstanceState does not store it, so after
     * recreation it holds whatever chooseEffectiveOption last passed on this instance.
     */
    private ArrayList<PackageResult.SpecialNumber> specialNumberList;
    private String tabCode;
    private String actionCode;
    protected BillingCycleResult billingCycleResult;
    /**
     * Holds option codes; showEffectiveOption shows a radio only when its code "I", "D" or "B"
     * appears here.
     */
    protected List<String> effectiveOptionList;

    protected ChangePackageRadioButton rbNextBill;
    protected ChangePackageRadioButton rbNextDay;
    protected ChangePackageRadioButton rbImmediately;
    protected ChangePackageRadioGroup rgChoices;
    private TextView tvBillEndDate;

    private TextView tvStepOne;

    private OnChangePackageListener changePackageListener;
    private ChangePackageFragment2 rootFragment;
    private Button btnEdit;
    private Button btnOk;
    private TermConditionBar termConditionBar;
    /**
     * These keys serve both the arguments bundle, which carries only the group code, and the
     * saved-state bundle, which carries every field below.
     */
    public static final String KEY_GROUP_CODE = "key_group_code";
    public static final String KEY_TAB_CODE = "key_tab_code";
    public static final String KEY_ACTION_CODE = "key_action_code";
    public static final String KEY_PACKAGE_DETAIL = "key_package_detail";
    public static final String KEY_BILLING_CYCLE = "key_billing_cycle";
    public static final String KEY_EFFECTIVE_OPTION_LIST = "key_effective_option_list";
    private View rootView;

    /**
     * Only the group code goes into arguments; tab, action, package and billing data arrive later
     * through chooseEffectiveOption.
     */
    public static ChangePackageStepTwoFragment2 newInstance(String groupCode) {
        ChangePackageStepTwoFragment2 fragment = new ChangePackageStepTwoFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GROUP_CODE, groupCode);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changePackageListener = (OnChangePackageListener) getActivity();
        NLog.d(TAG, "Created");
        // First creation reads the group code from arguments, while recreation takes it and the
        // other saved fields from the saved bundle instead.
        if(savedInstanceState == null) {
            restoreArgument();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.eservice_fragment_change_package_2_step_two, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Parent is kept for previousPage on edit and confirmSelectPackage on OK.
        rootFragment = (ChangePackageFragment2) getParentFragment();
        rootView = view;
        tvBillEndDate = (TextView) view.findViewById(R.id.eservice_tv_change_package_step_two_2_bill_end_date);
        tvStepOne = (TextView) view.findViewById(R.id.tv_step_one);

        btnEdit = (Button) view.findViewById(R.id.eservice_btn_change_package_step_two_2_edit);
        btnOk = (Button) view.findViewById(R.id.eservice_btn_change_package_step_two_2_ok);
        termConditionBar = new TermConditionBar(getActivity(), view);

        rbNextDay = (ChangePackageRadioButton) view.findViewById(R.id.eservice_rb_change_package_step_two_2_choice_next_day);
        rbNextBill = (ChangePackageRadioButton) view.findViewById(R.id.eservice_rb_change_package_step_two_2_choice_next_billing_cycle);
        rbImmediately = (ChangePackageRadioButton) view.findViewById(R.id.eservice_rb_change_package_step_two_2_choice_immediately);

        rgChoices = (ChangePackageRadioGroup) view.findViewById(R.id.eservice_radio_group_change_package_step_two_2);
        // The listener is registered before initDefaultView checks the first child, so any
        // callback from that initial check reaches onCheckedChanged.
        rgChoices.setOnCheckedChangeListener(this);
        initDefaultView();
        // Runs after the defaults so the saved options and dates, already read in onCreate,
        // override the default view.
        if (savedInstanceState != null) {
            restoreView();
        }

    }

    private void initDefaultView() {
        tvStepOne.setText(R.string.pack_step_one);
        btnEdit.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        termConditionBar.hide();
        checkTheFirstRadioButton();
    }

    private void restoreArgument() {
        groupCode = getArguments().getString(KEY_GROUP_CODE);
        NLog.d(TAG, "restoreArgument: " + groupCode);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        groupCode = savedInstanceState.getString(KEY_GROUP_CODE);
        tabCode = savedInstanceState.getString(KEY_TAB_CODE);
        actionCode = savedInstanceState.getString(KEY_ACTION_CODE);
        packageDetail = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PACKAGE_DETAIL));
        billingCycleResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_BILLING_CYCLE));
        effectiveOptionList = Parcels.unwrap(savedInstanceState.getParcelable(KEY_EFFECTIVE_OPTION_LIST));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_GROUP_CODE, groupCode);
        outState.putString(KEY_TAB_CODE, tabCode);
        outState.putString(KEY_ACTION_CODE, actionCode);
        // Parceler wraps the model objects and the option list so they fit in a Bundle;
        // restoreInstanceState reverses each with Parcels.unwrap under the same key.
        outState.putParcelable(KEY_PACKAGE_DETAIL, Parcels.wrap(packageDetail));
        outState.putParcelable(KEY_BILLING_CYCLE, Parcels.wrap(billingCycleResult));
        outState.putParcelable(KEY_EFFECTIVE_OPTION_LIST, Parcels.wrap(effectiveOptionList));
    }

    private void restoreView() {
        chooseEffectiveOption(tabCode, actionCode, packageDetail, specialNumberList, effectiveOptionList, billingCycleResult);
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the button references found in onViewCreated.
        if(v == btnEdit) {
            editPackage();
        } else if(v == btnOk) {
            validateBeforeGotoConfirmSelectPackage();
        }
    }

    /**
     * Toggles whichever child the layout places first; with no children nothing is checked and
     * isChoiceSelected stays false.
     */
    private void checkTheFirstRadioButton() {
        if(rgChoices.getChildCount() > 0) {
            ((ChangePackageRadioButton)rgChoices.getChildAt(0)).getRadioButton().toggle();
        }
    }

    private void validateBeforeGotoConfirmSelectPackage() {
        // OK proceeds only when some radio is checked; otherwise the activity shows the
        // no-selection alert and the parent is not called.
        if(isChoiceSelected()) {
            confirmSelectPackage();
        } else {
            changePackageListener.showAlertDialog(R.string.change_package_choice_alert_no_selection);
        }
    }

    private void setBillingCycleDate(String billingCycleDate) {
        tvBillEndDate.setText(billingCycleDate);
    }

    private void editPackage() {
        rootFragment.previousPage();
    }

    /**
     * billingCycleResult must be non-null, since its start date and cycle text are read here. The
     * next-bill and next-day dates are written to the radios before visibility is set from the
     * option list.
     */
    public void chooseEffectiveOption(String tabCode, String actionCode, PackageResult.PackageDetail packageDetail, ArrayList<PackageResult.SpecialNumber> specialNumberList, List<String> effectiveOptionList, BillingCycleResult billingCycleResult) {
        this.tabCode = tabCode;
        this.actionCode = actionCode;
        this.packageDetail = packageDetail;
        this.specialNumberList = specialNumberList;
        this.billingCycleResult = billingCycleResult;
        this.effectiveOptionList = effectiveOptionList;
        setBillingCycleStartDate(billingCycleResult);
        setNextDate();
        showEffectiveOption(effectiveOptionList);
        setBillingCycleDate(billingCycleResult.getBillCycleText());
    }

    protected void showEffectiveOption(List<String> effectiveOptionList) {
        // Example: a list of ["D", "B"] hides the immediate choice and shows next day and next
        // bill.
        rbImmediately.setVisibility(effectiveOptionList.contains("I") ? View.VISIBLE : View.GONE);
        rbNextDay.setVisibility(effectiveOptionList.contains("D") ? View.VISIBLE : View.GONE);
        rbNextBill.setVisibility(effectiveOptionList.contains("B") ? View.VISIBLE : View.GONE);
    }

    public void confirmSelectPackage() {
        // The date sent is the same value written onto the next-bill radio, computed from the
        // billing cycle start date, whichever option is chosen.
        rootFragment.confirmSelectPackage(tabCode, actionCode, packageDetail, specialNumberList, getEffectiveOption(), ChangePackageDateUtils.getBillingCycleFinishDate(billingCycleResult.getStartDate()));
    }

    private boolean isChoiceSelected() {
        // The group reports -1 when no radio is checked.
        return rgChoices.getCheckedRadioButtonId() != -1;
    }

    protected String getEffectiveOption() {
        // Checks next bill, then next day, then immediately, and returns "I" when none is checked,
        // so the result is never null. Example: with next day checked the result is "D".
        return (rbNextBill.isChecked()) ? "B" : (rbNextDay.isChecked()) ? "D" : (rbImmediately.isChecked()) ? "I" : "I";
    }

    private boolean isOnTop() {
        // groupCode must be non-null here; a check change with a null group code throws
        // NullPointerException.
        return groupCode.equals("ontop");
    }

    private void setBillingCycleStartDate(BillingCycleResult billingCycleResult) {
        // Writes the value ChangePackageDateUtils.getBillingCycleFinishDate returns for the cycle
        // start date onto the next-bill radio.
        rbNextBill.setTextDate(ChangePackageDateUtils.getBillingCycleFinishDate(billingCycleResult.getStartDate()));
    }

    private void setNextDate() {
        rbNextDay.setTextDate(ChangePackageDateUtils.getNextDayDate());
    }

    @Override
    public void onCheckedChanged(ChangePackageRadioGroup group, @IdRes int checkedId) {
        // Logs one analytics event per newly checked choice; the event name and second id differ
        // between the "ontop" group and every other group, and unmatched ids log nothing.
        if(checkedId == rbNextBill.getRadioButtonId()) {
            if(isOnTop()) {
                Mobile.logEvent("APP_VIEW_APPLY_ONTOP_PACKAGE_EFFECTIVE_NEXT_BILL", "10012", "10048");
            } else {
                Mobile.logEvent("APP_VIEW_CHANGE_PACKAGE_EFFECTIVE_NEXT_BILL", "10012", "10042");
            }
        } else if(checkedId == rbNextDay.getRadioButtonId()) {
            if(isOnTop()) {
                Mobile.logEvent("APP_VIEW_APPLY_ONTOP_PACKAGE_EFFECTIVE_NEXT_DAY", "10012", "10052");
            } else {
                Mobile.logEvent("APP_VIEW_CHANGE_PACKAGE_EFFECTIVE_NEXT_DAY", "10012", "10041");
            }
        } else if(checkedId == rbImmediately.getRadioButtonId()) {
            if(isOnTop()) {
                Mobile.logEvent("APP_VIEW_APPLY_ONTOP_PACKAGE_EFFECTIVE_IMMEDIATELY", "10012", "10054");
            } else {
                Mobile.logEvent("APP_VIEW_CHANGE_PACKAGE_EFFECTIVE_IMMEDIATELY", "10012", "10043");
            }
        }
    }
}
