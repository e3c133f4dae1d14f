/*
 * Reply model for a prepaid status lookup: inherited result fields plus a Data block holding a
 * string and two flags, each with a getter and setter.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

public class PrepaidStatusResult extends DefaultSSBResponse {

    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each instance needs an enclosing PrepaidStatusResult
     * before it can be created with new.
     */
    public class Data {
        String object;
        boolean canEdit;
        boolean isMembership;

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public boolean isCanEdit() {
            return canEdit;
        }

        public void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }

        public boolean isMembership() {
            return isMembership;
        }

        public void setMembership(boolean memberShip) {
            isMembership = memberShip;
        }
    }
}
