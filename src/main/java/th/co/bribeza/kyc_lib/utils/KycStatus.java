/*
 * Integer codes for the outcome of a KYC run, compared against VerifyKYC.STATE. Success is 7,
 * cancel is -1, the listed failure reasons take 1 to 6 and the over-time case uses 0, so all the
 * codes are distinct.
 */
package th.co.bribeza.kyc_lib.utils;

public final class KycStatus {
    private KycStatus() {}

    public static final int KYC_SUCCESS = 7;
    public static final int KYC_CANCELED = -1;


    public static final int CAPTURE_IDCARD_INFOMATION_CARD_MISSING = 1;
    public static final int CAPTURE_IDCARD_INVALID_CARD = 2;
    public static final int CAPTURE_IDCARD_IMAGE_CLASSIFY_REQUEST_FAIL = 3;
    public static final int VERIFY_MANUAL_IDCARD_FAIL = 4;
    public static final int COMPARE_FACE_TIMEOUT = 5;
    public static final int COMPARE_FACE_FAIL = 6;

    public static final int CAPTURE_IDCARD_OVER_LIMIT_TIME = 0;

    public static final KycStatus INSTANCE = new KycStatus();
}
