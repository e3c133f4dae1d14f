/*
 * Builds a DataRequest for a byte range of a media representation: the URI is the range resolved
 * against path, and the key is the representation's own cache key or, when null, the range
 * resolved against its first base URL.
 */
package norterio;

import java.util.Map;

public abstract class RecordBuilder {
  public static String resolveName(MediaRepresentation representation, ByteRange byteRange) {
    String str = representation.getCacheKey();
    return (str != null) ? str : byteRange.toUri(((BaseAddress) representation.baseUrls.get(0)).url).toString();
  }
  
  public static DataRequest buildRecord(MediaRepresentation representation, String path, ByteRange byteRange, int flags, Map headers) {
    return (new DataRequest.Builder()).setUri(byteRange.toUri(path)).setPosition(byteRange.offset).setLength(byteRange.length).setKey(resolveName(representation, byteRange)).setFlags(flags).setHeaders(headers).build();
  }
}
