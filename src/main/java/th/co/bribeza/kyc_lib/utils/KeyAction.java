/*
 * Holds string constants, each set from NativeStringDecoder.decrypt on a short token when the
 * class first initialises, in declaration order. The names share prefixes such as OPEN_, BUTTON_
 * and SELECT_. They are grouped by card type, language, ID card front and back, selfie, upload and
 * result.
 */
package th.co.bribeza.kyc_lib.utils;

import app.strings.NativeStringDecoder;

/**
 * The values are not compile-time constants. They cannot serve as switch case labels or annotation
 * values, and they must be compared with equals.
 */
public final class KeyAction {
    /**
     * The first access to any field or to INSTANCE runs every decrypt call in this class. If one
     * call throws, initialisation fails with ExceptionInInitializerError, and later accesses get
     * NoClassDefFoundError.
     */
    public static final String OPEN_PREPARE_CARD = NativeStringDecoder.decrypt("HWau");
    public static final String CALL_CHECK_KYC = NativeStringDecoder.decrypt("HWHh");
    public static final String ALLOW_CAMERA = NativeStringDecoder.decrypt("HWHY");
    public static final String NO_ALLOW_CAMERA = NativeStringDecoder.decrypt("HWaH");
    public static final String ALERT_PLEASE_ALLOW_CAMERA = NativeStringDecoder.decrypt("HWHj");
    public static final String OPEN_MOBILE_PHONE = NativeStringDecoder.decrypt("HWaf");
    public static final String OPEN_SELECT_CARD_TYPE = NativeStringDecoder.decrypt("HWaE");
    public static final String CHECK_ALL_CAMERA_FROM_SELECT_CARD_TYPE = NativeStringDecoder.decrypt("HWaX");

    /**
     * Card-type choices come first, followed by image picks and deletions for the card and the
     * face.
     */
    public static final String SELECT_IDCARD = NativeStringDecoder.decrypt("HWaZ");
    public static final String SELECT_PASSPORT = NativeStringDecoder.decrypt("HWas");
    public static final String SELECT_IMMIGRANT_PINK_CARD = NativeStringDecoder.decrypt("HWai");
    public static final String SELECT_OVERSEA_WORKER_CARD = NativeStringDecoder.decrypt("HWaq");
    public static final String SELECT_OTHER_FOREIGNER = NativeStringDecoder.decrypt("HWaT");
    public static final String SELECT_IMAGE_CARD = NativeStringDecoder.decrypt("HWaD");
    public static final String SELECT_IMAGE_FACE = NativeStringDecoder.decrypt("HWab");
    public static final String SELECT_DELETE_CARD = NativeStringDecoder.decrypt("HWap");
    public static final String SELECT_DELETE_FACE = NativeStringDecoder.decrypt("HWaM");
    /**
     * These two retry keys share a prefix and differ only in their suffix.
     */
    public static final String BUTTON_ALERT_UPLOAD_TRY_AGAIN_NO_RESULT = NativeStringDecoder.decrypt("HWH5");
    public static final String BUTTON_ALERT_UPLOAD_TRY_AGAIN_ZIP_FILE_FAIL = NativeStringDecoder.decrypt("HWHd");
    /**
     * Language choices. SELECT_CAMBODIAN has no same-named counterpart among the KYCLanguage
     * codes, which use isKhmer.
     */
    public static final String SELECT_THAI = NativeStringDecoder.decrypt("HWaj");
    public static final String SELECT_ENGLISH = NativeStringDecoder.decrypt("HWaR");
    public static final String SELECT_CHINESE = NativeStringDecoder.decrypt("HWa7");
    public static final String SELECT_CAMBODIAN = NativeStringDecoder.decrypt("HWaG");
    public static final String SELECT_MYANMAR = NativeStringDecoder.decrypt("HWaw");
    public static final String BUTTON_BACK_SELECT_CARD_TYPE = NativeStringDecoder.decrypt("HWH2");
    public static final String BUTTON_CLOSE_PREPARE_CARD = NativeStringDecoder.decrypt("HWHc");
    public static final String BUTTON_CLOSE_CHECK_KYC = NativeStringDecoder.decrypt("HWH3");
    public static final String BUTTON_MANUAL_CAPTURE_SELFIE = NativeStringDecoder.decrypt("HWH0");
    public static final String OPEN_VERIFY_MANUAL = NativeStringDecoder.decrypt("HWan");
    public static final String BUTTON_CLOSE_VERIFY_MANUAL = NativeStringDecoder.decrypt("HWHA");
    public static final String OPEN_SELECT_LANGUAGE = NativeStringDecoder.decrypt("HWa6");
    public static final String BUTTON_CLOSE_SELECT_LANGUAGE = NativeStringDecoder.decrypt("HWHv");
    /**
     * Front ID card capture keys. The back-card set starting at OPEN_CAPTURE_BACK_IDCARD repeats
     * this pattern with BACK in each name. The front use-photo key is plain BUTTON_USE_PHOTO, the
     * front re-capture alert has no back twin, and CAN_NOT_CROP_BACK_IDCARD_IMAGE has no front
     * twin.
     */
    public static final String BUTTON_CAPTURE_IDCARD = NativeStringDecoder.decrypt("HWHr");
    public static final String BUTTON_RE_CAPTURE_IDCARD = NativeStringDecoder.decrypt("HWH8");
    public static final String BUTTON_USE_PHOTO = NativeStringDecoder.decrypt("HWHW");
    public static final String OPEN_CAPTURE_IDCARD = NativeStringDecoder.decrypt("HWak");
    public static final String BUTTON_CLOSE_CAPTURE_IDCARD = NativeStringDecoder.decrypt("HWHl");
    public static final String BUTTON_OK_ALERT_RE_CAPTURE_IDCARD = NativeStringDecoder.decrypt("HWHK");
    public static final String OPEN_CAPTURE_BACK_IDCARD = NativeStringDecoder.decrypt("HWaa");
    public static final String BUTTON_CAPTURE_BACK_IDCARD = NativeStringDecoder.decrypt("HWHS");
    public static final String BUTTON_CLOSE_CAPTURE_BACK_IDCARD = NativeStringDecoder.decrypt("HWHg");
    public static final String BUTTON_RE_CAPTURE_BACK_IDCARD = NativeStringDecoder.decrypt("HWHV");
    public static final String BUTTON_USE_PHOTO_BACK_IDCARD = NativeStringDecoder.decrypt("HWH4");
    public static final String CAN_NOT_CROP_BACK_IDCARD_IMAGE = NativeStringDecoder.decrypt("HWHU");
    /**
     * Selfie keys. The compare-fail alert and the timeout alert each come as a pair: an OK key and
     * a re-capture key.
     */
    public static final String OPEN_SELFIE = NativeStringDecoder.decrypt("HWa1");
    public static final String CAPTURE_SELFIE = NativeStringDecoder.decrypt("HWHN");
    public static final String BUTTON_RE_CAPTURE_SELFIE = NativeStringDecoder.decrypt("HWHJ");
    public static final String BUTTON_USE_PHOTO_SELFIE = NativeStringDecoder.decrypt("HWHx");
    public static final String BUTTON_OK_SELFIE_ALERT_COMPARE_FAIL = NativeStringDecoder.decrypt("HWH9");
    public static final String BUTTON_RE_CAPTURE_SELFIE_ALERT_COMPARE_FAIL = NativeStringDecoder.decrypt("HWHz");
    public static final String BUTTON_OK_SELFIE_ALERT_TIMEOUT = NativeStringDecoder.decrypt("HWHO");
    public static final String BUTTON_RE_CAPTURE_SELFIE_ALERT_TIMEOUT = NativeStringDecoder.decrypt("HWHB");
    public static final String OPEN_UPLOAD_IMAGE = NativeStringDecoder.decrypt("HWay");
    public static final String BUTTON_CLOSE_SELFIE = NativeStringDecoder.decrypt("HWHm");
    public static final String OPEN_RESULT_PAGE = NativeStringDecoder.decrypt("HWaL");
    public static final String BUTTON_CLOSE_RESULT_PAGE = NativeStringDecoder.decrypt("HWHF");
    /**
     * Each BUTTON_OK_ key from here down pairs with a separate alert name. A new key added as
     * another decrypt-initialised field joins the same class-initialisation step.
     */
    public static final String BUTTON_OK_SUCCESS_VERIFY = NativeStringDecoder.decrypt("HWHC");
    public static final String BUTTON_CONFIRM = NativeStringDecoder.decrypt("HWHo");
    public static final String BUTTON_NEXT = NativeStringDecoder.decrypt("HWHe");
    public static final String BUTTON_OK_VERIFY_MANUAL = NativeStringDecoder.decrypt("HWHQ");
    public static final String BUTTON_OK_ALERT_FAIL_READ_BACK_IDCARD = NativeStringDecoder.decrypt("HWHt");
    public static final String BUTTON_OK_ALERT_EXCEEDLIMIT = NativeStringDecoder.decrypt("HWHP");
    public static final String BUTTON_OK_ALERT_VERIFY_MANUAL_FAIL = NativeStringDecoder.decrypt("HWHI");

    /**
     * Declared last, so it is assigned after every key. Its constructor does nothing, so this
     * order has no effect on the keys' values.
     */
    public static final KeyAction INSTANCE = new KeyAction();
    private KeyAction() {

    }
}
