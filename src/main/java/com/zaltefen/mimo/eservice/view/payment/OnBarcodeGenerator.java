package com.zaltefen.mimo.eservice.view.payment;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws the barcode off the main thread, writes it as a JPEG temp file, and passes the file's path
 * to the callback on the main thread.
 */
public class OnBarcodeGenerator extends AsyncTask<String, Void, String> {

    private RectF bounds;
    OnBarcode.Callback callback;

    public OnBarcodeGenerator(OnBarcode.Callback callback, RectF bounds) {
        this.callback = callback;
        this.bounds = bounds;
    }

    @Override
    protected String doInBackground(String... params) {
        // Only the first string passed to execute is encoded.
        Bitmap barcode = OnBarcode.buildBarcode(params[0], bounds);
        // The barcode could not be drawn
        if (barcode == null) {
            return null;
        }
        String filePath = null;
        try {
            // A write failure leaves filePath null, so the callback receives null as it would for
            // a drawing failure.
            filePath = saveBitmapToCacheStorage(barcode);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }

    @Override
    protected void onPostExecute(String filePath) {
        if (callback != null) {
            callback.onBarcodeGenerated(filePath);
        }
    }

    private String saveBitmapToCacheStorage(Bitmap barcode) throws IOException {
        File file = createTempFile("BarcodePayment");

        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            // Quality 100 is the highest JPEG setting.
            barcode.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            outputStream.flush();
        } finally {
            outputStream.close();
        }
        // The bitmap is unusable after recycle, so nothing may use it once it is saved.
        barcode.recycle();

        return file.getAbsolutePath();
    }

    private File createTempFile(String fileName) throws IOException {
        // Created in the default temporary directory with a unique name built from the prefix.
        File file = File.createTempFile(fileName, ".jpg");
        file.deleteOnExit();
        return file;
    }
}
