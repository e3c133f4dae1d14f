/*
 * Response model for the credit-card dropdown entries. It adds an optional list of Data to the
 * inherited DefaultSSBResponse fields. Each Data carries seven string attributes exposed through
 * getters. @Parcel on both classes lets their parcel wrappers copy the package-private fields
 * directly.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CreditCardDropdownResult extends DefaultSSBResponse {

    @Parcel
    public static class Data {

        String dropdownId, dropdownValue;

        String moduleName;

        String dropdownDisplay;

        String dropdownKey;

        String dropdownSeq;

        String object;

        public String getObject() {
            return object;
        }

        public String getDropdownId() {
            return dropdownId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getDropdownKey() {
            return dropdownKey;
        }

        public String getDropdownValue() {
            return dropdownValue;
        }

        public String getDropdownDisplay() {
            return dropdownDisplay;
        }

        public String getDropdownSeq() {
            return dropdownSeq;
        }
    }

    List<Data> dataList;

    /**
     * Only tests for null, so it returns true for an empty list too; callers wanting entries must
     * also check size.
     */
    public boolean isDataListAvailable() {
        return dataList != null;
    }

    public List<Data> getDataList() {
        return dataList;
    }
}
