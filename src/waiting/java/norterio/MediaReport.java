/*
 * Turns a map of capture settings, two time ranges, an enabled flag and a list of items into a
 * text fragment plus an ordered list of argument strings. format calls buildDescription, then
 * formatBothRanges, then buildStatusSuffix. Each part appends its values to the shared collector
 * as it writes its text, so the collector order follows that call order.
 */
package norterio;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.strings.NativeStringDecoder;

public final class MediaReport extends ReportFormatter {
    public final List items;
    public final boolean enabled;
    public final CaptureSettings videoStats;
    public final CaptureSettings imageStats;
    public final CaptureSettings audioStats;
    public final TimeRange primaryStats;
    public final TimeRange secondaryStats;

    /**
     * Each required entry is fetched by a decoded key and null-checked before it is cast, so a
     * missing key fails with a message and a value of the wrong type throws ClassCastException.
     */
    public MediaReport(Map data) {
        Intrinsics.checkNotNullParameter(data, NativeStringDecoder.decrypt("H2Law"));
        ReportParser util = ReportParser.INSTANCE;
        this.videoStats = util.parseSettings(data, MediaType.Video);
        this.imageStats = util.parseSettings(data, MediaType.Image);
        this.audioStats = util.parseSettings(data, MediaType.Audio);
        Object primaryValue = data.get(NativeStringDecoder.decrypt("H2LaT"));
        String message = NativeStringDecoder.decrypt("H2Laq");
        Intrinsics.checkNotNull(primaryValue, message);
        this.primaryStats = util.parseRange((Map) primaryValue);
        Object secondaryValue = data.get(NativeStringDecoder.decrypt("H2Las"));
        Intrinsics.checkNotNull(secondaryValue, message);
        this.secondaryStats = util.parseRange((Map) secondaryValue);
        Object enabledValue = data.get(NativeStringDecoder.decrypt("H2Laj"));
        Intrinsics.checkNotNull(enabledValue, NativeStringDecoder.decrypt("H2LaY"));
        this.enabled = ((Boolean) enabledValue).booleanValue();
        Object itemsValue = data.get(NativeStringDecoder.decrypt("H2La5"));
        Intrinsics.checkNotNull(itemsValue, NativeStringDecoder.decrypt("H2Lad"));
        this.items = util.parseItems((List) itemsValue);
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String format(int mode, ArrayList arrayList, boolean wrap) {
        Intrinsics.checkNotNullParameter(arrayList, NativeStringDecoder.decrypt("H2LaS"));
        String mediaLabel = buildDescription(mode, this, arrayList);
        String statsLabel = formatBothRanges(arrayList, this);
        String sep = " ";
        String statusLabel = buildStatusSuffix(mode, this);
        String result = mediaLabel + sep + statsLabel + sep + statusLabel;
        CharSequence resultSeq = result;
        if (StringUtils2.trim(resultSeq).toString().length() == 0) {
            return NativeStringDecoder.decrypt("H2Lar");
        }
        if (wrap) {
            return NativeStringDecoder.decrypt("H2Lag") + result + NativeStringDecoder.decrypt("H2Lal");
        }
        return NativeStringDecoder.decrypt("H2La3") + result + NativeStringDecoder.decrypt("H2Lac");
    }

    @Override
    public String getLabel() {
        // No items gives null rather than an empty string; otherwise the description of each item
        // is joined with a separator.
        if (this.items.isEmpty()) {
            return null;
        }
        Iterable itemsIn = this.items;
        Transform describer = item -> describeItem((CaptureItem) item);
        return IterableExt.joinToString(itemsIn, NativeStringDecoder.decrypt("H2LaF"), null, null, 0, null, describer, 30, null);
    }

    public static final CharSequence describeItem(CaptureItem item) {
        Intrinsics.checkNotNullParameter(item, NativeStringDecoder.decrypt("H2La2"));
        return item.getDescription();
    }

    public final String formatTimeRange(ArrayList collector, TimeRange range, String label) {
        // An empty range adds nothing to the collector, so the collector and the text stay in
        // step.
        if (range.isEmpty()) {
            return NativeStringDecoder.decrypt("H2Lav");
        }
        long start = range.getStart();
        long end = range.getEnd();
        String interfix = NativeStringDecoder.decrypt("H2Lam") + label + NativeStringDecoder.decrypt("H2LaA") + label + NativeStringDecoder.decrypt("H2Lao");
        // Integer division truncates, so for example 2999 becomes "2".
        collector.add(String.valueOf(start / 1000L));
        collector.add(String.valueOf(end / 1000L));
        return interfix;
    }

    /**
     * Adds a block for each media type that the mode allows, in the order image, video, audio.
     * Each block pushes a marker and then its values into the collector, matching the order of the
     * text. Blocks are separated by the joiner only when an earlier block exists, and the whole
     * result is wrapped once more.
     */
    public final String buildDescription(int mode, MediaReport report, ArrayList collector) {
        StringBuilder parentInfo = new StringBuilder();
        PermissionCheck capabilities = PermissionCheck.INSTANCE;
        boolean hasImage = capabilities.allowsImage(mode);
        boolean hasVideo = capabilities.allowsVideo(mode);
        boolean hasAudio = capabilities.allowsAudio(mode);
        String separator = NativeStringDecoder.decrypt("H2La0");
        String blockPrefix = NativeStringDecoder.decrypt("H2Lae");
        String defaultBlock = NativeStringDecoder.decrypt("H2LaP");
        String imageBlock;
        if (hasImage) {
            CaptureSettings imageInfo = report.imageStats;
            imageBlock = blockPrefix + NativeStringDecoder.decrypt("H2Lat");
            collector.add(NativeStringDecoder.decrypt("H2LaK"));
            // Zoom values are added only when the image settings have a zoom range.
            if (!imageInfo.getZoomRange().isEmpty()) {
                String name = imageInfo.getEmptyLabel();
                String[] zoomParts = imageInfo.getZoomValues();
                imageBlock = imageBlock + separator + name;
                ListExt.addAll(collector, zoomParts);
            }
        } else {
            imageBlock = defaultBlock;
        }
        String exposurePrefix = NativeStringDecoder.decrypt("H2LaI");
        String videoBlock;
        if (hasVideo) {
            CaptureSettings videoInfo = report.videoStats;
            String videoName = videoInfo.getExposureLabel();
            String[] exposureParts = videoInfo.getExposureBounds();
            videoBlock = blockPrefix + exposurePrefix + videoName;
            collector.add(NativeStringDecoder.decrypt("H2La9"));
            ListExt.addAll(collector, exposureParts);
            // Video adds its exposure bounds every time, and adds zoom values only when a zoom
            // range exists.
            if (!videoInfo.getZoomRange().isEmpty()) {
                String zoomLabel = videoInfo.getEmptyLabel();
                String[] zoomLimits = videoInfo.getZoomValues();
                videoBlock = videoBlock + separator + zoomLabel;
                ListExt.addAll(collector, zoomLimits);
            }
        } else {
            videoBlock = defaultBlock;
        }
        String audioBlock = defaultBlock;
        // Audio has no zoom step; its block stays the default when audio is not allowed.
        if (hasAudio) {
            CaptureSettings audioInfo = report.audioStats;
            String audioName = audioInfo.getExposureLabel();
            String[] steps = audioInfo.getExposureBounds();
            audioBlock = blockPrefix + exposurePrefix + audioName;
            collector.add(NativeStringDecoder.decrypt("H2LaO"));
            ListExt.addAll(collector, steps);
        }
        String blockEnd = NativeStringDecoder.decrypt("H2LaC");
        String blockStart = NativeStringDecoder.decrypt("H2LaQ");
        if (hasImage) {
            parentInfo.append(blockStart + imageBlock + blockEnd);
        }
        String joiner = NativeStringDecoder.decrypt("H2LaV");
        if (hasVideo) {
            if (parentInfo.length() > 0) {
                parentInfo.append(joiner);
            }
            parentInfo.append(blockStart + videoBlock + blockEnd);
        }
        if (hasAudio) {
            if (parentInfo.length() > 0) {
                parentInfo.append(joiner);
            }
            parentInfo.append(blockStart + audioBlock + blockEnd);
        }
        return blockStart + parentInfo + blockEnd;
    }

    public final String formatBothRanges(ArrayList collector, MediaReport report) {
        String primaryLabel = NativeStringDecoder.decrypt("H2La8");
        String primaryText = formatTimeRange(collector, report.primaryStats, primaryLabel);
        String secondaryLabel = NativeStringDecoder.decrypt("H2LaJ");
        String secondaryText = formatTimeRange(collector, report.secondaryStats, secondaryLabel);
        return primaryText + " " + secondaryText;
    }

    public final PermissionCheck getCapabilities() {
        return PermissionCheck.INSTANCE;
    }

    /**
     * Returns the fixed suffix unchanged when the image settings have no zoom range, when mode is
     * null, or when the mode does not allow images.
     */
    public final String buildStatusSuffix(Integer mode, MediaReport report) {
        boolean noRange = report.imageStats.getZoomRange().isEmpty();
        String suffix = NativeStringDecoder.decrypt("H2Laz");
        if (noRange) {
            return suffix;
        }
        if (mode != null && getCapabilities().allowsImage(mode)) {
            boolean hasVideo = getCapabilities().allowsVideo(mode);
            String marker = NativeStringDecoder.decrypt("H2LaB");
            if (hasVideo) {
                suffix = NativeStringDecoder.decrypt("H2LaW") + marker + NativeStringDecoder.decrypt("H2La4");
            }
            // The audio piece is appended to whichever suffix is current. For example, with image
            // and audio allowed but no video, it follows the default suffix.
            String combined = getCapabilities().allowsAudio(mode.intValue())
                    ? suffix + NativeStringDecoder.decrypt("H2Lax") + marker + NativeStringDecoder.decrypt("H2Lah")
                    : suffix;
            String head = NativeStringDecoder.decrypt("H2LaU") + marker + NativeStringDecoder.decrypt("H2LaN")
                    + NativeStringDecoder.decrypt("H2LkX") + NativeStringDecoder.decrypt("H2LkH");
            return NativeStringDecoder.decrypt("H2Lka") + head + " " + combined + ")";
        }
        return suffix;
    }
}
