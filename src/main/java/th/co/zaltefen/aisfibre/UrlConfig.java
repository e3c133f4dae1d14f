package th.co.zaltefen.aisfibre;

/**
 * The service endpoint follows the app's server setting. The FAQ and info pages come in pairs: the English page sits under an
 * "en" path and the Thai page does not.
 */
public class UrlConfig {

    public static final String API_URL = norterio.ApiConfig.getBaseUrl() + "TransAppFBB/services";
    public static final String PAYMENT_URL = "https://payment.example/PaymentWeb/gatewayPayment.do?mode=pay";
    public static final String FIBER_INFO_URL = "http://www.fibre.example/fibre/fibre_info.html";
    public static final String URL_FIBER_FAQ_EN = "http://www.fibre.example/fibre/en/support.html";
    public static final String URL_FIBER_FAQ_TH = "http://www.fibre.example/fibre/support.html";

    public static final String URL_FIBER_INFO_EN = "http://www.fibre.example/fibre/en/about.html";
    public static final String URL_FIBER_INFO_TH = "http://www.fibre.example/fibre/about.html";

    public static final String FIBRE_URL = "https://newfibre.example/";
    public static final String REPORT_EMAIL = "callcenter@fibre.example";

}
