/*
 * Shows the subscriber's current package, split into a main section and an on-top section. On a
 * fresh start, callService picks one of three requests from the Mobile account type: BOS postpaid,
 * plain postpaid or prepaid. Each result arrives as a bus event in a matching @Subscribe handler,
 * which stores it and builds item rows into the sections. dataLoadCount is incremented per request
 * and decremented in viewLoaded, which reveals the content at zero. The stored results and the
 * counter go into the saved state, so a recreated fragment rebuilds the rows in restoreView
 * without calling the service again.
 */
package com.zaltefen.mimo.eservice.view.promotion.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.adapter.HtmlTagHandler;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.promotion.PackageServiceManager;
import com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo;
import com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageInfo;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageInfo;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

/**
 * Acts as the click listener for both package buttons. It must be attached to an activity that
 * implements OnActivityListener, which drives the title, loading, dialogs and navigation.
 */
public class CurrentPackageFragment extends AISFragment implements View.OnClickListener {

    private static final String TAG = CurrentPackageFragment.class.getSimpleName();

    /**
     * Receives one row per iSwop entry, separated by dividers, only in the BOS flow when
     * Mobile.isISwop() is true.
     */
    private LinearLayout layoutISwop;

    /**
     * Prepaid and BOS on-top groups are appended here in order, each group as a header view
     * followed by its item rows; plain postpaid on-top rows go into ontopSection instead.
     */
    private LinearLayout frameCurrentOntopList;

    /**
     * Hidden for corporate accounts in initDefaultView; its label is set per account type by the
     * setXPackage methods.
     */
    private Button btnMainPack;

    private Button btnOntopPack;

    /**
     * Item rows are inserted at index childCount - 1, so whatever child the layout puts last
     * always stays at the bottom.
     */
    private LinearLayout mainSection;
    private TextView txtMainTitle;
    private TextView txtMainSubTitle;

    private LinearLayout ontopSection;
    private TextView txtOntopTitle;

    /**
     * Filled only by setPostpaidOnTopPackage: each detail view's tag is the position in
     * imgOntopHeaders of the group header above it.
     */
    private List<View> ontopDetails = new ArrayList<>();
    private List<ImageView> imgOntopHeaders = new ArrayList<>();

    /**
     * Count of requests still waiting for a successful result. It is raised before each request,
     * lowered by viewLoaded, clamped at zero and kept across recreation.
     */
    private int dataLoadCount = 0;

    /**
     * Host activity cast in onCreate; a host that does not implement OnActivityListener fails
     * there with ClassCastException.
     */
    private OnActivityListener activityListener;
    /**
     * Last result of each kind, stored by the bus handlers even when it reports failure. It stays
     * null for kinds never requested, and restoreView rebuilds from whichever are non-null.
     */
    private PostpaidBosPackageInfo postpaidBosPackageInfo;
    private PostpaidPackageInfo postpaidPackageInfo;
    private PrepaidPackageInfo prepaidPackageInfo;
    private TextView tvCurrentPackageTermDetail;

    /**
     * Bundle keys shared by onSaveInstanceState and restoreInstanceState; both sides must use the
     * same key for each value.
     */
    public static final String KEY_POSTPAID_BOS_PACKAGE_INFO = "key_postpaid_bos_package_info";
    public static final String KEY_POSTPAID_PACKAGE_INFO = "key_postpaid_package_info";
    public static final String KEY_PREPAID_PACKAGE_INFO = "key_prepaid_package_info";
    public static final String KEY_DATA_LOAD_COUNT = "key_data_load_count";

    /**
     * Takes no arguments, because the package kind is read from Mobile at runtime rather than
     * passed in.
     */
    public static CurrentPackageFragment newInstance() {
        return new CurrentPackageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lets the @Subscribe handlers receive results. It stays active until
        // onDestroy, so results are delivered even while the view is being rebuilt.
        AISBusProvider.getBusProvider().register(this);
        // Cached once; every later UI step goes through this listener.
        activityListener = (OnActivityListener) getActivity();
        NLog.i(TAG, "Created");

        // Fields are restored here, before onViewCreated, so restoreView finds them already set.
        if (savedInstanceState != null)
            restoreInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The catch absorbs the IllegalArgumentException the bus raises for an object it does not
        // hold as registered, so a second destroy path cannot crash.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.eservice_fragment_current_package, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every view field must be bound before initDefaultView and any setXPackage method runs,
        // since all of them write to these views.
        layoutISwop = (LinearLayout) view.findViewById(R.id.layout_iswop);

        frameCurrentOntopList = (LinearLayout) view.findViewById(R.id.frame_current_ontop_list);

        btnMainPack = (Button) view.findViewById(R.id.btn_main_pack);
        btnOntopPack = (Button) view.findViewById(R.id.btn_ontop_pack);

        mainSection = (LinearLayout) view.findViewById(R.id.layout_main);
        txtMainTitle = (TextView) view.findViewById(R.id.txt_main_title);
        txtMainSubTitle = (TextView) view.findViewById(R.id.txt_main_sub_title);

        ontopSection = (LinearLayout) view.findViewById(R.id.layout_ontop);
        txtOntopTitle = (TextView) view.findViewById(R.id.txt_ontop_title);

        tvCurrentPackageTermDetail = (TextView) view.findViewById(R.id.eservice_tv_current_package_term_detail);

        // Resets the sections to hidden and wires the buttons before any content is built, on both
        // the fresh and the restored path.
        initDefaultView();

        // A fresh start fetches from the network. A recreation only replays the restored results,
        // so no second request is made.
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }
    }

    /**
     * Sets the title by account type and shows the term bar for prepaid or BOS postpaid. Both
     * package sections start GONE and are shown only when rows are added.
     */
    private void initDefaultView() {
        if (Mobile.isPostpaid()) {
            activityListener.setTitle(R.string.sub_menu_package1);
        } else
            activityListener.setTitle(R.string.sub_menu_promotion_current);

        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_package);

        // Plain non-BOS postpaid is the only case that hides the term bar.
        if (Mobile.isPrepaid() || (Mobile.isPostpaid() && Mobile.isBos())) {
            activityListener.setTermConditionMessage(R.string.pack_term_detail);
            activityListener.showTermConditionBar();
        } else {
            activityListener.hideTermConditionBar();
        }

        // The string is parsed as HTML with the custom tag handler. LinkMovementMethod makes any
        // links in it respond to taps, and the view itself starts GONE.
        tvCurrentPackageTermDetail.setText(Html.fromHtml(getString(R.string.eservice_current_package_term_detail), null, new HtmlTagHandler()));
        tvCurrentPackageTermDetail.setMovementMethod(LinkMovementMethod.getInstance());
        tvCurrentPackageTermDetail.setVisibility(View.GONE);

        mainSection.setVisibility(View.GONE);
        ontopSection.setVisibility(View.GONE);

        btnMainPack.setOnClickListener(this);
        btnOntopPack.setOnClickListener(this);

        // Corporate accounts get no buttons for changing the main or on-top package.
        if (Mobile.isCorporate()) {
            btnMainPack.setVisibility(View.GONE);
            btnOntopPack.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of onSaveInstanceState: the three results are unwrapped with Parceler and the pending
     * count is read back, defaulting to 0 if absent.
     */
    private void restoreInstanceState(Bundle savedInstanceState) {
        postpaidBosPackageInfo = Parcels.unwrap(savedInstanceState.getParcelable(KEY_POSTPAID_BOS_PACKAGE_INFO));
        postpaidPackageInfo = Parcels.unwrap(savedInstanceState.getParcelable(KEY_POSTPAID_PACKAGE_INFO));
        prepaidPackageInfo = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PREPAID_PACKAGE_INFO));
        dataLoadCount = savedInstanceState.getInt(KEY_DATA_LOAD_COUNT);
    }

    /**
     * Saves all three results, including nulls, plus the counter, so restoreView can redraw the
     * same rows after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_POSTPAID_BOS_PACKAGE_INFO, Parcels.wrap(postpaidBosPackageInfo));
        outState.putParcelable(KEY_POSTPAID_PACKAGE_INFO, Parcels.wrap(postpaidPackageInfo));
        outState.putParcelable(KEY_PREPAID_PACKAGE_INFO, Parcels.wrap(prepaidPackageInfo));
        outState.putInt(KEY_DATA_LOAD_COUNT, dataLoadCount);
    }

    /**
     * Replays each stored result through the same builder used on a live result, without checking
     * its success flag. It then calls viewLoaded once to reveal the content.
     */
    private void restoreView() {
        if (postpaidBosPackageInfo != null) {
            setPostpaidBosPackage(postpaidBosPackageInfo);
        }
        if (postpaidPackageInfo != null) {
            setPostpaidPackage(postpaidPackageInfo);
        }
        if (prepaidPackageInfo != null) {
            setPrepaidPackage(prepaidPackageInfo);
        }

        // With a restored count of 0 this makes it -1, which viewLoaded clamps back to 0 before
        // showing the content. A restored screen is therefore always revealed.
        viewLoaded();
    }

    /**
     * Hides the content and shows progress until a successful result reaches viewLoaded. Exactly
     * one request is sent per call.
     */
    private void callService() {
        activityListener.hideContentView();
        activityListener.showLoadingProgress();

        // The BOS test comes first because a BOS account also passes Mobile.isPostpaid(); with the
        // order reversed, BOS accounts would take the plain postpaid request.
        if (Mobile.isPostpaid() && Mobile.isBos()) {
            getPostpaidBosCurrentPackage();
        } else if (Mobile.isPostpaid()) {
            getPostpaidCurrentPackage();
        } else {
            getPrepaidCurrentPackage();
        }
    }

    /**
     * The counter rises before the request is sent, so the matching success can bring it back
     * down. For example, one request sets it to 1, and the success drops it to 0 and shows the
     * content.
     */
    private void getPostpaidBosCurrentPackage() {
        dataLoadCount++;
        PackageServiceManager.getInstance().getPostpaidBosCurrentPackage();
    }

    private void getPostpaidCurrentPackage() {
        dataLoadCount++;
        PackageServiceManager.getInstance().getPostpaidCurrentPackage();
    }

    private void getPrepaidCurrentPackage() {
        dataLoadCount++;
        PackageServiceManager.getInstance().getPrepaidCurrentPackage();
    }

    // Shows the content once every pending request has been handled
    private void viewLoaded() {
        // The clamp keeps extra calls from driving the counter negative. Example: after one
        // request the count is 1, a success makes it 0 and reveals the content.
        dataLoadCount--;

        if (dataLoadCount <= 0) {
            dataLoadCount = 0;

            activityListener.showContentView();
            activityListener.dismissDialog();
        }
    }

    /**
     * Otto routes events by parameter type, so each overload handles only its own result class. On
     * success the rows are built and viewLoaded runs. A session timeout is handed to the host. Any
     * other failure shows a message chosen by getLocalMessage from the two detail texts, and the
     * dialog button leads to the profile screen. Neither failure path lowers the counter.
     */
    @Subscribe
    public void onCurrentPackageResult(PostpaidBosPackageInfo postpaidBosPackageInfo) {
        // Stored before the success check, so a failed result is also saved and later replayed by
        // restoreView.
        this.postpaidBosPackageInfo = postpaidBosPackageInfo;

        if (postpaidBosPackageInfo.isSuccess()) {
            activityListener.dismissDialog();

            setPostpaidBosPackage(postpaidBosPackageInfo);

            viewLoaded();

        } else if (postpaidBosPackageInfo.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.dismissDialog();
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(postpaidBosPackageInfo.getDetailEn(), postpaidBosPackageInfo.getDetailTh()), new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    activityListener.goToMyProfile();
                }
            });
        }
    }

    /**
     * Same three-way handling as the BOS handler, but for the plain postpaid result.
     */
    @Subscribe
    public void onCurrentPackageResult(PostpaidPackageInfo postpaidPackageInfo) {
        this.postpaidPackageInfo = postpaidPackageInfo;

        if (postpaidPackageInfo.isSuccess()) {
            activityListener.dismissDialog();
            setPostpaidPackage(postpaidPackageInfo);

            viewLoaded();

        } else if (postpaidPackageInfo.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.dismissDialog();
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(postpaidPackageInfo.getDetailEn(), postpaidPackageInfo.getDetailTh()), new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    activityListener.goToMyProfile();
                }
            });
        }
    }

    /**
     * Same three-way handling for the prepaid result.
     */
    @Subscribe
    public void onCurrentPackageResult(PrepaidPackageInfo prepaidPackageInfo) {
        this.prepaidPackageInfo = prepaidPackageInfo;

        if (prepaidPackageInfo.isSuccess()) {
            activityListener.dismissDialog();
            setPrepaidPackage(prepaidPackageInfo);

            viewLoaded();

        } else if (prepaidPackageInfo.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.dismissDialog();
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(prepaidPackageInfo.getDetailEn(), prepaidPackageInfo.getDetailTh()), new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    activityListener.goToMyProfile();
                }
            });
        }
    }

    /**
     * Handles the generic failure event. It shows the server-unavailable string and sends the user
     * to the profile on click, without touching dataLoadCount.
     */
    @Subscribe
    public void onResultFailed(OnResultFailed result) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }


    /**
     * Hides the whole row layout when the text is empty, "null" in any case, or exactly "null -
     * null"; otherwise it sets the text and shows the row. content must not be null, because
     * toString is called on it.
     */
    private void checkTextEmpty(ViewGroup layout, TextView textView, CharSequence content) {
        String text = content.toString();
        if (text.isEmpty() || "null".equals(text.toLowerCase()) || "null - null".equals(text)) {
            layout.setVisibility(View.GONE);
        } else {
            textView.setText(content);
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single-view variant: it hides only the TextView and does not test the "null - null" form.
     */
    private void checkTextEmpty(TextView textView, CharSequence content) {
        String text = content.toString();
        if (text.isEmpty() || "null".equals(text.toLowerCase())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(content);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null result is ignored. Otherwise the on-top title is hidden, the button labels are set
     * and the group list is split: index 0 builds the main section and all later indexes build the
     * on-top list.
     */
    private void setPrepaidPackage(PrepaidPackageInfo prepaidPackageInfo) {

        if (prepaidPackageInfo != null) {

            txtOntopTitle.setVisibility(View.GONE);

            btnMainPack.setText(R.string.pack_btn_main2);
            btnOntopPack.setText(R.string.pack_btn_ontop);

            List<PrepaidPackageInfo.PromotionGroup> promotionGroupList = prepaidPackageInfo.getPromotionList();

            if (promotionGroupList != null) {

                setPrepaidMainPackage(promotionGroupList);
                setPrepaidOnTopPackage(promotionGroupList);

            }
        }
    }

    // The first group holds the main package
    private void setPrepaidMainPackage(List<PrepaidPackageInfo.PromotionGroup> promotionGroupList) {
        // The loop runs once, with index 0 only, so the list must hold at least one group when it
        // is non-null.
        if (promotionGroupList != null) {

            for (int index = 0; index < 1; index++) {

                mainSection.setVisibility(View.VISIBLE);
                txtMainSubTitle.setVisibility(View.VISIBLE);

                PrepaidPackageInfo.PromotionGroup promotionGroup = promotionGroupList.get(index);

                // The first group's type text becomes the main section title.
                txtMainTitle.setText(promotionGroup.getType());

                List<PrepaidPackageInfo.PromotionInfo> promotionInfoList = promotionGroup.getPromotionInfoList();

                if (promotionInfoList != null) {

                    for (PrepaidPackageInfo.PromotionInfo promotionInfo : promotionInfoList) {


                        // Inflated with no parent, so the layout_ attributes on the item's root
                        // are not applied; addView then gives the row default parameters.
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_current_package_main_item, null);

                        LinearLayout layoutSubHeader = (LinearLayout) view.findViewById(R.id.layout_sub_header);
                        TextView txtPackageName = (TextView) view.findViewById(R.id.txt_package_name);
                        TextView txtEndDate = (TextView) view.findViewById(R.id.txt_end_date);

                        LinearLayout layoutApplyDate = (LinearLayout) view.findViewById(R.id.layout_apply_date);
                        LinearLayout layoutServiceDate = (LinearLayout) view.findViewById(R.id.layout_service_date);
                        TextView txtApplyDate = (TextView) view.findViewById(R.id.txt_apply_date);
                        TextView txtServiceDate = (TextView) view.findViewById(R.id.txt_service_date);
                        TextView txtRemain = (TextView) view.findViewById(R.id.txt_remain);

                        // Both start hidden. txtRemain may be shown again by checkTextEmpty below
                        // when the remain text is present.
                        txtEndDate.setVisibility(View.GONE);
                        txtRemain.setVisibility(View.GONE);

                        layoutSubHeader.setVisibility(View.GONE);

                        // Each date row and the name disappear when their value is empty or
                        // "null", so a sparse promotion shows only the fields it has.
                        checkTextEmpty(layoutServiceDate, txtServiceDate, promotionInfo.getServiceDate());
                        checkTextEmpty(layoutApplyDate, txtApplyDate, promotionInfo.getApplyDate());
                        checkTextEmpty(txtPackageName, promotionInfo.getPromotionName());

                        // String.valueOf turns a null remain into the text "null", which
                        // checkTextEmpty then hides.
                        checkTextEmpty(txtRemain, Html.fromHtml(String.valueOf(promotionInfo.getRemain()), null, new HtmlTagHandler()));

                        // Inserted before the section's last child, so later rows stay in list
                        // order above it.
                        mainSection.addView(view, mainSection.getChildCount() - 1);
                    }
                }
            }
        }
    }

    // All groups after the first are on-top packages
    private void setPrepaidOnTopPackage(List<PrepaidPackageInfo.PromotionGroup> promotionGroupList) {

        if (promotionGroupList != null) {

            // Starts at 1 because index 0 was consumed as the main package.
            for (int index = 1; index < promotionGroupList.size(); index++) {

                // The section becomes visible for any group after the first, even one with no
                // items.
                ontopSection.setVisibility(View.VISIBLE);

                PrepaidPackageInfo.PromotionGroup promotionGroup = promotionGroupList.get(index);

                List<PrepaidPackageInfo.PromotionInfo> promotionInfoList = promotionGroup.getPromotionInfoList();
                // A header is added only for groups with at least one item, so empty groups leave
                // no title behind.
                if (promotionInfoList != null && promotionInfoList.size() > 0) {

                    View viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_current_package_main_item_header, null);
                    TextView txtOnTopTitle = (TextView) viewHeader.findViewById(R.id.txt_ontop_title);
                    txtOnTopTitle.setText(promotionGroup.getType());
                    // The header is appended before its items, so each group reads header then
                    // rows in frameCurrentOntopList.
                    frameCurrentOntopList.addView(viewHeader);

                    for (PrepaidPackageInfo.PromotionInfo promotionInfo : promotionInfoList) {

                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_current_package_main_item, null);

                        LinearLayout layoutSubHeader = (LinearLayout) view.findViewById(R.id.layout_sub_header);
                        TextView txtPackageName = (TextView) view.findViewById(R.id.txt_package_name);
                        TextView txtEndDate = (TextView) view.findViewById(R.id.txt_end_date);
                        TextView txtApplyDate = (TextView) view.findViewById(R.id.txt_apply_date);

                        TextView txtServiceDate = (TextView) view.findViewById(R.id.txt_service_date);
                        TextView txtRemain = (TextView) view.findViewById(R.id.txt_remain);

                        FrameLayout frameLine = (FrameLayout) view.findViewById(R.id.frame_line);

                        LinearLayout layoutApplyDate = (LinearLayout) view.findViewById(R.id.layout_apply_date);
                        LinearLayout layoutServiceDate = (LinearLayout) view.findViewById(R.id.layout_service_date);

                        txtEndDate.setVisibility(View.GONE);
                        txtRemain.setVisibility(View.GONE);
                        // The separator line is hidden for prepaid on-top rows.
                        frameLine.setVisibility(View.GONE);

                        layoutSubHeader.setVisibility(View.GONE);

                        checkTextEmpty(layoutServiceDate, txtServiceDate, promotionInfo.getServiceDate());
                        checkTextEmpty(layoutApplyDate, txtApplyDate, promotionInfo.getApplyDate());
                        checkTextEmpty(txtPackageName, promotionInfo.getPromotionName());
                        checkTextEmpty(txtRemain, Html.fromHtml(String.valueOf(promotionInfo.getRemain()), null, new HtmlTagHandler()));

                        frameCurrentOntopList.addView(view);

                    }
                }
            }
        }
    }

    /**
     * Sorts promotions by their getTypeEn text. "Smart Basic" or "Main Package", in any case, go
     * to the main list. Any other value that is non-null, non-empty and not "null" goes to the
     * on-top list, and the rest are dropped. The original order is kept in both lists.
     */
    private void setPostpaidPackage(PostpaidPackageInfo postpaidPackageInfo) {
        if (postpaidPackageInfo != null) {

            btnMainPack.setText(R.string.pack_btn_main);
            btnOntopPack.setText(R.string.pack_btn_ontop);

            // Plain postpaid shows no main subtitle.
            txtMainSubTitle.setVisibility(View.GONE);

            List<PostpaidPackageInfo.Promotion> packs = postpaidPackageInfo.getPromotionList();
            if (packs != null) {

                List<PostpaidPackageInfo.Promotion> mainPacks = new ArrayList<>();
                List<PostpaidPackageInfo.Promotion> onTopPacks = new ArrayList<>();
                for (PostpaidPackageInfo.Promotion promotion : packs) {
                    if ("Smart Basic".equalsIgnoreCase(promotion.getTypeEn()) || "Main Package".equalsIgnoreCase(promotion.getTypeEn())) {
                        mainPacks.add(promotion);

                    } else if (promotion.getTypeEn() != null && !promotion.getTypeEn().isEmpty() && !"null".equalsIgnoreCase(promotion.getTypeEn())) {
                        onTopPacks.add(promotion);
                    }
                }

                setPostpaidMainPackage(mainPacks);
                setPostpaidOnTopPackage(onTopPacks);

            }
        }
    }

    /**
     * One row per main promotion. The section title is overwritten on every pass, so the last
     * promotion's type is the one displayed.
     */
    private void setPostpaidMainPackage(List<PostpaidPackageInfo.Promotion> packs) {
        if (packs != null) {
            for (PostpaidPackageInfo.Promotion promotion : packs) {
                mainSection.setVisibility(View.VISIBLE);

                // Inflated with mainSection as parent but not attached, so the item's layout_
                // attributes are resolved against that parent.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_current_package_main_item, mainSection, false);

                LinearLayout layoutSubHeader = (LinearLayout) view.findViewById(R.id.layout_sub_header);
                TextView txtPackageName = (TextView) view.findViewById(R.id.txt_package_name);
                FrameLayout frameLine = (FrameLayout) view.findViewById(R.id.frame_line);
                TextView txtEndDate = (TextView) view.findViewById(R.id.txt_end_date);

                LinearLayout layoutApplyDate = (LinearLayout) view.findViewById(R.id.layout_apply_date);
                LinearLayout layoutServiceDate = (LinearLayout) view.findViewById(R.id.layout_service_date);

                TextView txtRemain = (TextView) view.findViewById(R.id.txt_remain);

                // Plain postpaid rows show only the name and the end date; the sub-header, line,
                // dates and remain are hidden.
                layoutSubHeader.setVisibility(View.GONE);
                frameLine.setVisibility(View.GONE);

                layoutApplyDate.setVisibility(View.GONE);
                layoutServiceDate.setVisibility(View.GONE);
                txtRemain.setVisibility(View.GONE);

                // The language code "th" selects the Th getters; any other language uses the En
                // getters.
                if ("th".equalsIgnoreCase(AISLanguage.getInstance().getCurrentLanguage())) {

                    txtMainTitle.setText(promotion.getTypeTh());
                    txtPackageName.setText(promotion.getNameTh());

                    // A non-null expiry is split at its last space into date and time. For
                    // example, "A B 10:00" gives "A B" and "10:00". A value without a space makes
                    // substring throw, so the expiry must contain one.
                    if (promotion.getExpireTh() != null) {

                        String promoExpireDate = promotion.getExpireTh()
                                .substring(0, promotion.getExpireTh().lastIndexOf(" "));
                        String promoExpireTime = promotion.getExpireTh()
                                .substring(promotion.getExpireTh()
                                        .lastIndexOf(" ") + 1);

                        txtEndDate.setText(getString(R.string.pack_end_date_for_post, promoExpireDate, promoExpireTime));
                    } else {
                        txtEndDate.setVisibility(View.GONE);
                    }

                } else {

                    txtMainTitle.setText(promotion.getTypeEn());
                    txtPackageName.setText(promotion.getNameEn());

                    if (promotion.getExpireEn() != null) {

                        String promoExpireDate = promotion.getExpireEn()
                                .substring(0, promotion.getExpireEn().lastIndexOf(" "));
                        String promoExpireTime = promotion.getExpireEn()
                                .substring(promotion.getExpireEn()
                                        .lastIndexOf(" ") + 1);

                        txtEndDate.setText(getString(R.string.pack_end_date_for_post, promoExpireDate, promoExpireTime));
                    } else {
                        txtEndDate.setVisibility(View.GONE);
                    }
                }

                // Keeps the section's last child at the bottom, as in the other main builders.
                mainSection.addView(view, mainSection.getChildCount() - 1);
            }
        }
    }

    // Adds a group header whenever the product group changes; items are tagged with their header index
    private void setPostpaidOnTopPackage(List<PostpaidPackageInfo.Promotion> onTopPacks) {
        // Starts as "" rather than null, so the first promotion opens a header unless its group
        // text is "null".
        String headerSection = "";

        // Starts at -1 so the first header gets tag 0. An item seen before any header keeps the
        // tag -1.
        int index = -1;
        for (PostpaidPackageInfo.Promotion promotion : onTopPacks) {

            ontopSection.setVisibility(View.VISIBLE);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_current_package_main_item, ontopSection, false);

            LinearLayout layoutSubHeader = (LinearLayout) view.findViewById(R.id.layout_sub_header);
            TextView txtSubHeader = (TextView) view.findViewById(R.id.txt_sub_header);
            TextView txtPackageName = (TextView) view.findViewById(R.id.txt_package_name);
            FrameLayout frameLine = (FrameLayout) view.findViewById(R.id.frame_line);
            TextView txtEndDate = (TextView) view.findViewById(R.id.txt_end_date);

            LinearLayout layoutApplyDate = (LinearLayout) view.findViewById(R.id.layout_apply_date);
            LinearLayout layoutServiceDate = (LinearLayout) view.findViewById(R.id.layout_service_date);

            TextView txtRemain = (TextView) view.findViewById(R.id.txt_remain);

            layoutSubHeader.setVisibility(View.GONE);
            frameLine.setVisibility(View.GONE);

            layoutApplyDate.setVisibility(View.GONE);
            layoutServiceDate.setVisibility(View.GONE);
            txtRemain.setVisibility(View.GONE);

            // Adds a header when the group text differs, ignoring case, from the last one and is
            // not "null". Trace: groups "Data", "data", "Voice" produce headers only for the first
            // and third, tagged 0 and 1. If headerSection became null, a new header appears only
            // once a non-null group text arrives.
            if ((headerSection == null ? promotion.getProductGroupEn() != null : !headerSection.equalsIgnoreCase(promotion.getProductGroupEn())) && !"null".equalsIgnoreCase(promotion.getProductGroupEn())) {
                View viewOntopHeader = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_current_package_ontop_item_header, ontopSection, false);

                TextView txtOntopHeader = (TextView) viewOntopHeader.findViewById(R.id.txt_ontop_header);
                ImageView imgOntopArrow = (ImageView) viewOntopHeader.findViewById(R.id.img_ontop_arrow);

                // getLocalMessage picks between the En and Th group texts.
                txtOntopHeader.setText(AISUtility.getInstance().getLocalMessage(promotion.getProductGroupEn(), promotion.getProductGroupTh()));
                // Arrows are stored in the same order as the index values, so position n in
                // imgOntopHeaders matches tag n.
                imgOntopHeaders.add(imgOntopArrow);

                index++;
                viewOntopHeader.setTag(index);
                ontopSection.addView(viewOntopHeader, ontopSection.getChildCount() - 1);
                // Remembered so that following promotions in the same group add no new header.
                headerSection = promotion.getProductGroupEn();
            }

            // The sub-header row is shown only when the sub-group text is present and not "null".
            if (promotion.getProductSubGroupEn() != null && !promotion.getProductSubGroupEn().isEmpty() && !"null".equalsIgnoreCase(promotion.getProductSubGroupEn())) {
                layoutSubHeader.setVisibility(View.VISIBLE);
            }

            if ("th".equalsIgnoreCase(AISLanguage.getInstance().getCurrentLanguage())) {

                // The on-top title is overwritten on every pass, so the last promotion's type is
                // shown.
                txtOntopTitle.setText(promotion.getTypeTh());
                txtSubHeader.setText(promotion.getProductSubGroupTh());
                txtPackageName.setText(promotion.getNameTh());

                // Unlike the main builder, the expiry is split without a null check. It must be
                // non-null and contain a space, and is split as in setPostpaidMainPackage.
                String promoExpireDate = promotion.getExpireTh()
                        .substring(0, promotion.getExpireTh().lastIndexOf(" "));
                String promoExpireTime = promotion.getExpireTh()
                        .substring(promotion.getExpireTh()
                                .lastIndexOf(" ") + 1);

                txtEndDate.setText(getString(R.string.pack_end_date_for_post, promoExpireDate, promoExpireTime));

            } else {

                txtOntopTitle.setText(promotion.getTypeEn());
                txtSubHeader.setText(promotion.getProductSubGroupEn());
                txtPackageName.setText(promotion.getNameEn());

                String promoExpireDate = promotion.getExpireEn()
                        .substring(0, promotion.getExpireEn().lastIndexOf(" "));
                String promoExpireTime = promotion.getExpireEn()
                        .substring(promotion.getExpireEn()
                                .lastIndexOf(" ") + 1);

                txtEndDate.setText(getString(R.string.pack_end_date_for_post, promoExpireDate, promoExpireTime));
            }

            // The item shares the tag of the most recent header, which ties the row to its group.
            view.setTag(index);
            ontopDetails.add(view);

            // Inserted above the section's last child, just after the previous row or header.
            ontopSection.addView(view, ontopSection.getChildCount() - 1);
        }
    }

    /**
     * The result must be non-null here; restoreView checks for null before calling. The group list
     * drives the main and on-top sections, and the iSwop rows are added only for iSwop accounts.
     */
    @SuppressLint("InflateParams")
    private void setPostpaidBosPackage(PostpaidBosPackageInfo postpaidBosPackageInfo) {

            txtOntopTitle.setVisibility(View.GONE);

            btnMainPack.setText(R.string.pack_btn_main);
            btnOntopPack.setText(R.string.pack_btn_ontop);

            List<PostpaidBosPackageInfo.PromotionGroup> promotionGroupList = postpaidBosPackageInfo.getPromotionGroupList();

            if (promotionGroupList != null) {
                setPostpaidBosMainPackage(promotionGroupList);
                setPostpaidBosOnTopPackage(promotionGroupList);
                if(Mobile.isISwop()){
                    // Only read when the group list itself is non-null, since this sits inside
                    // that check.
                    List<PostpaidBosPackageInfo.ISwopInfo> iSwopRemainingList = postpaidBosPackageInfo.getISwopInfoList();
                    setPostpaidBosISwopPackage(iSwopRemainingList);
                }
            }

    }

    /**
     * Like the prepaid builder, only group 0 is read, so a non-null list must contain at least one
     * group.
     */
    private void setPostpaidBosMainPackage(List<PostpaidBosPackageInfo.PromotionGroup> promotionGroupList) {
        if (promotionGroupList != null) {

            for (int index = 0; index < 1; index++) {

                PostpaidBosPackageInfo.PromotionGroup promotionGroup = promotionGroupList.get(index);

                mainSection.setVisibility(View.VISIBLE);
                txtMainSubTitle.setVisibility(View.GONE);
                txtMainTitle.setText(promotionGroup.getType());

                List<PostpaidBosPackageInfo.PromotionInfo> promotionInfoList = promotionGroup.getPromotionList();

                if (promotionInfoList != null) {

                    for (PostpaidBosPackageInfo.PromotionInfo promotionInfo : promotionInfoList) {

                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_current_package_main_item, mainSection, false);

                        LinearLayout layoutSubHeader = (LinearLayout) view.findViewById(R.id.layout_sub_header);
                        TextView txtPackageName = (TextView) view.findViewById(R.id.txt_package_name);
                        TextView txtEndDate = (TextView) view.findViewById(R.id.txt_end_date);
                        LinearLayout layoutApplyDate = (LinearLayout) view.findViewById(R.id.layout_apply_date);
                        LinearLayout layoutServiceDate = (LinearLayout) view.findViewById(R.id.layout_service_date);
                        TextView txtRemain = (TextView) view.findViewById(R.id.txt_remain);
                        FrameLayout frameLine = (FrameLayout) view.findViewById(R.id.frame_line);

                        layoutSubHeader.setVisibility(View.GONE);
                        layoutApplyDate.setVisibility(View.GONE);
                        layoutServiceDate.setVisibility(View.GONE);
                        txtRemain.setVisibility(View.GONE);
                        frameLine.setVisibility(View.GONE);

                        // The name is set without an emptiness check, unlike the BOS on-top rows.
                        txtPackageName.setText(promotionInfo.getPackageName());

                        // The end date is split at its last space, as in the postpaid builders, so
                        // it must be non-null and contain a space.
                        String promoExpireDate = promotionInfo.getEndDate()
                                .substring(0, promotionInfo.getEndDate().lastIndexOf(" "));
                        String promoExpireTime = promotionInfo.getEndDate()
                                .substring(promotionInfo.getEndDate()
                                        .lastIndexOf(" ") + 1);
                        txtEndDate.setText(getString(R.string.pack_end_date_for_post, promoExpireDate, promoExpireTime));

                        // A null remain becomes "null" through String.valueOf and is hidden by
                        // checkTextEmpty.
                        checkTextEmpty(txtRemain, Html.fromHtml(String.valueOf(promotionInfo.getRemain()), null, new HtmlTagHandler()));

                        mainSection.addView(view, mainSection.getChildCount() - 1);
                    }
                }
            }
        }
    }

    /**
     * Groups from index 1 onward get a header in frameCurrentOntopList even when they have no
     * items, unlike the prepaid version, which skips empty groups.
     */
    private void setPostpaidBosOnTopPackage(List<PostpaidBosPackageInfo.PromotionGroup> promotionGroupList) {
        if (promotionGroupList != null) {

            for (int index = 1; index < promotionGroupList.size(); index++) {

                PostpaidBosPackageInfo.PromotionGroup promotionGroup = promotionGroupList.get(index);

                ontopSection.setVisibility(View.VISIBLE);

                View viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_current_package_main_item_header, frameCurrentOntopList, false);
                TextView txtOnTopTitle = (TextView) viewHeader.findViewById(R.id.txt_ontop_title);
                txtOnTopTitle.setText(promotionGroup.getType());
                frameCurrentOntopList.addView(viewHeader);

                List<PostpaidBosPackageInfo.PromotionInfo> promotionInfoList = promotionGroup.getPromotionList();

                if (promotionInfoList != null) {
                    for (PostpaidBosPackageInfo.PromotionInfo promotionInfo : promotionInfoList) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_current_package_main_item,frameCurrentOntopList, false);

                        LinearLayout layoutSubHeader = (LinearLayout) view.findViewById(R.id.layout_sub_header);
                        TextView txtPackageName = (TextView) view.findViewById(R.id.txt_package_name);
                        TextView txtEndDate = (TextView) view.findViewById(R.id.txt_end_date);
                        LinearLayout layoutApplyDate = (LinearLayout) view.findViewById(R.id.layout_apply_date);
                        LinearLayout layoutServiceDate = (LinearLayout) view.findViewById(R.id.layout_service_date);
                        FrameLayout frameLine = (FrameLayout) view.findViewById(R.id.frame_line);
                        frameLine.setVisibility(View.GONE);
                        TextView txtRemain = (TextView) view.findViewById(R.id.txt_remain);

                        layoutSubHeader.setVisibility(View.GONE);
                        layoutApplyDate.setVisibility(View.GONE);
                        layoutServiceDate.setVisibility(View.GONE);
                        txtRemain.setVisibility(View.GONE);

                        // getPackageName must not be null because isEmpty is called on it; an
                        // empty name hides the view.
                        String strPackageName = promotionInfo.getPackageName();
                        if(strPackageName.isEmpty()){
                            txtPackageName.setVisibility(View.GONE);
                        } else {
                            txtPackageName.setText(strPackageName);
                        }

                        String strExpireDate = promotionInfo.getEndDate();
                        // An empty end date hides the field, and any other value is split at its
                        // last space into date and time.
                        if(strExpireDate.isEmpty()){
                            txtEndDate.setVisibility(View.GONE);
                        } else {
                            String promoExpireDate = promotionInfo.getEndDate()
                                    .substring(0, promotionInfo.getEndDate().lastIndexOf(" "));
                            String promoExpireTime = promotionInfo.getEndDate()
                                    .substring(promotionInfo.getEndDate()
                                            .lastIndexOf(" ") + 1);
                            txtEndDate.setText(getString(R.string.pack_end_date_for_post, promoExpireDate, promoExpireTime));
                        }

                        // The remain text is shown, parsed as HTML, only when it is non-null,
                        // non-empty and not "null" in any case.
                        if (promotionInfo.getRemain() != null && !promotionInfo.getRemain().isEmpty() && !"null".equals(promotionInfo.getRemain().toLowerCase())) {
                            txtRemain.setVisibility(View.VISIBLE);
                            txtRemain.setText(Html.fromHtml(promotionInfo.getRemain(), null, new HtmlTagHandler()));
                        }

                        frameCurrentOntopList.addView(view);

                    }
                }
            }
        }
    }

    /**
     * One row per entry, with a divider between rows and none after the last. For 3 entries, rows
     * 0, 1 and 2 are added with dividers after rows 0 and 1, giving 5 children.
     */
    private void setPostpaidBosISwopPackage(List<PostpaidBosPackageInfo.ISwopInfo> iSwopInfoList) {
        if(iSwopInfoList != null) {
            for (int index = 0; index < iSwopInfoList.size(); index++) {

                PostpaidBosPackageInfo.ISwopInfo iSwopInfo = iSwopInfoList.get(index);

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_current_package_iswop_item, layoutISwop, false);

                TextView tvRemainingHeader = (TextView) view.findViewById(R.id.tv_remaining_header);
                // getLocalMessage picks between the two header texts, and removeHtmlLastNewLine is
                // applied before the HTML parse.
                String strHeader = AISUtility.getInstance().getLocalMessage(iSwopInfo.getHeaderEn(), iSwopInfo.getHeaderTh());
                strHeader = AISUtility.getInstance().removeHtmlLastNewLine(strHeader);
                Spanned spannedHeader = Html.fromHtml(strHeader);
                tvRemainingHeader.setText(spannedHeader);

                // The test runs on the unparsed string, markup included, ignoring case. Only
                // headers containing "swop" get the iSwop icon; the others keep the icon from the
                // layout.
                if(strHeader.toLowerCase(Locale.getDefault()).contains("swop")){
                    ImageView ivRemainingHeader = (ImageView) view.findViewById(R.id.iv_remaining_header);
                    int imgResId = R.drawable.eservice_promotion_icon_iswop_remaining;
                    ivRemainingHeader.setImageResource(imgResId);
                }

                String strDetail = AISUtility.getInstance().getLocalMessage(iSwopInfo.getDetailEn(), iSwopInfo.getDetailTh());
                // The detail goes through the same language choice and trimming as the header
                // before being parsed.
                Spanned spannedDetail = Html.fromHtml(AISUtility.getInstance().removeHtmlLastNewLine(strDetail));

                TextView tvRemainingDetail = (TextView) view.findViewById(R.id.tv_remaining_detail);
                tvRemainingDetail.setText(spannedDetail);

                layoutISwop.addView(view);
                // The divider is skipped after the last row so the list ends without a separator.
                if (index < iSwopInfoList.size() - 1) {
                    addDivider(layoutISwop);
                }
            }
        }
    }

    /**
     * Inflated with the target as parent so its layout_ attributes apply, then appended at the
     * end.
     */
    private void addDivider(ViewGroup viewGroup) {
        View divider = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_divider, viewGroup, false);
        viewGroup.addView(divider);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; clicks from any other view are ignored.
        int id = view.getId();
        if (id == R.id.btn_main_pack) {
            goToMainPackage();
        } else if (id == R.id.btn_ontop_pack) {
            goToOnTopPackage();
        }
    }

    private void goToMainPackage() {
        // The host receives "type_main" or "type_ontop" to know which package kind the user wants
        // to change.
        activityListener.goToChangePackage("type_main");
    }

    private void goToOnTopPackage() {
        activityListener.goToChangePackage("type_ontop");
    }
}
