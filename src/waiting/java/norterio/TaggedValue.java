/*
 * Represents an ASN.1 value under tag number 7 that wraps a GraphicStringValue. TYPE reads it from
 * primitive or constructed encodings through GraphicStringValue.TYPE. encode writes tag 7 itself
 * and passes false to the inner encode.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class TaggedValue extends Asn1Value {
	public static final Asn1TypeHandler TYPE;

	static {
		// The handler is registered for tag 7 and wraps whatever GraphicStringValue.TYPE parses.
		TYPE = new Asn1TypeHandler(TaggedValue.class, 7) {
			@Override
			public Asn1Value readFromPrimitive(PrimitiveValue primitive) {
				return new TaggedValue((GraphicStringValue) GraphicStringValue.TYPE.readFromPrimitive(primitive));
			}

			@Override
			public Asn1Value readFrom(ConstructedValue constructed) {
				return new TaggedValue((GraphicStringValue) GraphicStringValue.TYPE.readFrom(constructed));
			}
		};
	}

	public final GraphicStringValue value;

	public TaggedValue(GraphicStringValue a) {
		// The wrapped value is required, because hashing, equality and encoding all read it.
		if (a == null) {
			throw new NullPointerException(NativeStringDecoder.decrypt("H2EPA"));
		}
		this.value = a;
	}

	public static TaggedValue fromBytes(byte[] array) {
		return new TaggedValue(GraphicStringValue.fromBytes(array));
	}

	@Override
	public int encodedLength(boolean i) {
		return this.value.encodedLength(i);
	}

	@Override
	public Asn1Value normalize() {
		final GraphicStringValue value = (GraphicStringValue) this.value.normalize();
		// The same instance is returned when normalizing leaves the inner value unchanged; a new
		// wrapper is made only for a changed inner value.
		if (value == this.value) {
			return this;
		}
		return new TaggedValue(value);
	}

	@Override
	public Asn1Value normalizeDeep() {
		final GraphicStringValue value = (GraphicStringValue) this.value.normalizeDeep();
		if (value == this.value) {
			return this;
		}
		return new TaggedValue(value);
	}

	@Override
	public int hashCode() {
		// The complement keeps this hash different from the bare inner value's hash while
		// following the same equality.
		return ~this.value.hashCode();
	}

	@Override
	public boolean valueEquals(final Asn1Value obj) {
		// Only another TaggedValue with an equal inner value matches; a bare GraphicStringValue
		// does not.
		return obj instanceof TaggedValue
				&& this.value.valueEquals(((TaggedValue) obj).value);
	}

	@Override
	public void encode(final Asn1Writer writer, final boolean b) throws IOException {
		writer.writeTag(b, 7);
		this.value.encode(writer, false);
	}

	@Override
	public boolean isConstructed() {
		return false;
	}
}
