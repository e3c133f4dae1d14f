package th.co.bribeza.kyc_lib.config.language;

import app.strings.StringDecoder;

public final class TextMyanmarKt {
    /**
     * Overwrites the shared KYCTextLanguage values for this language. Month names, manual-entry
     * labels, confirm_next and the not_clear and ndid dialog texts are not touched, so earlier
     * values remain.
     */
    public static final void setTextMyanmar() {
        // These go straight to static fields, like the service and OCR errors below. The rest are
        // set through INSTANCE.
        KYCTextLanguage.kyc_text_use_this_image = StringDecoder.decrypt("HFuW");
        KYCTextLanguage.kyc_text_recapture = StringDecoder.decrypt("HFu4");
        KYCTextLanguage.kyc_text_retry = StringDecoder.decrypt("HFux");
        // Kept as a local because kyc_text_confirm is set to the same string.
        String okText = StringDecoder.decrypt("HFuh");
        KYCTextLanguage.kyc_text_ok = okText;
        KYCTextLanguage language = KYCTextLanguage.INSTANCE;
        language.setKyc_text_close(StringDecoder.decrypt("HFuU"));
        language.setKyc_card_description(StringDecoder.decrypt("HFuN"));
        language.setKyc_card_idcard(StringDecoder.decrypt("HFLX"));
        language.setKyc_card_passport(StringDecoder.decrypt("HFLH"));
        language.setKyc_card_aliencard(StringDecoder.decrypt("HFLa"));
        // Unlike the other languages, the worker card and other2 labels share one decoded string
        // here. Changing it changes both.
        String workerCardText = StringDecoder.decrypt("HFLk");
        language.setKyc_card_workercard(workerCardText);
        language.setKyc_card_other(StringDecoder.decrypt("HFLf"));
        language.setKyc_card_other2(workerCardText);
        language.setKyc_text_select_file_card(StringDecoder.decrypt("HFLu"));
        language.setKyc_text_select_file_face(StringDecoder.decrypt("HFLL"));
        language.setKyc_text_cant_capture(StringDecoder.decrypt("HFLE"));
        language.setKyc_text_upload_file_again(StringDecoder.decrypt("HFL6"));
        language.setKyc_text_try_again(StringDecoder.decrypt("HFL1"));
        language.setKyc_text_upload(StringDecoder.decrypt("HFLy"));
        language.setKyc_text_edit(StringDecoder.decrypt("HFLn"));
        language.setKyc_text_delete(StringDecoder.decrypt("HFLG"));
        language.setKyc_text_next(StringDecoder.decrypt("HFL7"));
        language.setKyc_prepare_idcard(StringDecoder.decrypt("HFLp"));
        language.setKyc_prepare_passport(StringDecoder.decrypt("HFLM"));
        language.setKyc_prepare_aliencard(StringDecoder.decrypt("HFLR"));
        language.setKyc_prepare_workercard(StringDecoder.decrypt("HFLZ"));
        language.setKyc_prepare_othercard(StringDecoder.decrypt("HFLD"));
        language.setKyc_prepare_othercard2(StringDecoder.decrypt("HFLb"));
        language.setKyc_prepare_ready(StringDecoder.decrypt("HFLi"));
        language.setKyc_prepare_description(StringDecoder.decrypt("HFLw"));
        language.setKyc_text_mobile_phone_title(StringDecoder.decrypt("HFLT"));
        language.setKyc_text_mobile_phone_title2(StringDecoder.decrypt("HFLq"));
        language.setKyc_text_mobile_phone_title3(StringDecoder.decrypt("HFLs"));
        language.setKyc_text_mobile_phone_contact(StringDecoder.decrypt("HFLj"));
        language.setKyc_result_02(StringDecoder.decrypt("HFLY"));
        // Results 03, 04 and 99 all show this one string.
        String resultText = StringDecoder.decrypt("HFL5");
        language.setKyc_result_03(resultText);
        language.setKyc_result_04(resultText);
        language.setKyc_result_99(resultText);
        language.setKyc_result_101(StringDecoder.decrypt("HFLd"));
        language.setKyc_text_confirm(okText);
        // Confirm_dopa gets its own text rather than okText.
        language.setKyc_text_confirm_dopa(StringDecoder.decrypt("HFL2"));
        language.setKyc_dialog_error_classifyImage(StringDecoder.decrypt("HFLS"));
        KYCTextLanguage.kyc_dialog_error_service = StringDecoder.decrypt("HFLr");
        KYCTextLanguage.kyc_dialog_error_ocr = StringDecoder.decrypt("HFLg");
        language.setKyc_dialog_error_dopa(StringDecoder.decrypt("HFLl"));
        language.setDgKycTencentLivenessNotPass(StringDecoder.decrypt("HFL3"));
    }
}
