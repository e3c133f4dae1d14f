package norterio;

/** Where the root-level KYC flow stands: the verify status the server gave, and what the result page decided. */
public final class KycState {
    /** 7 approved, 6 rejected, anything else not decided. */
    public static int verifyStatus;
    public static boolean approved;
    public static String redirectUrl = "";
    /** Request code the root-level screens open the result page with. */
    public static int resultPageRequest = 1001;
    /** Request code the card-preparation screen opens the card capture with. */
    public static int captureIdRequest = 1002;
    /** Request code the card-type list opens the card preparation with. */
    public static int requestCode = 1003;

    private KycState() {
    }
}
