package norterio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader implements QueryRunner {

  public static final QueryRunner[] EMPTY_READERS = new QueryRunner[0];

  public Map hints;
  public QueryRunner[] readers;

  @Override
  public DecodeResult execute(BinaryImage image)
      throws NotFoundException {
    setHints(null);
    return decodeInternal(image);
  }

  @Override
  public DecodeResult executeWithParams(BinaryImage image, Map hints)
      throws NotFoundException {
    setHints(hints);
    return decodeInternal(image);
  }

  /**
   * Decodes an image with the readers set up by an earlier call to setHints.
   *
   * @param image The pixel data to decode
   * @return The contents of the image
   * @throws NotFoundException If no reader could decode the image
   */
  public DecodeResult decodeWithState(BinaryImage image)
      throws NotFoundException {
    // Make sure to set up the default state so we don't crash
    if (readers == null) {
      setHints(null);
    }
    return decodeInternal(image);
  }

  /**
   * Stores the hints and builds the list of readers that later calls to
   * decodeWithState(image) reuse.
   *
   * @param hints The set of hints to use for subsequent calls to decode(image)
   */
  public void setHints(Map hints) {
    this.hints = hints;

    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    Collection formats =
        hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
    Collection readers = new ArrayList<>();
    if (formats != null) {
      boolean addOneDReader =
          formats.contains(BarcodeFormat.UPC_A)
              || formats.contains(BarcodeFormat.UPC_E)
              || formats.contains(BarcodeFormat.EAN_13)
              || formats.contains(BarcodeFormat.EAN_8)
              || formats.contains(BarcodeFormat.CODABAR)
              || formats.contains(BarcodeFormat.CODE_39)
              || formats.contains(BarcodeFormat.CODE_93)
              || formats.contains(BarcodeFormat.CODE_128)
              || formats.contains(BarcodeFormat.ITF)
              || formats.contains(BarcodeFormat.RSS_14)
              || formats.contains(BarcodeFormat.RSS_EXPANDED);
      // Put 1D readers upfront in "normal" mode
      if (addOneDReader && !tryHarder) {
        readers.add(new OneDimensionalReader(hints));
      }
      if (formats.contains(BarcodeFormat.QR_CODE)) {
        readers.add(new QrCodeReader());
      }
      if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
        readers.add(new DataMatrixReader());
      }
      if (formats.contains(BarcodeFormat.AZTEC)) {
        readers.add(new AztecReader());
      }
      if (formats.contains(BarcodeFormat.PDF_417)) {
        readers.add(new Pdf417Reader());
      }
      if (formats.contains(BarcodeFormat.MAXICODE)) {
        readers.add(new MaxiCodeReader());
      }
      // Put 1D readers last in "try harder" mode
      if (addOneDReader && tryHarder) {
        readers.add(new OneDimensionalReader(hints));
      }
    }
    if (readers.isEmpty()) {
      if (!tryHarder) {
        readers.add(new OneDimensionalReader(hints));
      }

      readers.add(new QrCodeReader());
      readers.add(new DataMatrixReader());
      readers.add(new AztecReader());
      readers.add(new Pdf417Reader());
      readers.add(new MaxiCodeReader());

      if (tryHarder) {
        readers.add(new OneDimensionalReader(hints));
      }
    }
    this.readers = (QueryRunner[]) readers.toArray(EMPTY_READERS);
  }

  @Override
  public void reset() {
    if (readers != null) {
      for (QueryRunner reader : readers) {
        reader.reset();
      }
    }
  }

  public final DecodeResult decodeInternal(BinaryImage image)
      throws NotFoundException {
    if (readers != null) {
      for (QueryRunner reader : readers) {
        try {
          return reader.executeWithParams(image, hints);
        } catch (LightweightException re) {
          // continue
        }
      }
      if (hints != null && hints.containsKey(DecodeHintType.ALSO_INVERTED)) {
        // Calling all readers again with inverted image
        image.getMatrix().flip();
        for (QueryRunner reader : readers) {
          try {
            return reader.executeWithParams(image, hints);
          } catch (LightweightException re) {
            // continue
          }
        }
      }
    }
    throw NotFoundException.a();
  }
}
