/*
 * Holds one media item's metadata as an immutable record: id, path, timestamps, size, dimensions
 * and location, plus a parent path derived once at construction. The main constructor requires a
 * non-null path and title, and a second constructor fills optional trailing arguments from a bit
 * mask. equals and hashCode cover the fifteen constructor values but not the derived parent path.
 * getUri builds a content URI from the id and storage type through MediaUriResolver.
 */
package norterio;

import android.net.Uri;

import java.io.File;

import app.strings.NativeStringDecoder;

public final class MediaFile {

    public final long id;

    public final String path;

    public final long dateAdded;

    public final long dateModified;

    public final int mediaType;

    public final int width;

    /**
     * Mapped to a URI flag in getUri, where mediaType plays no part.
     */
    public final int storageType;

    public final String title;

    public final long size;

    public final int orientation;

    public final boolean flagged;

    /**
     * Latitude and longitude are boxed so either can be null, and equals and hashCode handle the
     * null case explicitly.
     */
    public final Double latitude;

    public final Double longitude;

    public final String caption;

    public final String mimeType;

    /**
     * Derived in the constructor rather than passed in, so it is left out of equals, hashCode and
     * toString.
     */
    public final String parentPath;

    public MediaFile(long id, String path, long dateAdded, long dateModified, int mediaType, int width, int storageType, String title, long size, int orientation, boolean flagged, Double latitude, Double longitude, String caption, String mimeType) {
        // Only path and title are null-checked, and hashCode relies on this to call their hashCode
        // directly.
        Preconditions3.checkNotNullParameter(path, NativeStringDecoder.decrypt("H2ugn"));
        Preconditions3.checkNotNullParameter(title, NativeStringDecoder.decrypt("H2ugG"));
        this.id = id;
        this.path = path;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
        this.mediaType = mediaType;
        this.width = width;
        this.storageType = storageType;
        this.title = title;
        this.size = size;
        this.orientation = orientation;
        this.flagged = flagged;
        this.latitude = latitude;
        this.longitude = longitude;
        this.caption = caption;
        this.mimeType = mimeType;
        // With ConfigHolder enabled, the caption is reused as the parent path. Otherwise it is the
        // directory part of path, so "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM" and a bare "a.jpg"
        // gives null.
        this.parentPath = ConfigHolder.INSTANCE.isEnabled() ? caption : new File(path).getParent();
    }

    // Applies defaults to the optional trailing arguments whose bits are set in mask.
    public MediaFile(long id, String path, long dateAdded, long dateModified, int mediaType, int width, int storageType, String title, long size, int orientation, boolean flagged, Double latitude, Double longitude, String caption, String mimeType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1024 through 16384 select flagged, latitude, longitude, caption and mimeType, in
        // that order. For mask 3072 (1024 + 2048), flagged becomes false and latitude null while
        // the rest pass through unchanged. Lower bits are not consulted.
        this(id, path, dateAdded, dateModified, mediaType, width, storageType, title, size, orientation, (mask & 1024) != 0 ? false : flagged, (mask & 2048) != 0 ? null : latitude, (mask & 4096) != 0 ? null : longitude, (mask & 8192) != 0 ? null : caption, (mask & 16384) != 0 ? null : mimeType);
    }

    public final long getDateModified() {
        return this.dateModified;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getDateAdded() {
        return this.dateAdded;
    }

    public final int getWidth() {
        return this.width;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * Compares the fifteen constructor values field by field and returns false at the first
     * difference. Primitives use != and object fields go through Preconditions3.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaFile)) {
            return false;
        }
        MediaFile mediaFile = (MediaFile) other;
        if (this.id != mediaFile.id) {
            return false;
        }
        // A path mismatch skips this whole block and falls to the final return false, and the
        // title check below nests the same way.
        if (Preconditions3.areEqual(this.path, mediaFile.path)) {
            if (this.dateAdded != mediaFile.dateAdded) {
                return false;
            }
            if (this.dateModified != mediaFile.dateModified) {
                return false;
            }
            if (this.mediaType != mediaFile.mediaType) {
                return false;
            }
            if (this.width != mediaFile.width) {
                return false;
            }
            if (this.storageType != mediaFile.storageType) {
                return false;
            }
            if (Preconditions3.areEqual(this.title, mediaFile.title)) {
                if (this.size != mediaFile.size) {
                    return false;
                }
                if (this.orientation != mediaFile.orientation) {
                    return false;
                }
                if (this.flagged != mediaFile.flagged) {
                    return false;
                }
                if (!Preconditions3.areEqual(this.latitude, mediaFile.latitude)) {
                    return false;
                }
                if (!Preconditions3.areEqual(this.longitude, mediaFile.longitude)) {
                    return false;
                }
                if (!Preconditions3.areEqual(this.caption, mediaFile.caption)) {
                    return false;
                }
                if (!Preconditions3.areEqual(this.mimeType, mediaFile.mimeType)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    /**
     * Folds the same fields as equals, in the same order, with the multiplier 31, so equal objects
     * hash alike. Each null nullable field adds 0 before the next multiply.
     */
    @Override
    public int hashCode() {
        int base = ((((((((((((((((((((Long.hashCode(this.id) * 31) + this.path.hashCode()) * 31) + Long.hashCode(this.dateAdded)) * 31) + Long.hashCode(this.dateModified)) * 31) + Integer.hashCode(this.mediaType)) * 31) + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.storageType)) * 31) + this.title.hashCode()) * 31) + Long.hashCode(this.size)) * 31) + Integer.hashCode(this.orientation)) * 31) + Boolean.hashCode(this.flagged)) * 31;
        Double latitude = this.latitude;
        int withLatitude = (base + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Double longitude = this.longitude;
        int withLongitude = (withLatitude + (longitude == null ? 0 : longitude.hashCode())) * 31;
        String caption = this.caption;
        int withCaption = (withLongitude + (caption == null ? 0 : caption.hashCode())) * 31;
        String mimeType = this.mimeType;
        return withCaption + (mimeType != null ? mimeType.hashCode() : 0);
    }

    public final long getSize() {
        return this.size;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getParentPath() {
        return this.parentPath;
    }

    public final int getStorageType() {
        return this.storageType;
    }

    public final Uri getUri() {
        // The flag comes from storageType, not mediaType, and is paired with the row id.
        return MediaUriResolver.INSTANCE.withId(this.id, MediaUriResolver.INSTANCE.mediaTypeToFlag(this.storageType));
    }

    public final int getMediaType() {
        return this.mediaType;
    }

    public final boolean getFlagged() {
        return this.flagged;
    }

    @Override
    public String toString() {
        // Lists the constructor values in declaration order between strings from
        // NativeStringDecoder and closes with a parenthesis. parentPath is not included.
        return NativeStringDecoder.decrypt("H2ug7") + this.id + NativeStringDecoder.decrypt("H2ugp") + this.path + NativeStringDecoder.decrypt("H2ugM") + this.dateAdded + NativeStringDecoder.decrypt("H2ugR") + this.dateModified + NativeStringDecoder.decrypt("H2ugZ") + this.mediaType + NativeStringDecoder.decrypt("H2ugD") + this.width + NativeStringDecoder.decrypt("H2ugb") + this.storageType + NativeStringDecoder.decrypt("H2ugi") + this.title + NativeStringDecoder.decrypt("H2ugw") + this.size + NativeStringDecoder.decrypt("H2ugT") + this.orientation + NativeStringDecoder.decrypt("H2ugq") + this.flagged + NativeStringDecoder.decrypt("H2ugs") + this.latitude + NativeStringDecoder.decrypt("H2ugj") + this.longitude + NativeStringDecoder.decrypt("H2ugY") + this.caption + NativeStringDecoder.decrypt("H2ug5") + this.mimeType + ')';
    }
}
