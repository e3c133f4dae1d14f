/*
 * Turns an EntryProvider's entries into an ArrayValue. create() throws IOException, while
 * createUnchecked rethrows it as a DataException.
 */
package norterio;

import java.io.IOException;

public class ObjectWrapper2 implements Block, CheckedSupplier {
    public EntryProvider source;

    public ObjectWrapper2(EntryProvider source) {
        this.source = source;
    }

    public static ArrayValue createFrom(EntryProvider source) throws IOException {
        return new ArrayValue(source.getEntries());
    }

    @Override
    public Value createUnchecked() {
        try {
            return create();
        } catch (IOException e) {
            // Keeps the IOException's message and cause, so callers that cannot handle checked
            // exceptions still see the original failure.
            throw new DataException(e.getMessage(), e);
        }
    }

    @Override
    public Value create() throws IOException {
        return createFrom(source);
    }
}
