/*
 * Sets up the application process. Before onCreate runs, attachBaseContext installs MultiDex
 * unless the build fingerprint shows a Robolectric test run. At startup, onCreate hands the
 * application context to the shared Contextor, clears Mobile, deletes matching log files and
 * finally calls MockupBypass.bypassMobileNumber. Log cleanup lists the .txt files at the top level
 * of external storage and deletes each one whose name contains any entry of logFileList. An
 * exception during cleanup is caught and ignored, so startup carries on.
 */
package com.cylatra.allforone;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import androidx.multidex.MultiDex;

import com.cylatra.config.MockupBypass;
import com.cylatra.lib.allforone.common.AISApplication;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.Contextor;

import java.io.File;
import java.io.FilenameFilter;

public class MainApplication extends AISApplication {

    /**
     * These are substrings, not exact names, because isLogFile matches with contains. So "get_cqs"
     * also covers "get_cqs_2_x.txt", and the repeated "get_prepaid_ontop_category" entry changes
     * nothing.
     */
    private final String[] logFileList = {"get_you_balance", "cdr_service_detail_voice_vas",
            "cdr_service_detail_transform", "cdr_service_detail_bos", "cdr_prepaid_voice",
            "cdr_prepaid_non_voice", "cdr_prepaid_bos_non_voice", "cdr_prepaid_bos_voice",
            "cdr_prepaid_fee", "cdr_prepaid_bos_fee", "cdr_prepaid_topup",
            "cdr_prepaid_bos_topup", "cdr_prepaid_transfer", "cdr_prepaid_bos_transfer", "get_cqs", "get_cqs_2",
            "call_iswop", "get_package_transform", "transform_iswop", "get_payment_bill", "call_bill_payment_action",
            "get_usage", "verify_id_card", "check_id_card_register", "check_estatement", "register_estatement",
            "confirm_main_ifair", "confirm_contop_ifair", "get_prepaid_ontop_category",
            "get_prepaid_ontop_category", "get_prepaid_category", "postpaid_main_package_list", "ontop_package_list",
            "prepaid_package_list", "prepaid_promotion_list", "confirm_package", "cancelable_package_list",
            "confirm_cancel_package", "get_billing_cycle", "get_package_group_list", "get_package_list",
            "get_package_remarks", "apply_packages",
            "get_post_bos_current_package", "get_post_current_package", "get_prepaid_current_package",
            "get_topup_detail", "get_topup_amount_list", "request_ais_topup", "confirm_ais_topup",
            "get_payment_action", "init_topUp", "get_face_value_list", "check_bonus",
            "topup_cash_card_action", "topup_payment", "check_validity", "transfer_day", "transfer_money"};

    @Override
	public void onCreate() {
		super.onCreate();
		Contextor.getInstance().init(getApplicationContext());
		Mobile.clear();
        removeLogFile();

        MockupBypass.bypassMobileNumber();
	}

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs right after super.attachBaseContext, so the extra dex files load
        // before onCreate. It is skipped under Robolectric.
        if (!isRoboUnitTest())
        {
            MultiDex.install(this);
        }
    }

    private boolean isRoboUnitTest()
    {
        // The literal comes first in equals, so a null fingerprint gives false instead of
        // throwing.
        return "robolectric".equals(Build.FINGERPRINT);
    }

    public void removeLogFile() {
        try {
            String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File targetDirector = new File(targetPath);

            // Only the top level is listed, with no subfolders. The extension check ignores case,
            // so "LOG.TXT" also passes the filter.
            File[] files = targetDirector.listFiles(new FilenameFilter() {

                @Override
                public boolean accept(File dir, String name) {
                    return name.toLowerCase().endsWith(".txt");
                }
            });
            // If the directory cannot be listed, listFiles returns null and this loop throws. The
            // catch below then ends the method with nothing deleted.
            for (File file : files) {
                if (isLogFile(file)) {
                    file.delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true at the first logFileList entry found inside the file name, otherwise false. For
     * example, "cdr_prepaid_fee_01.txt" matches "cdr_prepaid_fee".
     */
    private boolean isLogFile(File file) {
        boolean isLogFile = false;
        for (String aLogFileList : logFileList) {
            if (file.getName().contains(aLogFileList)) {
                isLogFile = true;
                break;
            }
        }

        return isLogFile;
    }
}
