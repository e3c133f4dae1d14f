/*
 * Share content that runs its flow through a ShareDialogFragment and reports results through the
 * messenger's pending callback. startLogin shows the dialog on the messenger's activity.
 * shareSuccess, handleError and completeLogin each build a ShareResult (plain success, error
 * message, or success carrying an access token) and pass it to getMessenger().complete. The
 * content type string comes from a different encoded key depending on whether the object was built
 * from a messenger or restored from a Parcel. A single-threaded scheduled executor is created
 * lazily and kept in a static field.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import java.util.Collection;
import java.util.Date;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.strings.NativeStringDecoder;
import norterio.ShareMessenger.ShareCallback;
import norterio.ShareMessenger.ShareResult;

public class ShareContentModel extends ShareContent {

    public final static Companion companion = new Companion(null);
    /**
     * Set in each constructor from its own encoded key, so it depends on which constructor built
     * the instance.
     */
    public final String shareType;

    /**
     * Shared by all instances. Companion.getExecutor creates it on first use, and
     * setBackgroundExecutor can replace it.
     */
    public static ScheduledThreadPoolExecutor backgroundExecutor;

    public ShareContentModel(ShareMessenger builder) {
        super(builder);
        shareType = NativeStringDecoder.decrypt("H2k1X");
    }

    public ShareContentModel(Parcel in) {
        super(in);
        shareType = NativeStringDecoder.decrypt("H2k6U");
    }

    public static final ScheduledThreadPoolExecutor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public static final void setBackgroundExecutor(ScheduledThreadPoolExecutor executor) {
        backgroundExecutor = executor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getContentType() {
        return shareType;
    }

    @Override
    public int startLogin(ShareCallback callback) {
        Preconditions3.checkNotNullParameter(callback, NativeStringDecoder.decrypt("H2k1H"));

        // Returns 1 whether or not the dialog was shown, because showDialog silently skips a
        // missing or finishing activity.
        showDialog(callback);
        return 1;
    }

    public ShareDialogFragment createDialog() {
        return new ShareDialogFragment();
    }

    public void shareSuccess() {
        ShareResult result = ShareResult.Companion.success(getMessenger().getPendingCallback(), NativeStringDecoder.decrypt("H2k1a"));
        getMessenger().complete(result);
    }

    public void handleError(Exception e) {
        Preconditions3.checkNotNullParameter(e, NativeStringDecoder.decrypt("H2k1k"));

        // Only the exception message is forwarded, and getMessage may be null.
        ShareResult result = ShareResult.Companion.error$default(ShareResult.Companion, getMessenger().getPendingCallback(), null, e.getMessage(), null, 8, null);
        getMessenger().complete(result);
    }

    public void completeLogin(String userId,
                              String applicationId,
                              String token,
                              Collection permissions,
                              Collection declinedPermissions,
                              Collection expiredPermissions,
                              AccessTokenSource accessTokenSource,
                              Date dataAccessExpirationTime,
                              Date lastRefreshTime,
                              Date expirationTime) {
        Preconditions3.checkNotNullParameter(userId, NativeStringDecoder.decrypt("H2k1f"));
        Preconditions3.checkNotNullParameter(applicationId, NativeStringDecoder.decrypt("H2k1u"));
        Preconditions3.checkNotNullParameter(token, NativeStringDecoder.decrypt("H2k1L"));

        // Only the three string ids are checked above; the collections, source and dates are
        // passed through as given.
        com.facebook.AccessToken l = new com.facebook.AccessToken(userId, applicationId, token,
                permissions, declinedPermissions, expiredPermissions,
                accessTokenSource, dataAccessExpirationTime, lastRefreshTime, expirationTime,
                null, 1024, null);
        ShareResult result = ShareResult.Companion.successWithToken(getMessenger().getPendingCallback(), l);
        getMessenger().complete(result);
    }

    public final void showDialog(ShareCallback callback) {
        FragmentActivity i = getMessenger().getActivity();
        // With no host activity, or one that is finishing, nothing is shown and the callback is
        // never attached.
        if (i == null || i.isFinishing()) {
            return;
        }
        ShareDialogFragment dialog = createDialog();
        dialog.show(i.getSupportFragmentManager(), NativeStringDecoder.decrypt("H2k1E"));
        dialog.setCallback(callback);
    }

    public final static class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Being synchronized, concurrent first calls create only one executor; with one core
         * thread, scheduled tasks run one at a time.
         */
        public final synchronized ScheduledThreadPoolExecutor getExecutor() {
            if (ShareContentModel.getBackgroundExecutor() == null) {
                ShareContentModel.setBackgroundExecutor(new ScheduledThreadPoolExecutor(1));
            }
            ScheduledThreadPoolExecutor executor = ShareContentModel.getBackgroundExecutor();
            if (executor == null) {
                Preconditions3.throwUninitializedPropertyAccessException("backgroundExecutor");
                executor = null;
            }
            return executor;
        }

    }

    public static final Parcelable.Creator<ShareContentModel> CREATOR = new Parcelable.Creator<ShareContentModel>() {
        @Override
        public ShareContentModel createFromParcel(Parcel parcel) {
            Preconditions3.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("H2La7"));
            // Rebuilds through the Parcel constructor, which restores the base state through
            // super(in).
            return new ShareContentModel(parcel);
        }

        @Override
        public ShareContentModel[] newArray(int size) {
            return new ShareContentModel[size];
        }
    };
}
