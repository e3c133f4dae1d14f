/*
 * Holds a single OTP string, set at construction and read back through getOtp.
 */
package com.cylatra.lib.allforone.receiver.sms;

public class AutoOtp {

  String otp;

  public AutoOtp(String otp) {
    this.otp = otp;
  }

  public String getOtp() {
    return otp;
  }
}
