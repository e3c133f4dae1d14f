/*
 * Holds only the result values it inherits from DefaultSSBResponse and adds no fields of its own.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

public class PaymentActionAmexResult extends DefaultSSBResponse{
}
