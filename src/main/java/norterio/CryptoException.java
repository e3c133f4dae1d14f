/*
 * Abstract checked exception whose three constructors pass a message, a cause, or both straight to
 * Exception.
 */
package norterio;

public abstract class CryptoException extends Exception {
    public CryptoException(String str) {
        super(str);
    }

    public CryptoException(Throwable th) {
        super(th);
    }

    public CryptoException(String str, Throwable th) {
        super(str, th);
    }
}
