/*
 * On each get, asks the held ChannelFactory for a byte-array channel named by a fixed key, with
 * one header and the shared byte-array converter. No result is cached between calls.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class BytesSupplier implements LocationSource {
    public final ChannelFactory client;

    public BytesSupplier(ChannelFactory channelFactory) {
        this.client = channelFactory;
    }

    @Override
    public final Object get() {
        ChannelFactory channelFactory = this.client;
        return channelFactory.getChannel(NativeStringDecoder.decrypt("H2kHh"), byte[].class, Header.of(NativeStringDecoder.decrypt("H2kHx")), ByteArrayConverter2.INSTANCE);
    }
}
