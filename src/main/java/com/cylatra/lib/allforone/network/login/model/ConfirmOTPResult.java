package com.cylatra.lib.allforone.network.login.model;

/**
 * Adds no fields. Only gives the confirm result its own type.
 */
public class ConfirmOTPResult extends BaseOTPResult {

    //Variables are in BaseOTPResult

}
