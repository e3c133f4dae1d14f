/*
 * Common base for ParcelableData types. Its describeContents always returns 0, and its toString
 * appends the runtime class's simple name to a fixed prefix.
 */
package norterio;

import app.strings.NativeStringDecoder;

/** Base for implementations of {@link DataTypes.ParcelableData}. */
public abstract class ParcelableBase implements DataTypes.ParcelableData {

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return NativeStringDecoder.decrypt("H26d6") + getClass().getSimpleName();
  }
}
