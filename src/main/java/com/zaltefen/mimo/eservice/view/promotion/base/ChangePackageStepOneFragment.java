/*
 * Builds the first screen of a package change: the user picks a category tile, opens a
 * sub-category section, chooses one package, optionally fills in special numbers, and the choice
 * is passed on to ChangePackageStepTwoFragment. Requests go through PackageServiceManager, and the
 * answers come back as Otto bus events to the @Subscribe handlers. The path runs from callService
 * to onPackageCategory, then setPackageCategory, which clicks the first tile, then
 * renderSubCategory, which sends one callPackageList per section, then the group result handlers,
 * which count subCategorySize down. The maps viewCategory, viewSubCategory and viewPackItem are
 * all keyed by English category name and are shared by the renderers and the click listeners. The
 * category tree, the last received group, the type, the key and the step survive recreation
 * through Parceler in the saved-state bundle.
 */
package com.zaltefen.mimo.eservice.view.promotion.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.Constants;
import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.constant.PackagePage;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.promotion.PackageServiceManager;
import com.zaltefen.mimo.eservice.network.promotion.model.CategoryDetail;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail;
import com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Needs a package type in its arguments, set by either newInstance. The host activity must
 * implement OnActivityListener, which receives every title, dialog, progress and term-bar change
 * and performs the move to step two.
 */
public class ChangePackageStepOneFragment extends AISFragment {

    private static final String TAG = ChangePackageStepOneFragment.class.getSimpleName();

    /**
     * Bundle keys that onSaveInstanceState writes and restoreInstanceState reads back.
     * KEY_PACKAGE_TYPE also carries the type in the arguments bundle.
     */
    public static final String KEY_CATEGORY_DETAIL = "key_category_detail";
    public static final String KEY_CURRENT_KEY = "key_current_key";
    public static final String KEY_CURRENT_PACKAGE_DETAIL = "key_current_package_detail";
    public static final String KEY_CURRENT_STEP = "key_current_step";
    public static final String KEY_PACKAGE_TYPE = "key_package_type";
    public static final String KEY_POSTPAID_PACKAGE_GROUP = "key_postpaid_package_group";
    public static final String KEY_PREPAID_PACKAGE_GROUP = "key_prepaid_package_group";

    /**
     * English names of top-level prepaid categories. getPrepaidPromotionType maps each package
     * type onto one of these, and logEvent compares a clicked main category against the first
     * three.
     */
    public static final String TYPE_PREPAID_VOICE_PROMOTION = "Voice Promotion";
    public static final String TYPE_PREPAID_INTERNET_PROMOTION = "Internet Promotion";
    public static final String TYPE_PREPAID_VOICE_AND_INTERNET_PROMOTION = "Voice & Internet Promotion";
    public static final String TYPE_PREPAID_MAIN = "MAIN";
    public static final String TYPE_PREPAID_ONTOP = "ONTOP";

    /**
     * restoreView rebuilds the lists only when the saved step equals STEP_CHOOSE_PACKAGE.
     */
    public static final int STEP_CHOOSE_PACKAGE = 0;
    public static final int STEP_CONFIRM_PACKAGE = 1;


    private ImageView imgIconDetail;
    private TextView txtPackName, txtPackDetail;
    private TextView txtBillEndDateLabel, txtHeadTitle;
    private TextView txtBillEndDate;
    private TextView tvStepOne;
    private Button btnEdit;
    private Button btnChangePack;

    private LinearLayout layoutCategoryGroup;

    private LinearLayout layoutSubCategoryGroup, layoutSpecial;
    private LinearLayout layoutCategory;
    private LinearLayout layoutPackDetail;

    private int currentStep = STEP_CHOOSE_PACKAGE;
    private PostpaidPackageGroup postpaidPackageGroup;
    private PrepaidPackageGroup prepaidPackageGroup;
    private PackageDetail currentPackDetail;
    /**
     * One input per PackageDto of the chosen package, in PackageDto order. renderSpecialNumber
     * rebuilds this list and changePackage reads it.
     */
    private List<EditText> etSpecials;
    /**
     * Category tiles keyed by English name, which is also each tile's tag. The touch listener, the
     * click listener and enabledUncheckedCategory all reach the tiles through this map.
     */
    private Map<String, View> viewCategory;
    /**
     * Sub-category sections keyed by English name. A LinkedHashMap keeps them in the order
     * renderSubCategory added them, so showFirstSubCategory can take the first key as the first
     * section.
     */
    private Map<String, View> viewSubCategory;
    /**
     * Item views of each section, under the same keys as viewSubCategory. An entry holds either
     * the package rows or a single not-found row, and expanding or collapsing a section toggles
     * exactly these views.
     */
    private Map<String, List<View>> viewPackItem;

    private CategoryDetail categoryDetail;
    private String packageType;
    /**
     * currentKey is the key of the last clicked sub-category. currentCategory is the English name
     * of the last clicked tile. Both are handed to step two.
     */
    private String currentKey, currentCategory;
    /**
     * Number of package-list responses still expected for the checked category. For example, three
     * sections set it to 3, and the third successful or failed response brings it to 0 and ends
     * the round.
     */
    private int subCategorySize;

    private OnActivityListener activityListener;

    /**
     * The type string is picked by page.ordinal() from a five-entry array, so the mapping follows
     * the declaration order of PackagePage.
     */
    public static ChangePackageStepOneFragment newInstance(PackagePage page) {
        ChangePackageStepOneFragment fragment = new ChangePackageStepOneFragment();
        Bundle args = new Bundle();
        args.putSerializable("page", page);
        // The page stands for the package type the other factory method takes, in PackagePage order.
        args.putString(KEY_PACKAGE_TYPE, new String[]{"type_main", "type_ontop", "type_voice",
                "type_internet", "type_voice_and_internet"}[page.ordinal()]);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The arguments carry only the type string, which restoreArgument reads in onCreate. Later
     * checks compare it case-insensitively against type_main, type_ontop, type_voice,
     * type_internet and type_voice_and_internet.
     */
    public static ChangePackageStepOneFragment newInstance(String packageType) {
        ChangePackageStepOneFragment fragment = new ChangePackageStepOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PACKAGE_TYPE, packageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the shared collections once per instance. Later category changes clear the
     * sub-category maps rather than replacing them.
     */
    public ChangePackageStepOneFragment() {
        subCategorySize = 0;
        etSpecials = new ArrayList<>();
        viewCategory = new HashMap<>();
        viewSubCategory = new LinkedHashMap<>();
        viewPackItem = new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AISBusProvider.getBusProvider().register(ChangePackageStepOneFragment.this);
        activityListener = (OnActivityListener) getActivity();
        NLog.i(TAG, "Created");
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            restoreArgument();
        }
    }

    /**
     * Otto throws IllegalArgumentException when it unregisters an object that is not registered.
     * The exception is caught here so that destruction always completes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AISBusProvider.getBusProvider().unregister(ChangePackageStepOneFragment.this);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the content and shows progress, then asks for the category tree that matches the
     * subscriber kind and the type. The answer arrives later as a CategoryDetail event in
     * onPackageCategory. Prepaid main and prepaid on-top both send the same prepaid package list
     * request, and any other combination, such as a prepaid type_voice screen, sends nothing here.
     */
    private void callService() {
        activityListener.hideContentView();
        activityListener.showLoadingProgress();

        if (Mobile.isPostpaid() && packageType.equalsIgnoreCase("type_main")) {
            PackageServiceManager.getInstance().getPostpaidMainCategory();
        } else if (Mobile.isPostpaid() && packageType.equalsIgnoreCase("type_ontop")) {
            PackageServiceManager.getInstance().getPostpaidOnTopCategory();
        } else if (Mobile.isPrepaid() && packageType.equalsIgnoreCase("type_main")) {
            PackageServiceManager.getInstance().getPrepaidPackageList();
        } else if (Mobile.isPrepaid() && packageType.equalsIgnoreCase("type_ontop")) {
            PackageServiceManager.getInstance().getPrepaidPackageList();
        }

    }

    /**
     * Called after each successful result so the content hidden by callService becomes visible
     * again.
     */
    private void viewLoaded() {
        activityListener.showContentView();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_change_package_step_one, container, false);
    }

    /**
     * Binds all views first, because initDefaultView and the renderers use these fields directly.
     * On a fresh start it fetches data; after recreation it rebuilds from the restored data
     * instead.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvStepOne = (TextView) view.findViewById(R.id.tv_step_one);
        txtBillEndDateLabel = (TextView) view.findViewById(R.id.txt_bill_end_date_label);
        txtBillEndDate = (TextView) view.findViewById(R.id.txt_bill_end_date);
        txtHeadTitle = (TextView) view.findViewById(R.id.txt_head_title);

        layoutCategory = (LinearLayout) view.findViewById(R.id.layout_category);
        layoutCategoryGroup = (LinearLayout) view.findViewById(R.id.layout_category_group);
        layoutSubCategoryGroup = (LinearLayout) view.findViewById(R.id.layout_subcategory_group);
        layoutPackDetail = (LinearLayout) view.findViewById(R.id.layout_pack_detail);
        layoutSpecial = (LinearLayout) view.findViewById(R.id.layout_special);

        imgIconDetail = (ImageView) view.findViewById(R.id.img_icon_detail);
        txtPackName = (TextView) view.findViewById(R.id.txt_pack_name);
        txtPackDetail = (TextView) view.findViewById(R.id.txt_pack_detail);
        btnEdit = (Button) view.findViewById(R.id.btn_edit);
        btnChangePack = (Button) view.findViewById(R.id.btn_change_pack);

        // Must run before callService or restoreView, so that the results can then override the
        // headings and visibilities it resets.
        initDefaultView();
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }

    }

    /**
     * If the arguments hold no type, packageType stays null, and the next equalsIgnoreCase call on
     * it throws NullPointerException.
     */
    private void restoreArgument() {
        packageType = getArguments().getString(KEY_PACKAGE_TYPE);
    }

    /**
     * setPackageCategory clicks the first tile, and that click renders the sections again and
     * requests their package lists anew. The group to replay is chosen by packageType alone: main
     * and on-top replay postpaidPackageGroup, and the other types replay prepaidPackageGroup. A
     * null group is skipped by its setter.
     */
    private void restoreView() {
        if (currentStep == STEP_CHOOSE_PACKAGE) {
            setPackageCategory(categoryDetail);
            if (packageType.equalsIgnoreCase("type_main") || packageType.equalsIgnoreCase("type_ontop")) {
                setPostpaidPackageGroup(postpaidPackageGroup);
            } else {
                setPrepaidPackageGroup(prepaidPackageGroup);
            }
        }

    }

    /**
     * Runs from onCreate, before onViewCreated calls restoreView, so the data is in place when the
     * views are rebuilt.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        categoryDetail = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CATEGORY_DETAIL));
        postpaidPackageGroup = Parcels.unwrap(savedInstanceState.getParcelable(KEY_POSTPAID_PACKAGE_GROUP));
        prepaidPackageGroup = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PREPAID_PACKAGE_GROUP));
        currentPackDetail = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CURRENT_PACKAGE_DETAIL));
        packageType = savedInstanceState.getString(KEY_PACKAGE_TYPE);
        currentKey = savedInstanceState.getString(KEY_CURRENT_KEY);
        currentStep = savedInstanceState.getInt(KEY_CURRENT_STEP);
    }

    /**
     * Each group field holds only the most recently received group, because every
     * set...PackageGroup call overwrites it. That single group is all restoreView can replay.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_CATEGORY_DETAIL, Parcels.wrap(categoryDetail));
        outState.putParcelable(KEY_POSTPAID_PACKAGE_GROUP, Parcels.wrap(postpaidPackageGroup));
        outState.putParcelable(KEY_PREPAID_PACKAGE_GROUP, Parcels.wrap(prepaidPackageGroup));
        outState.putParcelable(KEY_CURRENT_PACKAGE_DETAIL, Parcels.wrap(currentPackDetail));
        outState.putString(KEY_PACKAGE_TYPE, packageType);
        outState.putString(KEY_CURRENT_KEY, currentKey);
        outState.putInt(KEY_CURRENT_STEP, currentStep);
    }

    /**
     * Resets the screen to the step-one state: detail panel, special-number area, bill end date
     * and heading are hidden, and the term bar is collapsed and hidden. The step label depends on
     * the subscriber kind and, for prepaid, on the type. The title and heading depend on the type,
     * and main is further split by subscriber kind.
     */
    public void initDefaultView() {
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_package);
        activityListener.collapseTermConditionBar();
        activityListener.hideTermConditionBar();

        btnEdit.setOnClickListener(onButtonClicked);
        btnChangePack.setOnClickListener(onButtonClicked);

        layoutPackDetail.setVisibility(View.GONE);
        layoutSpecial.setVisibility(View.GONE);
        txtBillEndDate.setVisibility(View.GONE);
        txtHeadTitle.setVisibility(View.GONE);
        layoutSpecial.setVisibility(View.GONE);
        if (Mobile.isPostpaid()) {
            tvStepOne.setText(R.string.pack_step_one);

        } else if (Mobile.isPrepaid()) {
            // Only setPostpaidPackageGroup ever fills the bill end date, so prepaid screens drop
            // its label as well.
            txtBillEndDateLabel.setVisibility(View.GONE);
            if (packageType.equalsIgnoreCase("type_main")) {
                tvStepOne.setText(R.string.pack_step_one);
            } else if (packageType.equalsIgnoreCase("type_ontop")) {
                tvStepOne.setText(R.string.pack_step_one_ontop);
            }
        }

        if (packageType.equalsIgnoreCase("type_main")) {
            if(Mobile.isPostpaid()){
                activityListener.setTitle(R.string.sub_menu_package5);
            }else{
                activityListener.setTitle(R.string.sub_menu_package5_prepaid);
            }

            txtHeadTitle.setText(R.string.pack_header3);

        } else if (packageType.equalsIgnoreCase("type_ontop")) {
            activityListener.setTitle(R.string.sub_menu_package3);
            txtHeadTitle.setText(R.string.pack_header3);
        } else if (packageType.equalsIgnoreCase("type_voice")) {
            activityListener.setTitle(R.string.sub_menu_promotion_call);
            txtHeadTitle.setText(R.string.pack_header1);
        } else if (packageType.equalsIgnoreCase("type_internet")) {
            activityListener.setTitle(R.string.sub_menu_promotion_internet);
            txtHeadTitle.setText(R.string.pack_header2);
        } else if (packageType.equalsIgnoreCase("type_voice_and_internet")) {
            activityListener.setTitle(R.string.sub_menu_promotion_for_call_and_net);
            txtHeadTitle.setText(R.string.pack_header3);
        }
    }

    /**
     * On success the tree is kept, both for saving and for the lookups in renderSubCategory, and
     * the tiles are built. Building the tiles clicks the first one and starts its section
     * requests. A session timeout is left to the host; any other failure dismisses the dialog and
     * shows the server's message in the current language.
     */
    @Subscribe
    public void onPackageCategory(CategoryDetail categoryDetail) {
        if (categoryDetail.isSuccess()) {
            this.categoryDetail = categoryDetail;
            setPackageCategory(categoryDetail);
            viewLoaded();
        } else {
            if (categoryDetail.isSessionTimeout()) {
                activityListener.showSessionTimeout();
            } else {
                activityListener.dismissDialog();
                activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(categoryDetail.getDetailEn(), categoryDetail.getDetailTh()));
            }
        }
    }

    /**
     * Receives one response per callPackageList request. A success appends its rows under its
     * section. The response that brings subCategorySize to zero ends the round: tiles are
     * re-enabled, empty sections get a not-found row, and the dialog is dismissed. A session
     * timeout returns without counting down.
     */
    @Subscribe
    public void onPostpaidPackageGroupResult(PostpaidPackageGroup packageGroup) {

        if (packageGroup.isSuccess()) {
            setPostpaidPackageGroup(packageGroup);
            // This is a pre-decrement. With 2 responses outstanding, the first leaves 1 and the
            // second reaches 0 and runs the block.
            if (--subCategorySize == 0) {
                enabledUncheckedCategory();
                // The last group is passed in to tag the not-found rows, so opening an empty
                // section still finds a group whose remark can fill the term bar.
                renderPostpaidPackageNotFound(packageGroup);
                activityListener.dismissDialog();
            }
            viewLoaded();
        } else {
            if (packageGroup.isSessionTimeout()) {
                activityListener.showSessionTimeout();
            } else {
                if (--subCategorySize == 0) {
                    enabledUncheckedCategory();
                    renderPostpaidPackageNotFound(null);
                    activityListener.dismissDialog();
                }
                activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(categoryDetail.getDetailEn(), categoryDetail.getDetailTh()));
            }
        }
    }

    /**
     * Uses the same countdown as onPostpaidPackageGroupResult, applied to prepaid promotion lists.
     */
    @Subscribe
    public void onPrepaidPackageGroupResult(PrepaidPackageGroup packageGroup) {

        if (packageGroup.isSuccess()) {
            setPrepaidPackageGroup(packageGroup);
            if (--subCategorySize == 0) {
                enabledUncheckedCategory();
                renderPrepaidPackageNotFound(packageGroup);
                activityListener.dismissDialog();
            }
            viewLoaded();
        } else {
            if (packageGroup.isSessionTimeout()) {
                activityListener.showSessionTimeout();
            } else {
                if (--subCategorySize == 0) {
                    enabledUncheckedCategory();
                    renderPrepaidPackageNotFound(null);
                    activityListener.dismissDialog();
                }
                activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(categoryDetail.getDetailEn(), categoryDetail.getDetailTh()));
            }
        }
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        // A failed list never counts down, so the categories are re-enabled here.
        enabledUncheckedCategory();
        activityListener.dismissDialog();
        activityListener.showAlertDialog(resultFailed.getMessage());

    }

    /**
     * Maps a type string to a top-level prepaid category name; for example, type_internet gives
     * "Internet Promotion". An unknown type gives null, and getPromoSubCategories then throws
     * NullPointerException on titleLevel0 as soon as the tree holds any category.
     */
    private String getPrepaidPromotionType(String packageType) {
        return packageType.equalsIgnoreCase("type_voice") ? TYPE_PREPAID_VOICE_PROMOTION
                : packageType.equalsIgnoreCase("type_internet") ? TYPE_PREPAID_INTERNET_PROMOTION
                : packageType.equalsIgnoreCase("type_voice_and_internet") ? TYPE_PREPAID_VOICE_AND_INTERNET_PROMOTION
                : packageType.equalsIgnoreCase("type_main") ? TYPE_PREPAID_MAIN
                : packageType.equalsIgnoreCase("type_ontop") ? TYPE_PREPAID_ONTOP
                : null;
    }

    /**
     * Postpaid shows the top level of the tree as tiles. Prepaid shows the children of the
     * top-level category named by getPrepaidPromotionType, so type_main takes the entries under
     * "MAIN". A null or empty list adds no tiles and starts nothing.
     */
    @SuppressLint("InflateParams")
    private void setPackageCategory(CategoryDetail categoryDetail) {
        List<CategoryDetail.Category> categoryList;
        if (Mobile.isPostpaid()) {
            categoryList = categoryDetail != null ? categoryDetail.getCategory() : null;
        } else {
            categoryList = getPromoSubCategories(categoryDetail, 1, getPrepaidPromotionType(packageType), null);
        }
        
        if (categoryList == null || categoryList.size() == 0) return;
        
        for (int i = 0; i < categoryList.size(); i++) {
            CategoryDetail.Category category = categoryList.get(i);
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.eservice_view_package_category, null);

            view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));

            ImageView imgIconCategory = (ImageView) view.findViewById(R.id.img_icon_category);
            TextView txtCategory = (TextView) view.findViewById(R.id.txt_category);

            // A result of 0 counts as no icon and leaves the layout's default image in place.
            int iconCategory = Constants.getCategoryImage(category.getCategoryNameEn());

            if (iconCategory != 0) {
                imgIconCategory.setImageResource(iconCategory);
            }

            txtCategory.setText(AISUtility.getInstance().getLocalMessage(category.getCategoryNameEn(), category.getCategoryNameTh()));
            view.setTag(category.getCategoryNameEn());
            view.setOnTouchListener(categoryTouchListener);
            view.setOnClickListener(onCategoryClicked);

            layoutCategoryGroup.addView(view);

            // Every tile gets a divider, and every tile except the last gets a second one. With
            // three tiles the group therefore holds tile, divider, divider, tile, divider,
            // divider, tile, divider.
            addVerticalDivider(layoutCategoryGroup);
            viewCategory.put(category.getCategoryNameEn(), view);

            if (i < categoryList.size() - 1) {
                addVerticalDivider(layoutCategoryGroup);
            }
        }
        // Child 0 is always a tile, because dividers are only added after a tile. Clicking it
        // checks that category and starts its section requests.
        layoutCategoryGroup.getChildAt(0).performClick();
    }

    /**
     * Postpaid takes the children of the top-level category with the clicked name. Prepaid goes
     * one level deeper, from the type's category to the child with the clicked name. Earlier
     * sections and item views are discarded, then one section per sub category is inflated,
     * registered and requested. getPromoSubCategories never returns null, so the null check does
     * not stop the flow.
     */
    @SuppressLint("InflateParams")
    private void renderSubCategory(String titleText) {
        NLog.d(TAG, "renderSubCategory");
        if (categoryDetail == null) return;

        List<CategoryDetail.Category> categoryList;
        if (Mobile.isPostpaid()) {
            categoryList = getPromoSubCategories(categoryDetail, 1, titleText, null);
        } else {
            categoryList = getPromoSubCategories(
                    categoryDetail, 2,
                    getPrepaidPromotionType(packageType),
                    titleText);
        }
        if (categoryList == null) return;

        viewSubCategory.clear();
        viewPackItem.clear();
        layoutSubCategoryGroup.removeAllViews();

        // One package-list request per sub category; the results count this down
        subCategorySize = categoryList.size();
        if (subCategorySize > 0) {
            activityListener.showLoadingProgress();

            for (CategoryDetail.Category category : categoryList) {
                NLog.d(TAG, "Sub Category: " + category.getCategoryNameEn());

                View view = LayoutInflater.from(getActivity())
                        .inflate(R.layout.eservice_view_change_package_sub_category_item, null);
                RelativeLayout layoutSubCategory = (RelativeLayout) view.findViewById(R.id.layout_sub_category);
                // The Category object is stored as the tag so that onSubCategoryClicked can read
                // its key and name.
                layoutSubCategory.setTag(category);
                layoutSubCategory.setOnClickListener(onSubCategoryClicked);

                TextView txtPackHeader = (TextView) layoutSubCategory.findViewById(R.id.txt_pack_header);
                txtPackHeader.setText(AISUtility.getInstance().getLocalMessage(category.getCategoryNameEn(), category.getCategoryNameTh()));

                layoutSubCategoryGroup.addView(view);
                // The English name is also sent with the request, and the group setters find the
                // section by the group's getCategoryName. Rows land in a section only when those
                // two names match.
                viewSubCategory.put(category.getCategoryNameEn(), view);
                callPackageList(category.getKey() , category.getCategoryNameEn());

            }
        } else {
            // No request is made in this case, so no response will count down. The round is
            // therefore ended here directly, with one visible not-found view.
            enabledUncheckedCategory();
            renderSubCategoryNotFound();
            activityListener.dismissDialog();
        }
    }

    /**
     * Postpaid main and postpaid on-top have their own list calls. Every other case uses the
     * prepaid promotion list, including a postpaid screen of a voice or internet type.
     */
    private void callPackageList(String key, String categoryName) {
        if (Mobile.isPostpaid() && packageType.equalsIgnoreCase("type_main")) {
            PackageServiceManager.getInstance().getPostpaidMainPackageList(key , categoryName);
        } else if (Mobile.isPostpaid() && packageType.equalsIgnoreCase("type_ontop")) {
            PackageServiceManager.getInstance().getPostpaidOnTopPackageList(key , categoryName);
        } else {
            PackageServiceManager.getInstance().getPrepaidPromotionList(key , categoryName);
        }
    }

    /**
     * Stores the group for saving and shows its bill end date, heading and term bar. It then
     * builds the rows hidden and tags each with the group, so its remark can be found later.
     * Finally the rows are appended under the section header. A group without details leaves only
     * the header, which renderPostpaidPackageNotFound fills in later.
     */
    @SuppressLint("InflateParams")
    private void setPostpaidPackageGroup(PostpaidPackageGroup postpaidPackageGroup) {
        this.postpaidPackageGroup = postpaidPackageGroup;

        if (postpaidPackageGroup != null) {
            NLog.d(TAG, "Item of " + postpaidPackageGroup.getPackageGroupNameEn());
            txtBillEndDate.setVisibility(View.VISIBLE);
            txtBillEndDate.setText(
                    AISUtility.getInstance().getLocalMessage(
                            postpaidPackageGroup.getBillEndDateEn(),
                            postpaidPackageGroup.getBillEndDateTh()));
            txtHeadTitle.setText(AISUtility.getInstance().getLocalMessage(postpaidPackageGroup.getHeaderMessageEn(), postpaidPackageGroup.getHeaderMessageTh()));
            txtHeadTitle.setVisibility(View.VISIBLE);
            activityListener.showTermConditionBar();
            boolean isAnySpecialPackage = isAnySpecialPackage(postpaidPackageGroup);
            List<View> viewList = setPackageDetailList(postpaidPackageGroup.getPackageDetailList(), isAnySpecialPackage);
            if (viewList != null) {

                // Registering the rows is what lets expand and collapse toggle them, even when no
                // matching section exists to show them.
                viewPackItem.put(postpaidPackageGroup.getCategoryName(), viewList);

                for (View view : viewList) {
                    view.setTag(postpaidPackageGroup);
                }

                // A null section means the group's name matched no rendered section. The rows are
                // then recorded but never attached.
                LinearLayout subCateView = (LinearLayout) viewSubCategory.get(postpaidPackageGroup.getCategoryName());
                if (subCateView != null) {
                    for (View v : viewList) {
                        subCateView.addView(v);
                    }
                }
            }
        }
    }

    /**
     * Works like setPostpaidPackageGroup but leaves the bill end date, the heading text and the
     * term bar untouched. The heading keeps the text set by initDefaultView and only becomes
     * visible.
     */
    @SuppressLint("InflateParams")
    private void setPrepaidPackageGroup(PrepaidPackageGroup prepaidPackageGroup) {
        this.prepaidPackageGroup = prepaidPackageGroup;

        if (prepaidPackageGroup != null) {
            txtHeadTitle.setVisibility(View.VISIBLE);
            boolean isAnySpecialPackage = isAnySpecialPackage(prepaidPackageGroup);
            List<View> viewList = setPackageDetailList(prepaidPackageGroup.getPackageDetailList(), isAnySpecialPackage);
            if (viewList != null) {

                viewPackItem.put(prepaidPackageGroup.getCategoryName(), viewList);

                for (View view : viewList) {
                    view.setTag(prepaidPackageGroup);
                }

                LinearLayout subCateView = (LinearLayout) viewSubCategory.get(prepaidPackageGroup.getCategoryName());
                if (subCateView != null) {
                    for (View v : viewList) {
                        subCateView.addView(v);
                    }
                }
            }
        }
    }

    /**
     * Builds one hidden row per package, because sections start collapsed and onSubCategoryClicked
     * reveals them. A null or empty list gives null rather than an empty list, and callers treat
     * null as nothing to add.
     */
    private List<View> setPackageDetailList(List<PackageDetail> packageDetailList, boolean isAnySpecialPackage) {
        if (packageDetailList == null || packageDetailList.isEmpty()) return null;

        List<View> list = new ArrayList<>();
        for (PackageDetail packDetail : packageDetailList) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_package_item, null);

            view.setVisibility(View.GONE);

            TextView txtPackItem = (TextView) view.findViewById(R.id.txt_pack_item);
            // Postpaid and BOS prepaid label rows with the topic; other prepaid use the promotion
            // name. onPackItemClicked applies the same split to the detail panel.
            if (Mobile.isPostpaid() || (Mobile.isPrepaid() && Mobile.isBos())) {
                txtPackItem.setText(AISUtility.getInstance().getLocalMessage(packDetail.getTopicEn(), packDetail.getTopicTh()));
            } else {
                txtPackItem.setText(AISUtility.getInstance().getLocalMessage(packDetail.getPromotionNameEn(), packDetail.getPromotionNameTh()));
            }
            ImageView ivPackItem = (ImageView) view.findViewById(R.id.iv_pack_item);

            // Badges appear only when isAnySpecialPackage found one in the group. Display icon "1"
            // selects best seller, "3" best value and "2" recommended; any other value leaves the
            // image view as the layout defines it.
            if (!isAnySpecialPackage) {
                ivPackItem.setVisibility(View.GONE);
            } else {
                if (packDetail.getDisplayIcon().equals("1")) {
                    ivPackItem.setVisibility(View.VISIBLE);
                    ivPackItem.setImageResource(R.drawable.eservice_promotion_icon_best_seller);
                } else if (packDetail.getDisplayIcon().equals("3")) {
                    ivPackItem.setVisibility(View.VISIBLE);
                    ivPackItem.setImageResource(R.drawable.eservice_promotion_icon_best_value);
                } else if (packDetail.getDisplayIcon().equals("2")) {
                    ivPackItem.setVisibility(View.VISIBLE);
                    ivPackItem.setImageResource(R.drawable.eservice_promotion_icon_recommended);
                }


            }

            // The PackageDetail is stored on the text view, not on the row. onPackItemClicked
            // reaches it through txt_pack_item.
            txtPackItem.setTag(packDetail);
            view.setOnClickListener(onPackItemClicked);

            list.add(view);
        }
        return list;
    }

    /**
     * Returns true as soon as one detail shows an icon other than "0", and false for a null list.
     * A null detail or a null icon here throws NullPointerException.
     */
    public boolean isAnySpecialPackage(PostpaidPackageGroup postpaidPackageGroup) {
        boolean result = false;
        if (postpaidPackageGroup.getPackageDetailList() == null) return result;
        for (PackageDetail packDetail : postpaidPackageGroup.getPackageDetailList()) {
            if (!packDetail.getDisplayIcon().equals("0")) {
                result = true;
                return result;
            }
        }
        return result;
    }

    /**
     * Returns false for a null group or list, and also when the scan reaches a null detail or null
     * icon before any badge. For example, icons "0", null, "2" give false, because the scan stops
     * at the null.
     */
    public boolean isAnySpecialPackage(PrepaidPackageGroup prepaidPackageGroup) {
        boolean result = false;
        if( prepaidPackageGroup == null || prepaidPackageGroup.getPackageDetailList() == null ) return result;
        for (PackageDetail packDetail : prepaidPackageGroup.getPackageDetailList()) {
            if(packDetail == null || packDetail.getDisplayIcon() == null ) return result;
            if (!packDetail.getDisplayIcon().equals("0")) {
                result = true;
                return result;
            }
        }
        return result;
    }

    /**
     * Used when the checked category has no sub categories. The view is added visible, directly
     * into the section group, unlike the hidden rows added per section.
     */
    private void renderSubCategoryNotFound() {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.eservice_view_package_sub_category_not_found, null);
        TextView txtItemDesc = (TextView) view.findViewById(R.id.txt_item_desc);
        txtItemDesc.setText(R.string.pack_data_not_found);

        layoutSubCategoryGroup.addView(view);
    }

    /**
     * Runs once, after the last list response. Each section that got no rows, so that only its
     * header remains, receives a hidden not-found row, and the method then may open the first
     * section.
     */
    @SuppressLint("InflateParams")
    private void renderPostpaidPackageNotFound(PostpaidPackageGroup postpaidPackageGroup) {
        NLog.d(TAG, "renderPackItemNotFound()");
        for (String key : viewSubCategory.keySet()) {
            LinearLayout viewSubCate = (LinearLayout) viewSubCategory.get(key);
            // Only the header is present: no package items were added
            if (viewSubCate.getChildCount() == 1) {
                View view = LayoutInflater.from(getActivity())
                        .inflate(R.layout.eservice_view_package_sub_category_not_found, null);
                view.setVisibility(View.GONE);
                TextView txtItemDesc = (TextView) view.findViewById(R.id.txt_item_desc);
                txtItemDesc.setText(R.string.pack_data_not_found);

                if (postpaidPackageGroup != null) {
                    view.setTag(postpaidPackageGroup);
                }

                viewSubCate.addView(view);

                // Replaces any earlier entry, so the not-found row becomes the section's only item
                // and is what expand and collapse toggle.
                viewPackItem.put(key, Arrays.asList(view));
            }
        }
        showFirstSubCategory();
    }

    /**
     * Mirrors renderPostpaidPackageNotFound for prepaid groups.
     */
    @SuppressLint("InflateParams")
    private void renderPrepaidPackageNotFound(PrepaidPackageGroup prepaidPackageGroup) {
        NLog.d(TAG, "renderPackItemNotFound()");
        for (String key : viewSubCategory.keySet()) {
            LinearLayout viewSubCate = (LinearLayout) viewSubCategory.get(key);
            if (viewSubCate.getChildCount() == 1) {
                View view = LayoutInflater.from(getActivity())
                        .inflate(R.layout.eservice_view_package_sub_category_not_found, null);
                view.setVisibility(View.GONE);
                TextView txtItemDesc = (TextView) view.findViewById(R.id.txt_item_desc);
                txtItemDesc.setText(R.string.pack_data_not_found);

                if (prepaidPackageGroup != null) {
                    view.setTag(prepaidPackageGroup);
                }

                viewSubCate.addView(view);
                viewPackItem.put(key, Arrays.asList(view));
            }

        }
        showFirstSubCategory();
    }

    /**
     * Opens a section automatically only when exactly one exists; with several, all stay
     * collapsed. The click goes through onSubCategoryClicked like a user tap.
     */
    private void showFirstSubCategory(){
        String[] keys = viewSubCategory.keySet().toArray(new String[0]);
        if (keys == null || keys.length == 0) return;
        RelativeLayout layoutSubCategory = (RelativeLayout) (viewSubCategory.get(keys[0])).findViewById(R.id.layout_sub_category);
        if (keys.length == 1) {
            layoutSubCategory.performClick();
            activityListener.showTermConditionBar();
        }
    }

    /**
     * Walks the tree by English names. Level 1 returns the children of the top-level category that
     * matches titleLevel0, ignoring case. Level 2 then looks for the child that equals titleLevel1
     * exactly, with case counting. For example, with MAIN > X > [A, B], level 2 with "main" and
     * "X" returns [A, B]. A null tree, no match or any other level returns an empty list.
     */
    private List<CategoryDetail.Category> getPromoSubCategories(CategoryDetail categoryDetail, int level, String titleLevel0, String titleLevel1) {
        List<CategoryDetail.Category> packageGroup = new ArrayList<>();
        if (categoryDetail == null) return packageGroup;
        // Only the first category matching titleLevel0 is used
        for (CategoryDetail.Category category : categoryDetail.getCategory()) {
            if (titleLevel0.equalsIgnoreCase(category.getCategoryNameEn())) {
                if (level == 1) {
                    if (category.getPackageList() != null) {
                        packageGroup.addAll(category.getPackageList());
                    }
                } else if (level == 2) {
                    if (category.getPackageList() != null) {
                        for (CategoryDetail.Category subPackage : category.getPackageList()) {
                            if (subPackage.getCategoryNameEn().equals(titleLevel1)) {
                                if (subPackage.getPackageList() != null) {
                                    packageGroup.addAll(subPackage.getPackageList());
                                }

                                // This is reached when the child has a null or an empty list of
                                // its own. The child then stands in as the single sub category,
                                // and its key is what callPackageList requests.
                                if (packageGroup.isEmpty()) {
                                    packageGroup.add(subPackage);
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }
        return packageGroup;
    }

    /**
     * Shows one labelled input per PackageDto of the chosen package. When the package has none,
     * the area stays hidden and etSpecials stays empty.
     */
    @SuppressLint("InflateParams")
    private void renderSpecialNumber(PackageDetail packDetail) {

        // Clears the old inputs first, so switching packages never leaves the previous package's
        // fields in place or in etSpecials.
        layoutSpecial.setVisibility(View.GONE);
        layoutSpecial.removeAllViews();
        etSpecials.clear();

        List<PackageDetail.PackageDto> promotionAndPackageList = packDetail.getPackageDto();
        if (promotionAndPackageList == null || promotionAndPackageList.isEmpty()) return;

        layoutSpecial.setVisibility(View.VISIBLE);
        for (PackageDetail.PackageDto promotionAndPackage : promotionAndPackageList) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.eservice_view_package_special_number, null);
            TextView txtSpecial = (TextView) view.findViewById(R.id.txt_special);
            EditText etSpecial = (EditText) view.findViewById(R.id.et_special);

            txtSpecial.setText(AISUtility.getInstance().getLocalMessage(promotionAndPackage.getDisplayEn(), promotionAndPackage.getDisplayTh()));
            layoutSpecial.addView(view);

            etSpecials.add(etSpecial);

        }
    }

    /**
     * Handles the edit button. It returns from the detail panel to the lists without rebuilding
     * them, so the open section and the checked tile remain as they were.
     */
    private void selectPackage() {
        activityListener.collapseTermConditionBar();
        activityListener.hideTermConditionBar();

        layoutCategory.setVisibility(View.VISIBLE);
        layoutPackDetail.setVisibility(View.GONE);
    }

    /**
     * Collects the trimmed, non-blank inputs. When the package has special-number fields, at least
     * one must be filled and every filled one must be valid; blank fields are skipped. For
     * example, "0812345678" plus an empty field passes. A package without fields goes on with an
     * empty list.
     */
    private void changePackage() {
        ArrayList<String> specialNumbers = new ArrayList<>();
        if (!etSpecials.isEmpty()) {
            for (EditText etSpecial : etSpecials) {
                String special = etSpecial.getText().toString().trim();
                NLog.d(TAG, special);
                if (!special.isEmpty()) {
                    specialNumbers.add(special);
                }
            }

            // A special number must have 10 digits and start with '0'
            boolean isNumberCorrect = true;
            for (String specialNumber : specialNumbers) {
                if (specialNumber.length() == 10 && specialNumber.charAt(0) == '0') {
                } else {
                    isNumberCorrect = false;
                    break;
                }
            }

            // Emptiness is checked before validity. All-blank fields raise the empty alert, while
            // a filled "0812" raises the incorrect-number alert.
            if (specialNumbers.isEmpty()) {
                activityListener.showAlertDialog(R.string.pack_special_number_empty);
                return;
            }
            if (!isNumberCorrect) {
                activityListener.showAlertDialog(R.string.pack_special_number_incorrect);
                return;
            }


        }
        // The title is read back from the activity and the heading from the view, so both reflect
        // whatever initDefaultView or the last group set.
        activityListener.onChangeFragment(ChangePackageStepTwoFragment.newInstance(
                packageType,
                activityListener.getTitleString(),
                txtHeadTitle.getText().toString(),
                currentKey,
                currentPackDetail,
                specialNumbers,
                currentCategory));
    }

    /**
     * Toggles a section. A section counts as closed when its first item view is hidden, because
     * its items are always shown or hidden together. currentKey is updated on every click, whether
     * the section opens or closes. A section with no item views takes the closing branch.
     */
    private View.OnClickListener onSubCategoryClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CategoryDetail.Category category = (CategoryDetail.Category) v.getTag();
            currentKey = category.getKey();


            View subCateView = viewSubCategory.get(category.getCategoryNameEn());
            List<View> packItemViews = viewPackItem.get(category.getCategoryNameEn());

            RelativeLayout layoutSubCategory = (RelativeLayout) subCateView.findViewById(R.id.layout_sub_category);
            ImageView imgPackArrow = (ImageView) layoutSubCategory.findViewById(R.id.img_pack_arrow);

            // Opening loads the group's remark as term text and shows the term bar collapsed. It
            // then closes every section and reveals this one.
            if (packItemViews != null && packItemViews.size() > 0 && packItemViews.get(0).getVisibility() == View.GONE) {
                String termDetailEn = "";
                String termDetailTh = "";

                // Item views are tagged with either a postpaid or a prepaid package group
                try {
                    PostpaidPackageGroup packageGroup = (PostpaidPackageGroup) packItemViews.get(0).getTag();
                    if (packageGroup != null) {
                        termDetailEn = packageGroup.getRemarkEn();
                        termDetailTh = packageGroup.getRemarkTh();
                    }
                } catch (ClassCastException e) {
                    PrepaidPackageGroup packageGroup = (PrepaidPackageGroup) packItemViews.get(0).getTag();
                    if (packageGroup != null) {
                        termDetailEn = packageGroup.getRemarkEn();
                        termDetailTh = packageGroup.getRemarkTh();
                    }
                }

                // The <br> tags are removed, not turned into line breaks.
                String termDetail = AISUtility.getInstance().getLocalMessage(termDetailEn, termDetailTh).replaceAll("<br>", "");
                activityListener.setTermConditionMessage(termDetail);
                activityListener.showTermConditionBar();
                activityListener.collapseTermConditionBar();
                // collapseAll also closes the section being opened; expand reopens it on the next
                // line.
                collapseAll();
                expand(packItemViews, imgPackArrow);
            } else {
                collapse(packItemViews, imgPackArrow);
                activityListener.hideTermConditionBar();
                activityListener.collapseTermConditionBar();
            }
        }

        // Points the arrow up and shows every item view. A null list only changes the arrow.
        private void expand(List<View> packItemViews, ImageView imgPackArrow) {
            imgPackArrow.setImageResource(R.drawable.eservice_icon_arrow_gray_up);
            if (packItemViews != null) {
                for (View view : packItemViews) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }

        // Points the arrow down and hides every item view. A null list only changes the arrow.
        private void collapse(List<View> packItemViews, ImageView imgPackArrow) {
            imgPackArrow.setImageResource(R.drawable.eservice_icon_arrow_gray_down);
            if (packItemViews != null) {
                for (View view : packItemViews) {
                    view.setVisibility(View.GONE);
                }
            }
        }

        // Every section in viewSubCategory must have an inflated view containing
        // layout_sub_category, or findViewById on it fails.
        private void collapseAll() {
            for (String key : viewSubCategory.keySet()) {
                View subCateView = viewSubCategory.get(key);
                List<View> packItemViews = viewPackItem.get(key);

                RelativeLayout layoutSubCategory = (RelativeLayout) subCateView.findViewById(R.id.layout_sub_category);
                ImageView imgPackArrow = (ImageView) layoutSubCategory.findViewById(R.id.img_pack_arrow);

                collapse(packItemViews, imgPackArrow);
            }
        }
    };

    /**
     * Tiles disabled here stay disabled until enabledUncheckedCategory runs at the end or failure
     * of a round of list requests.
     */
    private View.OnTouchListener categoryTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Disable the other categories while one is being pressed
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    for (View view : viewCategory.values()) {
                        if (v != view) view.setEnabled(false);
                    }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning false leaves the event unconsumed, so the click still reaches
            // onCategoryClicked.
            return false;
        }
    };
    /**
     * The checked state lives in the hidden txt_check text, either "checked" or "unchecked". Only
     * an unchecked tile clears the others, turns orange and renders its sections. logEvent runs on
     * every click, before that test.
     */
    private View.OnClickListener onCategoryClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // enabledUncheckedCategory re-enables only unchecked tiles, so the checked tile stays
            // disabled and cannot start its requests a second time.
            v.setEnabled(false);
            activityListener.collapseTermConditionBar();
            activityListener.hideTermConditionBar();

            currentCategory = v.getTag().toString();
            logEvent(currentCategory);
            View cateView = viewCategory.get(currentCategory);
            TextView txtCheck = (TextView) cateView.findViewById(R.id.txt_check);

            ImageView imgCheckCategory = (ImageView) cateView.findViewById(R.id.img_check_category);
            if ("unchecked".equals(txtCheck.getText())) {
                clearChecked();
                cateView.setBackgroundColor(getResources().getColor(R.color.orange_package_header_checked));
                imgCheckCategory.setImageResource(R.drawable.eservice_promotion_checkbox_check);
                txtCheck.setText("checked");
                renderSubCategory(v.getTag().toString());
            }

        }

        // Puts every tile back to the normal colour, an empty box and "unchecked", including the
        // one about to be checked.
        private void clearChecked() {
            for (String key : viewCategory.keySet()) {
                View cateView = viewCategory.get(key);
                TextView txtCheck = (TextView) cateView.findViewById(R.id.txt_check);
                ImageView imgCheckCategory = (ImageView) cateView.findViewById(R.id.img_check_category);
                cateView.setBackgroundColor(getResources().getColor(R.color.orange_package_header_normal));
                imgCheckCategory.setImageResource(R.drawable.eservice_promotion_checkbox_uncheck);
                txtCheck.setText("unchecked");
            }
        }
    };
    /**
     * Called when a round of list requests ends or a request fails. Tiles left disabled by the
     * touch listener become clickable again, while the checked tile stays disabled.
     */
    private void enabledUncheckedCategory() {
        for (View view : viewCategory.values()) {
            if ("unchecked".equals(((TextView) view.findViewById(R.id.txt_check)).getText().toString())) {
                view.setEnabled(true);
            }
        }
    }
    /**
     * Opens the detail panel for the row's package. It stores the package as currentPackDetail for
     * step two, rebuilds the special-number inputs, swaps the lists for the detail view, and sets
     * the icon, texts and button label.
     */
    private View.OnClickListener onPackItemClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView txtPackItem = (TextView) v.findViewById(R.id.txt_pack_item);
            if (txtPackItem != null) {

                currentPackDetail = (PackageDetail) txtPackItem.getTag();
                activityListener.collapseTermConditionBar();
                activityListener.hideTermConditionBar();
                renderSpecialNumber(currentPackDetail);

                layoutCategory.setVisibility(View.GONE);
                layoutPackDetail.setVisibility(View.VISIBLE);

                // Uses the English name of the last clicked tile, so the detail icon matches that
                // tile's icon.
                int iconCategory = Constants.getCategoryImage(currentCategory);
                Log.d(TAG, "set Image Icon onClick: " + currentCategory);
                if (iconCategory != 0) {
                    imgIconDetail.setImageResource(iconCategory);
                }

                if (Mobile.isPostpaid() || (Mobile.isPrepaid() && Mobile.isBos())) {
                    NLog.d(TAG, "Choose Item : " + currentPackDetail.getTopicEn());
                    txtPackName.setText(AISUtility.getInstance().getLocalMessage(currentPackDetail.getTopicEn(), currentPackDetail.getTopicTh()));
                    txtPackDetail.setText(AISUtility.getInstance().getLocalMessage(currentPackDetail.getPackageDetailEn(), currentPackDetail.getPackageDetailTh()));
                } else {
                    NLog.d(TAG, "Choose Item : " + currentPackDetail.getPromotionNameEn());
                    txtPackName.setText(AISUtility.getInstance().getLocalMessage(currentPackDetail.getPromotionNameEn(), currentPackDetail.getPromotionNameTh()));
                    txtPackDetail.setText(AISUtility.getInstance().getLocalMessage(currentPackDetail.getDescriptionEn(), currentPackDetail.getDescriptionTh()));
                }

                if (Mobile.isPostpaid()) {
                    if(packageType.equalsIgnoreCase("type_main")){
                        btnChangePack.setText(R.string.pack_btn_main);
                    }else if(packageType.equalsIgnoreCase("type_ontop")){
                        btnChangePack.setText(R.string.pack_btn_ontop);
                    }

                } else if (Mobile.isPrepaid()) {
                    btnChangePack.setText(R.string.pack_btn_apply_package);
                }

                if (txtPackDetail.getText().toString().isEmpty()) {
                    txtPackDetail.setText("-");
                }
            }
        }
    };

    /**
     * Shared by both buttons and dispatched by view id. Edit returns to the lists, and change
     * validates the inputs and moves on to step two.
     */
    private View.OnClickListener onButtonClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_edit:
                    selectPackage();
                    break;
                case R.id.btn_change_pack:
                    changePackage();
                    break;
            }

        }
    };


    /**
     * Inflating against the target with attachToRoot false applies its layout params. The view is
     * then added explicitly.
     */
    public void addVerticalDivider(LinearLayout targetLayout) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.eservice_view_divider_vertical, targetLayout, false);
        targetLayout.addView(view);
    }


    /**
     * Logs only on prepaid main and prepaid on-top screens. The clicked category's English name
     * picks one fixed event, and names outside the listed ones log nothing.
     */
    private void logEvent(String currentCategory) {
        if(Mobile.isPrepaid()){
            if(packageType.equalsIgnoreCase("type_main")){
                int mainIndex = -1;
                // Main categories are matched against the same constants that
                // getPrepaidPromotionType produces, with case counting.
                switch (currentCategory) {
                    case TYPE_PREPAID_VOICE_PROMOTION:
                        mainIndex = 0;
                        break;
                    case TYPE_PREPAID_INTERNET_PROMOTION:
                        mainIndex = 1;
                        break;
                    case TYPE_PREPAID_VOICE_AND_INTERNET_PROMOTION:
                        mainIndex = 2;
                        break;
                    default:

                        break;
                }
                switch (mainIndex){
                    case 0:
                        Mobile.logEvent("APP_VIEW_CHANGE_MAIN_PROMOTION_TALK","10023","10150");
                        break;
                    case 1:
                        Mobile.logEvent("APP_VIEW_CHANGE_MAIN_PROMOTION_INTERNET","10023","10151");
                        break;
                    case 2:
                        Mobile.logEvent("APP_VIEW_CHANGE_MAIN_PROMOTION_TALK_INTERNET","10023","10152");
                        break;
                }
            }else if(packageType.equalsIgnoreCase("type_ontop")){

                int ontopIndex = -1;
                // On-top names are compared as literal, case-sensitive strings, unlike the
                // case-insensitive type checks elsewhere.
                switch (currentCategory) {
                    case "Talk Packages":
                        ontopIndex = 0;
                        break;
                    case "Internet Packages":
                        ontopIndex = 1;
                        break;
                    case "Talk & Net Packages":
                        ontopIndex = 2;
                        break;
                    case "11 Extra-Fun Packs":
                        ontopIndex = 3;
                        break;
                    default:
                        ontopIndex = -1;
                        break;
                }

                switch (ontopIndex){
                    case 0:
                        Mobile.logEvent("APP_VIEW_APPLY_ONTOP_PACKAGE_TALK","10024","10157");
                        break;
                    case 1:
                        Mobile.logEvent("APP_VIEW_APPLY_ONTOP_PACKAGE_INTERNET","10024","10158");
                        break;
                    case 2:
                        Mobile.logEvent("APP_VIEW_APPLY_ONTOP_PACKAGE_TALK_INTERNET","10024","10159");
                        break;
                    case 3:
                        Mobile.logEvent("APP_VIEW_APPLY_ONTOP_PACKAGE_EXTRA_FUN","10024","10160");
                        break;
                }
            }
        }
    }




}
