/*
 * Renderer for text tracks that turns subtitle samples into CueGroup updates for a TextOutput. The
 * format that isCueFormat matches is decoded by CueDecoder into a SegmentIndex (subtitleDecoder),
 * which render queries by time. Other formats run through a pipelined SubtitleDecoder from
 * decoderFactory, where currentChunk is the active output and nextChunk waits to start. Cues leave
 * through dispatchCues, which posts to the looper's handler when there is one. onStreamChanged
 * must run before render, because render requires inputFormat.
 */
package norterio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

import app.strings.NativeStringDecoder;

public final class TextRenderer extends BaseRenderer implements Handler.Callback {
    public final CueDecoder cueDecoder;
    /**
     * The decoded output whose cues are shown now; nextIndex points at its next event time, or is
     * -1 when there is none.
     */
    public ForwardingSeekMap currentChunk;
    public SubtitleDecoder decoder;
    public final SourceFactory decoderFactory;
    public IOException decodeError;
    public boolean allowUnsupportedMimeType;
    public Format inputFormat;
    public final InputBuffer inputBuffer;
    public boolean inputStreamEnded;
    public final FormatHolder formatHolder;
    public int nextIndex;
    public SubtitleInputBuffer nextInputBuffer;
    public ForwardingSeekMap nextChunk;
    public boolean outputStreamEnded;
    public final TextOutput output;
    public final Handler outputHandler;
    /**
     * 0 means the decoder runs normally, 1 means a format change is pending and an end-of-stream
     * buffer must be queued, and 2 means that buffer is queued and the decoder is rebuilt once its
     * end-of-stream output appears.
     */
    public int decoderReinitializationState;
    public SegmentIndex subtitleDecoder;
    /**
     * Set when a decoder is created; input is held back until a keyframe or end of stream clears
     * it.
     */
    public boolean waitingForKeyframe;
    /**
     * Both this and lastPositionUs use -9223372036854775807L (Long.MIN_VALUE + 1) as the not-set
     * marker, as the constructor and resets assign.
     */
    public long finalStreamEndPositionUs;
    public long lastPositionUs;

    public static boolean isCueFormat(Format format) {
        return Objects.equals(format.sampleMimeType, NativeStringDecoder.decrypt("H2Go"));
    }

    private long toRendererTime(long timeUs) {
        // Fails on the not-set marker and otherwise subtracts the stream offset; for example,
        // 5_000_000 with offset 1_000_000 gives 4_000_000.
        Assertions2.checkState(timeUs != -9223372036854775807L);
        return timeUs - this.getStreamOffset();
    }

    public static boolean isLastCueAtOrBefore(CueList cuesWithTiming, long positionUs) {
        // True for a null list or when its last event time is at or before positionUs; for
        // example, events at 1000 and 2000 with position 2000 give true.
        return cuesWithTiming == null || cuesWithTiming.getTimeUsForIndex(cuesWithTiming.getPeriodCount() - 1) <= positionUs;
    }

    public TextRenderer(TextOutput output, Looper looper) {
        this(output, looper, SourceFactory.DEFAULT);
    }

    public TextRenderer(TextOutput output, Looper looper, SourceFactory decoderFactory) {
        super(3);
        this.output = (TextOutput) Assertions2.checkNotNull(output);
        // Without a looper, cues are delivered synchronously on the rendering thread.
        this.outputHandler = looper == null ? null : BuildInfo.createHandler(looper, this);
        this.decoderFactory = decoderFactory;
        this.cueDecoder = new CueDecoder();
        this.inputBuffer = new InputBuffer(1);
        this.formatHolder = new FormatHolder();
        this.finalStreamEndPositionUs = -9223372036854775807L;
        this.lastPositionUs = -9223372036854775807L;
        this.allowUnsupportedMimeType = false;
    }

    @Override
    public int supportsFormat(Format format) {
        if (isCueFormat(format) || this.decoderFactory.accepts(format)) {
            // Handled formats get a higher value when cryptoType is 0 than when encrypted; other
            // text MIME types get 1 and non-text gets 0.
            return RendererCapabilities.create(format.cryptoType == 0 ? 4 : 2);
        } else if (MimeTypes.isText(format.sampleMimeType)) {
            return RendererCapabilities.create(1);
        } else {
            return RendererCapabilities.create(0);
        }
    }

    @Override
    public boolean isEnded() {
        return this.outputStreamEnded;
    }

    @Override
    public boolean isReady() {
        if (this.inputFormat == null) {
            return true;
        }
        if (this.decodeError == null) {
            try {
                maybeThrowError();
            } catch (IOException e) {
                this.decodeError = e;
            }
        }
        if (this.decodeError == null) {
            return true;
        }
        // With an error recorded, the cue path is ready only when firstKey(lastPositionUs) returns
        // something other than Long.MIN_VALUE.
        if (isCueFormat((Format) Assertions2.checkNotNull(this.inputFormat))) {
            boolean z = false;
            if (((SegmentIndex) Assertions2.checkNotNull(this.subtitleDecoder)).firstKey(this.lastPositionUs) != Long.MIN_VALUE) {
                z = true;
            }
            return z;
        } else if (this.outputStreamEnded || (this.inputStreamEnded && isLastCueAtOrBefore(this.currentChunk, this.lastPositionUs) && isLastCueAtOrBefore(this.nextChunk, this.lastPositionUs) && this.nextInputBuffer != null)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onDisabled() {
        // Cues are cleared while lastPositionUs still holds a real position, because
        // clearOutputCues converts it with toRendererTime, which rejects the not-set marker.
        this.inputFormat = null;
        this.finalStreamEndPositionUs = -9223372036854775807L;
        clearOutputCues();
        this.lastPositionUs = -9223372036854775807L;
        if (this.decoder != null) {
            releaseDecoder();
        }
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decrypt("H2G0");
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        if (hasReadStreamToEnd()) {
            long j = this.finalStreamEndPositionUs;
            // Once the source is read to the end and playback passes finalStreamEndPositionUs,
            // output is marked ended and the chunks are released.
            if (j != -9223372036854775807L && positionUs >= j) {
                clearDecoderState();
                this.outputStreamEnded = true;
            }
        }
        if (!this.outputStreamEnded) {
            if (isCueFormat((Format) Assertions2.checkNotNull(this.inputFormat))) {
                Assertions2.checkNotNull(this.subtitleDecoder);
                renderSubtitles(positionUs);
            } else {
                assertSupportedFormat();
                renderPipelined(positionUs);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                invokeRenderer((CueGroup) msg.obj);
                return true;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        // This is set before clearOutputCues, which timestamps the empty CueGroup from it.
        this.lastPositionUs = positionUs;
        SegmentIndex segmentIndex = this.subtitleDecoder;
        if (segmentIndex != null) {
            segmentIndex.clear();
        }
        clearOutputCues();
        this.inputStreamEnded = false;
        this.outputStreamEnded = false;
        this.finalStreamEndPositionUs = -9223372036854775807L;
        Format format = this.inputFormat;
        if (format != null && !isCueFormat(format)) {
            // A pending reinitialization replaces the decoder outright instead of flushing the old
            // one.
            if (this.decoderReinitializationState != 0) {
                resetDecoder();
                return;
            }
            clearDecoderState();
            SubtitleDecoder subtitleDecoder = (SubtitleDecoder) Assertions2.checkNotNull(this.decoder);
            subtitleDecoder.flush();
            subtitleDecoder.setPositionUs(getLastResetPositionUs());
        }
    }

    @Override
    public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaPeriodSource.MediaPeriodCallback mediaPeriodId) {
        this.inputFormat = formats[0];
        if (isCueFormat(this.inputFormat)) {
            SegmentIndex segmentIndex;
            // cueKind 1 selects Cea608Decoder; any other value selects Cea708Decoder.
            if (this.inputFormat.cueKind == 1) {
                segmentIndex = new Cea608Decoder();
            } else {
                segmentIndex = new Cea708Decoder();
            }
            this.subtitleDecoder = segmentIndex;
            return;
        }
        assertSupportedFormat();
        // An existing decoder is not replaced at once: state 1 makes renderPipelined drain it with
        // an end-of-stream buffer first.
        if (this.decoder != null) {
            this.decoderReinitializationState = 1;
        } else {
            createDecoder();
        }
    }

    public final void createDecoder() {
        // New decoders start out waiting for a keyframe, so input that comes before it is not
        // queued.
        this.waitingForKeyframe = true;
        this.decoder = this.decoderFactory.createSource((Format) Assertions2.checkNotNull(this.inputFormat));
        this.decoder.setPositionUs(getLastResetPositionUs());
    }

    public final void assertSupportedFormat() {
        // allowUnsupportedMimeType bypasses the check; otherwise only three MIME types pass, and
        // any other type throws with a message that names it.
        Assertions2.checkArgument(this.allowUnsupportedMimeType || Objects.equals(this.inputFormat.sampleMimeType, NativeStringDecoder.decrypt("H2Ge")) || Objects.equals(this.inputFormat.sampleMimeType, NativeStringDecoder.decrypt("H2GP")) || Objects.equals(this.inputFormat.sampleMimeType, NativeStringDecoder.decrypt("H2Gt")), NativeStringDecoder.decrypt("H2GK") + this.inputFormat.sampleMimeType + NativeStringDecoder.decrypt("H2GI") + NativeStringDecoder.decrypt("H2G9") + NativeStringDecoder.decrypt("H2GO"));
    }

    public final void clearOutputCues() {
        dispatchCues(new CueGroup(ImmutableCollection.empty(), toRendererTime(this.lastPositionUs)));
    }

    public final long getPreviousEventTime(long positionUs) {
        // Index 0 or an empty chunk gives the chunk's timeOffsetUs, -1 gives the last event time,
        // and any other index gives the preceding event time; for example, index 3 returns the
        // time at index 2.
        int nextEventCueIndex = this.currentChunk.getIndexForTime(positionUs);
        if (nextEventCueIndex == 0 || this.currentChunk.getPeriodCount() == 0) {
            return this.currentChunk.timeOffsetUs;
        }
        ForwardingSeekMap chunk = this.currentChunk;
        if (nextEventCueIndex == -1) {
            return chunk.getTimeUsForIndex(chunk.getPeriodCount() - 1);
        }
        return chunk.getTimeUsForIndex(nextEventCueIndex - 1);
    }

    public final long getNextEventTime() {
        // -1 means there is no pending event; it reports Long.MAX_VALUE so the advance loop in
        // renderPipelined stops, as it does for an index past the end.
        if (this.nextIndex == -1) {
            return Long.MAX_VALUE;
        }
        Assertions2.checkNotNull(this.currentChunk);
        if (this.nextIndex < this.currentChunk.getPeriodCount()) {
            return this.currentChunk.getTimeUsForIndex(this.nextIndex);
        }
        return Long.MAX_VALUE;
    }

    public final void handleDecoderError(DecodeException e) {
        // The error is logged, cues are cleared and the decoder is rebuilt, so rendering continues
        // without throwing.
        String message = NativeStringDecoder.decrypt("H2GC") + this.inputFormat;
        LogFacade.errorWithThrowable(NativeStringDecoder.decrypt("H2GQ"), message, e);
        clearOutputCues();
        resetDecoder();
    }

    public final void resetDecoder() {
        releaseDecoder();
        createDecoder();
    }

    public final void releaseDecoder() {
        clearDecoderState();
        ((SubtitleDecoder) Assertions2.checkNotNull(this.decoder)).release();
        this.decoder = null;
        this.decoderReinitializationState = 0;
    }

    public final void clearDecoderState() {
        this.nextInputBuffer = null;
        this.nextIndex = -1;
        if (this.currentChunk != null) {
            this.currentChunk.release();
            this.currentChunk = null;
        }
        if (this.nextChunk != null) {
            this.nextChunk.release();
            this.nextChunk = null;
        }
    }

    public final void renderSubtitles(long positionUs) {
        // On the cue path, feedDecoder reads at most one sample per render call and inserts it
        // into the index.
        boolean waitedForNextSubtitle = feedDecoder(positionUs);
        long firstSubsampleTimeUs = this.subtitleDecoder.firstKey(this.lastPositionUs);
        // Output ends only when the index has nothing for lastPositionUs, input has ended and this
        // call inserted nothing.
        if (firstSubsampleTimeUs == Long.MIN_VALUE && this.inputStreamEnded && !waitedForNextSubtitle) {
            this.outputStreamEnded = true;
        }
        boolean updateState = true;
        // Cues are dispatched when the time from firstKey is at or before positionUs, or when
        // insert reported a change; for example, key 3000 at position 2500 dispatches only on a
        // change.
        if (firstSubsampleTimeUs == Long.MIN_VALUE || firstSubsampleTimeUs > positionUs) {
            updateState = waitedForNextSubtitle;
        }
        if (updateState) {
            ImmutableCollection cues = this.subtitleDecoder.getSegment(positionUs);
            long eventTimeUs = this.subtitleDecoder.lastKey(positionUs);
            dispatchCues(new CueGroup(cues, toRendererTime(eventTimeUs)));
            this.subtitleDecoder.remove(eventTimeUs);
        }
        this.lastPositionUs = positionUs;
    }

    public final boolean feedDecoder(long positionUs) {
        if (this.inputStreamEnded) {
            return false;
        }
        // Only result -4 goes on to decode; any other result returns false.
        if (readSource(this.formatHolder, this.inputBuffer, 0) != -4) {
            return false;
        }
        if (this.inputBuffer.isEndOfStream()) {
            this.inputStreamEnded = true;
            return false;
        }
        this.inputBuffer.flip();
        ByteBuffer subtitleData = (ByteBuffer) Assertions2.checkNotNull(this.inputBuffer.data);
        ParsedSubtitle subtitle = this.cueDecoder.decode(this.inputBuffer.timeUs, subtitleData.array(), subtitleData.arrayOffset(), subtitleData.limit());
        this.inputBuffer.clear();
        return this.subtitleDecoder.insert(subtitle, positionUs);
    }

    public final void renderPipelined(long positionUs) {
        this.lastPositionUs = positionUs;
        // The decoder is given the current position and asked for output only while no next chunk
        // is waiting.
        if (this.nextChunk == null) {
            ((SubtitleDecoder) Assertions2.checkNotNull(this.decoder)).seek(positionUs);
            try {
                this.nextChunk = (ForwardingSeekMap) ((SubtitleDecoder) Assertions2.checkNotNull(this.decoder)).dequeueOutputBuffer();
            } catch (DecodeException e) {
                handleDecoderError(e);
                return;
            }
        }
        // With any state other than 2, nothing after fetching the next chunk happens in this call,
        // including feeding input.
        if (getState() != 2) {
            return;
        }
        boolean cuesChanged = false;
        if (this.currentChunk != null) {
            long nextEventTimeUs = getNextEventTime();
            // Skips every event time at or before positionUs; for example, events at 100, 200 and
            // 300 with position 250 leave nextIndex on 300.
            while (nextEventTimeUs <= positionUs) {
                this.nextIndex++;
                nextEventTimeUs = getNextEventTime();
                cuesChanged = true;
            }
        }
        ForwardingSeekMap nextSubtitle = this.nextChunk;
        if (nextSubtitle != null) {
            if (nextSubtitle.isEndOfStream()) {
                // End of stream takes effect only once the current chunk has no events left and
                // none changed in this call.
                if (!cuesChanged && getNextEventTime() == Long.MAX_VALUE) {
                    // State 2 means the old decoder was drained for a format change, so a fresh
                    // decoder replaces it instead of ending output.
                    if (this.decoderReinitializationState == 2) {
                        resetDecoder();
                    } else {
                        clearDecoderState();
                        this.outputStreamEnded = true;
                    }
                }
            } else if (nextSubtitle.timeOffsetUs <= positionUs) {
                if (this.currentChunk != null) {
                    this.currentChunk.release();
                }
                this.nextIndex = nextSubtitle.getIndexForTime(positionUs);
                this.currentChunk = nextSubtitle;
                this.nextChunk = null;
                cuesChanged = true;
            }
        }
        if (cuesChanged) {
            Assertions2.checkNotNull(this.currentChunk);
            // The group is timestamped with the event time before positionUs, converted to
            // renderer time.
            long previousEventTimeUs = toRendererTime(getPreviousEventTime(positionUs));
            dispatchCues(new CueGroup(this.currentChunk.getPeriodsForTime(positionUs), previousEventTimeUs));
        }
        if (this.decoderReinitializationState == 2) {
            return;
        }
        try {
            while (!this.inputStreamEnded) {
                SubtitleInputBuffer nextInputBuffer = this.nextInputBuffer;
                if (nextInputBuffer == null) {
                    nextInputBuffer = (SubtitleInputBuffer) ((SubtitleDecoder) Assertions2.checkNotNull(this.decoder)).dequeueInputBuffer();
                    // With no free decoder input buffer, the work is retried on a later render
                    // call.
                    if (nextInputBuffer == null) {
                        return;
                    }
                    this.nextInputBuffer = nextInputBuffer;
                }
                if (this.decoderReinitializationState == 1) {
                    // An empty buffer with flag 4 is queued instead of source data, which moves
                    // the state to 2.
                    nextInputBuffer.setFlags(4);
                    ((SubtitleDecoder) Assertions2.checkNotNull(this.decoder)).queueInputBuffer(nextInputBuffer);
                    this.nextInputBuffer = null;
                    this.decoderReinitializationState = 2;
                    return;
                }
                int result = readSource(this.formatHolder, nextInputBuffer, 0);
                if (result == -4) {
                    if (nextInputBuffer.isEndOfStream()) {
                        this.inputStreamEnded = true;
                        this.waitingForKeyframe = false;
                    } else {
                        Format format = this.formatHolder.format;
                        // Without a known format, the buffer stays held and reading stops until a
                        // later call.
                        if (format == null) {
                            return;
                        }
                        nextInputBuffer.subsampleOffsetUs = format.subsampleOffsetUs;
                        nextInputBuffer.flip();
                        // Once a keyframe arrives this stays false; before that, each non-key
                        // buffer is held back and overwritten by the next read.
                        this.waitingForKeyframe &= !nextInputBuffer.isKeyFrame();
                    }
                    if (!this.waitingForKeyframe) {
                        ((SubtitleDecoder) Assertions2.checkNotNull(this.decoder)).queueInputBuffer(nextInputBuffer);
                        this.nextInputBuffer = null;
                    }
                } else if (result == -3) {
                    return;
                }
            }
        } catch (DecodeException e) {
            // Decoder errors from dequeue or queue calls get the same handling as output errors:
            // log, clear and rebuild.
            handleDecoderError(e);
        }
    }

    public void setFinalStreamEndPosition(long streamEndPositionUs) {
        Assertions2.checkState(hasReadStreamToEnd());
        this.finalStreamEndPositionUs = streamEndPositionUs;
    }

    public final void dispatchCues(CueGroup cues) {
        if (this.outputHandler != null) {
            this.outputHandler.obtainMessage(1, cues).sendToTarget();
        } else {
            invokeRenderer(cues);
        }
    }

    public final void invokeRenderer(CueGroup cues) {
        // The output receives the plain cue list first and then the full group.
        this.output.onCues(cues.cues);
        this.output.onCues(cues);
    }
}
