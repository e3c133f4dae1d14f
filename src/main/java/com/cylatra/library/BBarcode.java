/*
 * Collects barcode settings through chained setters and, on generate, hands them to a new
 * BarcodeGenerator task. That task renders the image off the main thread and reports a file path
 * to the Callback. The defaults give a 1000 by 300 CODE_128 image in black on white, with the text
 * printed below.
 */
package com.cylatra.library;

import android.content.res.AssetManager;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;

public class BBarcode {

    private String text;
    private BarcodeFormat format = BarcodeFormat.CODE_128;
    private int width = 1000;
    private int height = 300;
    private int primaryColor = Color.BLACK;
    private int secondaryColor = Color.WHITE;
    /**
     * -1 means the value is derived from width in BarcodeGenerator. With the default width 1000,
     * the border becomes 100 and the text size about 60.
     */
    private int borderSize = -1;
    private float textSize = -1;
    private boolean hasText = true;
    private AssetManager assetManager;
    private String fontPath;

    public BBarcode(String text) {
        this.text = text;
    }

    public BBarcode format(BarcodeFormat format) {
        this.format = format;
        return this;
    }

    public BBarcode size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public BBarcode border(int borderSize) {
        this.borderSize = borderSize;
        return this;
    }

    public BBarcode color(int primaryColor, int secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        return this;
    }

    public BBarcode withText(boolean hasText) {
        this.hasText = hasText;
        return this;
    }

    public BBarcode textSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public BBarcode font(AssetManager assetManager, String fontPath) {
        this.assetManager = assetManager;
        this.fontPath = fontPath;
        return this;
    }

    /**
     * Each call builds and runs a fresh task, so generate can be called repeatedly. The callback
     * receives null when generation fails.
     */
    public void generate(Callback callback) {
        BarcodeGenerator barcodeGenerator = new BarcodeGenerator(format, width, height, primaryColor, secondaryColor, hasText, textSize, borderSize, callback)
                .setTypeface(assetManager, fontPath);
        barcodeGenerator.execute(text);
    }

    public interface Callback {
        void onBarcodeGenerated(String filePath);
    }

}
