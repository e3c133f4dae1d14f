/*
 * Decodes a QR code from a binary bitmap into a DecodeResult. By default a Detector locates and
 * samples the symbol. With the PURE_BARCODE hint, detectPureBarcode instead samples an upright
 * symbol straight from the black matrix, using the module size from computeModuleSize. The sampled
 * bits go to the shared QrDecoder, whose output fills the result text, bytes, points and metadata.
 */
package norterio;

import java.util.List;
import java.util.Map;

import app.strings.NativeStringDecoder;

public class QrCodeReader implements QueryRunner {
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public final QrDecoder decoder = new QrDecoder();

    /**
     * Assumes the set pixels bound a single axis-aligned symbol: the top-left and bottom-right set
     * pixels give its edges, and each module is read once near its centre.
     */
    private static BitMatrix detectPureBarcode(BitMatrix bitMatrix) throws NotFoundException {
        int[] topLeftOnBit = bitMatrix.getTopLeftOnBit();
        int[] bottomRightOnBit = bitMatrix.getBottomRightOnBit();
        if (topLeftOnBit == null || bottomRightOnBit == null) {
            throw NotFoundException.getInstance();
        }
        float computeModuleSize = computeModuleSize(topLeftOnBit, bitMatrix);
        int i = topLeftOnBit[1];
        int i2 = bottomRightOnBit[1];
        int i3 = topLeftOnBit[0];
        int i4 = bottomRightOnBit[0];
        if (i3 >= i4 || i >= i2) {
            throw NotFoundException.getInstance();
        }
        int i5 = i2 - i;
        // If the spans differ, the symbol is forced square by moving the right edge to match the
        // height span; it fails if that edge runs past the matrix.
        if (i5 != i4 - i3) {
            i4 = i3 + i5;
            if (i4 >= bitMatrix.getWidth()) {
                throw NotFoundException.getInstance();
            }
        }
        // Module counts include both edge pixels, so left 10, right 219 and module size 10 give
        // round(210 / 10) = 21.
        int round = Math.round(((i4 - i3) + 1) / computeModuleSize);
        int round2 = Math.round((i5 + 1) / computeModuleSize);
        if (round <= 0 || round2 <= 0) {
            throw NotFoundException.getInstance();
        } else if (round2 != round) {
            throw NotFoundException.getInstance();
        } else {
            // Sampling starts half a module in. If the last sample would land beyond the far edge,
            // the start is pulled back by the overshoot, but only when it is at most half a
            // module. In the example, 200 + 15 - 219 = -4, so nothing moves and columns 15, 25,
            // ..., 215 are read.
            int i6 = (int) (computeModuleSize / 2.0f);
            int i7 = i + i6;
            int i8 = i3 + i6;
            int width = (((int) ((round - 1) * computeModuleSize)) + i8) - i4;
            if (width > 0) {
                if (width <= i6) {
                    i8 -= width;
                } else {
                    throw NotFoundException.getInstance();
                }
            }
            int height = (((int) ((round2 - 1) * computeModuleSize)) + i7) - i2;
            if (height > 0) {
                if (height <= i6) {
                    i7 -= height;
                } else {
                    throw NotFoundException.getInstance();
                }
            }
            BitMatrix bitMatrix2 = new BitMatrix(round, round2);
            for (int i9 = 0; i9 < round2; i9++) {
                int i10 = ((int) (i9 * computeModuleSize)) + i7;
                for (int i11 = 0; i11 < round; i11++) {
                    if (bitMatrix.get(((int) (i11 * computeModuleSize)) + i8, i10)) {
                        bitMatrix2.set(i11, i9);
                    }
                }
            }
            return bitMatrix2;
        }
    }

    /**
     * Steps down and right one pixel at a time from the start, beginning in the set colour, and
     * divides the x distance covered by 7. A start at x 10 with the last counted change at x 80
     * gives a module size of 10. Reaching the matrix edge first throws NotFoundException.
     */
    public static float computeModuleSize(int[] iArr, BitMatrix bitMatrix) throws NotFoundException {
        int height = bitMatrix.getHeight();
        int width = bitMatrix.getWidth();
        int i = iArr[0];
        boolean z = true;
        int i2 = iArr[1];
        int i3 = 0;
        // Walk the diagonal until the fifth colour change (the finder pattern spans 7 modules).
        while (i < width && i2 < height) {
            if (z != bitMatrix.get(i, i2)) {
                i3++;
                if (i3 != 5) {
                    z = !z;
                } else if (i != width && i2 != height) {
                    return (i - iArr[0]) / 7.0f;
                } else {
                    throw NotFoundException.getInstance();
                }
            }
            i++;
            i2++;
        }
        throw NotFoundException.getInstance();
    }

    @Override // norterio.QueryRunner
    public DecodeResult execute(BinaryBitmap binaryBitmap) throws NotFoundException, FormatException {
        return executeWithParams(binaryBitmap, null);
    }

    @Override // norterio.QueryRunner
    public final DecodeResult executeWithParams(BinaryBitmap binaryBitmap, Map map) throws NotFoundException, FormatException {
        SentenceData sentenceData;
        ResultPoint[] resultPointArr;
        // Only the presence of the PURE_BARCODE key matters; its value is never read.
        if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
            DetectorResult determine = new Detector(binaryBitmap.getBlackMatrix()).detect(map);
            SentenceData decode = this.decoder.decode(determine.getBits(), map);
            sentenceData = decode;
            resultPointArr = determine.getPoints();
        } else {
            SentenceData decode2 = this.decoder.decode(detectPureBarcode(binaryBitmap.getBlackMatrix()), map);
            sentenceData = decode2;
            resultPointArr = NO_POINTS;
        }
        // When the decoder's tag is an ArraySwapper, it reorders the result points by swapping the
        // first and the third.
        if (sentenceData.getTag() instanceof ArraySwapper) {
            ((ArraySwapper) sentenceData.getTag()).swapFirstAndThird(resultPointArr);
        }
        DecodeResult decodeResult = new DecodeResult(sentenceData.getLabel(), sentenceData.getData(), resultPointArr, BarcodeFormat.QR_CODE);
        List items = sentenceData.getItems();
        if (items != null) {
            decodeResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, items);
        }
        String text = sentenceData.getText();
        if (text != null) {
            decodeResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, text);
        }
        // The sequence and parity entries come from getMaxValue and getMinValue.
        if (sentenceData.hasRange()) {
            decodeResult.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, sentenceData.getMaxValue());
            decodeResult.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, sentenceData.getMinValue());
        }
        // A fixed prefix followed by the decoder's flags value.
        decodeResult.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, NativeStringDecoder.decrypt("H2LgS") + sentenceData.getFlags());
        return decodeResult;
    }

    @Override // norterio.QueryRunner
    public void reset() {
    }
}
