/*
 * Holds QR code settings set through chained calls and, on generate, starts a QrCodeGenerator task
 * that passes the resulting image path to the Callback.
 */
package com.cylatra.library;

import android.graphics.Color;

public class BQrCode {

    private String text;
    private int size = 1000;
    private int primaryColor = Color.BLACK;
    private int secondaryColor = Color.WHITE;

    public BQrCode(String text) {
        this.text = text;
    }

    /**
     * Sets both width and height, since the image is square.
     */
    public BQrCode size(int size) {
        this.size = size;
        return this;
    }

    public BQrCode color(int primaryColor, int secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        return this;
    }

    public void generate(Callback callback) {
        QrCodeGenerator qrCodeGenerator = new QrCodeGenerator(size, primaryColor, secondaryColor, callback);
        qrCodeGenerator.execute(text);
    }

    public interface Callback {
        void onQRCodeGenerated(String filePath);
    }
}
