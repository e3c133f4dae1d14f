/*
 * Holds constants shared across the app: language codes, Y/N flags, fixed API request values,
 * payment and package identifiers, store links, response codes, font asset paths and ripple
 * timings. The only behaviour is getTransactionId, which stamps the current time.
 */
package th.co.zaltefen.aisfibre;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Constants {

    public static final String APP_LANG_TH = "THA";
    public static final String APP_LANG_EN = "ENG";

    public static final String FLAG_YES = "Y";
    public static final String FLAG_NO = "N";


    public static final String API_USER_NAME = "FBB";
    public static final String TAX_ID88 = "010554811589700";
    public static final String TAX_ID89 = "010554811590100";


    public static final String PAYMENT_MERCHANT_ID = "YOUR_MERCHANT_ID";
    public static final String PAYMENT_SERVICE_ID = "YOUR_SERVICE_ID";
    public static final int ID_CARD_LENGTH = 13;
    public static final int OTHER_ID_LENGTH = 30;

    /**
     * Built once when the class loads, from the device's SDK level, so SDK 30 gives
     * "adr_30_app_23".
     */
    public static final String API_ORDER_REF = "adr_"+Build.VERSION.SDK_INT+"_app_23";
    public static final String MPAY_PACKAGE = "com.palomar.mpay";
    public static final String AIS_FIBRE_PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=th.co.zaltefen.aisfibre";
    public static final String MPAY_PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.palomar.mpay";


    public static final String RESPONSE_CODE_CHECK_SFF_FAILED = "01";
    public static final String RESPONSE_CODE_SUCCESS = "0";

    public static final String RESPONSE_CODE_CHECK_VERSION_FAILED = "501";

    public static final String FONT_REGULAR_PATH = "fonts/ais_db_regular.ttf";
    public static final String FONT_BOLD_PATH = "fonts/ais_db_bold.ttf";

    /**
     * The kk pattern prints hours 01 to 24, so the midnight hour shows as 24, and Locale.US keeps
     * the digits ASCII.
     */
    private static SimpleDateFormat transactionDateFormat = new SimpleDateFormat("yyyyMMddkkmmss", Locale.US);
    /**
     * Returns fourteen time digits followed by a fixed "00001", so two calls in the same second
     * give the same id; a call at 14:05:09 ends in "14050900001".
     */
    public static String getTransactionId(){
        return transactionDateFormat.format(Calendar.getInstance().getTime())+"00001";
    }

    public static final int RIPPLE_DURATION = 200;
    public static final int RIPPLE_CLICK_DELAY = 400;
}
