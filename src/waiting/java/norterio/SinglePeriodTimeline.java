/*
 * Timeline with exactly one window and one period, both for the same media item. Three
 * constructors chain from short to full. The shorter ones fill the three start times with the
 * unset sentinel and reuse the period duration as the window duration. getPeriod and getWindow
 * fill Period and Window objects passed in by the caller instead of creating new ones. getWindow
 * can shift the default start position of a dynamic window by a projection.
 */
package norterio;

import android.net.Uri;

import app.strings.NativeStringDecoder;

/** A timeline with a single window and a single period. */
public final class SinglePeriodTimeline extends PlaybackParams {

    /**
     * Uid of the only period. A plain Object's equals is identity, so only this exact object
     * matches in getIndexOfPeriod.
     */
    public static final Object PERIOD_UID = new Object();
    /**
     * Placeholder media item with an empty Uri, built once when the class loads.
     */
    public static final MediaItem PLACEHOLDER_ITEM =
            new MediaItem.Builder()
                    .setMediaId(NativeStringDecoder.decrypt("H2HBq"))
                    .setUri(Uri.EMPTY)
                    .build();
    public final long periodDurationUs;
    public final long windowDurationUs;
    public final long windowStartTimeMs;
    public final long presentationStartTimeMs;
    public final long elapsedRealtimeEpochOffsetMs;
    public final long positionInPeriodUs;
    public final long defaultPositionUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean isLive;
    public final Object manifest;
    public final MediaItem mediaItem;
    public final MediaItem.LiveConfiguration liveConfiguration;

    public SinglePeriodTimeline(
            long periodDurationUs,
            boolean isSeekable,
            boolean isDynamic,
            boolean isLive,
            Object manifest,
            MediaItem mediaItem) {
        // The window duration equals the period duration, and both the position in the period and
        // the default position are 0.
        this(
                periodDurationUs,
                periodDurationUs,
                /* positionInPeriodUs= */ 0,
                /* defaultPositionUs= */ 0,
                isSeekable,
                isDynamic,
                isLive,
                manifest,
                mediaItem);
    }

    /**
     * The full constructor always receives false for isLive; the isLive given here only decides
     * whether the item's liveConfiguration is kept. liveConfiguration is read before mediaItem's
     * null check, so a null item with isLive true throws NullPointerException here.
     */
    public SinglePeriodTimeline(
            long periodDurationUs,
            long windowDurationUs,
            long positionInPeriodUs,
            long defaultPositionUs,
            boolean isSeekable,
            boolean isDynamic,
            boolean isLive,
            Object manifest,
            MediaItem mediaItem) {
        // -9223372036854775807L marks a time that is not set.
        this(
                /* presentationStartTimeMs= */ -9223372036854775807L,
                /* windowStartTimeMs= */ -9223372036854775807L,
                /* elapsedRealtimeEpochOffsetMs= */ -9223372036854775807L,
                periodDurationUs,
                windowDurationUs,
                positionInPeriodUs,
                defaultPositionUs,
                isSeekable,
                isDynamic,
                /* isLive= */ false,
                manifest,
                mediaItem,
                isLive ? mediaItem.liveConfiguration : null);
    }

    public SinglePeriodTimeline(
            long presentationStartTimeMs,
            long windowStartTimeMs,
            long elapsedRealtimeEpochOffsetMs,
            long periodDurationUs,
            long windowDurationUs,
            long positionInPeriodUs,
            long defaultPositionUs,
            boolean isSeekable,
            boolean isDynamic,
            boolean isLive,
            Object manifest,
            MediaItem mediaItem,
            MediaItem.LiveConfiguration liveConfiguration) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.positionInPeriodUs = positionInPeriodUs;
        this.defaultPositionUs = defaultPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
        this.manifest = manifest;
        // Only mediaItem goes through checkNotNull; every other value is stored as given,
        // including sentinels and a null manifest.
        this.mediaItem = (MediaItem) Assertions2.checkNotNull(mediaItem);
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // Any other uid, including null, gives -1.
        return PERIOD_UID.equals(uid) ? 0 : -1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // Only index 0 exists, so the allowed range is given as 0 to 1.
        Assertions2.checkIndex(periodIndex, 0, 1);
        // With setIds false the period uid is left null.
        Object id = setIds ? PERIOD_UID : null;
        // Passes the negative of positionInPeriodUs; for example, 2,000,000 becomes -2,000,000.
        return period.set(
                /* id= */ null,
                id,
                /* windowIndex= */ 0,
                periodDurationUs,
                -positionInPeriodUs);
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        Assertions2.checkIndex(periodIndex, 0, 1);
        return PERIOD_UID;
    }

    @Override
    public Window getWindow(
            int windowIndex, Window window, long defaultPositionProjectionUs) {
        Assertions2.checkIndex(windowIndex, 0, 1);
        long windowDefaultStartPositionUs = defaultPositionUs;
        // Example: with defaultPositionUs 1,000,000, projection 500,000 and windowDurationUs
        // 3,000,000, the start becomes 1,500,000. A projection of 2,500,000 gives 3,500,000, which
        // is past the window, so the start becomes the unset sentinel. An unknown window duration
        // with a non-zero projection also gives the sentinel. Static windows, live windows and a
        // zero projection keep defaultPositionUs.
        if (isDynamic && !isLive && defaultPositionProjectionUs != 0) {
            if (windowDurationUs == -9223372036854775807L) {
                windowDefaultStartPositionUs = -9223372036854775807L;
            } else {
                windowDefaultStartPositionUs += defaultPositionProjectionUs;
                if (windowDefaultStartPositionUs > windowDurationUs) {
                    windowDefaultStartPositionUs = -9223372036854775807L;
                }
            }
        }
        // The single window spans period indexes 0 to 0 and carries the stored liveConfiguration.
        return window.set(
                Window.SINGLE_WINDOW_UID,
                mediaItem,
                manifest,
                presentationStartTimeMs,
                windowStartTimeMs,
                elapsedRealtimeEpochOffsetMs,
                isSeekable,
                isDynamic,
                liveConfiguration,
                windowDefaultStartPositionUs,
                windowDurationUs,
                /* firstPeriodIndex= */ 0,
                /* lastPeriodIndex= */ 0,
                positionInPeriodUs);
    }

    @Override
    public int getWindowCount() {
        return 1;
    }
}
