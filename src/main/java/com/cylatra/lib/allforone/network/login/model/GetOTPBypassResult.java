package com.cylatra.lib.allforone.network.login.model;

/**
 * Adds no fields. Only gives the bypass result its own type.
 */
public class GetOTPBypassResult extends BaseOTPResult {


    //Variable is into BaseOTPResult
}
