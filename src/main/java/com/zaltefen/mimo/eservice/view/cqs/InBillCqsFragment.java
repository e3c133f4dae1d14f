/*
 * Shows the current bill's usage and charge breakdown in a fragment. On a fresh start,
 * onViewCreated calls CqsServiceManager for the data and shows loading through the host's
 * OnActivityListener. Results are taken as Otto bus events in onCqsResult and onResultFailed, so
 * the fragment registers on the bus in onCreate and unregisters in onDestroy. renderCqs walks the
 * profile's fixed usage list and appends rows of three levels to one container through the
 * addDataLevel helpers, plus an expandable internet package section. The last profile received is
 * saved in the instance state and re-rendered without a new request when the fragment is
 * recreated.
 */
package com.zaltefen.mimo.eservice.view.cqs;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.cqs.CqsServiceManager;
import com.zaltefen.mimo.eservice.network.cqs.model.CqsBillProfile;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.util.ToggleIt;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.parceler.Parcels;

public class InBillCqsFragment extends AISFragment {

    private static final String TAG = InBillCqsFragment.class.getSimpleName();
    /**
     * Bundle key for the Parceler-wrapped profile. restoreInstanceState reads the same key back,
     * so both sides must use this constant.
     */
    public static final String KEY_CQS_BILL_PROFILE = "ket_cqs_bill_profile";

    private LinearLayout layoutInBillDetailContainer;
    private TextView tvInBillDateFrom, tvInBillDateTo, tvYourCurrentBalance, tvTotalSummaryLabel, tvTotalSummaryAmount;
    /**
     * Last profile delivered by onCqsResult, successful or not, or restored from saved state. It
     * stays null until one arrives, and a null value makes onViewCreated fetch again.
     */
    private CqsBillProfile cqsBillProfile;
    /**
     * The hosting activity, cast in onCreate. Every title, progress, dialog and navigation call
     * goes through it.
     */
    private OnActivityListener activityListener;

    public static InBillCqsFragment newInstance() {
        return new InBillCqsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here so the @Subscribe handlers below receive events. The matching unregister
        // is in onDestroy.
        AISBusProvider.getBusProvider().register(this);
        // The host activity must implement OnActivityListener, or this cast throws
        // ClassCastException.
        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");

        // Restoring here, before onViewCreated runs, lets that method see the saved profile and
        // skip the network call.
        if (savedInstanceState != null) restoreInstanceState(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException when asked to unregister an object that is not
        // registered. It is caught and printed so destruction continues.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.eservice_fragment_in_bill_cqs, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These lookups must happen before any render, because renderCqs writes into these fields.
        tvInBillDateFrom = (TextView) view.findViewById(R.id.eservice_tv_in_bill_date_from);
        tvInBillDateTo = (TextView) view.findViewById(R.id.eservice_tv_in_bill_date_to);
        tvYourCurrentBalance = (TextView) view.findViewById(R.id.eservice_tv_your_current_balance);
        layoutInBillDetailContainer = (LinearLayout) view.findViewById(R.id.eservice_layout_in_bill_detail_container);
        tvTotalSummaryLabel = (TextView) view.findViewById(R.id.eservice_tv_in_bill_total_summary_title);
        tvTotalSummaryAmount = (TextView) view.findViewById(R.id.eservice_tv_in_bill_total_summary_amount);

        initDefaultView();

        // A fresh start fetches from the network. A recreate re-renders the saved profile and
        // makes no request, unless no profile was saved yet.
        if (savedInstanceState == null || cqsBillProfile == null) callService();
        else restoreView();

    }

    /**
     * Initial default view
     */
    private void initDefaultView() {
        // Title, icon and terms bar are set on the host each time the view is created, including
        // after a recreate.
        activityListener.setTitle(R.string.sub_menu_check_balance1);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_call);
        // On 2G the terms bar is hidden. The same flag also decides in renderCqs which branch
        // renders the level 3 Internet entry.
        if (Mobile.is2G()) {
            activityListener.hideTermConditionBar();
        } else {
            activityListener.setTermConditionMessage(R.string.in_bill_term_detail);
            activityListener.showTermConditionBar();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves whatever profile is held, a failed one included, so a recreate renders it instead
        // of fetching.
        outState.putParcelable(KEY_CQS_BILL_PROFILE, Parcels.wrap(cqsBillProfile));
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        cqsBillProfile = (CqsBillProfile) Parcels.unwrap(savedInstanceState.getParcelable(KEY_CQS_BILL_PROFILE));
    }

    private void restoreView() {
        renderCqs(cqsBillProfile);
    }

    /**
     * Content is hidden and loading shown before the request. On the success path the content
     * comes back only through viewLoaded.
     */
    private void callService() {
        activityListener.hideContentView();
        activityListener.showLoadingProgress();
        CqsServiceManager.getInstance().getCqs();
    }

    @Subscribe
    public void onCqsResult(CqsBillProfile cqsBillProfile) {
        // The profile is stored before branching, so a failed or timed-out one is also saved. On a
        // recreate it goes to renderCqs' error branch.
        this.cqsBillProfile = cqsBillProfile;
        if (cqsBillProfile.isSuccess()) {
            renderCqs(cqsBillProfile);
            activityListener.dismissDialog();
            viewLoaded();
        } else if (cqsBillProfile.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            // Any other failure shows the localized detail message. Tapping the dialog leaves for
            // the profile screen.
            String errorMessage = AISUtility.getInstance()
                    .getLocalMessage(cqsBillProfile.getDetailEn(), cqsBillProfile.getDetailTh());
            activityListener.showAlertDialog(errorMessage, new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    activityListener.goToMyProfile();
                }
            });
        }
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        // Every transport failure ends the same way: dismiss, show the server-unavailable text,
        // then go to the profile screen on tap.
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    private void viewLoaded() {
        activityListener.showContentView();
    }

    /**
     * Builds the bill screen from a profile. Rows are appended to layoutInBillDetailContainer and
     * never cleared, so it expects a freshly created view. Rows appear in the order of the fixed
     * usage list, and each entry is tested against the level 1, 2, 3 and Internet branches in
     * turn.
     */
    @SuppressLint("InflateParams")
    private void renderCqs(CqsBillProfile cqsBillProfile) {

        NLog.d(TAG, "renderCqs()");

        // A failed profile can reach this method only on restore. It then shows its detail message
        // in a dialog with no click handler and renders no rows.
        if (cqsBillProfile.isSuccess()) {

            // The localized billing cycle text is expected to look like 'start - end'. If it is
            // null, nothing below renders, the totals included.
            String usageDateValue = AISUtility.getInstance()
                    .getLocalMessage(cqsBillProfile.getBillingCycleEn(), cqsBillProfile.getBillingCycleTh());

            if (usageDateValue != null) {
                // A value such as 'X - Y' splits into 'X' and 'Y'. Without ' - ' there is only one
                // part, so both date fields keep their layout text. Any parts after the second are
                // ignored.
                String[] usageDate = usageDateValue.split(" - ");

                if (usageDate.length >= 2) {
                    tvInBillDateFrom.setText(AISUtility.getInstance().wrapBlank(usageDate[0]));
                    tvInBillDateTo.setText(AISUtility.getInstance().wrapBlank(usageDate[1]));
                }

                tvYourCurrentBalance.setText(getString(R.string.in_bill_baht,
                        NumberUtil.getInstance().format(cqsBillProfile.getSummaryValue())));

                // Defaults used when no level 1 'Total Current Charge' entry qualifies. The
                // summary then shows the formatted '0.00' with an empty label.
                String totalChargePlusVat = "0.00";
                String totalLabel = "";

                if (cqsBillProfile.getUsageFixList() != null) {
                    for (CqsBillProfile.Usage billUsages : cqsBillProfile.getUsageFixList()) {

                        // Entries whose upper-cased English title contains 'AIN' are skipped
                        // entirely. For example, 'Main Package' becomes 'MAIN PACKAGE' and
                        // matches. getUsageTitleEn must not return null here.
                        if (!(billUsages.getUsageTitleEn().toUpperCase().indexOf("AIN") != -1)) {

                            String usageLabel;

                            // Level 1
                            // ================================================================================================
                            // From usage fixed list level 1
                            if ("1".equals(billUsages.getLabelLevel()) && !"0.00".equals(billUsages.getActualCharge())) {
                                // Level 1 entries whose actual charge is not '0.00' become either
                                // the summary total or a section row.
                                usageLabel = AISUtility.getInstance()
                                        .getLocalMessage(billUsages.getUsageTitleEn(), billUsages.getUsageTitleTh());

                                // If Total Current Charge
                                if ("Total Current Charge".equals(billUsages.getUsageTitleEn())) {
                                    // If more than one entry carries this title, the last one in
                                    // the list sets the summary.
                                    totalChargePlusVat = billUsages.getTotalCharge();
                                    totalLabel = usageLabel;
                                } else if (!usageLabel.isEmpty()) {

                                    // An empty total charge gives a plain section header with no
                                    // amount. Any other value gives a row showing the amount,
                                    // unless the Thai title contains the phrase tested on the next
                                    // lines; such entries add nothing.
                                    if ("".equals(billUsages.getTotalCharge())) addDataLevel1(usageLabel);
                                    else {
                                        if (billUsages.getUsageTitleTh().contains("ค่าโทรทางไกลระหว่างประเทศผ่านเครือข่าย")) ;
                                        else addDataLevel1Total(billUsages, usageLabel);
                                    }

                                }
                            }
                            // Level 2
                            // ================================================================================================
                            // From usage fixed list level 2
                            if ("2".equals(billUsages.getLabelLevel()) && !"0.00".equals(billUsages.getActualCharge())) {
                                // Level 2 entries whose actual charge is not '0.00' become icon
                                // rows. Unit and title pass through wrapBlank before use.
                                String unitLabel = AISUtility.getInstance()
                                        .wrapBlank(AISUtility.getInstance().getLocalMessage(billUsages.getUnitEn(), billUsages.getUnitTh()));
                                usageLabel = AISUtility.getInstance()
                                        .wrapBlank(AISUtility.getInstance().getLocalMessage(billUsages.getUsageTitleEn(), billUsages.getUsageTitleTh()));


                                if (!usageLabel.isEmpty()) {

                                    // An entry whose English title contains 'Internet' and whose
                                    // total usage is exactly '0.00' gets no row. Usage written as
                                    // '0' still gets one.
                                    if ((billUsages.getUsageTitleEn().contains("Internet") && billUsages.getTotalUsage().equals("0.00")) == false)
                                        addDataLevel2(unitLabel, usageLabel, billUsages);

                                    // Under a level 2 entry whose English title contains 'Voice',
                                    // every entry of getUsageList is appended as a level 3 row
                                    // right after it, with no zero-charge filtering.
                                    if (billUsages.getUsageTitleEn().contains("Voice")) {
                                        for (CqsBillProfile.Usage voiceUsage : cqsBillProfile.getUsageList()) {
                                            unitLabel = AISUtility.getInstance().wrapBlank(
                                                    AISUtility.getInstance().getLocalMessage(voiceUsage.getUnitEn(), voiceUsage.getUnitTh()));
                                            usageLabel = AISUtility.getInstance()
                                                    .wrapBlank(AISUtility.getInstance().getLocalMessage(voiceUsage.getUsageTitleEn(), voiceUsage.getUsageTitleTh()));

                                            addDataLevel3(unitLabel, usageLabel, voiceUsage);
                                        }
                                    }
                                }
                            }
                            // Level 3
                            // ================================================================================================
                            // From usage fixed list level 3
                            if ("3".equals(billUsages.getLabelLevel()) &&
                                    !"0.00".equals(billUsages.getActualCharge()) &&
                                    (!"0".equals(billUsages.getTotalUsage()) || !"0.00".equals(billUsages.getTotalCharge())) &&
                                    (!"".equals(billUsages.getTotalUsage()) || !"".equals(billUsages.getTotalCharge())) &&
                                    !("Internet".equals(billUsages.getUsageTitleEn()) && !Mobile.is2G())) {
                                // Generic level 3 row. It needs an actual charge other than
                                // '0.00', a usage or charge that is not both zero ('0' with '0.00'
                                // is skipped, '0' with '5.00' is shown), a usage or charge that is
                                // not both empty, and it must not be the Internet entry on non-2G,
                                // which the next branch handles.
                                String unitLabel = AISUtility.getInstance()
                                        .wrapBlank(AISUtility.getInstance().getLocalMessage(billUsages.getUnitEn(), billUsages.getUnitTh()));
                                String usageLabel1 = AISUtility.getInstance()
                                        .wrapBlank(AISUtility.getInstance().getLocalMessage(billUsages.getUsageTitleEn(), billUsages.getUsageTitleTh()));
                                addDataLevel3(unitLabel, usageLabel1, billUsages);
                            }
                            // Level 3 / Internet
                            // ================================================================================================
                            // From usage fixed list level 3 / Internet
                            if ("3".equals(billUsages.getLabelLevel()) && "Internet".equals(billUsages.getUsageTitleEn()) && !Mobile.is2G()) {

                                // Data
                                TextView tvLabelItem, tvUnitItem, tvAmountItem, tvInternetDesc;
                                String dataText;
                                LinearLayout layoutPack, layoutPackHeader, layoutPackDetail;
                                ImageView ivInternetPackageArrow;

                                // On non-2G the level 3 'Internet' entry renders here. Its row has
                                // no unit and shows the profile's internet summary as the amount,
                                // followed by remaining-plus-condition text and an optional
                                // package list.
                                String usageLabel1 = AISUtility.getInstance()
                                        .getLocalMessage(billUsages.getUsageTitleEn(), billUsages.getUsageTitleTh());

                                View viewItem = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_level_3, null);

                                tvLabelItem = (TextView) viewItem.findViewById(R.id.eservice_tv_in_bill_name);
                                tvUnitItem = (TextView) viewItem.findViewById(R.id.eservice_tv_in_bill_unit);
                                tvAmountItem = (TextView) viewItem.findViewById(R.id.eservice_tv_in_bill_amount);

                                // Data for internet section
                                tvInternetDesc = (TextView) viewItem.findViewById(R.id.eservice_tv_in_bill_internet_description);
                                layoutPack = (LinearLayout) viewItem.findViewById(R.id.eservice_layout_internet_package);
                                layoutPackHeader = (LinearLayout) viewItem.findViewById(R.id.eservice_layout_internet_package_header);
                                layoutPackDetail = (LinearLayout) viewItem.findViewById(R.id.eservice_layout_internet_package_detail);
                                ivInternetPackageArrow = (ImageView) viewItem.findViewById(R.id.eservice_iv_internet_package_arrow);

                                // The amount shown comes from the profile-wide internet summary,
                                // not from this entry's own charges.
                                String strInternetSumValue = cqsBillProfile.getInternetSummaryValue();

                                tvLabelItem.setText(AISUtility.getInstance().wrapBlank(usageLabel1));
                                tvUnitItem.setText("");
                                tvAmountItem.setText(AISUtility.getInstance().wrapBlank(strInternetSumValue));

                                layoutInBillDetailContainer.addView(viewItem);

                                if ("Internet".equals(billUsages.getUsageTitleEn())) {

                                    // The remain and condition strings are joined with a space in
                                    // each language before the localized text is chosen.
                                    dataText = AISUtility.getInstance()
                                            .getLocalMessage(cqsBillProfile.getInternetRemainEn() + " " + cqsBillProfile.getInternetConditionEn(),
                                                    cqsBillProfile.getInternetRemainTh() + " " + cqsBillProfile.getInternetConditionTh());
                                    tvInternetDesc.setVisibility(View.VISIBLE);
                                    tvInternetDesc.setText(dataText);

                                    List<CqsBillProfile.InternetDetail> internetList = cqsBillProfile.getInternetList();
                                    // A null list counts as zero packages, and the package section
                                    // then keeps its layout visibility.
                                    int internetSize = internetList != null ? internetList.size() : 0;

                                    if (internetList != null && !internetList.isEmpty()) {
                                        layoutPack.setVisibility(View.VISIBLE);

                                        for (int i = 0; i < internetSize; i++) {

                                            CqsBillProfile.InternetDetail internet = internetList.get(i);

                                            String packName = AISUtility.getInstance()
                                                    .getLocalMessage(internet.getPackageNameEn(), internet.getPackageNameTh());
                                            String balance = AISUtility.getInstance().getLocalMessage(internet.getBalanceEn(), internet.getBalanceTh());
                                            String conDetail = AISUtility.getInstance().getLocalMessage(internet.getConditionEn(), internet.getConditionTh());
                                            String time = AISUtility.getInstance().getLocalMessage(internet.getTimeEn(), internet.getTimeTh());

                                            // Each package gets its own detail view showing the
                                            // name, the balance and condition joined with a space,
                                            // and the time text.
                                            View viewPack = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_package_detail, null);

                                            TextView tvPackName = (TextView) viewPack.findViewById(R.id.eservice_tv_package_name);
                                            TextView tvPackDesc = (TextView) viewPack.findViewById(R.id.eservice_tv_package_detail);
                                            TextView tvPackEndDate = (TextView) viewPack.findViewById(R.id.eservice_tv_package_end_date);

                                            tvPackName.setText(AISUtility.getInstance().wrapBlank(packName));
                                            tvPackDesc.setText(AISUtility.getInstance().wrapBlank(balance + " " + conDetail));
                                            tvPackEndDate.setText(AISUtility.getInstance().wrapBlank(time));

                                            layoutPackDetail.addView(viewPack);
                                            layoutPackDetail.setVisibility(View.VISIBLE);
                                        }

                                        // Created after every detail view has been added, so the
                                        // toggle works on the full list. Expand and collapse run
                                        // 300 ms with deceleration.
                                        final ToggleIt togglePackageDetail = new ToggleIt(layoutPackDetail, new DecelerateInterpolator(), true);
                                        togglePackageDetail.setDuration(300);

                                        layoutPackHeader.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The arrow follows the toggle state: a half turn
                                                // when expanding, back to the default when
                                                // collapsing. A new animator is loaded from
                                                // resources on each tap.
                                                if (togglePackageDetail.isCollapse()) {
                                                    togglePackageDetail.expand();

                                                    // Animation arrow
                                                    ObjectAnimator animSet = (ObjectAnimator) AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_half_rotate);
                                                    animSet.setTarget(ivInternetPackageArrow);
                                                    animSet.start();

                                                } else {
                                                    togglePackageDetail.collapse();

                                                    // Animation arrow
                                                    ObjectAnimator animSet = (ObjectAnimator) AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_default_rotate);
                                                    animSet.setTarget(ivInternetPackageArrow);
                                                    animSet.start();
                                                }
                                            }
                                        });
                                    }

                                }

                            }

                        }

                    }

                }

                // Summary total amount and vat
                tvTotalSummaryLabel.setText(AISUtility.getInstance().wrapBlank(totalLabel));
                // Set after the loop, so it shows the last qualifying total entry. NumberUtil
                // formats the raw total string, and the result is placed in the baht template.
                tvTotalSummaryAmount.setText(getString(R.string.in_bill_baht,
                        NumberUtil.getInstance().format(totalChargePlusVat)));

            }

        } else {
            // Error
            activityListener.showAlertDialog(AISUtility.getInstance()
                    .getLocalMessage(cqsBillProfile.getDetailEn(), cqsBillProfile.getDetailTh()));
        }

    }

    /**
     * Adds a title-only section row; a label of exactly '-' adds nothing. Inflating with a null
     * parent drops the layout_ attributes of the row's root, so addView gives the row the
     * container's default parameters.
     */
    @SuppressLint("InflateParams")
    private void addDataLevel1(String usageLabel) {
        // only do this if Package is not '-' !!!

        if (!"-".equals(usageLabel)) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_level_1, null);
            TextView tvInBillName = (TextView) view.findViewById(R.id.eservice_tv_in_bill_name);
            tvInBillName.setText(AISUtility.getInstance().wrapBlank(usageLabel));
            layoutInBillDetailContainer.addView(view);
        }
    }

    /**
     * Adds a section row with the entry's total charge as its amount. Inflating against the
     * container without attaching keeps the layout parameters from the row's XML root.
     */
    private void addDataLevel1Total(CqsBillProfile.Usage usage, String usageLabel) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.eservice_view_in_bill_level_1_total, layoutInBillDetailContainer, false);
        TextView tvInBillName = (TextView) view.findViewById(R.id.eservice_tv_in_bill_name);
        TextView tvInBillAmount = (TextView) view.findViewById(R.id.eservice_tv_in_bill_amount);
        tvInBillName.setText(AISUtility.getInstance().wrapBlank(usageLabel));
        tvInBillAmount.setText(AISUtility.getInstance().wrapBlank(usage.getTotalCharge()));
        layoutInBillDetailContainer.addView(view);
    }

    /**
     * Adds an icon row showing the total usage and unit joined with a space, and the total charge;
     * a '-' label adds nothing. The icon depends on the wrapped label: 'Voice Charges',
     * 'International Calls' or their Thai forms get the call icon. Any label containing 'Internet'
     * gets the internet icon, and anything else gets the other-service icon. Despite its name, the
     * last parameter can be any usage entry.
     */
    @SuppressLint("InflateParams")
    private void addDataLevel2(String unitLabel, String usageLabel, CqsBillProfile.Usage voiceUsage) {
        // only do this if Package is not '-' !!!

        if (!"-".equals(usageLabel)) {
            TextView tvInBillName, tvInBillUnit, tvInBillAmount;
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_level_2, null);

            ImageView ivInBillIcon = (ImageView) view.findViewById(R.id.eservice_iv_in_bill_icon);
            tvInBillName = (TextView) view.findViewById(R.id.eservice_tv_in_bill_name);
            tvInBillUnit = (TextView) view.findViewById(R.id.eservice_tv_in_bill_unit);
            tvInBillAmount = (TextView) view.findViewById(R.id.eservice_tv_in_bill_amount);

            tvInBillName.setText(AISUtility.getInstance().wrapBlank(usageLabel));
            tvInBillUnit.setText(AISUtility.getInstance().wrapBlank(voiceUsage.getTotalUsage() + " " + unitLabel));
            tvInBillAmount.setText(AISUtility.getInstance().wrapBlank(voiceUsage.getTotalCharge()));

            if ("Voice Charges".equals(usageLabel) || "ค่าโทร".equals(usageLabel)) {
                ivInBillIcon.setImageResource(R.drawable.eservice_cqs_icon_call);
            } else if ("International Calls".equals(usageLabel) || "ค่าโทรทางไกลระหว่างประเทศ".equals(usageLabel)) {
                ivInBillIcon.setImageResource(R.drawable.eservice_cqs_icon_call);
            } else {
                if (usageLabel.contains("Internet") || "ค่า Internet".equals(usageLabel)) {
                    ivInBillIcon.setImageResource(R.drawable.eservice_cqs_icon_internet);
                } else {
                    ivInBillIcon.setImageResource(R.drawable.eservice_cqs_icon_other_service);
                }
            }

            layoutInBillDetailContainer.addView(view);
        }
    }

    /**
     * Adds a detail row for one usage entry; a '-' label adds nothing. The unit is left out when
     * it reads 'KB' in any case: usage '120' with unit 'kb' shows '120', and with unit 'Min' shows
     * '120 Min'.
     */
    @SuppressLint("InflateParams")
    private void addDataLevel3(String unitLabel, String usageLabel, CqsBillProfile.Usage voiceUsage) {
        // only do this if Package is not '-' !!!
        if (!"-".equals(usageLabel)) {
            TextView tvInBillName, tvInBillUnit, tvInBillAmount;
            View viewItem = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_level_3, null);

            tvInBillName = (TextView) viewItem.findViewById(R.id.eservice_tv_in_bill_name);
            tvInBillUnit = (TextView) viewItem.findViewById(R.id.eservice_tv_in_bill_unit);
            tvInBillAmount = (TextView) viewItem.findViewById(R.id.eservice_tv_in_bill_amount);

            tvInBillName.setText(AISUtility.getInstance().wrapBlank(usageLabel));

            if ("KB".equals(unitLabel.toUpperCase()))
                tvInBillUnit.setText(AISUtility.getInstance().wrapBlank(voiceUsage.getTotalUsage()));
            else
                tvInBillUnit.setText(AISUtility.getInstance().wrapBlank(voiceUsage.getTotalUsage() + " " + unitLabel));

            tvInBillAmount.setText(AISUtility.getInstance().wrapBlank(voiceUsage.getTotalCharge()));
            layoutInBillDetailContainer.addView(viewItem);
        }
    }

}
