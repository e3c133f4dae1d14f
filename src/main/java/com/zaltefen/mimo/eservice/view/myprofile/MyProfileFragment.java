/*
 * Shows a subscriber's profile screen: name, number, segment, banner, two balance figures, an
 * internet summary, package lists and a swop panel. On a fresh start callService fires one request
 * per data source chosen by the plan flags in Mobile, adding one to dataLoadCount for each.
 * Results arrive as Otto events on the @Subscribe methods, which store each model in a field and
 * pass it to a matching set* method that fills widgets and calls viewLoaded to count down. When
 * the count reaches zero the host activity drops its loading state and shows the content. On a
 * configuration change the stored models and count are saved with Parceler and replayed through
 * restoreView instead of repeating the requests.
 */
package com.zaltefen.mimo.eservice.view.myprofile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.adapter.HtmlTagHandler;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.balance.BalanceServiceManager;
import com.zaltefen.mimo.eservice.network.balance.model.YouBalance;
import com.zaltefen.mimo.eservice.network.cqs.CqsServiceManager;
import com.zaltefen.mimo.eservice.network.cqs.model.CqsBillProfile;
import com.zaltefen.mimo.eservice.network.cqs.model.CqsBillProfile2;
import com.zaltefen.mimo.eservice.network.iswop.ISwopServiceManager;
import com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult;
import com.zaltefen.mimo.eservice.network.profile.ProfileServiceManager;
import com.zaltefen.mimo.eservice.network.profile.model.UsageProfile;
import com.zaltefen.mimo.eservice.network.promotion.PackageServiceManager;
import com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo;
import com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageInfo;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageInfo;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.util.StringUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.parceler.Parcels;

/**
 * Implements OnClickListener only for the swop change button; all other input reaches this class
 * as bus events or through OnActivityListener.
 */
public class MyProfileFragment extends AISFragment implements View.OnClickListener {

    private static final String TAG = MyProfileFragment.class.getSimpleName();

    // -- Fragment Instance
    public static MyProfileFragment newInstance() {
        return new MyProfileFragment();
    }

    // -- Fragment Instance Key
    public static final String KEY_WELCOME_NAME = "key_welcome_name";
    public static final String KEY_YOU_BALANCE = "key_you_balance";
    public static final String KEY_USAGE_PROFILE = "key_usage_profile";
    public static final String KEY_CQS = "key_cqs";
    public static final String KEY_CQS_2 = "key_cqs_2";
    public static final String KEY_ISWOP_RESULT = "key_iswop_result";
    public static final String KEY_CURRENT_PACKAGE = "key_current_package";
    public static final String KEY_PREPAID_PACKAGE = "key_prepaid_package";
    public static final String KEY_POSTPAID_BOS_PACKAGE = "key_postpaid_bos_package";
    public static final String KEY_PACKAGE_TRANSFORM = "key_package_transform";
    public static final String KEY_DATA_LOAD_COUNT = "key_data_load_count";


    // -- data
    private YouBalance youBalance;
    private UsageProfile usageProfile;
    private CqsBillProfile cqsBillProfile;
    private CqsBillProfile2 cqsBillProfile2;
    private ISwopResult iSwopResult;
    private PostpaidPackageInfo currentPackageInfo;
    private PrepaidPackageInfo prepaidPackageInfo;
    private PostpaidBosPackageInfo postpaidBosPackageInfo;
    /**
     * Requests still awaited: each call* method adds one and each viewLoaded removes one. For
     * example, a postpaid line with neither Bos nor ISwop sends current package, balance and Cqs,
     * so the count starts at 3 and the content appears on the third viewLoaded.
     */
    private int dataLoadCount = 0;

    // -- widget
    private TextView txtName;
    private TextView txtSegment;
    private TextView txtMobileNo;
    private TextView txtBalanceLeftTitle;
    private TextView txtBalanceRightTitle;
    private TextView txtBalanceLeft;
    private TextView txtBalanceRight;
    private LinearLayout layoutBalanceLeft;
    private LinearLayout layoutInternet;
    private TextView txtInternetTitle;
    private TextView txtInternetDetail;
    private LinearLayout layoutCurrentPackageContainer;
    private LinearLayout layoutValueAddedServiceContainer;
    private LinearLayout layoutCurrentPackage;
    private LinearLayout layoutValueAddedService;
    private LinearLayout layoutISwop;
    private Button btnISwopChange;
    private TextView tvISwopVoiceRemain;
    private TextView tvISwopInternetRemain;
    private ImageView imageBanner;


    /**
     * Host callback that handles every title, loading state, dialog and navigation change for this
     * fragment.
     */
    private OnActivityListener activityListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before onViewCreated sends any request, so the result handlers are already on
        // the bus when the managers post their answers.
        AISBusProvider.getBusProvider().register(this);
        // -- Mandatory, the host activity implements OnActivityListener
        this.activityListener = (OnActivityListener) getActivity();
        NLog.i(TAG, "Created");
        if (savedInstanceState != null) {
            // Restores the models and count here, before onViewCreated runs restoreView, so they
            // are in place when the views are filled.
            restoreInstanceSTate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException when an object that is not registered is
        // unregistered; catching it lets onDestroy finish.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /*
    * Service
    * */
    private void callService() {
        // Content is hidden and the progress shown first; viewLoaded reverses both once every
        // request sent below has reported.
        activityListener.hideContentView();
        activityListener.showLoadingProgress();
        // The current package is requested for every plan type, so the count is at least 1 after
        // this call.
        callCurrentPackage();
        // The postpaid path sends at least three requests (current package, balance, Cqs) and up
        // to five when both the Bos and ISwop flags hold.
        if (Mobile.isPostpaid()) {
            callYouBalance();
            if (Mobile.is2G() || Mobile.isCorporate()) {
                callGetCqs();
            } else {
                callGetCqs();
            }
            if (Mobile.isBos()) {
                callPostpaidBosPackage();
            }
            if (Mobile.isISwop()) {
                callISwop();
            }
        } else {
            // The prepaid path sends current package and usage for a count of 2, rising to 4 when
            // both Bos and MaomaoSwop hold.
            callUsage();
            if (Mobile.isBos()) {
                callPrepaidPromotion();
            }
            if (Mobile.isMaomaoSwop()) {
                callISwop();
            }
        }
    }

    /**
     * Each call* method increments the counter before sending its request, so the count already
     * includes that request when its result is handled.
     */
    private void callCurrentPackage() {
        dataLoadCount++;
        PackageServiceManager.getInstance().getPostpaidCurrentPackage();
    }

    private void callPrepaidPromotion() {
        dataLoadCount++;
        PackageServiceManager.getInstance().getPrepaidCurrentPackage();
    }

    private void callPostpaidBosPackage() {
        dataLoadCount++;
        PackageServiceManager.getInstance().getPostpaidBosCurrentPackage();
    }

    private void callYouBalance() {
        dataLoadCount++;
        BalanceServiceManager.getInstance().getYouBalance();
    }

    private void callGetCqs() {
        dataLoadCount++;
        CqsServiceManager.getInstance().getCqs();
    }

    /**
     * Requests the second Cqs form; a CqsBillProfile2 result is handled by
     * onCqsBillProfile2Result.
     */
    private void callGetBosCqs() {
        dataLoadCount++;
        CqsServiceManager.getInstance().getCqs2();
    }

    private void callUsage() {
        dataLoadCount++;
        ProfileServiceManager.getInstance().getUsage();
    }

    private void callISwop() {
        dataLoadCount++;
        ISwopServiceManager.getInstance().checkISwop2();
    }

    /**
     * Clamps at zero so extra calls cannot leave the count negative: after a restore with a saved
     * count of 0, each replayed result takes it to -1, it is reset to 0 and the content is shown
     * again.
     */
    private void viewLoaded() {
        dataLoadCount--;
        if (dataLoadCount <= 0) {
            dataLoadCount = 0;
            activityListener.dismissDialog();
            activityListener.showContentView();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.eservice_fragment_my_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Every widget is bound before initDefaultView and callService, which both write to them.
        super.onViewCreated(view, savedInstanceState);

        imageBanner = (ImageView) view.findViewById(R.id.image_banner);
        txtName = (TextView) view.findViewById(R.id.txt_name);
        txtMobileNo = (TextView) view.findViewById(R.id.txt_mobile_no);
        txtSegment = (TextView) view.findViewById(R.id.txt_segment);
        txtBalanceLeftTitle = (TextView) view.findViewById(R.id.txt_balance_left_title);
        txtBalanceRightTitle = (TextView) view.findViewById(R.id.txt_balance_right_title);
        txtBalanceLeft = (TextView) view.findViewById(R.id.txt_balance_left);
        txtBalanceRight = (TextView) view.findViewById(R.id.txt_balance_right);
        layoutBalanceLeft = (LinearLayout) view.findViewById(R.id.layout_balance_left);
        layoutInternet = (LinearLayout) view.findViewById(R.id.layout_internet);
        txtInternetTitle = (TextView) view.findViewById(R.id.txt_internet_title);
        txtInternetDetail = (TextView) view.findViewById(R.id.txt_internet_detail);
        layoutCurrentPackageContainer = (LinearLayout) view.findViewById(R.id.layout_current_package_container);
        layoutValueAddedServiceContainer = (LinearLayout) view.findViewById(R.id.layout_value_added_service_container);
        layoutCurrentPackage = (LinearLayout) view.findViewById(R.id.layout_current_package);
        layoutValueAddedService = (LinearLayout) view.findViewById(R.id.layout_value_added_service);
        // The swop panel comes from a ViewStub, and the three swop views are looked up only after
        // it is inflated, so views that live inside the inflated layout can be found.
        layoutISwop = getSwopView(view);
        btnISwopChange = (Button) view.findViewById(R.id.btn_iswop_change);
        tvISwopVoiceRemain = (TextView) view.findViewById(R.id.tv_iswop_voice_remain);
        tvISwopInternetRemain = (TextView) view.findViewById(R.id.tv_iswop_internet_remain);

        // -- Handle UI logic.
        initDefaultView();

        // -- Call service.
        if (savedInstanceState == null) {
            // A fresh creation fetches everything; after a configuration change the saved models
            // are drawn again and no request is repeated.
            callService();
        } else {
            restoreView();
        }
    }

    /**
     * Sets placeholders shown until results arrive: 0.00 baht in both balance slots, with the
     * internet and swop panels hidden until a result with data makes them visible.
     */
    private void initDefaultView() {
        activityListener.setTitle(R.string.menu_profile);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_my_profile);
        activityListener.hideTermConditionBar();

        layoutInternet.setVisibility(View.GONE); // -- hide if not has data.
        txtBalanceLeft.setText("0.00" + " " + getString(R.string.baht));
        txtBalanceRight.setText("0.00" + " " + getString(R.string.baht));

        btnISwopChange.setOnClickListener(this);
        // -- Set default.
        txtMobileNo.setText(Mobile.getMobileNumber());
        layoutISwop.setVisibility(View.GONE);

        setWelcomeName();
        setBalanceText();
        setSegment();
        setBannerImage();
    }

    /**
     * ViewStub.inflate works once per stub: it replaces the stub with the chosen layout and
     * returns that layout's root, which is cast to LinearLayout.
     */
    private LinearLayout getSwopView(View view) {
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.view_stub_layout_swop);
        if (Mobile.isMaomaoSwop()) {
            viewStub.setLayoutResource(R.layout.eservice_layout_my_profile_maomao_swop);
        } else {
            viewStub.setLayoutResource(R.layout.eservice_layout_my_profile_iswop);
        }
        return (LinearLayout) viewStub.inflate();
    }

    /**
     * A name beginning with the text "null" loses those four characters and is trimmed, e.g. "null
     * Customer" becomes "Customer"; a plain "null" becomes empty and, like a null name, is shown
     * as "-".
     */
    private void setWelcomeName() {
        String name = AISUtility.getInstance().getLocalMessage(Mobile.getNameEn(), Mobile.getNameTh());
        if (name != null && name.startsWith("null")) {
            name = name.substring(4, name.length()).trim();
        }
        txtName.setText(((name == null) || (name.isEmpty())) ? "-" : name);
    }

    /**
     * Corporate lines hide the left balance block; the titles for both slots are chosen by plan
     * type.
     */
    private void setBalanceText() {
        if (Mobile.isCorporate()) {
            layoutBalanceLeft.setVisibility(View.GONE);
        }

        if (Mobile.isPostpaid()) {
            txtBalanceLeftTitle.setText(R.string.profile_remain_bill);
            txtBalanceRightTitle.setText(R.string.profile_summary_bill);
        } else {
            txtBalanceLeftTitle.setText(R.string.profile_remain_bill_pre);
            txtBalanceRightTitle.setText(R.string.profile_summary_bill_pre);
        }
    }

    /**
     * The segment is expected as two parts separated by '|': the second is passed to
     * getLocalMessage as the English text and the first as the Thai one, so "a|b" shows b in
     * English. Any other number of parts leaves the segment text unchanged.
     */
    private void setSegment() {
        String segment = Mobile.getSegment();
        String[] segemntArray = segment.split("\\|");
        if (segemntArray.length == 2) {
            txtSegment.setText(AISUtility.getInstance().getLocalMessage(segemntArray[1], segemntArray[0]));
        }
    }

    /**
     * Only the "th" and "en" language codes pick a banner; any other language, or a line that is
     * neither postpaid nor prepaid, keeps the image set in the layout.
     */
    private void setBannerImage() {
        if (Mobile.isPostpaid()) {
            if ("th".equalsIgnoreCase(AISLanguage.getInstance().getCurrentLanguage())) {
                imageBanner.setImageResource(R.drawable.eservice_my_profile_banner_postpaid_th);
            } else if ("en".equalsIgnoreCase(AISLanguage.getInstance().getCurrentLanguage())) {
                imageBanner.setImageResource(R.drawable.eservice_my_profile_banner_postpaid_en);
            }
        } else if (Mobile.isPrepaid()) {
            if ("th".equalsIgnoreCase(AISLanguage.getInstance().getCurrentLanguage())) {
                imageBanner.setImageResource(R.drawable.eservice_my_profile_banner_prepaid_th);
            } else if ("en".equalsIgnoreCase(AISLanguage.getInstance().getCurrentLanguage())) {
                imageBanner.setImageResource(R.drawable.eservice_my_profile_banner_prepaid_en);
            }
        }
    }

    /**
     * Replays each saved model through the same setters the event handlers use. A null model
     * changes nothing in most setters, but setCqsBillProfile and setCqsBillProfile2 write 0.00
     * baht and setISwopResult hides the swop panel. Both Cqs setters write txtBalanceRight, so
     * what setCqsBillProfile writes is what remains, since it runs second.
     */
    private void restoreView() {
        setYouBalance(youBalance);
        setCqsBillProfile2(cqsBillProfile2);
        setCqsBillProfile(cqsBillProfile);
        setUsageProfile(usageProfile);
        setISwopResult(iSwopResult);
        setCurrentPackageInfo(currentPackageInfo);
        setPrepaidPackageInfo(prepaidPackageInfo);
        setPostpaidBosPackageInfo(postpaidBosPackageInfo);
    }

    /*
    * Save Instance State
    * */
    private void restoreInstanceSTate(Bundle savedInstanceState) {
        youBalance = Parcels.unwrap(savedInstanceState.getParcelable(KEY_YOU_BALANCE));
        usageProfile = Parcels.unwrap(savedInstanceState.getParcelable(KEY_USAGE_PROFILE));
        cqsBillProfile = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CQS));
        cqsBillProfile2 = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CQS_2));
        iSwopResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_ISWOP_RESULT));
        currentPackageInfo = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CURRENT_PACKAGE));
        prepaidPackageInfo = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PREPAID_PACKAGE));
        postpaidBosPackageInfo = Parcels.unwrap(savedInstanceState.getParcelable(KEY_POSTPAID_BOS_PACKAGE));
        dataLoadCount = savedInstanceState.getInt(KEY_DATA_LOAD_COUNT);
    }

    /**
     * Each model, null included, is wrapped with Parceler so it can go into the Bundle; the
     * pending count is saved too, so viewLoaded continues from it after a restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_YOU_BALANCE, Parcels.wrap(youBalance));
        outState.putParcelable(KEY_USAGE_PROFILE, Parcels.wrap(usageProfile));
        outState.putParcelable(KEY_CQS, Parcels.wrap(cqsBillProfile));
        outState.putParcelable(KEY_CQS_2, Parcels.wrap(cqsBillProfile2));
        outState.putParcelable(KEY_ISWOP_RESULT, Parcels.wrap(iSwopResult));
        outState.putParcelable(KEY_CURRENT_PACKAGE, Parcels.wrap(currentPackageInfo));
        outState.putParcelable(KEY_PREPAID_PACKAGE, Parcels.wrap(prepaidPackageInfo));
        outState.putParcelable(KEY_POSTPAID_BOS_PACKAGE, Parcels.wrap(postpaidBosPackageInfo));
        outState.putInt(KEY_DATA_LOAD_COUNT, dataLoadCount);
    }

    /**
     * Inflated with no parent, so the row's root layout params are resolved only when the caller
     * adds it to a container; the lint warning about this is suppressed.
     */
    @SuppressLint("InflateParams")
    private View buildSubPackage(String promotionDetail) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.eservice_view_my_profile_package_detail, null);
        TextView tvPackageDetail = (TextView) view.findViewById(R.id.eservice_tv_package_detail);
        tvPackageDetail.setText(promotionDetail);
        return view;
    }


    @Override
    public void onClick(View v) {
        // Only the swop change button is wired to this listener; it hands navigation to the host.
        if (v.getId() == R.id.btn_iswop_change) {
            activityListener.goToISwop();
        }
    }

    /*
    * Result
    * */

    @Subscribe
    public void onYouBalanceResult(YouBalance youBalance) {
        // Each handler below stores the model for saving before drawing it, so a rotation after
        // any result can redraw it.
        this.youBalance = youBalance;
        setYouBalance(youBalance);
    }

    @Subscribe
    public void onUsageProfileResult(UsageProfile usageProfile) {
        this.usageProfile = usageProfile;
        setUsageProfile(usageProfile);
    }

    @Subscribe
    public void onCqsBillProfileResult(CqsBillProfile cqsBillProfile) {
        this.cqsBillProfile = cqsBillProfile;
        setCqsBillProfile(cqsBillProfile);
    }

    @Subscribe
    public void onCqsBillProfile2Result(CqsBillProfile2 cqsBillProfile2) {
        this.cqsBillProfile2 = cqsBillProfile2;
        setCqsBillProfile2(cqsBillProfile2);
    }

    @Subscribe
    public void onISwopResult(ISwopResult iSwopResult) {
        this.iSwopResult = iSwopResult;
        setISwopResult(iSwopResult);
    }

    @Subscribe
    public void onCurrentPackageInfoResult(PostpaidPackageInfo currentPackageInfo) {
        this.currentPackageInfo = currentPackageInfo;
        setCurrentPackageInfo(currentPackageInfo);
    }

    @Subscribe
    public void onPrepaidPackageInfoResult(final PrepaidPackageInfo prepaidPackageInfo) {
        this.prepaidPackageInfo = prepaidPackageInfo;
        // Unlike the other handlers, status is checked here rather than in the setter. Success
        // draws the package and counts down inside setPrepaidPackageInfo; a session timeout goes
        // to the host; any other failure shows the server's localized detail, and pressing any
        // button on that dialog closes the screen.
        if (prepaidPackageInfo.isSuccess()) {
            setPrepaidPackageInfo(prepaidPackageInfo);
        } else if (prepaidPackageInfo.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.showAlertDialog(AISUtility.getInstance()
                            .getLocalMessage(prepaidPackageInfo.getDetailEn(), prepaidPackageInfo.getDetailTh()),
                    new AlertDialogFragment.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(AlertDialogFragment dialog, int whichButton) {
                            activityListener.finishThis();
                        }
                    }
            );
        }
    }

    @Subscribe
    public void onPostpaidBosPackageInfoResult(final PostpaidBosPackageInfo postpaidBosPackageInfo) {
        this.postpaidBosPackageInfo = postpaidBosPackageInfo;
        // setPostpaidBosPackageInfo does not call viewLoaded itself, so the count for this request
        // is reduced here on success only.
        if (postpaidBosPackageInfo.isSuccess()) {
            setPostpaidBosPackageInfo(postpaidBosPackageInfo);
            viewLoaded();
        } else if (postpaidBosPackageInfo.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.showAlertDialog(AISUtility.getInstance()
                            .getLocalMessage(postpaidBosPackageInfo.getDetailEn(), postpaidBosPackageInfo.getDetailTh()),
                    new AlertDialogFragment.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(AlertDialogFragment dialog, int whichButton) {
                            activityListener.finishThis();
                        }
                    }
            );
        }

    }


    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        // The loading dialog is dismissed before the alert is shown; any button on the alert
        // finishes the host.
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int whichButton) {
                activityListener.finishThis();
            }
        });
    }

    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int whichButton) {
                activityListener.finishThis();
            }
        });
    }

    @Subscribe
    public void onNetworkUnavailable(NetworkUnavailableEvent event) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int whichButton) {
                activityListener.finishThis();
            }
        });
    }

    /**
     * The alert text comes from the event itself, in the current language code; any button
     * finishes the host.
     */
    @Subscribe
    public void onNetworkError(NetworkErrorEvent event) {
        activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int whichButton) {
                activityListener.finishThis();
            }
        });
    }

    /**
     * The loading dialog is dismissed, then the host shows its session-timeout handling.
     */
    @Subscribe
    public void onSessionTimeOut(SessionTimeoutEvent event) {
        activityListener.dismissDialog();
        activityListener.showSessionTimeout();
    }

    /*
    * UI Result Handler
    * */

    private void setYouBalance(final YouBalance youBalance) {
        // Success writes the total, parsed with Double.valueOf and formatted by NumberUtil,
        // through the service_cost_total_amount string. A timeout hands off to the host without
        // counting down, other failures show 0.00 baht, and a null model does nothing at all.
        if (youBalance != null) {
            if (youBalance.isSuccess()) {
                // left
                txtBalanceLeft.setText(getString(
                        R.string.service_cost_total_amount
                        , NumberUtil.getInstance().format(Double.valueOf(youBalance.getTotalBalance()))
                ));
                viewLoaded();
            } else if (youBalance.isSessionTimeout()) {
                activityListener.showSessionTimeout();
            } else {
                txtBalanceLeft.setText("0.00" + " " + getString(R.string.baht));
                viewLoaded();
            }
        }
    }

    /**
     * Prepaid usage fills both slots: the remaining balance on the left and the remaining time, in
     * the current language, on the right. A failure resets both slots to 0.00 baht.
     */
    private void setUsageProfile(UsageProfile usageProfile) {
        if (usageProfile != null) {
            if (usageProfile.isSuccess()) {
                // Left
                txtBalanceLeft.setText(
                        NumberUtil.getInstance().format(usageProfile.getRemainBalance())
                                + " " + getString(R.string.baht)
                );
                // -- Right -- //
                txtBalanceRight.setText(AISUtility.getInstance()
                        .getLocalMessage(usageProfile.getRemainTimeEn(), usageProfile.getRemainTimeTh()));

                viewLoaded();
            } else if (usageProfile.isSessionTimeout()) {
                activityListener.showSessionTimeout();

            } else {
                txtBalanceLeft.setText("0.00" + " " + getString(R.string.baht));
                txtBalanceRight.setText("0.00" + " " + getString(R.string.baht));
                viewLoaded();
            }
        }
    }

    /**
     * On success the right slot shows the bill summary. The internet line appears only for non-Bos
     * lines whose internet summary is non-empty and not the text "null"; its detail joins remain
     * and condition with a space in each language and is rendered as HTML. A null model also
     * counts down, after writing 0.00 baht.
     */
    private void setCqsBillProfile(CqsBillProfile cqsBillProfile) {
        if (cqsBillProfile != null) {
            if (cqsBillProfile.isSuccess()) {
                // Right
                txtBalanceRight.setText(NumberUtil.getInstance().format(cqsBillProfile.getSummaryValue())
                        + " " + getString(R.string.baht));
                if (!Mobile.isBos()) {
                    if ((cqsBillProfile.getInternetSummaryValue() != null
                            && !cqsBillProfile.getInternetSummaryValue().isEmpty())
                            && !"null".equalsIgnoreCase(cqsBillProfile.getInternetSummaryValue().toLowerCase())
                            ) {
                        layoutInternet.setVisibility(View.VISIBLE); // -- show when has data
                        txtInternetTitle.setText("Internet");
                        String dataText = AISUtility.getInstance().getLocalMessage(cqsBillProfile.getInternetRemainEn() + " " + cqsBillProfile.getInternetConditionEn(), cqsBillProfile.getInternetRemainTh() + " " + cqsBillProfile.getInternetConditionTh());
                        txtInternetDetail.setText(Html.fromHtml(dataText, null, new HtmlTagHandler()));
                    }
                }
                viewLoaded();
            } else if (cqsBillProfile.isSessionTimeout()) {
                activityListener.showSessionTimeout();
            } else {
                txtBalanceRight.setText("0.00" + " " + getString(R.string.baht));
                viewLoaded();

            }
        } else {
            txtBalanceRight.setText("0.00" + " " + getString(R.string.baht));
            viewLoaded();
        }
    }

    private void setCqsBillProfile2(CqsBillProfile2 cqsBillProfile2) {
        if (cqsBillProfile2 != null) {
            // Only the first space-separated token of the trimmed summary is formatted, e.g.
            // "1250.50 Baht" passes "1250.50" to NumberUtil.format.
            String strSummary = cqsBillProfile2.getSummary().trim();
            txtBalanceRight.setText(NumberUtil.getInstance().format(strSummary.split(" ")[0])
                    + " " + getString(R.string.baht));

            // Any non-empty internet description makes the internet panel visible and is rendered
            // as HTML through HtmlTagHandler.
            if ((cqsBillProfile2.getInternetDescription() != null
                    && !cqsBillProfile2.getInternetDescription().isEmpty())
                    ) {
                layoutInternet.setVisibility(View.VISIBLE); // -- show when has data
                txtInternetTitle.setText("Internet");
                txtInternetDetail.setText(Html.fromHtml(cqsBillProfile2.getInternetDescription(), null, new HtmlTagHandler()));
            }
            viewLoaded();
        } else {
            // The null case writes 0.00 baht and leaves the counter as it is.
            txtBalanceRight.setText("0.00" + " " + getString(R.string.baht));
        }
    }

    /**
     * The panel is shown only when both internet and voice are available; both branches count
     * down, so a null result still finishes this request.
     */
    private void setISwopResult(ISwopResult iSwopResult) {
        if (iSwopResult != null && iSwopResult.isInternetAvailable() && iSwopResult.isVoiceAvailable()) {
            // The cast binds to the parsed float before the integer division: "185.5" becomes 185,
            // then 185 / 60 gives 3.
            tvISwopVoiceRemain.setText("" + (int) Float.parseFloat(iSwopResult.getVoiceRemaining().getRemaining()) / 60);
            // The internet value is divided by 1024 as a float before convertDataMB, e.g. "2048"
            // becomes 2.0.
            tvISwopInternetRemain.setText(StringUtil.getInstance().convertDataMB(Float.parseFloat(iSwopResult.getInternetRemaining().getRemaining()) / 1024));
            layoutISwop.setVisibility(View.VISIBLE);
            viewLoaded();
        }else{
            layoutISwop.setVisibility(View.GONE);
            viewLoaded();
        }
    }

    /**
     * Turns each promotion into a row and counts down on success, even when the list is empty, and
     * on non-timeout failure; a null model does nothing.
     */
    private void setCurrentPackageInfo(PostpaidPackageInfo postpaidPackageInfo) {
        if (postpaidPackageInfo != null) {
            if (postpaidPackageInfo.isSuccess()) {

                List<PostpaidPackageInfo.Promotion> promotionList = postpaidPackageInfo.getPromotionList();

                if (promotionList != null && !promotionList.isEmpty()) {
                    for (PostpaidPackageInfo.Promotion promotion : promotionList) { // -- loop all package

                        // -- set main package name
                        String packageName = AISUtility.getInstance().getLocalMessage(promotion.getNameEn(), promotion.getNameTh());
                        // add Blank
                        View packageDetailView = buildSubPackage(AISUtility.getInstance().wrapBlank(packageName));

                        // A type that is null, empty, the text "null" or "value added service"
                        // (any case) goes to the value-added list; any other type, e.g. "Main
                        // Package", goes to the current-package list.
                        if (promotion.getTypeEn() == null || promotion.getTypeEn().isEmpty()
                                || "null".equalsIgnoreCase(promotion.getTypeEn())
                                || "value added service".equalsIgnoreCase(promotion.getTypeEn())
                                ) {
                            layoutValueAddedServiceContainer.addView(packageDetailView);
                        } else {
                            layoutCurrentPackageContainer.addView(packageDetailView);
                        }
                    }

                    // Both section visibilities are set after the loop, from how many rows each
                    // container ended up holding.
                    setValueAddedServiceVisibility();

                    setCurrentPackageVisibility();

                    // Only prepaid non-Bos lines take their internet line from this result; the
                    // presence check looks only at the English field, though the Thai one may be
                    // the one shown.
                    if (Mobile.isPrepaid()
                            && !Mobile.isBos()
                            ) {
                        if (postpaidPackageInfo.getInternetRemainEn() != null
                                && !postpaidPackageInfo.getInternetRemainEn().isEmpty()
                                && !"null".equalsIgnoreCase(postpaidPackageInfo.getInternetRemainEn())
                                ) {
                            layoutInternet.setVisibility(View.VISIBLE); // -- show when data available
                            txtInternetTitle.setText("Internet");
                            String dataText = AISUtility.getInstance().getLocalMessage(postpaidPackageInfo.getInternetRemainEn(), postpaidPackageInfo.getInternetRemainTh());
                            txtInternetDetail.setText(Html.fromHtml(dataText, null, new HtmlTagHandler()));
                        }
                    }
                }
                viewLoaded();
            } else if (postpaidPackageInfo.isSessionTimeout()) {
                activityListener.showSessionTimeout();
            } else {
                viewLoaded();
            }
        }
    }

    /**
     * The value-added section is shown only when its container holds at least one row.
     */
    private void setValueAddedServiceVisibility() {
        if (layoutValueAddedServiceContainer.getChildCount() == 0) {
            layoutValueAddedService.setVisibility(View.GONE);
        } else {
            layoutValueAddedService.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The current-package section is shown only when its container holds at least one row.
     */
    private void setCurrentPackageVisibility() {
        if (layoutCurrentPackageContainer.getChildCount() == 0) {
            layoutCurrentPackage.setVisibility(View.GONE);
        } else {
            layoutCurrentPackage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops any <strong> tags from the summary before putting it into the pack_internet_summary
     * string, e.g. "<strong>5 GB</strong>" becomes "5 GB". Every non-null model counts down, with
     * or without internet data.
     */
    private void setPrepaidPackageInfo(PrepaidPackageInfo prepaidPackageInfo) {
        if (prepaidPackageInfo != null) {
            if (prepaidPackageInfo.getSummaryInternet() != null
                    && !prepaidPackageInfo.getSummaryInternet().isEmpty()
                    && !"null".equalsIgnoreCase(prepaidPackageInfo.getSummaryInternet())
                    ) {
                layoutInternet.setVisibility(View.VISIBLE); // -- show when data available
                txtInternetTitle.setText("Internet");
                String dataText = getString(R.string.pack_internet_summary
                        , prepaidPackageInfo.getSummaryInternet().replaceAll("<strong>|</strong>", "")); // -- Remove <strong> and show always BOLD
                txtInternetDetail.setText(Html.fromHtml(dataText, null, new HtmlTagHandler()));
            }
            viewLoaded();
        }

    }

    /**
     * Same internet summary handling as the prepaid version but without viewLoaded;
     * onPostpaidBosPackageInfoResult counts down after calling it, while restoreView calls it
     * directly.
     */
    private void setPostpaidBosPackageInfo(PostpaidBosPackageInfo postpaidBosPackageInfo) {
        if (postpaidBosPackageInfo != null) {
            if (postpaidBosPackageInfo.getSummaryInternet() != null
                    && !postpaidBosPackageInfo.getSummaryInternet().isEmpty()
                    && !"null".equalsIgnoreCase(postpaidBosPackageInfo.getSummaryInternet())
                    ) {
                layoutInternet.setVisibility(View.VISIBLE); // -- show when data available
                txtInternetTitle.setText("Internet");
                String dataText = getString(R.string.pack_internet_summary
                        , postpaidBosPackageInfo.getSummaryInternet().replaceAll("<strong>|</strong>", "")); // -- Remove <strong> and show always BOLD
                txtInternetDetail.setText(Html.fromHtml(dataText, null, new HtmlTagHandler()));
            }
        }
    }
}
