/*
 * Mutable builder over a ProtoRecord that inserts IntPairMessage entries at a given index.
 * ensureMutable runs before each change, and addEntry returns this so calls can be chained.
 */
package norterio;

public final class EntryBuilder extends MessageBuilder2 implements ConfigView {
    public EntryBuilder(BuilderMarker marker) {
        super(ProtoRecord.getDefaultInstance());
    }

    public final EntryBuilder addEntry(int i, IntPairMessage intPairMessage) {
        ensureMutable();
        ProtoRecord.addItem((ProtoRecord) this.builder, i, intPairMessage);
        return this;
    }
}
