/*
 * Fills the shared KYCTextLanguage store with display strings, each decoded at call time by
 * NativeStringDecoder.decrypt from a short key. setTextThai writes most values through setters on
 * KYCTextLanguage.INSTANCE and a few straight into static fields of KYCTextLanguage. Several
 * strings depend on ValueTemp.channel or ValueTemp.Companion.getChannelType(), so those must hold
 * their final values before this runs; a later change to them has no effect until setTextThai is
 * called again. Every call overwrites all the fields it touches.
 */
package th.co.bribeza.kyc_lib.config.language;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class TextThaiKt {
   /**
    * Takes no input and returns nothing; its whole result is the writes to KYCTextLanguage, so
    * code reading those fields before the first call sees whatever they held before.
    */
   public static final void setTextThai() {
      // Local alias for the singleton. The setter calls and the direct static assignments such as
      // kyc_text_use_this_image both write into KYCTextLanguage, so a new string has to use
      // whichever route its field is declared for.
      KYCTextLanguage language = KYCTextLanguage.INSTANCE;
      language.setKyc_month_1(NativeStringDecoder.decrypt("HFH"));
      language.setKyc_month_2(NativeStringDecoder.decrypt("HFa"));
      language.setKyc_month_3(NativeStringDecoder.decrypt("HFk"));
      language.setKyc_month_4(NativeStringDecoder.decrypt("HFf"));
      language.setKyc_month_5(NativeStringDecoder.decrypt("HFu"));
      language.setKyc_month_6(NativeStringDecoder.decrypt("HFL"));
      language.setKyc_month_7(NativeStringDecoder.decrypt("HFE"));
      language.setKyc_month_8(NativeStringDecoder.decrypt("HF6"));
      language.setKyc_month_9(NativeStringDecoder.decrypt("HF1"));
      language.setKyc_month_10(NativeStringDecoder.decrypt("HFy"));
      language.setKyc_month_11(NativeStringDecoder.decrypt("HFn"));
      language.setKyc_month_12(NativeStringDecoder.decrypt("HFG"));
      language.setKyc_month_no_found(NativeStringDecoder.decrypt("HF7"));
      language.setKyc_text_manual_title(NativeStringDecoder.decrypt("HFp"));
      language.setKyc_text_idcard_no(NativeStringDecoder.decrypt("HFM"));
      language.setKyc_text_idcard_back_no(NativeStringDecoder.decrypt("HFR"));
      language.setKyc_text_birth_date(NativeStringDecoder.decrypt("HFZ"));
      language.setKyc_text_first_name(NativeStringDecoder.decrypt("HFD"));
      language.setKyc_text_last_name(NativeStringDecoder.decrypt("HFb"));
      // Decoded once and reused: the same String goes to kyc_text_confirm_next here, to
      // kyc_text_ok further down and to kyc_text_confirm near the end, so changing this key
      // changes all three labels together.
      String confirmText = NativeStringDecoder.decrypt("HFi");
      language.setKyc_text_confirm_next(confirmText);
      KYCTextLanguage.kyc_text_use_this_image = NativeStringDecoder.decrypt("HFw");
      // Picks the recapture and retry labels by ValueTemp.channel. Intrinsics.areEqual is a
      // null-tolerant equals, so a null channel does not throw and falls to the else branch unless
      // the decoded key is itself null.
      if (Intrinsics.areEqual(ValueTemp.channel, NativeStringDecoder.decrypt("HFT"))) {
         KYCTextLanguage.kyc_text_recapture = NativeStringDecoder.decrypt("HFq");
         KYCTextLanguage.kyc_text_retry = NativeStringDecoder.decrypt("HFs");
      } else {
         KYCTextLanguage.kyc_text_recapture = NativeStringDecoder.decrypt("HFj");
         KYCTextLanguage.kyc_text_retry = NativeStringDecoder.decrypt("HFY");
      }

      KYCTextLanguage.kyc_text_ok = confirmText;
      language.setKyc_text_close(NativeStringDecoder.decrypt("HF5"));
      language.setKyc_dialog_error_not_clear(NativeStringDecoder.decrypt("HFd"));
      language.setKyc_dialog_error_fail_ndid(NativeStringDecoder.decrypt("HF2"));
      language.setKyc_dialog_error_fail_NDIDverifySDK(NativeStringDecoder.decrypt("HFS"));
      language.setKyc_card_description(NativeStringDecoder.decrypt("HFr"));
      language.setKyc_card_idcard(NativeStringDecoder.decrypt("HFg"));
      language.setKyc_card_passport(NativeStringDecoder.decrypt("HFl"));
      language.setKyc_card_aliencard(NativeStringDecoder.decrypt("HF3"));
      language.setKyc_card_workercard(NativeStringDecoder.decrypt("HFc"));
      language.setKyc_card_other(NativeStringDecoder.decrypt("HFF"));
      language.setKyc_card_other2(NativeStringDecoder.decrypt("HFv"));
      language.setKyc_text_select_file_card(NativeStringDecoder.decrypt("HFm"));
      language.setKyc_text_select_file_face(NativeStringDecoder.decrypt("HFA"));
      language.setKyc_text_cant_capture(NativeStringDecoder.decrypt("HFo"));
      language.setKyc_text_upload_file_again(NativeStringDecoder.decrypt("HF0"));
      language.setKyc_text_try_again(NativeStringDecoder.decrypt("HFe"));
      language.setKyc_text_upload(NativeStringDecoder.decrypt("HFP"));
      language.setKyc_text_edit(NativeStringDecoder.decrypt("HFt"));
      language.setKyc_text_delete(NativeStringDecoder.decrypt("HFK"));
      language.setKyc_text_next(NativeStringDecoder.decrypt("HFI"));
      // Tests getChannelType(), a different value from the ValueTemp.channel test above; the same
      // key is decoded afresh at each of the four such checks in this method.
      if (Intrinsics.areEqual(ValueTemp.Companion.getChannelType(), NativeStringDecoder.decrypt("HF9"))) {
         language.setKyc_prepare_description(NativeStringDecoder.decrypt("HFO"));
         language.setKyc_prepare_idcard(NativeStringDecoder.decrypt("HFC"));
      } else {
         language.setKyc_prepare_description(NativeStringDecoder.decrypt("HFQ"));
         language.setKyc_prepare_idcard(NativeStringDecoder.decrypt("HFV"));
      }

      language.setKyc_prepare_passport(NativeStringDecoder.decrypt("HF8"));
      language.setKyc_prepare_aliencard(NativeStringDecoder.decrypt("HFJ"));
      language.setKyc_prepare_workercard(NativeStringDecoder.decrypt("HFz"));
      language.setKyc_prepare_othercard(NativeStringDecoder.decrypt("HFB"));
      language.setKyc_prepare_othercard2(NativeStringDecoder.decrypt("HFW"));
      if (Intrinsics.areEqual(ValueTemp.Companion.getChannelType(), NativeStringDecoder.decrypt("HF9"))) {
         language.setKyc_prepare_ready(NativeStringDecoder.decrypt("HF4"));
      } else {
         language.setKyc_prepare_ready(NativeStringDecoder.decrypt("HFx"));
      }

      // Both branches give kyc_text_mobile_phone_title the same key, so only
      // kyc_text_mobile_phone_title2 varies with the channel type here.
      if (Intrinsics.areEqual(ValueTemp.Companion.getChannelType(), NativeStringDecoder.decrypt("HF9"))) {
         language.setKyc_text_mobile_phone_title(NativeStringDecoder.decrypt("HFh"));
         language.setKyc_text_mobile_phone_title2(NativeStringDecoder.decrypt("HFU"));
      } else {
         language.setKyc_text_mobile_phone_title(NativeStringDecoder.decrypt("HFh"));
         language.setKyc_text_mobile_phone_title2(NativeStringDecoder.decrypt("HFN"));
      }

      language.setKyc_text_mobile_phone_title3(NativeStringDecoder.decrypt("HFHX"));
      language.setKyc_text_mobile_phone_contact(NativeStringDecoder.decrypt("HFHH"));
      language.setKyc_result_02(NativeStringDecoder.decrypt("HFHa"));
      // kyc_result_03, kyc_result_04 and kyc_result_99 are all set from one key, so they show
      // identical text and editing that key alters all three.
      language.setKyc_result_03(NativeStringDecoder.decrypt("HFHk"));
      language.setKyc_result_04(NativeStringDecoder.decrypt("HFHk"));
      language.setKyc_result_99(NativeStringDecoder.decrypt("HFHk"));
      // Same ValueTemp.channel test as for the recapture and retry labels, so kyc_result_101
      // follows the same channel choice as those two.
      if (Intrinsics.areEqual(ValueTemp.channel, NativeStringDecoder.decrypt("HFT"))) {
         language.setKyc_result_101(NativeStringDecoder.decrypt("HFHf"));
      } else {
         language.setKyc_result_101(NativeStringDecoder.decrypt("HFHu"));
      }

      language.setKyc_text_confirm(confirmText);
      language.setKyc_text_confirm_dopa(NativeStringDecoder.decrypt("HFHL"));
      language.setKyc_dialog_error_classifyImage(NativeStringDecoder.decrypt("HFHE"));
      // Assigned as static fields rather than through setters, like kyc_text_use_this_image
      // earlier.
      KYCTextLanguage.kyc_dialog_error_service = NativeStringDecoder.decrypt("HFH6");
      KYCTextLanguage.kyc_dialog_error_ocr = NativeStringDecoder.decrypt("HFH1");
      if (Intrinsics.areEqual(ValueTemp.Companion.getChannelType(), NativeStringDecoder.decrypt("HF9"))) {
         language.setKyc_dialog_error_dopa(NativeStringDecoder.decrypt("HFHy"));
      } else {
         language.setKyc_dialog_error_dopa(NativeStringDecoder.decrypt("HFHn"));
      }

      language.setDgKycTencentLivenessNotPass(NativeStringDecoder.decrypt("HFHG"));
   }
}
