/*
 * Serializes objects in the protocol buffer wire format to an OutputStream. writeField picks a
 * varint, fixed-width or length-delimited encoding from the value's runtime type. Other classes go
 * to encoders looked up by exact class in valueEncoders or structEncoders, with fallbackEncoder as
 * the last resort. A nested message is written by running its encoder once against a byte-counting
 * stream to learn the length prefix, then again against the real stream, so the shared out field
 * is swapped and restored around the first run. Defaults such as zero or empty are omitted when
 * ignoreDefaults is true.
 */
package norterio;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import app.strings.NativeStringDecoder;

public final class ProtoWriter implements ValueWriter {
   public OutputStream out;
   public static final Charset UTF_8 = Charset.forName(NativeStringDecoder.decrypt("H2HJY"));
   public final Map valueEncoders;
   public final Map structEncoders;
   public final Consumer fallbackEncoder;
   public static final FieldDescriptor KEY_TAG;
   public static final FieldDescriptor VALUE_TAG;
   public static final Consumer MAP_ENTRY_WRITER;
   public final NestedValueWriter nestedWriter = new NestedValueWriter(this);

   static {
      FieldDescriptor.Builder keyBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2HJ5"));
      Builder3 keyTag = new Builder3();
      keyTag.setLevel(1);
      KEY_TAG = keyBuilder.withOptions(keyTag.build()).build();
      FieldDescriptor.Builder valueBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2HJd"));
      Builder3 valueTag = new Builder3();
      valueTag.setLevel(2);
      VALUE_TAG = valueBuilder.withOptions(valueTag.build()).build();
      // Writes a map entry as a nested message of key and value.
      MAP_ENTRY_WRITER = (obj, writer) -> {
         Map.Entry entry = (Map.Entry)obj;
         ValueWriter entryWriter = (ValueWriter)writer;
         entryWriter.writeObject(KEY_TAG, entry.getKey());
         entryWriter.writeObject(VALUE_TAG, entry.getValue());
      };
   }

   public ProtoWriter(OutputStream out, Map valueEncoders, Map structEncoders, Consumer fallbackEncoder) {
      this.out = out;
      this.valueEncoders = valueEncoders;
      this.structEncoders = structEncoders;
      this.fallbackEncoder = fallbackEncoder;
   }

   @Override
   public final ValueWriter writeBoolean(FieldDescriptor field, boolean value) throws IOException {
      // true is sent as 1 and false as 0, and that 0 is then dropped because defaults are ignored.
      this.writeInt32Field(field, value ? 1 : 0, true);
      return this;
   }

   @Override
   public final ValueWriter writeObject(FieldDescriptor field, Object value) throws IOException {
      writeField(field, value, true);
      return this;
   }

   public final ValueWriter writeDoubleField(FieldDescriptor field, double value, boolean ignoreDefaults) throws IOException {
      // Java treats -0.0 as equal to 0.0, so negative zero is skipped as well, while NaN is
      // written. The tag uses wire type 1 and is followed by eight little-endian bytes.
      if (ignoreDefaults && value == 0.0D) {
         return this;
      } else {
         this.writeVarint32(getFieldNumber(field) << 3 | 1);
         this.out.write(allocateLittleEndian(8).putDouble(value).array());
         return this;
      }
   }

   public final ValueWriter writeFloatField(FieldDescriptor field, float value, boolean ignoreDefaults) throws IOException {
      if (ignoreDefaults && value == 0.0F) {
         return this;
      } else {
         // Wire type 5 announces the four little-endian bytes that follow.
         this.writeVarint32(getFieldNumber(field) << 3 | 5);
         this.out.write(allocateLittleEndian(4).putFloat(value).array());
         return this;
      }
   }

   @Override
   public final ValueWriter writeDouble(FieldDescriptor field, double value) throws IOException {
      this.writeDoubleField(field, value, true);
      return this;
   }

   @Override
   public final ValueWriter writeInt(FieldDescriptor field, int value) throws IOException {
      this.writeInt32Field(field, value, true);
      return this;
   }

   @Override
   public final ValueWriter writeLong(FieldDescriptor field, long value) throws IOException {
      this.writeInt64Field(field, value, true);
      return this;
   }

   public final ValueWriter writeField(FieldDescriptor field, Object value, boolean ignoreDefaults) throws IOException {
      // A null value is never written, whatever ignoreDefaults says.
      if (value == null) {
         return this;
      } else if (value instanceof CharSequence) {
         CharSequence sequence = (CharSequence)value;
         if (ignoreDefaults && sequence.length() == 0) {
            return this;
         } else {
            // Text becomes a tag with wire type 2, then a varint byte count, then the bytes
            // encoded with the UTF_8 charset; the count is of encoded bytes, not characters.
            this.writeVarint32(getFieldNumber(field) << 3 | 2);
            byte[] bytes = sequence.toString().getBytes(UTF_8);
            this.writeVarint32(bytes.length);
            this.out.write(bytes);
            return this;
         }
      } else {
         if (value instanceof Collection) {
            for (Object item : (Collection)value) {
               // Each element reuses the same field number and is written even when zero or empty,
               // since ignoreDefaults is false here; an empty collection writes nothing.
               this.writeField(field, item, false);
            }
         } else if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>)((Map)value).entrySet()) {
               // Every map entry becomes its own nested message under this field's number. Because
               // ignoreEmpty is false, an entry whose key and value are both defaults still writes
               // a tag and a zero length.
               this.writeNestedMessage(MAP_ENTRY_WRITER, field, entry, false);
            }
         } else if (value instanceof Double) {
            this.writeDoubleField(field, (Double)value, ignoreDefaults);
         } else if (value instanceof Float) {
            this.writeFloatField(field, (Float)value, ignoreDefaults);
         } else if (value instanceof Number) {
            // Any other Number, such as Integer or Long, takes the 64-bit path, so with encoding
            // ordinal 0 a negative Integer uses ten varint bytes.
            this.writeInt64Field(field, ((Number)value).longValue(), ignoreDefaults);
         } else {
            if (value instanceof Boolean) {
               this.writeInt32Field(field, (Boolean)value ? 1 : 0, ignoreDefaults);
            } else {
               if (value instanceof byte[]) {
                  byte[] bytes = (byte[])value;
                  if (ignoreDefaults && bytes.length == 0) {
                     return this;
                  }

                  this.writeVarint32(getFieldNumber(field) << 3 | 2);
                  this.writeVarint32(bytes.length);
                  this.out.write(bytes);
                  return this;
               }

               // Encoder lookups use the exact runtime class, so a subclass does not match an
               // encoder registered for its parent and falls through to the later branches.
               Consumer encoder = (Consumer)this.valueEncoders.get(value.getClass());
               if (encoder != null) {
                  this.writeNestedMessage(encoder, field, value, ignoreDefaults);
               } else {
                  NestedEncoder nestedEncoder = (NestedEncoder)this.structEncoders.get(value.getClass());
                  if (nestedEncoder != null) {
                     this.writeNestedWithEncoder(nestedEncoder, field, value, ignoreDefaults);
                  } else if (!(value instanceof NumberedValue)) {
                     if (value instanceof Enum) {
                        this.writeInt32Field(field, ((Enum)value).ordinal(), true);
                     } else {
                        this.writeNestedMessage(this.fallbackEncoder, field, value, ignoreDefaults);
                     }
                  } else {
                     this.writeInt32Field(field, ((NumberedValue)value).getNumber(), true);
                  }
               }
            }
         }

         return this;
      }
   }

   public final ProtoWriter writeInt32Field(FieldDescriptor field, int value, boolean ignoreDefaults) throws IOException {
      if (ignoreDefaults && value == 0) {
         return this;
      } else {
         ProtoField protoField = getFieldDescriptor(field);
         // The ProtoField's encoding ordinal picks the form: 0 is a plain varint, 1 a zigzag
         // varint, and 2 four little-endian bytes with wire type 5. Any other ordinal writes
         // nothing.
         int ordinal = protoField.getIntEncoding().ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal == 2) {
                  this.writeVarint32(protoField.getNumber() << 3 | 5);
                  this.out.write(allocateLittleEndian(4).putInt(value).array());
               }

               return this;
            }

            this.writeVarint32(protoField.getNumber() << 3);
            // Java precedence makes this (value + value) ^ (value >> 31), the zigzag mapping: 0 to
            // 0, -1 to 1, 1 to 2, -2 to 3, so small negative numbers stay short.
            this.writeVarint32(value + value ^ value >> 31);
         } else {
            this.writeVarint32(protoField.getNumber() << 3);
            // A negative value here is shifted unsigned in writeVarint32 and takes five bytes; -1
            // becomes ff ff ff ff 0f.
            this.writeVarint32(value);
         }

         return this;
      }
   }

   public final ProtoWriter writeInt64Field(FieldDescriptor field, long value, boolean ignoreDefaults) throws IOException {
      if (ignoreDefaults && value == 0L) {
         return this;
      } else {
         ProtoField protoField = getFieldDescriptor(field);
         int ordinal = protoField.getIntEncoding().ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal == 2) {
                  this.writeVarint32(protoField.getNumber() << 3 | 1);
                  this.out.write(allocateLittleEndian(8).putLong(value).array());
               }

               return this;
            }

            this.writeVarint32(protoField.getNumber() << 3);
            // This is the same zigzag mapping over 64 bits, using value >> 63 as the sign mask.
            this.writeVarint64(value + value ^ value >> 63);
         } else {
            this.writeVarint32(protoField.getNumber() << 3);
            this.writeVarint64(value);
         }

         return this;
      }
   }

   /**
    * Writes obj at the top level with no tag or length, using only valueEncoders. A null obj
    * writes nothing, and an unregistered class raises an EncodingException that carries the class
    * description.
    */
   public final ProtoWriter writeObjectValue(Object obj) throws IOException {
      if (obj == null) {
         return this;
      } else {
         ObjectEncoder encoder = (Consumer) this.valueEncoders.get(obj.getClass());
         if (encoder != null) {
            encoder.encode(obj, this);
            return this;
         } else {
            String val = String.valueOf(obj.getClass());
            throw new EncodingException(NativeStringDecoder.decrypt("H2HJr").concat(val));
         }
      }
   }

   /**
    * The encoder runs once with out pointed at a ByteCounterStream to count the bytes it would
    * write, and out is restored in finally even if the encoder throws. The encoder must produce
    * the same bytes on both runs, because writeNestedMessage calls it again for the real output.
    */
   public final long measureNested(Consumer encoder, Object value) throws IOException {
      try (ByteCounterStream nestedOut = new ByteCounterStream()) {
         OutputStream origOut = this.out;
         this.out = nestedOut;

         try {
            encoder.encode(value, this);
         } finally {
            this.out = origOut;
         }

         return nestedOut.getByteCount();
      }
   }

   public final ProtoWriter writeNestedMessage(Consumer encoder, FieldDescriptor field, Object value, boolean ignoreEmpty) throws IOException {
      long nestedSize = this.measureNested(encoder, value);
      // A nested message that measured zero bytes is dropped only when ignoreEmpty is true;
      // otherwise it is written as a tag plus a zero length.
      if (ignoreEmpty && nestedSize == 0L) {
         return this;
      } else {
         // The order is tag, then the measured size as a varint, then the payload from a second
         // encoder run.
         this.writeVarint32(getFieldNumber(field) << 3 | 2);
         this.writeVarint64(nestedSize);
         encoder.encode(value, this);
         return this;
      }
   }

   public final ProtoWriter writeNestedWithEncoder(NestedEncoder encoder, FieldDescriptor field, Object value, boolean ignoreEmpty) throws IOException {
      // Structured encoders write through the shared nestedWriter, which is given the field and
      // ignoreEmpty before the encoder runs.
      this.nestedWriter.beginNested(field, ignoreEmpty);
      encoder.encode(value, this.nestedWriter);
      return this;
   }

   /**
    * Throws EncodingException when the descriptor has no ProtoField property. Callers shift the
    * number left by 3 to make room for the wire type, so field 2 with wire type 2 gives tag 18.
    */
   public static int getFieldNumber(FieldDescriptor field) {
      ProtoField protoField = (ProtoField)field.getProperty(ProtoField.class);
      if (protoField != null) {
         return protoField.getNumber();
      } else {
         throw new EncodingException(NativeStringDecoder.decrypt("H2HJ2"));
      }
   }

   public static ProtoField getFieldDescriptor(FieldDescriptor field) {
      ProtoField protoField = (ProtoField)field.getProperty(ProtoField.class);
      if (protoField != null) {
         return protoField;
      } else {
         throw new EncodingException(NativeStringDecoder.decrypt("H2HJS"));
      }
   }

   /**
    * Fixed-width protocol buffer fields are little-endian, which is why this byte order is set.
    */
   public static ByteBuffer allocateLittleEndian(int size) {
      return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
   }

   /**
    * Emits 7 bits per byte, lowest group first, with the high bit set on every byte except the
    * last; for example 300 is written as 0xAC then 0x02.
    */
   public final void writeVarint32(int value) throws IOException {
      int lowBits;
      do {
         lowBits = value & 127;
         if ((value & -128) == 0) {
            this.out.write(lowBits);
            return;
         }

         this.out.write(lowBits | 128);
         // The unsigned shift brings negative inputs down to zero, so the loop ends instead of
         // repeating on sign bits.
         value >>>= 7;
      } while(true);
   }

   public final void writeVarint64(long value) throws IOException {
      int lowBits;
      do {
         lowBits = (int)value & 127;
         if ((value & -128L) == 0L) {
            this.out.write(lowBits);
            return;
         }

         this.out.write(lowBits | 128);
         value >>>= 7;
      } while(true);
   }
}
