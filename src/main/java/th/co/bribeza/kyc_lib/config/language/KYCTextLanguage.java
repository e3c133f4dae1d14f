/*
 * Holds the user-facing text of the KYC flow as mutable static strings. The strings are filled
 * once at class initialization from app.strings.NativeStringDecoder.decrypt and can be replaced at
 * run time. Many fields get their own decrypt call. Many others start out holding the same String
 * as kyc_text_use_this_image, and one starts out with the value of dgKycTencentLivenessNotPass.
 * Callers read text through the getters on INSTANCE or straight from the public fields, and swap
 * text through setters that reject null with Intrinsics.checkNotNull before writing. All state
 * lives in these static fields, so a change made through any path is seen by later readers,
 * subject to Java's usual cross-thread visibility rules.
 */
package th.co.bribeza.kyc_lib.config.language;

import kotlin.jvm.internal.Intrinsics;

import static app.strings.NativeStringDecoder.decrypt;

/**
 * Final class with a private constructor and a single INSTANCE; the accessors are instance
 * methods, but they read and write class-level fields. The first use of any static member,
 * INSTANCE included, runs every field initializer in declaration order, so all decrypt calls below
 * happen then, once. If one of them throws, class initialization fails with
 * ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError.
 */
public final class KYCTextLanguage {

    /**
     * Thirteen month texts, each from its own decrypt call, evaluated left to right. Every one has
     * a getter and a setter, so each can be replaced on its own; replacing kyc_month_1 leaves the
     * other twelve as they were.
     */
    public static String kyc_month_1 = decrypt("HFkZ"), kyc_month_2 = decrypt("HFkD"), kyc_month_3 = decrypt("HFkb"), kyc_month_4 = decrypt("HFki"), kyc_month_5 = decrypt("HFkw"), kyc_month_6 = decrypt("HFkT"), kyc_month_7 = decrypt("HFkq"), kyc_month_8 = decrypt("HFks"), kyc_month_9 = decrypt("HFkj"), kyc_month_10 = decrypt("HFkY"), kyc_month_11 = decrypt("HFk5"), kyc_month_12 = decrypt("HFkd"), kyc_month_no_found = decrypt("HFk2");


    /**
     * Source value for many later fields, which copy its reference at initialization. It has no
     * getter or setter, so only a direct write can change it, and such a write reaches none of the
     * fields that already copied it. It must stay declared above those fields, because Java
     * rejects a simple-name read of a static field in an initializer placed before that field's
     * declaration.
     */
    public static String kyc_text_use_this_image = decrypt("HFkS");


    /**
     * Starts as the same String object as kyc_text_use_this_image and has no accessor pair.
     * kyc_text_recapture_again is a separate field with its own decrypt call, getter and setter.
     */
    public static String kyc_text_recapture = kyc_text_use_this_image;

    /**
     * kyc_text_retry and kyc_text_ok also start with kyc_text_use_this_image's value and likewise
     * have no getter or setter in this class, so only direct assignment changes them.
     */
    public static String kyc_text_retry = kyc_text_use_this_image;
    public static String kyc_text_ok = kyc_text_use_this_image;


    /**
     * Own decrypt call and no accessor pair, so callers read and write the field directly.
     */
    public static String kyc_text_cant_use_face_detect = decrypt("HFkr");

    /**
     * Own decrypt call; it has both a getter and a setter, as most fields with their own call do.
     */
    public static String kyc_negative_color_effect_unavailable = decrypt("HFkg");


    public static String kyc_google_play_not_support = decrypt("HFkl");

    /**
     * Own decrypt call; setKyc_text_close refuses null but accepts an empty string.
     */
    public static String kyc_text_close = decrypt("HFk3");
    /**
     * Four fields in one declaration. Their decrypt calls run left to right, manual title first
     * and birth date last, and each field has its own getter and setter.
     */
    public static String kyc_text_manual_title = decrypt("HFkc"), kyc_text_idcard_no = decrypt("HFkF"), kyc_text_idcard_back_no = decrypt("HFkv"), kyc_text_birth_date = decrypt("HFkm");

    /**
     * Name labels, each from its own decrypt call and each with an accessor pair.
     */
    public static String kyc_text_first_name = decrypt("HFkA"), kyc_text_last_name = decrypt("HFko");
    public static String kyc_text_confirm_next = decrypt("HFk0");

    /**
     * Each of the five dopa-related fields here draws its text from a separate decrypt call, so
     * replacing one leaves the rest untouched.
     */
    public static String kyc_text_title_dopa_pure = decrypt("HFke");
    public static String kyc_text_idcard_back_no_norterio = decrypt("HFkP");
    public static String kyc_text_dopa_pure_check = decrypt("HFkt");
    public static String kyc_text_idcard_back_no_des_norterio = decrypt("HFkK");
    public static String kyc_text_idcard_back_no_invalid = decrypt("HFkI");


    /**
     * Error dialog texts with separate decrypt calls. The fail_ndid, fail_NDIDverifySDK and
     * fail_EASYAPPNDIDSDK fields are distinct, each with its own getter and setter.
     */
    public static String kyc_dialog_error_not_clear = decrypt("HFk9");
    public static String kyc_dialog_error_fail_ndid = decrypt("HFkO");

    public static String kyc_dialog_error_fail_NDIDverifySDK = decrypt("HFkC");

    public static String kyc_dialog_error_fail_EASYAPPNDIDSDK = decrypt("HFkQ");
    /**
     * Not tied to kyc_text_recapture: this field gets its own decrypt call and an accessor pair,
     * and kyc_text_recapture has neither.
     */
    public static String kyc_text_recapture_again = decrypt("HFkV");


    //card capture
    public static String kyc_card_description = kyc_text_use_this_image;
    /**
     * From kyc_card_description down to kyc_text_next, every field starts as the same String
     * object as kyc_text_use_this_image, so all of them return identical text until something
     * assigns them. Each has its own setter, which rebinds only that field. The shared starting
     * String itself is never altered, since Java strings are immutable.
     */
    public static String kyc_card_idcard = kyc_text_use_this_image;
    public static String kyc_card_passport = kyc_text_use_this_image;
    public static String kyc_card_aliencard = kyc_text_use_this_image;
    public static String kyc_card_workercard = kyc_text_use_this_image;
    public static String kyc_card_other = kyc_text_use_this_image;
    public static String kyc_card_other2 = kyc_text_use_this_image;
    public static String kyc_text_select_file_card = kyc_text_use_this_image;
    public static String kyc_text_select_file_face = kyc_text_use_this_image;
    public static String kyc_text_cant_capture = kyc_text_use_this_image;
    public static String kyc_text_try_again = kyc_text_use_this_image;
    public static String kyc_text_upload_file_again = kyc_text_use_this_image;
    public static String kyc_text_upload = kyc_text_use_this_image;
    public static String kyc_text_edit = kyc_text_use_this_image;
    public static String kyc_text_delete = kyc_text_use_this_image;
    public static String kyc_text_next = kyc_text_use_this_image;
    /**
     * Unlike the card-capture fields above it, this one has its own decrypt call.
     */
    public static String kyc_image_error = decrypt("HFk8");


    //prepare
    public static String kyc_prepare_description_passpord = decrypt("HFkJ");
    /**
     * The four prepare descriptions (passpord, pink, workpermid, other) each have their own
     * decrypt call. kyc_prepare_description further down has none and starts with the shared text.
     */
    public static String kyc_prepare_description_pink = decrypt("HFkz");
    public static String kyc_prepare_description_workpermid = decrypt("HFkB");
    public static String kyc_prepare_description_other = decrypt("HFkW");
    /**
     * kyc_prepare_idcard through kyc_prepare_description all start with kyc_text_use_this_image's
     * value, and each is replaced on its own through its setter.
     */
    public static String kyc_prepare_idcard = kyc_text_use_this_image;
    public static String kyc_prepare_passport = kyc_text_use_this_image;
    public static String kyc_prepare_aliencard = kyc_text_use_this_image;
    public static String kyc_prepare_workercard = kyc_text_use_this_image;
    public static String kyc_prepare_othercard = kyc_text_use_this_image;
    public static String kyc_prepare_othercard2 = kyc_text_use_this_image;
    public static String kyc_prepare_ready = kyc_text_use_this_image;
    public static String kyc_prepare_description = kyc_text_use_this_image;

    /**
     * The two MYIDSA2ASDK texts come from separate decrypt calls, and each has a getter and a
     * setter.
     */
    public static String kyc_prepare_selfie_MYIDSA2ASDK = decrypt("HFk4");
    public static String kyc_prepare_description_MYIDSA2ASDK = decrypt("HFkx");

    //mobile phone
    public static String kyc_text_mobile_phone_title = kyc_text_use_this_image;
    /**
     * The three mobile-phone titles and the contact text start with the shared value; of this
     * group, only kyc_text_phone_no gets its own decrypt call.
     */
    public static String kyc_text_mobile_phone_title2 = kyc_text_use_this_image;
    public static String kyc_text_mobile_phone_title3 = kyc_text_use_this_image;
    public static String kyc_text_phone_no = decrypt("HFkh");
    public static String kyc_text_mobile_phone_contact = kyc_text_use_this_image;


    //result
    public static String kyc_result_01_title = decrypt("HFkU");
    /**
     * kyc_result_01_title and kyc_result_01 have their own decrypt calls. Of the numbered results
     * after them, only kyc_result_05 and kyc_result_06 do; 02, 03, 04, 99 and 101 start with the
     * shared text.
     */
    public static String kyc_result_01 = decrypt("HFkN");
    public static String kyc_result_02 = kyc_text_use_this_image;
    public static String kyc_result_03 = kyc_text_use_this_image;
    public static String kyc_result_04 = kyc_text_use_this_image;
    public static String kyc_result_05 = decrypt("HFfX");
    public static String kyc_result_06 = decrypt("HFfH");
    public static String kyc_result_99 = kyc_text_use_this_image;
    public static String kyc_result_101 = kyc_text_use_this_image;
    /**
     * kyc_text_confirm starts with the shared text, while kyc_text_confirm_dopa has its own
     * decrypt call; the two are set independently.
     */
    public static String kyc_text_confirm = kyc_text_use_this_image;
    public static String kyc_text_confirm_dopa = decrypt("HFfa");
    /**
     * Separate from kyc_result_06, with its own decrypt call, getter and setter, so changing one
     * leaves the other as it was.
     */
    public static String kyc_popup_result_06 = decrypt("HFfk");
    /**
     * Public with no accessor pair, so callers assign it without going through
     * Intrinsics.checkNotNull.
     */
    public static String kyc_dialog_error_compare_fail_2time = decrypt("HFff");
    /**
     * Starts with the shared text and has an accessor pair. kyc_dialog_error_service and
     * kyc_dialog_error_ocr below start the same way but have neither getter nor setter, so only
     * direct field access reaches them.
     */
    public static String kyc_dialog_error_classifyImage = kyc_text_use_this_image;
    public static String kyc_dialog_error_backcard = decrypt("HFfu");
    public static String kyc_dialog_error_service = kyc_text_use_this_image;
    public static String kyc_dialog_error_ocr = kyc_text_use_this_image;
    public static String kyc_dialog_error_dopa = decrypt("HFfL");
    /**
     * Each of these three has its own decrypt call and accessor pair.
     * kyc_dialog_error_ocr_not_math and kyc_dialog_error_ocr_cant_read are separate from
     * kyc_dialog_error_ocr above, which starts with the shared text.
     */
    public static String kyc_dialog_error_isExceedLimit = decrypt("HFfE");
    public static String kyc_dialog_error_ocr_not_math = decrypt("HFf6");
    public static String kyc_dialog_error_ocr_cant_read = decrypt("HFf1");

    /**
     * Own decrypt call; independent of kyc_popup_result_06.
     */
    public static String kyc_popup_result_error = decrypt("HFfy");

    public static String kyc_text_again = decrypt("HFfn");

    /**
     * A pair of on/off labels, each from its own decrypt call and each replaceable on its own.
     */
    public static String kyc_negative_on = decrypt("HFfG");
    public static String kyc_negative_off = decrypt("HFf7");


    /**
     * The reject and success texts are separate fields with separate decrypt calls.
     */
    public static String kyc_face_compare_reject = decrypt("HFfp");
    public static String kyc_face_compare_success = decrypt("HFfM");


    // kyc
    public static String kyc_verify_kyc_title = decrypt("HFfR");
    public static String kyc_verify_kyc_des = decrypt("HFfZ");

    /**
     * Own decrypt call and accessor pair.
     */
    public static String kyc_text_please_idcard_birth_date = decrypt("HFfD");

    /**
     * Own decrypt call. Its value also seeds dgKycTencentNotChangeApp on the next line, so this
     * declaration must stay above that one.
     */
    public static String dgKycTencentLivenessNotPass = decrypt("HFfb");

    /**
     * Copies the reference once at initialization, and after that the two fields are independent.
     * setDgKycTencentLivenessNotPass does not change this field, and setDgKycTencentNotChangeApp
     * does not change that one.
     */
    public static String dgKycTencentNotChangeApp = dgKycTencentLivenessNotPass;


    /**
     * Created after every text field above has been initialized, because static initializers run
     * in declaration order. It holds no state of its own, so INSTANCE.getX() and a direct read of
     * the static field return the same value.
     */
    public static final KYCTextLanguage INSTANCE = new KYCTextLanguage();


    /**
     * Private, so INSTANCE is the only instance. The constructor does nothing because all text
     * lives in static fields.
     */
    private KYCTextLanguage() {
    }


    /**
     * The getters return the current static value and run no decrypt and no check. Every field
     * read by a getter is private. It is assigned only in its initializer and in its matching
     * setter, so the only values it can hold are its starting value or one that went through
     * Intrinsics.checkNotNull.
     */
    public final String getDgKycTencentLivenessNotPass() {
        return dgKycTencentLivenessNotPass;
    }

    public final String getDgKycTencentNotChangeApp() {
        // Returns this field's own current value, which equals dgKycTencentLivenessNotPass only
        // until one of the two is reassigned.
        return dgKycTencentNotChangeApp;
    }

    public final String getKyc_card_aliencard() {
        // Returns the shared starting text until setKyc_card_aliencard or a direct write replaces
        // it.
        return kyc_card_aliencard;
    }

    public final String getKyc_card_description() {
        return kyc_card_description;
    }

    public final String getKyc_card_idcard() {
        return kyc_card_idcard;
    }

    public final String getKyc_card_other() {
        return kyc_card_other;
    }

    public final String getKyc_card_other2() {
        return kyc_card_other2;
    }

    public final String getKyc_card_passport() {
        return kyc_card_passport;
    }

    public final String getKyc_card_workercard() {
        return kyc_card_workercard;
    }

    public final String getKyc_dialog_error_backcard() {
        return kyc_dialog_error_backcard;
    }

    public final String getKyc_dialog_error_classifyImage() {
        return kyc_dialog_error_classifyImage;
    }

    public final String getKyc_dialog_error_dopa() {
        return kyc_dialog_error_dopa;
    }

    public final String getKyc_dialog_error_fail_EASYAPPNDIDSDK() {
        return kyc_dialog_error_fail_EASYAPPNDIDSDK;
    }

    public final String getKyc_dialog_error_fail_NDIDverifySDK() {
        return kyc_dialog_error_fail_NDIDverifySDK;
    }

    public final String getKyc_dialog_error_fail_ndid() {
        return kyc_dialog_error_fail_ndid;
    }

    public final String getKyc_dialog_error_isExceedLimit() {
        return kyc_dialog_error_isExceedLimit;
    }

    public final String getKyc_dialog_error_not_clear() {
        return kyc_dialog_error_not_clear;
    }

    public final String getKyc_dialog_error_ocr_cant_read() {
        return kyc_dialog_error_ocr_cant_read;
    }

    public final String getKyc_dialog_error_ocr_not_math() {
        return kyc_dialog_error_ocr_not_math;
    }

    public final String getKyc_face_compare_reject() {
        return kyc_face_compare_reject;
    }

    public final String getKyc_face_compare_success() {
        return kyc_face_compare_success;
    }

    public final String getKyc_google_play_not_support() {
        return kyc_google_play_not_support;
    }

    public final String getKyc_image_error() {
        return kyc_image_error;
    }

    public final String getKyc_month_1() {
        // Each month getter reads only its own field; nothing keeps the twelve month fields in
        // step with one another.
        return kyc_month_1;
    }

    public final String getKyc_month_10() {
        return kyc_month_10;
    }

    public final String getKyc_month_11() {
        return kyc_month_11;
    }

    public final String getKyc_month_12() {
        return kyc_month_12;
    }

    public final String getKyc_month_2() {
        return kyc_month_2;
    }

    public final String getKyc_month_3() {
        return kyc_month_3;
    }

    public final String getKyc_month_4() {
        return kyc_month_4;
    }

    public final String getKyc_month_5() {
        return kyc_month_5;
    }

    public final String getKyc_month_6() {
        return kyc_month_6;
    }

    public final String getKyc_month_7() {
        return kyc_month_7;
    }

    public final String getKyc_month_8() {
        return kyc_month_8;
    }

    public final String getKyc_month_9() {
        return kyc_month_9;
    }

    public final String getKyc_month_no_found() {
        // Returns the no_found text. This field is kept apart from the twelve month fields and is
        // set through its own setter.
        return kyc_month_no_found;
    }

    public final String getKyc_negative_color_effect_unavailable() {
        return kyc_negative_color_effect_unavailable;
    }

    public final String getKyc_negative_off() {
        return kyc_negative_off;
    }

    public final String getKyc_negative_on() {
        return kyc_negative_on;
    }

    public final String getKyc_popup_result_06() {
        return kyc_popup_result_06;
    }

    public final String getKyc_popup_result_error() {
        return kyc_popup_result_error;
    }

    public final String getKyc_prepare_aliencard() {
        return kyc_prepare_aliencard;
    }

    public final String getKyc_prepare_description() {
        return kyc_prepare_description;
    }

    public final String getKyc_prepare_description_MYIDSA2ASDK() {
        return kyc_prepare_description_MYIDSA2ASDK;
    }

    public final String getKyc_prepare_description_other() {
        return kyc_prepare_description_other;
    }

    public final String getKyc_prepare_description_passpord() {
        return kyc_prepare_description_passpord;
    }

    public final String getKyc_prepare_description_pink() {
        return kyc_prepare_description_pink;
    }

    public final String getKyc_prepare_description_workpermid() {
        return kyc_prepare_description_workpermid;
    }

    public final String getKyc_prepare_idcard() {
        return kyc_prepare_idcard;
    }

    public final String getKyc_prepare_othercard() {
        return kyc_prepare_othercard;
    }

    public final String getKyc_prepare_othercard2() {
        return kyc_prepare_othercard2;
    }

    public final String getKyc_prepare_passport() {
        return kyc_prepare_passport;
    }

    public final String getKyc_prepare_ready() {
        return kyc_prepare_ready;
    }

    public final String getKyc_prepare_selfie_MYIDSA2ASDK() {
        return kyc_prepare_selfie_MYIDSA2ASDK;
    }

    public final String getKyc_prepare_workercard() {
        return kyc_prepare_workercard;
    }

    public final String getKyc_result_01() {
        // Returns kyc_result_01, not kyc_result_01_title; the two fields are set separately.
        return kyc_result_01;
    }

    public final String getKyc_result_01_title() {
        return kyc_result_01_title;
    }

    public final String getKyc_result_02() {
        return kyc_result_02;
    }

    public final String getKyc_result_03() {
        return kyc_result_03;
    }

    public final String getKyc_result_04() {
        return kyc_result_04;
    }

    public final String getKyc_result_05() {
        return kyc_result_05;
    }

    public final String getKyc_result_06() {
        return kyc_result_06;
    }

    public final String getKyc_result_101() {
        return kyc_result_101;
    }

    public final String getKyc_result_99() {
        return kyc_result_99;
    }

    public final String getKyc_text_again() {
        return kyc_text_again;
    }

    public final String getKyc_text_birth_date() {
        return kyc_text_birth_date;
    }

    public final String getKyc_text_cant_capture() {
        return kyc_text_cant_capture;
    }

    public final String getKyc_text_close() {
        return kyc_text_close;
    }

    public final String getKyc_text_confirm() {
        // Returns kyc_text_confirm, which starts with the shared text, not kyc_text_confirm_dopa.
        return kyc_text_confirm;
    }

    public final String getKyc_text_confirm_dopa() {
        return kyc_text_confirm_dopa;
    }

    public final String getKyc_text_confirm_next() {
        return kyc_text_confirm_next;
    }

    public final String getKyc_text_delete() {
        return kyc_text_delete;
    }

    public final String getKyc_text_dopa_pure_check() {
        return kyc_text_dopa_pure_check;
    }

    public final String getKyc_text_edit() {
        return kyc_text_edit;
    }

    public final String getKyc_text_first_name() {
        return kyc_text_first_name;
    }

    public final String getKyc_text_idcard_back_no() {
        return kyc_text_idcard_back_no;
    }

    public final String getKyc_text_idcard_back_no_des_norterio() {
        return kyc_text_idcard_back_no_des_norterio;
    }

    public final String getKyc_text_idcard_back_no_invalid() {
        return kyc_text_idcard_back_no_invalid;
    }

    public final String getKyc_text_idcard_back_no_norterio() {
        return kyc_text_idcard_back_no_norterio;
    }

    public final String getKyc_text_idcard_no() {
        return kyc_text_idcard_no;
    }

    public final String getKyc_text_last_name() {
        return kyc_text_last_name;
    }

    public final String getKyc_text_manual_title() {
        return kyc_text_manual_title;
    }

    public final String getKyc_text_mobile_phone_contact() {
        return kyc_text_mobile_phone_contact;
    }

    public final String getKyc_text_mobile_phone_title() {
        return kyc_text_mobile_phone_title;
    }

    public final String getKyc_text_mobile_phone_title2() {
        return kyc_text_mobile_phone_title2;
    }

    public final String getKyc_text_mobile_phone_title3() {
        return kyc_text_mobile_phone_title3;
    }

    public final String getKyc_text_next() {
        // Returns kyc_text_next, which starts with the shared text; kyc_text_confirm_next is a
        // different field with its own decrypt call.
        return kyc_text_next;
    }

    public final String getKyc_text_phone_no() {
        return kyc_text_phone_no;
    }

    public final String getKyc_text_please_idcard_birth_date() {
        return kyc_text_please_idcard_birth_date;
    }

    public final String getKyc_text_recapture_again() {
        return kyc_text_recapture_again;
    }

    public final String getKyc_text_select_file_card() {
        return kyc_text_select_file_card;
    }

    public final String getKyc_text_select_file_face() {
        return kyc_text_select_file_face;
    }

    public final String getKyc_text_title_dopa_pure() {
        return kyc_text_title_dopa_pure;
    }

    public final String getKyc_text_try_again() {
        return kyc_text_try_again;
    }

    public final String getKyc_text_upload() {
        return kyc_text_upload;
    }

    public final String getKyc_text_upload_file_again() {
        return kyc_text_upload_file_again;
    }

    public final String getKyc_verify_kyc_des() {
        return kyc_verify_kyc_des;
    }

    public final String getKyc_verify_kyc_title() {
        // Reads the static field at call time, like every getter here, so it returns whatever was
        // last set through the setter or by a direct write.
        return kyc_verify_kyc_title;
    }

    /**
     * Every setter follows the same shape: the argument and a message from decrypt go to
     * Intrinsics.checkNotNull, then the static field is replaced. The message is decrypted on
     * each call, not at class load. If checkNotNull throws, the assignment is skipped and the
     * previous text stays in place.
     */
    public final void setDgKycTencentLivenessNotPass(String dgKycTencentLivenessNotPass) {
        // Java evaluates the decrypt argument before checkNotNull runs, so the message is built
        // even for a non-null value. A null argument makes checkNotNull throw NullPointerException
        // carrying that message.
        Intrinsics.checkNotNull(dgKycTencentLivenessNotPass, decrypt("HFfi"));
        KYCTextLanguage.dgKycTencentLivenessNotPass = dgKycTencentLivenessNotPass;
    }

    /**
     * Writes only dgKycTencentNotChangeApp; dgKycTencentLivenessNotPass keeps its value even
     * though both fields started out the same.
     */
    public final void setDgKycTencentNotChangeApp(String dgKycTencentNotChangeApp) {
        Intrinsics.checkNotNull(dgKycTencentNotChangeApp, decrypt("HFfw"));
        KYCTextLanguage.dgKycTencentNotChangeApp = dgKycTencentNotChangeApp;
    }

    public final void setKyc_card_aliencard(String kyc_card_aliencard) {
        Intrinsics.checkNotNull(kyc_card_aliencard, decrypt("HFfT"));
        // Rebinds only kyc_card_aliencard. kyc_text_use_this_image and the other card fields that
        // shared its starting value keep theirs.
        KYCTextLanguage.kyc_card_aliencard = kyc_card_aliencard;
    }

    public final void setKyc_card_description(String kyc_card_description) {
        Intrinsics.checkNotNull(kyc_card_description, decrypt("HFfq"));
        KYCTextLanguage.kyc_card_description = kyc_card_description;
    }

    public final void setKyc_card_idcard(String kyc_card_idcard) {
        Intrinsics.checkNotNull(kyc_card_idcard, decrypt("HFfs"));
        KYCTextLanguage.kyc_card_idcard = kyc_card_idcard;
    }

    public final void setKyc_card_other(String kyc_card_other) {
        Intrinsics.checkNotNull(kyc_card_other, decrypt("HFfj"));
        KYCTextLanguage.kyc_card_other = kyc_card_other;
    }

    public final void setKyc_card_other2(String kyc_card_other2) {
        Intrinsics.checkNotNull(kyc_card_other2, decrypt("HFfY"));
        KYCTextLanguage.kyc_card_other2 = kyc_card_other2;
    }

    public final void setKyc_card_passport(String kyc_card_passport) {
        Intrinsics.checkNotNull(kyc_card_passport, decrypt("HFf5"));
        KYCTextLanguage.kyc_card_passport = kyc_card_passport;
    }

    public final void setKyc_card_workercard(String kyc_card_workercard) {
        Intrinsics.checkNotNull(kyc_card_workercard, decrypt("HFfd"));
        KYCTextLanguage.kyc_card_workercard = kyc_card_workercard;
    }

    public final void setKyc_dialog_error_backcard(String kyc_dialog_error_backcard) {
        Intrinsics.checkNotNull(kyc_dialog_error_backcard, decrypt("HFf2"));
        KYCTextLanguage.kyc_dialog_error_backcard = kyc_dialog_error_backcard;
    }

    public final void setKyc_dialog_error_classifyImage(String kyc_dialog_error_classifyImage) {
        Intrinsics.checkNotNull(kyc_dialog_error_classifyImage, decrypt("HFfS"));
        KYCTextLanguage.kyc_dialog_error_classifyImage = kyc_dialog_error_classifyImage;
    }

    public final void setKyc_dialog_error_dopa(String kyc_dialog_error_dopa) {
        Intrinsics.checkNotNull(kyc_dialog_error_dopa, decrypt("HFfr"));
        KYCTextLanguage.kyc_dialog_error_dopa = kyc_dialog_error_dopa;
    }

    public final void setKyc_dialog_error_fail_EASYAPPNDIDSDK(String kyc_dialog_error_fail_EASYAPPNDIDSDK) {
        Intrinsics.checkNotNull(kyc_dialog_error_fail_EASYAPPNDIDSDK, decrypt("HFfg"));
        KYCTextLanguage.kyc_dialog_error_fail_EASYAPPNDIDSDK = kyc_dialog_error_fail_EASYAPPNDIDSDK;
    }

    public final void setKyc_dialog_error_fail_NDIDverifySDK(String kyc_dialog_error_fail_NDIDverifySDK) {
        Intrinsics.checkNotNull(kyc_dialog_error_fail_NDIDverifySDK, decrypt("HFfl"));
        KYCTextLanguage.kyc_dialog_error_fail_NDIDverifySDK = kyc_dialog_error_fail_NDIDverifySDK;
    }

    public final void setKyc_dialog_error_fail_ndid(String kyc_dialog_error_fail_ndid) {
        Intrinsics.checkNotNull(kyc_dialog_error_fail_ndid, decrypt("HFf3"));
        KYCTextLanguage.kyc_dialog_error_fail_ndid = kyc_dialog_error_fail_ndid;
    }

    public final void setKyc_dialog_error_isExceedLimit(String kyc_dialog_error_isExceedLimit) {
        Intrinsics.checkNotNull(kyc_dialog_error_isExceedLimit, decrypt("HFfc"));
        KYCTextLanguage.kyc_dialog_error_isExceedLimit = kyc_dialog_error_isExceedLimit;
    }

    public final void setKyc_dialog_error_not_clear(String kyc_dialog_error_not_clear) {
        Intrinsics.checkNotNull(kyc_dialog_error_not_clear, decrypt("HFfF"));
        KYCTextLanguage.kyc_dialog_error_not_clear = kyc_dialog_error_not_clear;
    }

    public final void setKyc_dialog_error_ocr_cant_read(String kyc_dialog_error_ocr_cant_read) {
        Intrinsics.checkNotNull(kyc_dialog_error_ocr_cant_read, decrypt("HFfv"));
        KYCTextLanguage.kyc_dialog_error_ocr_cant_read = kyc_dialog_error_ocr_cant_read;
    }

    public final void setKyc_dialog_error_ocr_not_math(String kyc_dialog_error_ocr_not_math) {
        Intrinsics.checkNotNull(kyc_dialog_error_ocr_not_math, decrypt("HFfm"));
        KYCTextLanguage.kyc_dialog_error_ocr_not_math = kyc_dialog_error_ocr_not_math;
    }

    public final void setKyc_face_compare_reject(String kyc_face_compare_reject) {
        Intrinsics.checkNotNull(kyc_face_compare_reject, decrypt("HFfA"));
        KYCTextLanguage.kyc_face_compare_reject = kyc_face_compare_reject;
    }

    public final void setKyc_face_compare_success(String kyc_face_compare_success) {
        Intrinsics.checkNotNull(kyc_face_compare_success, decrypt("HFfo"));
        KYCTextLanguage.kyc_face_compare_success = kyc_face_compare_success;
    }

    public final void setKyc_google_play_not_support(String kyc_google_play_not_support) {
        Intrinsics.checkNotNull(kyc_google_play_not_support, decrypt("HFf0"));
        KYCTextLanguage.kyc_google_play_not_support = kyc_google_play_not_support;
    }

    public final void setKyc_image_error(String kyc_image_error) {
        Intrinsics.checkNotNull(kyc_image_error, decrypt("HFfe"));
        KYCTextLanguage.kyc_image_error = kyc_image_error;
    }

    public final void setKyc_month_1(String kyc_month_1) {
        Intrinsics.checkNotNull(kyc_month_1, decrypt("HFfP"));
        // Only null is rejected, so a zero-length string passes the check, and getKyc_month_1 will
        // then return it.
        KYCTextLanguage.kyc_month_1 = kyc_month_1;
    }

    public final void setKyc_month_10(String kyc_month_10) {
        Intrinsics.checkNotNull(kyc_month_10, decrypt("HFft"));
        KYCTextLanguage.kyc_month_10 = kyc_month_10;
    }

    public final void setKyc_month_11(String kyc_month_11) {
        Intrinsics.checkNotNull(kyc_month_11, decrypt("HFfK"));
        KYCTextLanguage.kyc_month_11 = kyc_month_11;
    }

    public final void setKyc_month_12(String kyc_month_12) {
        Intrinsics.checkNotNull(kyc_month_12, decrypt("HFfI"));
        KYCTextLanguage.kyc_month_12 = kyc_month_12;
    }

    public final void setKyc_month_2(String kyc_month_2) {
        Intrinsics.checkNotNull(kyc_month_2, decrypt("HFf9"));
        KYCTextLanguage.kyc_month_2 = kyc_month_2;
    }

    public final void setKyc_month_3(String kyc_month_3) {
        Intrinsics.checkNotNull(kyc_month_3, decrypt("HFfO"));
        KYCTextLanguage.kyc_month_3 = kyc_month_3;
    }

    public final void setKyc_month_4(String kyc_month_4) {
        Intrinsics.checkNotNull(kyc_month_4, decrypt("HFfC"));
        KYCTextLanguage.kyc_month_4 = kyc_month_4;
    }

    public final void setKyc_month_5(String kyc_month_5) {
        Intrinsics.checkNotNull(kyc_month_5, decrypt("HFfQ"));
        KYCTextLanguage.kyc_month_5 = kyc_month_5;
    }

    public final void setKyc_month_6(String kyc_month_6) {
        Intrinsics.checkNotNull(kyc_month_6, decrypt("HFfV"));
        KYCTextLanguage.kyc_month_6 = kyc_month_6;
    }

    public final void setKyc_month_7(String kyc_month_7) {
        Intrinsics.checkNotNull(kyc_month_7, decrypt("HFf8"));
        KYCTextLanguage.kyc_month_7 = kyc_month_7;
    }

    public final void setKyc_month_8(String kyc_month_8) {
        Intrinsics.checkNotNull(kyc_month_8, decrypt("HFfJ"));
        KYCTextLanguage.kyc_month_8 = kyc_month_8;
    }

    public final void setKyc_month_9(String kyc_month_9) {
        Intrinsics.checkNotNull(kyc_month_9, decrypt("HFfz"));
        KYCTextLanguage.kyc_month_9 = kyc_month_9;
    }

    public final void setKyc_month_no_found(String kyc_month_no_found) {
        Intrinsics.checkNotNull(kyc_month_no_found, decrypt("HFfB"));
        // Changes the no_found text only; the twelve month fields are untouched.
        KYCTextLanguage.kyc_month_no_found = kyc_month_no_found;
    }

    public final void setKyc_negative_color_effect_unavailable(String kyc_negative_color_effect_unavailable) {
        Intrinsics.checkNotNull(kyc_negative_color_effect_unavailable, decrypt("HFfW"));
        KYCTextLanguage.kyc_negative_color_effect_unavailable = kyc_negative_color_effect_unavailable;
    }

    public final void setKyc_negative_off(String kyc_negative_off) {
        Intrinsics.checkNotNull(kyc_negative_off, decrypt("HFf4"));
        KYCTextLanguage.kyc_negative_off = kyc_negative_off;
    }

    public final void setKyc_negative_on(String kyc_negative_on) {
        Intrinsics.checkNotNull(kyc_negative_on, decrypt("HFfx"));
        KYCTextLanguage.kyc_negative_on = kyc_negative_on;
    }

    public final void setKyc_popup_result_06(String kyc_popup_result_06) {
        Intrinsics.checkNotNull(kyc_popup_result_06, decrypt("HFfh"));
        // Changes only the popup text; kyc_result_06 has its own setter and keeps its value.
        KYCTextLanguage.kyc_popup_result_06 = kyc_popup_result_06;
    }

    public final void setKyc_popup_result_error(String kyc_popup_result_error) {
        Intrinsics.checkNotNull(kyc_popup_result_error, decrypt("HFfU"));
        KYCTextLanguage.kyc_popup_result_error = kyc_popup_result_error;
    }

    public final void setKyc_prepare_aliencard(String kyc_prepare_aliencard) {
        Intrinsics.checkNotNull(kyc_prepare_aliencard, decrypt("HFfN"));
        KYCTextLanguage.kyc_prepare_aliencard = kyc_prepare_aliencard;
    }

    public final void setKyc_prepare_description(String kyc_prepare_description) {
        Intrinsics.checkNotNull(kyc_prepare_description, decrypt("HFuX"));
        // Replaces only kyc_prepare_description. The four prepare description fields with their
        // own decrypt calls are separate and not affected.
        KYCTextLanguage.kyc_prepare_description = kyc_prepare_description;
    }

    public final void setKyc_prepare_description_MYIDSA2ASDK(String kyc_prepare_description_MYIDSA2ASDK) {
        Intrinsics.checkNotNull(kyc_prepare_description_MYIDSA2ASDK, decrypt("HFuH"));
        KYCTextLanguage.kyc_prepare_description_MYIDSA2ASDK = kyc_prepare_description_MYIDSA2ASDK;
    }

    public final void setKyc_prepare_description_other(String kyc_prepare_description_other) {
        Intrinsics.checkNotNull(kyc_prepare_description_other, decrypt("HFua"));
        KYCTextLanguage.kyc_prepare_description_other = kyc_prepare_description_other;
    }

    public final void setKyc_prepare_description_passpord(String kyc_prepare_description_passpord) {
        Intrinsics.checkNotNull(kyc_prepare_description_passpord, decrypt("HFuk"));
        KYCTextLanguage.kyc_prepare_description_passpord = kyc_prepare_description_passpord;
    }

    public final void setKyc_prepare_description_pink(String kyc_prepare_description_pink) {
        Intrinsics.checkNotNull(kyc_prepare_description_pink, decrypt("HFuf"));
        KYCTextLanguage.kyc_prepare_description_pink = kyc_prepare_description_pink;
    }

    public final void setKyc_prepare_description_workpermid(String kyc_prepare_description_workpermid) {
        Intrinsics.checkNotNull(kyc_prepare_description_workpermid, decrypt("HFuu"));
        KYCTextLanguage.kyc_prepare_description_workpermid = kyc_prepare_description_workpermid;
    }

    public final void setKyc_prepare_idcard(String kyc_prepare_idcard) {
        Intrinsics.checkNotNull(kyc_prepare_idcard, decrypt("HFuL"));
        KYCTextLanguage.kyc_prepare_idcard = kyc_prepare_idcard;
    }

    public final void setKyc_prepare_othercard(String kyc_prepare_othercard) {
        Intrinsics.checkNotNull(kyc_prepare_othercard, decrypt("HFuE"));
        KYCTextLanguage.kyc_prepare_othercard = kyc_prepare_othercard;
    }

    public final void setKyc_prepare_othercard2(String kyc_prepare_othercard2) {
        Intrinsics.checkNotNull(kyc_prepare_othercard2, decrypt("HFu6"));
        KYCTextLanguage.kyc_prepare_othercard2 = kyc_prepare_othercard2;
    }

    public final void setKyc_prepare_passport(String kyc_prepare_passport) {
        Intrinsics.checkNotNull(kyc_prepare_passport, decrypt("HFu1"));
        KYCTextLanguage.kyc_prepare_passport = kyc_prepare_passport;
    }

    public final void setKyc_prepare_ready(String kyc_prepare_ready) {
        Intrinsics.checkNotNull(kyc_prepare_ready, decrypt("HFuy"));
        KYCTextLanguage.kyc_prepare_ready = kyc_prepare_ready;
    }

    public final void setKyc_prepare_selfie_MYIDSA2ASDK(String kyc_prepare_selfie_MYIDSA2ASDK) {
        Intrinsics.checkNotNull(kyc_prepare_selfie_MYIDSA2ASDK, decrypt("HFun"));
        KYCTextLanguage.kyc_prepare_selfie_MYIDSA2ASDK = kyc_prepare_selfie_MYIDSA2ASDK;
    }

    public final void setKyc_prepare_workercard(String kyc_prepare_workercard) {
        Intrinsics.checkNotNull(kyc_prepare_workercard, decrypt("HFuG"));
        KYCTextLanguage.kyc_prepare_workercard = kyc_prepare_workercard;
    }

    public final void setKyc_result_01(String kyc_result_01) {
        // Sets kyc_result_01 only; kyc_result_01_title has its own setter.
        Intrinsics.checkNotNull(kyc_result_01, decrypt("HFu7"));
        KYCTextLanguage.kyc_result_01 = kyc_result_01;
    }

    public final void setKyc_result_01_title(String kyc_result_01_title) {
        Intrinsics.checkNotNull(kyc_result_01_title, decrypt("HFup"));
        KYCTextLanguage.kyc_result_01_title = kyc_result_01_title;
    }

    public final void setKyc_result_02(String kyc_result_02) {
        Intrinsics.checkNotNull(kyc_result_02, decrypt("HFuM"));
        KYCTextLanguage.kyc_result_02 = kyc_result_02;
    }

    public final void setKyc_result_03(String kyc_result_03) {
        Intrinsics.checkNotNull(kyc_result_03, decrypt("HFuR"));
        KYCTextLanguage.kyc_result_03 = kyc_result_03;
    }

    public final void setKyc_result_04(String kyc_result_04) {
        Intrinsics.checkNotNull(kyc_result_04, decrypt("HFuZ"));
        KYCTextLanguage.kyc_result_04 = kyc_result_04;
    }

    public final void setKyc_result_05(String kyc_result_05) {
        Intrinsics.checkNotNull(kyc_result_05, decrypt("HFuD"));
        KYCTextLanguage.kyc_result_05 = kyc_result_05;
    }

    public final void setKyc_result_06(String kyc_result_06) {
        Intrinsics.checkNotNull(kyc_result_06, decrypt("HFub"));
        // Independent of setKyc_popup_result_06; each writes its own field.
        KYCTextLanguage.kyc_result_06 = kyc_result_06;
    }

    public final void setKyc_result_101(String kyc_result_101) {
        Intrinsics.checkNotNull(kyc_result_101, decrypt("HFui"));
        KYCTextLanguage.kyc_result_101 = kyc_result_101;
    }

    public final void setKyc_result_99(String kyc_result_99) {
        Intrinsics.checkNotNull(kyc_result_99, decrypt("HFuw"));
        KYCTextLanguage.kyc_result_99 = kyc_result_99;
    }

    public final void setKyc_text_again(String kyc_text_again) {
        Intrinsics.checkNotNull(kyc_text_again, decrypt("HFuT"));
        KYCTextLanguage.kyc_text_again = kyc_text_again;
    }

    public final void setKyc_text_birth_date(String kyc_text_birth_date) {
        Intrinsics.checkNotNull(kyc_text_birth_date, decrypt("HFuq"));
        KYCTextLanguage.kyc_text_birth_date = kyc_text_birth_date;
    }

    public final void setKyc_text_cant_capture(String kyc_text_cant_capture) {
        Intrinsics.checkNotNull(kyc_text_cant_capture, decrypt("HFus"));
        KYCTextLanguage.kyc_text_cant_capture = kyc_text_cant_capture;
    }

    public final void setKyc_text_close(String kyc_text_close) {
        Intrinsics.checkNotNull(kyc_text_close, decrypt("HFuj"));
        KYCTextLanguage.kyc_text_close = kyc_text_close;
    }

    public final void setKyc_text_confirm(String kyc_text_confirm) {
        Intrinsics.checkNotNull(kyc_text_confirm, decrypt("HFuY"));
        // Only kyc_text_confirm changes; kyc_text_confirm_dopa and kyc_text_confirm_next are set
        // separately.
        KYCTextLanguage.kyc_text_confirm = kyc_text_confirm;
    }

    public final void setKyc_text_confirm_dopa(String kyc_text_confirm_dopa) {
        Intrinsics.checkNotNull(kyc_text_confirm_dopa, decrypt("HFu5"));
        KYCTextLanguage.kyc_text_confirm_dopa = kyc_text_confirm_dopa;
    }

    public final void setKyc_text_confirm_next(String kyc_text_confirm_next) {
        Intrinsics.checkNotNull(kyc_text_confirm_next, decrypt("HFud"));
        KYCTextLanguage.kyc_text_confirm_next = kyc_text_confirm_next;
    }

    public final void setKyc_text_delete(String kyc_text_delete) {
        Intrinsics.checkNotNull(kyc_text_delete, decrypt("HFu2"));
        KYCTextLanguage.kyc_text_delete = kyc_text_delete;
    }

    public final void setKyc_text_dopa_pure_check(String kyc_text_dopa_pure_check) {
        Intrinsics.checkNotNull(kyc_text_dopa_pure_check, decrypt("HFuS"));
        KYCTextLanguage.kyc_text_dopa_pure_check = kyc_text_dopa_pure_check;
    }

    public final void setKyc_text_edit(String kyc_text_edit) {
        Intrinsics.checkNotNull(kyc_text_edit, decrypt("HFur"));
        KYCTextLanguage.kyc_text_edit = kyc_text_edit;
    }

    public final void setKyc_text_first_name(String kyc_text_first_name) {
        Intrinsics.checkNotNull(kyc_text_first_name, decrypt("HFug"));
        KYCTextLanguage.kyc_text_first_name = kyc_text_first_name;
    }

    public final void setKyc_text_idcard_back_no(String kyc_text_idcard_back_no) {
        Intrinsics.checkNotNull(kyc_text_idcard_back_no, decrypt("HFul"));
        KYCTextLanguage.kyc_text_idcard_back_no = kyc_text_idcard_back_no;
    }

    public final void setKyc_text_idcard_back_no_des_norterio(String kyc_text_idcard_back_no_des_norterio) {
        Intrinsics.checkNotNull(kyc_text_idcard_back_no_des_norterio, decrypt("HFu3"));
        KYCTextLanguage.kyc_text_idcard_back_no_des_norterio = kyc_text_idcard_back_no_des_norterio;
    }

    public final void setKyc_text_idcard_back_no_invalid(String kyc_text_idcard_back_no_invalid) {
        Intrinsics.checkNotNull(kyc_text_idcard_back_no_invalid, decrypt("HFuc"));
        KYCTextLanguage.kyc_text_idcard_back_no_invalid = kyc_text_idcard_back_no_invalid;
    }

    public final void setKyc_text_idcard_back_no_norterio(String kyc_text_idcard_back_no_norterio) {
        Intrinsics.checkNotNull(kyc_text_idcard_back_no_norterio, decrypt("HFuF"));
        KYCTextLanguage.kyc_text_idcard_back_no_norterio = kyc_text_idcard_back_no_norterio;
    }

    public final void setKyc_text_idcard_no(String kyc_text_idcard_no) {
        Intrinsics.checkNotNull(kyc_text_idcard_no, decrypt("HFuv"));
        KYCTextLanguage.kyc_text_idcard_no = kyc_text_idcard_no;
    }

    public final void setKyc_text_last_name(String kyc_text_last_name) {
        Intrinsics.checkNotNull(kyc_text_last_name, decrypt("HFum"));
        KYCTextLanguage.kyc_text_last_name = kyc_text_last_name;
    }

    public final void setKyc_text_manual_title(String kyc_text_manual_title) {
        Intrinsics.checkNotNull(kyc_text_manual_title, decrypt("HFuA"));
        KYCTextLanguage.kyc_text_manual_title = kyc_text_manual_title;
    }

    public final void setKyc_text_mobile_phone_contact(String kyc_text_mobile_phone_contact) {
        Intrinsics.checkNotNull(kyc_text_mobile_phone_contact, decrypt("HFuo"));
        KYCTextLanguage.kyc_text_mobile_phone_contact = kyc_text_mobile_phone_contact;
    }

    public final void setKyc_text_mobile_phone_title(String kyc_text_mobile_phone_title) {
        Intrinsics.checkNotNull(kyc_text_mobile_phone_title, decrypt("HFu0"));
        KYCTextLanguage.kyc_text_mobile_phone_title = kyc_text_mobile_phone_title;
    }

    public final void setKyc_text_mobile_phone_title2(String kyc_text_mobile_phone_title2) {
        Intrinsics.checkNotNull(kyc_text_mobile_phone_title2, decrypt("HFue"));
        KYCTextLanguage.kyc_text_mobile_phone_title2 = kyc_text_mobile_phone_title2;
    }

    public final void setKyc_text_mobile_phone_title3(String kyc_text_mobile_phone_title3) {
        Intrinsics.checkNotNull(kyc_text_mobile_phone_title3, decrypt("HFuP"));
        KYCTextLanguage.kyc_text_mobile_phone_title3 = kyc_text_mobile_phone_title3;
    }

    public final void setKyc_text_next(String kyc_text_next) {
        Intrinsics.checkNotNull(kyc_text_next, decrypt("HFut"));
        // The setters do no locking. A value written on one thread is guaranteed visible on
        // another only after a happens-before edge, such as a shared lock or a thread start.
        KYCTextLanguage.kyc_text_next = kyc_text_next;
    }

    public final void setKyc_text_phone_no(String kyc_text_phone_no) {
        Intrinsics.checkNotNull(kyc_text_phone_no, decrypt("HFuK"));
        KYCTextLanguage.kyc_text_phone_no = kyc_text_phone_no;
    }

    public final void setKyc_text_please_idcard_birth_date(String kyc_text_please_idcard_birth_date) {
        Intrinsics.checkNotNull(kyc_text_please_idcard_birth_date, decrypt("HFuI"));
        KYCTextLanguage.kyc_text_please_idcard_birth_date = kyc_text_please_idcard_birth_date;
    }

    public final void setKyc_text_recapture_again(String kyc_text_recapture_again) {
        // Changes only kyc_text_recapture_again; kyc_text_recapture has no setter in this class
        // and keeps its value.
        Intrinsics.checkNotNull(kyc_text_recapture_again, decrypt("HFu9"));
        KYCTextLanguage.kyc_text_recapture_again = kyc_text_recapture_again;
    }

    public final void setKyc_text_select_file_card(String kyc_text_select_file_card) {
        Intrinsics.checkNotNull(kyc_text_select_file_card, decrypt("HFuO"));
        KYCTextLanguage.kyc_text_select_file_card = kyc_text_select_file_card;
    }

    public final void setKyc_text_select_file_face(String kyc_text_select_file_face) {
        Intrinsics.checkNotNull(kyc_text_select_file_face, decrypt("HFuC"));
        KYCTextLanguage.kyc_text_select_file_face = kyc_text_select_file_face;
    }

    public final void setKyc_text_title_dopa_pure(String kyc_text_title_dopa_pure) {
        Intrinsics.checkNotNull(kyc_text_title_dopa_pure, decrypt("HFuQ"));
        KYCTextLanguage.kyc_text_title_dopa_pure = kyc_text_title_dopa_pure;
    }

    public final void setKyc_text_try_again(String kyc_text_try_again) {
        Intrinsics.checkNotNull(kyc_text_try_again, decrypt("HFuV"));
        KYCTextLanguage.kyc_text_try_again = kyc_text_try_again;
    }

    public final void setKyc_text_upload(String kyc_text_upload) {
        Intrinsics.checkNotNull(kyc_text_upload, decrypt("HFu8"));
        KYCTextLanguage.kyc_text_upload = kyc_text_upload;
    }

    public final void setKyc_text_upload_file_again(String kyc_text_upload_file_again) {
        Intrinsics.checkNotNull(kyc_text_upload_file_again, decrypt("HFuJ"));
        KYCTextLanguage.kyc_text_upload_file_again = kyc_text_upload_file_again;
    }

    public final void setKyc_verify_kyc_des(String kyc_verify_kyc_des) {
        Intrinsics.checkNotNull(kyc_verify_kyc_des, decrypt("HFuz"));
        KYCTextLanguage.kyc_verify_kyc_des = kyc_verify_kyc_des;
    }

    public final void setKyc_verify_kyc_title(String kyc_verify_kyc_title) {
        Intrinsics.checkNotNull(kyc_verify_kyc_title, decrypt("HFuB"));
        // Same check-then-assign shape as every other setter here, with its own message built by
        // decrypt on each call.
        KYCTextLanguage.kyc_verify_kyc_title = kyc_verify_kyc_title;
    }
}
