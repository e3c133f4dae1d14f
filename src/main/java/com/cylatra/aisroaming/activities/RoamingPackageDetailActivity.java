/*
 * Shows the details of one roaming package handed over by the list screen: a header with its name,
 * rate, amount, validity and network coverage, a body chosen by the support table type, and a
 * footer with confirm and cancel buttons. onCreate reads the package and support result from the
 * intent. When the package names a checklist page, it derives the table helper. It then builds the
 * list view. The table type decides both which header sections stay visible and which adapter
 * fills the rows. With no checklist page the type is UNKNOWN and one blank row is shown.
 */
package com.cylatra.aisroaming.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.adapters.TableAdapter;
import com.cylatra.aisroaming.adapters.TableTwoColAdapter;
import com.cylatra.aisroaming.managers.BundleManager;
import com.cylatra.aisroaming.managers.UpSupportTableHelper;
import com.cylatra.aisroaming.models.TableType;
import com.cylatra.aisroaming.models.TwoColumnCountryName;
import com.cylatra.aisroaming.models.UpPackCDATA;
import com.cylatra.aisroaming.models.UpSupportResult;
import com.cylatra.aisroaming.models.UpSupportTable;
import com.cylatra.aisroaming.utils.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class RoamingPackageDetailActivity extends RoamingBaseActivity implements View.OnClickListener {

    public static final String TAG = "RoamingPackages";

    /**
     * Set in addListViewHeader from the inflated header row, not from the activity layout, like
     * the other header TextViews below.
     */
    TextView tvPackageName;

    TextView tvPackageRate;

    TextView tvPackageAmount;

    TextView tvPackageValidity;

    TextView tvNetworkCoverage;

    ListView lvDetail;

    /**
     * Header sections shown or hidden by table type in addListViewHeader.
     */
    View containerMobileWithNetwork;

    View containerCountryName;

    // Objects and Lists
    List<UpSupportTable> upSupportTableList;

    /**
     * Carried over whole from the list screen; queried for a support table only when checkListPage
     * is non-empty.
     */
    UpSupportResult upSupportResult;

    /**
     * Stays null when checkListPage is empty; addTable tests the same condition before using it,
     * so it is never read in that case.
     */
    UpSupportTableHelper upSupportTableHelper;

    UpPackCDATA upPackCDATA;

    /**
     * An empty value means the package has no support table, which routes addTable to the UNKNOWN
     * case.
     */
    String checkListPage;

    // Button
    Button btnConfirm;

    Button btnCancel;

    // Variables from previous activity
    String chosenCountryName;

    String chosenCustomerType;

    String chosenPackageType;

    /**
     * The list screen adds one to the card index before passing this, so the first card arrives as
     * 1; it goes unchanged to openDateChoosing on confirm.
     */
    int packageNo;

    // OnCreate method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roaming_activity_package_detail);

        setToolbarToSavingRate();

        // Order matters: intent data must be loaded before initializeUpSupportData reads
        // upPackCDATA, and lvDetail must be found before addTable adds header, footer and adapter
        // to it.
        initializeDataFromIntent();
        initializeUpSupportData();

        initializeListView();
        addTable();
    }

    void initializeDataFromIntent() {

        Intent intent = getIntent();
        BundleManager bundleManager = new BundleManager(intent);

        upPackCDATA = bundleManager.getUpPackCDATA();
        upSupportResult = bundleManager.getUpSupportResult();

        chosenCountryName = bundleManager.getChosenCountryName();
        chosenCustomerType = bundleManager.getChosenCustomerType();
        chosenPackageType = bundleManager.getChosenPackageType();
        packageNo = bundleManager.getPackageNo();

    }

    void initializeUpSupportData() {

        checkListPage = upPackCDATA.getCheckListPage();

        String is3g = upPackCDATA.getIs3g();

        // An empty page name skips the lookup and leaves the helper and table list null; otherwise
        // the table is looked up by page, the package's 3G flag and the current language.
        if (!checkListPage.equalsIgnoreCase("")) {
            upSupportTableHelper = upSupportResult.getUpSupportTableInfo(checkListPage, is3g, getLanguage());
            upSupportTableList = upSupportTableHelper.getUpSupportTableList();
        }
    }

    private void initializeListView() {
        lvDetail = (ListView) findViewById(R.id.lv_roaming_package_detail);
    }

    void addTable() {

        TableType tableType;

        // Same empty test as initializeUpSupportData, so the helper is dereferenced only when it
        // was created.
        if (!checkListPage.equals("")) {
            tableType = upSupportTableHelper.getTableType();
        } else {
            tableType = TableType.UNKNOWN;
        }

        // Header and footer are attached before any adapter is set in the switch below.
        addListViewHeader(tableType);
        addListViewFooter();

        switch (tableType) {

            case ONLY_COUNTRY_NAME:
                addCountryTable();
                break;
            case COUNTRY_NAME_WITH_NETWORK:
                addCountryWithNetworkTable();
                break;
            case ALL_EUROPE:
                addSimpleText(getResources().getString(R.string.roaming_package_detail_all_europe));
                break;

            case ALL_ASIA:
                addSimpleText(getResources().getString(R.string.roaming_package_detail_all_asia));
                break;

            case UNKNOWN:
                // With no table, a single empty row fills the space between header and footer.
                addSimpleText("");
                break;

        }
    }

    void addSimpleText(String text) {

        List<String> list = new ArrayList<>();
        list.add(text);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list);

        // Clears item click handling, so the text row does nothing when tapped.
        lvDetail.setOnItemClickListener(null);
        lvDetail.setAdapter(adapter);
    }

    void addCountryTable() {
        // Two-column country names come from the helper, not from upSupportTableList.
        List<TwoColumnCountryName> twoColumnCountryNameList = upSupportTableHelper.getTwoColumnCountryNameList();
        TableTwoColAdapter adapter = new TableTwoColAdapter(this, twoColumnCountryNameList, getLanguage());

        lvDetail.setAdapter(adapter);

    }

    void addCountryWithNetworkTable() {
        // Uses the full support table list, whose rows pair countries with networks.
        TableAdapter adapter = new TableAdapter(this, upSupportTableList, getLanguage());
        lvDetail.setAdapter(adapter);

    }

    private void addListViewHeader(TableType tableType) {

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.roaming_row_header_package_detail, lvDetail,
                false);

        /* first column */
        tvPackageName = (TextView) view.findViewById(R.id.tv_header_package_detail_package_name);
        tvPackageRate = (TextView) view.findViewById(R.id.tv_header_package_detail_package_rate);
        tvPackageAmount = (TextView) view.findViewById(R.id.tv_header_package_detail_package_amount);
        tvPackageValidity = (TextView) view.findViewById(R.id.tv_header_package_detail_package_validity);

        /* second column */
        tvNetworkCoverage = (TextView) view.findViewById(R.id.tv_header_package_detail_package_network_coverage);

        // Only the exact code "th" selects the Thai texts; any other language gets the English
        // ones.
        boolean isLanguageTH = (getLanguage().equals("th"));

        String strPackageRate = TextFormatter.addCommaAndAddSuffix(getApplicationContext(), upPackCDATA.getRate());
        String strAmount = TextFormatter.getAmountText(getApplicationContext(), upPackCDATA, true, getLanguage());

        tvPackageName.setText(isLanguageTH ? upPackCDATA.getPackageTh() : upPackCDATA.getPackageEn());
        tvPackageRate.setText(strPackageRate);
        tvPackageAmount.setText(strAmount);
        tvPackageValidity.setText(String.format(getString(R.string.roaming_package_detail_validity_suffix), upPackCDATA.getValidity()));

        tvNetworkCoverage
                .setText(isLanguageTH ? upPackCDATA.getNetworkCoverageTh() : upPackCDATA.getNetworkCoverageEn());

        containerCountryName = view.findViewById(R.id.container_roaming_package_detail_only_country_name);
        containerMobileWithNetwork = view
                .findViewById(R.id.container_roaming_package_detail_country_name_with_network);

        // ONLY_COUNTRY_NAME keeps just the country section, COUNTRY_NAME_WITH_NETWORK keeps just
        // the network section, and the text-only types hide both, so at most one section stays
        // visible.
        switch (tableType) {

            case ONLY_COUNTRY_NAME:
                containerMobileWithNetwork.setVisibility(View.GONE);
                break;

            case COUNTRY_NAME_WITH_NETWORK:
                containerCountryName.setVisibility(View.GONE);
                break;
            case UNKNOWN:
            case ALL_EUROPE:
            case ALL_ASIA:
                containerCountryName.setVisibility(View.GONE);
                containerMobileWithNetwork.setVisibility(View.GONE);
                break;
        }

        view.setOnClickListener(null);
        lvDetail.addHeaderView(view);
    }

    void addListViewFooter() {

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.roaming_row_footer_package_detail, lvDetail,
                false);

        /*
         * initialize footer button
         */
        btnConfirm = (Button) view.findViewById(R.id.btn_roaming_package_confirm);

        btnCancel = (Button) view.findViewById(R.id.btn_roaming_package_cancel);

        /*
         * add listener to listview buttons
         */
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        view.setOnClickListener(null);
        lvDetail.addFooterView(view);

    }

    /*
     * ---------------------------------------------------------------------------------------------
     * Listener
     * ---------------------------------------------------------------------------------------------
     */

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Confirm starts date choosing for this package and number; cancel behaves like the back
        // key.
        if (id == R.id.btn_roaming_package_confirm) {
            openDateChoosing(upPackCDATA, packageNo);
        } else if (id == R.id.btn_roaming_package_cancel) {
            onBackPressed();
        }
    }

}
