/*
 * Wraps a byte array as a value with unsigned ordering, content equality, hashing, hex, base64 and
 * text conversions, and message digests. The array passed in is kept as-is and is handed back by
 * toByteArray, so later writes to it show through. Hash code and decoded text are computed lazily
 * and cached in transient fields, which Java serialization skips; writeObject and readObject
 * instead store a length followed by the raw bytes. The nested Companion builds instances from
 * hex, base64, strings, array ranges and streams.
 */
package norterio;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

import app.strings.NativeStringDecoder;

public class ByteString implements Serializable, Comparable<ByteString> {
   private static final long serialVersionUID = 1L;
   /**
    * Holds the factory methods; the null argument selects the marker constructor, which only
    * delegates to the no-argument one.
    */
   public static final Companion Companion = new Companion(null);
   public static final ByteString EMPTY = new ByteString(new byte[0]);
   public final byte[] data;
   /**
    * Zero means not yet computed; hashCode fills it on first use.
    */
   public transient int cachedHashCode;
   /**
    * Null until utf8 decodes the bytes or encodeUtf8 stores the string it was built from.
    */
   public transient String cachedUtf8;

   public ByteString(byte[] data) {
      Preconditions3.checkParameterNotNull(data, NativeStringDecoder.decrypt("H2LYy"));
      this.data = data;
   }

   /**
    * Mirrors writeObject: it reads the int length, then exactly that many bytes through
    * Companion.read, which throws EOFException if the stream ends early. The restored array is
    * stored through reflection because the array field is final and cannot be assigned here
    * directly.
    */
   private final void readObject(ObjectInputStream stream) throws IOException, IllegalAccessException, NoSuchFieldException {
      int length = stream.readInt();
      ByteString restored = Companion.read(stream, length);
      Field field = ByteString.class.getDeclaredField(NativeStringDecoder.decrypt("H2LYn"));
      field.setAccessible(true);
      field.set(this, restored.data);
   }

   /**
    * The length goes before the bytes so that readObject knows how many to read back.
    */
   private final void writeObject(ObjectOutputStream stream) throws IOException {
      stream.writeInt(this.data.length);
      stream.write(this.data);
   }

   /**
    * Returns this unchanged when no byte lies in 65..90 (ASCII A-Z). Otherwise it copies the array
    * once, at the first such byte, and lowers that byte and every later uppercase byte by adding
    * 32. Example: 97,66,67 ("aBC") is copied at index 1 and becomes 97,98,99.
    */
   public ByteString toAsciiLowercase() {
      int index = 0;

      while(true) {
         if (index < this.internalArray().length) {
            byte current = this.internalArray()[index];
            if (current < (byte)65 || current > (byte)90) {
               ++index;
               continue;
            }

            byte[] lowered = Arrays.copyOf(this.internalArray(), this.internalArray().length);
            Preconditions3.checkValueNotNull(lowered, NativeStringDecoder.decrypt("H2LYG"));
            int next = index + 1;
            lowered[index] = (byte)(current + 32);

            for(index = next; index < lowered.length; ++index) {
               current = lowered[index];
               if (current >= (byte)65 && current <= (byte)90) {
                  lowered[index] = (byte)(current + 32);
               }
            }

            return new ByteString(lowered);
         }

         return this;
      }
   }

   /**
    * Decodes once, then serves the cached string; a string stored by encodeUtf8 skips decoding
    * entirely.
    */
   public String utf8() {
      String text = this.getCachedUtf8();
      if (text == null) {
         text = StringCodec.fromBytes(this.toByteArray());
         this.setUtf8(text);
      }

      return text;
   }

   public void write(Buffer2 buffer, int offset, int byteCount) {
      Preconditions3.checkParameterNotNull(buffer, NativeStringDecoder.decrypt("H2LY7"));
      ByteStringSupport.write(this, buffer, offset, byteCount);
   }

   public String base64() {
      return Base64Codec.encodeDefault(this.internalArray(), null, 1, null);
   }

   /**
    * Compares bytes as unsigned values by masking with 255, so 0x80 (signed -128) ranks above 0x7F
    * (127). The first differing byte decides. If one sequence is a prefix of the other, the
    * shorter one is smaller, and equal lengths with no difference give 0.
    */
   public int compareBytes(ByteString other) {
      Preconditions3.checkParameterNotNull(other, NativeStringDecoder.decrypt("H2LYp"));
      int size = this.size();
      int otherSize = other.size();
      int limit = Math.min(size, otherSize);
      int index = 0;
      int result;

      while(true) {
         if (index < limit) {
            int mine = this.getByte(index) & 255;
            int theirs = other.getByte(index) & 255;
            if (mine == theirs) {
               ++index;
               continue;
            }

            if (mine >= theirs) {
               result = 1;
               break;
            }

            result = -1;
            break;
         }

         if (size == otherSize) {
            result = 0;
         } else if (size < otherSize) {
            result = -1;
         } else {
            result = 1;
         }
         break;
      }

      return result;
   }

   @Override
   public int compareTo(ByteString other) {
      return this.compareBytes(other);
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (other != this) {
         if (other instanceof ByteString) {
            ByteString that = (ByteString)other;
            if (that.size() == this.internalArray().length && that.rangeEquals(0, this.internalArray(), 0, this.internalArray().length)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      int hash = this.getHashCode();
      if (hash == 0) {
         hash = Arrays.hashCode(this.internalArray());
         this.setHashCode(hash);
      }

      return hash;
   }

   /**
    * Feeds all bytes to a MessageDigest for the named algorithm. An unknown name or any other
    * throwable is rethrown unchanged through sneakyThrow, not wrapped.
    */
   public ByteString digest(String algorithm) {
      try {
         Preconditions3.checkParameterNotNull(algorithm, NativeStringDecoder.decrypt("H2LYM"));
         MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
         messageDigest.update(this.data, 0, this.size());
         byte[] digestBytes = messageDigest.digest();
         Preconditions3.checkValueNotNull(digestBytes, NativeStringDecoder.decrypt("H2LYR"));
         return new ByteString(digestBytes);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final byte getByte(int index) {
      return this.getByteAt(index);
   }

   public final byte[] internalArray() {
      return this.data;
   }

   public final int getHashCode() {
      return this.cachedHashCode;
   }

   public int byteSize() {
      return this.internalArray().length;
   }

   public final String getCachedUtf8() {
      return this.cachedUtf8;
   }

   /**
    * Writes two characters per byte into a char array twice the length. The high nibble needs the
    * mask with 15 because a negative byte sign-extends when shifted: byte -85 (0xAB) >> 4 is -6,
    * and -6 & 15 is 10. The low nibble is 11, so 0xAB picks hexDigits entries 10 and 11.
    */
   public String hex() {
      char[] chars = new char[this.internalArray().length * 2];
      byte[] source = this.internalArray();
      int position = 0;
      int count = source.length;

      for(int index = 0; index < count; ++index) {
         byte current = source[index];
         int next = position + 1;
         chars[position] = ByteStringSupport.hexDigits()[current >> 4 & 15];
         position += 2;
         chars[next] = ByteStringSupport.hexDigits()[current & 15];
      }

      return TextOps.fromChars(chars);
   }

   /**
    * Returns the backing array itself, not a copy. Writing into it changes this instance and
    * leaves any cached hash code or text out of date.
    */
   public byte[] toByteArray() {
      return this.internalArray();
   }

   public byte getByteAt(int index) {
      return this.internalArray()[index];
   }

   /**
    * Digest under a fixed algorithm name; secondaryDigest and tertiaryDigest follow the same
    * pattern with other names.
    */
   public final ByteString primaryDigest() {
      return this.digest(NativeStringDecoder.decrypt("H2LYZ"));
   }

   public final int size() {
      return this.byteSize();
   }

   /**
    * True when the first prefix.size() bytes equal prefix. A prefix longer than this instance
    * fails the bounds check in rangeEquals, so it gives false.
    */
   public boolean startsWith(ByteString prefix) {
      Preconditions3.checkParameterNotNull(prefix, NativeStringDecoder.decrypt("H2LYm"));
      boolean result;
      if (this.regionMatches(0, prefix, 0, prefix.size())) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public String toString() {
      String result;
      if (this.internalArray().length == 0) {
         result = NativeStringDecoder.decrypt("H2LYb");
      } else {
         int prefixEnd = ByteStringSupport.prefixEnd(this.internalArray(), 64);
         String suffix = NativeStringDecoder.decrypt("H2LYi");
         String sizePrefix = NativeStringDecoder.decrypt("H2LYw");
         if (prefixEnd == -1) {
            if (this.internalArray().length <= 64) {
               result = NativeStringDecoder.decrypt("H2LYT") + this.hex() + "]";
            } else {
               StringBuilder builder = new StringBuilder().append(sizePrefix).append(this.internalArray().length)
                     .append(NativeStringDecoder.decrypt("H2LYq"));
               // The two checks below reject an end index outside 0..size before the range copy.
               int endIndex = Bytes.resolveSize(this, 64);
               if (endIndex > this.internalArray().length) {
                  String message = NativeStringDecoder.decrypt("H2LYj") + this.internalArray().length + ")";
                  throw new IllegalArgumentException(message.toString());
               }
               if (endIndex < 0) {
                  throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2LYs"));
               }
               // Reuses this instance when the end covers every byte, which skips the copy.
               result = builder.append((endIndex == this.internalArray().length ? this
                     : new ByteString(ByteArrays.copyRange(this.internalArray(), 0, endIndex))).hex()).append(suffix).toString();
            }
         } else {
            String text = this.utf8();
            String prefix = text.substring(0, prefixEnd);
            Preconditions3.checkValueNotNull(prefix, NativeStringDecoder.decrypt("H2LYY"));
            String replaced = TextOps.replace(TextOps.replace(TextOps.replace(prefix, NativeStringDecoder.decrypt("H2LY5"),
                  NativeStringDecoder.decrypt("H2LYd"), false, 4, null), NativeStringDecoder.decrypt("H2LY2"),
                  NativeStringDecoder.decrypt("H2LYS"), false, 4, null), NativeStringDecoder.decrypt("H2LYr"),
                  NativeStringDecoder.decrypt("H2LYg"), false, 4, null);
            result = prefixEnd < text.length()
                  ? sizePrefix + this.internalArray().length + NativeStringDecoder.decrypt("H2LYl") + replaced + suffix
                  : NativeStringDecoder.decrypt("H2LY3") + replaced + "]";
         }
      }

      return result;
   }

   public final ByteString secondaryDigest() {
      return this.digest(NativeStringDecoder.decrypt("H2LYF"));
   }

   /**
    * The argument order flips: other's range at otherOffset is compared against this array at
    * offset.
    */
   public boolean regionMatches(int offset, ByteString other, int otherOffset, int byteCount) {
      Preconditions3.checkParameterNotNull(other, NativeStringDecoder.decrypt("H2LYD"));
      return other.rangeEquals(otherOffset, this.internalArray(), offset, byteCount);
   }

   /**
    * Out-of-range arguments give false instead of throwing. Bounds are checked as offset <= length
    * - byteCount, so no sum can overflow. For example, with size 4, offset 2 and byteCount 3, the
    * check fails because 2 > 1.
    */
   public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
      Preconditions3.checkParameterNotNull(other, NativeStringDecoder.decrypt("H2LYc"));
      boolean result;
      if (offset >= 0 && offset <= this.internalArray().length - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount && Bytes.regionMatches(this.internalArray(), offset, other, otherOffset, byteCount)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final void setHashCode(int hash) {
      this.cachedHashCode = hash;
   }

   public final void setUtf8(String text) {
      this.cachedUtf8 = text;
   }

   public final ByteString tertiaryDigest() {
      return this.digest(NativeStringDecoder.decrypt("H2LYv"));
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Applies defaults for omitted arguments: mask bit 1 resets offset to 0, and bit 2 sets
       * byteCount to Bytes.getUnset(), which of then resolves against the array.
       */
      public static ByteString of$default(Companion companion, byte[] bytes, int offset, int byteCount, int mask, Object marker) {
         if ((mask & 1) != 0) {
            offset = 0;
         }

         if ((mask & 2) != 0) {
            byteCount = Bytes.getUnset();
         }

         return companion.of(bytes, offset, byteCount);
      }

      /**
       * Returns null, not an exception, when Base64Codec.decode yields null.
       */
      public final ByteString decodeBase64(String text) {
         Preconditions3.checkParameterNotNull(text, NativeStringDecoder.decrypt("H2kOc"));
         byte[] decoded = Base64Codec.decode(text);
         ByteString result;
         if (decoded != null) {
            result = new ByteString(decoded);
         } else {
            result = null;
         }

         return result;
      }

      /**
       * Odd-length input throws IllegalArgumentException. Each character pair becomes one byte,
       * the high nibble shifted left 4 plus the low nibble, so "1f" gives (1 << 4) + 15 = 31.
       */
      public final ByteString decodeHex(String hex) {
         Preconditions3.checkParameterNotNull(hex, NativeStringDecoder.decrypt("H2kOF"));
         if (hex.length() % 2 == 0) {
            byte[] result = new byte[hex.length() / 2];
            int count = result.length;

            for(int index = 0; index < count; ++index) {
               int position = index * 2;
               result[index] = (byte)((ByteStringSupport.hexValue(hex.charAt(position)) << 4) + ByteStringSupport.hexValue(hex.charAt(position + 1)));
            }

            return new ByteString(result);
         } else {
            String message = NativeStringDecoder.decrypt("H2kOv") + hex;
            throw new IllegalArgumentException(message.toString());
         }
      }

      public final ByteString encodeString(String text, Charset charset) {
         Preconditions3.checkParameterNotNull(text, NativeStringDecoder.decrypt("H2kOm"));
         Preconditions3.checkParameterNotNull(charset, NativeStringDecoder.decrypt("H2kOA"));
         Object companion = ByteString.Companion;
         byte[] bytes = text.getBytes(charset);
         Preconditions3.checkValueNotNull(bytes, NativeStringDecoder.decrypt("H2kOo"));
         return new ByteString(bytes);
      }

      public final ByteString encodeUtf8(String text) {
         Preconditions3.checkParameterNotNull(text, NativeStringDecoder.decrypt("H2kO0"));
         ByteString result = new ByteString(StringCodec.toBytes(text));
         result.setUtf8(text);
         return result;
      }

      /**
       * Resolves byteCount through Bytes.resolveLength and checks the range against the array
       * length. It then copies that range, so the result does not share the caller's array.
       */
      public final ByteString of(byte[] bytes, int offset, int byteCount) {
         Preconditions3.checkParameterNotNull(bytes, NativeStringDecoder.decrypt("H2kOe"));
         byteCount = Bytes.resolveLength(bytes, byteCount);
         Bytes.checkBounds(bytes.length, offset, byteCount);
         return new ByteString(ByteArrays.copyRange(bytes, offset, byteCount + offset));
      }

      /**
       * A single InputStream.read may return fewer bytes than asked, so the loop repeats until
       * byteCount bytes are filled; a -1 before that raises EOFException. A count of 0 returns an
       * empty instance without reading, and a negative count throws IllegalArgumentException.
       */
      public final ByteString read(InputStream stream, int byteCount) throws IOException {
         Preconditions3.checkParameterNotNull(stream, NativeStringDecoder.decrypt("H2kOP"));
         if (byteCount < 0) {
            String message = NativeStringDecoder.decrypt("H2kOt") + byteCount;
            throw new IllegalArgumentException(message.toString());
         }

         byte[] result = new byte[byteCount];
         int read;
         for (int offset = 0; offset < byteCount; offset += read) {
            read = stream.read(result, offset, byteCount - offset);
            if (read == -1) {
               throw new EOFException();
            }
         }

         return new ByteString(result);
      }
   }
}
