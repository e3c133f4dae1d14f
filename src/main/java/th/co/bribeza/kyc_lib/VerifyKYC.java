/*
 * Gathers settings for a KYC check from a host app into shared static fields (mostly in ValueTemp,
 * plus KYCConfig and ImageFileTemp), then opens CheckKYCActivity. Callers use the setters in any
 * order and call startKYC last. startKYC clears the previous result, picks the colour theme and
 * text language, chooses the API root from the server setting, resets the face and video flags,
 * stores the callback and starts the activity for result. Because every value is static, all
 * VerifyKYC instances share them, and a setting stays in force for later sessions until it is set
 * again.
 */
package th.co.bribeza.kyc_lib;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.could.huiyansdk.enums.FaceAngleValidation;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.callback.KYCCallback;
import th.co.bribeza.kyc_lib.config.color.DarkModeSdkColorKt;
import th.co.bribeza.kyc_lib.config.color.DefaultSdkColorKt;
import th.co.bribeza.kyc_lib.config.color.NextClanSdkColorKt;
import th.co.bribeza.kyc_lib.config.language.TextCambodianKt;
import th.co.bribeza.kyc_lib.config.language.TextChineseKt;
import th.co.bribeza.kyc_lib.config.language.TextEnglishKt;
import th.co.bribeza.kyc_lib.config.language.TextMyanmarKt;
import th.co.bribeza.kyc_lib.config.language.TextThaiKt;
import th.co.bribeza.kyc_lib.humanity_check.KYCConfig;
import th.co.bribeza.kyc_lib.network.HttpService;
import th.co.bribeza.kyc_lib.utils.ImageFileTemp;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.view.CheckKYCActivity;

public final class VerifyKYC {
    /**
     * startKYC sets this to false; nothing in this class sets it to true.
     */
    public static boolean status;
    public static final Companion Companion = new Companion();
    /**
     * Request code passed to startActivityForResult, so the host's onActivityResult should compare
     * against it. It is a mutable static, so any change must happen before startKYC.
     */
    public static int REQUEST_KYC = 880;
    /**
     * Set back to -1 at the start of every startKYC call.
     */
    public static int STATE = -1;
    /**
     * Holds this value only until the first startKYC, which writes a different decoded value here.
     */
    public static String redirectURL = NativeStringDecoder.decrypt("Hrk");
    /**
     * Read from ValueTemp.lib_version once, when the class is initialised, so later changes to
     * that field are not seen here.
     */
    public static String version = ValueTemp.lib_version;

    /**
     * One flag is written to three static fields, so the debug state seen by ValueTemp and
     * KYCConfig stays the same.
     */
    public void setDebug(boolean debug) {
        ValueTemp.debug = debug;
        KYCConfig.debug = debug;
        ValueTemp.isDebug = debug;
    }


    public void setTransactionId(@NonNull String transactionId) {
        ValueTemp.transactionId = transactionId;
    }

    public void setToken(@NonNull String token) {
        ValueTemp.token = token;
    }

    /**
     * startKYC compares this value with four decoded keys to choose ValueTemp.rootUrlApi; any
     * value that matches none of them gets the production root.
     */
    public void setConstant(@NonNull String serverUrl) {
        ValueTemp.serverUrl = serverUrl;
    }

    public void setUsecase(@NonNull String usecase) {
        ValueTemp.Companion.setUsecase(usecase);
    }

    public void setUsecasestep(@NonNull String usecasestep) {
        ValueTemp.Companion.setUsecasestep(usecasestep);
    }

    public void setUiMode(@NonNull String uiMode) {
        ValueTemp.Companion.setUiMode(uiMode);
    }

    public void setRole(@NonNull String role) {
        ValueTemp.role = role;
    }

    public void setMetadata(@NonNull HashMap<String, Object> metadata) {
        ValueTemp.metadata = metadata;
    }

    public void setChannel(@NonNull String channel) {
        ValueTemp.channel = channel;
    }

    public void setAinuKey(@NonNull String ainuKey) {
        ValueTemp.Companion.setAinuKey(ainuKey);
    }

    public void setEncryptedIdcard(@NonNull String encryptedIdcard) {
        ValueTemp.Companion.setEncryptedIdcard(encryptedIdcard);
    }

    public void setRequireOcrTextFail(@NonNull String requireOcrTextFail) {
        ValueTemp.requireOcrTextFail = requireOcrTextFail;
    }

    public void setRequireClassifyFail(@NonNull String requireClassifyFail) {
        ValueTemp.requireClassifyFail = requireClassifyFail;
    }

    public void setRequireDopaFail(@NonNull String requireDopaFail) {
        ValueTemp.requireDopaFail = requireDopaFail;
    }

    /**
     * Upper-cased with Locale.ROOT so the stored value does not depend on the device locale, for
     * example the Turkish dotted i.
     */
    public void setRequiredDipchipImg(@NonNull String value) {
        ValueTemp.Companion.setRequiredDipchipImg(value.toUpperCase(Locale.ROOT));
    }

    public void setEmail(@NonNull String email) {
        ValueTemp.email = email;
    }

    /**
     * Wraps the base64 image text in a new StringBuilder kept in ImageFileTemp.
     */
    public void setImageIdCard(@NonNull String imageIdCard) {
        try {
            ImageFileTemp.image_file_IDCard_base64 = new StringBuilder().append(imageIdCard);
        } catch (Exception e) {

        }
    }

    public void setMobileNo(@NonNull String mobileNo) {
        ValueTemp.mobileNo = mobileNo;
    }

    public void setChannelLocation(@NonNull String channelLocation) {
        ValueTemp.Companion.setChannelLocation(channelLocation);
    }

    public void setRequiredCheckLimitedMobile(@NonNull String requiredCheckLimitedMobile) {
        ValueTemp.Companion.setRequiredCheckLimitedMobile(requiredCheckLimitedMobile);
    }

    public void setLocationCode(@NonNull String locationCode) {
        ValueTemp.Companion.setLocationCode(locationCode);
    }

    public void setIsBiomatrix(@NonNull String str) {
        ValueTemp.Companion.setBiomatrix(str);
    }

    public void setHashIdCard(@NonNull String str) {
        ValueTemp.Companion.setHashIdCard(str);
    }

    public void setNType(@NonNull String str) {
        ValueTemp.nType = str;
    }

    public void setTypeCard(@NonNull String str) {
        ValueTemp.typeCard = str;
    }

    public void setNdidTran(@NonNull String str) {
        ValueTemp.ndidTran = str;
    }

    public void setIdentity(@NonNull String str) {
        ValueTemp.Companion.setIdentity(str);
    }

    public void setIdCard(@NonNull String str) {
        ValueTemp.idCard = str;
    }

    public void setFirstName(@NonNull String str) {
        ValueTemp.firstName = str;
    }

    public void setLastName(@NonNull String str) {
        ValueTemp.lastName = str;
    }

    public void setBirthDate(@NonNull String str) {
        ValueTemp.birthDate = str;
    }

    public void setNextClanDopaVerified(@NonNull String str) {
        ValueTemp.nextClanDopaVerified = str;
    }

    /**
     * Stored in ValueTemp.redirectURL_in, which is separate from this class's static redirectURL
     * that startKYC overwrites.
     */
    public void setRedirectURL(@NonNull String str) {
        ValueTemp.redirectURL_in = str;
    }

    public void setTencentLicenseFile(@NonNull String tencentLicenseFile) {
        ValueTemp.Companion.setTencentLicenseFile(tencentLicenseFile);
    }

    public void setAllowCancelWaiting(boolean value) {
        ValueTemp.Companion.setAllowCancelWaiting(value);
    }

    /**
     * Seconds become milliseconds, for example 5 gives 5000; the int product overflows above
     * 2,147,483 seconds. The raw seconds are also kept as a string for logging.
     */
    public void setSecondForSelfiePreparation(int second) {
        ValueTemp.Companion.setTime_out_ms_selfie(second * 1000);
        ValueTemp.Companion.setSecondForSelfiePreparationLog(String.valueOf(second));
    }

    /**
     * Converts the same way as the preparation time: 30 seconds is stored as 30000 ms, and the
     * original number is kept as a string for logging.
     */
    public void setSecondForTimeoutSelfie(int second) {
        ValueTemp.Companion.setTime_out_selfie(second * 1000);
        ValueTemp.Companion.setSecondForTimeoutSelfieLog(String.valueOf(second));
    }

    public void setFaceAngleValidation(@NonNull FaceAngleValidation angle) {
        ValueTemp.Companion.setFaceAngleValidation(angle);
    }

    /**
     * Codes 2 to 5 choose English, Chinese, Cambodian and Myanmar text; any other code, such as 0
     * or 1, gets Thai. Each branch sets the screen language and the video language and loads the
     * matching text table. startKYC may replace this choice later.
     */
    public void setKYCLanguage(int language) {
        switch (language) {
            case 2:
                ValueTemp.language = NativeStringDecoder.decrypt("HrY");
                ValueTemp.language_video = NativeStringDecoder.decrypt("Hr5");
                TextEnglishKt.setTextEnglish();
                return;
            case 3:
                ValueTemp.language = NativeStringDecoder.decrypt("Hrs");
                ValueTemp.language_video = NativeStringDecoder.decrypt("Hrj");
                TextChineseKt.setTextChinese();
                return;
            case 4:
                ValueTemp.language = NativeStringDecoder.decrypt("HrT");
                ValueTemp.language_video = NativeStringDecoder.decrypt("Hrq");
                TextCambodianKt.setTextCambodian();
                return;
            case 5:
                ValueTemp.language = NativeStringDecoder.decrypt("Hri");
                ValueTemp.language_video = NativeStringDecoder.decrypt("Hrw");
                TextMyanmarKt.setTextMyanmar();
                return;
            default:
                ValueTemp.language = NativeStringDecoder.decrypt("HrD");
                ValueTemp.language_video = NativeStringDecoder.decrypt("Hrb");
                TextThaiKt.setTextThai();
                return;
        }
    }

    public void startKYC(@NonNull Activity activity, @NonNull KYCCallback callback) {
        // Clears the state and result fields from any earlier session, so a repeated call does not
        // report stale values.
        STATE = -1;
        status = false;
        redirectURL = NativeStringDecoder.decrypt("HrJ");
        ValueTemp.resultCode = NativeStringDecoder.decrypt("HrJ");
        ValueTemp.resultMessage = NativeStringDecoder.decrypt("HrJ");

        // If uiMode matches the decoded key, the dark palette is used; otherwise the default
        // palette is used.
        if (Intrinsics.areEqual(ValueTemp.Companion.getUiMode(), NativeStringDecoder.decrypt("Hrz"))) {
            DarkModeSdkColorKt.setDarkModeSdkColor();
        } else {
            DefaultSdkColorKt.setDefaultSdkColor();
        }

        // This runs after the base palette is set, so a matching channel's NextClan colours
        // replace the dark or default colours.
        if (Intrinsics.areEqual(ValueTemp.channel, NativeStringDecoder.decrypt("HrB"))) {
            NextClanSdkColorKt.setNextClanSdkColor();
        }

        // The first branch applies when the chosen language matches a decoded key and reloads the
        // Thai text. Otherwise, a matching channel type clears typeCard and forces English,
        // replacing what setKYCLanguage picked.
        if (Intrinsics.areEqual(ValueTemp.language, NativeStringDecoder.decrypt("HrW"))) {
            ValueTemp.language = NativeStringDecoder.decrypt("HrW");
            ValueTemp.language_video = NativeStringDecoder.decrypt("Hr4");
            TextThaiKt.setTextThai();
        } else if (Intrinsics.areEqual(ValueTemp.Companion.getChannelType(), NativeStringDecoder.decrypt("Hrx"))) {
            ValueTemp.typeCard = NativeStringDecoder.decrypt("HrJ");
            ValueTemp.language = NativeStringDecoder.decrypt("Hrh");
            ValueTemp.language_video = NativeStringDecoder.decrypt("HrU");
            TextEnglishKt.setTextEnglish();
        }

        // api url
        String serverUrl = ValueTemp.serverUrl;
        // The comparisons are case-sensitive and in a fixed order; the first match sets the API
        // root.
        if (serverUrl.equals(NativeStringDecoder.decrypt("HrHH"))) {
            ValueTemp.rootUrlApi = HttpService.Companion.getRootUrlApiDEV();
        } else if (serverUrl.equals(NativeStringDecoder.decrypt("HrHX"))) {
            ValueTemp.rootUrlApi = HttpService.Companion.getRootUrlApiSIT();
        } else if (serverUrl.equals(NativeStringDecoder.decrypt("HrN"))) {
            ValueTemp.rootUrlApi = HttpService.Companion.getRootUrlApiUAT();
        } else if (serverUrl.equals(NativeStringDecoder.decrypt("HrHa"))) {
            ValueTemp.rootUrlApi = HttpService.Companion.getRootUrlApiPROD();
        } else {
            // Any unrecognised server value falls back to the production root.
            ValueTemp.rootUrlApi = HttpService.Companion.getRootUrlApiPROD();
        }

        // Clears the face-found and video-finished flags so the new session does not start with
        // results left over from an earlier one.
        KYCConfig.isHaveFace1 = false;
        KYCConfig.isHaveFace2 = false;
        ValueTemp.isVideoFinish1 = false;
        ValueTemp.isVideoFinish2 = false;

        // The callback is stored in a static field before the activity starts, so CheckKYCActivity
        // and other classes can reach it without it being passed in the Intent.
        ValueTemp.kycCallback = callback;
        Intent intent = new Intent(activity, CheckKYCActivity.class);
        activity.startActivityForResult(intent, REQUEST_KYC);
    }

    /**
     * Has no members; its private constructor means the static Companion field holds its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
