/*
 * Decodes an Aztec symbol from a binary image in up to two detection passes: detect(false) first,
 * then detect(true) only if the first pass gave no data. A result point callback found in the
 * hints receives every point. The DecodeResult carries the text, raw bytes, bit count, points and
 * current time, plus optional metadata. Checked exceptions are rethrown unchecked through
 * sneakyThrow.
 */
package norterio;

import java.util.List;
import java.util.Map;

import app.strings.NativeStringDecoder;

public final class AztecReader implements QueryRunner {
   @Override
   public DecodeResult execute(BinaryImage image) {
      // Passing null hints means the result point callback step is skipped.
      return executeWithParams(image, null);
   }

   @Override
   public void reset() {
   }

   @Override
   public DecodeResult executeWithParams(BinaryImage input, Map hints) {
      AztecDetector detector = new AztecDetector(input.getMatrix());
      SentenceData data = null;
      ResultPoint[] rp = null;
      NotFoundException notFound = null;
      FormatException formatError = null;

      try {
         SizedChunk sizedChunk = detector.detect(false);
         rp = sizedChunk.getPoints();
         data = (new AztecDecoder()).decode(sizedChunk);
      } catch (NotFoundException e) {
         notFound = e;
      } catch (FormatException e) {
         formatError = e;
      }

      // The retry runs when the first pass threw or decoded nothing. If the retry also fails, an
      // exception from the first pass wins, NotFoundException before FormatException, and only
      // otherwise is the retry's own exception thrown.
      if (data == null) {
         try {
            SizedChunk sizedChunk = detector.detect(true);
            rp = sizedChunk.getPoints();
            data = (new AztecDecoder()).decode(sizedChunk);
         } catch (NotFoundException | FormatException ex) {
            if (notFound != null) {
               throw sneakyThrow(notFound);
            }

            if (formatError != null) {
               throw sneakyThrow(formatError);
            }

            throw sneakyThrow(ex);
         }
      }

      if (hints != null) {
         ResultListener callback = (ResultListener) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
         if (callback != null) {
            ResultPoint[] points = rp;
            int length = rp.length;

            for(int idx = 0; idx < length; ++idx) {
               ResultPoint point = points[idx];
               callback.handleResult(point);
            }
         }
      }

      DecodeResult result = new DecodeResult(data.getLabel(), data.getData(), data.getBitCount(), rp, BarcodeFormat.AZTEC, System.currentTimeMillis());
      List byteSegments = data.getItems();
      if (byteSegments != null) {
         result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
      }

      // Whatever getText returns is stored under ERROR_CORRECTION_LEVEL; a null value adds no
      // entry.
      String ecLevel = data.getText();
      if (ecLevel != null) {
         result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }

      // The symbology identifier is a decoded prefix with the decoder flags appended as text.
      result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, NativeStringDecoder.decrypt("H2L4V") + data.getFlags());
      return result;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
