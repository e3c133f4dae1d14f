/*
 * Adds an optional Data block, a validity flag and a message, to the inherited response fields.
 * @Parcel and package-private fields let the generated wrappers in this package read and set them
 * directly.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class ValidateMobileBResult extends DefaultSSBResponse {

    Data data;

    public Data getData() {
        return data;
    }



    public boolean isDataAvailable(){
        return this.data != null;
    }

    @Parcel
    public static class Data{
        boolean isValid;
        String message;



        public boolean isValid() {
            return isValid;
        }

        public String getMessage() {
            return message;
        }
    }


}
