/*
 * Holds twelve page-key strings. Each one is decoded once, when the class is initialized, by
 * passing a short encoded literal to NativeStringDecoder.decrypt, so callers compare against the
 * decoded values and not the literals. The private constructor and INSTANCE keep it a single
 * shared holder.
 */
package th.co.bribeza.kyc_lib.utils;

import app.strings.NativeStringDecoder;

public final class KeyPage {
    public static final KeyPage INSTANCE = new KeyPage();
    private KeyPage() {
    }

    /**
     * These are static initializers, so a decoder failure here would surface as an initialization
     * error the first time any member of KeyPage is touched.
     */
    public static final String PREPARE_CARD = NativeStringDecoder.decrypt("HWHR");
    public static final String CAPTURE_IDCARD = NativeStringDecoder.decrypt("HWHG");
    public static final String CAPTURE_BACK_IDCARD = NativeStringDecoder.decrypt("HWHn");
    public static final String VERIFY_MANUAL = NativeStringDecoder.decrypt("HWHT");
    public static final String SELECT_CARD_TYPE = NativeStringDecoder.decrypt("HWHD");
    public static final String SELFIE = NativeStringDecoder.decrypt("HWHb");
    public static final String VERIFY_LIVENESS_FAIL = NativeStringDecoder.decrypt("HWHw");
    public static final String RESULT_PAGE = NativeStringDecoder.decrypt("HWHZ");
    public static final String CHECK_KYC = NativeStringDecoder.decrypt("HWH7");
    public static final String CHECK_PERMISSION = NativeStringDecoder.decrypt("HWHp");
    public static final String MOBILE_PHONE = NativeStringDecoder.decrypt("HWHM");
    public static final String UPLOAD_IMAGE = NativeStringDecoder.decrypt("HWHi");

}
