/*
 * Replaces the shared KYCTextLanguage texts with one language's strings, each decoded by
 * NativeStringDecoder.decrypt as it is stored. Some are written to static fields directly and the
 * rest through setters on the KYCTextLanguage.INSTANCE singleton, so the effect is global and
 * lasts until another language setter overwrites it. No channel or channel-type checks are made,
 * so every call stores the same values.
 */
package th.co.bribeza.kyc_lib.config.language;

import app.strings.NativeStringDecoder;

public final class TextMyanmarKt {
    /**
     * Month names, manual-entry labels and the not-clear and NDID error texts are not touched here
     * and keep their earlier values.
     */
    public static final void setTextMyanmar() {
        KYCTextLanguage.kyc_text_use_this_image = NativeStringDecoder.decrypt("HFuW");
        KYCTextLanguage.kyc_text_recapture = NativeStringDecoder.decrypt("HFu4");
        KYCTextLanguage.kyc_text_retry = NativeStringDecoder.decrypt("HFux");
        // Kept in a local so the same text can also be given to kyc_text_confirm.
        String okText = NativeStringDecoder.decrypt("HFuh");
        KYCTextLanguage.kyc_text_ok = okText;
        KYCTextLanguage language = KYCTextLanguage.INSTANCE;
        language.setKyc_text_close(NativeStringDecoder.decrypt("HFuU"));
        language.setKyc_card_description(NativeStringDecoder.decrypt("HFuN"));
        language.setKyc_card_idcard(NativeStringDecoder.decrypt("HFLX"));
        language.setKyc_card_passport(NativeStringDecoder.decrypt("HFLH"));
        language.setKyc_card_aliencard(NativeStringDecoder.decrypt("HFLa"));
        // Decoded once and used for both the worker card and the second other-card option, so
        // those two choices show identical labels.
        String workerCardText = NativeStringDecoder.decrypt("HFLk");
        language.setKyc_card_workercard(workerCardText);
        language.setKyc_card_other(NativeStringDecoder.decrypt("HFLf"));
        language.setKyc_card_other2(workerCardText);
        language.setKyc_text_select_file_card(NativeStringDecoder.decrypt("HFLu"));
        language.setKyc_text_select_file_face(NativeStringDecoder.decrypt("HFLL"));
        language.setKyc_text_cant_capture(NativeStringDecoder.decrypt("HFLE"));
        language.setKyc_text_upload_file_again(NativeStringDecoder.decrypt("HFL6"));
        language.setKyc_text_try_again(NativeStringDecoder.decrypt("HFL1"));
        language.setKyc_text_upload(NativeStringDecoder.decrypt("HFLy"));
        language.setKyc_text_edit(NativeStringDecoder.decrypt("HFLn"));
        language.setKyc_text_delete(NativeStringDecoder.decrypt("HFLG"));
        language.setKyc_text_next(NativeStringDecoder.decrypt("HFL7"));
        language.setKyc_prepare_idcard(NativeStringDecoder.decrypt("HFLp"));
        language.setKyc_prepare_passport(NativeStringDecoder.decrypt("HFLM"));
        language.setKyc_prepare_aliencard(NativeStringDecoder.decrypt("HFLR"));
        language.setKyc_prepare_workercard(NativeStringDecoder.decrypt("HFLZ"));
        language.setKyc_prepare_othercard(NativeStringDecoder.decrypt("HFLD"));
        language.setKyc_prepare_othercard2(NativeStringDecoder.decrypt("HFLb"));
        language.setKyc_prepare_ready(NativeStringDecoder.decrypt("HFLi"));
        language.setKyc_prepare_description(NativeStringDecoder.decrypt("HFLw"));
        language.setKyc_text_mobile_phone_title(NativeStringDecoder.decrypt("HFLT"));
        language.setKyc_text_mobile_phone_title2(NativeStringDecoder.decrypt("HFLq"));
        language.setKyc_text_mobile_phone_title3(NativeStringDecoder.decrypt("HFLs"));
        language.setKyc_text_mobile_phone_contact(NativeStringDecoder.decrypt("HFLj"));
        language.setKyc_result_02(NativeStringDecoder.decrypt("HFLY"));
        // Shared by result codes 03, 04 and 99; one edit changes all three.
        String resultText = NativeStringDecoder.decrypt("HFL5");
        language.setKyc_result_03(resultText);
        language.setKyc_result_04(resultText);
        language.setKyc_result_99(resultText);
        language.setKyc_result_101(NativeStringDecoder.decrypt("HFLd"));
        language.setKyc_text_confirm(okText);
        // DOPA confirmation has its own text here instead of reusing the OK string.
        language.setKyc_text_confirm_dopa(NativeStringDecoder.decrypt("HFL2"));
        language.setKyc_dialog_error_classifyImage(NativeStringDecoder.decrypt("HFLS"));
        // Direct static assignments, as for the button texts at the start.
        KYCTextLanguage.kyc_dialog_error_service = NativeStringDecoder.decrypt("HFLr");
        KYCTextLanguage.kyc_dialog_error_ocr = NativeStringDecoder.decrypt("HFLg");
        language.setKyc_dialog_error_dopa(NativeStringDecoder.decrypt("HFLl"));
        language.setDgKycTencentLivenessNotPass(NativeStringDecoder.decrypt("HFL3"));
    }
}
