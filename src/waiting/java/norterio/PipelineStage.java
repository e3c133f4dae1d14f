/*
 * A closeable stage with a content format and Continuation-taking methods that decode a request
 * and a response.
 */
package norterio;

public interface PipelineStage extends UncheckedCloseable {
    Object decodeRequest(SuspendFunction suspendFunction, Continuation continuation);

    ContentFormat getFormat();

    Object decodeResponse(ResponseParams responseParams, Continuation continuation);
}
