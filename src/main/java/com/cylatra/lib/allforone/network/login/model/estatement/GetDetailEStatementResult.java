package com.cylatra.lib.allforone.network.login.model.estatement;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse;

import org.parceler.Parcel;

/**
 * Page settings of the e-statement screen: the terms text shown on it.
 */
@Parcel
public class GetDetailEStatementResult extends AISDefaultSSBResponse {

    String termConditionMessage;

    public String getTermConditionMessage() {
        return termConditionMessage;
    }
}
