/*
 * Switches the shared KYCTextLanguage texts to one language by writing strings decoded with
 * NativeStringDecoder.decrypt at call time. A few are assigned straight to static fields, the rest
 * go through setters on the KYCTextLanguage.INSTANCE singleton; both paths change global state, so
 * whichever language setter ran last decides what the screens show. No channel checks are made, so
 * each call stores the same values.
 */
package th.co.bribeza.kyc_lib.config.language;

import app.strings.NativeStringDecoder;

public final class TextCambodianKt {
    /**
     * Only the fields named below change; month names, manual-entry labels and the not-clear and
     * NDID error texts keep whatever an earlier language setter stored.
     */
    public static final void setTextCambodian() {
        KYCTextLanguage.kyc_text_use_this_image = NativeStringDecoder.decrypt("HFal");
        KYCTextLanguage.kyc_text_recapture = NativeStringDecoder.decrypt("HFa3");
        KYCTextLanguage.kyc_text_retry = NativeStringDecoder.decrypt("HFac");
        // Decoded once and reused for kyc_text_confirm further down, so the OK and confirm buttons
        // always show the same words.
        String okText = NativeStringDecoder.decrypt("HFaF");
        KYCTextLanguage.kyc_text_ok = okText;
        KYCTextLanguage language = KYCTextLanguage.INSTANCE;
        language.setKyc_text_close(NativeStringDecoder.decrypt("HFav"));
        language.setKyc_card_description(NativeStringDecoder.decrypt("HFam"));
        language.setKyc_card_idcard(NativeStringDecoder.decrypt("HFaA"));
        language.setKyc_card_passport(NativeStringDecoder.decrypt("HFao"));
        language.setKyc_card_aliencard(NativeStringDecoder.decrypt("HFa0"));
        language.setKyc_card_workercard(NativeStringDecoder.decrypt("HFae"));
        language.setKyc_card_other(NativeStringDecoder.decrypt("HFaP"));
        language.setKyc_card_other2(NativeStringDecoder.decrypt("HFat"));
        language.setKyc_text_select_file_card(NativeStringDecoder.decrypt("HFaK"));
        language.setKyc_text_select_file_face(NativeStringDecoder.decrypt("HFaI"));
        language.setKyc_text_cant_capture(NativeStringDecoder.decrypt("HFa9"));
        language.setKyc_text_upload_file_again(NativeStringDecoder.decrypt("HFaO"));
        language.setKyc_text_try_again(NativeStringDecoder.decrypt("HFaC"));
        language.setKyc_text_upload(NativeStringDecoder.decrypt("HFaQ"));
        language.setKyc_text_edit(NativeStringDecoder.decrypt("HFaV"));
        language.setKyc_text_delete(NativeStringDecoder.decrypt("HFa8"));
        language.setKyc_text_next(NativeStringDecoder.decrypt("HFaJ"));
        language.setKyc_prepare_idcard(NativeStringDecoder.decrypt("HFaz"));
        language.setKyc_prepare_passport(NativeStringDecoder.decrypt("HFaB"));
        language.setKyc_prepare_aliencard(NativeStringDecoder.decrypt("HFaW"));
        language.setKyc_prepare_workercard(NativeStringDecoder.decrypt("HFa4"));
        language.setKyc_prepare_othercard(NativeStringDecoder.decrypt("HFax"));
        language.setKyc_prepare_othercard2(NativeStringDecoder.decrypt("HFah"));
        language.setKyc_prepare_ready(NativeStringDecoder.decrypt("HFaU"));
        language.setKyc_prepare_description(NativeStringDecoder.decrypt("HFaN"));
        language.setKyc_text_mobile_phone_title(NativeStringDecoder.decrypt("HFkX"));
        language.setKyc_text_mobile_phone_title2(NativeStringDecoder.decrypt("HFkH"));
        language.setKyc_text_mobile_phone_title3(NativeStringDecoder.decrypt("HFka"));
        language.setKyc_text_mobile_phone_contact(NativeStringDecoder.decrypt("HFkk"));
        language.setKyc_result_02(NativeStringDecoder.decrypt("HFkf"));
        // One decoded string serves result codes 03, 04 and 99; editing it changes all three
        // messages together.
        String resultText = NativeStringDecoder.decrypt("HFku");
        language.setKyc_result_03(resultText);
        language.setKyc_result_04(resultText);
        language.setKyc_result_99(resultText);
        language.setKyc_result_101(NativeStringDecoder.decrypt("HFkL"));
        language.setKyc_text_confirm(okText);
        // The DOPA confirm text has its own string here, whereas the English setter reuses the OK
        // text for it.
        language.setKyc_text_confirm_dopa(NativeStringDecoder.decrypt("HFkE"));
        language.setKyc_dialog_error_classifyImage(NativeStringDecoder.decrypt("HFk6"));
        // Written as statics directly, like the button texts at the top, instead of through
        // INSTANCE setters.
        KYCTextLanguage.kyc_dialog_error_service = NativeStringDecoder.decrypt("HFk1");
        KYCTextLanguage.kyc_dialog_error_ocr = NativeStringDecoder.decrypt("HFky");
        language.setKyc_dialog_error_dopa(NativeStringDecoder.decrypt("HFkn"));
        language.setDgKycTencentLivenessNotPass(NativeStringDecoder.decrypt("HFkG"));
    }
}
