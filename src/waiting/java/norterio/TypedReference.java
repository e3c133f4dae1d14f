/*
 * Abstract TypedBase subtype that passes its five constructor arguments through unchanged and adds
 * nothing else.
 */
package norterio;

public abstract class TypedReference extends TypedBase {
    public TypedReference(Object fromValue, Class typeClass, String typeName, String friendlyName, int intForComparison) {
        super(fromValue, typeClass, typeName, friendlyName, intForComparison);
    }
}
