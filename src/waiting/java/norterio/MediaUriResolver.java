/*
 * Maps an integer media type to numeric codes and MediaStore content URIs, where 1 is images, 2 is
 * audio, 3 is video, and any other value falls back. getMediaUri picks the external collection
 * URI, and withId appends a row id to it.
 */
package norterio;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import app.strings.NativeStringDecoder;

public final class MediaUriResolver {

    public static final MediaUriResolver INSTANCE = new MediaUriResolver();

    public final int mediaTypeToCode(int mediaType) {
        // Gives 1 for 1, 3 for 2, 2 for 3, and 0 otherwise; mediaTypeToFlag computes the same
        // mapping.
        if (mediaType == 1) {
            return 1;
        }
        if (mediaType == 2) {
            return 3;
        }
        return mediaType != 3 ? 0 : 2;
    }

    public final int mediaTypeToFlag(int mediaType) {
        return mediaType != 1 ? mediaType != 2 ? mediaType != 3 ? 0 : 2 : 3 : 1;
    }

    public final Uri getMediaUri(int mediaType) {
        String msg = NativeStringDecoder.decrypt("H2fQg");
        if (mediaType != 1) {
            if (mediaType != 2) {
                if (mediaType != 3) {
                    // Types other than 1, 2 and 3 use the URI held by ConfigHolder.configFlags.
                    return ConfigHolder.configFlags.getUri();
                }
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                Preconditions3.checkNotNullExpressionValue(uri, msg);
                return uri;
            }
            Uri uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Preconditions3.checkNotNullExpressionValue(uri2, msg);
            return uri2;
        }
        Uri uri3 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Preconditions3.checkNotNullExpressionValue(uri3, msg);
        return uri3;
    }

    public final Uri withId(long id, int mediaType) {
        Uri baseUri = getMediaUri(mediaType);
        // ContentUris.withAppendedId adds the id as a final path segment. For example, type 1 with
        // id 42 gives the images URI ending in /42.
        Uri uri = ContentUris.withAppendedId(baseUri, id);
        Preconditions3.checkNotNullExpressionValue(uri, NativeStringDecoder.decrypt("H2fQl"));
        return uri;
    }
}
