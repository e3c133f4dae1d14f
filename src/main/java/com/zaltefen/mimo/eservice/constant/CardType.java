/*
 * Enumerates the four card kinds: credit, debit, refill and AIS3GTOPUP.
 */
package com.zaltefen.mimo.eservice.constant;

public enum CardType {
	CREDIT,
	DEBIT,
	REFILL,
	AIS3GTOPUP;
}
