package com.zaltefen.mimo.eservice.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.cylatra.lib.allforone.constant.Contextor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the payment QR/barcode images.
 */
public class FileUtils {

    /** The app's folder in the device's pictures, made when missing. */
    public static File getAisPictureDirectory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AIS");
        directory.mkdirs();
        return directory;
    }

    /** Writes the bitmap as JPEG to the path; returns the path, or null when it can't be written. */
    public static String saveBitmapToStorage(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes the bitmap as PNG to a new file in the app's cache folder and returns its path. */
    public static String saveBitmapToCacheStorage(Bitmap bitmap) {
        File cacheDirectory = Contextor.getInstance().getContext().getCacheDir();
        File file = new File(cacheDirectory, "payment_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
