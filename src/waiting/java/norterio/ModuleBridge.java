/*
 * Abstract hook with a settable static instance. Subclasses resolve handles for qualifiers and
 * register name/value pairs on a HeaderSet.Builder.
 */
package norterio;

public abstract class ModuleBridge {
    public static ModuleBridge instance;

    public abstract ModuleHandle resolve(ModuleQualifier qualifier);

    public abstract void register(HeaderSet.Builder provider, String name, String value);
}
