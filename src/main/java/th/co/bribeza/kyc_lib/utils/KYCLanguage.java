/*
 * Defines integer codes 1 to 5, one per language. As compile-time constants they are copied into
 * calling code, so changing a value requires recompiling the callers.
 */
package th.co.bribeza.kyc_lib.utils;

public final class KYCLanguage {
   public static final KYCLanguage INSTANCE;
   public static final int isThai = 1;
   public static final int isEnglish = 2;
   public static final int isChinese = 3;
   public static final int isKhmer = 4;
   public static final int isMyanmar = 5;

   private KYCLanguage() {
   }

   static {
      KYCLanguage instance = new KYCLanguage();
      INSTANCE = instance;
   }
}
