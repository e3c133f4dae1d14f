/*
 * Feeds samples of one fixed sample MIME type into a single track, timing each one from a Clock.
 * prepare must run before writeSample: it stores the clock, takes a track id from the counter and
 * sets the initial format. Each write updates the format's subsample offset when the clock's end
 * time changes, then emits all remaining bytes as one sample.
 */
package norterio;

public final class MediaStreamSource implements SampleSink {

    public Clock source;
    public TrackOutput sink;
    public Format format;

    public MediaStreamSource(String sampleMimeType) {
        this.format = new Format.FormatBuilder().setSampleMimeType(sampleMimeType).build();
    }

    @Override
    public void prepare(Clock source, ExtractorOutput extractorOutput, PayloadWriter.Counter counter) {
        this.source = source;
        counter.advance();
        TrackOutput trackOutput =
                extractorOutput.track(counter.getValue(), 5);
        sink = trackOutput;
        sink.setFormat(format);
    }

    public final void ensureReady() {
        Assertions2.checkNotNull(source);
        BuildInfo.checkInitialized(sink);
    }

    @Override
    public void writeSample(ParsableByteArray input) {
        ensureReady();
        long startUs = source.getStartUs();
        long endUs = source.getEndUs();
        // A sample is written only when neither time equals -9223372036854775807L; otherwise the
        // input is left unread.
        if (startUs != -9223372036854775807L && endUs != -9223372036854775807L) {
            if (endUs != format.subsampleOffsetUs) {
                format = format.buildUpon().setSubsampleOffsetUs(endUs).build();
                sink.setFormat(format);
            }
            int sampleSize = input.bytesLeft();
            sink.sampleData(input, sampleSize);
            sink.sampleMetadata(startUs, 1, sampleSize, 0, null);
        }
    }
}
