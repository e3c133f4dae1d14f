/*
 * Casts its input to ProtoMessage and returns the result of invoke with the VALUE selector and two
 * null arguments.
 */
package norterio;

public final class ValueExtractor implements Transformer {
    @Override
    public final Object apply(Object obj) {
        return ((ProtoMessage) obj).invoke(ProtoMessage.Selector.VALUE, null, null);
    }
}
