/*
 * Provides a shared singleton ValueEncoder. Its static block builds an EncodedField with a nested
 * Builder3 set to level 1, and this runs once when the class loads.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class AnalyticsReporter implements ValueEncoder {
	public static final AnalyticsReporter INSTANCE = new AnalyticsReporter();

	static {
		EncodedField.Builder builder = EncodedField.builder(NativeStringDecoder.decrypt("H2aWB"));
		Builder3 builder2 = new Builder3();
		builder2.setLevel(1);
		builder.with(builder2.build()).build();
	}

	// Encoding is not supported here; it always fails.
	@Override
	public final void encode(Object value, Object context) {
		Checks.ensure(value);
		ValueWriter writer = (ValueWriter) context;
		throw null;
	}
}
