/*
 * Reports the app language from LanguageSetting through one shared, lazily created instance, with
 * checks for the Thai and English codes.
 */
package com.cylatra.lib.allforone.util;

import com.akexorcist.localizationactivity.LanguageSetting;

public class AISLanguage {

  public static final String THAI = "th";
  public static final String ENGLISH = "en";

  private static AISLanguage language;

  public static AISLanguage getInstance() {
    if (language == null) {
      language = new AISLanguage();
    }
    return language;
  }

  public String getCurrentLanguage() {
    return LanguageSetting.getLanguage();
  }

  public boolean isThai() {
    // This is an exact, case-sensitive match against "th", so a value such as "th-TH" returns
    // false.
    return getCurrentLanguage().equals(THAI);
  }

  public boolean isEnglish() {
    return getCurrentLanguage().equals(ENGLISH);
  }
}
