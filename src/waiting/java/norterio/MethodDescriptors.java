/*
 * Keeps one shared instance and two h12 descriptors built once in the static block. Each
 * descriptor comes from a decoded name and a ConfigBuilder2 whose priority is 1 or 2.
 */
package norterio;

import app.strings.NativeStringDecoder;

/**
 * Describes two fields, tagged 1 and 2.
 */
public final class MethodDescriptors implements Consumer {
	
	public static final MethodDescriptors INSTANCE = new MethodDescriptors();
	public static final h12 field1Descriptor;
	public static final h12 field2Descriptor;

	@Override
	public final void accept(Object value, Object writer) {
		NullChecks.checkNotNull(value);
		ValueWriter valueWriter = (ValueWriter) writer;
		throw null;
	}

	static {
		// Each descriptor gets its own new ConfigBuilder2, so the second one's options carry
		// nothing from the first.
		h12.b firstBuilder = h12.a(NativeStringDecoder.decrypt("H25K"));
		ConfigBuilder2 optionsBuilder = new ConfigBuilder2();
		optionsBuilder.setPriority(1);
		field1Descriptor = firstBuilder.b(optionsBuilder.build()).a();
		
		h12.b secondBuilder = h12.a(NativeStringDecoder.decrypt("H25I"));
		optionsBuilder = new ConfigBuilder2();
		optionsBuilder.setPriority(2);
		field2Descriptor = secondBuilder.b(optionsBuilder.build()).a();
	}
}
