package norterio;

import android.net.Uri;

import app.strings.NativeStringDecoder;

/**
 * Information from the "RTP-Info" header.
 */
public final class RtpInfo {

  /** The stream url specified by the RTP-Info header field's url attribute. */
  public final Uri url;
  /** RTP timestamp as specified by the rtptime attribute. */
  public final long rtpTimestamp;
  /** Sequence number as specified by the seq attribute. */
  public final int sequenceNumber;

  /**
   * Creates an instance.
   *
   * @param rtpTimestamp The RTP timestamp.
   * @param sequenceNumber The sequence number.
   * @param url The URL of the media for which rtptime is defined.
   */
  public RtpInfo(long rtpTimestamp, int sequenceNumber, Uri url) {
    this.rtpTimestamp = rtpTimestamp;
    this.sequenceNumber = sequenceNumber;
    this.url = url;
  }

  /**
   * Parses the "RTP-Info" header and returns the list of {@link
   * RtpInfo info instances} for each stream.
   *
   * @param rtpInfoHeader The header value for "RTP-Info".
   * @param uri The request URI to be used to resolve the relative path in url attribute.
   * @return An immutable list of {@link RtpInfo}.
   * @throws ParserException If RTP-Info header can't be parsed.
   */
  public static ImmutableList parseRtpInfo(String rtpInfoHeader, Uri uri)
      throws ParserException {
    // Entries are split from the header, then each entry into attributes. One bad entry fails the
    // whole header.
    ImmutableList.Builder rtpInfoBuilder = new ImmutableList.Builder();
    String[] rtpInfos = StringUtil.split(rtpInfoHeader, NativeStringDecoder.decode("H2LaH"));
    for (String rtpInfo : rtpInfos) {
      String[] rtpInfoAttributes = StringUtil.split(rtpInfo, NativeStringDecoder.decode("H2Laa"));
      Uri streamUrl = null;
      // -1 marks an unset sequence number, so a header value of seq=-1 reads as absent.
      int sequenceNumber = -1;
      // Long.MIN_VALUE + 1 marks an unset timestamp.
      long rtpTimestamp = -9223372036854775807L;
      for (String attribute : rtpInfoAttributes) {
        // Any exception here is rethrown as ParserException carrying the attribute text. That
        // covers an unknown name and a non-numeric seq or rtptime.
        try {
          String[] attributeValuePair = StringUtil.splitPair(attribute, "=");
          String attributeName = attributeValuePair[0];
          String attributeValue = attributeValuePair[1];
          switch (attributeName) {
            case "url":
              streamUrl = resolveUri(attributeValue, uri);
              break;
            case "seq":
              sequenceNumber = Integer.parseInt(attributeValue);
              break;
            case "rtptime":
              rtpTimestamp = Long.parseLong(attributeValue);
              break;
            default:
              throw ParserException.create(attributeName, null);
          }
        } catch (Exception e) {
          throw ParserException.create(attribute, e);
        }
      }
      // Reject entries without an absolute stream URI or without both seq and rtptime.
      if (streamUrl == null
          || streamUrl.getScheme() == null
          || (sequenceNumber == -1 && rtpTimestamp == -9223372036854775807L)) {
        // An entry with only one of seq or rtptime passes; the other field keeps its unset marker.
        throw ParserException.create(rtpInfo, null);
      }
      rtpInfoBuilder.add(new RtpInfo(rtpTimestamp, sequenceNumber, streamUrl));
    }
    return rtpInfoBuilder.build();
  }

  /** Resolves the possibly relative media URL against the request URI. */
  public static Uri resolveUri(String mediaAttribute, Uri requestUri) {
    // Fails unless the request URI has a scheme, and that scheme equals the decoded value.
    Assertions.checkArgument(((String) Assertions.checkNotNull(requestUri.getScheme())).equals(NativeStringDecoder.decode("H2Lak")));
    Uri mediaUri = Uri.parse(mediaAttribute);
    if (mediaUri.isAbsolute()) {
      return mediaUri;
    }
    // A relative attribute is prefixed and reparsed only to read its host. A result with no host
    // fails the check below.
    mediaUri = Uri.parse(NativeStringDecoder.decode("H2Laf") + mediaAttribute);
    String requestUriString = requestUri.toString();
    if (((String) Assertions.checkNotNull(mediaUri.getHost())).equals(requestUri.getHost())) {
      // The media attribute already carries the request's host; use it as it is.
      return mediaUri;
    }
    // The separator is appended only when the request URI lacks it, so exactly one separates the
    // URI from the attribute.
    String separator = NativeStringDecoder.decode("H2Lau");
    return requestUriString.endsWith(separator)
        ? UriUtil.combine(requestUriString, mediaAttribute)
        : UriUtil.combine(requestUriString + separator, mediaAttribute);
  }
}
