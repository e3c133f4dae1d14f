/*
 * Maps a class to the TypeAdapter to use for it, through one lookup method.
 */
package norterio;

public interface ServiceLookup {
    TypeAdapter lookup(Class cls);
}
