/*
 * Immutable value holding a name, a timestamp and a Kind, with a builder that fills the same three
 * fields. equals compares against any AbstractMeasurement through its getters, so a different
 * implementation with equal values also matches. hashCode mixes the same three values. build adds
 * to a report of missing values when the timestamp is unset and throws IllegalStateException while
 * that report is non-empty.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class Measurement extends AbstractMeasurement
{

	public final String name;

	public final long timestamp;

	public final AbstractMeasurement.Kind type;

	public Measurement(String name, long timestamp, AbstractMeasurement.Kind type)
	{

		this.name = name;
		this.timestamp = timestamp;
		this.type = type;
	}

	@Override
	public AbstractMeasurement.Kind getType()
	{

		return type;
	}

	@Override
	public String getName()
	{

		return name;
	}

	@Override
	public long getTimestamp()
	{

		return timestamp;
	}

	@Override
	public boolean equals(Object obj)
	{

		if (obj == this)
		{

			return true;
		}

		// Uses the other object's getters, with null-safe checks on name and type.
		if (obj instanceof AbstractMeasurement)
		{

			AbstractMeasurement other = (AbstractMeasurement) obj;

			return
					(name == null
							? other.getName() == null
							: name.equals(other.getName()))
							&& timestamp == other.getTimestamp()
							&& (type == null
							? other.getType() == null
							: type.equals(other.getType()));
		}

		return false;
	}

	@Override
	public int hashCode()
	{

		// Seeds with the name hash XOR 0xf4243, then multiplies by 1000003 and XORs in each later
		// field.
		int result =
				(name == null ? 0 : name.hashCode()) ^ 0xf4243;

		// The long is folded to an int by XORing its high and low 32 bits. Example: 0x100000001
		// folds to 0.
		long value = timestamp;

		result =
				(result * 1000003)
						^ ((int) (value ^ (value >>> 32)));

		return
				(result * 1000003)
						^ ((type == null) ? 0 : type.hashCode());
	}

	@Override
	public String toString()
	{

		return NativeStringDecoder.decrypt("H2kNA")
				+ name
				+ NativeStringDecoder.decrypt("H2kNo")
				+ timestamp
				+ NativeStringDecoder.decrypt("H2kN0")
				+ type
				+ NativeStringDecoder.decrypt("H2kNe");
	}

	public static final class MeasurementBuilder
			extends AbstractMeasurement.Builder
	{

		public String name;

		/**
		 * Boxed so that an unset timestamp stays null and build can detect it.
		 */
		public Long timestamp;

		public AbstractMeasurement.Kind type;

		@Override
		public AbstractMeasurement.Builder setType(AbstractMeasurement.Kind value)
		{

			type = value;
			return this;
		}

		@Override
		public AbstractMeasurement.Builder setName(String value)
		{

			name = value;
			return this;
		}

		@Override
		public AbstractMeasurement.Builder setTimestamp(long value)
		{

			timestamp = value;
			return this;
		}

		@Override
		public AbstractMeasurement build()
		{

			// Starts the report of missing values; only an unset timestamp adds to it here.
			String missing = NativeStringDecoder.decrypt("H2ugd");

			if (timestamp == null)
			{

				missing += NativeStringDecoder.decrypt("H2ug2");
			}

			if (!missing.isEmpty())
			{

				throw new IllegalStateException(
						NativeStringDecoder.decrypt("H2ugS")
								+ missing);
			}

			// Unboxes the timestamp, which the check above guarantees is set.
			return new Measurement(
					name,
					timestamp,
					type);
		}
	}
}
