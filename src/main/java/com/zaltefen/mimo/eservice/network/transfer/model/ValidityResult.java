/*
 * Holds a validity-transfer reply that extends DefaultResponse; Gson fills its nested Data from
 * the "validityTransfer" key. @Parcel lets Parceler pass it between Android components through the
 * $$Parcelable wrappers in this package. The public methods read through data and return false or
 * null when data is missing, so callers need no null check on it. The day and money dropdown lists
 * share one private name-to-value lookup and one display-name builder.
 */
package com.zaltefen.mimo.eservice.network.transfer.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;
import com.cylatra.lib.allforone.util.AISUtility;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ValidityResult extends DefaultResponse {

    @SerializedName("validityTransfer")
    Data data;

    public boolean isValiditySuccess() {
        // Returns false unless data is present and its own success flag is true.
        return data != null && data.isSuccess();
    }

    public boolean canTransferMoney() {
        return data != null && data.canTransferMoney();
    }

    public boolean canTransferDay() {
        return data != null && data.canTransferDay();
    }

    public List<Dropdown> getDropdownMoneyList() {
        // Returns the stored list itself, or null when either data or the list is absent.
        return data!= null && data.getDropdownMoneyList() != null ? data.getDropdownMoneyList() : null;
    }


    public String getDropdownMoneyValueByName(String value) {

        // The money lookup reuses the private two-argument getDropdownDayValueByName and passes it
        // the money list.
        return getDropdownDayValueByName(value, getDropdownMoneyList());
    }

    public ArrayList<String> getAllDropdownMoneyName() {

        return getAllDropdownName(getDropdownMoneyList());
    }

    public List<Dropdown> getDropdownDayList() {
        return data!= null && data.getDropdownDayList() != null ? data.getDropdownDayList() : null;
    }

    public String getDropdownDayValueByName(String value) {

        return getDropdownDayValueByName(value, getDropdownDayList());
    }

    public ArrayList<String> getAllDropdownDayName() {

        return getAllDropdownName(getDropdownDayList());
    }


    // Looks up the value of the first entry whose English or Thai name matches, ignoring case
    private String getDropdownDayValueByName(String value, List<Dropdown> list) {

        // The result stays null when the list is null or empty, or when no entry matches.
        String result = null;

        if (list != null) {
            for (Dropdown item : list) {

                if (item.getNameEn().equalsIgnoreCase(value) ||
                        item.getNameTh().equalsIgnoreCase(value)) {

                    result = item.getValue();
                    break;
                }
            }
        }

        return result;
    }

    public ArrayList<String> getAllDropdownName(List<Dropdown> list) {

        // The result is an empty list, never null, when list is null. Otherwise it holds one entry
        // per Dropdown in list order, each built by AISUtility.getLocalMessage from the English
        // and Thai names.
        ArrayList<String> result = new ArrayList<>();

        if (list != null) {
            for (Dropdown item : list) {
                result.add(AISUtility.getInstance().getLocalMessage(item.getNameEn(), item.getNameTh()));
            }
        }

        return result;
    }

    @Parcel
    public static class Data {
        /**
         * The JSON key dropdownListDays fills this field, and dropdownListMoney fills the next
         * one.
         */
        @SerializedName("dropdownListDays")
        List<Dropdown> dropdownDayList;

        @SerializedName("dropdownListMoney")
        List<Dropdown> dropdownMoneyList;

        /**
         * These flags carry no annotation, so Gson fills them from JSON keys of the same names.
         */
        boolean success;
        boolean canTransferMoney;
        boolean canTransferDay;

        public boolean isSuccess() {
            return success;
        }

        public boolean canTransferMoney() {
            return canTransferMoney;
        }

        public boolean canTransferDay() {
            return canTransferDay;
        }

        public List<Dropdown> getDropdownMoneyList() {
            return dropdownMoneyList;
        }

        public List<Dropdown> getDropdownDayList() {
            return dropdownDayList;
        }

    }

    @Parcel
    public static class Dropdown {
        /**
         * The JSON key valueKey fills this field, and it is the string that the name lookups
         * return.
         */
        @SerializedName("valueKey")
        String value;

        /**
         * Both names are compared in the lookup, and both are passed to getLocalMessage for
         * display.
         */
        String nameTh;
        String nameEn;

        public String getNameEn() {
            return nameEn;
        }

        public String getNameTh() {
            return nameTh;
        }

        public String getValue() {
            return value;
        }


    }
}
