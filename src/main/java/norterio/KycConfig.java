package norterio;

/**
 * The root-level KYC screens' settings that the library's ValueTemp doesn't hold: plain state the
 * host and the screens set and read.
 */
public final class KycConfig {
    public static String accountId = "";
    public static String redirectUrl = "";
    public static String approveSubtitle = "";
    public static String rejectSubtitle = "";
    /** The humanity check's face-captured flag (cleared on each retry) and its guide video's subtitle. */
    public static boolean isFaceCaptured;
    public static String subtitleText = "";
    /** The check screen's retry limit and country, restored at the end of each session. */
    public static int maxRetries = 6;
    public static String country = "TH";

    private KycConfig() {
    }
}
