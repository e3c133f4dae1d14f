package net.glxn.qrgen.android;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import net.glxn.qrgen.core.AbstractQRCode;
import net.glxn.qrgen.core.exception.QRGenerationException;
import net.glxn.qrgen.core.image.ImageType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for qrgen-android's QRCode (not served by Maven; qrgen's core is): draws the code's
 * matrix (from core) into an Android bitmap in the chosen colours and writes it as JPEG or PNG.
 */
public class QRCode extends AbstractQRCode {

    private final String text;
    private int onColor = 0xFF000000;
    private int offColor = 0xFFFFFFFF;

    protected QRCode(String text) {
        this.text = text;
        qrWriter = new com.google.zxing.qrcode.QRCodeWriter();
    }

    public static QRCode from(String text) {
        return new QRCode(text);
    }

    @Override
    public QRCode to(ImageType imageType) {
        super.to(imageType);
        return this;
    }

    @Override
    public QRCode withSize(int width, int height) {
        super.withSize(width, height);
        return this;
    }

    @Override
    public QRCode withCharset(String charset) {
        super.withCharset(charset);
        return this;
    }

    public QRCode withColor(int onColor, int offColor) {
        this.onColor = onColor;
        this.offColor = offColor;
        return this;
    }

    @Override
    public File file() {
        try {
            File file = createTempFile();
            writeToFile(file);
            return file;
        } catch (IOException e) {
            throw new QRGenerationException("QR image could not be written", e);
        }
    }

    @Override
    public File file(String name) {
        try {
            File file = createTempFile(name);
            writeToFile(file);
            return file;
        } catch (IOException e) {
            throw new QRGenerationException("QR image could not be written", e);
        }
    }

    private void writeToFile(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            writeToStream(out);
        } catch (WriterException e) {
            throw new QRGenerationException("QR image could not be written", e);
        }
    }

    @Override
    protected void writeToStream(OutputStream out) throws IOException, WriterException {
        BitMatrix matrix = createMatrix(text);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? onColor : offColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        Bitmap.CompressFormat format = imageType == ImageType.PNG ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        bitmap.compress(format, 100, out);
        bitmap.recycle();
    }
}
