package th.co.bribeza.kyc_lib.config.language;

import app.strings.StringDecoder;

public final class TextChineseKt {
    /**
     * Rewrites the shared KYCTextLanguage values for this language only. Month names, manual-entry
     * labels, confirm_next and the not_clear and ndid dialog texts are left as the previous
     * language setter stored them.
     */
    public static final void setTextChinese() {
        // Written directly as static fields, as are the service and OCR errors below. The other
        // texts use setters on INSTANCE.
        KYCTextLanguage.kyc_text_use_this_image = StringDecoder.decrypt("HFLc");
        KYCTextLanguage.kyc_text_recapture = StringDecoder.decrypt("HFLF");
        KYCTextLanguage.kyc_text_retry = StringDecoder.decrypt("HFLv");
        // Stored in a local because kyc_text_confirm gets the same string.
        String okText = StringDecoder.decrypt("HFLm");
        KYCTextLanguage.kyc_text_ok = okText;
        KYCTextLanguage language = KYCTextLanguage.INSTANCE;
        language.setKyc_text_close(StringDecoder.decrypt("HFLA"));
        language.setKyc_card_description(StringDecoder.decrypt("HFLo"));
        language.setKyc_card_idcard(StringDecoder.decrypt("HFL0"));
        language.setKyc_card_passport(StringDecoder.decrypt("HFLe"));
        language.setKyc_card_aliencard(StringDecoder.decrypt("HFLP"));
        language.setKyc_card_workercard(StringDecoder.decrypt("HFLt"));
        language.setKyc_card_other(StringDecoder.decrypt("HFLK"));
        language.setKyc_card_other2(StringDecoder.decrypt("HFLI"));
        language.setKyc_text_select_file_card(StringDecoder.decrypt("HFL9"));
        language.setKyc_text_select_file_face(StringDecoder.decrypt("HFLO"));
        language.setKyc_text_cant_capture(StringDecoder.decrypt("HFLC"));
        language.setKyc_text_upload_file_again(StringDecoder.decrypt("HFLQ"));
        language.setKyc_text_try_again(StringDecoder.decrypt("HFLV"));
        language.setKyc_text_upload(StringDecoder.decrypt("HFL8"));
        language.setKyc_text_edit(StringDecoder.decrypt("HFLJ"));
        language.setKyc_text_delete(StringDecoder.decrypt("HFLz"));
        language.setKyc_text_next(StringDecoder.decrypt("HFLB"));
        language.setKyc_prepare_idcard(StringDecoder.decrypt("HFLW"));
        language.setKyc_prepare_passport(StringDecoder.decrypt("HFL4"));
        language.setKyc_prepare_aliencard(StringDecoder.decrypt("HFLx"));
        language.setKyc_prepare_workercard(StringDecoder.decrypt("HFLh"));
        language.setKyc_prepare_othercard(StringDecoder.decrypt("HFLU"));
        language.setKyc_prepare_othercard2(StringDecoder.decrypt("HFLN"));
        language.setKyc_prepare_ready(StringDecoder.decrypt("HFEX"));
        language.setKyc_prepare_description(StringDecoder.decrypt("HFEH"));
        language.setKyc_text_mobile_phone_title(StringDecoder.decrypt("HFEa"));
        language.setKyc_text_mobile_phone_title2(StringDecoder.decrypt("HFEk"));
        language.setKyc_text_mobile_phone_title3(StringDecoder.decrypt("HFEf"));
        language.setKyc_text_mobile_phone_contact(StringDecoder.decrypt("HFEu"));
        language.setKyc_result_02(StringDecoder.decrypt("HFEL"));
        // One string serves results 03, 04 and 99.
        String resultText = StringDecoder.decrypt("HFEE");
        language.setKyc_result_03(resultText);
        language.setKyc_result_04(resultText);
        language.setKyc_result_99(resultText);
        language.setKyc_result_101(StringDecoder.decrypt("HFE6"));
        language.setKyc_text_confirm(okText);
        // Here confirm_dopa has its own text. The English setter reuses okText for it instead.
        language.setKyc_text_confirm_dopa(StringDecoder.decrypt("HFE1"));
        language.setKyc_dialog_error_classifyImage(StringDecoder.decrypt("HFEy"));
        KYCTextLanguage.kyc_dialog_error_service = StringDecoder.decrypt("HFEn");
        KYCTextLanguage.kyc_dialog_error_ocr = StringDecoder.decrypt("HFEG");
        language.setKyc_dialog_error_dopa(StringDecoder.decrypt("HFE7"));
        language.setDgKycTencentLivenessNotPass(StringDecoder.decrypt("HFEp"));
    }
}
