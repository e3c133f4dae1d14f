/*
 * Carries the user's roaming choices between screens under one fixed set of extra keys. The add
 * methods each write one value into a private Bundle and return the same manager, so calls can be
 * chained and ended with build(). The get methods read from the Intent given to the constructor or
 * to setIntent, not from that Bundle. A value is therefore read back only if the built Bundle's
 * contents reached that Intent as extras.
 */
package com.cylatra.aisroaming.managers;

import android.content.Intent;
import android.os.Bundle;

import com.cylatra.aisroaming.models.UpPackCDATA;
import com.cylatra.aisroaming.models.UpSupportResult;

import org.parceler.Parcels;

public class BundleManager {

    /**
     * Each key is shared by one add method and its matching get method, so renaming only one side
     * makes the getter return null, or the default for the package number.
     */
    final String CUSTOMER_TYPE = "chosenCustomerType";
    final String COUNTRY_NAME = "chosenCountryName";
    final String COUNTRY_NAME_EN = "chosenCountryNameEn";
    final String PACKAGE_TYPE = "chosenPackageType";
    final String UPPACK_CDATA = "upPackCDATA";
    final String UPSUPPORT_RESULT = "UpSupportResult";
    final String IS3G_STRING = "is3GString";
    final String ISPREPAID_STRING = "isPrepaidString";
    final String PACKAGE_TYPE_STRING = "packageTypeString";
    final String PACKAGE_NO = "packageNumber";
    final String START_DATE_TIME_IN_THAI = "startDateTimeInThailand";
    final String END_DATE_TIME_IN_THAI = "endDateTimeInThailand";
    final String DT = "dt";
    /**
     * Created once per manager and never replaced, so every add call accumulates into the same
     * Bundle.
     */
    final Bundle bundle;
    /**
     * Only the getters read this; with the no-argument constructor it stays null until setIntent
     * is called, and a getter called before then throws a NullPointerException.
     */
    Intent intent;

    public BundleManager() {
        bundle = new Bundle();
    }

    public BundleManager(Intent intent) {
        bundle = new Bundle();
        this.intent = intent;
    }

    /**
     * Adder
     */
    public BundleManager addChosenCountryName(String countryName){
        bundle.putString(COUNTRY_NAME, countryName);
        return this;
    }

    public BundleManager addChosenCountryNameEn(String countryNameEn){
        bundle.putString(COUNTRY_NAME_EN, countryNameEn);
        return this;
    }

    public BundleManager addChosenCustomerType(String customerType){
        bundle.putString(CUSTOMER_TYPE, customerType);
        return this;
    }

    public BundleManager addChosenPackageType(String packageType){
        bundle.putString(PACKAGE_TYPE, packageType);
        return this;
    }

    public BundleManager addPackageTypeString(String packageTypeString) {
        bundle.putString(PACKAGE_TYPE_STRING, packageTypeString);
        return this;
    }

    public BundleManager addIsPrepaidString(String isPrepaidString) {
        bundle.putString(ISPREPAID_STRING, isPrepaidString);
        return this;
    }

    public BundleManager addIs3GString(String is3GString) {
        bundle.putString(IS3G_STRING, is3GString);
        return this;
    }

    /**
     * Returns the live field rather than a copy, so add calls made after build still change the
     * returned Bundle.
     */
    public Bundle build() {
        return bundle;
    }

    public BundleManager addUpSupportResult(UpSupportResult upSupportResult) {
        // Parcels.wrap turns the model into a Parcelable the Bundle can hold; getUpSupportResult
        // reverses this with Parcels.unwrap.
        bundle.putParcelable(UPSUPPORT_RESULT, Parcels.wrap(upSupportResult));
        return this;
    }

    public BundleManager addUpPackCDATA(UpPackCDATA upPackCDATA) {
        bundle.putParcelable(UPPACK_CDATA, Parcels.wrap(upPackCDATA));
        return this;
    }

    public BundleManager addStartDateTimeInThai(String startDateTimeInThai) {
        bundle.putString(START_DATE_TIME_IN_THAI, startDateTimeInThai);
        return this;
    }

    public BundleManager addEndDateTimeInThai(String endDateTimeInThai) {
        bundle.putString(END_DATE_TIME_IN_THAI, endDateTimeInThai);
        return this;
    }

    public BundleManager addDt(String Dt) {
        bundle.putString(DT, Dt);
        return this;
    }

    public BundleManager addPackageNo(int packageNo) {
        bundle.putInt(PACKAGE_NO, packageNo);
        return this;
    }

    /**
     * Getter
     */
    public String getChosenCountryName(){
        return intent.getStringExtra(COUNTRY_NAME);
    }

    public String getChosenCountryNameEn(){
        return intent.getStringExtra(COUNTRY_NAME_EN);
    }

    public String getChosenCustomerType(){
        return intent.getStringExtra(CUSTOMER_TYPE);
    }

    public String getChosenPackageType(){
        return intent.getStringExtra(PACKAGE_TYPE);
    }

    public String getPackageTypeString() {
        return intent.getStringExtra(PACKAGE_TYPE_STRING);
    }

    public String getIsPrepaidString() {
        return intent.getStringExtra(ISPREPAID_STRING);
    }

    public String getIs3GString() {
        return intent.getStringExtra(IS3G_STRING);
    }

    public UpSupportResult getUpSupportResult() {
        // The cast relies on the extra having been written by addUpSupportResult under the same
        // key.
        return (UpSupportResult) Parcels.unwrap(intent.getParcelableExtra(UPSUPPORT_RESULT));
    }

    public UpPackCDATA getUpPackCDATA() {
        return (UpPackCDATA) Parcels.unwrap(intent.getParcelableExtra(UPPACK_CDATA));
    }

    public String getStartDateTimeInThai() {
        return intent.getStringExtra(START_DATE_TIME_IN_THAI);
    }

    public String getEndDateTimeInThai() {
        return intent.getStringExtra(END_DATE_TIME_IN_THAI);
    }

    public String getDt() {
        return intent.getStringExtra(DT);
    }

    public int getPackageNo() {
        // Falls back to 1 when the extra is absent, so a missing package number cannot be told
        // apart from an explicit 1.
        return intent.getIntExtra(PACKAGE_NO, 1);
    }

    /**
     * Lets a manager built without an Intent, or a reused one, read extras from a new Intent; the
     * Bundle is left as it is.
     */
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

}
