/*
 * Holds a user's English and Thai names and phone number, and picks the name to show from the
 * app's current language setting.
 */
package th.co.zaltefen.aisapp.privilege.model;

import com.akexorcist.localizationactivity.LanguageSetting;

import java.util.Locale;

public class UserInfoResponse {
    private String nameEN;
    private String nameTH;
    private String phoneNo;

    public String getNameTH() {
        return nameTH;
    }

    public void setNameTH(String nameTH) {
        this.nameTH = nameTH;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getName() {
        // Exact match on the English language code: "en" returns nameEN, while "th" or any other
        // code returns nameTH.
        if (LanguageSetting.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            return getNameEN();
        } else {
            return getNameTH();
        }
    }

    public String getNameEN() {
        return nameEN;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

}
