/*
 * Response whose Data block declares no fields, so parcels carry only the inherited fields besides
 * Data's key.
 */
package com.cylatra.lib.allforone.network.login.model.estatement;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class RegisterEStatementResult extends AISDefaultSSBResponse {

    Data data;

    @Parcel
    public static class Data {

    }
}
