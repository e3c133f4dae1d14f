/*
 * Watches the MediaStore image, video and audio tables and forwards each change to a Flutter
 * method channel as a map of fields. startObserving registers one ContentObserver per media kind
 * on the shared Handler. Each observer's onChange turns the changed URI into an id, looks the row
 * up in the files table and classifies the change before calling sendChange. The registered flag
 * is the only state that start and stop share, and it makes a repeated call to either one do
 * nothing.
 */
package norterio;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import app.strings.NativeStringDecoder;

public final class MediaStoreObserverHost {
    public final Context context;

    public final MethodChannel channel;

    public final MediaChangeObserver imageObserver;

    public final MediaChangeObserver videoObserver;

    public final MediaChangeObserver audioObserver;

    /**
     * Set by startObserving and cleared by stopObserving, so a second start or stop in a row
     * returns early instead of registering or unregistering twice.
     */
    public boolean registered;

    /**
     * Files-table URI that every observer query uses, whatever the observer's own media kind.
     */
    public final Uri filesUri;

    public final Uri imagesUri;

    public final Uri videosUri;

    public final Uri audioUri;

    public MediaStoreObserverHost(Context context, BinaryMessenger messenger, Handler handler) {
        this.context = context;
        // These codes (1 images, 2 audio, 3 video) are sent for deletes and for URIs without a
        // numeric id.
        this.videoObserver = new MediaChangeObserver(3, handler);
        this.imageObserver = new MediaChangeObserver(1, handler);
        this.audioObserver = new MediaChangeObserver(2, handler);
        this.filesUri = MediaStoreUtils.Companion.getFilesUri();
        this.imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        this.audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        this.channel = new MethodChannel(messenger, NativeStringDecoder.decode("H2Hz3"));
    }

    public final Context getAppContext() {
        return this.context;
    }

    public final void sendChange(Uri uri, String changeType, Long id, Long galleryId, int type) {
        // The map always holds four entries; id and galleryId are added only when non-null, so the
        // receiver sees those keys absent rather than null.
        Map args = MapUtils.fromPairs(new Pair2[]{Pair3.of(NativeStringDecoder.decode("H2HzF"), NativeStringDecoder.decode("H2Hzv")), Pair3.of(NativeStringDecoder.decode("H2Hzm"), String.valueOf(uri)), Pair3.of(NativeStringDecoder.decode("H2HzA"), changeType), Pair3.of(NativeStringDecoder.decode("H2Hzo"), type)});
        if (id != null) {
            args.put(NativeStringDecoder.decode("H2Hz0"), id);
        }
        if (galleryId != null) {
            args.put(NativeStringDecoder.decode("H2Hze"), galleryId);
        }
        DebugLog.logDebug(args);
        this.channel.invokeMethod(NativeStringDecoder.decode("H2HzP"), args);
    }

    public final void registerObserver(MediaChangeObserver observer, Uri uri) {
        // Passing true for descendants means a change to a single media row also reaches this
        // observer, which is how onChange gets a URI whose last segment is an id.
        getAppContext().getContentResolver().registerContentObserver(uri, true, observer);
        // The stored URI lets onChange recognise a change reported on exactly the registered URI
        // on older SDKs.
        observer.setLastUri(uri);
    }

    public final void startObserving() {
        if (registered) {
            return;
        }
        registerObserver(imageObserver, imagesUri);
        registerObserver(videoObserver, videosUri);
        registerObserver(audioObserver, audioUri);
        // The flag is set only after all three registrations have returned.
        registered = true;
    }

    public final void stopObserving() {
        if (!registered) {
            return;
        }
        // The flag is cleared first, so startObserving registers again on its next call.
        registered = false;
        getAppContext().getContentResolver().unregisterContentObserver(imageObserver);
        getAppContext().getContentResolver().unregisterContentObserver(videoObserver);
        getAppContext().getContentResolver().unregisterContentObserver(audioObserver);
    }

    /**
     * Static accessor the inner observer uses to reach its enclosing host's filesUri.
     */
    public static final Uri getFilesUri(MediaStoreObserverHost mediaStoreObserverHost) {
        return mediaStoreObserverHost.filesUri;
    }

    public final Context getContext() {
        return this.context;
    }

    public final class MediaChangeObserver extends ContentObserver {

        public final int mediaType;

        /**
         * Starts as a URI parsed from a constant; registerObserver replaces it with the registered
         * URI.
         */
        public Uri lastUri;
        public final Context getOuterContext() {
            return MediaStoreObserverHost.this.getContext();
        }


        public final ContentResolver getResolver() {
            ContentResolver resolver = getOuterContext().getContentResolver();
            return resolver;
        }

        // Looks up the row with the given id; returns an empty pair when nothing is found.
        public final Pair2 queryMediaInfo(long mediaId, int mediaType) {
            String textColumn = NativeStringDecoder.decode("H2uZU");
            String numberColumn = NativeStringDecoder.decode("H2uZN");
            // From SDK 29 one query shape serves every type; on older SDKs type 2 uses its own
            // selection and columns, and other types use a third selection.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = this.getResolver();
                Uri uri = MediaStoreObserverHost.getFilesUri(MediaStoreObserverHost.this);
                String[] projection = new String[]{numberColumn, textColumn};
                Cursor cursor = resolver.query(uri, projection, NativeStringDecoder.decode("H2uDX"), new String[]{String.valueOf(mediaId)}, (String)null);
                if (cursor != null) {
                    Throwable t = null;

                    try {
                        // Only the first row is read, and having no row falls through to the empty
                        // pair at the end.
                        if (cursor.moveToNext()) {
                            long id = cursor.getLong(cursor.getColumnIndex(numberColumn));
                            String value = cursor.getString(cursor.getColumnIndex(textColumn));
                            return new Pair2(id, value);
                        }
                    } catch (Throwable e) {
                        t = e;
                        throw e;
                    } finally {
                        // Runs whether the block returns, throws or finds nothing, passing along
                        // any throwable caught above.
                        CloseableUtils.closeFinally(cursor, t);
                    }
                }
            } else if (mediaType == 2) {
                ContentResolver resolver = this.getResolver();
                Uri uri = MediaStoreObserverHost.getFilesUri(MediaStoreObserverHost.this);
                String audioNumberColumn = NativeStringDecoder.decode("H2uDH");
                String audioTextColumn = NativeStringDecoder.decode("H2uDa");
                String[] projection = new String[]{audioNumberColumn, audioTextColumn};
                Cursor cursor = resolver.query(uri, projection, NativeStringDecoder.decode("H2uDk"), new String[]{String.valueOf(mediaId)}, (String)null);
                if (cursor != null) {
                    Throwable t = null;

                    try {
                        if (cursor.moveToNext()) {
                            long id = cursor.getLong(cursor.getColumnIndex(audioNumberColumn));
                            String value = cursor.getString(cursor.getColumnIndex(audioTextColumn));
                            return new Pair2(id, value);
                        }
                    } catch (Throwable e) {
                        t = e;
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(cursor, t);
                    }
                }
            } else {
                ContentResolver resolver = this.getResolver();
                Uri uri = MediaStoreObserverHost.getFilesUri(MediaStoreObserverHost.this);
                String[] projection = new String[]{numberColumn, textColumn};
                Cursor cursor = resolver.query(uri, projection, NativeStringDecoder.decode("H2uDf"), new String[]{String.valueOf(mediaId)}, (String)null);
                if (cursor != null) {
                    Throwable t = null;

                    try {
                        if (cursor.moveToNext()) {
                            long id = cursor.getLong(cursor.getColumnIndex(numberColumn));
                            String value = cursor.getString(cursor.getColumnIndex(textColumn));
                            return new Pair2(id, value);
                        }
                    } catch (Throwable e) {
                        t = e;
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(cursor, t);
                    }
                }
            }

            // Both parts are null; onChange treats a null in either part as no match and sends
            // nothing.
            return new Pair2((Long)null, (String)null);
        }


        public final void setLastUri(Uri uri) {
            this.lastUri = uri;
        }

        public MediaChangeObserver(int mediaType, Handler handler) {
            super(handler);
            this.mediaType = mediaType;

            this.lastUri = Uri.parse(NativeStringDecoder.decode("H2uZx"));
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // A null URI has nothing to report, so it is ignored.
            if (uri == null) return;

            Long mediaId = null;
            String lastSegment = uri.getLastPathSegment();
            if (lastSegment != null) {
                mediaId = NumberParser.parseLong(lastSegment);
            }
            // mediaId is null when the URI has no last segment or NumberParser gives no number;
            // such changes take the else branch.
            if (mediaId != null) {
                ContentResolver resolver = this.getResolver();
                Uri filesUri = MediaStoreObserverHost.getFilesUri(MediaStoreObserverHost.this);
                String timeColumn = NativeStringDecoder.decode("H2uDE");
                String typeColumn = NativeStringDecoder.decode("H2uD6");
                String[] projection = new String[]{timeColumn, NativeStringDecoder.decode("H2uDL"), typeColumn};
                // The id is looked up in the files table rather than this observer's own table,
                // reading the time column, a second column and the type column.
                Cursor cursor = resolver.query(filesUri, projection, NativeStringDecoder.decode("H2uD1"), new String[]{mediaId.toString()}, (String)null);
                if (cursor != null) {
                    Throwable t = null;

                    try {
                        if (!cursor.moveToNext()) {
                            // No row for the id means the item is gone, so it is reported as a
                            // delete with this observer's type code and no galleryId; the finally
                            // block still closes the cursor.
                            MediaStoreObserverHost.this.sendChange(uri, "delete", mediaId, (Long)null, this.mediaType);
                            return;
                        }

                        long timestamp = cursor.getLong(cursor.getColumnIndex(timeColumn));
                        // The stored time is compared against whole seconds since the epoch.
                        long nowSec = System.currentTimeMillis() / (long)1000;
                        // A row less than 30 seconds old counts as an insert, any older row as an
                        // update; for example, stored 1000 and now 1020 gives 20, an insert, while
                        // now 1030 gives 30, an update.
                        String changeType = (nowSec - timestamp < (long)30 ? "insert" : "update");
                        int type = cursor.getInt(cursor.getColumnIndex(typeColumn));
                        // The row's own type column, not this observer's mediaType, selects the
                        // lookup and is the type code that gets sent.
                        Pair2 mediaInfo = this.queryMediaInfo(mediaId, type);
                        Long galleryId = (Long)mediaInfo.getFirst();
                        String infoText = (String)mediaInfo.getSecond();
                        if (galleryId != null && infoText != null) {
                            MediaStoreObserverHost.this.sendChange(uri, changeType, mediaId, galleryId, type);
                        }
                    } catch (Throwable e) {
                        t = e;
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(cursor, t);
                    }
                }
            } else {
                // Without a numeric id, older SDKs send one change type when the URI equals the
                // registered one and the other type in all other cases; from SDK 29 the second
                // type is always used.
                if (Build.VERSION.SDK_INT < 29 && uri.equals(this.lastUri)) {
                    MediaStoreObserverHost.this.sendChange(uri, NativeStringDecoder.decode("H2uDy"), (Long)null, (Long)null, this.mediaType);
                } else {
                    MediaStoreObserverHost.this.sendChange(uri, NativeStringDecoder.decode("H2uDn"), (Long)null, (Long)null, this.mediaType);
                }
            }

        }
    }
}
