/*
 * Applies a full set of one language's UI strings to the global KYCTextLanguage state, decoding
 * each with NativeStringDecoder.decrypt as it is assigned. Button and error texts near the start
 * and end are stored straight into static fields, while the rest pass through
 * KYCTextLanguage.INSTANCE setters. Because the target is shared, calling this overrides any
 * language set earlier, and calling another language setter afterwards overrides this one. The
 * values do not depend on channel settings.
 */
package th.co.bribeza.kyc_lib.config.language;

import app.strings.NativeStringDecoder;

public final class TextChineseKt {
    /**
     * Fields not listed here, such as the twelve month names, the manual-entry labels and the NDID
     * error texts, are left as they were.
     */
    public static final void setTextChinese() {
        KYCTextLanguage.kyc_text_use_this_image = NativeStringDecoder.decrypt("HFLc");
        KYCTextLanguage.kyc_text_recapture = NativeStringDecoder.decrypt("HFLF");
        KYCTextLanguage.kyc_text_retry = NativeStringDecoder.decrypt("HFLv");
        // The same decoded text is later passed to setKyc_text_confirm, so the OK and confirm
        // buttons read alike.
        String okText = NativeStringDecoder.decrypt("HFLm");
        KYCTextLanguage.kyc_text_ok = okText;
        KYCTextLanguage language = KYCTextLanguage.INSTANCE;
        language.setKyc_text_close(NativeStringDecoder.decrypt("HFLA"));
        language.setKyc_card_description(NativeStringDecoder.decrypt("HFLo"));
        language.setKyc_card_idcard(NativeStringDecoder.decrypt("HFL0"));
        language.setKyc_card_passport(NativeStringDecoder.decrypt("HFLe"));
        language.setKyc_card_aliencard(NativeStringDecoder.decrypt("HFLP"));
        language.setKyc_card_workercard(NativeStringDecoder.decrypt("HFLt"));
        language.setKyc_card_other(NativeStringDecoder.decrypt("HFLK"));
        language.setKyc_card_other2(NativeStringDecoder.decrypt("HFLI"));
        language.setKyc_text_select_file_card(NativeStringDecoder.decrypt("HFL9"));
        language.setKyc_text_select_file_face(NativeStringDecoder.decrypt("HFLO"));
        language.setKyc_text_cant_capture(NativeStringDecoder.decrypt("HFLC"));
        language.setKyc_text_upload_file_again(NativeStringDecoder.decrypt("HFLQ"));
        language.setKyc_text_try_again(NativeStringDecoder.decrypt("HFLV"));
        language.setKyc_text_upload(NativeStringDecoder.decrypt("HFL8"));
        language.setKyc_text_edit(NativeStringDecoder.decrypt("HFLJ"));
        language.setKyc_text_delete(NativeStringDecoder.decrypt("HFLz"));
        language.setKyc_text_next(NativeStringDecoder.decrypt("HFLB"));
        language.setKyc_prepare_idcard(NativeStringDecoder.decrypt("HFLW"));
        language.setKyc_prepare_passport(NativeStringDecoder.decrypt("HFL4"));
        language.setKyc_prepare_aliencard(NativeStringDecoder.decrypt("HFLx"));
        language.setKyc_prepare_workercard(NativeStringDecoder.decrypt("HFLh"));
        language.setKyc_prepare_othercard(NativeStringDecoder.decrypt("HFLU"));
        language.setKyc_prepare_othercard2(NativeStringDecoder.decrypt("HFLN"));
        language.setKyc_prepare_ready(NativeStringDecoder.decrypt("HFEX"));
        language.setKyc_prepare_description(NativeStringDecoder.decrypt("HFEH"));
        language.setKyc_text_mobile_phone_title(NativeStringDecoder.decrypt("HFEa"));
        language.setKyc_text_mobile_phone_title2(NativeStringDecoder.decrypt("HFEk"));
        language.setKyc_text_mobile_phone_title3(NativeStringDecoder.decrypt("HFEf"));
        language.setKyc_text_mobile_phone_contact(NativeStringDecoder.decrypt("HFEu"));
        language.setKyc_result_02(NativeStringDecoder.decrypt("HFEL"));
        // Result codes 03, 04 and 99 all receive this single string.
        String resultText = NativeStringDecoder.decrypt("HFEE");
        language.setKyc_result_03(resultText);
        language.setKyc_result_04(resultText);
        language.setKyc_result_99(resultText);
        language.setKyc_result_101(NativeStringDecoder.decrypt("HFE6"));
        language.setKyc_text_confirm(okText);
        // Unlike the English setter, DOPA confirmation gets a separate string rather than the OK
        // text.
        language.setKyc_text_confirm_dopa(NativeStringDecoder.decrypt("HFE1"));
        language.setKyc_dialog_error_classifyImage(NativeStringDecoder.decrypt("HFEy"));
        // These two are direct static writes rather than setter calls.
        KYCTextLanguage.kyc_dialog_error_service = NativeStringDecoder.decrypt("HFEn");
        KYCTextLanguage.kyc_dialog_error_ocr = NativeStringDecoder.decrypt("HFEG");
        language.setKyc_dialog_error_dopa(NativeStringDecoder.decrypt("HFE7"));
        language.setDgKycTencentLivenessNotPass(NativeStringDecoder.decrypt("HFEp"));
    }
}
