package norterio;

import android.net.Uri;

import java.util.Arrays;

import app.strings.NativeStringDecoder;

/** Represents ad group times and information on the state and URIs of ads within each ad group. */
public final class AdPlaybackState {

  /**
   * Returned by getAdGroup for every index below adGroupStartIndex. With time 0 and zero ads, it
   * never reports unplayed or playable ads.
   */
  public static final AdGroup PLACEHOLDER_AD_GROUP = new AdGroup(/* timeUs= */ 0).withAdCount(0);

  /** Empty ad playback state instance. */
  public static final AdPlaybackState EMPTY =
      new AdPlaybackState(
          /* adsId= */ null,
          /* adGroups= */ new AdGroup[0],
          /* adResumePositionUs= */ 0,
          /* contentResumeOffsetUs= */ -9223372036854775807L,
          /* adGroupStartIndex= */ 0);

  /**
   * Keys are built by BuildInfo.fieldKey from these indices, so each index must stay distinct
   * within this list.
   */
  public static final String FIELD_ADS_ID = BuildInfo.fieldKey(1);
  public static final String FIELD_CONTENT_RESUME_OFFSET_US = BuildInfo.fieldKey(2);
  public static final String FIELD_AD_RESUME_POSITION_US = BuildInfo.fieldKey(3);
  public static final String FIELD_AD_GROUPS = BuildInfo.fieldKey(4);

  /** A group of ads. */
  public static final class AdGroup {

    public static final String FIELD_TIME_US = BuildInfo.fieldKey(0);
    public static final String FIELD_COUNT = BuildInfo.fieldKey(1);
    public static final String FIELD_ORIGINAL_COUNT = BuildInfo.fieldKey(2);
    public static final String FIELD_STATES = BuildInfo.fieldKey(3);
    public static final String FIELD_MEDIA_ITEMS = BuildInfo.fieldKey(4);
    public static final String FIELD_DURATIONS_US = BuildInfo.fieldKey(5);
    public static final String FIELD_CONTENT_RESUME_OFFSET_US = BuildInfo.fieldKey(6);
    public static final String FIELD_IS_SERVER_SIDE_INSERTED = BuildInfo.fieldKey(7);
    public static final String FIELD_URIS = BuildInfo.fieldKey(8);

    /** The time of the ad group, in microseconds. */
    public final long timeUs;

    /** The number of ads in the ad group, or -1 if unknown. */
    public final int count;

    /** The original number of ads in the ad group. */
    public final int originalCount;

    /** The URI for each ad in the ad group. */
    public final Uri[] uris;

    /** The state for each ad in the ad group. */
    public final int[] states;

    /** The media item for each ad in the ad group. */
    public final MediaItem[] mediaItems;

    /** The durations of each ad in the ad group, in microseconds. */
    public final long[] durationsUs;

    /** The offset in microseconds which should be added to the content stream when resuming after this ad group. */
    public final long contentResumeOffsetUs;

    /** Whether this ad group is server side inserted and part of the content stream. */
    public final boolean serverSideInserted;

    /** Creates a new ad group with an unspecified number of ads. */
    public AdGroup(long timeUs) {
      // Count and originalCount of -1 mean the number of ads is unknown. hasUnplayedAds and
      // canPlayAds then return true, whatever the empty arrays hold.
      this(
          timeUs,
          /* count= */ -1,
          /* originalCount= */ -1,
          /* states= */ new int[0],
          /* mediaItems= */ new MediaItem[0],
          /* durationsUs= */ new long[0],
          /* contentResumeOffsetUs= */ 0,
          /* serverSideInserted= */ false);
    }

    /**
     * Creates a new ad group.
     *
     * @param timeUs The time of the ad group, in microseconds.
     * @param count The number of ads in the ad group, or -1 if unknown.
     * @param originalCount The original number of ads in the ad group.
     * @param states The state for each ad in the ad group.
     * @param mediaItems The media item for each ad in the ad group. The length must match {@code states.length}.
     * @param durationsUs The duration in microseconds of each ad in the ad group.
     * @param contentResumeOffsetUs The offset in microseconds which should be added to the content stream when resuming after this ad group.
     * @param serverSideInserted Whether this ad group is server side inserted and part of the content stream.
     */
    public AdGroup(
        long timeUs,
        int count,
        int originalCount,
        int[] states,
        MediaItem[] mediaItems,
        long[] durationsUs,
        long contentResumeOffsetUs,
        boolean serverSideInserted) {
      // states and mediaItems must match in length, because uris is sized from mediaItems.
      // durationsUs is not checked here; withAdCount grows it together with states.
      Assertions2.checkArgument(states.length == mediaItems.length);
      this.timeUs = timeUs;
      this.count = count;
      this.originalCount = originalCount;
      // The arrays are stored without copying, so callers must not change them afterwards: equals
      // and hashCode read them.
      this.states = states;
      this.mediaItems = mediaItems;
      this.durationsUs = durationsUs;
      this.contentResumeOffsetUs = contentResumeOffsetUs;
      this.serverSideInserted = serverSideInserted;
      // A null media item gives a null URI. A non-null one must carry a localConfiguration, or
      // checkNotNull fails.
      uris = new Uri[mediaItems.length];
      for (int i = 0; i < uris.length; i++) {
        uris[i] =
            mediaItems[i] == null
                ? null
                : Assertions2.checkNotNull(mediaItems[i].localConfiguration).uri;
      }
    }

    /** Returns whether this is a live post-roll placeholder ad group. */
    public final boolean isLivePostrollPlaceholder() {
      // All three marks must hold together: server-side inserted, time Long.MIN_VALUE and count
      // -1.
      return serverSideInserted && timeUs == Long.MIN_VALUE && count == -1;
    }

    /** Returns whether there are any ads in this group that need to be played. */
    public boolean hasUnplayedAds() {
      // An unknown count is treated as still having ads to play.
      if (count == -1) {
        return true;
      }
      // Only the first count states are read. States 0 and 1 count as unplayed; any other value
      // counts as done.
      for (int i = 0; i < count; i++) {
        if (states[i] == 0 || states[i] == 1) {
          return true;
        }
      }
      return false;
    }

    /** Returns whether the number of ads is unknown or there is still an ad to play. */
    public boolean canPlayAds() {
      // Example: with count 2 and states [2, 2], the first index to play is 2, which is not below
      // 2, so the result is false.
      return count == -1 || getFirstAdIndexToPlay() < count;
    }

    /** Returns the index of the first ad that still needs to be played. */
    public int getFirstAdIndexToPlay() {
      return getNextAdIndexToPlay(-1);
    }

    /**
     * Returns the index of the next ad following {@code lastPlayedAdIndex} that still needs to be played.
     */
    public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
      // Starting at -1 makes the search begin at index 0. For server-side inserted groups the loop
      // never runs, so the next index is returned whatever its state. Otherwise, states other than
      // 0 and 1 are skipped. Example: with states [2, 0, 1] and lastPlayedAdIndex 0, the result is
      // 1. The result equals states.length when nothing is left.
      int nextAdIndexToPlay = lastPlayedAdIndex + 1;
      while (!serverSideInserted && nextAdIndexToPlay < states.length) {
        if (states[nextAdIndexToPlay] == 0
            || states[nextAdIndexToPlay] == 1) {
          break;
        }
        nextAdIndexToPlay++;
      }
      return nextAdIndexToPlay;
    }

    @Override
    public int hashCode() {
      // Covers the same fields as equals; uris is left out of both because it is derived from
      // mediaItems.
      int result = 31 * count + originalCount;
      // Folds the 64-bit value into an int the same way Long.hashCode does.
      result = 31 * result + (int) (timeUs ^ (timeUs >>> 32));
      result = 31 * result + Arrays.hashCode(mediaItems);
      result = 31 * result + Arrays.hashCode(states);
      result = 31 * result + Arrays.hashCode(durationsUs);
      result = 31 * result + (int) (contentResumeOffsetUs ^ (contentResumeOffsetUs >>> 32));
      result = 31 * result + (serverSideInserted ? 1 : 0);
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }

      AdGroup other = (AdGroup) obj;
      return timeUs == other.timeUs
          && count == other.count
          && originalCount == other.originalCount
          && Arrays.equals(mediaItems, other.mediaItems)
          && Arrays.equals(states, other.states)
          && Arrays.equals(durationsUs, other.durationsUs)
          && contentResumeOffsetUs == other.contentResumeOffsetUs
          && serverSideInserted == other.serverSideInserted;
    }

    /** Returns a new instance with the number of ads set to {@code count}. */
    public AdGroup withAdCount(int count) {
      // States and durations only grow (see copyStates), while mediaItems is cut or padded with
      // null to exactly count. A count below the current states length therefore fails the
      // constructor's length check.
      int[] states = copyStates(this.states, count);
      long[] durationsUs = copyDurationsUs(this.durationsUs, count);
      MediaItem[] mediaItems = Arrays.copyOf(this.mediaItems, count);
      return new AdGroup(
          timeUs, count, originalCount, states, mediaItems, durationsUs, contentResumeOffsetUs, serverSideInserted);
    }

    /**
     * The result has max(newLength, states.length) entries, and new slots get state 0. Example:
     * [2] grown to 3 gives [2, 0, 0].
     */
    public static int[] copyStates(int[] states, int newLength) {
      int oldStateCount = states.length;
      int newStateCount = Math.max(newLength, oldStateCount);
      states = Arrays.copyOf(states, newStateCount);
      Arrays.fill(states, oldStateCount, newStateCount, 0);
      return states;
    }

    public static long[] copyDurationsUs(long[] durationsUs, int newLength) {
      int oldDurationCount = durationsUs.length;
      int newDurationCount = Math.max(newLength, oldDurationCount);
      durationsUs = Arrays.copyOf(durationsUs, newDurationCount);
      // New slots get -9223372036854775807L, which is Long.MIN_VALUE + 1. Example: [5000] grown to
      // 2 gives [5000, -9223372036854775807].
      Arrays.fill(durationsUs, oldDurationCount, newDurationCount, -9223372036854775807L);
      return durationsUs;
    }

    public static boolean isLivePostrollPlaceholderGroup(AdGroup adGroup) {
      return adGroup.isLivePostrollPlaceholder();
    }

  }

  /** The opaque identifier for ads with which this instance is associated. */
  public final Object adsId;

  /** The number of ad groups. */
  public final int adGroupCount;

  public final long adResumePositionUs;

  public final long contentResumeOffsetUs;

  public final AdGroup[] adGroups;
  public final int adGroupStartIndex;

  /**
   * Creates a new ad playback state.
   *
   * @param adsId The opaque identifier for ads with which this instance is associated.
   * @param adGroups The ad groups, starting at index {@code adGroupStartIndex}.
   */
  public AdPlaybackState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentResumeOffsetUs, int adGroupStartIndex) {
    this.adsId = adsId;
    this.adResumePositionUs = adResumePositionUs;
    this.contentResumeOffsetUs = contentResumeOffsetUs;
    // The count includes the placeholder slots below adGroupStartIndex. Example: with 3 groups and
    // start index 2, the count is 5, and indices 2 to 4 map to adGroups[0] to adGroups[2].
    adGroupCount = adGroups.length + adGroupStartIndex;
    this.adGroups = adGroups;
    this.adGroupStartIndex = adGroupStartIndex;
  }

  /** Returns the ad group at index {@code index}. */
  public AdGroup getAdGroup(int index) {
    // An index at or above adGroupCount throws ArrayIndexOutOfBoundsException.
    return index < adGroupStartIndex ? PLACEHOLDER_AD_GROUP : adGroups[index - adGroupStartIndex];
  }

  /**
   * Returns the index of the first ad group after {@code positionUs}, or at the end of the source, that can still play ads, or -1 if there is none.
   */
  public int getAdGroupIndexAfterPositionUs(long positionUs, long periodDurationUs) {
    // A position of Long.MIN_VALUE has no group after it. Neither does a position at or past the
    // period duration, unless the duration is -9223372036854775807L, in which case that check is
    // skipped.
    if (positionUs == Long.MIN_VALUE
        || (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs)) {
      return -1;
    }
    // Placeholder slots below the start index cannot play ads, so the search starts after them.
    int index = adGroupStartIndex;
    for (; index < adGroupCount; index++) {
      AdGroup adGroup = getAdGroup(index);
      // A group timed at Long.MIN_VALUE counts as lying after every position.
      if ((adGroup.timeUs == Long.MIN_VALUE || adGroup.timeUs > positionUs) && adGroup.canPlayAds()) {
        break;
      }
    }
    return index < adGroupCount ? index : -1;
  }

  /** Returns the index of the latest ad group before {@code positionUs} that has unplayed ads, or -1. */
  public int getAdGroupIndexBeforePositionUs(long positionUs, long periodDurationUs) {
    int index = adGroupCount - 1;
    // A trailing live post-roll placeholder is never returned from this search.
    index -= isLivePostrollPlaceholderAt(index) ? 1 : 0;
    while (index >= 0 && shouldPlayAdGroup(positionUs, periodDurationUs, index)) {
      index--;
    }
    // Only the nearest group not after the position is tested. If it has no unplayed ads the
    // result is -1, even when an earlier group has some.
    return index >= 0 && getAdGroup(index).hasUnplayedAds() ? index : -1;
  }

  /** Returns whether the ad group at the given index is a live post-roll placeholder. */
  public boolean isLivePostrollPlaceholderAt(int adGroupIndex) {
    // Only the last index can be a live post-roll placeholder.
    return adGroupIndex == adGroupCount - 1 && AdGroup.isLivePostrollPlaceholderGroup(getAdGroup(adGroupIndex));
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals. The casts keep only the low 32 bits of the long values.
    int result = adGroupCount;
    result = 31 * result + (adsId == null ? 0 : adsId.hashCode());
    result = 31 * result + (int) adResumePositionUs;
    result = 31 * result + (int) contentResumeOffsetUs;
    result = 31 * result + adGroupStartIndex;
    result = 31 * result + Arrays.hashCode(adGroups);
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    AdPlaybackState other = (AdPlaybackState) obj;
    return BuildInfo.areEqual(adsId, other.adsId)
        && adGroupCount == other.adGroupCount
        && contentResumeOffsetUs == other.contentResumeOffsetUs
        && adResumePositionUs == other.adResumePositionUs
        && adGroupStartIndex == other.adGroupStartIndex
        && Arrays.equals(adGroups, other.adGroups);
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(NativeStringDecoder.decrypt("H2LtH"));
    stringBuilder.append(adsId);
    stringBuilder.append(NativeStringDecoder.decrypt("H2Lta"));
    stringBuilder.append(adResumePositionUs);
    stringBuilder.append(NativeStringDecoder.decrypt("H2Ltk"));
    // Only entries in adGroups are printed; placeholder slots below adGroupStartIndex are left
    // out.
    for (int i = 0; i < adGroups.length; i++) {
      stringBuilder.append(NativeStringDecoder.decrypt("H2Ltu"));
      stringBuilder.append(adGroups[i].timeUs);
      stringBuilder.append(NativeStringDecoder.decrypt("H2LtL"));
      for (int j = 0; j < adGroups[i].states.length; j++) {
        stringBuilder.append(NativeStringDecoder.decrypt("H2Lt6"));
        switch (adGroups[i].states[j]) {
          case 0:
            stringBuilder.append('_');
            break;
          case 1:
            stringBuilder.append('R');
            break;
          case 3:
            stringBuilder.append('P');
            break;
          case 2:
            stringBuilder.append('S');
            break;
          case 4:
            stringBuilder.append('!');
            break;
          default:
            stringBuilder.append('?');
            break;
        }
        stringBuilder.append(NativeStringDecoder.decrypt("H2Lt1"));
        // durationsUs is indexed by state index, so it needs at least as many entries as states.
        stringBuilder.append(adGroups[i].durationsUs[j]);
        stringBuilder.append(')');
        if (j < adGroups[i].states.length - 1) {
          stringBuilder.append(NativeStringDecoder.decrypt("H2LtE"));
        }
      }
      stringBuilder.append(NativeStringDecoder.decrypt("H2Ltf"));
      if (i < adGroups.length - 1) {
        stringBuilder.append(NativeStringDecoder.decrypt("H2LtE"));
      }
    }
    stringBuilder.append(NativeStringDecoder.decrypt("H2Ltf"));
    return stringBuilder.toString();
  }

  /** Returns whether {@code positionUs} lies before the ad group at the given index. */
  public final boolean shouldPlayAdGroup(long positionUs, long periodDurationUs, int adGroupIndex) {
    // A position of Long.MIN_VALUE is never before any group.
    if (positionUs == Long.MIN_VALUE) {
      return false;
    }
    AdGroup adGroup = getAdGroup(adGroupIndex);
    // For a group at Long.MIN_VALUE, the position counts as before it in three cases: the period
    // duration is -9223372036854775807L, the group is server-side inserted with an unknown count,
    // or the position is earlier than the period duration.
    if (adGroup.timeUs == Long.MIN_VALUE) {
      return periodDurationUs == -9223372036854775807L
          || (adGroup.serverSideInserted && adGroup.count == -1)
          || positionUs < periodDurationUs;
    }
    // The comparison is strict, so a position equal to timeUs is not before the group.
    return positionUs < adGroup.timeUs;
  }
}
