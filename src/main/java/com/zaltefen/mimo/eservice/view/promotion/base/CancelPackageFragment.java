/*
 * Shows the packages the subscriber can cancel, lets them pick one, and then hands off to a
 * confirmation screen. On a fresh view it asks PackageServiceManager for the cancelable list and
 * waits for the result on the Otto bus in onCancelablePackageResult. That result fills the list
 * with a header for each non-empty group, followed by one row per package. Tapping a row stores it
 * as selectedPackage and swaps in a detail pane; the back button clears it, and the cancel button
 * passes it with both title texts to CancelPackageConfirmFragment. The fetched list and the
 * selection are saved in the instance state, and after recreation the views are rebuilt from them
 * without calling the service again.
 */
package com.zaltefen.mimo.eservice.view.promotion.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.Constants;
import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.promotion.PackageServiceManager;
import com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.parceler.Parcels;

public class CancelPackageFragment extends AISFragment implements View.OnClickListener {

    private static final String TAG = CancelPackageFragment.class.getSimpleName();

    /**
     * Bundle keys for the two saved models; restoreInstanceState must read back with the same keys
     * that onSaveInstanceState writes.
     */
    public static final String KEY_CANCELABLE_PACKAGE = "key_cancelable_package";
    public static final String KEY_SELECTED_PACKAGE = "key_selected_package";

    /**
     * Host activity, cast in onCreate. All title-bar, dialog, loading and navigation calls go
     * through it, so the hosting activity must implement OnActivityListener or the cast throws
     * ClassCastException.
     */
    private OnActivityListener activityListener;

    private TextView tvHeadTitle;
    private TextView tvConfirmTitle;
    private TextView tvPackDetail;
    private Button btnBack;
    private Button btnCancelPack;
    private LinearLayout layoutCancelPack;
    private LinearLayout layoutNotFound;
    private LinearLayout layoutPackDetail;
    private LinearLayout layoutDividerCancel;
    private LinearLayout layoutStep;

    /**
     * Last result from the service. It is assigned before its status is checked, so it is kept and
     * saved even when the call did not succeed.
     */
    private CancelablePackage cancelablePackage;
    /**
     * Package the user tapped; null while the list is showing. onBackButtonPressed resets it to
     * null.
     */
    private PackageDetail selectedPackage;

    public static CancelPackageFragment newInstance() {
        return new CancelPackageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before callService can run, so the result posted by the service
        // manager reaches the @Subscribe handlers; onDestroy undoes it.
        AISBusProvider.getBusProvider().register(this);

        activityListener = (OnActivityListener) getActivity();

        NLog.i(TAG, "Created");

        // Models are restored here, before onViewCreated calls restoreView, which reads them.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering an object that is not registered throws IllegalArgumentException; it
            // is caught so that destruction still completes.
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after every outcome of onCancelablePackageResult to remove the loading dialog and
     * reveal the content that callService hid.
     */
    private void viewLoaded() {
        activityListener.dismissDialog();
        activityListener.showContentView();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.eservice_fragment_cancel_package, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvHeadTitle = (TextView) view.findViewById(R.id.tv_head_title);
        tvConfirmTitle = (TextView) view.findViewById(R.id.tv_confirm_title);
        layoutCancelPack = (LinearLayout) view.findViewById(R.id.layout_cancel_pack);
        layoutNotFound = (LinearLayout) view.findViewById(R.id.layout_not_found);
        layoutPackDetail = (LinearLayout) view.findViewById(R.id.layout_pack_detail);
        layoutDividerCancel = (LinearLayout) view.findViewById(R.id.layout_divider_cancel);
        layoutStep = (LinearLayout) view.findViewById(R.id.layout_step);
        tvPackDetail = (TextView) view.findViewById(R.id.tv_pack_detail);
        btnBack = (Button) view.findViewById(R.id.btn_back);
        btnCancelPack = (Button) view.findViewById(R.id.btn_cancel_pack);

        // Listeners and the title bar are set on every view creation, including after a restore.
        initDefaultView();

        // Only a fresh creation calls the network; with saved state the list and selection are
        // rebuilt from the fields restored in onCreate.
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }
    }

    private void initDefaultView() {
        //Title bar
        activityListener.setTitle(R.string.sub_menu_package7);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_package);
        activityListener.setTermConditionMessage(R.string.cancel_pack_term_detail);
        activityListener.showTermConditionBar();

        btnBack.setOnClickListener(this);
        btnCancelPack.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_CANCELABLE_PACKAGE, Parcels.wrap(cancelablePackage));
        outState.putParcelable(KEY_SELECTED_PACKAGE, Parcels.wrap(selectedPackage));
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // Each value is unwrapped from its Parceler wrapper and cast back to its model type.
        cancelablePackage = (CancelablePackage) Parcels.unwrap(savedInstanceState.getParcelable(KEY_CANCELABLE_PACKAGE));
        selectedPackage = (PackageDetail) Parcels.unwrap(savedInstanceState.getParcelable(KEY_SELECTED_PACKAGE));
    }

    private void restoreView() {
        // setCancelablePackage shows the not-found state for a null model. The selection is
        // applied afterwards so that the detail pane overrides the list visibility it set.
        setCancelablePackage(cancelablePackage);

        if (selectedPackage != null) {
            setSelectedPackage(selectedPackage);
        }
    }

    private void callService() {
        // The content stays hidden behind a progress indicator until onCancelablePackageResult or
        // onResultFailed arrives.
        activityListener.hideContentView();
        activityListener.showLoadingProgress();
        PackageServiceManager.getInstance().getCancelablePackageList();
    }

    @Subscribe
    public void onCancelablePackageResult(CancelablePackage cancelablePackage) {
        this.cancelablePackage = cancelablePackage;
        if (cancelablePackage.isSuccess()) {
            setCancelablePackage(cancelablePackage);
        } else if (cancelablePackage.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            // The English and Thai variants of the detail are both passed to getLocalMessage,
            // which returns the single string shown.
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(cancelablePackage.getDetailEn(), cancelablePackage.getDetailTh()),
                    new AlertDialogFragment.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(AlertDialogFragment alertDialogFragment, int which) {
                            activityListener.goToMyProfile();
                        }
                    });
        }

        viewLoaded();
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed){
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment alertDialogFragment, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    /**
     * Fills both titles from the result. The confirm title is hidden here and becomes visible only
     * when a package is selected. A null model shows the not-found panel instead.
     */
    private void setCancelablePackage(CancelablePackage cancelablePackage) {
        if (cancelablePackage != null) {
            tvHeadTitle.setText(AISUtility.getInstance().getLocalMessage(cancelablePackage.getHeaderMessageEn(), cancelablePackage.getHeaderMessageTh()));
            tvConfirmTitle.setText(AISUtility.getInstance().getLocalMessage(cancelablePackage.getConfirmMessageEn(), cancelablePackage.getConfirmMessageTh()));
            tvConfirmTitle.setVisibility(View.GONE);
            renderCancelPackage(cancelablePackage.getPackageGroupList());
        } else {
            showCancelablePackageNotExist();
        }
    }

    /**
     * Groups whose detail list is null or empty are skipped entirely, so no header appears without
     * rows beneath it. Rows are appended to whatever layoutCancelPack already holds; nothing
     * clears it first.
     */
    private void renderCancelPackage(List<CancelablePackage.PackageGroup> cancelablePackageList) {
        if (!isEmpty(cancelablePackageList)) {
            layoutCancelPack.setVisibility(View.VISIBLE);
            layoutNotFound.setVisibility(View.GONE);

            for (CancelablePackage.PackageGroup packageGroup : cancelablePackageList) {
                List<PackageDetail> packageDetailList = packageGroup.getPackageDetailList();
                if (packageDetailList != null && !packageDetailList.isEmpty()) {
                    addPackHeader(packageGroup);

                    for (PackageDetail packageDetail : packageDetailList) {
                        addPackDetail(packageDetail);
                    }
                }
            }
        } else {
            showCancelablePackageNotExist();
        }
    }

    /**
     * Leaves only the not-found panel visible by hiding the list, the head title, the divider, the
     * step guide and the terms bar.
     */
    private void showCancelablePackageNotExist() {
        layoutDividerCancel.setVisibility(View.GONE);
        tvHeadTitle.setVisibility(View.GONE);
        layoutCancelPack.setVisibility(View.GONE);
        layoutNotFound.setVisibility(View.VISIBLE);
        layoutStep.setVisibility(View.GONE);
        activityListener.hideTermConditionBar();
    }

    /**
     * Counts groups that hold at least one package. The method returns true for a null list, an
     * empty list, or a list of only empty groups. For example, groups holding 0, 2 and 0 details
     * give a count of 1, so it returns false.
     */
    private boolean isEmpty(List<CancelablePackage.PackageGroup> cancelablePackageList) {
        int count = 0;
        if (cancelablePackageList != null && !cancelablePackageList.isEmpty()) {
            for (CancelablePackage.PackageGroup packageGroup : cancelablePackageList) {
                List<PackageDetail> cancelListPackDetails = packageGroup.getPackageDetailList();
                if (cancelListPackDetails != null && !cancelListPackDetails.isEmpty()) {
                    count++;
                }
            }
        }

        return count == 0;
    }

    @SuppressLint("InflateParams")
    private void addPackHeader(CancelablePackage.PackageGroup packageGroup) {
        // Inflated with no parent because the view is attached afterwards with addView, which is
        // what the InflateParams suppression covers.
        View packHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cancel_package_item_header, null);
        ImageView imgCancelHeader = (ImageView) packHeadView.findViewById(R.id.img_cancel_header);
        TextView tvCancelHeader = (TextView) packHeadView.findViewById(R.id.tv_cancel_header);
        // The icon is looked up by the group's English name. A result of 0 means no match, and the
        // layout's default image is left in place.
        int iconCancelPackage = Constants.getCancelPackageImage(packageGroup.getNameEn());

        if (iconCancelPackage != 0) {
            imgCancelHeader.setImageResource(iconCancelPackage);
        }

        tvCancelHeader.setText(AISUtility.getInstance().getLocalMessage(packageGroup.getNameEn(), packageGroup.getNameTh()));


        layoutCancelPack.addView(packHeadView);
    }

    @SuppressLint("InflateParams")
    private void addPackDetail(PackageDetail packageDetail) {
        View packDetailView = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cancel_package_item, null);
        TextView tvPackName = (TextView) packDetailView.findViewById(R.id.tv_pack_name);
        TextView tvEndDate = (TextView) packDetailView.findViewById(R.id.tv_end_date);

        tvPackName.setText(AISUtility.getInstance().getLocalMessage(packageDetail.getTopicEn(), packageDetail.getTopicTh()));
        tvEndDate.setText(AISUtility.getInstance().getLocalMessage(packageDetail.getEndDateEn(), packageDetail.getEndDateTh()));

        // The tag carries the model, so the single shared onPackageClicked listener can tell which
        // package a row stands for.
        packDetailView.setOnClickListener(onPackageClicked);
        packDetailView.setTag(packageDetail);

        layoutCancelPack.addView(packDetailView);
    }

    @Override
    public void onClick(View view) {
        // Only the back and cancel buttons use this listener; package rows use onPackageClicked.
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackButtonPressed();
        } else if (id == R.id.btn_cancel_pack) {
            onChooseCancelPackage();
        }
    }

    /**
     * Returns from the detail pane to the list, reversing the visibility changes made by
     * setSelectedPackage.
     */
    private void onBackButtonPressed() {
        selectedPackage = null;

        layoutCancelPack.setVisibility(View.VISIBLE);
        layoutPackDetail.setVisibility(View.GONE);
        tvHeadTitle.setVisibility(View.VISIBLE);
        tvConfirmTitle.setVisibility(View.GONE);
    }

    private void onChooseCancelPackage() {
        // The titles are read back from the TextViews, so the confirmation screen shows exactly
        // the text displayed here.
        String headTitle = tvHeadTitle.getText().toString();
        String subHeadTitle = tvConfirmTitle.getText().toString();

        activityListener.onChangeFragment(CancelPackageConfirmFragment.newInstance(headTitle, subHeadTitle, selectedPackage));
        // The terms bar is hidden as the next screen is pushed, since it was shown in
        // initDefaultView.
        activityListener.hideTermConditionBar();
    }

    /**
     * A null package is ignored. Otherwise the list is swapped for the detail pane, the confirm
     * title replaces the head title, and the package topic is shown.
     */
    private void setSelectedPackage(PackageDetail selectedPackage) {
        if (selectedPackage != null) {
            layoutCancelPack.setVisibility(View.GONE);
            layoutPackDetail.setVisibility(View.VISIBLE);
            tvHeadTitle.setVisibility(View.GONE);
            tvConfirmTitle.setVisibility(View.VISIBLE);
            tvPackDetail.setText(AISUtility.getInstance().getLocalMessage(selectedPackage.getTopicEn(), selectedPackage.getTopicTh()));
        }
    }

    /**
     * Shared by every package row; it reads the PackageDetail that addPackDetail stored in the
     * row's tag.
     */
    private View.OnClickListener onPackageClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectedPackage = (PackageDetail) view.getTag();
            setSelectedPackage(selectedPackage);
        }
    };
}
