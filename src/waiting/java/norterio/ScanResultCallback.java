/*
 * Filters decoded barcodes by format and sends accepted ones to Dart over the owning view's
 * channel, as a map of text, format name and raw bytes.
 */
package norterio;

import java.util.List;
import java.util.Map;

import app.strings.NativeStringDecoder;

public final class ScanResultCallback implements ListCallback {
   public final List allowedFormats;
   public final BarcodeScannerView view;

   @Override
   public void onListResult(List list) {
      // The list is null-checked and otherwise ignored.
      Intrinsics.checkNotNullParameter(list, NativeStringDecoder.decrypt("H21TM"));
   }

   @Override
   public void onResult(DecodedBarcode resultPoints) {
      Intrinsics.checkNotNullParameter(resultPoints, NativeStringDecoder.decrypt("H21TR"));
      // An empty allowedFormats accepts every format; parseFormats returns an empty list both for
      // no list and for a failed parse.
      if(this.allowedFormats.isEmpty() || this.allowedFormats.contains(resultPoints.getFormat())) {
         Pair[] data = new Pair[]{Pair3.to(NativeStringDecoder.decrypt("H21TZ"), resultPoints.getText()), Pair3.to(NativeStringDecoder.decrypt("H21TD"), resultPoints.getFormat().name()), Pair3.to(NativeStringDecoder.decrypt("H21Tb"), resultPoints.getRawBytes())};
         Map dataMap = MapsKt.mapOf(data);
         BarcodeScannerView.getChannel(this.view).invokeMethod(NativeStringDecoder.decrypt("H21Ti"), dataMap);
      }

   }

   public ScanResultCallback(List allowedFormats, BarcodeScannerView view) {
      this.allowedFormats = allowedFormats;
      this.view = view;
   }
}
