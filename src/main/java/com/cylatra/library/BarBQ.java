package com.cylatra.library;

/**
 * Entry point of the code-image library: starts a QR code builder for a text.
 */
public class BarBQ {

    public static BQrCode newQrCodeFrom(String text) {
        return new BQrCode(text);
    }
}
