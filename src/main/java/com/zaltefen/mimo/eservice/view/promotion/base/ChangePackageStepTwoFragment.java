/*
 * Second step of changing a package: it shows a summary of the chosen package and submits it.
 * newInstance puts all inputs into the arguments. onCreate reads them from the arguments on first
 * creation, or from the saved bundle after recreation, and onSaveInstanceState writes the same
 * keys back. initDefaultView chooses labels and the description according to postpaid or prepaid
 * status and whether the package type is "type_ontop". Confirming disables the button, records a
 * prepaid event via Mobile.logEvent, and calls PackageServiceManager.confirmPackage. The answer
 * returns on the Otto bus as ConfirmPackage or OnResultFailed, and success switches to a final
 * page whose OK button returns to the profile.
 */
package com.zaltefen.mimo.eservice.view.promotion.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.promotion.PackageServiceManager;
import com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ChangePackageStepTwoFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = ChangePackageStepOneFragment.class.getSimpleName();
    /**
     * The arguments bundle and the saved-state bundle share these keys, so restoreArgument and
     * restoreInstanceState read identical entries.
     */
    public static final String KEY_PACKAGE_TYPE = "key_package_type";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_PACKAGE_TITLE_DESCRIPTION = "key_package_title_description";
    public static final String KEY_PACKAGE_KEY = "key_package_key";
    public static final String KEY_PACKAGE_DETAIL = "key_package_detail";
    public static final String KEY_SPECIAL_NUMBER = "key_special_numbers";
    public static final String KEY_CURRENT_CATEGORY = "key_current_category";


    /**
     * Host activity, cast in onCreate; every title, dialog, progress and navigation call goes
     * through it.
     */
    private OnActivityListener activityListener;

    private String packageType;
    private String title;
    private String packageTitleDescription;
    private String packageKey;
    private PackageDetail packageDetail;
    private String currentCategory;
    /**
     * Forwarded unchanged to confirmPackage. onConfirmPackage calls toString on it for logging, so
     * it has to be non-null when confirm is pressed.
     */
    private ArrayList<String> specialNumbers;

    private TextView tvStepOne;
    private TextView txtHeadTitle;
    private TextView txtPackDetailHeader;
    private TextView txtPackDetail;
    private Button btnEdit;
    private Button btnConfirmPack;
    private Button btnOK;

    /**
     * Everything is placed in the arguments, with the PackageDetail wrapped by Parceler, so the
     * inputs survive the framework recreating the fragment.
     */
    public static ChangePackageStepTwoFragment newInstance(String packageType, String title, String titleDescription, String packageKey, PackageDetail packageDetail, ArrayList<String> specialNumbers, String currentCategory) {
        ChangePackageStepTwoFragment fragment = new ChangePackageStepTwoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PACKAGE_TYPE, packageType);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_PACKAGE_TITLE_DESCRIPTION, titleDescription);
        args.putString(KEY_PACKAGE_KEY, packageKey);
        args.putParcelable(KEY_PACKAGE_DETAIL, Parcels.wrap(packageDetail));
        args.putStringArrayList(KEY_SPECIAL_NUMBER, specialNumbers);
        args.putString(KEY_CURRENT_CATEGORY, currentCategory);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so the confirm result posted on the bus reaches the @Subscribe
        // handlers; onDestroy unregisters it.
        AISBusProvider.getBusProvider().register(this);
        activityListener = (OnActivityListener) getActivity();

        NLog.i(TAG, "Created");

        // On first creation the values come from the arguments. After recreation they come from
        // the saved bundle, and the arguments are not read again.
        if (savedInstanceState == null) {
            restoreArgument();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering an object that is not registered throws IllegalArgumentException; it
            // is caught so that onDestroy finishes.
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void restoreArgument() {
        packageType = getArguments().getString(KEY_PACKAGE_TYPE);
        title = getArguments().getString(KEY_TITLE);
        packageTitleDescription = getArguments().getString(KEY_PACKAGE_TITLE_DESCRIPTION);
        packageKey = getArguments().getString(KEY_PACKAGE_KEY);
        // Parcels.unwrap is generic, so the unwrapped value is inferred as PackageDetail from the
        // field type with no cast.
        packageDetail = Parcels.unwrap(getArguments().getParcelable(KEY_PACKAGE_DETAIL));
        specialNumbers = getArguments().getStringArrayList(KEY_SPECIAL_NUMBER);
        currentCategory = getArguments().getString(KEY_CURRENT_CATEGORY);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        packageType = savedInstanceState.getString(KEY_PACKAGE_TYPE);
        title = savedInstanceState.getString(KEY_TITLE);
        packageTitleDescription = savedInstanceState.getString(KEY_PACKAGE_TITLE_DESCRIPTION);
        packageKey = savedInstanceState.getString(KEY_PACKAGE_KEY);
        packageDetail = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PACKAGE_DETAIL));
        specialNumbers = savedInstanceState.getStringArrayList(KEY_SPECIAL_NUMBER);
        currentCategory = savedInstanceState.getString(KEY_CURRENT_CATEGORY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PACKAGE_TYPE, packageType);
        outState.putString(KEY_TITLE, title);
        outState.putString(KEY_PACKAGE_TITLE_DESCRIPTION, packageTitleDescription);
        outState.putString(KEY_PACKAGE_KEY, packageKey);
        outState.putParcelable(KEY_PACKAGE_DETAIL, Parcels.wrap(packageDetail));
        outState.putStringArrayList(KEY_SPECIAL_NUMBER, specialNumbers);
        outState.putString(KEY_CURRENT_CATEGORY, currentCategory);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_change_package_step_two, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtHeadTitle = (TextView) view.findViewById(R.id.txt_head_title);
        txtPackDetail = (TextView) view.findViewById(R.id.txt_pack_detail);
        txtPackDetailHeader = (TextView) view.findViewById(R.id.txt_pack_detail_header);
        tvStepOne = (TextView) view.findViewById(R.id.tv_step_one);
        btnEdit = (Button) view.findViewById(R.id.btn_edit);
        btnConfirmPack = (Button) view.findViewById(R.id.btn_confirm_pack);
        btnOK = (Button) view.findViewById(R.id.btn_ok);

        // Runs on every view creation. The final-page state set by showFinalPage is not saved, so
        // a recreated view starts again from the summary.
        initDefaultView();
    }

    public void initDefaultView() {
        //Title bar
        activityListener.setTitle(title);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_package);

        //Event
        btnEdit.setOnClickListener(this);
        btnConfirmPack.setOnClickListener(this);
        btnOK.setOnClickListener(this);

        //Default
        btnOK.setVisibility(View.GONE);

        txtHeadTitle.setText(packageTitleDescription);

        // Default description: the prepaid format string filled with the localized promotion name.
        // The postpaid branch, and prepaid on BOS, replace it with the localized topic text
        // instead.
        String confirmDesc = getString(R.string.pack_confirm_pack_detail_pre, AISUtility.getInstance().getLocalMessage(packageDetail.getPromotionNameEn(), packageDetail.getPromotionNameTh()));
        // Postpaid lines get the step-one label, the confirm button text and a header chosen by
        // package type; the description becomes the topic.
        if (Mobile.isPostpaid()) {
            tvStepOne.setText(R.string.pack_step_one);
            btnConfirmPack.setText(R.string.pack_btn_confirm);
            // The literal is the receiver, so the comparison is case-insensitive and a null
            // packageType simply falls to the else branch.
            if ("type_ontop".equalsIgnoreCase(packageType)) {
                txtPackDetailHeader.setText(getString(R.string.pack_confirm_pack_detail_ontop_header));
            } else {
                txtPackDetailHeader.setText(getString(R.string.pack_confirm_pack_detail_header));
            }
            confirmDesc = AISUtility.getInstance().getLocalMessage(packageDetail.getTopicEn(), packageDetail.getTopicTh());
        } else {
            // This branch covers every line that is not postpaid, and uses the prepaid step label
            // and the OK-style button text.
            tvStepOne.setText(R.string.pack_step_one_pre);
            btnConfirmPack.setText(R.string.pack_btn_ok);

            //Prepaid on BOS shows the topic as description
            if (Mobile.isPrepaid() && Mobile.isBos()) {
                confirmDesc = AISUtility.getInstance().getLocalMessage(packageDetail.getTopicEn(), packageDetail.getTopicTh());

            }

            if ("type_ontop".equalsIgnoreCase(packageType)) {
                txtPackDetailHeader.setText(getString(R.string.pack_confirm_pack_detail_ontop_header));
            } else {
                txtPackDetailHeader.setText(getString(R.string.pack_confirm_pack_detail_pre_header));
            }
        }

        txtPackDetail.setText(confirmDesc);
    }

    @Subscribe
    public void onConfirmResult(ConfirmPackage confirmPackage) {
        ConfirmPackage.Result result = confirmPackage.getResult();
        if (confirmPackage.isSuccess()) {
            activityListener.dismissDialog();
            showFinalPage(AISUtility.getInstance().getLocalMessage(result.getDetailEn(), result.getDetailTh()));
        } else if (confirmPackage.isSessionTimeout()) {
            btnConfirmPack.setEnabled(true);
            activityListener.showSessionTimeout();
        } else {
            btnConfirmPack.setEnabled(true);
            activityListener.dismissDialog();
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(result.getDetailEn(), result.getDetailTh()));
        }
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        // Re-enabling the button lets the user retry after a failed call; the failure's own
        // message is shown.
        btnConfirmPack.setEnabled(true);
        activityListener.dismissDialog();
        activityListener.showAlertDialog(resultFailed.getMessage());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_edit) {
            // Edit hands the back press to the activity, which returns to the previous step.
            getActivity().onBackPressed();
        } else if (id == R.id.btn_confirm_pack) {
            onConfirmPackage();
        } else if (id == R.id.btn_ok) {
            goToMainFragment();
        }
    }

    /**
     * The button is disabled before the request so that repeated taps cannot send a second
     * confirmation. The bus handlers re-enable it on failure or timeout; on success it stays
     * disabled and is then hidden.
     */
    private void onConfirmPackage() {
        NLog.d(TAG, String.format("No: %s, Key: %s, SpecialNumber: %s", packageDetail.getNumber(), packageKey, specialNumbers.toString()));
        btnConfirmPack.setEnabled(false);
        activityListener.showLoadingProgress();

        // The event is recorded before the request is sent, so it is logged whatever the outcome.
        logEvent(currentCategory);

        PackageServiceManager.getInstance().confirmPackage(packageDetail.getNumber(), packageKey, specialNumbers);
    }

    /**
     * The server's detail text replaces the summary, and edit and confirm give way to the single
     * OK button.
     */
    private void showFinalPage(String html) {
        txtPackDetail.setText(html);
        btnEdit.setVisibility(View.GONE);
        btnConfirmPack.setVisibility(View.GONE);
        btnOK.setVisibility(View.VISIBLE);
    }

    private void goToMainFragment() {
        activityListener.goToMyProfile();
    }


    /**
     * Only prepaid lines log anything. The category label is mapped to an index, and the index to
     * an event name with two fixed codes. String switch matching is exact and case-sensitive, so
     * an unlisted label leaves the index at -1 and nothing is logged. For example, "type_ontop"
     * with "Talk Packages" gives 0, which logs APP_CONFIRM_APPLY_ONTOP_PACKAGE_TALK.
     */
    private void logEvent(String currentTab) {
        if (Mobile.isPrepaid()) {
            if (packageType.equalsIgnoreCase("type_main")) {
                int maxTab = -1;
                // Main-promotion labels map Voice to 0, Internet to 1 and Voice & Internet to 2,
                // matching the order of the event cases below.
                switch (currentTab) {
                    case "Voice Promotion":
                        maxTab = 0;
                        break;
                    case "Internet Promotion":
                        maxTab = 1;
                        break;
                    case "Voice & Internet Promotion":
                        maxTab = 2;
                        break;
                }

                switch (maxTab) {

                    case 0:
                        Mobile.logEvent("APP_CONFIRM_CHANGE_MAIN_PROMOTION_TALK", "10023", "10153");
                        break;
                    case 1:
                        Mobile.logEvent("APP_CONFIRM_CHANGE_MAIN_PROMOTION_INTERNET", "10023", "10154");
                        break;
                    case 2:
                        Mobile.logEvent("APP_CONFIRM_CHANGE_MAIN_PROMOTION_TALK_INTERNET", "10023", "10155");
                        break;
                }


            } else if (packageType.equalsIgnoreCase("type_ontop")) {
                int maxTab = -1;

                // The on-top labels are listed in a different order from their indexes: "Talk &
                // Net Packages" maps to 2, not 0, so the index, not the case position, selects the
                // event.
                switch (currentTab) {
                    case "Talk & Net Packages":
                        maxTab = 2;
                        break;
                    case "Talk Packages":
                        maxTab = 0;
                        break;
                    case "Internet Packages":
                        maxTab = 1;
                        break;

                    case "11 Extra-Fun Packs":
                        maxTab = 3;
                        break;
                }

                switch (maxTab) {

                    case 0:
                        Mobile.logEvent("APP_CONFIRM_APPLY_ONTOP_PACKAGE_TALK", "10024", "10161");
                        break;
                    case 1:
                        Mobile.logEvent("APP_CONFIRM_APPLY_ONTOP_PACKAGE_INTERNET", "10024", "10162");
                        break;
                    case 2:
                        Mobile.logEvent("APP_CONFIRM_APPLY_ONTOP_PACKAGE_TALK_INTERNET", "10024", "10163");
                        break;
                    case 3:
                        Mobile.logEvent("APP_CONFIRM_APPLY_ONTOP_PACKAGE_EXTRA_FUN", "10024", "10164");
                        break;
                }
            }
        }
    }
}
