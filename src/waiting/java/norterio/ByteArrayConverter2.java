/*
 * Singleton converter that returns its input cast to byte[], throwing ClassCastException for any
 * other non-null type.
 */
package norterio;

public final class ByteArrayConverter2 implements Converter {
    public static final ByteArrayConverter2 INSTANCE = new ByteArrayConverter2();

    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }
}
