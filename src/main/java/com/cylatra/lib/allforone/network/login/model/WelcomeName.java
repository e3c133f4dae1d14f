/*
 * Carries a welcome name in Thai and English, parcelled by WelcomeName$$Parcelable through
 * Parceler.
 */
package com.cylatra.lib.allforone.network.login.model;

import org.parceler.Parcel;

@Parcel
public class WelcomeName {
    String nameTh;
    String nameEn;

    public String getNameTh() {
        return nameTh;
    }

    public String getNameEn() {
        return nameEn;
    }
}
