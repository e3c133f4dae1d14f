/*
 * Copies media content into the app's cache directory and deletes those copies again. fetchToCache
 * first looks for the name that cacheFileFor derives from the media id, a variant marker and the
 * title, and reuses that file if it exists. Otherwise it resolves a content URI through
 * MediaUriResolver, streams the content into the file and deletes the file again if the copy
 * fails. clearCache deletes every cache file whose name has the fixed prefix.
 */
package norterio;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class PhotoCache {
    public static final Companion Companion_ = new Companion(null);

    /**
     * A null cache directory, or a null file listing, leaves nothing to delete, and the method
     * returns quietly.
     */
    public final void clearCache(Context context) {
        Preconditions3.checkNotNullParameter(context, NativeStringDecoder.decrypt("H2LE0"));
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            File[] listFiles = cacheDir.listFiles();
            if (listFiles != null) {
                List<File> files = Arrays2.asList(listFiles);
                if (files != null) {
                    for (File file : files) {
                        String name = file.getName();
                        Preconditions3.checkNotNullExpressionValue(name, NativeStringDecoder.decrypt("H2LEe"));
                        // Only names that begin with the decoded prefix are removed, so other
                        // cache files survive. The result of delete is ignored, so a file that
                        // cannot be deleted simply stays.
                        if (StringPrefixes.startsWithDefault(name, NativeStringDecoder.decrypt("H2LEP"), false, 2, null)) {
                            file.delete();
                        }
                    }
                }
            }
        }
    }

    public final File cacheFileFor(Context context, MediaFile mediaFile, boolean alternate) {
        // The name is prefix + id + variant marker + "_" + title. For id 42, the primary and the
        // alternate copy get names that differ only in the marker, so both can be cached side by
        // side.
        return new File(context.getCacheDir(), NativeStringDecoder.decrypt("H2LEI") + mediaFile.getId() + ((alternate ? NativeStringDecoder.decrypt("H2LEt") : NativeStringDecoder.decrypt("H2LEK")) + "_" + mediaFile.getTitle()));
    }

    public final File fetchToCache(Context context, MediaFile mediaFile, boolean alternate) throws IOException {
        String suffix = NativeStringDecoder.decrypt("H2LE9");
        String prefix = NativeStringDecoder.decrypt("H2LEO");
        Preconditions3.checkNotNullParameter(context, NativeStringDecoder.decrypt("H2LEC"));
        Preconditions3.checkNotNullParameter(mediaFile, NativeStringDecoder.decrypt("H2LEQ"));
        long id = mediaFile.getId();
        File cacheFileFor = cacheFileFor(context, mediaFile, alternate);
        // An existing file is returned without opening the source again; failed copies are deleted
        // below so they are never reused here.
        if (cacheFileFor.exists()) {
            return cacheFileFor;
        }
        ContentResolver contentResolver = context.getContentResolver();
        MediaUriResolver mediaUriResolver = MediaUriResolver.INSTANCE;
        Uri resolveUri = mediaUriResolver.resolveUri(id, mediaFile.getStorageType(), alternate);
        // An empty URI removes the resolver's entry for this id. The exception is thrown before
        // the try block, so it is not logged there and no file is deleted, since none has been
        // created.
        if (Preconditions3.areEqual(resolveUri, Uri.EMPTY)) {
            mediaUriResolver.removeEntry(id);
            throw new InternalRuntimeException();
        }
        try {
            DebugLog.logInfo(prefix + id + suffix + alternate + "] into " + cacheFileFor.getAbsolutePath());
            // If the resolver returns a null stream, the output file is still created, the copy is
            // skipped, and an empty file is returned.
            InputStream inputStream = contentResolver.openInputStream(resolveUri);
            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(cacheFileFor);
            } catch (IOException ex) {
                // If the output file cannot be opened, the input is closed first and the original
                // IOException is rethrown to the outer handler.
                if (inputStream != null) {
                    ResourceCloser.closeAndAddSuppressed(inputStream, ex);
                }
                throw ex;
            }
            try {
                if (inputStream != null) {
                    try {
                        // The input is closed through ResourceCloser whether the copy succeeds or
                        // fails. On failure the original throwable is rethrown.
                        StreamCopier.copyTo$default(inputStream, outputStream, 0, 2, null);
                    } catch (Throwable th) {
                        ResourceCloser.closeAndAddSuppressed(inputStream, th);
                        throw th;
                    }
                    ResourceCloser.closeAndAddSuppressed(inputStream, null);
                }
            } catch (Throwable th) {
                // The output is closed after the input, in the same way, before the cached file is
                // returned.
                ResourceCloser.closeAndAddSuppressed(outputStream, th);
                throw th;
            }
            ResourceCloser.closeAndAddSuppressed(outputStream, null);
            return cacheFileFor;
        } catch (Exception e) {
            // Any Exception is logged, the partly written file is deleted so a later exists check
            // cannot reuse it, and the exception is rethrown. An Error skips this cleanup.
            DebugLog.logErrorWithThrowable(prefix + id + suffix + alternate + NativeStringDecoder.decrypt("H2LEV"), e);
            cacheFileFor.delete();
            throw e;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * This overload only delegates to the no-argument constructor; the marker argument is
         * ignored.
         */
        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
