package th.co.bribeza.kyc_lib.config.language;

import norterio.Preconditions3;

import app.strings.StringDecoder;

import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class TextThaiKt {
   /**
    * Fills the shared KYCTextLanguage with Thai texts. Values already set there are overwritten.
    * The branches read ValueTemp at call time, so set the channel first and call this again after
    * it changes.
    */
   public static final void setTextThai() {
      KYCTextLanguage language = KYCTextLanguage.INSTANCE;
      language.setKyc_month_1(StringDecoder.decrypt("HFH"));
      language.setKyc_month_2(StringDecoder.decrypt("HFa"));
      language.setKyc_month_3(StringDecoder.decrypt("HFk"));
      language.setKyc_month_4(StringDecoder.decrypt("HFf"));
      language.setKyc_month_5(StringDecoder.decrypt("HFu"));
      language.setKyc_month_6(StringDecoder.decrypt("HFL"));
      language.setKyc_month_7(StringDecoder.decrypt("HFE"));
      language.setKyc_month_8(StringDecoder.decrypt("HF6"));
      language.setKyc_month_9(StringDecoder.decrypt("HF1"));
      language.setKyc_month_10(StringDecoder.decrypt("HFy"));
      language.setKyc_month_11(StringDecoder.decrypt("HFn"));
      language.setKyc_month_12(StringDecoder.decrypt("HFG"));
      language.setKyc_month_no_found(StringDecoder.decrypt("HF7"));
      language.setKyc_text_manual_title(StringDecoder.decrypt("HFp"));
      language.setKyc_text_idcard_no(StringDecoder.decrypt("HFM"));
      language.setKyc_text_idcard_back_no(StringDecoder.decrypt("HFR"));
      language.setKyc_text_birth_date(StringDecoder.decrypt("HFZ"));
      language.setKyc_text_first_name(StringDecoder.decrypt("HFD"));
      language.setKyc_text_last_name(StringDecoder.decrypt("HFb"));
      // Decoded once and reused for confirm_next, kyc_text_ok and kyc_text_confirm. Changing this
      // key changes all three texts.
      String confirmText = StringDecoder.decrypt("HFi");
      language.setKyc_text_confirm_next(confirmText);
      // Set on the static field directly, not through a setter on the instance.
      KYCTextLanguage.kyc_text_use_this_image = StringDecoder.decrypt("HFw");
      // This check reads ValueTemp.channel. The checks further down read getChannelType(). Keep
      // each one on the value it reads now.
      if (Preconditions3.areEqual(ValueTemp.channel, StringDecoder.decrypt("HFT"))) {
         KYCTextLanguage.kyc_text_recapture = StringDecoder.decrypt("HFq");
         KYCTextLanguage.kyc_text_retry = StringDecoder.decrypt("HFs");
      } else {
         KYCTextLanguage.kyc_text_recapture = StringDecoder.decrypt("HFj");
         KYCTextLanguage.kyc_text_retry = StringDecoder.decrypt("HFY");
      }

      KYCTextLanguage.kyc_text_ok = confirmText;
      language.setKyc_text_close(StringDecoder.decrypt("HF5"));
      language.setKyc_dialog_error_not_clear(StringDecoder.decrypt("HFd"));
      language.setKyc_dialog_error_fail_ndid(StringDecoder.decrypt("HF2"));
      language.setKyc_dialog_error_fail_NDIDverifySDK(StringDecoder.decrypt("HFS"));
      language.setKyc_card_description(StringDecoder.decrypt("HFr"));
      language.setKyc_card_idcard(StringDecoder.decrypt("HFg"));
      language.setKyc_card_passport(StringDecoder.decrypt("HFl"));
      language.setKyc_card_aliencard(StringDecoder.decrypt("HF3"));
      language.setKyc_card_workercard(StringDecoder.decrypt("HFc"));
      language.setKyc_card_other(StringDecoder.decrypt("HFF"));
      language.setKyc_card_other2(StringDecoder.decrypt("HFv"));
      language.setKyc_text_select_file_card(StringDecoder.decrypt("HFm"));
      language.setKyc_text_select_file_face(StringDecoder.decrypt("HFA"));
      language.setKyc_text_cant_capture(StringDecoder.decrypt("HFo"));
      language.setKyc_text_upload_file_again(StringDecoder.decrypt("HF0"));
      language.setKyc_text_try_again(StringDecoder.decrypt("HFe"));
      language.setKyc_text_upload(StringDecoder.decrypt("HFP"));
      language.setKyc_text_edit(StringDecoder.decrypt("HFt"));
      language.setKyc_text_delete(StringDecoder.decrypt("HFK"));
      language.setKyc_text_next(StringDecoder.decrypt("HFI"));
      // The channel type is compared here and again below with the same key. Each comparison
      // decodes that key again.
      if (Preconditions3.areEqual(ValueTemp.Companion.getChannelType(), StringDecoder.decrypt("HF9"))) {
         language.setKyc_prepare_description(StringDecoder.decrypt("HFO"));
         language.setKyc_prepare_idcard(StringDecoder.decrypt("HFC"));
      } else {
         language.setKyc_prepare_description(StringDecoder.decrypt("HFQ"));
         language.setKyc_prepare_idcard(StringDecoder.decrypt("HFV"));
      }

      language.setKyc_prepare_passport(StringDecoder.decrypt("HF8"));
      language.setKyc_prepare_aliencard(StringDecoder.decrypt("HFJ"));
      language.setKyc_prepare_workercard(StringDecoder.decrypt("HFz"));
      language.setKyc_prepare_othercard(StringDecoder.decrypt("HFB"));
      language.setKyc_prepare_othercard2(StringDecoder.decrypt("HFW"));
      if (Preconditions3.areEqual(ValueTemp.Companion.getChannelType(), StringDecoder.decrypt("HF9"))) {
         language.setKyc_prepare_ready(StringDecoder.decrypt("HF4"));
      } else {
         language.setKyc_prepare_ready(StringDecoder.decrypt("HFx"));
      }

      // Both branches set the title from the same key. Only title2 depends on the channel type.
      if (Preconditions3.areEqual(ValueTemp.Companion.getChannelType(), StringDecoder.decrypt("HF9"))) {
         language.setKyc_text_mobile_phone_title(StringDecoder.decrypt("HFh"));
         language.setKyc_text_mobile_phone_title2(StringDecoder.decrypt("HFU"));
      } else {
         language.setKyc_text_mobile_phone_title(StringDecoder.decrypt("HFh"));
         language.setKyc_text_mobile_phone_title2(StringDecoder.decrypt("HFN"));
      }

      language.setKyc_text_mobile_phone_title3(StringDecoder.decrypt("HFHX"));
      language.setKyc_text_mobile_phone_contact(StringDecoder.decrypt("HFHH"));
      language.setKyc_result_02(StringDecoder.decrypt("HFHa"));
      // Results 03, 04 and 99 all decode the same key, so they show the same text.
      language.setKyc_result_03(StringDecoder.decrypt("HFHk"));
      language.setKyc_result_04(StringDecoder.decrypt("HFHk"));
      language.setKyc_result_99(StringDecoder.decrypt("HFHk"));
      if (Preconditions3.areEqual(ValueTemp.channel, StringDecoder.decrypt("HFT"))) {
         language.setKyc_result_101(StringDecoder.decrypt("HFHf"));
      } else {
         language.setKyc_result_101(StringDecoder.decrypt("HFHu"));
      }

      // Same text as kyc_text_ok and confirm_next.
      language.setKyc_text_confirm(confirmText);
      language.setKyc_text_confirm_dopa(StringDecoder.decrypt("HFHL"));
      language.setKyc_dialog_error_classifyImage(StringDecoder.decrypt("HFHE"));
      KYCTextLanguage.kyc_dialog_error_service = StringDecoder.decrypt("HFH6");
      KYCTextLanguage.kyc_dialog_error_ocr = StringDecoder.decrypt("HFH1");
      if (Preconditions3.areEqual(ValueTemp.Companion.getChannelType(), StringDecoder.decrypt("HF9"))) {
         language.setKyc_dialog_error_dopa(StringDecoder.decrypt("HFHy"));
      } else {
         language.setKyc_dialog_error_dopa(StringDecoder.decrypt("HFHn"));
      }

      language.setDgKycTencentLivenessNotPass(StringDecoder.decrypt("HFHG"));
   }
}
