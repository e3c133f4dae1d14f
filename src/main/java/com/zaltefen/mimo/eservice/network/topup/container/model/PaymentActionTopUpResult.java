package com.zaltefen.mimo.eservice.network.topup.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

/**
 * Adds no fields of its own. Only the three strings inherited from DefaultSSBResponse are
 * parcelled.
 */
@Parcel
public class PaymentActionTopUpResult extends DefaultSSBResponse {}
