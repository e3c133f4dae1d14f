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
import com.zaltefen.mimo.eservice.view.cdr.postpaid.PostpaidCdrBosFragment;
import com.zaltefen.mimo.eservice.view.cdr.postpaid.PostpaidCdrFragment;
import com.zaltefen.mimo.eservice.view.cdr.prepaid.PrepaidCdrCallFragment;
import com.zaltefen.mimo.eservice.view.cdr.prepaid.PrepaidCdrFeeFragment;
import com.zaltefen.mimo.eservice.view.cdr.prepaid.PrepaidCdrTopUpFragment;
import com.zaltefen.mimo.eservice.view.cdr.prepaid.PrepaidCdrTransferFragment;
import com.zaltefen.mimo.eservice.view.cqs.InBillCqs2Fragment;
import com.zaltefen.mimo.eservice.view.cqs.InBillCqsFragment;
import com.zaltefen.mimo.eservice.view.estatement.EStatementFragment;
import com.zaltefen.mimo.eservice.view.faq.FaqFragment;
import com.zaltefen.mimo.eservice.view.ifair.IFairRegisterFragment;
import com.zaltefen.mimo.eservice.view.iswop.ISwopFragment;
import com.zaltefen.mimo.eservice.view.mpay.MPayAppFragment;
import com.zaltefen.mimo.eservice.view.myprofile.MyProfileFragment;
import com.zaltefen.mimo.eservice.view.payment.base.PaymentBillFragment;
import com.zaltefen.mimo.eservice.view.promotion.base.CancelPackageFragment;
import com.zaltefen.mimo.eservice.view.promotion.base.ChangePackageStepOneFragment;
import com.zaltefen.mimo.eservice.view.promotion.base.CurrentPackageFragment;
import com.zaltefen.mimo.eservice.view.promotion.container.ChangePackageFragment2;
import com.zaltefen.mimo.eservice.view.service.ServiceAppFragment;
import com.zaltefen.mimo.eservice.view.topup.base.postpaid.TopUpPostPaidFragment;
import com.zaltefen.mimo.eservice.view.topup.base.prepaid.TopUpPrepaidFragment;
import com.zaltefen.mimo.eservice.view.transfer.TransferFragment;
import com.zaltefen.mimo.eservice.view.usagedetail.UsageDetailHistoryFragment;
import com.cylatra.lib.allforone.config.Mobile;

/**
 * Test menu of app screens. Tapping an entry opens MainActivity with a "target_fragment" extra
 * naming the screen to show.
 */
public class MockupMenuActivity extends Activity {

    /**
     * The int constants are string resource IDs, resolved with getString so they follow the device
     * language. The String constants are shown exactly as written.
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

    /**
     * Plain labels for older and alternative flows. They are not translated.
     */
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


    String[] menuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_mockup_menu_activity);

        test();

        // The order of this array is a contract with onItemClick, which picks the target by
        // position only, never by label. Inserting, removing or moving an entry shifts every later
        // screen, so keep both in step. There are 35 entries, at positions 0 to 34.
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

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, menuList);
        ListView lvMockupMenu = (ListView) findViewById(R.id.lv_mockup_menu);
        lvMockupMenu.setAdapter(adapter);

        lvMockupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String menu = menuList[position];
                String targetFragment = null;

                // No header views are added, so position equals the index into menuList. Adding a
                // header would shift every mapping by one.
                if (position == 0) {
                    targetFragment = MyProfileFragment.class.getName();
                } else if (position == 1) {
                    targetFragment = InBillCqs2Fragment.class.getName();
                } else if (position == 2) {
                    targetFragment = PostpaidCdrFragment.class.getName();
                } else if (position == 3) {
                    targetFragment = UsageDetailHistoryFragment.class.getName();
                } else if (position == 4) {
                    // Positions 4 to 6 are the package entries that sit between the balance group
                    // and About in menuList.
                    targetFragment = CurrentPackageFragment.class.getName();
                } else if (position == 5) {
                    targetFragment = IFairRegisterFragment.class.getName();
                } else if (position == 6) {
                    targetFragment = CancelPackageFragment.class.getName();
                } else if (position == 7) {
                    targetFragment = AboutFragment.class.getName();
                } else if (position == 8) {
                    targetFragment = ServiceAppFragment.class.getName();
                } else if (position == 9) {
                    targetFragment = MPayAppFragment.class.getName();
                } else if (position == 10) {
                    targetFragment = PaymentBillFragment.class.getName();
                } else if (position == 11) {
                    targetFragment = TopUpPostPaidFragment.class.getName();
                } else if (position == 12) {
                    targetFragment = FaqFragment.class.getName();
                } else if (position == 13) {
                    targetFragment = InBillCqsFragment.class.getName();
                } else if (position == 14) {
                    // The suffix separates entries that share one fragment class. Because of it,
                    // the extra sent is not always a bare class name.
                    targetFragment = ChangePackageStepOneFragment.class.getName() + "main";
                } else if (position == 15) {
                    targetFragment = ChangePackageStepOneFragment.class.getName() + "ontop";
                } else if (position == 16) {
                    targetFragment = ChangePackageStepOneFragment.class.getName() + "voice";
                } else if (position == 17) {
                    targetFragment = ChangePackageStepOneFragment.class.getName() + "internet";
                } else if (position == 18) {
                    targetFragment = ChangePackageStepOneFragment.class.getName() + "voiceinternet";
                } else if (position == 19) {
                    // This opens the same target as position 6.
                    targetFragment = CancelPackageFragment.class.getName();
                } else if (position == 20) {
                    // These use the same suffix scheme as positions 14 to 18, but on
                    // ChangePackageFragment2.
                    targetFragment = ChangePackageFragment2.class.getName() + "main";
                } else if (position == 21) {
                    targetFragment = ChangePackageFragment2.class.getName() + "ontop";
                } else if (position == 22) {
                    // ID card verification has no target screen
                    targetFragment = null;
                } else if (position == 23) {
                    targetFragment = EStatementFragment.class.getName();
                } else if (position == 24) {
                    // "day" and "money" separate the two transfer entries that share
                    // TransferFragment.
                    targetFragment = TransferFragment.class.getName() + "day";
                } else if (position == 25) {
                    targetFragment = TransferFragment.class.getName() + "money";
                } else if (position == 26) {
                    targetFragment = ISwopFragment.class.getName();
                } else if (position == 27) {
                    targetFragment = TopUpPrepaidFragment.class.getName();
                } else if (position == 28) {
                    // This opens the same target as position 2.
                    targetFragment = PostpaidCdrFragment.class.getName();
                } else if (position == 29) {
                    targetFragment = PostpaidCdrBosFragment.class.getName();
                } else if (position == 30) {
                    // "voice" and "nonvoice" separate the two entries that share
                    // PrepaidCdrCallFragment.
                    targetFragment = PrepaidCdrCallFragment.class.getName() + "voice";
                } else if (position == 31) {
                    targetFragment = PrepaidCdrCallFragment.class.getName() + "nonvoice";
                } else if (position == 32) {
                    targetFragment = PrepaidCdrFeeFragment.class.getName();
                } else if (position == 33) {
                    targetFragment = PrepaidCdrTopUpFragment.class.getName();
                } else if (position == 34) {
                    targetFragment = PrepaidCdrTransferFragment.class.getName();
                } else {
                    // With the current 35 entries this branch is never reached. Any position past
                    // 34 falls back to the FAQ screen.
                    targetFragment = FaqFragment.class.getName();
                }

                // MainActivity is always started, even when targetFragment is null at position 22.
                Intent intent = new Intent(MockupMenuActivity.this, MainActivity.class);
                // The key "target_fragment" is a literal, not one of Constants.Extra. It must
                // match the key MainActivity reads.
                intent.putExtra("target_fragment", targetFragment);
                startActivity(intent);
            }
        });

        // This runs at the end of every onCreate, after the menu is built, including when the
        // activity is recreated.
        Mobile.clear();
    }

    public void test() {
    }

}
