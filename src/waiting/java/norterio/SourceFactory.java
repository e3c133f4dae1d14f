package norterio;

import java.util.Objects;

import app.strings.NativeStringDecoder;

public interface SourceFactory {

    /**
     * Default factory; formats it does not handle itself go to a {@link DispatchFactory}.
     */
    SourceFactory DEFAULT =
            new SourceFactory() {

                // Formats the delegate supports are created through it. The extra MIME types are
                // matched directly in createSource before the delegate is asked.
                public final DispatchFactory delegate = new DispatchFactory();

                @Override
                public boolean accepts(Format format) {
                    String sampleMimeType = format.sampleMimeType;
                    return delegate.supportsFormat(format)
                            || Objects.equals(sampleMimeType, NativeStringDecoder.decrypt("H26aH"))
                            || Objects.equals(sampleMimeType, NativeStringDecoder.decrypt("H26aa"))
                            || Objects.equals(sampleMimeType, NativeStringDecoder.decrypt("H26ak"));
                }

                @Override
                public StreamSource createSource(Format format) {
                    String sampleMimeType = format.sampleMimeType;
                    // A null MIME type skips the direct matches and falls through to the delegate.
                    // If the delegate rejects it too, the exception message ends in null.
                    if (sampleMimeType != null) {
                        if (sampleMimeType.equals(NativeStringDecoder.decrypt("H26aL"))
                                || sampleMimeType.equals(NativeStringDecoder.decrypt("H26au"))) {
                            // Both MIME types share one caption source, built from the
                            // accessibility channel and a fixed 16000L argument.
                            return new ChannelCaptionSource(
                                    sampleMimeType, format.accessibilityChannel, 16000L);
                        }
                        if (sampleMimeType.equals(NativeStringDecoder.decrypt("H26af"))) {
                            return new ServiceCaptionSource(format.accessibilityChannel, format.initializationData);
                        }
                    }
                    // Decoders from the delegate are wrapped in a source named after the decoder
                    // class plus a fixed suffix.
                    if (delegate.supportsFormat(format)) {
                        SubtitleDecoder subtitleDecoder = delegate.createDecoder(format);
                        return new ChunkedStreamSource(
                                subtitleDecoder.getClass().getSimpleName() + NativeStringDecoder.decrypt("H26aE"),
                                subtitleDecoder);
                    }
                    // Callers should check accepts first, because any format reaching this point
                    // throws.
                    throw new IllegalArgumentException(NativeStringDecoder.decrypt("H26a6") + sampleMimeType);
                }
            };

    /**
     * Returns whether this factory may be able to create a stream source for the specified format.
     *
     * @param format The format.
     * @return Whether this factory may be able to create a stream source for the specified format.
     */
    boolean accepts(Format format);

    /**
     * Creates a stream source for the specified format.
     *
     * @param format The format (with a sample MIME type supported by this factory).
     * @return The stream source for the resource.
     */
    StreamSource createSource(Format format);
}
