/*
 * Shows the package chosen in step one and collects optional special phone numbers before moving
 * on. The parent pager fragment calls packageSelected, which stores the selection and fills the
 * views. setPackageSelected adds one EditText for each titled special number, tags it with its
 * title and records the titles in etTagList. On OK, gotoChooseEffectiveOption reads each tagged
 * field back, checks it, and passes the numbers and the stored selection to the parent, which
 * moves to step two. Back returns the parent to the previous page. The selection fields go into
 * and come out of the saved bundle, so the views can be rebuilt after recreation.
 */
package com.zaltefen.mimo.eservice.view.promotion.container;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.promotion.model.BillingCycleResult;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnChangePackageListener;
import com.zaltefen.mimo.eservice.view.TermConditionBar;
import com.cylatra.lib.allforone.common.AISFragment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ChangePackageStepOneDetailFragment2 extends AISFragment implements View.OnClickListener {

    // Properties
    private static final String TAG = ChangePackageStepOneDetailFragment2.class.getSimpleName();


    public static final String KEY_GROUP_CODE = "key_group_code";
    public static final String KEY_TAB_CODE = "key_tab_code";
    public static final String KEY_ACTION_CODE = "key_action_code";
    public static final String KEY_TAG_LIST = "key_tag_list";
    public static final String KEY_CATEGORY_IMAEG_ID = "key_category_image_id";
    public static final String KEY_BILLING_CYCLE = "key_billing_cycle";
    public static final String KEY_REMARK = "key_remark";
    public static final String KEY_EFFECTIVE_OPTION_LIST = "key_effective_option_list";
    public static final String KEY_PACKAGE_DETAIL = "key_package_detail";


    // Views
    private View rootView;
    private ChangePackageFragment2 rootFragment;
    private TextView tvPackageName;
    private TextView tvBillEndDate;
    private TextView tvPackageDescription;
    private Button btnOk;
    private Button btnBack;
    private ImageView ivIconDetail;
    private LinearLayout layoutSpecial;
    private TextView tvStepOne;

    // Properties
    private OnChangePackageListener changePackageListener;
    private PackageResult.PackageDetail packageDetail;
    /**
     * Titles of the special-number fields currently shown, also used as their view tags. Stays
     * null until a non-null package detail is displayed or the list is restored from saved state.
     */
    private ArrayList<String> etTagList;
    private TermConditionBar termConditionBar;

    // Arguments
    private String groupCode;
    private String tabCode;
    private String actionCode;
    private String remark;
    private int categoryImageId;
    private BillingCycleResult billingCycleResult;

    private List<String> effectiveOptionList;

    public static ChangePackageStepOneDetailFragment2 newInstance(String groupCode) {
        ChangePackageStepOneDetailFragment2 fragment = new ChangePackageStepOneDetailFragment2();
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

        // On first creation only the group code exists. The selection fields stay unset until the
        // parent calls packageSelected.
        if (savedInstanceState == null) {
            restoreArgument();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_change_package_2_step_one_detail,
                container,
                false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootFragment = (ChangePackageFragment2) getParentFragment();
        rootView = view;


        layoutSpecial = (LinearLayout) view.findViewById(R.id.eservice_layout_change_package_step_one_detail_2_special);
        tvPackageName = (TextView) view.findViewById(R.id.eservice_tv_change_package_step_one_detail_2_package_name);
        tvBillEndDate = (TextView) view.findViewById(R.id.eservice_tv_change_package_step_one_detail_2_bill_end_date);
        tvPackageDescription = (TextView) view.findViewById(R.id.eservice_tv_change_package_step_one_detail_2_package_description);
        tvStepOne = (TextView) view.findViewById(R.id.esevice_tv_change_package_step_one_detail_2_step_one);
        ivIconDetail = (ImageView) view.findViewById(R.id.eservice_iv_change_package_step_one_detail_2_icon_detail);
        btnBack = (Button) view.findViewById(R.id.eservice_btn_change_package_step_one_detail_2_back);
        btnOk = (Button) view.findViewById(R.id.eservice_btn_change_package_step_one_detail_2_ok);


        termConditionBar = new TermConditionBar(getActivity(), view);

        initDefaultView();
        // Runs only after recreation. By then onCreate has reloaded the selection from the bundle,
        // so the freshly inflated views are filled from the saved data.
        if (savedInstanceState != null) {
            restoreView();
        }

    }


    private void initDefaultView() {
        tvStepOne.setText(R.string.pack_step_one);

        btnBack.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        termConditionBar.hide();

    }


    private void restoreArgument() {
        groupCode = getArguments().getString(KEY_GROUP_CODE);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // These keys mirror those written in onSaveInstanceState. The billing cycle, package
        // detail and option list were wrapped with Parceler and are unwrapped back to their types.
        etTagList = savedInstanceState.getStringArrayList(KEY_TAG_LIST);
        categoryImageId = savedInstanceState.getInt(KEY_CATEGORY_IMAEG_ID);
        groupCode = savedInstanceState.getString(KEY_GROUP_CODE);
        tabCode = savedInstanceState.getString(KEY_TAB_CODE);
        actionCode = savedInstanceState.getString(KEY_ACTION_CODE);
        remark = savedInstanceState.getString(KEY_REMARK);
        billingCycleResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_BILLING_CYCLE));
        packageDetail = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PACKAGE_DETAIL));
        effectiveOptionList = Parcels.unwrap(savedInstanceState.getParcelable(KEY_EFFECTIVE_OPTION_LIST));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // etTagList can still be null here if no package has been displayed yet.
        outState.putStringArrayList(KEY_TAG_LIST, etTagList);
        outState.putInt(KEY_CATEGORY_IMAEG_ID, categoryImageId);
        outState.putString(KEY_GROUP_CODE, groupCode);
        outState.putString(KEY_TAB_CODE, tabCode);
        outState.putString(KEY_ACTION_CODE, actionCode);
        outState.putString(KEY_REMARK, remark);
        outState.putParcelable(KEY_BILLING_CYCLE, Parcels.wrap(billingCycleResult));
        outState.putParcelable(KEY_PACKAGE_DETAIL, Parcels.wrap(packageDetail));
        outState.putParcelable(KEY_EFFECTIVE_OPTION_LIST, Parcels.wrap(effectiveOptionList));


    }


    /**
     * A null billing cycle gives a null date. A null package detail leaves the package views
     * untouched, but the terms bar is still set from remark.
     */
    private void restoreView() {
        // No package may have been selected yet when the state was saved
        setPackageSelected(categoryImageId,
                packageDetail,
                billingCycleResult != null ? billingCycleResult.getBillCycleText() : null, remark);
    }

    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            backToChoosePackage();
        } else if (v == btnOk) {
            gotoChooseEffectiveOption();
        }
    }

    public void packageSelected(int categoryImageId,
                                String tabCode,
                                String actionCode,
                                PackageResult.PackageDetail packageDetail,
                                String remark,
                                List<String> effectiveOptionList,
                                BillingCycleResult billingCycleResult) {

        // The arguments are kept before the views are filled, so that onSaveInstanceState and
        // gotoChooseEffectiveOption can use them later.
        this.categoryImageId = categoryImageId;
        this.tabCode = tabCode;
        this.actionCode = actionCode;
        this.packageDetail = packageDetail;
        this.remark = remark;
        this.effectiveOptionList = effectiveOptionList;
        this.billingCycleResult = billingCycleResult;

        // Unlike restoreView, this reads billingCycleResult directly, so callers must pass a
        // non-null value.
        setPackageSelected(categoryImageId,
                packageDetail,
                billingCycleResult.getBillCycleText(), remark);
    }

    private void setPackageSelected(int categoryImageId,
                                    PackageResult.PackageDetail packageDetail,
                                    String billingCycleDate, String remark) {
        // With a null detail, the earlier text, special-number fields and etTagList are all left
        // as they were.
        if (packageDetail != null) {
            tvPackageName.setText(packageDetail.getName());
            tvPackageDescription.setText(packageDetail.getDescription());
            tvBillEndDate.setText(billingCycleDate);
            ivIconDetail.setImageResource(categoryImageId);

            // Clearing the container and the list first means choosing a package again does not
            // add duplicate fields. For example, titles "A", "" and "B" produce two fields, and
            // etTagList becomes ["A", "B"].
            layoutSpecial.removeAllViews();
            etTagList = new ArrayList<>();

            //Add special number view here
            List<PackageResult.SpecialNumber> specialNumberList = packageDetail.getSpecialNumberList();
            if (specialNumberList != null) {
                for (PackageResult.SpecialNumber specialNumber : specialNumberList) {
                    String title = specialNumber.getTitle();
                    if (title != null && !title.isEmpty()) {
                        View viewSpecial = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_change_package_2_special_number_item, null);
                        TextView tvSpecialTitle = (TextView) viewSpecial.findViewById(R.id.tv_special_title);
                        tvSpecialTitle.setText(title);
                        EditText etSpecialNumber = (EditText) viewSpecial.findViewById(R.id.et_special_number);
                        // The EditText is found later by this tag. Because findViewWithTag returns
                        // the first match, two entries with the same title would both read the
                        // first field.
                        etSpecialNumber.setTag(title);
                        etTagList.add(title);
                        layoutSpecial.addView(viewSpecial);
                    }
                }
            }

        }


        // A null or empty remark hides the terms bar, and any other remark is shown in it.
        if (remark != null && !remark.isEmpty()) {
            termConditionBar.setMessage(remark);
            termConditionBar.show();
        } else {
            termConditionBar.hide();
        }


    }

    private void backToChoosePackage() {
        rootFragment.previousPage();
    }

    private void gotoChooseEffectiveOption() {
        // Empty fields are skipped, and a non-empty invalid field shows an alert and stops the
        // step. Each valid entry becomes a SpecialNumber with only its number set. For example,
        // fields "0812345678" and "" give a list of one, while "812345678" shows the alert.
        ArrayList<PackageResult.SpecialNumber> specialNumberList = new ArrayList<>();
        for (String tag : etTagList) {
            EditText etSpecialNumber = (EditText) rootView.findViewWithTag(tag);
            String number = etSpecialNumber.getText().toString();
            if (number.isEmpty()) {
                continue;
            } else {
                if (!isValidMobileNumber(number)) {
                    changePackageListener.showAlertDialog(R.string.msg_incorrect_phone);
                    return;
                }
            }
            PackageResult.SpecialNumber specialNumber = new PackageResult.SpecialNumber();
            specialNumber.setNumber(number);
            specialNumberList.add(specialNumber);
        }

        // If the package shows any special number fields, at least one valid number must be entered.
        // Entries without a title have no field and are not counted.
        if (etTagList.size() > 0 && specialNumberList.size() == 0) {
            changePackageListener.showAlertDialog(R.string.msg_incorrect_phone);
        } else {
            // Passes the selection stored by packageSelected together with the numbers just read.
            // The parent moves to step two and forwards the data there.
            rootFragment.chooseEffectiveOption(tabCode,
                    actionCode,
                    packageDetail,
                    specialNumberList,
                    effectiveOptionList,
                    billingCycleResult);
        }
    }

    /**
     * Accepts exactly ten characters with '0' first, and checks nothing else. For example,
     * "0812345678" passes, while "081234567" (nine characters) and "1812345678" fail.
     */
    private boolean isValidMobileNumber(String number) {
        return (number != null && number.length() == 10 && number.charAt(0) == '0');
    }
}
