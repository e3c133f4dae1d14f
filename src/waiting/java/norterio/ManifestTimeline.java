/*
 * Holds the timing values of a media timeline in microseconds, an ordered list of periods, and
 * details about the source. A period's duration is the gap to the next period's start; for the
 * last period it is the total duration minus its start. withStreams builds a reduced copy that
 * keeps only the streams named by StreamIndexKey values. It sorts the keys and walks the periods
 * in order, dropping periods with no keys and moving later start times back by the dropped time.
 * For each kept period, mergeGroups rebuilds its groups. Every other field is carried over
 * unchanged.
 */
package norterio;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ManifestTimeline implements StreamFilterable {
   public final long availabilityStartUs;
   public final long defaultDurationUs;
   public final long durationUs;
   public final boolean dynamic;
   public final long liveEdgeOffsetUs;
   public final Manifest manifest;
   public final long minBufferTimeUs;
   public final Uri manifestUri;
   public final List periods;
   public final long publishTimeUs;
   public final SourceInfo source;
   public final long timeShiftBufferDepthUs;
   public final UtcTiming utcTiming;

   public ManifestTimeline(long availabilityStartUs, long durationUs, long defaultDurationUs, boolean dynamic, long timeShiftBufferDepthUs, long minBufferTimeUs, long publishTimeUs, long liveEdgeOffsetUs, Manifest manifest, UtcTiming utcTiming, SourceInfo source, Uri manifestUri, List periods) {
      this.availabilityStartUs = availabilityStartUs;
      this.durationUs = durationUs;
      this.defaultDurationUs = defaultDurationUs;
      this.dynamic = dynamic;
      this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
      this.minBufferTimeUs = minBufferTimeUs;
      this.publishTimeUs = publishTimeUs;
      this.liveEdgeOffsetUs = liveEdgeOffsetUs;
      this.manifest = manifest;
      this.utcTiming = utcTiming;
      this.manifestUri = manifestUri;
      this.source = source;
      // A null list becomes an empty one, so getPeriodCount returns 0 instead of failing.
      if(periods == null) {
         periods = Collections.emptyList();
      }

      this.periods = periods;
   }

   // Consumes the sorted keys of one period and keeps only the selected streams of each group.
   public static ArrayList mergeGroups(List groups, LinkedList keys) {
      // The first key's period index marks where this run ends. The list must hold a key of
      // another period after the run, which the sentinel in withStreams supplies; otherwise poll
      // returns null and reading its fields fails.
      StreamIndexKey key = (StreamIndexKey)keys.poll();
      int periodIndex = key.periodIndex;
      ArrayList merged = new ArrayList();

      do {
         int groupIndex = key.groupIndex;
         AdaptationGroup group = (AdaptationGroup)groups.get(groupIndex);
         List streams = group.streams;
         ArrayList selected = new ArrayList();

         // Gathers consecutive keys with the same period and group. For example,
         // period/group/stream keys 0/1/0, 0/1/2, 0/2/1, 1/0/0 give group 1 with streams 0 and 2,
         // then group 2 with stream 1, and stop at 1/0/0. This relies on the sort placing equal
         // period and group values next to each other.
         do {
            selected.add(streams.get(key.streamIndex));
            key = (StreamIndexKey)keys.poll();
         } while(key.periodIndex == periodIndex && key.groupIndex == groupIndex);

         // The rebuilt group keeps the original id, type and property lists and replaces only the
         // stream list.
         merged.add(new AdaptationGroup(group.id, group.type, selected, group.descriptors, group.supplementalProperties, group.essentialProperties));
      } while(key.periodIndex == periodIndex);

      // The first key of the next period has already been polled, so it is pushed back for the
      // caller's next peek.
      keys.addFirst(key);
      return merged;
   }

   public final ManifestPeriod getPeriod(int periodIndex) {
      return (ManifestPeriod)this.periods.get(periodIndex);
   }

   public final int getPeriodCount() {
      return this.periods.size();
   }

   public final long getPeriodDurationUs(int periodIndex) {
      long result;
      // For the last period, the special value checked below is returned unchanged when durationUs
      // holds it; otherwise the result is durationUs minus the period start.
      if(periodIndex == this.periods.size() - 1) {
         long totalUs = this.durationUs;
         result = -9223372036854775807L;
         if(totalUs == -9223372036854775807L) {
            return result;
         }

         long startUs = ((ManifestPeriod)this.periods.get(periodIndex)).startUs;
         result = this.durationUs - startUs;
      } else {
         // For example, starts of 0 and 5000000 give 5000000 us.
         result = ((ManifestPeriod)this.periods.get(periodIndex + 1)).startUs - ((ManifestPeriod)this.periods.get(periodIndex)).startUs;
      }

      return result;
   }

   public final long getPeriodDurationMs(int periodIndex) {
      return BuildInfo.usToMs(this.getPeriodDurationUs(periodIndex));
   }

   @Override
   public final ManifestTimeline withStreams(List keys) {
      // A copy is used so sorting and polling do not touch the caller's list.
      LinkedList sortedKeys = new LinkedList(keys);
      Collections.sort(sortedKeys);
      // Sentinel key that ends the last run of keys.
      sortedKeys.add(new StreamIndexKey(-1, -1, -1));
      ArrayList filteredPeriods = new ArrayList();
      long removedDurationUs = 0L;

      for(int periodIndex = 0; periodIndex < this.getPeriodCount(); ++periodIndex) {
         // If the head key is not for this period, the period has no selected streams. It is
         // dropped, and its duration is added to the removed time unless it is the special value.
         if(((StreamIndexKey)sortedKeys.peek()).periodIndex != periodIndex) {
            long periodDurationUs = this.getPeriodDurationUs(periodIndex);
            if(periodDurationUs != -9223372036854775807L) {
               removedDurationUs += periodDurationUs;
            }
         } else {
            ManifestPeriod period = this.getPeriod(periodIndex);
            ArrayList groups = mergeGroups(period.adaptationSets, sortedKeys);
            // Kept periods start earlier by the time removed before them. For example, dropping a
            // period 0 of 10000000 us moves a period that started at 10000000 to 0.
            filteredPeriods.add(new ManifestPeriod(period.id, period.startUs - removedDurationUs, groups, period.extras));
         }
      }

      long totalUs = this.durationUs;
      long newDurationUs;
      // The special total is kept as is; any other total shrinks by the removed time.
      if(totalUs == -9223372036854775807L) {
         newDurationUs = -9223372036854775807L;
      } else {
         newDurationUs = totalUs - removedDurationUs;
      }

      long availabilityStart = this.availabilityStartUs;
      long defaultDuration = this.defaultDurationUs;
      long timeShiftBufferDepth = this.timeShiftBufferDepthUs;
      long minBufferTime = this.minBufferTimeUs;
      long publishTime = this.publishTimeUs;
      long liveEdgeOffset = this.liveEdgeOffsetUs;
      boolean isDynamic = this.dynamic;
      Manifest currentManifest = this.manifest;
      UtcTiming currentUtcTiming = this.utcTiming;
      SourceInfo currentSource = this.source;
      Uri currentUri = this.manifestUri;
      return new ManifestTimeline(availabilityStart, newDurationUs, defaultDuration, isDynamic, timeShiftBufferDepth, minBufferTime, publishTime, liveEdgeOffset, currentManifest, currentUtcTiming, currentSource, currentUri, filteredPeriods);
   }
}
