/*
 * Gives each language a string code decoded at class load, in parallel with the integer codes in
 * KYCLanguage. Unlike those, these are not compile-time constants, so callers read them at run
 * time and cannot use them as switch case labels.
 */
package th.co.bribeza.kyc_lib.utils;

import app.strings.NativeStringDecoder;

public final class KYCLanguageTencent {
   public static final String isThai;
   public static final String isEnglish;
   public static final String isChinese;
   public static final String isKhmer;
   public static final String isMyanmar;
   public static final KYCLanguageTencent INSTANCE;

   private KYCLanguageTencent() {
   }

   static {
      KYCLanguageTencent instance = new KYCLanguageTencent();
      INSTANCE = instance;
      isThai = NativeStringDecoder.decrypt("HWaS");
      isEnglish = NativeStringDecoder.decrypt("HWa5");
      isChinese = NativeStringDecoder.decrypt("HWaY");
      isKhmer = NativeStringDecoder.decrypt("HWad");
      isMyanmar = NativeStringDecoder.decrypt("HWa2");
   }
}
