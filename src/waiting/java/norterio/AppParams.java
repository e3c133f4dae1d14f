package norterio;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * Parcelable record written in the safe-parcelable format. Each field has a fixed id on the wire,
 * and the reading side matches fields by id, so an id must never be reused or renumbered.
 */
public final class AppParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppParams> CREATOR = new AppParamsCreator();

    public final String id;

    public final String label;

    public final String description;

    public final String url;

    public final long startTime;

    public final long endTime;

    public final String mimeType;

    public final boolean enabled;

    public final boolean visible;

    public final long timestamp;

    public final String category;

    public final long sizeBytes;

    public final long durationMs;

    public final int count;

    public final boolean pinned;

    public final boolean featured;

    public final String token;

    public final Boolean rating;

    public final long sequence;

    public final List items;

    public final String subtitle;

    public final String thumbnailUrl;

    public final String iconUrl;

    public final String coverUrl;

    public final boolean explicit;

    public final long releaseDate;

    public final int rank;

    public final String note;

    public final int revision;

    public final long expiresAt;

    public final String summary;

    public final String extra;

    /**
     * Positional constructor. The id must not be null, and an empty label is stored as null. The
     * argument order differs from the field order.
     */
    public AppParams(
            String str,
            String str2,
            String str3,
            long j,
            String str4,
            long j2,
            long j3,
            String str5,
            boolean z,
            boolean z2,
            String str6,
            long j4,
            long j5,
            int i,
            boolean z3,
            boolean z4,
            String str7,
            Boolean bool,
            long j6,
            List list,
            String str8,
            String str9,
            String str10,
            String str11,
            boolean z5,
            long j7,
            int i2,
            String str12,
            int i3,
            long j8,
            String str13,
            String str14) {
        Objects2.checkNotNull(str);
        this.id = str;
        // TextUtils.isEmpty treats both null and "" as empty, so label is never the empty string
        // here.
        this.label = TextUtils.isEmpty(str2) ? null : str2;
        this.description = str3;
        // The fourth argument fills timestamp, not startTime. Its wire id is 11, between visible
        // and category.
        this.timestamp = j;
        this.url = str4;
        this.startTime = j2;
        this.endTime = j3;
        this.mimeType = str5;
        this.enabled = z;
        this.visible = z2;
        this.category = str6;
        this.sizeBytes = j4;
        this.durationMs = j5;
        this.count = i;
        this.pinned = z3;
        this.featured = z4;
        this.token = str7;
        this.rating = bool;
        this.sequence = j6;
        this.items = list;
        this.subtitle = null;
        this.thumbnailUrl = str9;
        this.iconUrl = str10;
        this.coverUrl = str11;
        this.explicit = z5;
        this.releaseDate = j7;
        this.rank = i2;
        this.note = str12;
        this.revision = i3;
        this.expiresAt = j8;
        this.summary = str13;
        this.extra = str14;
    }

    /**
     * This constructor copies every argument as given. It has no null check on id and does not
     * turn an empty label into null. Several parameter names differ from the fields they fill; for
     * example, totalSize goes to timestamp.
     */
    public AppParams(String packageName, String label, String description, String url,
                     long installedAt, long updatedAt, String sourceDir, boolean enabled,
                     boolean appStorage, long totalSize, String apkUrl,
                     long appSize, long dataSize, int cacheBytes, boolean notifyWhenDeleted,
                     boolean isSystem, String extraLabel, Boolean processUid, long subappPackage,
                     List subappVolumes, String subappLabel, String thumbnailUrl,
                     String autoStart, String enabledTimeMillis, boolean enableTilebar,
                     long currentTimeMillis, int totalTransmitBytes, String applicationDataDir,
                     int appStorageBytes, long appDataSize, String webiconBitmap,
                     String webiconUrl) {
        this.id = packageName;
        this.label = label;
        this.description = description;
        this.timestamp = totalSize;
        this.url = url;
        this.startTime = installedAt;
        this.endTime = updatedAt;
        this.mimeType = sourceDir;
        this.enabled = enabled;
        this.visible = appStorage;
        this.category = apkUrl;
        this.sizeBytes = appSize;
        this.durationMs = dataSize;
        this.count = cacheBytes;
        this.pinned = notifyWhenDeleted;
        this.featured = isSystem;
        this.token = extraLabel;
        this.rating = processUid;
        this.sequence = subappPackage;
        this.items = subappVolumes;
        this.subtitle = subappLabel;
        this.thumbnailUrl = thumbnailUrl;
        this.iconUrl = autoStart;
        this.coverUrl = enabledTimeMillis;
        this.explicit = enableTilebar;
        this.releaseDate = currentTimeMillis;
        this.rank = totalTransmitBytes;
        this.note = applicationDataDir;
        this.revision = appStorageBytes;
        this.expiresAt = appDataSize;
        this.summary = webiconBitmap;
        this.extra = webiconUrl;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write must come between this call and finishObjectHeader, which takes the
        // returned start position.
        int writeStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.id, false);
        ParcelWriter.writeString(parcel, 3, this.label, false);
        ParcelWriter.writeString(parcel, 4, this.description, false);
        ParcelWriter.writeString(parcel, 5, this.url, false);
        ParcelWriter.writeLong(parcel, 6, this.startTime);
        ParcelWriter.writeLong(parcel, 7, this.endTime);
        ParcelWriter.writeString(parcel, 8, this.mimeType, false);
        ParcelWriter.writeBoolean(parcel, 9, this.enabled);
        ParcelWriter.writeBoolean(parcel, 10, this.visible);
        ParcelWriter.writeLong(parcel, 11, this.timestamp);
        ParcelWriter.writeString(parcel, 12, this.category, false);
        ParcelWriter.writeLong(parcel, 13, this.sizeBytes);
        ParcelWriter.writeLong(parcel, 14, this.durationMs);
        ParcelWriter.writeInt(parcel, 15, this.count);
        ParcelWriter.writeBoolean(parcel, 16, this.pinned);
        ParcelWriter.writeBoolean(parcel, 18, this.featured);
        ParcelWriter.writeString(parcel, 19, this.token, false);
        // rating is a nullable Boolean, so it goes through the object writer rather than
        // writeBoolean.
        ParcelWriter.writeBooleanObject(parcel, 21, this.rating, false);
        ParcelWriter.writeLong(parcel, 22, this.sequence);
        ParcelWriter.writeTypedList(parcel, 23, this.items, false);
        ParcelWriter.writeString(parcel, 24, this.subtitle, false);
        ParcelWriter.writeString(parcel, 25, this.thumbnailUrl, false);
        ParcelWriter.writeString(parcel, 26, this.iconUrl, false);
        ParcelWriter.writeString(parcel, 27, this.coverUrl, false);
        ParcelWriter.writeBoolean(parcel, 28, this.explicit);
        ParcelWriter.writeLong(parcel, 29, this.releaseDate);
        ParcelWriter.writeInt(parcel, 30, this.rank);
        ParcelWriter.writeString(parcel, 31, this.note, false);
        ParcelWriter.writeInt(parcel, 32, this.revision);
        ParcelWriter.writeLong(parcel, 34, this.expiresAt);
        ParcelWriter.writeString(parcel, 35, this.summary, false);
        ParcelWriter.writeString(parcel, 36, this.extra, false);
        ParcelWriter.finishObjectHeader(parcel, writeStart);
    }
}
