/*
 * Turns the outcome of a login step, either an activity result or a bundle of response values,
 * into one completion reported through the messenger. tryStartActivity launches the intent through
 * the host fragment's launcher. onActivityResult sorts the returned intent by result code and
 * extras and routes it to handleNativeResult, finishWithResult or handleDeferredResult. Every path
 * ends in completeLogin, which completes the messenger with a result or, when given null, lets it
 * proceed.
 */
package norterio;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcel;

import java.util.Collection;
import java.util.List;

import app.strings.NativeStringDecoder;

public abstract class WebLoginMethodHandler extends ShareContent {

    /**
     * This field is returned by getLoginBehavior and passed into token creation in
     * handleWebResult, so a subclass that overrides getLoginBehavior changes the target used
     * there.
     */
    public final AccessToken appTarget = AccessToken.FACEBOOK_APPLICATION_WEB;

    public WebLoginMethodHandler(ShareMessenger shareMessenger) {
        super(shareMessenger);
        Preconditions3.f(shareMessenger, NativeStringDecoder.decrypt("H2EYX"));
    }

    public WebLoginMethodHandler(Parcel parcel) {
        super(parcel);
        Preconditions3.f(parcel, NativeStringDecoder.decrypt("H2EjN"));
    }

    /**
     * Processes the bundle and hands the result to handleWebResult. A ServiceException passes
     * three values from its request error to finishWithResult, the last turned into a string; an
     * SdkException passes a null code and its message.
     */
    public static final void completeLoginInBackground(final WebLoginMethodHandler handler, final ShareMessenger.ShareCallback callback, final Bundle bundle) {
        Preconditions3.f(handler, NativeStringDecoder.decrypt("H2EYH"));
        Preconditions3.f(callback, NativeStringDecoder.decrypt("H2EYa"));
        Preconditions3.f(bundle, NativeStringDecoder.decrypt("H2EYk"));
        try {
            handler.handleWebResult(callback, handler.processBundle(callback, bundle));
        } catch (final ServiceException obj2) {
            final com.facebook.d c = obj2.getRequestError();
            handler.finishWithResult(callback, c.d(), c.c(), String.valueOf(c.b()));
        } catch (final SdkException t) {
            handler.finishWithResult(callback, null, t.getMessage(), null);
        }
    }

    /**
     * Returns true only when the intent is non-null, some activity can handle it, the messenger's
     * fragment is a LauncherFragment and that fragment's launcher is non-null. In every other case
     * nothing is launched and the result is false.
     */
    public boolean tryStartActivity(final Intent intent, final int requestCode) {
        if (intent == null) {
            return false;
        }
        if (!this.canResolveIntent(intent)) {
            return false;
        }
        final androidx.fragment.app.e k = this.getMessenger().getFragment();
        final LauncherFragment host = (k instanceof LauncherFragment) ? ((LauncherFragment)k) : null;
        NoValue launched = null;
        if (host != null) {
            final IntentLauncher launcher = host.getLauncher();
            if (launcher != null) {
                launcher.launch(intent);
                launched = NoValue.INSTANCE;
            }
        }
        return launched != null;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, final Intent intent) {
        final ShareMessenger.ShareCallback o = this.getMessenger().getPendingCallback();
        if (intent == null) {
            this.completeLogin(ShareMessenger.ShareResult.factory.fromMessage(o, NativeStringDecoder.decrypt("H2EYf")));
        } else if (resultCode == 0) {
            this.handleNativeResult(o, intent);
        } else if (resultCode != -1) {
            this.completeLogin(ShareMessenger.ShareResult.Factory.fromErrorDefaults(ShareMessenger.ShareResult.factory, o, NativeStringDecoder.decrypt("H2EYu"), null, null, 8, null));
        } else {
            final Bundle extras = intent.getExtras();
            // Without extras there is nothing to read, so an error result is reported at once.
            if (extras == null) {
                this.completeLogin(ShareMessenger.ShareResult.Factory.fromErrorDefaults(ShareMessenger.ShareResult.factory, o, NativeStringDecoder.decrypt("H2EYL"), null, null, 8, null));
                return true;
            }
            final String accessToken = this.getAccessToken(extras);
            // The value is read with get and toString rather than getString, so a non-string value
            // under this key is still captured.
            final Object value = extras.get(NativeStringDecoder.decrypt("H2EYE"));
            String string2;
            if (value != null) {
                string2 = value.toString();
            } else {
                string2 = null;
            }
            final String userId = this.getUserId(extras);
            final String string4 = extras.getString(NativeStringDecoder.decrypt("H2EY6"));
            if (!ActivityNames.isNullOrEmpty(string4)) {
                this.addExtra(string4);
            }
            // When there is no token, value or user id but a callback is pending, the extras are
            // handled as a deferred response. Otherwise the getAccessToken value is the one that
            // finishWithResult checks against its code lists.
            if (accessToken == null && string2 == null && userId == null && o != null) {
                this.handleDeferredResult(o, extras);
            } else {
                this.finishWithResult(o, accessToken, userId, string2);
            }
        }
        return true;
    }

    public final void completeLogin(final ShareMessenger.ShareResult result) {
        if (result != null) {
            this.getMessenger().complete(result);
        }
        else {
            this.getMessenger().proceed();
        }
    }

    /**
     * Tries a first key, falls back to a second key when the first holds no string, and returns
     * null for a null bundle; getUserId does the same with its own pair of keys.
     */
    public String getAccessToken(final Bundle bundle) {
        String string;
        if (bundle != null) {
            string = bundle.getString(NativeStringDecoder.decrypt("H2EY1"));
            if (string != null) {
                return string;
            }
        }
        if (bundle != null) {
            string = bundle.getString(NativeStringDecoder.decrypt("H2EYy"));
        } else {
            string = null;
        }
        return string;
    }

    public String getUserId(final Bundle bundle) {
        String string;
        if (bundle != null) {
            string = bundle.getString(NativeStringDecoder.decrypt("H2EYn"));
            if (string != null) {
                return string;
            }
        }
        if (bundle != null) {
            string = bundle.getString(NativeStringDecoder.decrypt("H2EYG"));
        } else {
            string = null;
        }
        return string;
    }

    public AccessToken getLoginBehavior() {
        return this.appTarget;
    }

    /**
     * Reads one extra as a string. When Preconditions3.a holds for it and
     * ErrorCodes.getNativeCode(), the method completes with an error result that also carries the
     * user id; otherwise it completes with a message result built from the getAccessToken value.
     */
    public void handleNativeResult(final ShareMessenger.ShareCallback shareCallback, final Intent intent) {
        Preconditions3.f(intent, NativeStringDecoder.decrypt("H2EY7"));
        final Bundle extras = intent.getExtras();
        final String accessToken = this.getAccessToken(extras);
        String string2;
        if (extras != null) {
            final Object value = extras.get(NativeStringDecoder.decrypt("H2EYp"));
            if (value != null) {
                string2 = value.toString();
            }
            else {
                string2 = null;
            }
        }
        else {
            string2 = null;
        }
        if (Preconditions3.a(ErrorCodes.getNativeCode(), string2)) {
            final String userId = this.getUserId(extras);
            this.completeLogin(ShareMessenger.ShareResult.factory.fromError(shareCallback, accessToken, userId, string2));
        }
        else {
            this.completeLogin(ShareMessenger.ShareResult.factory.fromMessage(shareCallback, accessToken));
        }
    }

    /**
     * Checks s in order: if Preconditions3.a holds for s and a decoded constant,
     * LoginFlags.errorFlag is set and the messenger proceeds. A code in the ignored list also
     * proceeds, a code in the cancel list completes with an empty message result, and any other
     * value completes with an error built from s, s2 and s3. A null s skips the first check.
     */
    public void finishWithResult(final ShareMessenger.ShareCallback callback, final String s, final String s2, final String s3) {
        final boolean b2 = s != null && Preconditions3.a(s, NativeStringDecoder.decrypt("H2EYM"));
        if (b2) {
            LoginFlags.errorFlag = true;
            this.completeLogin(null);
        }
        else if (CollectionUtils.contains((Iterable) ErrorCodes.getIgnoredCodes(), s)) {
            this.completeLogin(null);
        }
        else if (CollectionUtils.contains((Iterable) ErrorCodes.getCancelCodes(), s)) {
            this.completeLogin(ShareMessenger.ShareResult.factory.fromMessage(callback, null));
        }
        else {
            this.completeLogin(ShareMessenger.ShareResult.factory.fromError(callback, s, s2, s3));
        }
    }

    /**
     * Builds one token from the callback's permissions and application id, the bundle and
     * getLoginBehavior, and a second from the bundle and the callback's nonce, then completes with
     * both. An SdkException from either step completes with an error carrying its message.
     */
    public void handleWebResult(ShareMessenger.ShareCallback callback, Bundle bundle) {
        Preconditions3.f(callback, NativeStringDecoder.decrypt("H2EYR"));
        Preconditions3.f(bundle, NativeStringDecoder.decrypt("H2EYZ"));
        try {
            final ShareContent.Helper helper = ShareContent.helper;
            final com.facebook.a b = helper.createToken(callback.getPermissions(), bundle, this.getLoginBehavior(), callback.getApplicationId());
            final AuthToken d = helper.createAuthToken(bundle, callback.getNonce());
            this.completeLogin(ShareMessenger.ShareResult.factory.fromTokens(callback, b, d));
        } catch (final SdkException ex) {
            this.completeLogin(ShareMessenger.ShareResult.Factory.fromErrorDefaults(ShareMessenger.ShareResult.factory, callback, null, ex.getMessage(), null, 8, null));
        }
    }

    public final boolean canResolveIntent(final Intent intent) {
        // The intent counts as startable when the package manager returns at least one matching
        // activity.
        final List<ResolveInfo> queryIntentActivities = com.facebook.e.l().getPackageManager().queryIntentActivities(intent, 65536);
        Preconditions3.e(queryIntentActivities, NativeStringDecoder.decrypt("H2EYD"));
        return !((Collection) queryIntentActivities).isEmpty();
    }

    public final void handleDeferredResult(final ShareMessenger.ShareCallback shareCallback, final Bundle bundle) {
        final String string = NativeStringDecoder.decrypt("H2EYb");
        // Only a non-empty string under this key sends the work to completeLoginInBackground
        // through execute. Otherwise the bundle goes straight to handleWebResult on the calling
        // thread.
        if (bundle.containsKey(string) && !ActivityNames.isNullOrEmpty(bundle.getString(string))) {
            com.facebook.e.t().execute(() -> WebLoginMethodHandler.completeLoginInBackground(this, shareCallback, bundle));
        } else {
            this.handleWebResult(shareCallback, bundle);
        }
    }

}
