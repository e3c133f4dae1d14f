/*
 * Loads English UI strings into the shared KYCTextLanguage state, but, unlike the other language
 * setters, picks several texts by comparing ValueTemp.channel and
 * ValueTemp.Companion.getChannelType() with decoded values. Intrinsics.areEqual is null-safe, so
 * an unset channel simply takes the else branch. It also sets fields the other language setters
 * leave alone: month names, manual-entry labels and the not-clear and NDID error texts. The texts
 * follow the channel values present at call time; if those change later, this must be called again
 * to pick the matching texts.
 */
package th.co.bribeza.kyc_lib.config.language;

import app.strings.NativeStringDecoder;

import kotlin.jvm.internal.Intrinsics;

import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class TextEnglishKt {
    public static final void setTextEnglish() {

        KYCTextLanguage language = KYCTextLanguage.INSTANCE;

        // Twelve month names plus a not-found fallback; only this setter fills them, so switching
        // to another language afterwards leaves these values untouched.
        language.setKyc_month_1(NativeStringDecoder.decrypt("HFH7"));
        language.setKyc_month_2(NativeStringDecoder.decrypt("HFHp"));
        language.setKyc_month_3(NativeStringDecoder.decrypt("HFHM"));
        language.setKyc_month_4(NativeStringDecoder.decrypt("HFHR"));
        language.setKyc_month_5(NativeStringDecoder.decrypt("HFHZ"));
        language.setKyc_month_6(NativeStringDecoder.decrypt("HFHD"));
        language.setKyc_month_7(NativeStringDecoder.decrypt("HFHb"));
        language.setKyc_month_8(NativeStringDecoder.decrypt("HFHi"));
        language.setKyc_month_9(NativeStringDecoder.decrypt("HFHw"));
        language.setKyc_month_10(NativeStringDecoder.decrypt("HFHT"));
        language.setKyc_month_11(NativeStringDecoder.decrypt("HFHq"));
        language.setKyc_month_12(NativeStringDecoder.decrypt("HFHs"));
        language.setKyc_month_no_found(NativeStringDecoder.decrypt("HFHj"));

        // Manual-entry labels; like the month names, no other language setter writes them.
        language.setKyc_text_manual_title(NativeStringDecoder.decrypt("HFHY"));
        language.setKyc_text_idcard_no(NativeStringDecoder.decrypt("HFH5"));
        language.setKyc_text_idcard_back_no(NativeStringDecoder.decrypt("HFHd"));
        language.setKyc_text_birth_date(NativeStringDecoder.decrypt("HFH2"));
        language.setKyc_text_first_name(NativeStringDecoder.decrypt("HFHS"));
        language.setKyc_text_last_name(NativeStringDecoder.decrypt("HFHr"));


        // Decoded once and stored both as confirm-next and, further down, as kyc_text_next, so
        // both buttons share one text.
        String confirmNextText = NativeStringDecoder.decrypt("HFHg");
        language.setKyc_text_confirm_next(confirmNextText);

        KYCTextLanguage.kyc_text_use_this_image = NativeStringDecoder.decrypt("HFHl");

        // When ValueTemp.channel equals this decoded value, recapture and retry get one shared
        // string via the chained assignment; otherwise each gets its own.
        if (Intrinsics.areEqual(ValueTemp.channel, NativeStringDecoder.decrypt("HFH3"))) {
            KYCTextLanguage.kyc_text_retry = KYCTextLanguage.kyc_text_recapture = NativeStringDecoder.decrypt("HFHc");
        } else {
            KYCTextLanguage.kyc_text_recapture = NativeStringDecoder.decrypt("HFHF");
            KYCTextLanguage.kyc_text_retry = NativeStringDecoder.decrypt("HFHv");
        }

        // Reused later for both kyc_text_confirm and kyc_text_confirm_dopa, so in English the OK,
        // confirm and DOPA confirm buttons all show the same words.
        String okText = NativeStringDecoder.decrypt("HFHm");
        KYCTextLanguage.kyc_text_ok = okText;
        language.setKyc_text_close(NativeStringDecoder.decrypt("HFHA"));

        // The channel check does not change the dialog error texts below.
        Intrinsics.areEqual(ValueTemp.channel, NativeStringDecoder.decrypt("HFH3"));

        // These three error texts are set only by this language setter and do not depend on the
        // channel.
        language.setKyc_dialog_error_not_clear(NativeStringDecoder.decrypt("HFHo"));
        language.setKyc_dialog_error_fail_ndid(NativeStringDecoder.decrypt("HFH0"));
        language.setKyc_dialog_error_fail_NDIDverifySDK(NativeStringDecoder.decrypt("HFHe"));

        // This comparison value is also used for the prepare, ready and mobile-phone title
        // branches below, so a channel type that matches it switches all of those texts together.
        if (Intrinsics.areEqual(ValueTemp.Companion.getChannelType(), NativeStringDecoder.decrypt("HFHP"))) {
            language.setKyc_card_description(NativeStringDecoder.decrypt("HFHt"));
            language.setKyc_card_idcard(NativeStringDecoder.decrypt("HFHK"));
        } else {
            language.setKyc_card_description(NativeStringDecoder.decrypt("HFHI"));
            language.setKyc_card_idcard(NativeStringDecoder.decrypt("HFH9"));
        }

        language.setKyc_card_passport(NativeStringDecoder.decrypt("HFHO"));
        language.setKyc_card_aliencard(NativeStringDecoder.decrypt("HFHC"));
        language.setKyc_card_workercard(NativeStringDecoder.decrypt("HFHQ"));
        language.setKyc_card_other(NativeStringDecoder.decrypt("HFHV"));
        language.setKyc_card_other2(NativeStringDecoder.decrypt("HFH8"));

        // A second decoded comparison value, the same one held in channelTypeToMatch further down,
        // governs the file-select, can't-capture and DOPA error texts.
        if (Intrinsics.areEqual(ValueTemp.Companion.getChannelType(), NativeStringDecoder.decrypt("HFHJ"))) {
            language.setKyc_text_select_file_card(NativeStringDecoder.decrypt("HFHz"));
        } else {
            language.setKyc_text_select_file_card(NativeStringDecoder.decrypt("HFHB"));
        }
        language.setKyc_text_select_file_face(NativeStringDecoder.decrypt("HFHW"));
        if (Intrinsics.areEqual(ValueTemp.Companion.getChannelType(), NativeStringDecoder.decrypt("HFHJ"))) {
            language.setKyc_text_cant_capture(NativeStringDecoder.decrypt("HFH4"));
        } else {
            language.setKyc_text_cant_capture(NativeStringDecoder.decrypt("HFHx"));
        }
        language.setKyc_text_upload_file_again(NativeStringDecoder.decrypt("HFHh"));
        language.setKyc_text_try_again(NativeStringDecoder.decrypt("HFHU"));
        language.setKyc_text_upload(NativeStringDecoder.decrypt("HFHN"));
        language.setKyc_text_edit(NativeStringDecoder.decrypt("HFaX"));
        language.setKyc_text_delete(NativeStringDecoder.decrypt("HFaH"));
        language.setKyc_text_next(confirmNextText);

        // All six prepare texts switch as a group; othercard2 below is set the same way for every
        // channel.
        if (Intrinsics.areEqual(ValueTemp.Companion.getChannelType(), NativeStringDecoder.decrypt("HFHP"))) {
            language.setKyc_prepare_idcard(NativeStringDecoder.decrypt("HFaa"));
            language.setKyc_prepare_passport(NativeStringDecoder.decrypt("HFak"));
            language.setKyc_prepare_aliencard(NativeStringDecoder.decrypt("HFaf"));
            language.setKyc_prepare_workercard(NativeStringDecoder.decrypt("HFau"));
            language.setKyc_prepare_othercard(NativeStringDecoder.decrypt("HFaL"));
            language.setKyc_prepare_description(NativeStringDecoder.decrypt("HFaE"));
        } else {
            language.setKyc_prepare_idcard(NativeStringDecoder.decrypt("HFa6"));
            language.setKyc_prepare_passport(NativeStringDecoder.decrypt("HFa1"));
            language.setKyc_prepare_aliencard(NativeStringDecoder.decrypt("HFay"));
            language.setKyc_prepare_workercard(NativeStringDecoder.decrypt("HFan"));
            language.setKyc_prepare_othercard(NativeStringDecoder.decrypt("HFaG"));
            language.setKyc_prepare_description(NativeStringDecoder.decrypt("HFa7"));
        }

        language.setKyc_prepare_othercard2(NativeStringDecoder.decrypt("HFap"));

        if (Intrinsics.areEqual(ValueTemp.Companion.getChannelType(), NativeStringDecoder.decrypt("HFHP"))) {
            language.setKyc_prepare_ready(NativeStringDecoder.decrypt("HFaM"));
        } else {
            language.setKyc_prepare_ready(NativeStringDecoder.decrypt("HFaR"));
        }

        // Only the first two mobile-phone titles vary by channel type; the third title and the
        // contact text are fixed.
        if (Intrinsics.areEqual(ValueTemp.Companion.getChannelType(), NativeStringDecoder.decrypt("HFHP"))) {
            language.setKyc_text_mobile_phone_title(NativeStringDecoder.decrypt("HFaZ"));
            language.setKyc_text_mobile_phone_title2(NativeStringDecoder.decrypt("HFaD"));
        } else {
            language.setKyc_text_mobile_phone_title(NativeStringDecoder.decrypt("HFab"));
            language.setKyc_text_mobile_phone_title2(NativeStringDecoder.decrypt("HFai"));
        }

        language.setKyc_text_mobile_phone_title3(NativeStringDecoder.decrypt("HFaw"));
        language.setKyc_text_mobile_phone_contact(NativeStringDecoder.decrypt("HFaT"));


        language.setKyc_result_02(NativeStringDecoder.decrypt("HFaq"));
        // Result codes 03, 04 and 99 share this one string.
        String resultText = NativeStringDecoder.decrypt("HFas");
        language.setKyc_result_03(resultText);
        language.setKyc_result_04(resultText);
        language.setKyc_result_99(resultText);

        // Same channel test as for the retry texts near the top, so result_101 varies together
        // with them.
        if (Intrinsics.areEqual(ValueTemp.channel, NativeStringDecoder.decrypt("HFH3"))) {
            language.setKyc_result_101(NativeStringDecoder.decrypt("HFaj"));
        } else {
            language.setKyc_result_101(NativeStringDecoder.decrypt("HFaY"));
        }

        language.setKyc_text_confirm(okText);
        language.setKyc_text_confirm_dopa(okText);
        language.setKyc_dialog_error_classifyImage(NativeStringDecoder.decrypt("HFa5"));

        // Direct static writes, not setters, matching the other language setters.
        KYCTextLanguage.kyc_dialog_error_service = NativeStringDecoder.decrypt("HFad");
        KYCTextLanguage.kyc_dialog_error_ocr = NativeStringDecoder.decrypt("HFa2");

        // The comparison value is decoded into a local first, but the check is the same as the
        // earlier file-select and can't-capture tests.
        ValueTemp.Companion companion = ValueTemp.Companion; String channelTypeToMatch = NativeStringDecoder.decrypt("HFHJ");

        if (Intrinsics.areEqual(companion.getChannelType(), channelTypeToMatch)) {
            language.setKyc_dialog_error_dopa(NativeStringDecoder.decrypt("HFaS"));
        } else {
            language.setKyc_dialog_error_dopa(NativeStringDecoder.decrypt("HFar"));
        }
        // The liveness-failure text is fixed for every channel.
        language.setDgKycTencentLivenessNotPass(NativeStringDecoder.decrypt("HFag"));

    }

}
