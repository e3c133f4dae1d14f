/*
 * Turns MediaStore rows into MediaFile objects and builds content URIs for media ids.
 * readMediaItem pulls each column through the typed cursor readers, optionally drops or rejects
 * rows whose file no longer exists, and, when stored width or height is zero, fills them from EXIF
 * attributes for non-SVG images or from MediaMetadataRetriever for type 3. buildMediaUri maps a
 * type code to the images, video or audio collection, and the $default variants supply omitted
 * arguments from a bit mask.
 */
package norterio;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;

import app.strings.NativeStringDecoder;

public abstract class MediaStoreUtils {
    /**
     * Codes 1, 2 and 3 select images, video and audio; any other code throws a RuntimeException
     * whose message ends with the code. Requesting the original only takes effect on API 29 and
     * above.
     */
    public static final Uri buildMediaUri(long photoId, int mediaType, boolean selectOriginal) {
        Uri uri;
        if (mediaType == 1) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mediaType == 2) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (mediaType == 3) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            String stringPlus = NativeStringDecoder.decrypt("H2Si") + mediaType;
            throwRuntime(stringPlus);
            // Never reached, since throwRuntime always throws; it only marks this branch as
            // ending.
            throw new InternalRuntimeException();
        }
        Uri contentUri = ContentUris.withAppendedId(uri, photoId);
        Preconditions3.checkNotNull(contentUri);
        if (!selectOriginal || Build.VERSION.SDK_INT < 29) {
            return contentUri;
        }
        return MediaStore.setRequireOriginal(contentUri);
    }

    public static Uri buildMediaUri$default(long j, int i, boolean z, int i2, Object obj) {
        // Mask bit 4 means selectOriginal was omitted and defaults to false; other bits are
        // ignored.
        if ((i2 & 4) != 0) {
            z = false;
        }
        return buildMediaUri(j, i, z);
    }

    /**
     * Always throws; the Void return lets a call sit where a value is expected.
     */
    public static final Void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    /**
     * Returns the decoded default when the column is absent (index -1) or holds null, so callers
     * never get null.
     */
    public static final String getStringColumn(Cursor cursor, String name) {
        Preconditions3.checkNotNullParameter(cursor, NativeStringDecoder.decrypt("H2SM"));
        Preconditions3.checkNotNullParameter(name, NativeStringDecoder.decrypt("H2SR"));
        int columnIndex = cursor.getColumnIndex(name);
        String str = NativeStringDecoder.decrypt("H2SZ");
        if (columnIndex != -1) {
            String value = cursor.getString(columnIndex);
            if (value != null) {
                str = value;
            }
        }
        return str;
    }

    /**
     * Null for an absent column; a present column may still yield null from the cursor.
     */
    public static final String getStringColumnOrNull(Cursor cursor, String name) {
        Preconditions3.checkNotNullParameter(cursor, NativeStringDecoder.decrypt("H2SD"));
        Preconditions3.checkNotNullParameter(name, NativeStringDecoder.decrypt("H2Sb"));
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex == -1) {
            return null;
        }
        return cursor.getString(columnIndex);
    }

    /**
     * No absent-column handling here: the index from getColumnIndex goes straight to getLong, so
     * callers must ask only for existing columns.
     */
    public static final long getLongColumn(Cursor cursor, String name) {
        Preconditions3.checkNotNullParameter(cursor, NativeStringDecoder.decrypt("H2S7"));
        Preconditions3.checkNotNullParameter(name, NativeStringDecoder.decrypt("H2Sp"));
        return cursor.getLong(cursor.getColumnIndex(name));
    }

    /**
     * Same contract as getLongColumn, for int values.
     */
    public static final int getIntColumn(Cursor cursor, String name) {
        Preconditions3.checkNotNullParameter(cursor, NativeStringDecoder.decrypt("H2Sn"));
        Preconditions3.checkNotNullParameter(name, NativeStringDecoder.decrypt("H2SG"));
        return cursor.getInt(cursor.getColumnIndex(name));
    }

    /**
     * Uses itemId when given, else the id column. With checkFileExists, a non-empty path whose
     * file is gone either throws (assertOnMissing) or yields null; an empty path skips the check.
     */
    public static final MediaFile readMediaItem(Cursor cursor, Context context, boolean checkFileExists, boolean assertOnMissing, Long itemId) {
        Preconditions3.checkNotNullParameter(cursor, NativeStringDecoder.decrypt("H2Sw"));
        Preconditions3.checkNotNullParameter(context, NativeStringDecoder.decrypt("H2ST"));
        long id;
        if (itemId != null) {
            id = itemId.longValue();
        } else {
            id = getLongColumn(cursor, NativeStringDecoder.decrypt("H2Sq"));
        }
        String path = getStringColumn(cursor, NativeStringDecoder.decrypt("H2Ss"));
        if (checkFileExists && !StringHelpers.isEmpty(path) && !new File(path).exists()) {
            if (assertOnMissing) {
                throwRuntime(NativeStringDecoder.decrypt("H2Sj") + id + NativeStringDecoder.decrypt("H2SY") + path + NativeStringDecoder.decrypt("H2S5"));
                throw new InternalRuntimeException();
            }
            return null;
        }
        ConfigHolder.Flags flags = ConfigHolder.configFlags;
        boolean isEnabled = flags.isEnabled();
        String fallbackDateColumn = NativeStringDecoder.decrypt("H2Sd");
        long lastModifiedSec;
        // With the flag on, the primary date value is divided by 1000 and any raw value under
        // 1000, such as 999 giving 0, falls back to the second column; with it off only the second
        // column is read.
        if (isEnabled) {
            lastModifiedSec = getLongColumn(cursor, NativeStringDecoder.decrypt("H2S2")) / 1000;
            if (lastModifiedSec == 0L) {
                lastModifiedSec = getLongColumn(cursor, fallbackDateColumn);
            }
        } else {
            lastModifiedSec = getLongColumn(cursor, fallbackDateColumn);
        }
        int mediaType = getIntColumn(cursor, NativeStringDecoder.decrypt("H2SS"));
        String mimeType = getStringColumn(cursor, NativeStringDecoder.decrypt("H2Sr"));
        // Type 1 items get duration 0 without reading the column.
        long duration = mediaType == 1 ? 0L : getLongColumn(cursor, NativeStringDecoder.decrypt("H2Sg"));
        int width = getIntColumn(cursor, NativeStringDecoder.decrypt("H2Sl"));
        int height = getIntColumn(cursor, NativeStringDecoder.decrypt("H2S3"));
        String displayName = getStringColumn(cursor, NativeStringDecoder.decrypt("H2Sc"));
        long size = getLongColumn(cursor, NativeStringDecoder.decrypt("H2SF"));
        int orientation = getIntColumn(cursor, NativeStringDecoder.decrypt("H2Sv"));
        // The favorite column is read only on API 30 and above; earlier versions report false.
        boolean isFavorite = Build.VERSION.SDK_INT >= 30 && getIntColumn(cursor, NativeStringDecoder.decrypt("H2Sm")) == 1;
        String extraValue = flags.isEnabled() ? getStringColumn(cursor, NativeStringDecoder.decrypt("H2SA")) : null;
        // The store may report no dimensions; read them from EXIF or the media metadata instead
        if (width == 0 || height == 0) {
            try {
                // Non-SVG images are opened through the content resolver for EXIF size; the type
                // code passes through mediaTypeToFlag before the URI is built.
                if (mediaType == 1 && !StringHelpers.contains$default(mimeType, "svg", false, 2, null)) {
                    Uri uri = buildMediaUri$default(id, MediaUriResolver.INSTANCE.mediaTypeToFlag(mediaType), false, 4, null);
                    InputStream stream = context.getContentResolver().openInputStream(uri);
                    if (stream != null) {
                        try {
                            ExifReader exifReader = new ExifReader(stream);
                            String imageWidth = exifReader.getAttribute("ImageWidth");
                            if (imageWidth != null) {
                                width = Integer.parseInt(imageWidth);
                            }
                            String imageLength = exifReader.getAttribute("ImageLength");
                            if (imageLength != null) {
                                height = Integer.parseInt(imageLength);
                            }
                        } catch (Throwable th) {
                            // On failure the stream is closed with the error attached as
                            // suppressed, then the error is rethrown to the outer catch.
                            Closeables.closeAndAddSuppressed(stream, th);
                            throw th;
                        }
                        Closeables.closeAndAddSuppressed(stream, null);
                    }
                } else if (mediaType == 3) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                    retriever.setDataSource(path);
                    String widthValue = retriever.extractMetadata(18);
                    if (widthValue != null) {
                        width = Integer.parseInt(widthValue);
                    } else {
                        width = 0;
                    }
                    String heightValue = retriever.extractMetadata(19);
                    if (heightValue != null) {
                        height = Integer.parseInt(heightValue);
                    } else {
                        height = 0;
                    }
                    String rotationValue = retriever.extractMetadata(24);
                    if (rotationValue != null) {
                        orientation = Integer.parseInt(rotationValue);
                    }
                    } finally {
                    // Both branches release the retriever, so it is freed whether or not reading
                    // succeeded.
                    if (flags.isEnabled()) {
                        retriever.release();
                    } else {
                        retriever.release();
                    }
                    }
                }
            } catch (Throwable th) {
                DebugLog.logError(th);
            }
        }
        // Width, height and orientation here may come from the fallback readers above; the type
        // code again passes through mediaTypeToFlag.
        return new MediaFile(id, path, duration, lastModifiedSec, width, height, MediaUriResolver.INSTANCE.mediaTypeToFlag(mediaType), displayName, size, orientation, isFavorite, null, null, extraValue, mimeType, 6144, null);
    }

    /**
     * Mask bit 2 defaults checkFileExists to true, bit 4 defaults assertOnMissing to true and bit
     * 8 defaults itemId to null.
     */
    public static MediaFile readMediaItem$default(Cursor cursor, Context context, boolean z, boolean z2, Long l, int i, Object obj) {
        if ((i & 2) != 0) {
            z = true;
        }
        if ((i & 4) != 0) {
            z2 = true;
        }
        if ((i & 8) != 0) {
            l = null;
        }
        return readMediaItem(cursor, context, z, z2, l);
    }
}
