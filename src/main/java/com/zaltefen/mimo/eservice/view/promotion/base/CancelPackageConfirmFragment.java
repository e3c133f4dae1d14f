/*
 * Shows the confirmation step of cancelling a package and sends the cancel request. newInstance
 * packs the titles and package detail into arguments. onCreate reads them back, or reads the saved
 * bundle after recreation, and registers on the event bus, all before onViewCreated binds views
 * and fills the text. Pressing confirm marks steps two and three, shows loading and asks
 * PackageServiceManager to cancel by package number. The reply arrives as a bus event, and on
 * success it is stored and the edit and confirm buttons are swapped for OK. The stored reply goes
 * into instance state, so a recreated fragment reopens on the result view.
 */
package com.zaltefen.mimo.eservice.view.promotion.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.promotion.PackageServiceManager;
import com.zaltefen.mimo.eservice.network.promotion.model.ConfirmCancelPackage;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class CancelPackageConfirmFragment extends AISFragment implements View.OnClickListener {

    private static final String TAG = CancelPackageFragment.class.getSimpleName();

    public static final String KEY_HEAD_TITLE = "key_head_title";
    public static final String KEY_SUB_HEAD_TITLE = "key_sub_head_title";
    /**
     * The package detail is stored wrapped by Parceler, so reading it back needs Parcels.unwrap.
     */
    public static final String KEY_PACKAGE_DETAIL = "key_package_detail";
    /**
     * Saves the server's cancel reply so restoreView can tell whether the cancel already finished.
     */
    public static final String KEY_CONFIRM_CANCEL_PACKAGE = "key_confirm_cancel_package";

    private OnActivityListener activityListener;
    private ImageView imgStepTwo, imgStepThree;
    private TextView tvHeadTitle, tvConfirmTitle, tvPackDetail;
    private Button btnEdit, btnConfirm, btnOk;
    private String headTitle, confirmTitle;
    private PackageDetail cancelPackageDetail;
    /**
     * Set only by a successful reply. When it is non-null, the screen is in its finished state
     * with only OK visible.
     */
    private ConfirmCancelPackage confirmCancelPackage;

    /**
     * The package detail must be non-null, because setCancelPackageDetail reads its topics without
     * a check.
     */
    public static CancelPackageConfirmFragment newInstance(String headTitle, String confirmTitle, PackageDetail cancelPackageDetail) {
        CancelPackageConfirmFragment fragment = new CancelPackageConfirmFragment();
        Bundle args = new Bundle();
        args.putString(KEY_HEAD_TITLE, headTitle);
        args.putString(KEY_SUB_HEAD_TITLE, confirmTitle);
        args.putParcelable(KEY_PACKAGE_DETAIL, Parcels.wrap(cancelPackageDetail));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for Otto events so the @Subscribe methods receive the cancel reply. It is
        // paired with the unregister in onDestroy.
        AISBusProvider.getBusProvider().register(this);
        // The hosting activity must implement OnActivityListener, or this cast throws
        // ClassCastException.
        activityListener = (OnActivityListener) getActivity();
        NLog.i(TAG, "Created");

        // A fresh start takes its data from the arguments. After recreation, the saved bundle also
        // carries any stored cancel reply.
        if (savedInstanceState == null) {
            restoreArgument();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered. It is caught so destruction carries on.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_cancel_package_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imgStepTwo = (ImageView) view.findViewById(R.id.img_step_two);
        imgStepThree = (ImageView) view.findViewById(R.id.img_step_three);

        tvHeadTitle = (TextView) view.findViewById(R.id.tv_head_title);
        tvConfirmTitle = (TextView) view.findViewById(R.id.tv_confirm_title);
        tvPackDetail = (TextView) view.findViewById(R.id.tv_pack_detail);

        btnEdit = (Button) view.findViewById(R.id.btn_edit);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnOk = (Button) view.findViewById(R.id.btn_ok);

        // Runs before initView or restoreView so OK starts hidden. restoreView may then show it
        // again.
        initDefaultView();

        if (savedInstanceState == null) {
            initView();
        } else {
            restoreView();
        }
    }

    private void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_package7);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_package);
        activityListener.setTermConditionMessage(R.string.cancel_pack_term_detail);
        activityListener.showTermConditionBar();

        btnEdit.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        btnOk.setVisibility(View.GONE);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        cancelPackageDetail = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PACKAGE_DETAIL));
        confirmCancelPackage = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CONFIRM_CANCEL_PACKAGE));
        headTitle = savedInstanceState.getString(KEY_HEAD_TITLE);
        confirmTitle = savedInstanceState.getString(KEY_SUB_HEAD_TITLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_PACKAGE_DETAIL, Parcels.wrap(cancelPackageDetail));
        outState.putParcelable(KEY_CONFIRM_CANCEL_PACKAGE, Parcels.wrap(confirmCancelPackage));
        outState.putString(KEY_HEAD_TITLE, headTitle);
        outState.putString(KEY_SUB_HEAD_TITLE, confirmTitle);
    }

    private void restoreArgument() {
        cancelPackageDetail = Parcels.unwrap(getArguments().getParcelable(KEY_PACKAGE_DETAIL));
        confirmCancelPackage = Parcels.unwrap(getArguments().getParcelable(KEY_CONFIRM_CANCEL_PACKAGE));
        headTitle = getArguments().getString(KEY_HEAD_TITLE);
        confirmTitle = getArguments().getString(KEY_SUB_HEAD_TITLE);
    }

    private void initView() {
        setCancelPackageDetail(headTitle, confirmTitle, cancelPackageDetail);
    }

    private void restoreView() {
        setCancelPackageDetail(headTitle, confirmTitle, cancelPackageDetail);
        // Only a successful reply is ever stored, so this rebuilds the finished screen after
        // recreation, for example a rotation.
        if (confirmCancelPackage != null) {
            setConfirmCancelPackage(confirmCancelPackage.getResult());
        }
    }

    private void setCancelPackageDetail(String headTitle, String confirmTitle, PackageDetail cancelPackageDetail) {
        tvHeadTitle.setText(headTitle);
        tvConfirmTitle.setText(confirmTitle);

        // getLocalMessage picks the English or Thai topic, which is then inserted into the
        // cancel_pack_confirm text.
        String confirmDesc = getString(R.string.cancel_pack_confirm,
                AISUtility.getInstance().getLocalMessage(
                        cancelPackageDetail.getTopicEn(), cancelPackageDetail.getTopicTh()));
        tvPackDetail.setText(confirmDesc);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_edit) {
            // Edit simply goes back to the previous screen.
            getActivity().onBackPressed();
        } else if (viewId == R.id.btn_confirm) {
            onCancelPackageConfirm();
        } else if (viewId == R.id.btn_ok) {
            onClickButtonOk();
        }
    }

    private void onCancelPackageConfirm() {
        // Both step images switch to selected when the request is sent, not when the reply
        // arrives.
        imgStepTwo.setImageResource(R.drawable.eservice_cancel_package_step_two_selected);
        imgStepThree.setImageResource(R.drawable.eservice_cancel_package_step_three_selected);
        activityListener.showLoadingProgress();
        Mobile.logEvent("APP_CONFIRM_CANCEL_ONTOP_PACKAGE", "10012", "10059");
        // The result does not come back as a return value. It arrives later as a
        // ConfirmCancelPackage or OnResultFailed event on the bus.
        PackageServiceManager.getInstance().confirmCancelPackage(cancelPackageDetail.getNumber());
    }

    private void onClickButtonOk() {
        activityListener.goToMyProfile();
    }

    /**
     * Handles the bus reply to the cancel request, with three outcomes: success, session timeout,
     * or a failure carrying a server message.
     */
    @Subscribe
    public void onCancelPackageResult(ConfirmCancelPackage confirmCancelPackage) {
        ConfirmCancelPackage.Result result = confirmCancelPackage.getResult();

        // Only a successful reply is kept in the field, so saved state restores the finished view
        // only after a completed cancel.
        if (confirmCancelPackage.isSuccess()) {
            this.confirmCancelPackage = confirmCancelPackage;
            setConfirmCancelPackage(result);
            activityListener.dismissDialog();
        } else if (confirmCancelPackage.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            // Any other failure closes loading and shows the server's detail in the user's
            // language.
            activityListener.dismissDialog();
            activityListener.showAlertDialog(
                    AISUtility.getInstance()
                            .getLocalMessage(result.getDetailEn(), result.getDetailTh())
            );
        }
    }

    /**
     * Receives network-level failures posted on the bus. It closes loading and shows the failure
     * message as an alert.
     */
    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(resultFailed.getMessage());
    }

    /**
     * Replaces the confirm prompt with the server's localized result text and leaves only OK,
     * which leads to the profile screen.
     */
    private void setConfirmCancelPackage(ConfirmCancelPackage.Result result) {
        tvPackDetail.setText(AISUtility.getInstance().getLocalMessage(result.getDetailEn(), result.getDetailTh()));

        btnEdit.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        btnOk.setVisibility(View.VISIBLE);
    }
}
