/*
 * Failure response for the OTP login that adds nothing to AISDefaultSSBResponse.
 */
package com.cylatra.lib.allforone.network.login.model.ssb;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse;

public class LoginWithOtpFailedResult extends AISDefaultSSBResponse {

}
