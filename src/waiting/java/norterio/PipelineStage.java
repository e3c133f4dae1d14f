package norterio;

/**
 * Both decode methods take a Continuation and return Object.
 */
public interface PipelineStage extends Closeable2 {
    Object decodeRequest(SuspendFunction suspendFunction, Continuation continuation);

    ContentFormat getFormat();

    Object decodeResponse(ResponseParams responseParams, Continuation continuation);
}
