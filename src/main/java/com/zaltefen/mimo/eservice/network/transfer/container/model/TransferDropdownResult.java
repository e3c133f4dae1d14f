/*
 * Holds a dropdown lookup response: a list of entries on top of the result code, description and
 * developer message from DefaultSSBResponse. Each Data entry pairs a display name with a value, a
 * key, an id, a sequence, a module and an object string, and Gson maps two of those fields from
 * differently named JSON keys. getDropdownDayValueByName searches the list by display name to turn
 * a label back into its value.
 */
package com.zaltefen.mimo.eservice.network.transfer.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class TransferDropdownResult extends DefaultSSBResponse {

    /**
     * Either null or a list; isDataAvailable and getDropdownDayValueByName both guard against null
     * before using it.
     */
    List<Data> dataList;

    @Parcel
    public static class Data {
        String dropdownId;
        /**
         * Gson fills this field from the JSON key "dropdownSeq" and writes it back under that key.
         */
        @SerializedName("dropdownSeq")
        String dropdownSequence;
        String dropdownValue;
        /**
         * Gson fills this field from the JSON key "moduleName".
         */
        @SerializedName("moduleName")
        String dropdownModule;
        String dropdownDisplay;
        String dropdownKey;
        String object;

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public String getDropdownId() {
            return dropdownId;
        }

        public void setDropdownId(String dropdownId) {
            this.dropdownId = dropdownId;
        }

        public String getDropdownModule() {
            return dropdownModule;
        }

        public void setDropdownModule(String dropdownModule) {
            this.dropdownModule = dropdownModule;
        }

        public String getDropdownKey() {
            return dropdownKey;
        }

        public void setDropdownKey(String dropdownKey) {
            this.dropdownKey = dropdownKey;
        }

        public String getDropdownValue() {
            return dropdownValue;
        }

        public void setDropdownValue(String dropdownValue) {
            this.dropdownValue = dropdownValue;
        }

        public String getDropdownDisplay() {
            return dropdownDisplay;
        }

        public void setDropdownDisplay(String displayName) {
            this.dropdownDisplay = displayName;
        }

        public String getDropdownSequence() {
            return dropdownSequence;
        }

        public void setDropdownSequence(String sequence) {
            this.dropdownSequence = sequence;
        }
    }

    public boolean isDataAvailable() {
        // False both for a null list and for an empty one, so callers need no separate null check.
        return ((dataList != null) && (dataList.size() > 0));
    }

    public List<Data> getDataList() {
        return dataList;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list are
     * visible here.
     */
    public void setData(List<Data> dataList) {
        this.dataList = dataList;
    }


    /*
     * Returns the value of the first dropdown entry whose display name
     * matches the given name, ignoring case, or null if none matches.
     * */
    public String getDropdownDayValueByName(String dropName) {
        // With a null list, or with a null dropName, which equalsIgnoreCase never matches, the
        // method falls through to null; entries whose display name is null are skipped. For
        // example, entries displayed as "Monday" and "Tuesday" with values "1" and "2" give "2"
        // for "tuesday".
        if (dataList != null) {
            for (Data dropdown : dataList) {
                if (dropdown.getDropdownDisplay() != null
                        && dropdown.getDropdownDisplay().equalsIgnoreCase(dropName)) {
                    return dropdown.getDropdownValue();
                }
            }
        }
        return null;
    }
}
