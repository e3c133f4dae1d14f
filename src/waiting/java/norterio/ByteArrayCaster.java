/*
 * Casts input to byte[]; null passes, other types throw ClassCastException.
 */
package norterio;

public final class ByteArrayCaster implements Converter {
    @Override
    public final Object apply(Object input) {
        return ((byte[]) input);
    }
}
