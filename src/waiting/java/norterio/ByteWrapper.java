/*
 * Adapts a ByteData to ByteSource by forwarding byteAt and size to the wrapped delegate.
 */
package norterio;

public final class ByteWrapper implements ByteSource {
    public final ByteData delegate;

    public ByteWrapper(ByteData data) {
        this.delegate = data;
    }

    @Override
    public final byte byteAt(int i) {
        return this.delegate.byteAt(i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
