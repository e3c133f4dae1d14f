package norterio;

/**
 * The root-level KYC screens' settings and results: plain state the host and the screens set and
 * read (the caller's token, channel and language, the card type, the result code and message the
 * flow ends with).
 */
public final class KycConfig {
    public static String baseUrl = ApiConfig.getBaseUrl();
    public static String authorization = "";
    public static String channel = "";
    public static String language = "";
    public static String cardType = "";
    public static String accountId = "";
    public static String mobileNo = "";
    public static String transactionId = "";
    public static String redirectUrl = "";
    public static String resultCode = "";
    public static String resultMessage = "";
    public static String approveSubtitle = "";
    public static String rejectSubtitle = "";

    private KycConfig() {
    }
}
