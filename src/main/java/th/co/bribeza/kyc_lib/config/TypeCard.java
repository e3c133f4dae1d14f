/*
 * Five card-type string constants, from idcard to otherforeigncard, are each taken once from
 * NativeStringDecoder.decrypt at class initialization. The private constructor limits the class to
 * INSTANCE, and callers read the static fields.
 */
package th.co.bribeza.kyc_lib.config;

import app.strings.NativeStringDecoder;

public final class TypeCard {
    private TypeCard() {
    }

    public static final String idcard = NativeStringDecoder.decrypt("H3i");
    public static final String passport = NativeStringDecoder.decrypt("H3T");
    public static final String aliencard = NativeStringDecoder.decrypt("H3b");
    public static final String workpermit = NativeStringDecoder.decrypt("H3q");
    public static final String otherforeigncard = NativeStringDecoder.decrypt("H3w");
    public static final TypeCard INSTANCE = new TypeCard();
}
