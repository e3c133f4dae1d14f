/*
 * Combines several adapter lookups into one and asks them in the order given to the constructor.
 * The first lookup whose supports returns true for a type answers adapterFor, so earlier lookups
 * take priority over later ones.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class AdapterRegistry implements AdapterLookup {
    public final AdapterLookup[] adapters;
    
    public AdapterRegistry(AdapterLookup... resolvers) {
        this.adapters = resolvers;
    }
    
    @Override
    public final boolean supports(Class type) {
        // Checks every adapter, in order.
        for (int i = 0; i < this.adapters.length; i++) {
            if (this.adapters[i].supports(type))
                return true;
        }
        return false;
    }
    
    @Override
    public final TypeAdapter adapterFor(Class type) {
        for (int i = 0; i < this.adapters.length; i++) {
            if (this.adapters[i].supports(type))
                return this.adapters[i].adapterFor(type);
        }
        
        // Reached only when no lookup supports the type, and the type's name is appended to the
        // message.
        String uoe = NativeStringDecoder.decrypt("H2Hpa") + type.getName();
        throw new UnsupportedOperationException(uoe);
    }
}
