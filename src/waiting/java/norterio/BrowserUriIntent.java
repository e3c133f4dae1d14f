/*
 * Builds a BaseIntent's URI from a prefix and an extras bundle, using one shared static
 * UriFactory.
 */
package norterio;

import android.net.Uri;
import android.os.Bundle;

import app.strings.NativeStringDecoder;

public final class BrowserUriIntent extends BaseIntent {

    public static final UriFactory defaultFactory = new UriFactory();

    public static final class UriFactory {
        public final Uri buildUri(String prefix, Bundle extras) {
            ParameterChecks.checkNotNullParameter(prefix, NativeStringDecoder.decrypt("H2uSn"));
            // When prefix equals one decoded string, a fixed decoded path is used; otherwise the
            // path joins the result of e.w(), a decoded string and the prefix.
            Uri uri =  ParameterChecks.areEqual(prefix, NativeStringDecoder.decrypt("H2uSG")) ?
                    ActivityNames.buildUri(
                            SdkContext.getApplicationContext(), NativeStringDecoder.decrypt("H2uS7"), extras) :
                    ActivityNames.buildUri(SdkContext.getApplicationContext(),com.facebook.e.w() + NativeStringDecoder.decrypt("H2uSp") + prefix,extras);
            return uri;
        }
    }

    public BrowserUriIntent(String prefix, Bundle extras) {
        super(prefix, extras);
        ParameterChecks.checkNotNullParameter(prefix, NativeStringDecoder.decrypt("H2LaG"));
        // A null bundle is replaced by an empty one for building the URI, but the super call still
        // receives the original extras.
        setUri(defaultFactory.buildUri(prefix, extras == null ? new Bundle() : extras));
    }
}
