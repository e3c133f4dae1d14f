/*
 * Collects the whole input into a growing buffer over repeated read calls. Once the input ends, it
 * parses the header to align cue times with an MPEG timeline, creates one text track, and writes
 * the entire buffer as a single sample. init must run before read, because read requires output to
 * be set and parseHeader writes to it.
 */
package norterio;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.NativeStringDecoder;

/**
 * A {@link SampleExtractor} that reads the whole input, parses the timestamps of its header and
 * writes it out as a single sample.
 */
public final class WebVttExtractor implements SampleExtractor {

  public static final Pattern localTimestampPattern = Pattern.compile(NativeStringDecoder.decrypt("H2fdd"));
  public static final Pattern mpegTimestampPattern = Pattern.compile(NativeStringDecoder.decrypt("H2fd2"));

  public final String id;
  public final TimestampConverter timestampAdjuster;
  public final ParsableBytes sampleData;

  /**
   * Holds the input read so far; bufferPosition counts its filled bytes, and the buffer grows only
   * once it is full.
   */
  public byte[] sampleDataBuffer;
  public int bufferPosition;
  public ExtractionOutput output;

  public final boolean useSubtitleParser;
  public final CueParser.SupportChecker subtitleParserFactory;

  public WebVttExtractor(String id, TimestampConverter timestampAdjuster, CueParser.SupportChecker subtitleParserFactory, boolean useSubtitleParser) {
    this.id = id;
    this.timestampAdjuster = timestampAdjuster;
    this.sampleData = new ParsableBytes();
    this.sampleDataBuffer = new byte[1024];
    this.subtitleParserFactory = subtitleParserFactory;
        this.useSubtitleParser = useSubtitleParser;
  }

  @Override
  public void seek(long seekTime, long seekPosition) {
    // Throws unconditionally, consistent with init declaring the stream unseekable.
    throw new IllegalStateException();
  }

  public final TrackSink createTrack(long relativeTimestampUs) {
    // Track type 3 is text.
    TrackSink trackOutput = output.track(0, 3);
    trackOutput.format(
        new TrackFormat.FormatBuilder()
            .setSampleMimeType(NativeStringDecoder.decrypt("H2fdS"))
            .setId(id)
            .setSubsampleOffsetUs(relativeTimestampUs)
            .build());
    output.endTracks();
    return trackOutput;
  }

  @Override
  public void init(ExtractionOutput output) {
    if (useSubtitleParser) {
      // With the subtitle parser enabled, everything sent to output passes through a
      // SubtitleExtractorOutput built from the factory.
      output = new SubtitleExtractorOutput(output, subtitleParserFactory);
    }
    this.output = output;
    output.seekMap(new SeekIndex.Unseekable(-9223372036854775807L));
  }

  public final void parseHeader() throws ContentParseException {
    ParsableBytes webvttData = new ParsableBytes(sampleDataBuffer);
    WebVttParsing.validateHeader(webvttData);

    long vttTimestampUs = 0;
    long mpegTimestampUs = 0;

    // Parse the remaining header lines for the local and MPEG timestamps.
    for (String line = webvttData.readLine(); !TextUtils.isEmpty(line); line = webvttData.readLine()) {
      // Only lines with the decoded prefix are examined. Each such line must contain both
      // timestamps or parsing fails, and a later matching line overwrites the values from an
      // earlier one.
      if (line.startsWith(NativeStringDecoder.decrypt("H2fdr"))) {
        Matcher localTimestampMatcher = localTimestampPattern.matcher(line);
        if (!localTimestampMatcher.find()) {
          throw ContentParseException.create(NativeStringDecoder.decrypt("H2fdl") + line, null);
        }
        Matcher mpegTimestampMatcher = mpegTimestampPattern.matcher(line);
        if (!mpegTimestampMatcher.find()) {
          throw ContentParseException.create(NativeStringDecoder.decrypt("H2fdg") + line, null);
        }
        vttTimestampUs = WebVttParsing.parseTimestampUs((String) Guards.checkNotNull(localTimestampMatcher.group(1)));
        mpegTimestampUs =
            TimestampConverter.ptsToUs(
                Long.parseLong((String) Guards.checkNotNull(mpegTimestampMatcher.group(1))));
      }
    }

    Matcher cueHeaderMatcher = WebVttParsing.findNextCueHeader(webvttData);
    // With no cue header, the track is still created but no sample is written.
    if (cueHeaderMatcher == null) {
      // If we don't have any cues, we create the text track output with a default start time.
      createTrack(/* relativeTimestampUs= */ 0);
    } else {
      long cueTimeUs =
          WebVttParsing.parseTimestampUs((String) Guards.checkNotNull(cueHeaderMatcher.group(1)));
      // Shifts the first cue onto the MPEG timeline: an mpegTimestampUs of 10,000,000, cueTimeUs
      // of 2,000,000 and vttTimestampUs of 1,000,000 give 11,000,000 before wrapping and
      // adjustment.
      long presentationTimeUs =
          timestampAdjuster.adjustTimestamp(
              TimestampConverter.usToWrappedPts(mpegTimestampUs + cueTimeUs - vttTimestampUs));
      // The subsample offset is presentation time minus cue time, so every cue time inside the
      // sample shifts by that same amount.
      TrackSink trackOutput = createTrack(presentationTimeUs - cueTimeUs);
      // The single sample covers all bufferPosition bytes, starting at offset 0 of the buffer.
      sampleData.reset(sampleDataBuffer, bufferPosition);
      trackOutput.writeSampleData(sampleData, bufferPosition);
      trackOutput.writeSampleMetadata(presentationTimeUs, 1, bufferPosition, 0, null);
    }
  }

  @Override
  public boolean sniff(StreamInput input) throws IOException {
    // Checks the first 6 bytes for a header line; if that fails, it retries with 3 more bytes, 9
    // in total.
    input.peekFully(sampleDataBuffer, 0, 6, false);
    sampleData.reset(sampleDataBuffer, 6);
    if (WebVttParsing.isHeaderLine(sampleData)) {
      return true;
    }
    input.peekFully(sampleDataBuffer, 6, 3, false);
    sampleData.reset(sampleDataBuffer, 9);
    return WebVttParsing.isHeaderLine(sampleData);
  }

  @Override
  public int read(StreamInput input, SeekPosition seekPosition) throws IOException {
    Guards.checkNotNull(output);
    // A length of -1 means the length is unknown.
    int inputLength = (int) input.getLength();
    // A full buffer grows to 3/2 of the known input length, or of its own length when the input
    // length is unknown. So 1024 becomes 1536, and a known length of 4000 gives 6000.
    if (bufferPosition == sampleDataBuffer.length) {
      sampleDataBuffer =
          Arrays.copyOf(
              sampleDataBuffer,
              ((inputLength != -1) ? inputLength : sampleDataBuffer.length) * 3 / 2);
    }

    int bytesRead =
        input.read(sampleDataBuffer, bufferPosition, sampleDataBuffer.length - bufferPosition);
    // 0 asks for more input, -1 reports that the input is done.
    if (bytesRead != -1) {
      bufferPosition += bytesRead;
      // Returns 0 to ask for more input until read reports -1 or, for a known length, exactly that
      // many bytes are buffered.
      if (inputLength == -1
          || bufferPosition != inputLength) {
        return 0;
      }
    }

    // Parsing happens once, after all input is buffered, and returning -1 ends extraction.
    parseHeader();
    return -1;
  }

  @Override
  public void release() {
    // Do nothing.
  }

}
