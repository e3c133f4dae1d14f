package th.co.bribeza.kyc_lib.config.language;

import app.strings.StringDecoder;

import norterio.Preconditions3;

import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class TextEnglishKt {
    /**
     * This is the only setter shown that fills month names, manual-entry labels, confirm_next and
     * the not_clear and ndid dialog texts. Several texts depend on ValueTemp.channel or the
     * channel type as read during this call. Set those values first, and call this again if they
     * change, or the texts stay stale.
     */
    public static final void setTextEnglish() {

        KYCTextLanguage language = KYCTextLanguage.INSTANCE;

        language.setKyc_month_1(StringDecoder.decrypt("HFH7"));
        language.setKyc_month_2(StringDecoder.decrypt("HFHp"));
        language.setKyc_month_3(StringDecoder.decrypt("HFHM"));
        language.setKyc_month_4(StringDecoder.decrypt("HFHR"));
        language.setKyc_month_5(StringDecoder.decrypt("HFHZ"));
        language.setKyc_month_6(StringDecoder.decrypt("HFHD"));
        language.setKyc_month_7(StringDecoder.decrypt("HFHb"));
        language.setKyc_month_8(StringDecoder.decrypt("HFHi"));
        language.setKyc_month_9(StringDecoder.decrypt("HFHw"));
        language.setKyc_month_10(StringDecoder.decrypt("HFHT"));
        language.setKyc_month_11(StringDecoder.decrypt("HFHq"));
        language.setKyc_month_12(StringDecoder.decrypt("HFHs"));
        language.setKyc_month_no_found(StringDecoder.decrypt("HFHj"));

        language.setKyc_text_manual_title(StringDecoder.decrypt("HFHY"));
        language.setKyc_text_idcard_no(StringDecoder.decrypt("HFH5"));
        language.setKyc_text_idcard_back_no(StringDecoder.decrypt("HFHd"));
        language.setKyc_text_birth_date(StringDecoder.decrypt("HFH2"));
        language.setKyc_text_first_name(StringDecoder.decrypt("HFHS"));
        language.setKyc_text_last_name(StringDecoder.decrypt("HFHr"));


        // Reused for kyc_text_next further down, so both buttons always show the same text.
        String confirmNextText = StringDecoder.decrypt("HFHg");
        language.setKyc_text_confirm_next(confirmNextText);

        KYCTextLanguage.kyc_text_use_this_image = StringDecoder.decrypt("HFHl");

        // For this channel, retry and recapture get one identical string. Other channels get two
        // separate ones.
        if (Preconditions3.areEqual(ValueTemp.channel, StringDecoder.decrypt("HFH3"))) {
            KYCTextLanguage.kyc_text_retry = KYCTextLanguage.kyc_text_recapture = StringDecoder.decrypt("HFHc");
        } else {
            KYCTextLanguage.kyc_text_recapture = StringDecoder.decrypt("HFHF");
            KYCTextLanguage.kyc_text_retry = StringDecoder.decrypt("HFHv");
        }

        String okText = StringDecoder.decrypt("HFHm");
        KYCTextLanguage.kyc_text_ok = okText;
        language.setKyc_text_close(StringDecoder.decrypt("HFHA"));

        // The channel check does not change the dialog error texts below.
        Preconditions3.areEqual(ValueTemp.channel, StringDecoder.decrypt("HFH3"));

        language.setKyc_dialog_error_not_clear(StringDecoder.decrypt("HFHo"));
        language.setKyc_dialog_error_fail_ndid(StringDecoder.decrypt("HFH0"));
        language.setKyc_dialog_error_fail_NDIDverifySDK(StringDecoder.decrypt("HFHe"));

        // Two different channel-type values are tested in this method. Card description, ID card,
        // the prepare texts, prepare_ready and the first two phone titles follow this one.
        // Select-file, can't-capture and the dopa error follow the other.
        if (Preconditions3.areEqual(ValueTemp.Companion.getChannelType(), StringDecoder.decrypt("HFHP"))) {
            language.setKyc_card_description(StringDecoder.decrypt("HFHt"));
            language.setKyc_card_idcard(StringDecoder.decrypt("HFHK"));
        } else {
            language.setKyc_card_description(StringDecoder.decrypt("HFHI"));
            language.setKyc_card_idcard(StringDecoder.decrypt("HFH9"));
        }

        language.setKyc_card_passport(StringDecoder.decrypt("HFHO"));
        language.setKyc_card_aliencard(StringDecoder.decrypt("HFHC"));
        language.setKyc_card_workercard(StringDecoder.decrypt("HFHQ"));
        language.setKyc_card_other(StringDecoder.decrypt("HFHV"));
        language.setKyc_card_other2(StringDecoder.decrypt("HFH8"));

        // This uses the second channel-type value, not the one tested for the card texts above.
        if (Preconditions3.areEqual(ValueTemp.Companion.getChannelType(), StringDecoder.decrypt("HFHJ"))) {
            language.setKyc_text_select_file_card(StringDecoder.decrypt("HFHz"));
        } else {
            language.setKyc_text_select_file_card(StringDecoder.decrypt("HFHB"));
        }
        language.setKyc_text_select_file_face(StringDecoder.decrypt("HFHW"));
        if (Preconditions3.areEqual(ValueTemp.Companion.getChannelType(), StringDecoder.decrypt("HFHJ"))) {
            language.setKyc_text_cant_capture(StringDecoder.decrypt("HFH4"));
        } else {
            language.setKyc_text_cant_capture(StringDecoder.decrypt("HFHx"));
        }
        language.setKyc_text_upload_file_again(StringDecoder.decrypt("HFHh"));
        language.setKyc_text_try_again(StringDecoder.decrypt("HFHU"));
        language.setKyc_text_upload(StringDecoder.decrypt("HFHN"));
        language.setKyc_text_edit(StringDecoder.decrypt("HFaX"));
        language.setKyc_text_delete(StringDecoder.decrypt("HFaH"));
        language.setKyc_text_next(confirmNextText);

        // The sixth prepare text, othercard2, is set after the branch and is the same for every
        // channel type.
        if (Preconditions3.areEqual(ValueTemp.Companion.getChannelType(), StringDecoder.decrypt("HFHP"))) {
            language.setKyc_prepare_idcard(StringDecoder.decrypt("HFaa"));
            language.setKyc_prepare_passport(StringDecoder.decrypt("HFak"));
            language.setKyc_prepare_aliencard(StringDecoder.decrypt("HFaf"));
            language.setKyc_prepare_workercard(StringDecoder.decrypt("HFau"));
            language.setKyc_prepare_othercard(StringDecoder.decrypt("HFaL"));
            language.setKyc_prepare_description(StringDecoder.decrypt("HFaE"));
        } else {
            language.setKyc_prepare_idcard(StringDecoder.decrypt("HFa6"));
            language.setKyc_prepare_passport(StringDecoder.decrypt("HFa1"));
            language.setKyc_prepare_aliencard(StringDecoder.decrypt("HFay"));
            language.setKyc_prepare_workercard(StringDecoder.decrypt("HFan"));
            language.setKyc_prepare_othercard(StringDecoder.decrypt("HFaG"));
            language.setKyc_prepare_description(StringDecoder.decrypt("HFa7"));
        }

        language.setKyc_prepare_othercard2(StringDecoder.decrypt("HFap"));

        if (Preconditions3.areEqual(ValueTemp.Companion.getChannelType(), StringDecoder.decrypt("HFHP"))) {
            language.setKyc_prepare_ready(StringDecoder.decrypt("HFaM"));
        } else {
            language.setKyc_prepare_ready(StringDecoder.decrypt("HFaR"));
        }

        if (Preconditions3.areEqual(ValueTemp.Companion.getChannelType(), StringDecoder.decrypt("HFHP"))) {
            language.setKyc_text_mobile_phone_title(StringDecoder.decrypt("HFaZ"));
            language.setKyc_text_mobile_phone_title2(StringDecoder.decrypt("HFaD"));
        } else {
            language.setKyc_text_mobile_phone_title(StringDecoder.decrypt("HFab"));
            language.setKyc_text_mobile_phone_title2(StringDecoder.decrypt("HFai"));
        }

        // Title3 and the contact text do not vary by channel or channel type.
        language.setKyc_text_mobile_phone_title3(StringDecoder.decrypt("HFaw"));
        language.setKyc_text_mobile_phone_contact(StringDecoder.decrypt("HFaT"));


        language.setKyc_result_02(StringDecoder.decrypt("HFaq"));
        // One decoded string is shared by results 03, 04 and 99.
        String resultText = StringDecoder.decrypt("HFas");
        language.setKyc_result_03(resultText);
        language.setKyc_result_04(resultText);
        language.setKyc_result_99(resultText);

        // Result 101 depends on ValueTemp.channel, the same test as the retry texts, not on the
        // channel type.
        if (Preconditions3.areEqual(ValueTemp.channel, StringDecoder.decrypt("HFH3"))) {
            language.setKyc_result_101(StringDecoder.decrypt("HFaj"));
        } else {
            language.setKyc_result_101(StringDecoder.decrypt("HFaY"));
        }

        language.setKyc_text_confirm(okText);
        // In English, confirm and confirm_dopa both reuse the OK text.
        language.setKyc_text_confirm_dopa(okText);
        language.setKyc_dialog_error_classifyImage(StringDecoder.decrypt("HFa5"));

        KYCTextLanguage.kyc_dialog_error_service = StringDecoder.decrypt("HFad");
        KYCTextLanguage.kyc_dialog_error_ocr = StringDecoder.decrypt("HFa2");

        // The key is decoded once into a local and then compared.
        ValueTemp.Companion companion = ValueTemp.Companion; String channelTypeToMatch = StringDecoder.decrypt("HFHJ");

        if (Preconditions3.areEqual(companion.getChannelType(), channelTypeToMatch)) {
            language.setKyc_dialog_error_dopa(StringDecoder.decrypt("HFaS"));
        } else {
            language.setKyc_dialog_error_dopa(StringDecoder.decrypt("HFar"));
        }
        language.setDgKycTencentLivenessNotPass(StringDecoder.decrypt("HFag"));

    }

}
