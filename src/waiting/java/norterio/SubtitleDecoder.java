package norterio;

import app.strings.NativeStringDecoder;

/** Decodes subtitle samples. */
public interface SubtitleDecoder {

	/** Provides information about which subtitle decoders support specific formats. */
	interface SupportChecker {

		/** An instance that always returns {@code false}. */
		SupportChecker NO_SUPPORT =
				new SupportChecker() {
					// supports is always false, so create should never be reached; it throws
					// IllegalStateException if called.
					@Override
					public boolean supports(de2 format) {
						return false;
					}

					@Override
					public SubtitleDecoder create(de2 format) {
						throw new IllegalStateException(NativeStringDecoder.decrypt("H2La1"));
					}

					@Override
					public int getPriority(de2 format) {
						return 1;
					}
				};

		/**
		 * Returns whether {@link #create} can create a decoder for this format.
		 *
		 * @param format The format to check for support.
		 * @return Whether the format is supported.
		 */
		boolean supports(de2 format);

		/**
		 * Returns a new {@link SubtitleDecoder} for the format.
		 *
		 * @param format The format to create the decoder for.
		 * @return A new {@link SubtitleDecoder} instance.
		 */
		SubtitleDecoder create(de2 format);

		/**
		 * Returns a match priority for a decoder of the format.
		 *
		 * @param format The format to get the priority of.
		 * @return A match priority.
		 */
		int getPriority(de2 format);
	}

	/**
	 * Options for decoding.
	 *
	 * <p>Instances are immutable.
	 */
	class DecodeOptions {

		/**
		 * Shared instance with timeUs -9223372036854775807L, which equals Long.MIN_VALUE + 1, and
		 * not synchronous. defaults() and none() both return it.
		 */
		public static final DecodeOptions DEFAULT = new DecodeOptions(/* timeUs= */ -9223372036854775807L, /* isSynchronous= */ false);

		public final long timeUs;
		public final boolean isSynchronous;

		public DecodeOptions(long timeUs, boolean isSynchronous) {
			this.timeUs = timeUs;
			this.isSynchronous = isSynchronous;
		}

		/** Returns the default options. */
		public static DecodeOptions defaults() {
			return DEFAULT;
		}

		/** Returns the default options. */
		public static DecodeOptions none() {
			return DEFAULT;
		}

		/** Returns options for the given time, with {@link #isSynchronous} set. */
		public static DecodeOptions ofTimeUs(long timeUs) {
			// Options made from a time are always synchronous.
			return new DecodeOptions(timeUs, /* isSynchronous= */ true);
		}
	}

	/**
	 * Decodes the subtitle sample in the buffer.
	 *
	 * @param data The buffer to decode.
	 * @param offset The offset in the data buffer to start reading
	 * @param length The number of bytes from the offset to consume
	 * @param decodeOptions The options to use when decoding.
	 * @param resultConsumer Consumer for the decoded results.
	 */
	void decode(
			byte[] data,
			int offset,
			int length,
			DecodeOptions decodeOptions,
			ResultConsumer resultConsumer);

	/** Returns the type of this decoder. */
	int getType();

	/**
	 * Decodes the subtitle sample in the buffer with the default options and collects all results
	 * into one subtitle.
	 *
	 * @param data The buffer to decode.
	 * @param offset The offset in the data buffer to start reading
	 * @param length The number of bytes from the offset to consume
	 * @return A subtitle containing the decoded results.
	 */
	default z16 decodeToFuture(byte[] data, int offset, int length) {
		// The results are read right after decode returns, so only results delivered before decode
		// returns end up in the subtitle.
		bw2.a cues = bw2.x();
		decode(data, offset, length, DecodeOptions.defaults(), cue -> cues.a(cue));
		return new StaticSubtitle(cues.k());
	}

	/** Optional method to flush any state in the decoder. */
	default void flush() {
		// Do nothing.
	}
}
