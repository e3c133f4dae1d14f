/*
 * Collects RecordItems into a RecordSource and serializes the source's record to bytes.
 * withOptions and addItem return this for chaining. encode first pushes its mode into the
 * RequestBuilder2 options and builds them into the source. It then reads the record and writes it
 * either as JSON text through JsonEncoderBuilder or as bytes through ProtoEncoderBuilder, both set
 * up by EncoderConfig.INSTANCE. getLabel reads the same record's header name.
 */
package norterio;

import java.io.UnsupportedEncodingException;

import app.strings.NativeStringDecoder;

public final class ByteEncoder implements RecordEncoder {
    public final RecordSource source;
    /**
     * Starts as a fresh builder; withOptions replaces it rather than merging into it.
     */
    public RequestBuilder2 options = new RequestBuilder2();

    public ByteEncoder(RecordSource recordSource, int i) {
        this.source = recordSource;
        EncoderSetup.ensureReady();
    }

    public static RecordEncoder create(RecordSource recordSource) {
        return new ByteEncoder(recordSource, 0);
    }

    @Override
    public final RecordEncoder withOptions(RequestBuilder2 r2) {
        this.options = r2;
        return this;
    }

    @Override
    public final RecordEncoder addItem(RecordItem recordItem) {
        this.source.add(recordItem);
        return this;
    }

    // Mode 0 produces UTF-8 JSON, any other mode the binary form.
    @Override
    public final byte[] encode(int i, boolean z) {
        // 1 == (i ^ 1) holds only for i == 0. For i = 0, 0 ^ 1 is 1, so JSON mode is on; for i =
        // 2, 2 ^ 1 is 3, so it is off.
        this.options.setJsonMode(1 == (i ^ 1));
        this.options.setFlag(Boolean.FALSE);
        // Options are set on the source before getRecord is called in either branch.
        this.source.setOptions(this.options.build());
        try {
            EncoderSetup.ensureReady();
            if (i == 0) {
                EncodableRecord encodableRecordF = this.source.getRecord();
                return new JsonEncoderBuilder()
                        .configureWith(EncoderConfig.INSTANCE)
                        .ignoreNullValues(true)
                        .build()
                        .encode(encodableRecordF)
                        .getBytes("utf-8");
            }
            EncodableRecord encodableRecordF2 = this.source.getRecord();
            ProtoEncoderBuilder protoBuilder = new ProtoEncoderBuilder();
            EncoderConfig.INSTANCE.configure(protoBuilder);
            return protoBuilder.build().encode(encodableRecordF2);
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(NativeStringDecoder.decrypt("H21dO"), e);
        }
    }

    @Override
    public final String getLabel() {
        // A missing header, or a null or empty name, gives a fixed decoded fallback label instead
        // of the name.
        RecordHeader header = this.source.getRecord().getHeader();
        return (header == null || TextChecks.isNullOrEmpty(header.getName()))
                ? NativeStringDecoder.decrypt("H21dC") : (String) Checks.checkNotNull(header.getName());
    }
}
