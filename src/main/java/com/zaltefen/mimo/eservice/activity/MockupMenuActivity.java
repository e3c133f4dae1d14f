/*
 * Lists app screens by label and, when one is tapped, starts MainActivity with the KEY_TARGET_PAGE
 * extra set to the page that shows that screen. onCreate resolves the resource-id labels into
 * menuList, binds that array to the list view through an ArrayAdapter, and installs a click
 * listener that turns the tapped row's position into a page name. The listener matches on position
 * alone, so menuList order and the if-chain must change together. Mobile.clear() is called once
 * the list and listener are set up.
 */
package com.zaltefen.mimo.eservice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.view.MainActivity;
import com.zaltefen.mimo.eservice.view.about.AboutFragment;
import com.zaltefen.mimo.eservice.view.mpay.MPayAppFragment;
import com.cylatra.lib.allforone.config.Mobile;

/**
 * Test menu of app screens. Tapping an entry opens MainActivity with the page (one of its PAGE_
 * names) that shows the screen.
 */
public class MockupMenuActivity extends Activity {

    /**
     * The int fields are string resource ids, turned into text with getString when menuList is
     * built. The String fields further down are shown exactly as written.
     */
    public final int MENU_MY_PROFILE = R.string.menu_profile;
    public final int MENU_CURRENT_CHARGE = R.string.sub_menu_check_balance1;
    public final int MENU_YOUR_BALANCE = R.string.sub_menu_check_balance2;
    public final int MENU_USAGE_DETAIL_HISTORY = R.string.sub_menu_check_balance3;

    public final String MENU_CURRENT_PACKAGE = "Current Package";
    public final int MENU_APPLY_ONTOP_PACKAGE = R.string.sub_menu_package3;
    public final int MENU_APPLY_ROAMING_PACKAGE = R.string.sub_menu_package4;
    public final int MENU_APPLY_IFAIR = R.string.sub_menu_package6;
    public final int MENU_CANCEL_ONTOP_PACKAGE = R.string.sub_menu_package7;

    public final int MENU_ABOUT = R.string.menu_about;
    public final int MENU_FAQ = R.string.menu_ask;
    public final int MENU_SERVICE = R.string.menu_service;
    public final int MENU_MPAY = R.string.pay_ais_app;
    public final int MENU_BILL_PAYMENT = R.string.sub_menu_pay1;
    public final int MENU_GSM_TOPUP = R.string.sub_menu_pay2;

    public final String MENU_CQS = "Old CQS";
    public final String MENU_CHANGE_MAIN_PACKAGE = "Old Postpaid Change Main Package";
    public final String MENU_CHANGE_ONTOP_PACKAGE = "Old Postpaid Change On Top Package";
    public final String MENU_CHANGE_VOICE_PACKAGE = "Old Prepaid Change Voice Package";
    public final String MENU_CHANGE_INTERNET_PACKAGE = "Old Prepaid Change Internet Package";
    public final String MENU_CHANGE_VOICE_AND_INTERNET_PACKAGE = "Old Prepaid Change Voice and Internet Package";
    public final String MENU_CANCEL_PACKAGE = "Cancel Package";
    public final String MENU_CHANGE_MAIN_PACKAGE_2 = "New Postpaid Change Main Package";
    public final String MENU_CHANGE_ONTOP_PACKAGE_2 = "New Postpaid Change OnTop Package";
    public final String MENU_ID_CARD_VERIFICATION = "ID Card Verification";
    public final String MENU_ESTATEMENT = "eStatement";
    public final String MENU_TRANSFER_VALID = "Day Transfer";
    public final String MENU_TRANSFER_MONEY = "Money Transfer";
    public final String MENU_ISWOP = "iSWOP";
    public final String MENU_PREPAID_TOPUP = "Prepaid TopUp";
    public final String MENU_POSTPAID_CDR = "Postpaid CDR";
    public final String MENU_POSTPAID_CDR_BOS = "Postpaid CDR BOS";
    public final String MENU_PREPAID_CDR_VOICE = "Prepaid CDR Voice";
    public final String MENU_PREPAID_CDR_NON_VOICE = "Prepaid CDR Non Voice";
    public final String MENU_PREPAID_CDR_FEE = "Prepaid CDR Fee";
    public final String MENU_PREPAID_CDR_TOPUP = "Prepaid CDR Top Up";
    public final String MENU_PREPAID_CDR_TRANSFER = "Prepaid CDR Transfer";


    /**
     * The labels in display order, 35 entries at positions 0 to 34. The index of each label is the
     * position the click listener maps to a page.
     */
    String[] menuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before findViewById at the list view lookup, or that lookup finds no
        // view.
        setContentView(R.layout.a_mockup_menu_activity);

        test();

        // The array is built here, not in a field initializer, because getString needs the
        // activity's resources. Those are only available once the activity is attached, which is
        // true by onCreate. Inserting, removing or reordering an entry shifts every later position
        // in the click listener.
        menuList = new String[] {
                getString(MENU_MY_PROFILE),
                getString(MENU_CURRENT_CHARGE),
                getString(MENU_YOUR_BALANCE),
                getString(MENU_USAGE_DETAIL_HISTORY),

                MENU_CURRENT_PACKAGE,
                getString(MENU_APPLY_IFAIR),
                getString(MENU_CANCEL_ONTOP_PACKAGE),

                getString(MENU_ABOUT),
                getString(MENU_SERVICE),
                getString(MENU_MPAY),
                getString(MENU_BILL_PAYMENT),
                getString(MENU_GSM_TOPUP),
                getString(MENU_FAQ),
                MENU_CQS,

                MENU_CHANGE_MAIN_PACKAGE,
                MENU_CHANGE_ONTOP_PACKAGE,
                MENU_CHANGE_VOICE_PACKAGE,
                MENU_CHANGE_INTERNET_PACKAGE,
                MENU_CHANGE_VOICE_AND_INTERNET_PACKAGE,
                MENU_CANCEL_PACKAGE,
                MENU_CHANGE_MAIN_PACKAGE_2,
                MENU_CHANGE_ONTOP_PACKAGE_2,

                MENU_ID_CARD_VERIFICATION,
                MENU_ESTATEMENT,
                MENU_TRANSFER_VALID,
                MENU_TRANSFER_MONEY,
                MENU_ISWOP,
                MENU_PREPAID_TOPUP,

                MENU_POSTPAID_CDR,
                MENU_POSTPAID_CDR_BOS,
                MENU_PREPAID_CDR_VOICE,
                MENU_PREPAID_CDR_NON_VOICE,
                MENU_PREPAID_CDR_FEE,
                MENU_PREPAID_CDR_TOPUP,
                MENU_PREPAID_CDR_TRANSFER
       };

        // simple_list_item_1 renders each string as a single text row. The adapter reads menuList
        // at the time it is created.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, menuList);
        ListView lvMockupMenu = (ListView) findViewById(R.id.lv_mockup_menu);
        lvMockupMenu.setAdapter(adapter);

        // The anonymous listener reads the menuList field of the enclosing activity, so it sees
        // the array built above.
        lvMockupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String menu = menuList[position];
                // It starts as null and stays null only for position 22. In that case the intent
                // still starts MainActivity, but with a null page.
                String targetFragment = null;

                // Positions are checked one by one against fixed numbers. For example, tapping the
                // fourteenth row (position 13, "Old CQS") lands on PAGE_YOUR_CURRENT_CHARGE, the
                // same page as position 1.
                if (position == 0) {
                    targetFragment = MainActivity.PAGE_MY_PROFILE;
                } else if (position == 1) {
                    targetFragment = MainActivity.PAGE_YOUR_CURRENT_CHARGE;
                } else if (position == 2) {
                    targetFragment = MainActivity.PAGE_YOUR_BALANCE;
                } else if (position == 3) {
                    targetFragment = MainActivity.PAGE_USAGE_DETAIL_HISTORY;
                } else if (position == 4) {
                    targetFragment = MainActivity.PAGE_CURRENT_PACKAGE;
                } else if (position == 5) {
                    targetFragment = MainActivity.PAGE_POSTPAID_APPLY_IFAIR_PACKAGE;
                } else if (position == 6) {
                    targetFragment = MainActivity.PAGE_POSTPAID_CANCEL_ONTOP_PACKAGE;
                } else if (position == 7) {
                    // Positions 7 and 9 pass a fragment class's fully qualified name instead of a
                    // PAGE_ constant. KEY_TARGET_PAGE therefore carries either kind of value.
                    targetFragment = AboutFragment.class.getName();
                } else if (position == 8) {
                    targetFragment = MainActivity.PAGE_SERVICE;
                } else if (position == 9) {
                    targetFragment = MPayAppFragment.class.getName();
                } else if (position == 10) {
                    targetFragment = MainActivity.PAGE_BILLING_PAYMENT;
                } else if (position == 11) {
                    targetFragment = MainActivity.PAGE_TOPUP_PAYMENT;
                } else if (position == 12) {
                    targetFragment = MainActivity.PAGE_FAQ;
                } else if (position == 13) {
                    // "Old CQS" gets no page of its own and reuses the current-charge page.
                    targetFragment = MainActivity.PAGE_YOUR_CURRENT_CHARGE;
                } else if (position == 14) {
                    // The old step-one screen: the prepaid pages always show it, the postpaid
                    // ones only to 2G and corporate users.
                    targetFragment = MainActivity.PAGE_PREPAID_CHANGE_MAIN_PACKAGE;
                } else if (position == 15) {
                    targetFragment = MainActivity.PAGE_PREPAID_APPLY_ONTOP_PACKAGE;
                } else if (position == 16) {
                    targetFragment = MainActivity.PAGE_VOICE_PROMOTION;
                } else if (position == 17) {
                    targetFragment = MainActivity.PAGE_INTERNET_PROMOTION;
                } else if (position == 18) {
                    targetFragment = MainActivity.PAGE_VOICE_AND_INTERNET_PROMOTION;
                } else if (position == 19) {
                    // "Cancel Package" opens the same page as position 6.
                    targetFragment = MainActivity.PAGE_POSTPAID_CANCEL_ONTOP_PACKAGE;
                } else if (position == 20) {
                    // The new change-package screen, which the postpaid pages show to SSB users.
                    targetFragment = MainActivity.PAGE_POSTPAID_CHANGE_MAIN_PACKAGE;
                } else if (position == 21) {
                    targetFragment = MainActivity.PAGE_POSTPAID_APPLY_ONTOP_PACKAGE;
                } else if (position == 22) {
                    // ID card verification has no target screen
                    targetFragment = null;
                } else if (position == 23) {
                    targetFragment = MainActivity.PAGE_ESTATEMENT;
                } else if (position == 24) {
                    targetFragment = MainActivity.PAGE_VALIDITY_TRANSFER;
                } else if (position == 25) {
                    targetFragment = MainActivity.PAGE_BALANCE_TRANSFER;
                } else if (position == 26) {
                    targetFragment = MainActivity.PAGE_ISWOP_SERVICE;
                } else if (position == 27) {
                    targetFragment = MainActivity.PAGE_PREPAID_TOPUP;
                } else if (position == 28) {
                    // This opens the same target as position 3.
                    targetFragment = MainActivity.PAGE_USAGE_DETAIL_HISTORY;
                } else if (position == 29) {
                    // "Postpaid CDR BOS" also goes to the usage detail history page, so positions
                    // 3, 28 and 29 all share one target.
                    targetFragment = MainActivity.PAGE_USAGE_DETAIL_HISTORY;
                } else if (position == 30) {
                    targetFragment = MainActivity.PAGE_VOICE_HISTORY;
                } else if (position == 31) {
                    targetFragment = MainActivity.PAGE_VAS_HISTORY;
                } else if (position == 32) {
                    targetFragment = MainActivity.PAGE_FEE_HISTORY;
                } else if (position == 33) {
                    targetFragment = MainActivity.PAGE_TOPUP_HISTORY;
                } else if (position == 34) {
                    targetFragment = MainActivity.PAGE_TRANSFER_HISTORY;
                } else {
                    // This is the fallback for any position above 34, which gives the FAQ page.
                    targetFragment = MainActivity.PAGE_FAQ;
                }

                // Each tap builds a fresh intent, so only the page chosen for this tap is passed.
                Intent intent = new Intent(MockupMenuActivity.this, MainActivity.class);
                intent.putExtra(MainActivity.KEY_TARGET_PAGE, targetFragment);
                // The menu is not finished here, so pressing back in MainActivity returns to this
                // list.
                startActivity(intent);
            }
        });

        // This runs at the end of every onCreate, including when the activity is recreated, not on
        // each tap.
        Mobile.clear();
    }

    public void test() {
    }

}
