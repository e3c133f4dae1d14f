package norterio;

import java.util.Objects;

import app.strings.NativeStringDecoder;

/**
 * Holds either text (kind 0) or bytes (kind 1), plus its items; the constructor used fixes the
 * kind for the object's lifetime.
 */
public class TaggedValue2 {

  /** The kind of the value: 0 for text, 1 for binary data. */
  public final int kind;

  /**
   * For the text kind, this holds the wrapped String, and for all other kinds,
   * it is set to {@code null}.
   */
  public final String text;

  /**
   * For the binary kind, this holds a non-null byte array, and for all other
   * kinds, it is set to {@code null}.
   */

  public final byte[] bytes;

  /**
   * Stored as passed by both constructors; neither checks it for null.
   */
  public final ValueTag[] items;

  /** Creates a TaggedValue wrapping plain text. */
  public TaggedValue2(String text, ValueTag[] items) {
    // Text is not null-checked, so getText can return null.
    this.text = text;
    this.bytes = null;
    this.kind = 0;
    this.items = items;
  }

  /** Creates a TaggedValue wrapping binary data. */
  public TaggedValue2(byte[] bytes, ValueTag[] items) {
    this.bytes = Objects.requireNonNull(bytes); // must be non-null
    this.text = null;
    this.kind = 1;
    this.items = items;
  }

  /** Throws if this value holds data of a different kind than the one given. */
  public final void checkKind(int desiredKind) {
    if (desiredKind != kind) {
      // The message names both the held and the requested kind; kindName maps any kind other than
      // 0 or 1 to its default name.
      throw new IllegalStateException(
          NativeStringDecoder.decrypt("H2HBy")
              + kindName(kind)
              + NativeStringDecoder.decrypt("H2HBn")
              + kindName(desiredKind));
    }
  }

  public byte[] getBytes() {
    checkKind(1);
    Objects.requireNonNull(bytes);
    return bytes;
  }

  public String getText() {
    checkKind(0);
    return text;
  }

  public ValueTag[] getItems() {
    return items;
  }

  public int getKind() {
    return kind;
  }

  public final String kindName(int kind) {
    switch (kind) {
      case 1:
        return NativeStringDecoder.decrypt("H2HB7"

        );
      case 0:
        return NativeStringDecoder.decrypt("H2HBp"

        );
      default:
        return NativeStringDecoder.decrypt("H2HBG"

        );
    }
  }
}
