/*
 * Shows a bill and usage breakdown fetched as a CqsBillProfile2, building one row view per usage
 * entry plus summary, internet remain and package sections. onCreate registers the fragment on the
 * Otto bus and takes the host activity as OnActivityListener. onViewCreated binds the views, sets
 * the header, then either requests data through CqsServiceManager or rebuilds from the profile
 * saved in the Bundle. The result and any error arrive later as bus events handled by the
 * @Subscribe methods. setCqs then fills the containers in list order, and the internet extras
 * attach to the row recorded in layoutInternetPackage.
 */
package com.zaltefen.mimo.eservice.view.cqs;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.cqs.CqsServiceManager;
import com.zaltefen.mimo.eservice.network.cqs.model.CqsBillProfile2;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.andexert.expandablelayout.library.ExpandableLayout;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.util.HtmlTagHandler;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.parceler.Parcels;

/**
 * Holds the last received profile in cqsBillProfile2 so it survives recreation through
 * onSaveInstanceState, and relies on the host activity for the title, progress, dialogs and
 * navigation.
 */
public class InBillCqs2Fragment extends AISFragment {

    // log tag
    private static final String TAG = InBillCqs2Fragment.class.getSimpleName();

    // bundle value (key, value)
    private static final String KEY_CQS_BILL_PROFILE = "key_cqs_bill_profile";

    // view
    private TextView tvDateFrom;
    private TextView tvDateTo;
    private TextView tvCurrentBalance;
    private TextView tvSummaryTitle;
    private TextView tvSummaryAmount;
    /**
     * Stays null until an internet level 3 row is inflated; addInternetRemainView and
     * addInternetMoreDetail add nothing while it is null, and if several internet rows appear it
     * points at the last one.
     */
    private LinearLayout layoutInternetPackage;
    /**
     * Receives every usage row in the order of the usage list; nothing here removes earlier
     * children before new rows are added.
     */
    private LinearLayout layoutDetailContainer;
    /**
     * Receives summary rows other than the final one, which goes to tvSummaryTitle and
     * tvSummaryAmount instead.
     */
    private LinearLayout layoutSummaryContainer;

    // cqs bill2 profile
    private CqsBillProfile2 cqsBillProfile2;

    // activity listener
    private OnActivityListener activityListener;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay even
     * though newInstance adds nothing.
     */
    public InBillCqs2Fragment() {}

    /**
     * No arguments Bundle is set; the data comes from the service call or from saved state, not
     * from fragment arguments.
     */
    public static InBillCqs2Fragment newInstance() {
        return new InBillCqs2Fragment();
    }

    /**
     * Registers on the bus here rather than when the view exists; the cast throws
     * ClassCastException if the host activity does not implement OnActivityListener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // register bus
        AISBusProvider.getBusProvider().register(this);

        // activity listener
        activityListener = (OnActivityListener) getActivity();

        NLog.i(TAG, "Created");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto's unregister throws IllegalArgumentException for an object that is not registered,
        // so the failure is caught and only printed.
        try {
            // unregister bus
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_in_bill_cqs_2, container, false);
    }

    /**
     * Views must be bound before either branch below, because setCqs writes into them on both the
     * fetch and the restore path.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ui init
        tvDateFrom = (TextView) view.findViewById(R.id.eservice_tv_in_bill_date_from);
        tvDateTo = (TextView) view.findViewById(R.id.eservice_tv_in_bill_date_to);
        tvCurrentBalance = (TextView) view.findViewById(R.id.eservice_tv_current_balance);
        tvSummaryTitle = (TextView) view.findViewById(R.id.eservice_tv_in_bill_total_summary_title);
        tvSummaryAmount = (TextView) view.findViewById(R.id.eservice_tv_in_bill_total_summary_amount);
        layoutDetailContainer = (LinearLayout) view.findViewById(R.id.eservice_layout_in_bill_detail_container);
        layoutSummaryContainer = (LinearLayout) view.findViewById(R.id.eservice_layout_in_bill_summary_container);

        // init default view
        initDefaultView();

        // call service or restore data
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreInstanceState(savedInstanceState);
            restoreView();
        }
    }

    /**
     * Runs on both paths so the header and the term bar are set even when nothing is fetched.
     */
    public void initDefaultView() {
        // header title label
        activityListener.setTitle(R.string.sub_menu_check_balance1);

        // header title icon
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_call);

        // term detail
        activityListener.setTermConditionMessage(R.string.in_bill_term_detail);

        // show term detail
        activityListener.showTermConditionBar();
    }

    /**
     * Reads back the value stored under KEY_CQS_BILL_PROFILE by onSaveInstanceState; restoreView
     * then decides whether that is enough to draw.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        // restore data
        cqsBillProfile2 = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CQS_BILL_PROFILE));
    }

    /**
     * Fetches again when cqsBillProfile2 was saved as null, because setCqs dereferences it straight
     * away.
     */
    private void restoreView() {
        if (cqsBillProfile2 == null) {
            callService();
            return;
        }
        // Rows are built before the content view is shown, so the user never sees half-filled
        // containers.
        setCqs(cqsBillProfile2);
        viewLoaded();
    }

    /**
     * Saves whatever profile was last received, which is still null if the fragment is saved
     * before onCqsResult ran; restoreView then fetches again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save instance state
        outState.putParcelable(KEY_CQS_BILL_PROFILE, Parcels.wrap(cqsBillProfile2));
        super.onSaveInstanceState(outState);
    }

    /**
     * Hides the content and shows progress before the request, which returns nothing directly; the
     * answer comes back on the bus as a CqsBillProfile2 or as one of the error events handled
     * below, and each of those handlers starts with dismissDialog.
     */
    private void callService() {
        // hide content show progress
        activityListener.hideContentView();
        activityListener.showLoadingProgress();

        CqsServiceManager.getInstance().getCqs2();
    }

    /**
     * Stores the profile first so a later onSaveInstanceState can persist it, then fills the views
     * and reveals the content hidden by callService.
     */
    @Subscribe
    public void onCqsResult(CqsBillProfile2 cqsBillProfile2) {
        this.cqsBillProfile2 = cqsBillProfile2;

        // dismiss progress
        activityListener.dismissDialog();

        setCqs(cqsBillProfile2);

        // render finished
        viewLoaded();
    }

    /**
     * On a server error the alert's button sends the user to the profile screen instead of
     * retrying here.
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

    /**
     * Same handling as the server error, with a no-connection message.
     */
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
        activityListener.dismissDialog();
        // The error text is chosen from the event by the current app language, so the dialog
        // matches the interface language.
        activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    /**
     * Session expiry is delegated to the activity, with no dialog of its own here.
     */
    @Subscribe
    public void onSessionTimeOut(SessionTimeoutEvent event) {
        activityListener.dismissDialog();
        activityListener.showSessionTimeout();
    }

    /**
     * Undoes the hideContentView done in callService. The restore path also calls it when it
     * shows saved data without running callService.
     */
    private void viewLoaded() {
        // show content view
        activityListener.showContentView();
    }

    /**
     * Each usage entry goes to the first matching branch, so branch order decides the layout.
     * Example: level 1 with a non-blank iconUrl and usageCode uses the level 1 layout; the same
     * entry with a blank icon falls through to the level 3 layout. A level 0 row with a code is
     * taken before the summary checks. Entries matching no branch add nothing. The internet extras
     * come after the loop because they need layoutInternetPackage set by an internet level 3 row.
     */
    private void setCqs(CqsBillProfile2 cqs) {
        // header view
        setHeaderDetailView(cqs.getUsageDateFrom(), cqs.getUsageDateTo(), cqs.getSummary());

        // detail view
        if (cqs.getUsageList() != null) {
            // The index is kept instead of a for-each because the summary branches compare i with
            // the last position of the list.
            for (int i = 0; i < cqs.getUsageList().size(); i++) {
                CqsBillProfile2.Usage usage = cqs.getUsageList().get(i);

                // A row's usageCode must be non-null and non-empty after AISUtility wrapBlank for
                // any level branch; only the summary branches skip that check. Example with four
                // rows where rows 2 and 3 are summary rows without a code: row 2 goes to
                // addSummaryView and row 3, the last, to setLastSummaryView.
                if (usage.getLevel() == 0 && usage.getUsageCode() != null && !AISUtility.getInstance().wrapBlank(usage.getUsageCode()).isEmpty()) {
                    // level 0
                    addUsageLevel0View(usage);
                } else if (usage.getIconUrl() != null && !AISUtility.getInstance().wrapBlank(usage.getIconUrl()).isEmpty()
                        && usage.getUsageCode() != null && !AISUtility.getInstance().wrapBlank(usage.getUsageCode()).isEmpty()) {
                    // level 1 with icon
                    addUsageLevel1View(usage);
                } else if (usage.isSummaryRow() && i < cqs.getUsageList().size() - 1) {
                    // summary group
                    addSummaryView(usage);
                } else if (usage.isSummaryRow() && i == cqs.getUsageList().size() - 1) {
                    // summary last group
                    setLastSummaryView(usage);
                } else if (usage.getLevel() == 3 && usage.isInternet() && usage.getUsageCode() != null && !AISUtility.getInstance().wrapBlank(usage.getUsageCode()).isEmpty()) {
                    // internet level 3
                    addInternetUsageLevel3View(usage);
                } else if (usage.getLevel() == 1 && usage.getUsageCode() != null && !AISUtility.getInstance().wrapBlank(usage.getUsageCode()).isEmpty()) {
                    // level 1 without icon, shown as level 3
                    addUsageLevel3View(usage);
                } else if (usage.getLevel() == 2 && usage.getUsageCode() != null && !AISUtility.getInstance().wrapBlank(usage.getUsageCode()).isEmpty()) {
                    // level 2
                    addUsageLevel2View(usage);
                } else if (usage.getLevel() == 3 && usage.getUsageCode() != null && !AISUtility.getInstance().wrapBlank(usage.getUsageCode()).isEmpty()) {
                    // level 3
                    addUsageLevel3View(usage);
                } else if (usage.getLevel() == 4 && usage.getUsageCode() != null && !AISUtility.getInstance().wrapBlank(usage.getUsageCode()).isEmpty()) {
                    // level 4
                    addUsageLevel4View(usage);
                } else if (usage.getLevel() == 5 && usage.getUsageCode() != null && !AISUtility.getInstance().wrapBlank(usage.getUsageCode()).isEmpty()) {
                    // level 5
                    addUsageLevel5View(usage);
                }
            }
        }

        // internet detail remain
        String internetRemain = cqs.getInternetDescription();
        // A null or empty description adds nothing; a non-empty one is still dropped if no
        // internet row was added.
        if (internetRemain != null && !internetRemain.isEmpty()) {
            addInternetRemainView(internetRemain);
        }

        // more detail: package name, description
        List<CqsBillProfile2.Package> internetPackageList = cqs.getInternetPackageList();
        // A null list is skipped here; an empty list is skipped inside addInternetMoreDetail.
        if (internetPackageList != null) {
            addInternetMoreDetail(internetPackageList);
        }

    }

    /**
     * Both dates are trimmed before display, so a null date throws; the balance summary is shown
     * as received.
     */
    private void setHeaderDetailView(String dateFrom, String dateTo, String summary) {
        tvDateFrom.setText(dateFrom.trim());
        tvDateTo.setText(dateTo.trim());
        tvCurrentBalance.setText(summary);
    }

    /**
     * Level 0 rows show only the detail text, as a heading line in the detail container.
     */
    private void addUsageLevel0View(CqsBillProfile2.Usage usage) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_2_level_0, layoutDetailContainer, false);

        TextView tvUsageDetail = (TextView) view.findViewById(R.id.eservice_tv_usage_detail);
        tvUsageDetail.setText(usage.getUsageDetail());

        layoutDetailContainer.addView(view);
    }

    /**
     * The icon is chosen by substring in iconUrl; setCqs only routes here when iconUrl is non-null
     * and non-blank.
     */
    private void addUsageLevel1View(CqsBillProfile2.Usage usage) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_2_level_1, layoutDetailContainer, false);

        ImageView ivUsageIcon = (ImageView) view.findViewById(R.id.eservice_iv_usage_icon);
        ivUsageIcon.setImageResource(getUsageImageResource(usage.getIconUrl()));

        TextView tvUsageDetail = (TextView) view.findViewById(R.id.eservice_tv_usage_detail);
        tvUsageDetail.setText(usage.getUsageDetail());

        TextView tvUsageUnit = (TextView) view.findViewById(R.id.eservice_tv_usage_unit);
        tvUsageUnit.setText(usage.getUsageUnit());

        TextView tvUsageCost = (TextView) view.findViewById(R.id.eservice_tv_usage_cost);
        tvUsageCost.setText(usage.getUsageCost());

        layoutDetailContainer.addView(view);
    }

    /**
     * A null iconUrl is replaced by an empty string so getUsageImageResource's contains calls do
     * not fail; an empty string matches nothing and falls back to the call icon.
     */
    private void addUsageLevel2View(CqsBillProfile2.Usage usage) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_2_level_2, layoutDetailContainer, false);

        ImageView ivUsageIcon = (ImageView) view.findViewById(R.id.eservice_iv_usage_icon);
        ivUsageIcon.setImageResource(getUsageImageResource(usage.getIconUrl() != null ? usage.getIconUrl() : ""));

        TextView tvUsageDetail = (TextView) view.findViewById(R.id.eservice_tv_usage_detail);
        tvUsageDetail.setText(usage.getUsageDetail());

        TextView tvUsageUnit = (TextView) view.findViewById(R.id.eservice_tv_usage_unit);
        tvUsageUnit.setText(usage.getUsageUnit());

        TextView tvUsageCost = (TextView) view.findViewById(R.id.eservice_tv_usage_cost);
        tvUsageCost.setText(usage.getUsageCost());

        layoutDetailContainer.addView(view);
    }

    /**
     * Besides the three text fields, records this row's package layout in the field so that the
     * remain text and the package list added afterwards by setCqs nest under this row.
     */
    private void addInternetUsageLevel3View(CqsBillProfile2.Usage usage) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_2_internet_level_3, layoutDetailContainer, false);

        layoutInternetPackage = (LinearLayout) view.findViewById(R.id.eservice_layout_internet_package);

        TextView tvUsageDetail = (TextView) view.findViewById(R.id.eservice_tv_usage_detail);
        tvUsageDetail.setText(usage.getUsageDetail());

        TextView tvUsageUnit = (TextView) view.findViewById(R.id.eservice_tv_usage_unit);
        tvUsageUnit.setText(usage.getUsageUnit());

        TextView tvUsageCost = (TextView) view.findViewById(R.id.eservice_tv_usage_cost);
        tvUsageCost.setText(usage.getUsageCost());

        layoutDetailContainer.addView(view);
    }

    /**
     * Used both for level 3 rows and for level 1 rows that have no icon; shows detail, unit and
     * cost.
     */
    private void addUsageLevel3View(CqsBillProfile2.Usage usage) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_2_level_3, layoutDetailContainer, false);

        TextView tvUsageDetail = (TextView) view.findViewById(R.id.eservice_tv_usage_detail);
        tvUsageDetail.setText(usage.getUsageDetail());

        TextView tvUsageUnit = (TextView) view.findViewById(R.id.eservice_tv_usage_unit);
        tvUsageUnit.setText(usage.getUsageUnit());

        TextView tvUsageCost = (TextView) view.findViewById(R.id.eservice_tv_usage_cost);
        tvUsageCost.setText(usage.getUsageCost());

        layoutDetailContainer.addView(view);
    }

    /**
     * Same three fields as the other levels, in the level 4 layout.
     */
    private void addUsageLevel4View(CqsBillProfile2.Usage usage) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_2_level_4, layoutDetailContainer, false);

        TextView tvUsageDetail = (TextView) view.findViewById(R.id.eservice_tv_usage_detail);
        tvUsageDetail.setText(usage.getUsageDetail());

        TextView tvUsageUnit = (TextView) view.findViewById(R.id.eservice_tv_usage_unit);
        tvUsageUnit.setText(usage.getUsageUnit());

        TextView tvUsageCost = (TextView) view.findViewById(R.id.eservice_tv_usage_cost);
        tvUsageCost.setText(usage.getUsageCost());

        layoutDetailContainer.addView(view);
    }

    /**
     * Same three fields as the other levels, in the level 5 layout.
     */
    private void addUsageLevel5View(CqsBillProfile2.Usage usage) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_2_level_5, layoutDetailContainer, false);

        TextView tvUsageDetail = (TextView) view.findViewById(R.id.eservice_tv_usage_detail);
        tvUsageDetail.setText(usage.getUsageDetail());

        TextView tvUsageUnit = (TextView) view.findViewById(R.id.eservice_tv_usage_unit);
        tvUsageUnit.setText(usage.getUsageUnit());

        TextView tvUsageCost = (TextView) view.findViewById(R.id.eservice_tv_usage_cost);
        tvUsageCost.setText(usage.getUsageCost());

        layoutDetailContainer.addView(view);
    }

    /**
     * Builds a collapsible package list and adds it under the internet row; it does nothing when
     * no internet row exists or the list is empty.
     */
    private void addInternetMoreDetail(List<CqsBillProfile2.Package> internetPackageList) {
        if (layoutInternetPackage != null) {
            if (internetPackageList.size() > 0) {
                // Inflated with a null parent, so the root's XML layout parameters are not applied
                // until the view is added to the internet row.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_2_internet_more_detail, null);

                final ExpandableLayout elInternetPackage = (ExpandableLayout) view.findViewById(R.id.eservice_el_internet_package);
                final ImageView ivInternetPackageTitleArrow = (ImageView) view.findViewById(R.id.eservice_iv_internet_package_title_arrow);
                // This local shadows the field of the same name: it is the tappable header inside
                // the new view, while the field is the internet row's container that receives the
                // whole view at the end.
                final LinearLayout layoutInternetPackage = (LinearLayout) view.findViewById(R.id.eservice_layout_internet_package);
                LinearLayout layoutInternetPackageContainer = (LinearLayout) view.findViewById(R.id.eservice_layout_internet_package_container);

                for (CqsBillProfile2.Package internetPackage : internetPackageList) {
                    layoutInternetPackageContainer.addView(createInternetPackageView(internetPackage));
                }

                layoutInternetPackage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the header flips the expandable section based on its current
                        // open state.
                        if (elInternetPackage.isOpened()) {
                            elInternetPackage.hide();
                        } else {
                            elInternetPackage.show();
                        }
                    }
                });

                // isOpened is read when the layout animation starts, so the arrow animator that
                // runs depends on the state the library reports at that moment.
                elInternetPackage.setLayoutAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (elInternetPackage.isOpened()) {
                            ObjectAnimator animSet = (ObjectAnimator) AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_default_rotate);
                            animSet.setTarget(ivInternetPackageTitleArrow);
                            animSet.start();
                        } else {
                            ObjectAnimator animSet = (ObjectAnimator) AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_half_rotate);
                            animSet.setTarget(ivInternetPackageTitleArrow);
                            animSet.start();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // add to the internet package layout of the level 3 row
                this.layoutInternetPackage.addView(view);
            }
        }
    }

    /**
     * Builds one package row; the description is parsed as HTML with no image getter and with
     * HtmlTagHandler for tag handling.
     */
    private View createInternetPackageView(CqsBillProfile2.Package internetPackage) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_2_internet_package_item, null);

        TextView tvInternetPackageName = (TextView) view.findViewById(R.id.eservice_tv_internet_package_name);
        tvInternetPackageName.setText(internetPackage.getName());

        TextView tvInternetPackageDetail = (TextView) view.findViewById(R.id.eservice_tv_internet_package_detail);
        tvInternetPackageDetail.setText(Html.fromHtml(internetPackage.getDescription(), null, new HtmlTagHandler()));

        return view;
    }

    /**
     * Inflated against layoutDetailContainer for layout parameters but attached to the internet
     * row's package layout; setCqs calls it before addInternetMoreDetail, so the remain text sits
     * above the package list.
     */
    private void addInternetRemainView(String internetRemain) {
        if (layoutInternetPackage != null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_2_internet_remain, layoutDetailContainer, false);

            TextView tvInternetDetail = (TextView) view.findViewById(R.id.eservice_tv_internet_detail);
            tvInternetDetail.setText(Html.fromHtml(internetRemain, null, new HtmlTagHandler()));

            layoutInternetPackage.addView(view);
        }
    }

    /**
     * Summary rows before the last one are appended to the summary container in list order.
     */
    private void addSummaryView(CqsBillProfile2.Usage usage) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_in_bill_2_summary, layoutSummaryContainer, false);

        TextView tvUsageDetail = (TextView) view.findViewById(R.id.tv_usage_detail);
        tvUsageDetail.setText(usage.getUsageDetail());

        TextView tvUsageCost = (TextView) view.findViewById(R.id.tv_usage_cost);
        tvUsageCost.setText(usage.getUsageCost());

        layoutSummaryContainer.addView(view);
    }

    /**
     * The last summary row fills the fixed total view; example: a cost of "1,234.00" is shown as
     * "1,234.00" followed by a space and the baht string.
     */
    private void setLastSummaryView(CqsBillProfile2.Usage usage) {
        tvSummaryTitle.setText(usage.getUsageDetail());
        tvSummaryAmount.setText(usage.getUsageCost() + " " + getString(R.string.baht));
    }

    /**
     * iconUrl must be non-null, which both callers ensure. Checks run in order and the first
     * substring match wins; example: a URL containing "icon_internet" gets the internet icon, one
     * containing "icon_ontop" gets the call icon, and anything unmatched also falls back to the
     * call icon.
     */
    private int getUsageImageResource(String iconUrl) {
        if (iconUrl.contains("eservice_cqs_icon_call") || iconUrl.contains("icon_ontop")) {
            return R.drawable.eservice_cqs_icon_call;
        } else if (iconUrl.contains("icon_internet")) {
            return R.drawable.eservice_cqs_icon_internet;
        } else if (iconUrl.contains("eservice_cqs_icon_other_service")) {
            return R.drawable.eservice_cqs_icon_other_service;
        }

        return R.drawable.eservice_cqs_icon_call;
    }

}
