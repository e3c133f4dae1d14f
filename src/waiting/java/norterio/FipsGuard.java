/*
 * Wraps a CryptoPrimitive only when the ALGORITHM_NOT_FIPS compatibility check passes; otherwise
 * construction fails with a GeneralSecurityException.
 */
package norterio;

import java.security.GeneralSecurityException;

import app.strings.NativeStringDecoder;

public final class FipsGuard implements Flag {
    public static final FipsSupport.AlgorithmCompatibility ALGORITHM_NOT_FIPS_HOLDER =
            FipsSupport.AlgorithmCompatibility.ALGORITHM_NOT_FIPS;
    public final CryptoPrimitive delegate;

    public FipsGuard(CryptoPrimitive delegate) throws GeneralSecurityException {
        if (!ALGORITHM_NOT_FIPS_HOLDER.isCompatible()) {
            throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2HJj"));
        }
        this.delegate = delegate;
    }
}
