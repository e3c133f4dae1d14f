/*
 * Builder that fills a RequestMessage, starting from its default instance. Each setter calls
 * ensureMutable before writing into the builder's message and returns this for chaining.
 */
package norterio;

public final class RequestBuilder extends MessageBuilder2 implements ConfigView {
  
  public RequestBuilder(BuilderParent parent) {
    super(RequestMessage.getDefaultInstance());
  }

  public final RequestBuilder setPayload(
      ProtoListBuilder value) {
    ensureMutable();
    RequestMessage.applyPayload((RequestMessage) builder, (PayloadMessage) value.build());
    return this;
  }

  public final RequestBuilder setMetadata(
      MetadataSource value) {
    ensureMutable();
    RequestMessage.applyMetadata((RequestMessage) builder, value);
    return this;
  }
}
