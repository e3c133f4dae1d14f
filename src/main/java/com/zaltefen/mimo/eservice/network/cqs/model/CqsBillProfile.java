/*
 * Holds one billing and usage response. Gson fills the fields from the JSON keys named in
 * @SerializedName, and the @Parcel annotation lets Parceler's wrappers copy every class here into
 * and out of an Android Parcel. The top-level profile extends DefaultResponse and carries
 * bilingual data texts, a nested Profile for billing-cycle values, two Usage lists and a list of
 * InternetDetail. Each InternetDetail merges its PackageDetail's time and volume Description lists
 * on demand, preferring the volume side, so callers read one value per field without walking the
 * lists.
 */
package com.zaltefen.mimo.eservice.network.cqs.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CqsBillProfile extends DefaultResponse {
    /**
     * Fields are package-private, which lets the wrapper classes in this package read and assign
     * them directly. Renaming a field or changing its type means changing those wrappers too.
     */
    @SerializedName("dataTextThai") String internetRemainTh;
    @SerializedName("dataTextEng") String internetRemainEn;
    @SerializedName("conditionThai") String internetConditionTh;
    @SerializedName("conditionEng") String internetConditionEn;
    /**
     * May be null; the summary and billing-cycle getters below guard against that.
     */
    @SerializedName("cqsBillProfile") Profile cqsProfile;
    @SerializedName("internetSumValue") String internetSummaryValue;
    /**
     * usageList and usageFixList share the Usage element type and are parcelled through the same
     * Usage wrapper.
     */
    @SerializedName("listCqsBillUsage") List<Usage> usageList;
    @SerializedName("internetList") List<InternetDetail> internetList;
    @SerializedName("listCqsBillUsageFix") List<Usage> usageFixList;

    public String getInternetSummaryValue() {
        return internetSummaryValue;
    }

    public String getInternetRemainTh() {
        return internetRemainTh;
    }

    public String getInternetRemainEn() {
        return internetRemainEn;
    }

    public String getInternetConditionTh() {
        return internetConditionTh;
    }

    public String getInternetConditionEn() {
        return internetConditionEn;
    }

    public List<InternetDetail> getInternetList() { return internetList; }

    public String getSummaryValue() {
        // Returns null when cqsProfile is null, otherwise the profile's own value, which may
        // itself be null. getBillingCycleEn and getBillingCycleTh follow the same rule.
        return cqsProfile != null && cqsProfile.getSummaryValue() != null ? cqsProfile.getSummaryValue() : null;
    }

    public String getBillingCycleEn() {
        return cqsProfile != null && cqsProfile.getBillingCycleEn() != null ? cqsProfile.getBillingCycleEn() : null;
    }

    public String getBillingCycleTh() {
        return cqsProfile != null && cqsProfile.getBillingCycleTh() != null ? cqsProfile.getBillingCycleTh() : null;
    }

    public List<Usage> getUsageList() {
        return usageList;
    }

    public List<Usage> getUsageFixList() {
        return usageFixList;
    }

    @Parcel
    public static class Detail {
        @SerializedName("packNameTh") String packageNameTh;
        @SerializedName("packNameEn") String packageNameEn;
    }

    @Parcel
    public static class Description {
        @SerializedName("conDetailTh") String conditionTh;
        @SerializedName("conDetailEn") String conditionEn;
        String balanceTh;
        String timeTh;
        String timeEn;
        String balanceEn;

        public String getBalanceTh() {
            return balanceTh;
        }

        public String getBalanceEn() {
            return balanceEn;
        }

        public String getTimeTh() {
            return timeTh;
        }

        public String getTimeEn() {
            return timeEn;
        }

        public String getConditionTh() {
            return conditionTh;
        }

        public String getConditionEn() {
            return conditionEn;
        }

        public void setBalanceTh(String balanceTh) {
            this.balanceTh = balanceTh;
        }

        public void setBalanceEn(String balanceEn) {
            this.balanceEn = balanceEn;
        }

        public void setTimeTh(String timeTh) {
            this.timeTh = timeTh;
        }

        public void setTimeEn(String timeEn) {
            this.timeEn = timeEn;
        }

        public void setConditionTh(String conditionTh) {
            this.conditionTh = conditionTh;
        }

        public void setConditionEn(String conditionEn) {
            this.conditionEn = conditionEn;
        }
    }

    @Parcel
    public static class PackageDetail {
        List<Description> timeList;
        List<Description> volumeList;

        /**
         * Builds a new Description in which each field takes the last non-null value found while
         * scanning the list in order. Example: entries {balanceEn A} and {balanceEn B, timeEn T}
         * give balanceEn B and timeEn T, with the other four fields null. A null or empty list
         * gives a Description whose six fields are all null, so the result itself is never null.
         */
        private Description getDetail(List<Description> descriptionList) {
            Description detail = new Description();

            // A null list is swapped for an empty one, so the loop just does not run.
            for (Description description : descriptionList != null ? descriptionList : new ArrayList<Description>()) {
                if (description.getBalanceEn() != null) detail.setBalanceEn(description.getBalanceEn());
                if (description.getBalanceTh() != null) detail.setBalanceTh(description.getBalanceTh());

                if (description.getTimeEn() != null) detail.setTimeEn(description.getTimeEn());
                if (description.getTimeTh() != null) detail.setTimeTh(description.getTimeTh());

                if (description.getConditionEn() != null) detail.setConditionEn(description.getConditionEn());
                if (description.getConditionTh() != null) detail.setConditionTh(description.getConditionTh());
            }
            return detail;
        }

        public Description getVolumeDetail() {
            // Each call returns a newly merged object, so changes made to it do not reach
            // volumeList.
            return getDetail(volumeList);
        }

        public Description getTimeDetail() {
            return getDetail(timeList);
        }
    }

    @Parcel
    public static class InternetDetail {
        @SerializedName("packNameTh") String packageNameTh;
        /**
         * Holds a single PackageDetail, parcelled as one nested record; may be null.
         */
        PackageDetail detailList;
        @SerializedName("packNameEn") String packageNameEn;

        public String getPackageNameTh() {
            return packageNameTh;
        }

        public String getPackageNameEn() {
            return packageNameEn;
        }

        public String getBalanceEn() {
            // Takes balanceEn from the merged volume list if it is non-null, otherwise from the
            // merged time list, otherwise null; a null detailList also gives null. Example: no
            // volume entry has balanceEn but a time entry has X, so the result is X.
            // getVolumeDetail is called up to three times here, and each call builds a fresh
            // merge.
            return detailList != null &&
                    detailList.getVolumeDetail() != null &&
                    detailList.getVolumeDetail().getBalanceEn() != null ? detailList.getVolumeDetail().getBalanceEn() :
                    detailList != null &&
                            detailList.getTimeDetail() != null &&
                            detailList.getTimeDetail().getBalanceEn() != null ? detailList.getTimeDetail().getBalanceEn() : null;
        }

        public String getBalanceTh() {
            // Same volume-then-time fallback as getBalanceEn, applied to balanceTh.
            return detailList != null &&
                    detailList.getVolumeDetail() != null &&
                    detailList.getVolumeDetail().getBalanceTh() != null ? detailList.getVolumeDetail().getBalanceTh() :
                    detailList != null &&
                            detailList.getTimeDetail() != null &&
                            detailList.getTimeDetail().getBalanceTh() != null ? detailList.getTimeDetail().getBalanceTh() : null;
        }

        public String getTimeEn() {
            // Volume is checked before time here as well, so a volume entry carrying timeEn hides
            // any timeEn on the time side.
            return detailList != null &&
                    detailList.getVolumeDetail() != null &&
                    detailList.getVolumeDetail().getTimeEn() != null ? detailList.getVolumeDetail().getTimeEn() :
                    detailList != null &&
                            detailList.getTimeDetail() != null &&
                            detailList.getTimeDetail().getTimeEn() != null ? detailList.getTimeDetail().getTimeEn() : null;
        }

        public String getTimeTh() {
            return detailList != null &&
                    detailList.getVolumeDetail() != null &&
                    detailList.getVolumeDetail().getTimeTh() != null ? detailList.getVolumeDetail().getTimeTh() :
                    detailList != null &&
                            detailList.getTimeDetail() != null &&
                            detailList.getTimeDetail().getTimeTh() != null ? detailList.getTimeDetail().getTimeTh() : null;
        }

        public String getConditionEn() {
            // Conditions follow the same rule: the merged volume value wins, then the merged time
            // value, then null.
            return detailList != null &&
                    detailList.getVolumeDetail() != null &&
                    detailList.getVolumeDetail().getConditionEn() != null ? detailList.getVolumeDetail().getConditionEn() :
                    detailList != null &&
                            detailList.getTimeDetail() != null &&
                            detailList.getTimeDetail().getConditionEn() != null ? detailList.getTimeDetail().getConditionEn() : null;
        }

        public String getConditionTh() {
            return detailList != null &&
                    detailList.getVolumeDetail() != null &&
                    detailList.getVolumeDetail().getConditionTh() != null ? detailList.getVolumeDetail().getConditionTh() :
                    detailList != null &&
                            detailList.getTimeDetail() != null &&
                            detailList.getTimeDetail().getConditionTh() != null ? detailList.getTimeDetail().getConditionTh() : null;
        }
    }

    @Parcel
    public static class Profile {
        String summaryValue;
        @SerializedName("usageDateValueEng") String billingCycleEn;
        @SerializedName("usageDateValueThai") String billingCycleTh;

        public String getSummaryValue() {
            return summaryValue;
        }

        public String getBillingCycleEn() {
            return billingCycleEn;
        }

        public String getBillingCycleTh() {
            return billingCycleTh;
        }
    }

    @Parcel
    public static class Usage {
        String totalCharge;
        @SerializedName("unitEng") String unitEn;
        String labelLevel;
        String actualCharge;
        @SerializedName("unitThai") String unitTh;
        String totalUsage;
        @SerializedName("usageLabelEng") String usageTitleEn;
        @SerializedName("usageLabelThai") String usageTitleTh;

        public String getActualCharge() {
            return actualCharge;
        }

        public String getLabelLevel() {
            return labelLevel;
        }

        public String getTotalCharge() {
            return totalCharge;
        }

        public String getTotalUsage() {
            return totalUsage;
        }

        public String getUnitEn() {
            return unitEn;
        }

        public String getUnitTh() {
            return unitTh;
        }

        public String getUsageTitleEn() {
            return usageTitleEn;
        }

        public String getUsageTitleTh() {
            return usageTitleTh;
        }
    }
}
