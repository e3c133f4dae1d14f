/*
 * Holds two fixed string constants, AD and BE, in a holder whose private constructor means only
 * the shared INSTANCE is made here.
 */
package th.co.bribeza.kyc_lib.view;

import app.strings.NativeStringDecoder;

public final class KYCTypeYear {
    public static final KYCTypeYear INSTANCE = new KYCTypeYear();

    public static final String AD = NativeStringDecoder.decrypt("H4nQ");

    public static final String BE = NativeStringDecoder.decrypt("H4nV");
    private KYCTypeYear() {}
}
