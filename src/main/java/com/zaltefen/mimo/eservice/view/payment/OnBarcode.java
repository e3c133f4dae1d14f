/*
 * Renders a Code128 barcode with its text into a white bitmap sized from screen density. generate
 * hands the work to OnBarcodeGenerator, which saves the image and reports the file path to a
 * Callback.
 */
package com.zaltefen.mimo.eservice.view.payment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;

import com.zaltefen.mimo.eservice.R;
import com.cylatra.lib.allforone.constant.Contextor;
import com.onbarcode.barcode.android.AndroidFont;
import com.onbarcode.barcode.android.Code128;

public class OnBarcode {

    public interface Callback {
        /**
         * Receives the saved image path, or null when drawing or saving failed.
         */
        void onBarcodeGenerated(String filePath);
    }

    public static Bitmap buildBarcode(String data, RectF bounds) {
        Code128 barcode = new Code128();
        barcode.setData(data);
        barcode.setProcessTilde(false);
        barcode.setUom(0);
        barcode.setX(1.0f);
        // Bar height in pixels; at density 2.0 this is 40 × 2 = 80.
        barcode.setY(dpToPx(40));
        barcode.setLeftMargin(dpToPx(0));
        barcode.setRightMargin(dpToPx(0));
        barcode.setTopMargin(dpToPx(5));
        barcode.setBottomMargin(dpToPx(8));
        barcode.setShowText(true);
        barcode.setResolution(72);
        barcode.setTextFont(new AndroidFont("Arial", Typeface.NORMAL, 16));

        // Width is a fixed pixel count, while height scales with density, for example 65 × 3.0 =
        // 195 at density 3.0.
        Bitmap bitmap = Bitmap.createBitmap(462, dpToPx(65), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(ContextCompat.getColor(Contextor.getInstance().getContext(),
                R.color.white));

        try {
            barcode.drawBarcode(canvas, bounds);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    public static void generate(String data, Callback callback) {
        // Passes a rectangle with every edge at zero pixels.
        RectF bounds = new RectF(dpToPx(0), dpToPx(0), dpToPx(0), dpToPx(0));
        new OnBarcodeGenerator(callback, bounds).execute(data);
    }

    private static int dpToPx(int dp) {
        // Truncates toward zero, so 5 dp at density 1.5 gives 7, not 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

}
