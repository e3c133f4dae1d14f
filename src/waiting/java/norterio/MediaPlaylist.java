package norterio;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.strings.NativeStringDecoder;

/** A media playlist made of segments and trailing parts. */
public final class MediaPlaylist extends BasePlaylist {


  /**
   * A part of a segment, with flags for independence and preloading.
   */
  public static final class PartSegment extends SegmentBase {

    public final boolean isIndependent;
    public final boolean isPreload;

    public PartSegment(
        String url,
        Segment initSegment,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        DrmInitData drmInitData,
        String fullSegmentEncryptionKeyUri,
        String encryptionIV,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag,
        boolean isIndependent,
        boolean isPreload) {
      super(
          url,
          initSegment,
          durationUs,
          relativeDiscontinuitySequence,
          relativeStartTimeUs,
          drmInitData,
          fullSegmentEncryptionKeyUri,
          encryptionIV,
          byteRangeOffset,
          byteRangeLength,
          hasGapTag);
      this.isIndependent = isIndependent;
      this.isPreload = isPreload;
    }

    /**
     * Copies with a new value for {@link #relativeStartTimeUs}, and the given
     * {@code relativeDiscontinuitySequence} value.
     */
    public PartSegment withPartDuration(
        long relativeStartTimeUs, int relativeDiscontinuitySequence) {
      return new PartSegment(
          url,
          initSegment,
          durationUs,
          relativeDiscontinuitySequence,
          relativeStartTimeUs,
          drmInitData,
          fullSegmentEncryptionKeyUri,
          encryptionIV,
          byteRangeOffset,
          byteRangeLength,
          hasGapTag,
          isIndependent,
          isPreload);
    }
  }

  /** A media segment. */
  public static final class Segment extends SegmentBase {

    /**
     * Immutable copy. withSegmentDuration casts every entry to PartSegment, so it must hold only
     * parts.
     */
    public final List subSegments;
    public final String title;

    /**
     * Creates a segment without init segment, title from the app's strings, zero duration,
     * unset start time and no parts.
     *
     * @param url {@link #url}.
     * @param byteRangeOffset {@link #byteRangeOffset}.
     * @param byteRangeLength {@link #byteRangeLength}.
     * @param fullSegmentEncryptionKeyUri {@link #fullSegmentEncryptionKeyUri}.
     * @param encryptionIV {@link #encryptionIV}.
     */
    public Segment(
        String url,
        long byteRangeOffset,
        long byteRangeLength,
        String fullSegmentEncryptionKeyUri,
        String encryptionIV) {
      // Relative discontinuity sequence -1. The start time -9223372036854775807, one above
      // Long.MIN_VALUE, is the value this file treats as unset.
      this(
          url,
          null,
          NativeStringDecoder.decrypt("H2kVG"),
          0L,
          -1,
          -9223372036854775807L,
          null,
          fullSegmentEncryptionKeyUri,
          encryptionIV,
          byteRangeOffset,
          byteRangeLength,
          false,
          ImmutableList.of());
    }

    public Segment(
        String url,
        Segment initSegment,
        String title,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        DrmInitData drmInitData,
        String fullSegmentEncryptionKeyUri,
        String encryptionIV,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag,
        List subSegments) {
      super(
          url,
          initSegment,
          durationUs,
          relativeDiscontinuitySequence,
          relativeStartTimeUs,
          drmInitData,
          fullSegmentEncryptionKeyUri,
          encryptionIV,
          byteRangeOffset,
          byteRangeLength,
          hasGapTag);
      this.title = title;
      this.subSegments = ImmutableList.copyOf(subSegments);
    }

    /**
     * Copies with a new value for {@link #relativeStartTimeUs} and the given
     * {@code relativeDiscontinuitySequence} value. This also propagates the change to all the part
     * segments.
     */
    public Segment withSegmentDuration(
        long relativeStartTimeUs, int relativeDiscontinuitySequence) {
      // Parts are laid back to back from the segment's new start. Example: start 10000000 with
      // parts of 2000000 and 3000000 gives part starts 10000000 and 12000000.
      List parts = new ArrayList<>();
      long partStartTimeUs = relativeStartTimeUs;
      for (int i = 0; i < subSegments.size(); i++) {
        PartSegment part = (PartSegment) subSegments.get(i);
        parts.add(part.withPartDuration(partStartTimeUs, relativeDiscontinuitySequence));
        partStartTimeUs += part.durationUs;
      }
      return new Segment(
          url,
          initSegment,
          title,
          durationUs,
          relativeDiscontinuitySequence,
          relativeStartTimeUs,
          drmInitData,
          fullSegmentEncryptionKeyUri,
          encryptionIV,
          byteRangeOffset,
          byteRangeLength,
          hasGapTag,
          parts);
    }
  }

  /** Media segment reference, ordered by its relative start time. */
  public abstract static class SegmentBase implements Comparable {

    public final String url;
    public final Segment initSegment;
    public final long durationUs;
    public final int relativeDiscontinuitySequence;
    public final long relativeStartTimeUs;
    public final DrmInitData drmInitData;
    public final String fullSegmentEncryptionKeyUri;
    public final String encryptionIV;
    public final long byteRangeOffset;
    public final long byteRangeLength;
    public final boolean hasGapTag;

    /**
     * Constructs a SegmentBase instance.
     *
     * @param url {@link #url}.
     * @param initSegment {@link #initSegment}.
     * @param durationUs {@link #durationUs}.
     * @param relativeDiscontinuitySequence {@link #relativeDiscontinuitySequence}.
     * @param relativeStartTimeUs {@link #relativeStartTimeUs}.
     * @param drmInitData {@link #drmInitData}.
     * @param fullSegmentEncryptionKeyUri {@link #fullSegmentEncryptionKeyUri}.
     * @param encryptionIV {@link #encryptionIV}.
     * @param byteRangeOffset {@link #byteRangeOffset}.
     * @param byteRangeLength {@link #byteRangeLength}.
     * @param hasGapTag {@link #hasGapTag}.
     */
    public SegmentBase(
        String url,
        Segment initSegment,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        DrmInitData drmInitData,
        String fullSegmentEncryptionKeyUri,
        String encryptionIV,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag) {
      this.url = url;
      this.initSegment = initSegment;
      this.durationUs = durationUs;
      this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
      this.relativeStartTimeUs = relativeStartTimeUs;
      this.drmInitData = drmInitData;
      this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
      this.encryptionIV = encryptionIV;
      this.byteRangeOffset = byteRangeOffset;
      this.byteRangeLength = byteRangeLength;
      this.hasGapTag = hasGapTag;
    }

    /**
     * Compares this start time with a boxed value. A null argument throws NullPointerException.
     */
    public int compareStartTime(Long relativeStartTimeUs) {
      if (this.relativeStartTimeUs > relativeStartTimeUs.longValue()) {
        return 1;
      }
      return this.relativeStartTimeUs < relativeStartTimeUs.longValue() ? -1 : 0;
    }

    @Override
    public int compareTo(Object other) {
      return compareStartTime((Long) other);
    }
  }

  /**
   * Plain holder of a URI with its last media sequence and part index; nothing is checked.
   */
  public static final class UriRef {

    public final Uri uri;
    public final long lastMediaSequence;
    public final int lastPartIndex;

    public UriRef(Uri uri, long lastMediaSequence, int lastPartIndex) {
      this.uri = uri;
      this.lastMediaSequence = lastMediaSequence;
      this.lastPartIndex = lastPartIndex;
    }
  }

  /** Server control attributes. */
  public static final class ServerControl {

    public final long skipUntilUs;
    public final boolean canSkipDateRanges;
    public final boolean canBlockReload;
    public final long holdBackUs;
    public final long partHoldBackUs;

    /**
     * Creates an instance with the given values.
     *
     * @param skipUntilUs See {@link #skipUntilUs}.
     * @param canSkipDateRanges See {@link #canSkipDateRanges}.
     * @param holdBackUs See {@link #holdBackUs}.
     * @param partHoldBackUs See {@link #partHoldBackUs}.
     * @param canBlockReload See {@link #canBlockReload}.
     */
    public ServerControl(
        long skipUntilUs,
        boolean canSkipDateRanges,
        long holdBackUs,
        long partHoldBackUs,
        boolean canBlockReload) {
      this.skipUntilUs = skipUntilUs;
      this.canSkipDateRanges = canSkipDateRanges;
      this.holdBackUs = holdBackUs;
      this.partHoldBackUs = partHoldBackUs;
      this.canBlockReload = canBlockReload;
    }
  }

  public final int playlistType;
  public final long startTimeUs;
  public final boolean hasStartOffset;
  public final boolean hasDiscontinuitySequence;
  public final int discontinuitySequence;
  public final long mediaSequence;
  public final int version;
  public final long targetDurationUs;
  public final long partTargetDurationUs;
  public final boolean hasEndTag;
  public final boolean hasProgramDateTime;
  public final DrmInitData drmInitData;
  public final List segments;
  public final List trailingParts;
  public final Map variables;
  /** End of the last trailing part, or else of the last segment, relative to the playlist start. */
  public final long durationUs;
  /** The start offset clamped to the playlist duration; negative offsets count from the end. */
  public final long startOffsetUs;
  /**
   * True for any offset of zero or more, and false when the offset is unset.
   */
  public final boolean hasPositiveStart;
  public final ServerControl serverControl;

  public MediaPlaylist(
      int playlistType,
      String baseUri,
      List tags,
      long startOffsetUs,
      boolean hasStartOffset,
      long startTimeUs,
      boolean hasDiscontinuitySequence,
      int discontinuitySequence,
      long mediaSequence,
      int version,
      long targetDurationUs,
      long partTargetDurationUs,
      boolean hasIndependentSegments,
      boolean hasEndTag,
      boolean hasProgramDateTime,
      DrmInitData drmInitData,
      List segments,
      List trailingParts,
      ServerControl serverControl,
      Map variables) {
    super(baseUri, tags, hasIndependentSegments);
    this.playlistType = playlistType;
    this.startTimeUs = startTimeUs;
    this.hasStartOffset = hasStartOffset;
    this.hasDiscontinuitySequence = hasDiscontinuitySequence;
    this.discontinuitySequence = discontinuitySequence;
    this.mediaSequence = mediaSequence;
    this.version = version;
    this.targetDurationUs = targetDurationUs;
    this.partTargetDurationUs = partTargetDurationUs;
    this.hasEndTag = hasEndTag;
    this.hasProgramDateTime = hasProgramDateTime;
    this.drmInitData = drmInitData;
    this.segments = ImmutableList.copyOf(segments);
    this.trailingParts = ImmutableList.copyOf(trailingParts);
    this.variables = ImmutableMap.copyOf(variables);
    // Trailing parts come after the last segment, so when present they set the duration. An empty
    // playlist has duration 0.
    if (!trailingParts.isEmpty()) {
      SegmentBase lastPart = (PartSegment) ListUtils.last(trailingParts);
      this.durationUs = lastPart.relativeStartTimeUs + lastPart.durationUs;
    } else if (!segments.isEmpty()) {
      SegmentBase lastSegment = (Segment) ListUtils.last(segments);
      this.durationUs = (lastSegment.relativeStartTimeUs + lastSegment.durationUs);
    } else {
      this.durationUs = 0;
    }
    // Example with a duration of 30000000: an offset of 40000000 gives 30000000, -5000000 gives
    // 25000000, and -40000000 gives 0. An unset offset stays unset.
    this.startOffsetUs =
        startOffsetUs != -9223372036854775807L
            ? startOffsetUs >= 0
                ? Math.min(this.durationUs, startOffsetUs)
                : Math.max(0, this.durationUs + startOffsetUs)
            : -9223372036854775807L;
    // Tested on the raw argument, before clamping.
    this.hasPositiveStart = startOffsetUs >= 0;
    this.serverControl = serverControl;
  }

  @Override
  public MediaPlaylist copy(List list) {
    return this;
  }

  /** Returns a copy with the given start time and discontinuity sequence. */
  public MediaPlaylist withStartOffset(long startTimeUs, int discontinuitySequence) {
    // Marks the discontinuity sequence as present. The clamped offset is passed back in, and
    // clamping it against the same duration leaves its value unchanged.
    return new MediaPlaylist(playlistType, baseUri, tags, startOffsetUs, hasStartOffset, startTimeUs, true,
            discontinuitySequence, mediaSequence, version, targetDurationUs, partTargetDurationUs,
            hasIndependentSegments, hasEndTag, hasProgramDateTime, drmInitData, segments, trailingParts,
            serverControl, variables);
  }

  /** Returns a new instance with the {@link #hasEndTag} set to {@code true}. */
  public MediaPlaylist withEndTag() {
    // Returns this same instance when the end tag is already set.
    if (hasEndTag) {
      return this;
    }
    return new MediaPlaylist(playlistType, baseUri, tags, startOffsetUs, hasStartOffset, startTimeUs,
            hasDiscontinuitySequence, discontinuitySequence, mediaSequence, version, targetDurationUs,
            partTargetDurationUs, hasIndependentSegments, true, hasProgramDateTime, drmInitData, segments,
            trailingParts, serverControl, variables);
  }

  /** Returns the end time of the playlist. */
  public long getEndTimeUs() {
    // Start time plus durationUs.
    return startTimeUs + durationUs;
  }

  /**
   * Returns whether this playlist is newer than {@code other}.
   *
   * @param other The other playlist. May be null.
   * @return Whether this playlist is newer than {@code other}.
   */
  public boolean isNewerThan(MediaPlaylist other) {
    // Checks in order: media sequence, segment count, trailing part count, then end tag. Example:
    // with equal sequences, 5 segments beat 4. A null other always counts as older.
    if (other == null || mediaSequence > other.mediaSequence) {
      return true;
    }
    if (mediaSequence < other.mediaSequence) {
      return false;
    }
    // The media sequence of the two playlists is the same.
    int segmentCountDifference = segments.size() - other.segments.size();
    if (segmentCountDifference != 0) {
      return segmentCountDifference > 0;
    }
    // The media sequences and segment sizes of the two playlists are the same.
    int partCountDifference = trailingParts.size() - other.trailingParts.size();
    if (partCountDifference != 0) {
      return partCountDifference > 0;
    }
    // The part segment sizes are the same.
    return (hasEndTag && !other.hasEndTag);
  }
}
