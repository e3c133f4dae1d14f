/*
 * Receives a KYC outcome: a Boolean status plus five string fields.
 */
package th.co.bribeza.kyc_lib.callback;

public interface KYCCallback {
    void onReturn(Boolean status, String statuCode, String transaction, String result, String reason, String feedback);
}
