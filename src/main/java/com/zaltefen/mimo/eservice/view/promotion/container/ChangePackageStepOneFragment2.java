/*
 * Shows the first step of changing a package: category tabs for the package groups of one group
 * code, each tab's sub-categories with their packages, the bill cycle end text and a terms bar.
 * Requests go through PackageServiceManager, and results come back as Otto bus events to the
 * @Subscribe methods. loadingCount tracks outstanding requests so that checkLoadFinished can
 * dismiss the progress dialog once all have answered. Checking a tab clears the sub-category area
 * and requests one package list per child group, and results are inserted in index order;
 * expanding a sub-category collapses the others and shows its remark. Selecting a package hands
 * it, with remark, options and billing cycle, to the parent ChangePackageFragment2, and loaded
 * data is saved with Parceler so a recreated view is rebuilt without new group or billing
 * requests.
 */
package com.zaltefen.mimo.eservice.view.promotion.container;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.promotion.PackageServiceManager;
import com.zaltefen.mimo.eservice.network.promotion.model.BillingCycleResult;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupResult;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnChangePackageListener;
import com.zaltefen.mimo.eservice.view.TermConditionBar;
import com.zaltefen.mimo.eservice.view.promotion.PackageUtil;
import com.zaltefen.mimo.eservice.view.promotion.container.renderer.BlankPackageCategoryRenderer;
import com.zaltefen.mimo.eservice.view.promotion.container.renderer.PackageCategoryRenderer;
import com.zaltefen.mimo.eservice.view.promotion.container.renderer.SubPackageCategoryRenderer;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ChangePackageStepOneFragment2 extends AISFragment implements SubPackageCategoryRenderer.OnPackageClickListener, PackageCategoryRenderer.OnCheckedListener {
    private static final String TAG = ChangePackageStepOneFragment2.class.getSimpleName();
    /**
     * Keys for onSaveInstanceState and restoreInstanceState; each key is written in one and read
     * back in the other, and KEY_GROUP_CODE is also the argument key set by newInstance.
     */
    public static final String KEY_CURRENT_TAB_CODE = "key_current_tab_code";
    public static final String KEY_CURRENT_ACTION_CODE = "key_current_action_code";
    public static final String KEY_CURRENT_CATEGORY_TITLE = "key_current_category_title";

    public static final String KEY_LOADING_COUNT = "key_loading_count";
    public static final String KEY_SUB_CATEGORY_COUNT = "key_category_count";
    public static final String KEY_GROUP_CODE = "key_group_code";
    public static final String KEY_BILLING_CYCLE = "key_billing_cycle";
    public static final String KEY_PACKAGE_GROUP_RESULT = "key_package_group_result";
    public static final String KEY_PACKAGE_RESULT = "key_package_result";
    public static final String KEY_PACKAGE_REMARK = "key_package_remark";
    public static final String KEY_CURRENT_SELECTED_TAB = "key_current_selected_tab";
    public static final String KEY_PACKAGE_GROUP_EFFECTIVE_OPTION_LIST = "key_package_group_effective_option_list";
    public static final String KEY_CHILD_GROUP_EFFECTIVE_OPTION_LIST = "key_child_group_effective_option_list";

    /**
     * Cast in onViewCreated; onPackageSelected hands the chosen package to it, so this fragment
     * must be hosted as a child of ChangePackageFragment2.
     */
    private ChangePackageFragment2 rootFragment;

    /**
     * Determine callback
     */
    protected OnChangePackageListener changePackageListener;

    /**
     * Based variable for state
     */
    private int loadingCount = 0;
    /**
     * Number of child groups in the checked category, set in onCategoryChecked; when it is 1,
     * renderSubPackageCategory auto-expands the single sub-category once it is laid out.
     * loadingCount above gains one per counted request and loses one per result in
     * checkLoadFinished.
     */
    private int subCategoryCount = 0;
    /**
     * Index into categoryRendererList of the checked tab; saved across recreation so
     * setPackageGroupResult re-clicks the same tab, and it must stay below the number of rendered
     * tabs.
     */
    private int currentSelectedTab = 0;
    /**
     * Tab code of the last expanded sub-category, used to look up its remark when a package is
     * selected; the action code below comes from the checked category.
     */
    private String currentTabCode;
    private String currentActionCode;
    private String currentCategoryTitle;

    private String groupCode;
    /**
     * Kept so restoreView can rebuild the tabs after recreation.
     */
    protected PackageGroupResult packageGroupResult;
    /**
     * Package lists received for the checked category, in arrival order; replaced with an empty
     * list by onCategoryChecked, which must run before any onPackageResult because that method
     * adds to it.
     */
    private ArrayList<PackageResult> packageResultList;
    /**
     * Sub-category renderers in the same order as the children of layoutSubCategoryGroup;
     * addSubPackageCategoryByIndex reads entry i as child i, so both must always change together.
     */
    private ArrayList<SubPackageCategoryRenderer> packageRendererList;
    /**
     * One renderer per package group, rebuilt by renderPackageCategory; null until the group list
     * has been rendered.
     */
    private ArrayList<PackageCategoryRenderer> categoryRendererList;
    private BillingCycleResult billingCycleResult;
    private PackageRemark packageRemark;
    /**
     * Effective options of the checked category and of the expanded child group;
     * getAvailableEffectiveOptionList prefers the child list whenever it is non-null.
     */
    private List<String> packageGroupEffectiveOptionList;
    private List<String> childGroupEffectiveOptionList;

    /**
     * UI
     */
    private TextView tvStepOne;
    private TextView tvBillEndDate;
    private LinearLayout layoutCategoryGroup;
    private LinearLayout layoutSubCategoryGroup;
    private TermConditionBar termConditionBar;

    /**
     * The group code stored here is read by restoreArgument on a fresh create and is later
     * re-saved with the instance state.
     */
    public static ChangePackageStepOneFragment2 newInstance(String groupCode) {
        ChangePackageStepOneFragment2 fragment = new ChangePackageStepOneFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ChangePackageStepOneFragment2.KEY_GROUP_CODE, groupCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NLog.i(TAG, "Created");
        changePackageListener = (OnChangePackageListener) getActivity();
        AISBusProvider.getBusProvider().register(this);

        if (savedInstanceState == null) {
            restoreArgument();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Undoes the registration from onCreate; Otto's unregister throws IllegalArgumentException for
     * an object that is not registered, which is caught and only printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_change_package_2_step_one, container, false);
    }

    /**
     * The parent fragment must be a ChangePackageFragment2. Defaults are applied before loading so
     * the term bar starts hidden; a fresh view starts the requests, while a recreated one redraws
     * from the fields restored in onCreate without calling callService.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootFragment = (ChangePackageFragment2) getParentFragment();

        layoutCategoryGroup = (LinearLayout) view.findViewById(R.id.eservice_layout_change_package_step_one_2_category_group);
        layoutSubCategoryGroup = (LinearLayout) view.findViewById(R.id.eservice_layout_change_package_step_one_2_subcategory_group);
        tvStepOne = (TextView) view.findViewById(R.id.tv_step_one);
        tvBillEndDate = (TextView) view.findViewById(R.id.eservice_tv_change_package_step_one_2_bill_end_date);

        termConditionBar = new TermConditionBar(getActivity(), view);

        initDefaultView();

        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }
    }

    private void initDefaultView() {
        termConditionBar.hide();
        tvStepOne.setText(R.string.pack_step_one);
    }

    private void restoreArgument() {
        groupCode = getArguments().getString(ChangePackageStepOneFragment2.KEY_GROUP_CODE);
    }

    /**
     * Reads back exactly the keys written by onSaveInstanceState; the list cast is unchecked
     * because Parcels.unwrap returns an erased generic type.
     */
    @SuppressWarnings("unchecked")
    private void restoreInstanceState(Bundle savedInstanceState) {
        currentTabCode = savedInstanceState.getString(KEY_CURRENT_TAB_CODE);
        currentActionCode = savedInstanceState.getString(KEY_CURRENT_ACTION_CODE);
        currentCategoryTitle = savedInstanceState.getString(KEY_CURRENT_CATEGORY_TITLE);
        groupCode = savedInstanceState.getString(KEY_GROUP_CODE);
        loadingCount = savedInstanceState.getInt(KEY_LOADING_COUNT);
        subCategoryCount = savedInstanceState.getInt(KEY_SUB_CATEGORY_COUNT);
        currentSelectedTab = savedInstanceState.getInt(KEY_CURRENT_SELECTED_TAB);
        billingCycleResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_BILLING_CYCLE));
        packageGroupResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PACKAGE_GROUP_RESULT));
        packageResultList = (ArrayList<PackageResult>) Parcels.unwrap(savedInstanceState.getParcelable(KEY_PACKAGE_RESULT));
        packageRemark = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PACKAGE_REMARK));
        packageGroupEffectiveOptionList = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PACKAGE_GROUP_EFFECTIVE_OPTION_LIST));
        childGroupEffectiveOptionList = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CHILD_GROUP_EFFECTIVE_OPTION_LIST));
    }

    /**
     * Reapplies saved results through the same setters used for live results, so the bill date,
     * tabs and selected tab are redrawn. Each non-empty saved package list is re-rendered with the
     * icon for the saved category title; a null list, when no category was ever checked, stops
     * after the tabs.
     */
    private void restoreView() {
        setBillingCycleResult(billingCycleResult);
        setPackageGroupResult(packageGroupResult);

        if (packageResultList == null) {
            return;
        }
        for (PackageResult packageResult : packageResultList) {
            if (!packageResult.isEmpty()) {
                int categoryImageId = PackageUtil.getInstance().getCategoryIcon(currentCategoryTitle);
                setPackageResult(categoryImageId, packageResult);
            } else if (packageResult.isEmpty()) {
            }
        }
    }

    /**
     * Renderer lists and views are not saved; only the data restoreView needs to rebuild them is
     * written, with model objects wrapped by Parceler.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CURRENT_TAB_CODE, currentTabCode);
        outState.putString(KEY_CURRENT_ACTION_CODE, currentActionCode);
        outState.putString(KEY_CURRENT_CATEGORY_TITLE, currentCategoryTitle);
        outState.putString(KEY_GROUP_CODE, groupCode);
        outState.putInt(KEY_LOADING_COUNT, loadingCount);
        outState.putInt(KEY_SUB_CATEGORY_COUNT, subCategoryCount);
        outState.putInt(KEY_CURRENT_SELECTED_TAB, currentSelectedTab);
        outState.putParcelable(KEY_BILLING_CYCLE, Parcels.wrap(billingCycleResult));
        outState.putParcelable(KEY_PACKAGE_GROUP_RESULT, Parcels.wrap(packageGroupResult));
        outState.putParcelable(KEY_PACKAGE_RESULT, Parcels.wrap(packageResultList));
        outState.putParcelable(KEY_PACKAGE_REMARK, Parcels.wrap(packageRemark));
        outState.putParcelable(KEY_PACKAGE_GROUP_EFFECTIVE_OPTION_LIST, Parcels.wrap(packageGroupEffectiveOptionList));
        outState.putParcelable(KEY_CHILD_GROUP_EFFECTIVE_OPTION_LIST, Parcels.wrap(childGroupEffectiveOptionList));
    }

    /********************************
     * Service
     ********************************/
    public void callService() {
        // Up to three requests are counted before being sent; the remark request is skipped when
        // remarks are already loaded, so the count rises by 2 or 3, and the progress shown here is
        // dismissed by checkLoadFinished after all have answered.
        changePackageListener.showLoadingProgress();
        callGetPackageGroupList();
        callBillingCycle();
        isPackageRemarkAvailable();
    }

    /**
     * loadingCount is incremented before asking PackageServiceManager; the matching decrement
     * happens in checkLoadFinished when the result event arrives.
     */
    public void callBillingCycle() {
        loadingCount++;
        PackageServiceManager.getInstance().getBillingCycle();
    }

    public void callGetPackageGroupList() {
        loadingCount++;
        PackageServiceManager.getInstance().getPackageGroupList(groupCode);
    }

    /**
     * index is the child group's position within the checked category and travels with the
     * request; rendered sub-categories are ordered by the index each PackageResult reports.
     */
    public void callGetPackageList(PackageGroupResult.ChildGroup subPackageGroup, int index) {
        loadingCount++;
        PackageServiceManager.getInstance().getPackageList(groupCode, subPackageGroup, index);
    }

    /**
     * Leaves loadingCount alone; isPackageRemarkAvailable does the increment and skips this call
     * when remarks are already held.
     */
    public void callPackageRemark() {
        PackageServiceManager.getInstance().getPackageRemarks();
    }

    /********************************
     * Result
     ********************************/
    @Subscribe
    public void onBillingCycleResult(final BillingCycleResult billingCycleResult) {
        // A null result is ignored by the setter but still counts as an answered request.
        setBillingCycleResult(billingCycleResult);
        checkLoadFinished();
    }

    /**
     * Delegated to the host without changing loadingCount or dismissing the dialog here.
     */
    @Subscribe
    public void onSessionTimeout(SessionTimeoutEvent event) {
        showSessionTimeout();
    }

    /**
     * Dismisses the dialog directly rather than through checkLoadFinished; the message is taken in
     * the current language, and acknowledging it sends the user to the current-package screen.
     */
    @Subscribe
    public void onNetworkErrorEvent(NetworkErrorEvent event) {
        dismissDialog();
        showAlertDialogAndGotoCurrentPackage(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()));
    }

    /**
     * Service unavailability and onResultFailed share one path: dismiss, show the
     * server-unavailable text, then go to the profile screen on click.
     */
    @Subscribe
    public void onServiceUnavailableEvent(ServiceUnavailableEvent event) {
        dismissDialog();
        showAlertDialogAndGotoMyProfile(getString(R.string.error_server_unavailable));
    }

    /**
     * The field is assigned here because setPackageGroupResult, unlike setBillingCycleResult, does
     * not store its argument.
     */
    @Subscribe
    public void onPackageGroupResult(final PackageGroupResult packageGroupResult) {
        this.packageGroupResult = packageGroupResult;
        setPackageGroupResult(packageGroupResult);
        checkLoadFinished();
    }

    /**
     * Keeps the result for instance state and renders it at once, using the icon for the title of
     * the checked category.
     */
    @Subscribe
    public void onPackageResult(PackageResult packageResult) {
        packageResultList.add(packageResult);
        int categoryImageId = PackageUtil.getInstance().getCategoryIcon(currentCategoryTitle);
        setPackageResult(categoryImageId, packageResult);
        checkLoadFinished();
    }

    /**
     * Only stored; a sub-category already expanded shows this remark only when onPackageExpanded
     * runs again.
     */
    @Subscribe
    public void onPackageRemarkResult(PackageRemark packageRemark) {
        this.packageRemark = packageRemark;
        checkLoadFinished();
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        dismissDialog();
        showAlertDialogAndGotoMyProfile(getString(R.string.error_server_unavailable));
    }

    /********************************
     * Set Result
     ********************************/
    protected void setBillingCycleResult(BillingCycleResult billingCycleResult) {
        // Only a non-null result replaces the stored cycle and bill-end text, so a restore with no
        // saved cycle leaves the view untouched.
        if (billingCycleResult != null) {
            this.billingCycleResult = billingCycleResult;
            tvBillEndDate.setText(billingCycleResult.getBillCycleText());
        }
    }

    /**
     * With at least one group, tabs are built and the tab at currentSelectedTab is clicked
     * programmatically, which is 0 on first load and the saved index after recreation; an empty
     * list shows the blank placeholder instead, and null does nothing.
     */
    protected void setPackageGroupResult(PackageGroupResult packageGroupResult) {
        if (packageGroupResult != null) {
            int groupSize = packageGroupResult.getPackageGroupList().size();
            if (groupSize > 0) {
                renderPackageCategory(packageGroupResult.getPackageGroupList());
                categoryRendererList.get(currentSelectedTab).getView().performClick();
            } else {
                renderBlankCategory();
            }
        }
    }

    /**
     * Null is skipped; otherwise the result's own child group and index decide what is rendered
     * and where it is inserted.
     */
    private void setPackageResult(int categoryImageId, PackageResult packageResult) {
        if (packageResult != null) {
            PackageGroupResult.ChildGroup childGroup = packageResult.getPackageChildGroup();
            int index = packageResult.getIndex();
            renderSubPackageCategory(categoryImageId, childGroup, packageResult, index);
        }
    }

    /********************************
     * Render View
     ********************************/
    @SuppressLint("InflateParams")
    private void renderPackageCategory(List<PackageGroupResult.Data> packageGroupList) {
        // Tabs are appended in list order with the loop index as each renderer's position, and
        // each gets this fragment as check listener plus the shared touch listener.
        categoryRendererList = new ArrayList<>();

        for (int i = 0; i < packageGroupList.size(); i++) {
            PackageGroupResult.Data packageGroup = packageGroupList.get(i);
            PackageCategoryRenderer packageGroupRenderer = new PackageCategoryRenderer(getActivity(), packageGroup, i);
            packageGroupRenderer.setOnCheckedListener(this);
            packageGroupRenderer.getView().setOnTouchListener(onPackageTouchListener);
            categoryRendererList.add(packageGroupRenderer);
            layoutCategoryGroup.addView(packageGroupRenderer.getView());

            // Dividers go only between tabs: three groups give dividers after positions 0 and 1,
            // two in all.
            if (i < packageGroupList.size() - 1) {
                addVerticalDivider(layoutCategoryGroup);
            }
        }
    }

    /**
     * On press, every tab is disabled except the touched one, so another tab cannot be pressed
     * while it is held; release or cancel re-enables all. Returning false leaves the event
     * unconsumed so normal click handling still runs.
     */
    private View.OnTouchListener onPackageTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                setAllCategoryEnabled(false);
                v.setEnabled(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setAllCategoryEnabled(true);
            }
            return false;
        }
    };

    /**
     * Needs categoryRendererList built, which holds whenever this is reached from the touch
     * listener, since that listener is attached only in renderPackageCategory.
     */
    private void setAllCategoryEnabled(boolean state) {
        for (PackageCategoryRenderer categoryRenderer : categoryRendererList) {
            categoryRenderer.getView().setEnabled(state);
        }
    }

    /**
     * Used only when the group list is empty; the placeholder goes in the sub-category area, not
     * among the tabs.
     */
    @SuppressLint("InflateParams")
    private void renderBlankCategory() {
        layoutSubCategoryGroup.addView(new BlankPackageCategoryRenderer(getActivity()).getView());
    }

    /**
     * The view's tag holds the result's index so later results can be inserted around it; a
     * category with exactly one child group has that sub-category expanded automatically.
     */
    private void renderSubPackageCategory(int categoryImageId, PackageGroupResult.ChildGroup childGroup, PackageResult
            packageResult, int index) {
        SubPackageCategoryRenderer subPackageCategoryRenderer =
                new SubPackageCategoryRenderer(getActivity(),
                        categoryImageId,
                        childGroup,
                        packageResult);
        subPackageCategoryRenderer.setOnPackageClickListener(this);
        subPackageCategoryRenderer.getView().setTag(index);
        addSubPackageCategoryByIndex(subPackageCategoryRenderer, index);
        if (subCategoryCount == 1) {
            expandSingleSubCategory(subPackageCategoryRenderer);
        }
    }

    /**
     * Ordered insert by tag: scans from the top and places the new view before the first child
     * whose index is greater, otherwise appends. Example: tags 0 and 2 exist and the new index is
     * 1; position 0 holds 0, not greater, position 1 holds 2, so it goes in at position 1, giving
     * 0, 1, 2. An equal index goes after the existing one.
     */
    private void addSubPackageCategoryByIndex(SubPackageCategoryRenderer subPackageCategoryRenderer, int index) {
        int childCount = layoutSubCategoryGroup.getChildCount();

        if (childCount > 0) {
            for (int position = 0; position < childCount; position++) {
                final int oldIndex = ((int) packageRendererList.get(position).getView().getTag());
                if (index < oldIndex) {
                    addSubPackageCategoryWithPosition(subPackageCategoryRenderer, position);
                    return;
                }
            }
        }
        addSubPackageCategoryLastPosition(subPackageCategoryRenderer);
    }

    /**
     * Updates the layout and packageRendererList at the same position so they stay aligned.
     */
    private void addSubPackageCategoryWithPosition(SubPackageCategoryRenderer subPackageCategoryRenderer, int position) {
        layoutSubCategoryGroup.addView(subPackageCategoryRenderer.getView(), position);
        packageRendererList.add(position, subPackageCategoryRenderer);
    }

    private void addSubPackageCategoryLastPosition(SubPackageCategoryRenderer subPackageCategoryRenderer) {
        layoutSubCategoryGroup.addView(subPackageCategoryRenderer.getView());
        packageRendererList.add(subPackageCategoryRenderer);
    }

    /**
     * performClick waits for the first global layout so the sub-category is measured before it
     * expands; the listener removes itself first so it runs once. removeOnGlobalLayoutListener
     * exists from API 16, and older versions use removeGlobalOnLayoutListener.
     */
    private void expandSingleSubCategory(final SubPackageCategoryRenderer subPackageCategoryRenderer) {
        final ViewTreeObserver observer = subPackageCategoryRenderer.getView().getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    observer.removeOnGlobalLayoutListener(this);
                } else {
                    observer.removeGlobalOnLayoutListener(this);
                }
                subPackageCategoryRenderer.performClick();
            }
        });
    }

    /********************************
     * Render Listener
     ********************************/
    @Override
    public void onPackageSelected(int categoryImageId, PackageResult.PackageDetail packageDetail) {
        // packageRemark is dereferenced directly, so remarks must have loaded; the remark follows
        // the tab code set by the last onPackageExpanded, and the option list prefers the child
        // group's list over the category's.
        String strRemark = packageRemark.getRemarkByTabCode(currentTabCode, true);
        List<String> effectiveOptionList = getAvailableEffectiveOptionList();

        rootFragment.selectPackage(categoryImageId,
                currentTabCode,
                currentActionCode,
                packageDetail,
                strRemark,
                effectiveOptionList,
                billingCycleResult);
    }

    /**
     * Accordion behaviour: records the expanded child's tab code and options, then collapses every
     * other renderer by view identity. With remarks loaded, a null or empty remark hides the term
     * bar, otherwise it is shown collapsed with the text; without them, a counted remark request
     * is sent.
     */
    @Override
    public void onPackageExpanded(View v, PackageGroupResult.ChildGroup childGroup) {
        currentTabCode = childGroup.getTabCode();
        childGroupEffectiveOptionList = childGroup.getEffectiveOptionList();

        for (SubPackageCategoryRenderer renderer : packageRendererList) {
            if (v != renderer.getView()) {
                renderer.collapse();
            }
        }

        if (packageRemark != null) {
            String remark = packageRemark.getRemarkByTabCode(childGroup.getTabCode(), true);
            if (remark == null || remark.isEmpty()) {
                termConditionBar.hide();
            } else {
                termConditionBar.collapse();
                termConditionBar.setMessage(remark);
                termConditionBar.show();
            }
        } else {
            isPackageRemarkAvailable();
        }
    }

    /**
     * Any collapse hides the term bar, whichever sub-category it came from.
     */
    @Override
    public void onPackageCollapse(View v, PackageGroupResult.ChildGroup childGroup) {
        termConditionBar.collapse();
        termConditionBar.hide();
    }

    /********************************
     * Dialog
     ********************************/
    protected void dismissDialog() {
        // Dialog helpers delegate to the host activity; the two navigating variants below attach a
        // click handler that leaves this screen once the alert is acknowledged.
        changePackageListener.dismissDialog();
    }

    protected void showLoadingProgress() {
        changePackageListener.showLoadingProgress();
    }

    protected void showSessionTimeout() {
        changePackageListener.showSessionTimeout();
    }

    protected void showAlertDialog(String alertString) {
        changePackageListener.showAlertDialog(alertString);
    }

    protected void showAlertDialogAndGotoCurrentPackage(String alertString) {
        changePackageListener.showAlertDialog(alertString, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                changePackageListener.goToCurrentPackage();
            }
        });
    }

    protected void showAlertDialogAndGotoMyProfile(String alertString) {
        changePackageListener.showAlertDialog(alertString, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                changePackageListener.goToMyProfile();
            }
        });
    }

    /********************************
     * Other Action
     ********************************/
    @Override
    public void onCategoryChecked(View v, PackageGroupResult.Data packageGroup, int index) {
        // Also runs from the programmatic click in setPackageGroupResult. Any dialog is replaced
        // by fresh progress, the term bar is hidden, and the previous sub-category views, results
        // and renderers are cleared before the new requests go out.
        logEvent(packageGroup);
        currentActionCode = packageGroup.getActionCode();
        currentSelectedTab = index;
        currentCategoryTitle = packageGroup.getTitle();
        dismissDialog();
        showLoadingProgress();
        termConditionBar.collapse();
        termConditionBar.hide();
        layoutSubCategoryGroup.removeAllViews();
        packageResultList = new ArrayList<>();
        packageRendererList = new ArrayList<>();
        packageGroupEffectiveOptionList = packageGroup.getEffectiveOptionList();

        // subCategoryCount is set before any result is rendered so renderSubPackageCategory can
        // decide on auto-expansion; each child group gets one counted package-list request.
        List<PackageGroupResult.ChildGroup> subPackageGroupList = packageGroup.getChildGroupList();
        subCategoryCount = subPackageGroupList.size();

        for (int i = 0; i < subCategoryCount; i++) {
            PackageGroupResult.ChildGroup subPackageGroup = subPackageGroupList.get(i);
            callGetPackageList(subPackageGroup, i);
        }

        // Unchecks every other tab by comparing package groups with equals, leaving the checked
        // one as it is.
        for (int i = 0; i < categoryRendererList.size(); i++) {
            PackageCategoryRenderer packageCategoryRenderer = categoryRendererList.get(i);
            if (!packageCategoryRenderer.getPackageGroup().equals(packageGroup)) {
                packageCategoryRenderer.setCheck(false);
            }
        }
    }

    /**
     * Counts and sends the remark request only while no remark has been received; reached from
     * callService and onPackageExpanded.
     */
    public void isPackageRemarkAvailable() {
        if (packageRemark == null) {
            loadingCount++;
            callPackageRemark();
        }
    }

    /**
     * Each result takes one off the counter; at zero or below it is clamped to 0 and the dialog
     * dismissed. With three outstanding requests the count goes 3, 2, 1, 0 and only the last
     * result dismisses; the clamp keeps a surplus result from driving it negative.
     */
    public void checkLoadFinished() {
        loadingCount--;
        if (loadingCount <= 0) {
            loadingCount = 0;
            dismissDialog();
        }
    }

    /********************************
     * UI
     ********************************/
    public void addVerticalDivider(LinearLayout targetLayout) {
        // Passing the target as parent gives the divider matching layout params, while
        // attachToRoot false leaves the explicit addView to attach it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_divider_vertical, targetLayout, false);
        targetLayout.addView(view);
    }

    /**
     * Only null triggers the fallback; an empty child list is returned as it is.
     */
    private List<String> getAvailableEffectiveOptionList() {
        return (childGroupEffectiveOptionList == null) ? packageGroupEffectiveOptionList : childGroupEffectiveOptionList;
    }

    /**
     * Two-step mapping: the action code picks a case index, which picks an analytics event; the
     * first table applies when groupCode is "ontop", the second otherwise. Codes not listed leave
     * -1 and log nothing, and groupCode must be non-null for the equals call.
     */
    private void logEvent(PackageGroupResult.Data data) {
        int logCaseIndex = -1;

        if (data != null && data.getActionCode() != null) {

            if (groupCode.equals("ontop")) {
                switch (data.getActionCode()) {
                case "ONTOPTALKMONTH":
                    logCaseIndex = 0;
                    break;
                case "ONTOPNETONETIME":
                    logCaseIndex = 1;
                    break;
                case "ONTOPMAOMAOCOMBO":
                    logCaseIndex = 2;
                    break;
                }
                switch (logCaseIndex) {
                case 0:
                    Mobile.logEvent("APP_VIEW_APPLY_ONTOP_PACKAGE_XTRA_PACK", "10012", "10049");
                    break;
                case 1:
                    Mobile.logEvent("APP_VIEW_APPLY_ONTOP_PACKAGE_XTRA_NET", "10012", "10050");
                    break;
                case 2:
                    Mobile.logEvent("APP_VIEW_APPLY_ONTOP_PACKAGE_XTRA_TALK", "10012", "10051");
                    break;
                }
            } else {
                switch (data.getActionCode()) {
                case "MAINPACKSMARTPHONE":
                    logCaseIndex = 1;
                    break;
                case "MAINNETNETSIM":
                    logCaseIndex = 2;
                    break;
                case "MAINTALKBASIC":
                    logCaseIndex = 3;
                    break;
                case "ISWOP_NON":
                    logCaseIndex = 0;
                    break;
                }

                switch (logCaseIndex) {
                case 0:
                    Mobile.logEvent("APP_VIEW_CHANGE_PACKAGE_ISWOP", "10012", "10030");
                    break;
                case 1:
                    Mobile.logEvent("APP_VIEW_CHANGE_PACKAGE_XTRA_PACK", "10012", "10033");
                    break;
                case 2:
                    Mobile.logEvent("APP_VIEW_CHANGE_PACKAGE_XTRA_NET", "10012", "10034");
                    break;
                case 3:
                    Mobile.logEvent("APP_VIEW_CHANGE_PACKAGE_XTRA_TALK", "10012", "10035");
                    break;
                }
            }
        }
    }

}
