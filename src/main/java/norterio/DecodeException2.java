/*
 * An exception that carries an int code next to its message; both constructors reject a null
 * message through Preconditions.checkNotNull, which throws before the exception is built.
 */
package norterio;

import com.google.android.gms.common.internal.Preconditions;

import app.strings.NativeStringDecoder;

public class DecodeException2 extends Exception {
    public final int code;

    public DecodeException2(String str, int i) {
        super(Preconditions.checkNotNull(str, NativeStringDecoder.decrypt("H2Ot")));
        this.code = i;
    }

    public DecodeException2(String str, int i, Throwable th) {
        super(Preconditions.checkNotNull(str, NativeStringDecoder.decrypt("H2OK")), th);
        this.code = i;
    }

    public int getCode() {
        return this.code;
    }
}
