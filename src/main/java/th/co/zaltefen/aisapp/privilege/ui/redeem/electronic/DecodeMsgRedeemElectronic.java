package th.co.zaltefen.aisapp.privilege.ui.redeem.electronic;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The electronic redeem service sends its reply text URL-encoded (UTF-8); DecodeMsg gives it back
 * readable. A malformed escape throws, and the caller then shows the reply as it came.
 */
public class DecodeMsgRedeemElectronic {

    public static String DecodeMsg(String message) throws UnsupportedEncodingException {
        return URLDecoder.decode(message, "utf-8");
    }
}
