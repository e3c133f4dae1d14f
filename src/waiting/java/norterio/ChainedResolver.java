/*
 * Combines several TypeResolvers into one. They are tried in array order, so the first one that
 * supports a class resolves it. If none supports the class, resolve throws
 * UnsupportedOperationException naming that class.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ChainedResolver implements TypeResolver {
    public TypeResolver[] resolvers;

    public ChainedResolver(TypeResolver... resolvers) {
        // The array is kept as passed. If it is empty, supports returns false and resolve throws
        // for every class.
        this.resolvers = resolvers;
    }

    @Override
    public final boolean supports(Class clazz) {
        for (TypeResolver resolver : resolvers) {
            if (resolver.supports(clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final TypeInfo resolve(Class clazz) {
        for (TypeResolver resolver : resolvers) {
            if (resolver.supports(clazz)) {
                return resolver.resolve(clazz);
            }
        }

        throw new UnsupportedOperationException(NativeStringDecoder.decrypt("H2H83").concat(clazz.getName()));
    }
}
