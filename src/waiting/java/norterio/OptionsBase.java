package norterio;

import app.strings.NativeStringDecoder;

public abstract class OptionsBase implements ProtoMessageBuilder {
    @Override
    public final ProtoMessageBuilder mergeFrom(ProtoMessage message) {
        // Only messages of the same type as the default instance can be merged
        if (!this.getDefaultInstance().getClass().isInstance(message)) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2kye"));
        } else {
            // This cast holds only because the class check passed. A null message fails isInstance
            // and throws.
            return this.withOptions((AbstractProtoMessage) message);
        }
    }

    public abstract OptionsBase withOptions(AbstractProtoMessage message);
}
