/*
 * On each get, asks the stored StorageClient to fetch a byte[] for a fixed decoded string, with
 * one header and a new ByteArrayCodec.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ByteArrayProvider implements ValueSupplier {
    public final StorageClient client;

    public ByteArrayProvider(StorageClient client) {
        this.client = client;
    }

    @Override
    public final Object get() {
        return this.client.fetch(NativeStringDecoder.decrypt("H2uUr"), byte[].class, Header.of(NativeStringDecoder.decrypt("H2uUS")), new ByteArrayCodec());
    }
}
