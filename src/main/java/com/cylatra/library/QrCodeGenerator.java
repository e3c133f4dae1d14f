/*
 * Builds a square QR code image with the QRGen library on a background thread and hands its file
 * path to the BQrCode callback on the main thread.
 */
package com.cylatra.library;

import android.os.AsyncTask;

import net.glxn.qrgen.android.QRCode;
import net.glxn.qrgen.core.image.ImageType;

public class QrCodeGenerator extends AsyncTask<String, Void, String> {

    private int size;
    private int primaryColor;
    private int secondaryColor;
    private BQrCode.Callback callback;

    public QrCodeGenerator(int size, int primaryColor, int secondaryColor, BQrCode.Callback callback) {
        this.callback = callback;
        this.size = size;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    protected String doInBackground(String... params) {
        // The text is always encoded as UTF-8 and written as a JPG to a file created from the
        // QRCodePayment prefix.
        return QRCode.from(params[0])
                .to(ImageType.JPG)
                .withSize(size, size)
                .withColor(primaryColor, secondaryColor)
                .withCharset("UTF-8")
                .file("QRCodePayment")
                .getAbsolutePath();
    }

    @Override
    protected void onPostExecute(String path) {
        // A null callback simply drops the result.
        if (callback != null) {
            callback.onQRCodeGenerated(path);
        }
    }
}
