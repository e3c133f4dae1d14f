/*
 * Keeps a subtitle response object and two message strings in static fields that any code can read
 * or replace at runtime; the INSTANCE accessors just forward to those statics, so all callers
 * share one copy.
 */
package th.co.bribeza.kyc_lib.config.language;

import app.strings.NativeStringDecoder;

import kotlin.jvm.internal.Intrinsics;

import th.co.bribeza.kyc_lib.model.response.ResponseSubtitlesLanguage;

public final class KYCLanguageDynamic {
    public static final KYCLanguageDynamic INSTANCE = new KYCLanguageDynamic();
    public static ResponseSubtitlesLanguage responseSubtitlesLanguage = new ResponseSubtitlesLanguage();
    public static String messageFailVerifyNextTime_NoRemaining;
    /**
     * The chained assignment gives both strings the same decoded text, so their getters return
     * equal values until either setter runs.
     */
    public static String titleButtomAlertTimoutAgain = messageFailVerifyNextTime_NoRemaining = NativeStringDecoder.decrypt("HFk7");

    private KYCLanguageDynamic() {
    }

    public final String getMessageFailVerifyNextTime_NoRemaining() {
        return messageFailVerifyNextTime_NoRemaining;
    }

    public final ResponseSubtitlesLanguage getResponseSubtitlesLanguage() {
        return responseSubtitlesLanguage;
    }

    public final String getTitleButtomAlertTimoutAgain() {
        return titleButtomAlertTimoutAgain;
    }

    public final void setMessageFailVerifyNextTime_NoRemaining(String str) {
        // A null argument makes the Kotlin intrinsic throw before the write, so the old text
        // stays; the other two setters check their argument the same way.
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HFkp"));
        messageFailVerifyNextTime_NoRemaining = str;
    }

    public static void setResponseSubtitlesLanguage(ResponseSubtitlesLanguage subtitlesLanguage) {
        Intrinsics.checkNotNullParameter(subtitlesLanguage, NativeStringDecoder.decrypt("HFkM"));
        responseSubtitlesLanguage = subtitlesLanguage;
    }

    public final void setTitleButtomAlertTimoutAgain(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HFkR"));
        titleButtomAlertTimoutAgain = str;
    }
}
