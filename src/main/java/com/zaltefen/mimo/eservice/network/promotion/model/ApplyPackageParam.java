/*
 * Request body for applyPackages: a type code, tab code and effective option plus a growing list
 * of chosen packages, each with an id, price, special numbers, access number and lending flag. The
 * @Parcel annotations let the companion $$Parcelable classes pass instances through Android
 * Parcels. Those classes set the package-private fields directly and create objects through the
 * no-argument constructor, which therefore has to stay.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ApplyPackageParam {

    String typeCode;
    String tabCode;
    String effectiveOption;
    /**
     * Starts empty so addPackage works at once. There is no setter, and getPackages returns this
     * list itself, so changing it changes the request.
     */
    ArrayList<Package> packages = new ArrayList<>();

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public String getEffectiveOption() {
        return effectiveOption;
    }

    public void setEffectiveOption(String effectiveOption) {
        this.effectiveOption = effectiveOption;
    }

    public ArrayList<Package> getPackages() {
        return packages;
    }

    public void addPackage(Package pack) {
        packages.add(pack);
    }

    @Parcel
    public static class Package {
        String id;
        float price;
        /**
         * Also starts empty, so addSpecialNumber needs no null check; duplicates are kept in the
         * order added.
         */
        ArrayList<String> specialNumbers = new ArrayList<>();
        String accessNum;
        String confirmLendingFlag;

        public String getId() {
            return id;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ArrayList<String> getSpecialNumbers() {
            return specialNumbers;
        }

        public void addSpecialNumber(String specialNumber) {
            specialNumbers.add(specialNumber);
        }

        public String getAccessNum() {
            return accessNum;
        }

        public void setAccessNum(String accessNum) {
            this.accessNum = accessNum;
        }

        public String getConfirmLendingFlag() {
            return confirmLendingFlag;
        }

        public void setConfirmLendingFlag(String confirmLendingFlag) {
            this.confirmLendingFlag = confirmLendingFlag;
        }
    }

}
