/*
 * Holds the response for package groups: a list of Data entries plus a success-with-error flag and
 * whatever it inherits from DefaultSSBResponse. Each Data entry carries display strings, option
 * codes and a list of ChildGroup entries. Gson fills the fields from JSON, using the
 * @SerializedName keys where given. The @Parcel annotations pair each class with its Parcelable
 * wrapper in this package, which reads and writes the package-private fields directly.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PackageGroupResult extends DefaultSSBResponse {

    /**
     * Package-private so the wrapper can assign it during read; getPackageGroupList returns this
     * same list reference, not a copy.
     */
    List<Data> dataList;

    boolean isSuccessWithError;

    public List<Data> getPackageGroupList() {
        return dataList;
    }
    /**
     * The flag travels through parcels as 1 or 0 and reads back as true only for 1.
     */
    public void setSuccessWithError(boolean successWithError) {
        isSuccessWithError = successWithError;
    }

    public boolean isSuccessWithError() {
        return isSuccessWithError;
    }

    @Parcel
    public static class Data {
        String name;
        String title;
        String actionCode;
        String tabCode;
        /**
         * JSON key childGroups maps to this list; each element is parceled by the ChildGroup
         * wrapper.
         */
        @SerializedName("childGroups")
        List<ChildGroup> childGroupList;
        @SerializedName("effectiveOptions")
        List<String> effectiveOptionList;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getActionCode() {
            return actionCode;
        }

        public String getTabCode() {
            return tabCode;
        }

        public List<ChildGroup> getChildGroupList() {
            return childGroupList;
        }

        public List<String> getEffectiveOptionList() {
            return effectiveOptionList;
        }

        public void setEffectiveOptionList(List<String> effectiveOptionList) {
            this.effectiveOptionList = effectiveOptionList;
        }
    }

    @Parcel
    public static class ChildGroup {
        String name;
        String title;
        String actionCode;
        String tabCode;
        String description;
        /**
         * Same effectiveOptions key as in Data, with each option kept as a plain string.
         */
        @SerializedName("effectiveOptions")
        List<String> effectiveOptionList;

        public String getName() {
            return name;
        }
        public String getTitle() {
            return title;
        }
        public String getActionCode() {
            return actionCode;
        }
        public String getTabCode() {
            return tabCode;
        }
        public String getDescription() {
            return description;
        }
        public List<String> getEffectiveOptionList() {
            return effectiveOptionList;
        }
        /**
         * Stores the given reference rather than a copy, so later changes to the passed list show
         * through the getter.
         */
        public void setEffectiveOptionList(List<String> effectiveOptionList) {
            this.effectiveOptionList = effectiveOptionList;
        }

    }

}
