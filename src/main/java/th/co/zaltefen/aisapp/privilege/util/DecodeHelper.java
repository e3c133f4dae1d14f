package th.co.zaltefen.aisapp.privilege.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Service messages come URL-encoded (UTF-8). replacer decodes them, keeping a "%" that starts no
 * escape and a "+" as they are.
 */
public class DecodeHelper {

    public static String replacer(String data) {
        if (data == null) {
            return null;
        }
        try {
            data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            data = data.replaceAll("\\+", "%2B");
            return URLDecoder.decode(data, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return data;
        }
    }
}
