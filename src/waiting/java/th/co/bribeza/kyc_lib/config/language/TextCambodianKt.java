package th.co.bribeza.kyc_lib.config.language;

import app.strings.StringDecoder;

public final class TextCambodianKt {
    /**
     * Overwrites the shared KYCTextLanguage values in place. Month names, manual-entry labels,
     * confirm_next and the not_clear and ndid dialog texts are not assigned here, so they keep
     * whatever the last language setter stored.
     */
    public static final void setTextCambodian() {
        // These fields, plus the service and OCR errors below, are written directly as static
        // fields. The rest go through setters on INSTANCE, so keep each new text on the same path
        // its other languages use.
        KYCTextLanguage.kyc_text_use_this_image = StringDecoder.decrypt("HFal");
        KYCTextLanguage.kyc_text_recapture = StringDecoder.decrypt("HFa3");
        KYCTextLanguage.kyc_text_retry = StringDecoder.decrypt("HFac");
        // Kept in a local because kyc_text_confirm reuses it further down. Changing one changes
        // both.
        String okText = StringDecoder.decrypt("HFaF");
        KYCTextLanguage.kyc_text_ok = okText;
        KYCTextLanguage language = KYCTextLanguage.INSTANCE;
        language.setKyc_text_close(StringDecoder.decrypt("HFav"));
        language.setKyc_card_description(StringDecoder.decrypt("HFam"));
        language.setKyc_card_idcard(StringDecoder.decrypt("HFaA"));
        language.setKyc_card_passport(StringDecoder.decrypt("HFao"));
        language.setKyc_card_aliencard(StringDecoder.decrypt("HFa0"));
        language.setKyc_card_workercard(StringDecoder.decrypt("HFae"));
        language.setKyc_card_other(StringDecoder.decrypt("HFaP"));
        language.setKyc_card_other2(StringDecoder.decrypt("HFat"));
        language.setKyc_text_select_file_card(StringDecoder.decrypt("HFaK"));
        language.setKyc_text_select_file_face(StringDecoder.decrypt("HFaI"));
        language.setKyc_text_cant_capture(StringDecoder.decrypt("HFa9"));
        language.setKyc_text_upload_file_again(StringDecoder.decrypt("HFaO"));
        language.setKyc_text_try_again(StringDecoder.decrypt("HFaC"));
        language.setKyc_text_upload(StringDecoder.decrypt("HFaQ"));
        language.setKyc_text_edit(StringDecoder.decrypt("HFaV"));
        language.setKyc_text_delete(StringDecoder.decrypt("HFa8"));
        language.setKyc_text_next(StringDecoder.decrypt("HFaJ"));
        language.setKyc_prepare_idcard(StringDecoder.decrypt("HFaz"));
        language.setKyc_prepare_passport(StringDecoder.decrypt("HFaB"));
        language.setKyc_prepare_aliencard(StringDecoder.decrypt("HFaW"));
        language.setKyc_prepare_workercard(StringDecoder.decrypt("HFa4"));
        language.setKyc_prepare_othercard(StringDecoder.decrypt("HFax"));
        language.setKyc_prepare_othercard2(StringDecoder.decrypt("HFah"));
        language.setKyc_prepare_ready(StringDecoder.decrypt("HFaU"));
        language.setKyc_prepare_description(StringDecoder.decrypt("HFaN"));
        language.setKyc_text_mobile_phone_title(StringDecoder.decrypt("HFkX"));
        language.setKyc_text_mobile_phone_title2(StringDecoder.decrypt("HFkH"));
        language.setKyc_text_mobile_phone_title3(StringDecoder.decrypt("HFka"));
        language.setKyc_text_mobile_phone_contact(StringDecoder.decrypt("HFkk"));
        language.setKyc_result_02(StringDecoder.decrypt("HFkf"));
        // Results 03, 04 and 99 share one decoded string.
        String resultText = StringDecoder.decrypt("HFku");
        language.setKyc_result_03(resultText);
        language.setKyc_result_04(resultText);
        language.setKyc_result_99(resultText);
        language.setKyc_result_101(StringDecoder.decrypt("HFkL"));
        // Same text as kyc_text_ok.
        language.setKyc_text_confirm(okText);
        language.setKyc_text_confirm_dopa(StringDecoder.decrypt("HFkE"));
        language.setKyc_dialog_error_classifyImage(StringDecoder.decrypt("HFk6"));
        KYCTextLanguage.kyc_dialog_error_service = StringDecoder.decrypt("HFk1");
        KYCTextLanguage.kyc_dialog_error_ocr = StringDecoder.decrypt("HFky");
        language.setKyc_dialog_error_dopa(StringDecoder.decrypt("HFkn"));
        language.setDgKycTencentLivenessNotPass(StringDecoder.decrypt("HFkG"));
    }
}
