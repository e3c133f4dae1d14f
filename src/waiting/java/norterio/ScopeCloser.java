/*
 * Lets a coroutine scope be used as AutoCloseable, so that closing it cancels the scope through
 * CoroutineUtils; the scope is checked to be non-null at construction.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ScopeCloser implements AutoCloseable, ScopeSource {

    public final Scope scope;

    @Override
    public void close() {
        CoroutineUtils.cancelScopeDefault(getSource(), null, 1, null);
    }

    @Override
    public Scope getSource() {
        return this.scope;
    }

    public ScopeCloser(Scope scope) {
        Preconditions3.checkParameter(scope,
                NativeStringDecoder.decrypt("H2a3R"));
        this.scope = scope;
    }
}
