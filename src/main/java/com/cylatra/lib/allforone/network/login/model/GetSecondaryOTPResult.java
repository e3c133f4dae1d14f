package com.cylatra.lib.allforone.network.login.model;

/**
 * Adds no fields. Only gives the secondary OTP result its own type.
 */
public class GetSecondaryOTPResult extends BaseOTPResult {
    // Variable is into BaseOTPResult
}
