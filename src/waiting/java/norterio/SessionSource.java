/*
 * Source that reads entries from an EntryProvider into a new LoadedSequence on each fetch.
 */
package norterio;

import java.io.IOException;

public class SessionSource implements UncheckedSource, FetchableSource {

    public EntryProvider source;

    public SessionSource(EntryProvider source) {
        this.source = source;
    }

    public static LoadedSequence fromSource(EntryProvider provider) throws IOException {
        return new LoadedSequence(provider.readEntries());
    }

    @Override
    public LoadedValue getUnchecked() {
        // An IOException becomes an IllegalStateException that carries only its message; the
        // IOException itself is not attached as a cause.
        try {
            return this.fetch();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    @Override
    public LoadedValue fetch() throws IOException {
        return SessionSource.fromSource(this.source);
    }

}
