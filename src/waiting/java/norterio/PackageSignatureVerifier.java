/*
 * Decides whether another installed package is accepted by checking the hex form of each of its
 * signatures against a fixed set of hex strings. The brand and debuggable check can accept a
 * package without looking at it. A package that is missing, that reports null or no signatures, or
 * that has any signature outside the set is rejected.
 */
package norterio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.util.HashSet;

import app.strings.NativeStringDecoder;

public final class PackageSignatureVerifier {
    public static final PackageSignatureVerifier INSTANCE = new PackageSignatureVerifier();
    public static final HashSet TRUSTED_SIGNATURES = SetUtil.hashSetOf(
            NativeStringDecoder.decrypt("H2kkr"),
            NativeStringDecoder.decrypt("H2kkg"),
            NativeStringDecoder.decrypt("H2kkl"),
            NativeStringDecoder.decrypt("H2kk3"),
            NativeStringDecoder.decrypt("H2kkc"),
            NativeStringDecoder.decrypt("H2kkF"),
            NativeStringDecoder.decrypt("H2kkv"));

    public static final boolean isTrustedPackage(Context context, String packageName) {
        String signaturesLabel = NativeStringDecoder.decrypt("H2kkm");
        Intrinsics.checkNotNullParameter(context,
                NativeStringDecoder.decrypt("H2kkA"));
        Intrinsics.checkNotNullParameter(packageName,
                NativeStringDecoder.decrypt("H2kko"));
        String brand = Build.BRAND;
        // These are the calling app's own flags, not the target package's; bit 2 is
        // ApplicationInfo.FLAG_DEBUGGABLE.
        int i = context.getApplicationInfo().flags;
        Intrinsics.checkNotNullExpressionValue(brand,
                NativeStringDecoder.decrypt("H2kk0"));
        // Debuggable builds on a matching device brand skip the signature check.
        if (StringsKt.startsWithDefault(brand,
                NativeStringDecoder.decrypt("H2kke"),
                false,
                2,
                null) && (i & 2) != 0) {
            return true;
        }
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 64);
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null) {
                Intrinsics.checkNotNullExpressionValue(signatures, signaturesLabel);
                // An empty signature array falls through to the final return false, as does a null
                // one.
                if (signatures.length != 0) {
                    Signature[] allSignatures = packageInfo.signatures;
                    Intrinsics.checkNotNullExpressionValue(allSignatures, signaturesLabel);
                    // Every signature of the package has to be a trusted one.
                    for (Signature signature : allSignatures) {
                        HashSet trustedSignatures = TRUSTED_SIGNATURES;
                        byte[] bytes = signature.toByteArray();
                        Intrinsics.checkNotNullExpressionValue(bytes, "it.toByteArray()");
                        // The match is on exact strings, so set entries must use the same case and
                        // format that ActivityNames.toHexString produces.
                        String dataHex = ActivityNames.toHexString(bytes);
                        if (!CollectionUtils.contains(trustedSignatures, dataHex)) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Also reached for an unknown package name, since NameNotFoundException is caught and
        // ignored.
        return false;
    }
}
