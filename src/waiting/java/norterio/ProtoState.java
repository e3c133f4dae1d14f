/*
 * Message type with one default instance, created and registered when the class loads, and an
 * extension registered on Field9's default instance under field number 308676116. dynamicMethod
 * answers schema-runtime requests for the initialization flag, message info, new instances,
 * builders and the default instance.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProtoState extends MessageBase implements ConfigView {

	// These field names are resolved by the message schema and must stay as they are.
	private int zzd;

	private String zze = NativeStringDecoder.decrypt("H2fHL");

	private NestedMessage zzj;

	/**
	 * Initialized from zze, so zzf, zzh and zzi all start as that same decoded string; each
	 * depends on the field declared before it, so their order matters.
	 */
	private String zzf = zze;

	private Field9 zzk;

	private ProtoList zzg =
			MessageBase.emptyList();

	private String zzh = zzf;

	private String zzi = zzh;

	/**
	 * Starts at 2; only the default branch of dynamicMethod replaces it, with 0 or 1.
	 */
	private byte memoizedIsInitialized = 2;

	private static final ProtoState DEFAULT_INSTANCE;

	static {

		// Created first so that the registry and the extension receive this same instance.
		DEFAULT_INSTANCE = new ProtoState();

		MessageBase.registerDefaultInstance(ProtoState.class, DEFAULT_INSTANCE);

		MessageBase.newExtension(
				Field9.getDefaultInstance(),
				DEFAULT_INSTANCE,
				DEFAULT_INSTANCE,
				null,
				308676116,
				FieldType.MESSAGE,
				ProtoState.class);
	}

	public static ProtoState getDefaultInstance() {

		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object dynamicMethod(
			int methodType,
			Object value,
			Object extra) {

		// Dispatches on methodType minus one. 0 returns the flag, 2 builds message info from the
		// schema strings and StateVerifier, 3 makes a new instance, 4 makes a builder and 5
		// returns the default. Any other value, including 1, stores 1 when value is non-null and 0
		// otherwise.
		switch (methodType - 1) {

			case 0:
				return memoizedIsInitialized;

			case 2:
				return MessageBase.newMessageInfo(
						DEFAULT_INSTANCE,
						NativeStringDecoder.decrypt("H2fHM"),
						new Object[]{

								NativeStringDecoder.decrypt("H2fH1"),

								NativeStringDecoder.decrypt("H2fHy"),

								NativeStringDecoder.decrypt("H2fHn"),

								NativeStringDecoder.decrypt("H2fHG"),

								StateVerifier.INSTANCE,

								NativeStringDecoder.decrypt("H2fH7"),

								NativeStringDecoder.decrypt("H2fHp"),

								NativeStringDecoder.decrypt("H2fHE"),

								NativeStringDecoder.decrypt("H2fH6")
						});

			case 3:
				return new ProtoState();

			case 4:
				return new ProtoStateBuilder(null);

			case 5:
				return DEFAULT_INSTANCE;

			default:
				memoizedIsInitialized =
						(value == null) ? (byte) 0 : (byte) 1;
				return null;
		}
	}
}
