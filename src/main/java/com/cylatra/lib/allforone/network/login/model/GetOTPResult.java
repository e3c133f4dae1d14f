package com.cylatra.lib.allforone.network.login.model;

/**
 * Adds no fields. Only gives the get-OTP result its own type.
 */
public class GetOTPResult extends BaseOTPResult  {

    //Variables are from BaseOTPResult
}
