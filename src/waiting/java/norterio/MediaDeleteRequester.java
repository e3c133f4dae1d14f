/*
 * Deletes media store items for a Flutter plugin in three ways: a direct resolver delete filtered
 * by keys, system consent dialogs for bulk delete or trash, and a per-item delete that asks the
 * user about each item that throws RecoverableSecurityException. onActivityResult routes results
 * by request code: the delete code goes to onPermissionResult, the recover code to the
 * PendingRetry currently on screen. In the per-item flow, deleteUris fills uriByKey, deletedKeys
 * and retryQueue; retryNext shows one prompt at a time; and finish deletes the approved keys,
 * reports them together with the directly deleted keys, and clears the lists.
 */
package norterio;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.strings.NativeStringDecoder;

public final class MediaDeleteRequester implements PluginRegistry.ActivityResultListener {

    public final Context context;

    public Activity activity;
    // Request code of the system delete/trash consent dialog
    public int deleteRequestCode;
    // Request code of the per-item recoverable security prompt
    public int recoverRequestCode;

    /**
     * Shared by requestDelete and requestTrash, so a second request replaces the callback of one
     * still waiting.
     */
    public ActivityResultCallback pendingCallback;
    /**
     * Holds the map from the last deleteUris call in insertion order, so finish can find the Uri
     * for each approved key.
     */
    public final Map<String, Uri> uriByKey = new LinkedHashMap<>();
    /**
     * Keys whose prompt the user approved; finish deletes them.
     */
    public final List<String> pendingKeys = new ArrayList<>();
    /**
     * Keys that deleteUris removed without needing any prompt.
     */
    public final List<String> deletedKeys = new ArrayList<>();
    /**
     * Items still waiting for a consent prompt, taken from the front by retryNext.
     */
    public LinkedList<PendingRetry> retryQueue = new LinkedList<>();
    /**
     * The item whose prompt is on screen; its onUserResponse receives the result for the recover
     * request code.
     */
    public PendingRetry currentRetry;
    /**
     * Gets the combined key list of the per-item flow; finish sets it to null, so one batch
     * reports only once.
     */
    public ActivityResultCallback resultCallback;

    public MediaDeleteRequester(Context context, Activity activity) {
        Preconditions3.checkParameter(context, NativeStringDecoder.decrypt("H2LBj"));
        this.context = context;
        this.activity = activity;
        // The two codes must stay different so that onActivityResult can tell a bulk consent
        // result from a single-item prompt result.
        deleteRequestCode = 40069;
        recoverRequestCode = 40070;
    }

    /**
     * With a null activity, the dialogs and prompts are not launched at all.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each key goes through quoteKey, which returns the same fixed text for every key. The results
     * are joined and closed with a parenthesis to form the where clause, and the keys themselves
     * are passed as selection arguments against the configured content URI.
     */
    public void deleteByKeys(List<String> keys) {
        Preconditions3.checkParameter(keys, NativeStringDecoder.decrypt("H2LBd"));
        String placeholders = CollectionUtils.joinToString(
                        keys,
                        NativeStringDecoder.decrypt("H2LB2"),
                        null,
                        null,
                        0,
                        null,
                        key -> quoteKey((String) key),
                        30,
                        null
                );

        String where = NativeStringDecoder.decrypt("H2LBS") + placeholders + ")";
        getResolver().delete(
                ConfigHolder.configFlags.getContentUri(),
                where,
                ((Collection<String>) keys).toArray(new String[0])
        );
    }

    /**
     * Null entries are dropped before the request is built. The system dialog reports under
     * deleteRequestCode to onPermissionResult, which then calls the callback stored here.
     */
    public void requestDelete(
            List<? extends Uri> uris,
            ActivityResultCallback resultCallback
    ) throws IntentSender.SendIntentException {
        Preconditions3.checkParameter(uris, NativeStringDecoder.decrypt("H2LBr"));
        Preconditions3.checkParameter(resultCallback, NativeStringDecoder.decrypt("H2LBg"));
        this.pendingCallback = resultCallback;
        ContentResolver resolver = this.getResolver();
        Collection<Uri> filteredUris = new ArrayList<>();

        for (Uri uri : uris) {
            if (uri != null) {
                filteredUris.add(uri);
            }
        }

        PendingIntent pendingIntent = MediaStore.createDeleteRequest(
                resolver,
                filteredUris
        );
        Preconditions3.checkExpression(pendingIntent,
                NativeStringDecoder.decrypt("H2LBl"));
        Activity activity = this.activity;
        if (activity != null) {
            activity.startIntentSenderForResult(
                    pendingIntent.getIntentSender(),
                    this.deleteRequestCode,
                    null,
                    0,
                    0,
                    0
            );
        }

    }

    /**
     * Resets all per-item state, then tries to delete each non-null Uri directly. A success goes
     * to deletedKeys, and a RecoverableSecurityException queues the item for a prompt. Example:
     * entries k1 (deletes), k2 (needs consent) and k3 (null Uri) give deletedKeys [k1], one queued
     * retry, and k3 skipped.
     */
    public void deleteUris(HashMap<String, Uri> map, ActivityResultCallback resultCallback) {
        Preconditions3.checkParameter(map,
                NativeStringDecoder.decrypt("H2LB3"));
        Preconditions3.checkParameter(resultCallback,
                NativeStringDecoder.decrypt("H2LBc"));
        this.resultCallback = resultCallback;
        this.uriByKey.clear();
        this.uriByKey.putAll(map);
        this.pendingKeys.clear();
        this.deletedKeys.clear();
        this.retryQueue.clear();

        for (Map.Entry<String, Uri> entry : map.entrySet()) {
            Uri uri = entry.getValue();
            if (uri != null) {
                String key = entry.getKey();

                try {
                    this.getResolver().delete(uri, null, null);
                    this.deletedKeys.add(key);
                } catch (Exception e) {
                    // Any other failure ends the whole batch: later entries are not tried, queued
                    // items are not prompted, and finish reports what has been gathered so far.
                    if (!(e instanceof RecoverableSecurityException)) {
                        DebugLog.logErrorWithThrowable(NativeStringDecoder.decrypt(
                                "H2LBF"), e);
                        this.finish();
                        return;
                    }

                    RecoverableSecurityException rse = (RecoverableSecurityException) e;
                    PendingRetry retry = new PendingRetry(key, uri, rse);
                    this.retryQueue.add(retry);
                }
            }
        }

        // Starts the prompt chain, or calls finish at once when nothing was queued.
        this.retryNext();
    }

    /**
     * Fetched from the context on each call and checked to be non-null.
     */
    public ContentResolver getResolver() {
        ContentResolver resolver = this.context.getContentResolver();
        Preconditions3.checkExpression(resolver,
                NativeStringDecoder.decrypt("H2LBv"));
        return resolver;
    }

    /**
     * Follows the requestDelete flow, but the true flag asks to move the items to trash. It reuses
     * deleteRequestCode, so its result also goes to onPermissionResult.
     */
    public void requestTrash(
            List<? extends Uri> uris,
            ActivityResultCallback resultCallback
    ) throws IntentSender.SendIntentException {
        Preconditions3.checkParameter(uris, NativeStringDecoder.decrypt("H2LBA"));
        Preconditions3.checkParameter(resultCallback, NativeStringDecoder.decrypt("H2LBo"));
        this.pendingCallback = resultCallback;
        ContentResolver resolver = this.getResolver();
        Collection<Uri> filteredUris = new ArrayList<>();

        for (Uri uri : uris) {
            if (uri != null) {
                filteredUris.add(uri);
            }
        }

        PendingIntent pendingIntent = MediaStore.createTrashRequest(
                resolver,
                filteredUris,
                true
        );
        Preconditions3.checkExpression(pendingIntent,
                NativeStringDecoder.decrypt("H2LB0"));
        Activity activity = this.activity;
        if (activity != null) {
            activity.startIntentSenderForResult(
                    pendingIntent.getIntentSender(),
                    this.deleteRequestCode,
                    null,
                    0,
                    0,
                    0
            );
        }

    }

    /**
     * -1 is Activity.RESULT_OK. On approval the callback receives the key-list argument of its own
     * method call, and nothing is reported if that argument is null; any other result reports an
     * empty list.
     */
    public void onPermissionResult(int resultCode) {
        if (resultCode == -1) {
            ActivityResultCallback callback = this.pendingCallback;
            if (callback != null) {
                List keys = (List) callback.getCall().argument(NativeStringDecoder
                        .decrypt("H2LBm"));
                if (keys != null) {
                    ActivityResultCallback current = this.pendingCallback;
                    if (current != null) {
                        current.onResult(keys);
                    }
                }
            }
        } else {
            ActivityResultCallback callback = this.pendingCallback;
            if (callback != null) {
                callback.onResult(Lists.emptyList());
            }
        }

    }

    public void finish() {
        // Keys the user granted access to are deleted now
        if (!this.pendingKeys.isEmpty()) {
            for (String key : this.pendingKeys) {
                Uri uri = this.uriByKey.get(key);
                if (uri == null) {
                    continue;
                }
                this.getResolver().delete(uri, null, null);
            }
        }

        // Reports approved keys first and then the directly deleted keys, as one new list.
        // Example: pendingKeys [b] and deletedKeys [a] give [b, a].
        ActivityResultCallback callback = this.resultCallback;
        if (callback != null) {
            callback.onResult(CollectionUtils.plus((Collection) CollectionUtils
                    .toList((Iterable) this.pendingKeys),
                    (Iterable) CollectionUtils.toList((Iterable) this.deletedKeys)));
        }

        // uriByKey and retryQueue are left as they are here; the next deleteUris clears them.
        this.pendingKeys.clear();
        this.deletedKeys.clear();
        this.resultCallback = null;
    }

    /**
     * Each prompt answer calls back into this method, so items are prompted one after another
     * until the empty queue leads to finish.
     */
    public void retryNext() {
        PendingRetry retry = this.retryQueue.poll();
        if (retry == null) {
            this.finish();
        } else {
            this.currentRetry = retry;
            retry.launchUserAction();
        }
    }

    /**
     * Returns true only for the two request codes this object uses, so other listeners still get
     * every other result.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.deleteRequestCode) {
            this.onPermissionResult(resultCode);
            return true;
        } else if (requestCode == this.recoverRequestCode) {
            // Prompt answers are handled only on API 29 and later, where
            // RecoverableSecurityException exists; below that the chain does not advance.
            if (Build.VERSION.SDK_INT >= 29) {
                PendingRetry retry = this.currentRetry;
                if (retry != null) {
                    retry.onUserResponse(resultCode);
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * After the null check the key's value is not used, and every key maps to the same text.
     */
    public static CharSequence quoteKey(String key) {
        Preconditions3.checkParameter(key,
                NativeStringDecoder.decrypt("H2LBY"));
        return NativeStringDecoder.decrypt("H2LB5");
    }

    /**
     * These accessors let PendingRetry read the outer activity, recover request code and
     * approved-key list, and advance the chain.
     */
    public static final Activity access$getActivity$p(MediaDeleteRequester $this) {
        return $this.activity;
    }

    public static final int access$getRecoverRequestCode$p(MediaDeleteRequester $this) {
        return $this.recoverRequestCode;
    }

    public static final List access$getPendingKeys$p(MediaDeleteRequester $this) {
        return $this.pendingKeys;
    }

    public static final void access$retryNext(MediaDeleteRequester $this) {
        $this.retryNext();
    }

    /**
     * One item that needs user consent: its key, its Uri, and the exception that carries the
     * system's consent action.
     */
    public final class PendingRetry {
        public final String key;
        public final Uri uri;
        public final RecoverableSecurityException exception;

        public PendingRetry(
                String key,
                Uri uri,
                RecoverableSecurityException exception
        ) {
            Preconditions3.checkParameter(key,
                    NativeStringDecoder.decrypt("H2wn"));
            Preconditions3.checkParameter(uri,
                    NativeStringDecoder.decrypt("H2wG"));
            Preconditions3.checkParameter(
                    exception,
                    NativeStringDecoder.decrypt("H2w7")
            );
            this.key = key;
            this.uri = uri;
            this.exception = exception;
        }

        /**
         * RESULT_OK (-1) marks the key for deletion in finish. Any answer moves on to the next
         * item, so a refusal drops only this key.
         */
        public final void onUserResponse(int userResponse) {
            if (userResponse == -1) {
                MediaDeleteRequester.access$getPendingKeys$p(MediaDeleteRequester.this).add(this.key);
            }

            MediaDeleteRequester.access$retryNext(MediaDeleteRequester.this);
        }

        /**
         * Starts the exception's consent action under the recover request code, with the Uri
         * attached as intent data. Any throwable, including the checked SendIntentException, is
         * rethrown unchanged through rethrow.
         */
        public final void launchUserAction() {
            try {
                Intent data = new Intent();
                data.setData(this.uri);
                Activity activity = MediaDeleteRequester.access$getActivity$p(MediaDeleteRequester.this);
                if (activity != null) {
                    activity.startIntentSenderForResult(
                            this.exception.getUserAction().getActionIntent().getIntentSender(),
                            MediaDeleteRequester.access$getRecoverRequestCode$p(MediaDeleteRequester.this),
                            data,
                            0,
                            0,
                            0
                    );
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }

        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
