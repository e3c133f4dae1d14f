/*
 * Presents another LuminanceGrid with every luminance value inverted, computing the inversion on
 * each read instead of storing a copy. Rotation keeps the inversion, and inverting again returns
 * the wrapped grid.
 */
package norterio;

public final class InvertedBitmatrix extends LuminanceGrid {

  public final LuminanceGrid inner;

  public InvertedBitmatrix(LuminanceGrid source) {
    super(source.getWidth(), source.getHeight());
    inner = source;
  }

  @Override
  public byte[] getMatrix() {
    byte[] sourceArray = inner.getMatrix();
    int width = getWidth();
    int height = getHeight();
    byte[] invertedArray = new byte[width * height];
    for (int i = 0; i < invertedArray.length; i++) {
      // The byte is masked to unsigned before subtracting, so a byte of -48 (208) becomes 47.
      invertedArray[i] = (byte) (255 - (sourceArray[i] & 0xFF));
    }
    return invertedArray;
  }

  @Override
  public byte[] getRow(int y, byte[] row) {
    // The row returned by the inner grid is inverted in place, so a buffer passed as row may come
    // back modified.
    byte[] sourceRow = inner.getRow(y, row);
    int width = getWidth();
    for (int i = 0; i < width; i++) {
      sourceRow[i] = (byte) (255 - (sourceRow[i] & 0xFF));
    }
    return sourceRow;
  }

  @Override
  public boolean isRotateSupported() {
    return inner.isRotateSupported();
  }

  @Override
  public LuminanceGrid rotate() {
    // The source is rotated and wrapped again, so the result stays inverted.
    return new InvertedBitmatrix(inner.rotate());
  }

  // Returns the wrapped matrix.
  @Override
  public LuminanceGrid invert() {
    return inner;
  }
}
