/*
 * Declares an executor that runs a request for a Uri and returns a ChunkReader. It also resolves
 * formats and returns variants configured with a listener or a streaming flag.
 */
package norterio;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface RequestExecutor {
    ChunkReader execute(Uri uri, Format resolver, List list, Clock nowMs, Map httpHeaders, StreamInput reader, RendererConfig renderTimeMs) throws IOException;

    Format resolveFormat(Format format);

    RequestExecutor withListener(SubtitleDecoder.SupportChecker diskQuota);

    RequestExecutor withStreaming(boolean z);
}
