/*
 * Holds one named metadata entry: a name, raw value bytes, an index and a numeric type code. Both
 * constructors run validate, so an instance built directly and one read from a Parcel must meet
 * the same type and length rules. toString picks a rendering of the bytes from the type code, and
 * writeToParcel writes the four fields in the order the Parcel constructor reads them back.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.strings.NativeStringDecoder;

/**
 * A named metadata value with a type indicator; the value bytes are checked against the type
 * for known names.
 */
public final class NamedValue2 implements MetadataContainer.ParcelableData {

  public static final Parcelable.Creator<NamedValue2> CREATOR =
      new Parcelable.Creator<NamedValue2>() {
        @Override
        public NamedValue2 createFromParcel(Parcel in) {
          return new NamedValue2(in);
        }

        @Override
        public NamedValue2[] newArray(int size) {
          return new NamedValue2[size];
        }
      };

  public final String name;
  public final int index;
  public final int type;
  public final byte[] value;

  public NamedValue2(
      String name,
      byte[] value,
      int index,
      int type) {
    // Validation runs before any field is set, so a rejected argument leaves no partly built
    // object.
    validate(name, value, type);
    this.name = name;
    this.value = value;
    this.index = index;
    this.type = type;
  }

  public NamedValue2(Parcel in) {
    name = BuildInfo.castNonNull(in.readString());
    value = BuildInfo.castNonNull(in.createByteArray());
    index = in.readInt();
    type = in.readInt();
    // Parcelled data is checked only after reading, so malformed input fails here instead of
    // producing an invalid instance.
    validate(name, value, type);
  }

  /**
   * Each recognised name fixes the type code and byte length. For example, type 78 needs 8 bytes,
   * type 23 needs 4, and type 75 needs a single byte of 0 or 1. Any other name is accepted with
   * any type and bytes.
   */
  public static void validate(
      String name,
      byte[] value,
      int type){
    if (name.equals(NativeStringDecoder.decrypt("H2LoC"))
        || name.equals(NativeStringDecoder.decrypt("H2LoO"))) {
      Assertions2.checkArgument(type == 78 && value.length == 8);
    } else if (name.equals(NativeStringDecoder.decrypt("H2LoV"))) {
      Assertions2.checkArgument(type == 23 && value.length == 4);
    } else if (name.equals(NativeStringDecoder.decrypt("H2LoQ"))) {
      Assertions2.checkArgument(type == 75 && value.length == 1 && (value[0] == 0 || value[0] == 1));
    } else if (name.equals(NativeStringDecoder.decrypt("H2Lo9"))) {
      Assertions2.checkArgument(type == 0);
    }
  }

  /**
   * Byte 1 holds the count and the entries follow from byte 2. For example, {0, 3, 10, 20, 30}
   * gives [10, 20, 30]. Bytes are signed, so a stored 0xFF yields -1. A value shorter than count
   * plus 2 throws ArrayIndexOutOfBoundsException.
   */
  public List toIntList() {
    Assertions2.checkState(name.equals(NativeStringDecoder.decrypt("H2Lo8")), NativeStringDecoder.decrypt("H2LoJ"));
    int version = value[1];
    List result = new ArrayList<>();
    for (int i = 0; i < version; i++) {
      result.add(Integer.valueOf(value[i + 2]));
    }
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    NamedValue2 that = (NamedValue2) o;
    // Arrays.equals compares the byte contents, not array identity, which keeps equals consistent
    // with hashCode's Arrays.hashCode.
    return this.name.equals(that.name)
        && Arrays.equals(this.value, that.value)
        && this.index == that.index
        && this.type == that.type;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + name.hashCode();
    result = 31 * result + Arrays.hashCode(value);
    result = 31 * result + index;
    result = 31 * result + type;
    return result;
  }

  @Override
  public String toString() {
    String valueAsString;
    switch (type) {
      case 0:
        // Type 0 is shown as an integer list for one specific name and as hex for every other
        // name.
        if (name.equals(NativeStringDecoder.decrypt("H2Loz"))) {
          valueAsString = formatIntList(toIntList());
          break;
        }
        valueAsString = BuildInfo.toHexString(value);
        break;
      case 1:
        valueAsString = BuildInfo.fromUtf8Bytes(value);
        break;
      case 67:
        valueAsString = String.valueOf(Bits.toInt(value));
        break;
      case 75:
        // Reads the single byte as unsigned, so 0xFF prints as 255 rather than -1.
        valueAsString = String.valueOf(Byte.toUnsignedInt(value[0]));
        break;
      case 78:
        valueAsString = String.valueOf(new ByteArrayReader(value).readLong());
        break;
      case 23:
        // Reinterprets the four value bytes as an int's bit pattern and then as a float, so the
        // number is not converted.
        valueAsString = String.valueOf(Float.intBitsToFloat(Bits.toInt(value)));
        break;
      default:
        valueAsString = BuildInfo.toHexString(value);
        break;
    }
    return NativeStringDecoder.decrypt("H2LoB")
        + name
        + NativeStringDecoder.decrypt("H2LoW")
        + valueAsString;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This write order must match the read order in the Parcel constructor.
    dest.writeString(name);
    dest.writeByteArray(value);
    dest.writeInt(index);
    dest.writeInt(type);
  }

  public static String formatIntList(List integers) {
    StringBuilder sb = new StringBuilder();
    sb.append(NativeStringDecoder.decrypt("H2LoI"));
    Joiner.on(',').appendTo(sb, integers);
    return sb.toString();
  }
}
