/*
 * Exposes verification reason strings as constants, each produced once at class initialization by
 * NativeStringDecoder.decrypt from a short key; the single INSTANCE holds no state.
 */
package th.co.bribeza.kyc_lib.config;

import app.strings.NativeStringDecoder;

public final class VerifyReason {
	public static final String APPROVE =NativeStringDecoder.decrypt("H3k");
	public static final String CLASSIFY_FAIL = NativeStringDecoder.decrypt("H3f");
	public static final String DOPA_FAIL = NativeStringDecoder.decrypt("H3u");
	public static final String INVALID_ID_CARD_NUMBER = NativeStringDecoder.decrypt("H3L");
	public static final String OCR_FAIL = NativeStringDecoder.decrypt("H3E");
	public static final String REJECT = NativeStringDecoder.decrypt("H36");
	public static final VerifyReason INSTANCE = new VerifyReason();

	private VerifyReason() {}
}
