/*
 * Parceler-serializable result that holds only the DefaultSSBResponse values it inherits.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class PaymentActionCashCardResult extends DefaultSSBResponse {
}
