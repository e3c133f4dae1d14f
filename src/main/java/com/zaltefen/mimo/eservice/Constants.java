/*
 * Maps a package-type string to a drawable resource id for the promotion-category and
 * cancel-package icons, and groups the string keys used by Extra. Both mappers check the given
 * type against a fixed list of labels in order and return the drawable of the first label that
 * contains it, or 0 when none does. The class holds no state and cannot be instantiated.
 */
package com.zaltefen.mimo.eservice;

public final class Constants {

    private Constants(){}

    /**
     * The test is reversed from what the name suggests: each label is checked for whether the
     * argument occurs inside it, so partial input also matches. For example, "Pack" matches "Xtra
     * Pack" first and returns call_1, although "Social Pack" would also match. "Internet" skips
     * "Xtra Net" because case differs, then hits "Internet Package" before "Voice & Internet
     * Promotion". A null argument throws NullPointerException from String.contains.
     */
    public static int getCategoryImage(String packageType) {
        if ("Xtra Pack".contains(packageType)) {
            return R.drawable.eservice_promotion_category_icon_call_1;
        } else if ("Xtra Net".contains(packageType)) {
            return R.drawable.eservice_promotion_category_icon_internet;
        } else if ("Xtra Talk".contains(packageType)) {
            return R.drawable.eservice_promotion_category_icon_call_3;
        } else if ("Call plan".contains(packageType) ) {
            return R.drawable.eservice_promotion_category_icon_call_3;
        } else if ("Mao Mao".contains(packageType) ) {
            return R.drawable.eservice_promotion_category_icon_call_2;
        } else if ("Internet Package".contains(packageType) ) {
            return R.drawable.eservice_promotion_category_icon_internet;
        } else if ("Mao Mao Data".contains(packageType) ) {
            return R.drawable.eservice_promotion_category_icon_call_2;
        } else if ("Social Pack".contains(packageType) ) {
            return R.drawable.eservice_promotion_category_icon_call_3;
        } else if ("SMS/MMS".contains(packageType) ) {
            return R.drawable.eservice_promotion_category_icon_sms;
        } else if ("Voice & Internet Promotion".contains(packageType) ) {
            return R.drawable.eservice_promotion_category_icon_voice_internet;
        } else if ("On Top 11".contains(packageType) ) {
            return R.drawable.eservice_promotion_category_icon_call_3;
        } else if ("iSWOP".contains(packageType) || "SWOP".contains(packageType)) {
            return R.drawable.eservice_promotion_category_icon_iswop;
        } else {
            return 0;
        }
    }

    /**
     * This uses the same reversed substring test as getCategoryImage, checked in the order shown.
     * For example, "Xtra" matches "Xtra Net" and yields the wifi icon, not the call icon. Any
     * other input returns 0.
     */
    public static int getCancelPackageImage(String packageType) {
        if ("Xtra Net".contains(packageType)) {
            return R.drawable.eservice_cancel_package_icon_wifi;
        }  else if ("SMS/MMS".contains(packageType)) {
            return R.drawable.eservice_cancel_package_icon_sms;
        }else if ("Xtra Talk".contains(packageType)) {
            return R.drawable.eservice_cancel_package_icon_call;
        } else {
            return 0;
        }
    }

    /**
     * String names for values passed between screens, for example as Intent extras or Bundle
     * arguments. Senders and receivers must use the same constant for a value to be found.
     */
    public static class Extra {
        public static final String TYPE = "type";
        public static final String OBJECT = "object";
        public static final String KEY = "key";
        public static final String HEAD_TITLE = "headTitle";
        public static final String SUB_HEAD_TITLE = "subHeadTitle";
        public static final String NAV_TITLE = "navTitle";
        public static final String HTML_BODY = "htmlBody";
        public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
        public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
        public static final String SECONDARY_TYPE = "secondaryType";
        public static final String MSISDN = "msisdn";
        public static final String BILL_ACT_ID = "billAccountId";
        public static final String GROUP_CODE = "groupCode";
        public static final String MOBILE_NUMBER = "mobileNumber";
        public static final String TRANSACTION_ID = "transactionId";
        public static final String PAGE = "page";
        public static final String IS_OPEN_APP = "isOpenApp";
        public static final String PACK_DETAIL = "packDetail";
        public static final String IS_SECONDARY = "isSecondary";
        public static final String SECONDARY_OTP = "secondaryOTP";
        public static final String SPECIAL_NUMBERS = "specialNumbers";
        public static final String SID = "sid";
    }
}
