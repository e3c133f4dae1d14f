/*
 * Renders a ZXing barcode on a background thread. The text is encoded into a bit matrix sized to
 * the requested area minus borders, painted into a bitmap, framed in the secondary colour,
 * optionally captioned with the text, and saved as a JPEG temp file. The path, or null on failure,
 * reaches the BBarcode callback on the main thread via onPostExecute. Text size, border and
 * caption spacing scale with the overall width unless given explicitly.
 */
package com.cylatra.library;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public class BarcodeGenerator extends AsyncTask<String, Void, String> {

    /**
     * These divide the width: a width of 1000 gives a text size of 1000 / 16.67 ≈ 60, a border of
     * 100 and caption spacing of 50.
     */
    private static final float TEXT_SIZE_FACTOR = 16.67F;
    private static final float BORDER_SIZE_FACTOR = 10.0F;
    private static final float SPACING_BETWEEN_TEXT_FACTOR = 20.0F;
    private BarcodeFormat format;
    private int width;
    private int height;
    private int primaryColor;
    private int secondaryColor;
    private float textSize;
    private int borderSize;
    private boolean hasText;
    private BBarcode.Callback callback;
    private AssetManager assetManager;
    private String fontPath;

    public BarcodeGenerator(BarcodeFormat format, int width, int height, int primaryColor, int secondaryColor, boolean hasText, float textSize, int borderSize, BBarcode.Callback callback) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.hasText = hasText;
        // -1 is the sentinel BBarcode uses for a value that was not set. Any other value,
        // including 0, is kept as given.
        if (textSize == -1) {
            this.textSize = width / TEXT_SIZE_FACTOR;
        }
        else {
            this.textSize = textSize;
        }
        if (borderSize == -1) {
            this.borderSize = (int) (width / BORDER_SIZE_FACTOR);
        }
        else {
            this.borderSize = borderSize;
        }
        this.callback = callback;
    }

    public BarcodeGenerator setTypeface(AssetManager assetManager, String fontPath) {
        this.assetManager = assetManager;
        this.fontPath = fontPath;
        return this;
    }

    @Override
    protected String doInBackground(String... params) {
        String path = null;
        try {
            String text = params[0];
            // The border is removed from both sides before encoding, so the framed result keeps
            // the requested width. For example, width 1000, height 300 and border 100 request an
            // 800 by 100 matrix.
            Bitmap bitmap = encodeAsBitmap(text, format, width - (borderSize * 2), height - (borderSize * 2), primaryColor, secondaryColor);
            // A null bitmap means the text was null or the writer rejected the format, so the
            // callback gets null.
            if (bitmap == null) {
                return null;
            }
            bitmap = addWhiteBorderAndText(bitmap, borderSize, text, primaryColor, secondaryColor, textSize, hasText);
            path = saveBitmapToCacheStorage(bitmap);
            bitmap.recycle();
        }
        catch (WriterException | IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    @Override
    protected void onPostExecute(String path) {
        callback.onBarcodeGenerated(path);
    }

    private Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight, int primaryColor, int secondaryColor) throws WriterException {
        // Auto pick the best encoding schema for the text.
        Bitmap bitmap = null;
        if (contents == null) {
            return bitmap;
        }
        Map<EncodeHintType, Object> hints = null;
        // Hints stay null unless a char is above 0xFF. "Café" gets no hint because é is 0xE9,
        // while any char above 0xFF sets the character set to UTF-8.
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(contents, format, desiredWidth, desiredHeight, hints);
        }
        catch (IllegalArgumentException iae) {
            // Unsupported format
            return bitmap;
        }
        // The size is read back from the returned matrix rather than taken from the request, since
        // the writer may widen it.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set modules take the primary colour and empty ones the secondary, filled row by
                // row into a flat width × height array.
                pixels[offset + x] = result.get(x, y) ? primaryColor : secondaryColor;
            }
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

    private Bitmap addWhiteBorderAndText(Bitmap srcBitmap, int borderSize, String text, int primaryColor, int secondaryColor, float textSize, boolean hasText) {
        Paint paint = new Paint();
        paint.setColor(primaryColor);
        paint.setTextSize(textSize);
        if (assetManager != null) {
            Typeface typeface = Typeface.createFromAsset(assetManager, fontPath);
            paint.setTypeface(typeface);
        }

        // The caption spacing is the overall width / 20, e.g. 50 for 1000. The spacing and the
        // measured text height are added below the bottom border only when hasText is set.
        int spacing = (int) (width / SPACING_BETWEEN_TEXT_FACTOR);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int textHeight = bounds.height();
        Bitmap resultBitmap;
        if (hasText) {
            resultBitmap = Bitmap.createBitmap(srcBitmap.getWidth() + (borderSize * 2), srcBitmap.getHeight() + (borderSize * 2) + spacing + textHeight, srcBitmap.getConfig());
        }
        else {
            resultBitmap = Bitmap.createBitmap(srcBitmap.getWidth() + (borderSize * 2), srcBitmap.getHeight() + (borderSize * 2), srcBitmap.getConfig());
        }
        Canvas canvas = new Canvas(resultBitmap);
        // Filling with the secondary colour first makes the border and the caption background
        // match the barcode's empty modules.
        canvas.drawColor(secondaryColor);
        canvas.drawBitmap(srcBitmap, borderSize, borderSize, null);
        // Centres the caption horizontally: a 1000-wide canvas and text measuring 300 give an xPos
        // of 350.
        int xPos = (canvas.getWidth() / 2) - ((int) (paint.measureText(text) / 2));
        if (hasText) {
            // The y argument is the text baseline, placed spacing plus textHeight below the bottom
            // edge of the barcode inside the border.
            canvas.drawText(text, xPos, srcBitmap.getHeight() + borderSize + spacing + textHeight, paint);
        }
        return resultBitmap;
    }

    private String saveBitmapToCacheStorage(Bitmap bitmap) throws IOException {
        File file = createTempFile("BarcodePayment");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        bitmap.recycle();
        return file.getAbsolutePath();
    }

    private File createTempFile(String fileName) throws IOException {
        // File.createTempFile inserts a generated name part between prefix and suffix in the
        // default temporary directory. deleteOnExit removes the file when the VM exits.
        File file = File.createTempFile(fileName, ".jpg");
        file.deleteOnExit();
        return file;
    }
}
