/*
 * Holds the endpoint paths and asset URLs used by the KYC flow. Four static root URLs, each seeded
 * from ApiConfig.getBaseUrl(), are read and replaced through the Companion. Each HttpService
 * instance decodes its API paths and builds its asset URLs once, in the constructor. The asset
 * URLs take ValueTemp's root, asset path, channel and video language as they stand at
 * construction, so later changes to ValueTemp reach only instances created afterward. The four
 * static roots here are not used to build those URLs.
 */
package th.co.bribeza.kyc_lib.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;
import norterio.ApiConfig;

import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class HttpService {
    public static final Companion Companion = new Companion(null);
    /**
     * All four environment roots start equal and differ only after a Companion setter replaces
     * one. Being static, a replacement is seen by every caller in the process, including existing
     * instances.
     */
    private static String rootUrlApiPROD = ApiConfig.getBaseUrl();
    private static String rootUrlApiDEV = ApiConfig.getBaseUrl();
    private static String rootUrlApiSIT = ApiConfig.getBaseUrl();
    private static String rootUrlApiUAT = ApiConfig.getBaseUrl();
    private final String apiKycVerifyCard;
    private final String apiKycVerifyFace;
    private final String apiKycVerifyResultKYC;
    private final String apiKycProxyVerifyFace;
    private final String apiKycVerifyDopaStatus;
    private final String apiKycDopaPureDopa;
    private final String apiProfileGetCheckKycLog;
    private final String apiKycSendVideoCallStatus;
    private final String apiSubtitlesLanguage;
    private final String apiSubtitlesLanguage2;
    private final String apiProfileCardType;
    private final String apiProfileCardType2;
    private final String apiProfileUpdateProfile;
    private final String apiKycDetectLog;
    private final String apiTencentGenerateToken;
    private final String urlGreeting;
    private final String urlStep1;
    private final String urlStep2;
    private final String urlWaiting;
    private final String urlFinishSuccess;
    private final String urlFinishFail;
    private final String backCard;
    private final String dopa5Field;

    /**
     * Accessors for the static roots. Each setter rejects null through Intrinsics, throwing before
     * the field is touched.
     */
    public static final class Companion {
        public final String getRootUrlApiDEV() {
            return HttpService.rootUrlApiDEV;
        }

        public final String getRootUrlApiPROD() {
            return HttpService.rootUrlApiPROD;
        }

        public final String getRootUrlApiSIT() {
            return HttpService.rootUrlApiSIT;
        }

        public final String getRootUrlApiUAT() {
            return HttpService.rootUrlApiUAT;
        }

        public final void setRootUrlApiDEV(String str) {
            Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HQH"));
            HttpService.rootUrlApiDEV = str;
        }

        public final void setRootUrlApiPROD(String str) {
            Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HQa"));
            HttpService.rootUrlApiPROD = str;
        }

        public final void setRootUrlApiSIT(String str) {
            Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HQk"));
            HttpService.rootUrlApiSIT = str;
        }

        public final void setRootUrlApiUAT(String str) {
            Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HQf"));
            HttpService.rootUrlApiUAT = str;
        }
        private Companion() {
        }

        /**
         * The public constructor takes a marker it ignores and delegates to the private one; the
         * static Companion field is built through it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    public HttpService() {
        // Every path is decoded from an encoded key when the object is built, so each instance
        // holds its own decoded copies.
        this.apiKycVerifyCard = NativeStringDecoder.decrypt("HQO");
        this.apiKycVerifyFace = NativeStringDecoder.decrypt("HQC");
        this.apiKycVerifyResultKYC = NativeStringDecoder.decrypt("HQQ");
        this.apiKycProxyVerifyFace = NativeStringDecoder.decrypt("HQV");
        this.apiKycVerifyDopaStatus = NativeStringDecoder.decrypt("HQ8");
        this.apiKycDopaPureDopa = NativeStringDecoder.decrypt("HQJ");
        this.apiProfileGetCheckKycLog = NativeStringDecoder.decrypt("HQz");
        this.apiKycSendVideoCallStatus = NativeStringDecoder.decrypt("HQB");
        this.apiSubtitlesLanguage = NativeStringDecoder.decrypt("HQW");
        this.apiSubtitlesLanguage2 = NativeStringDecoder.decrypt("HQ4");
        // The card-type path reuses the subtitles-language value instead of decoding its own, so
        // getApiProfileCardType and getApiSubtitlesLanguage return the same string.
        this.apiProfileCardType = this.apiSubtitlesLanguage;
        this.apiProfileCardType2 = NativeStringDecoder.decrypt("HQx");
        this.apiProfileUpdateProfile = NativeStringDecoder.decrypt("HQh");
        this.apiKycDetectLog = NativeStringDecoder.decrypt("HQU");
        this.apiTencentGenerateToken = NativeStringDecoder.decrypt("HQN");
        // Shared segment placed between the asset path and the channel in every asset URL below.
        String pathSegment = NativeStringDecoder.decrypt("HQHX");
        // Each asset URL is root + asset path + segment + channel + "/" + video language + a
        // decoded suffix. For example, channel "web" and language "th" give ".../web/th" followed
        // by the suffix. A null ValueTemp field appears as the text "null" through string
        // concatenation.
        this.urlGreeting = ValueTemp.rootUrlApi + ValueTemp.assetPath + pathSegment + ValueTemp.channel + "/" + ValueTemp.language_video + NativeStringDecoder.decrypt("HQHH");
        this.urlStep1 = ValueTemp.rootUrlApi + ValueTemp.assetPath + pathSegment + ValueTemp.channel + "/" + ValueTemp.language_video + NativeStringDecoder.decrypt("HQHa");
        this.urlStep2 = ValueTemp.rootUrlApi + ValueTemp.assetPath + pathSegment + ValueTemp.channel + "/" + ValueTemp.language_video + NativeStringDecoder.decrypt("HQHk");
        this.urlWaiting = ValueTemp.rootUrlApi + ValueTemp.assetPath + pathSegment + ValueTemp.channel + "/" + ValueTemp.language_video + NativeStringDecoder.decrypt("HQHf");
        this.urlFinishSuccess = ValueTemp.rootUrlApi + ValueTemp.assetPath + pathSegment + ValueTemp.channel + "/" + ValueTemp.language_video + NativeStringDecoder.decrypt("HQHu");
        this.urlFinishFail = ValueTemp.rootUrlApi + ValueTemp.assetPath + pathSegment + ValueTemp.channel + "/" + ValueTemp.language_video + NativeStringDecoder.decrypt("HQHL");
        this.backCard = ValueTemp.rootUrlApi + ValueTemp.assetPath + pathSegment + ValueTemp.channel + "/" + ValueTemp.language_video + NativeStringDecoder.decrypt("HQHE");
        this.dopa5Field = ValueTemp.rootUrlApi + ValueTemp.assetPath + pathSegment + ValueTemp.channel + "/" + ValueTemp.language_video + NativeStringDecoder.decrypt("HQH6");
    }

    /**
     * The getters below return final fields, so their values never change after construction.
     */
    public final String getApiKycDetectLog() {
        return this.apiKycDetectLog;
    }

    public final String getApiKycDopaPureDopa() {
        return this.apiKycDopaPureDopa;
    }

    public final String getApiKycProxyVerifyFace() {
        return this.apiKycProxyVerifyFace;
    }

    public final String getApiKycSendVideoCallStatus() {
        return this.apiKycSendVideoCallStatus;
    }

    public final String getApiKycVerifyCard() {
        return this.apiKycVerifyCard;
    }

    public final String getApiKycVerifyDopaStatus() {
        return this.apiKycVerifyDopaStatus;
    }

    public final String getApiKycVerifyFace() {
        return this.apiKycVerifyFace;
    }

    public final String getApiKycVerifyResultKYC() {
        return this.apiKycVerifyResultKYC;
    }

    public final String getApiProfileCardType() {
        return this.apiProfileCardType;
    }

    public final String getApiProfileCardType2() {
        return this.apiProfileCardType2;
    }

    public final String getApiProfileGetCheckKycLog() {
        return this.apiProfileGetCheckKycLog;
    }

    public final String getApiProfileUpdateProfile() {
        return this.apiProfileUpdateProfile;
    }

    public final String getApiSubtitlesLanguage() {
        return this.apiSubtitlesLanguage;
    }

    public final String getApiSubtitlesLanguage2() {
        return this.apiSubtitlesLanguage2;
    }

    public final String getApiTencentGenerateToken() {
        return this.apiTencentGenerateToken;
    }

    public final String getBackCard() {
        return this.backCard;
    }

    public final String getDopa5Field() {
        return this.dopa5Field;
    }

    public final String getUrlFinishFail() {
        return this.urlFinishFail;
    }

    public final String getUrlFinishSuccess() {
        return this.urlFinishSuccess;
    }

    public final String getUrlGreeting() {
        return this.urlGreeting;
    }

    public final String getUrlStep1() {
        return this.urlStep1;
    }

    public final String getUrlStep2() {
        return this.urlStep2;
    }

    public final String getUrlWaiting() {
        return this.urlWaiting;
    }

}
