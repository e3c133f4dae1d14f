/*
 * A scope context element that links to an optional parent, forming a chain that ensureNotPresent
 * walks to reject a provider already held further up. Lookup, removal, combination and folding all
 * delegate to ScopeContext.Element.Defaults, and every instance reports the same singleton key.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ScopeElement implements ScopeContext.Element {

    public final ScopeHandle element;

    public final ScopeElement parent;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class ElementKey implements ScopeContext.Key {

            public static final ElementKey INSTANCE = new ElementKey();
        }
    }

    public static final Companion COMPANION = new Companion(null);

    /**
     * Message for the IllegalStateException thrown from ensureNotPresent.
     */
    public static final String reentryMessage = NativeStringDecoder.decrypt("H2EPo");

    public ScopeElement(ScopeElement parent, ScopeHandle element) {
        // Only the element is required, and a null parent marks the root of a chain.
        Preconditions3.checkNotNullParameter(element, NativeStringDecoder.decrypt("H2EP0"));
        this.parent = parent;
        this.element = element;
    }

    @Override
    public ScopeContext.Element get(ScopeContext.Key key) {
        return ScopeContext.Element.Defaults.get(this, key);
    }

    @Override
    public ScopeContext.Key getKey() {
        return Companion.ElementKey.INSTANCE;
    }

    @Override
    public ScopeContext without(ScopeContext.Key key) {
        return ScopeContext.Element.Defaults.without(this, key);
    }

    @Override
    public ScopeContext plus(ScopeContext context) {
        return ScopeContext.Element.Defaults.plus(this, context);
    }

    // Throws if the provider is held by this element or by any element up the parent chain.
    public final void ensureNotPresent(DataProvider provider) {
        Preconditions3.checkNotNullParameter(provider, NativeStringDecoder.decrypt("H2EPe"));
        // This is an identity comparison, so an equal but distinct provider does not trigger the
        // exception.
        if (this.element == provider) {
            throw new IllegalStateException(reentryMessage.toString());
        }
        // Recursion ends at the root, whose parent is null, so a chain of n elements makes n
        // nested calls.
        ScopeElement scopeElement = this.parent;
        if (scopeElement != null) {
            scopeElement.ensureNotPresent(provider);
        }
    }

    @Override
    public Object fold(Object initial, SuspendFunction operation) {
        return ScopeContext.Element.Defaults.fold(this, initial, operation);
    }
}
