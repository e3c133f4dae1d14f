/*
 * Loads classes child-first from its own path. Any name that starts with neither of the two
 * decoded prefixes is looked up in this loader's path before the parent. Names under those
 * prefixes go straight to the inherited lookup.
 */
package norterio;

import dalvik.system.PathClassLoader;

import app.strings.NativeStringDecoder;

public final class IsolatedClassLoader extends PathClassLoader {
    public IsolatedClassLoader(String path, ClassLoader parent) {
        super(path, parent);
    }

    @Override
    public final Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith(NativeStringDecoder.decrypt("H2Eqz"))
                && !name.startsWith(NativeStringDecoder.decrypt("H2EqB"))) {
            // A failed local lookup is swallowed so control reaches the super call below, letting
            // classes absent from this path still load through the parent chain.
            try {
                return findClass(name);
            } catch (ClassNotFoundException e) {
                // fall back to the parent loader
            }
        }
        return super.loadClass(name, resolve);
    }
}
