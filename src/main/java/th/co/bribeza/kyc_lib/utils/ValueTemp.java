/*
 * Holds one process-wide set of settings and session values for an identity-verification flow as
 * public static fields, so any class can read or overwrite them without passing an object around.
 * The static initializer gives most fields their starting values when the class is first used.
 * Many of these values come from NativeStringDecoder, and several text fields share one decoded
 * value. The nested Companion wraps part of the fields in getters and setters. Its setters for
 * object-typed values reject null before writing, so those fields keep a non-null value when
 * changed through Companion.
 */
package th.co.bribeza.kyc_lib.utils;

import com.tencent.could.huiyansdk.enums.FaceAngleValidation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.callback.KYCCallback;
import th.co.bribeza.kyc_lib.model.CardTypeObject;

/**
 * Every field is static, so there is one copy per class loader: a value written by one screen or
 * callback is what every later reader sees, and it stays until something overwrites it.
 */
public final class ValueTemp {
    /**
     * Single accessor object, built through the marker constructor with a null argument; it holds
     * no state of its own and only forwards to the static fields below.
     */
    public static final ValueTemp.Companion Companion = new ValueTemp.Companion((DefaultConstructorMarker)null);
    public static String lveSecret;
    public static String rootUrlApi;
    public static String assetPath;
    public static String token;
    public static String channel;
    public static String firstName;
    public static String lastName;
    public static String birthDate;
    public static String redirectURL_in;
    public static String idCard;
    public static String transactionId;
    public static String role;
    public static String mobileNo;
    public static String email;
    public static String nType;
    public static String requireOcrTextFail;
    public static String requireClassifyFail;
    public static String requireDopaFail;
    public static String nextClanDopaVerified;
    public static String aisRandom;
    /**
     * Not assigned in the static initializer and has no Companion accessor, so it stays null until
     * code elsewhere assigns it directly.
     */
    public static KYCCallback kycCallback;
    /**
     * Set to true at class load, while the separate field debug below has no initializer and
     * starts false; the two flags are independent.
     */
    public static boolean isDebug;
    public static String serverUrl;
    public static boolean debug;
    public static String resultCode;
    public static String resultMessage;
    public static String errorMessage;
    public static String state;
    public static String language;
    /**
     * These two flags and isNewlvn have no initializer, so they start as false.
     */
    public static boolean isVideoFinish1;
    public static boolean isVideoFinish2;
    /**
     * Starts as an empty mutable HashMap with no Companion accessor; entries added through this
     * reference are seen by every reader because the map itself is shared.
     */
    public static HashMap<String, Object> metadata;
    public static boolean isNewlvn;
    public static String language_video;
    public static String typeCard;
    public static String ndidTran;
    /**
     * Defaults to 9.0F in the static initializer.
     */
    public static float eyeSpeedLimit;
    public static List<CardTypeObject> cardTypeList;
    public static String orientationStr;
    public static String secondForSelfiePreparationLog;
    public static String secondForTimeoutSelfieLog;
    /**
     * Starts at 10000, with countDownAutoCapture at 5; neither setter checks the range, so zero or
     * negative values are stored as given.
     */
    public static int timeoutAutoCapture;
    public static int countDownAutoCapture;
    /**
     * Defaults to 1.0F; its text form is held separately in secondForSelfiePreparationLog, and
     * nothing in this class keeps the two in step.
     */
    public static float secondForSelfiePreparation;
    /**
     * Attempt counters start at 2 for the card and card-back steps and 1 for manual entry; the
     * setters store any int, including zero or negatives.
     */
    public static int remainingVerifyIdacrd;
    public static int remainingVerifyCardBack;
    public static int remainingVerifyManual;
    public static String channelType;
    public static String isManualInput;
    public static String isUseProxyVerifyFace;
    /**
     * Starts at 2, like the card counters.
     */
    public static int remainingVerifyFace;
    public static String isUseRemainingVerifyFaceAllCase;
    public static String isShowSuccessPage;
    public static String isBiomatrix;
    public static String identity;
    public static String encryptedIdcard;
    public static String hashIdCard;
    public static String ainuKey;
    public static boolean isDropCallAtTimeout;
    /**
     * Starts as an empty list; the getter returns this live list, so items added through it are
     * shared, while the setter swaps in a different list object.
     */
    public static ArrayList<String> ainuActions;
    /**
     * Starts at 1, whereas actionsAmount below has no initializer and starts at 0.
     */
    public static int ainuActionNumber;
    public static String version;
    public static String RequiredCheckLimitedMobile;
    public static String locationCode;
    public static String channelLocation;
    public static String livenessSDK;
    public static String livenessCode;
    public static String livenessMessage;
    public static String tencentLicenseFile;
    public static ArrayList<String> tencentAction;
    public static String secureLevel;
    public static int remainingVerifyInputLaser;
    public static String uiMode;
    /**
     * Starts at FaceAngleValidation.LevelLoose and can only be replaced with a non-null value
     * through Companion.
     */
    public static FaceAngleValidation faceAngleValidation;
    public static String requiredDipchipImg;
    public static String usecase;
    public static String usecasestep;
    public static String lib_version;
    /**
     * The one String field left out of the static initializer, so it is null until assigned
     * directly.
     */
    public static String idCardProfileImageId;
    /**
     * From here down, none of these int and boolean fields has an initializer, so they start at 0
     * or false until a Companion setter or a direct write changes them.
     */
    public static int time_out_selfie;
    public static int time_out_ms_selfie;
    public static boolean isAllowCancelWaiting;
    public static boolean isInputLaserID;
    public static boolean isUseBackCamera;
    public static boolean isOpenBOTCheck;
    public static boolean isCheckHumaneOnly;
    public static boolean isRandom;
    public static int actionsAmount;

    static {
        // Assigned first; if the native decoder throws here, class initialization fails and any
        // later use of ValueTemp raises ExceptionInInitializerError.
        lib_version = NativeStringDecoder.decrypt("HWar");
        // Most text settings share one decoded default value.
        String defaultString = NativeStringDecoder.decrypt("HWag");
        // Every field assigned defaultString points to the same String object; Strings cannot be
        // changed, so giving one field a new value leaves the others alone.
        lveSecret = defaultString;
        rootUrlApi = defaultString;
        assetPath = defaultString;
        token = defaultString;
        channel = defaultString;
        firstName = defaultString;
        lastName = defaultString;
        birthDate = defaultString;
        redirectURL_in = defaultString;
        idCard = defaultString;
        transactionId = defaultString;
        role = defaultString;
        mobileNo = defaultString;
        email = defaultString;
        nType = defaultString;
        requireOcrTextFail = defaultString;
        requireClassifyFail = defaultString;
        requireDopaFail = defaultString;
        nextClanDopaVerified = defaultString;
        aisRandom = defaultString;
        isDebug = true;
        // Decoded from its own key instead of the shared default, as are language and
        // language_video below.
        serverUrl = NativeStringDecoder.decrypt("HWal");
        resultCode = defaultString;
        resultMessage = defaultString;
        errorMessage = defaultString;
        state = defaultString;
        language = NativeStringDecoder.decrypt("HWa3");
        // The collection fields each get their own new empty instance, so they never share storage
        // with one another at start.
        metadata = new HashMap<>();
        language_video = NativeStringDecoder.decrypt("HWac");
        typeCard = defaultString;
        ndidTran = defaultString;
        // Float default with no other assignment in this class.
        eyeSpeedLimit = 9.0F;
        cardTypeList = new ArrayList<>();
        orientationStr = defaultString;
        secondForSelfiePreparationLog = defaultString;
        secondForTimeoutSelfieLog = defaultString;
        // The auto-capture timeout and countdown defaults are set together here.
        timeoutAutoCapture = 10000;
        countDownAutoCapture = 5;
        secondForSelfiePreparation = 1.0F;
        // Starting attempt counts for the card steps; remainingVerifyFace is set a few lines
        // below, and because none of these assignments reads another field, their order makes no
        // difference.
        remainingVerifyIdacrd = 2;
        remainingVerifyCardBack = 2;
        remainingVerifyManual = 1;
        // channelType takes its own decoded value rather than either shared default.
        channelType = NativeStringDecoder.decrypt("HWaF");
        // Shared default for the option-style text settings.
        String defaultOption = NativeStringDecoder.decrypt("HWav");
        // Each field assigned defaultOption shares one decoded String, separate from
        // defaultString; requiredDipchipImg also uses it further down.
        isManualInput = defaultOption;
        isUseProxyVerifyFace = defaultOption;
        remainingVerifyFace = 2;
        isUseRemainingVerifyFaceAllCase = defaultOption;
        isShowSuccessPage = defaultOption;
        // Despite the is prefix, isBiomatrix takes defaultString rather than defaultOption, unlike
        // the option fields just above.
        isBiomatrix = defaultString;
        identity = defaultString;
        encryptedIdcard = defaultString;
        hashIdCard = defaultString;
        ainuKey = defaultString;
        // Starts as true, unlike the other booleans from this group, which start as false.
        isDropCallAtTimeout = true;
        ainuActions = new ArrayList<>();
        ainuActionNumber = 1;
        // version, tencentLicenseFile, secureLevel and uiMode each get their own decoded default
        // rather than a shared one.
        version = NativeStringDecoder.decrypt("HWam");
        RequiredCheckLimitedMobile = defaultString;
        locationCode = defaultString;
        channelLocation = defaultString;
        livenessSDK = defaultString;
        livenessCode = defaultString;
        livenessMessage = defaultString;
        tencentLicenseFile = NativeStringDecoder.decrypt("HWaA");
        tencentAction = new ArrayList<>();
        secureLevel = NativeStringDecoder.decrypt("HWao");
        remainingVerifyInputLaser = 1;
        uiMode = NativeStringDecoder.decrypt("HWa0");
        // Default enum constant for face-angle checking.
        faceAngleValidation = FaceAngleValidation.LevelLoose;
        // Shares the option default assigned to the option-style fields above.
        requiredDipchipImg = defaultOption;
        usecase = defaultString;
        usecasestep = defaultString;
    }

    /**
     * Exposes part of the static fields as Kotlin-style properties; fields such as token, metadata
     * and kycCallback have no accessor here and are read and written directly on ValueTemp.
     */
    public static final class Companion {
        /**
         * Each getter returns the current static value with no copy or check.
         */
        public final String getUiMode() {
            return ValueTemp.uiMode;
        }

        public final String isManualInput() {
            return ValueTemp.isManualInput;
        }

        public final String getChannelType() {
            return ValueTemp.channelType;
        }

        public final String isUseProxyVerifyFace() {
            return ValueTemp.isUseProxyVerifyFace;
        }

        public final String isUseRemainingVerifyFaceAllCase() {
            return ValueTemp.isUseRemainingVerifyFaceAllCase;
        }

        public final String isShowSuccessPage() {
            return ValueTemp.isShowSuccessPage;
        }

        public final int getRemainingVerifyIdacrd() {
            return ValueTemp.remainingVerifyIdacrd;
        }

        public final int getRemainingVerifyCardBack() {
            return ValueTemp.remainingVerifyCardBack;
        }

        public final int getRemainingVerifyFace() {
            return ValueTemp.remainingVerifyFace;
        }

        public final int getRemainingVerifyManual() {
            return ValueTemp.remainingVerifyManual;
        }

        public final int getRemainingVerifyInputLaser() {
            return ValueTemp.remainingVerifyInputLaser;
        }

        public final boolean isUseBackCamera() {
            return ValueTemp.isUseBackCamera;
        }

        public final boolean isOpenBOTCheck() {
            return ValueTemp.isOpenBOTCheck;
        }

        public final boolean isCheckHumaneOnly() {
            return ValueTemp.isCheckHumaneOnly;
        }

        public final boolean isAllowCancelWaiting() {
            return ValueTemp.isAllowCancelWaiting;
        }

        public final boolean isInputLaserID() {
            return ValueTemp.isInputLaserID;
        }

        public final boolean isRandom() {
            return ValueTemp.isRandom;
        }

        public final String getIdentity() {
            return ValueTemp.identity;
        }

        public final String getEncryptedIdcard() {
            return ValueTemp.encryptedIdcard;
        }

        public final String getHashIdCard() {
            return ValueTemp.hashIdCard;
        }

        public final String isBiomatrix() {
            return ValueTemp.isBiomatrix;
        }

        public final String getAinuKey() {
            return ValueTemp.ainuKey;
        }

        public final int getAinuActionNumber() {
            return ValueTemp.ainuActionNumber;
        }

        public final int getActionsAmount() {
            return ValueTemp.actionsAmount;
        }

        public final boolean isDropCallAtTimeout() {
            return ValueTemp.isDropCallAtTimeout;
        }

        /**
         * Returns the shared list object itself, so changes a caller makes to it are visible to
         * every later reader.
         */
        public final ArrayList<String> getAinuActions() {
            return ValueTemp.ainuActions;
        }

        public final String getVersion() {
            return ValueTemp.version;
        }

        public final String getRequiredCheckLimitedMobile() {
            return ValueTemp.RequiredCheckLimitedMobile;
        }

        public final String getLocationCode() {
            return ValueTemp.locationCode;
        }

        public final String getChannelLocation() {
            return ValueTemp.channelLocation;
        }

        public final String getLivenessSDK() {
            return ValueTemp.livenessSDK;
        }

        public final String getLivenessCode() {
            return ValueTemp.livenessCode;
        }

        public final String getLivenessMessage() {
            return ValueTemp.livenessMessage;
        }

        public final String getTencentLicenseFile() {
            return ValueTemp.tencentLicenseFile;
        }

        /**
         * Like getAinuActions, returns the live shared list rather than a copy.
         */
        public final ArrayList<String> getTencentAction() {
            return ValueTemp.tencentAction;
        }

        public final String getSecureLevel() {
            return ValueTemp.secureLevel;
        }

        public final FaceAngleValidation getFaceAngleValidation() {
            return ValueTemp.faceAngleValidation;
        }

        public final String getRequiredDipchipImg() {
            return ValueTemp.requiredDipchipImg;
        }

        public final String getUsecase() {
            return ValueTemp.usecase;
        }

        public final String getUsecasestep() {
            return ValueTemp.usecasestep;
        }

        public final String getOrientationStr() {
            return ValueTemp.orientationStr;
        }

        public final String getSecondForSelfiePreparationLog() {
            return ValueTemp.secondForSelfiePreparationLog;
        }

        public final String getSecondForTimeoutSelfieLog() {
            return ValueTemp.secondForTimeoutSelfieLog;
        }

        public final int getTimeoutAutoCapture() {
            return ValueTemp.timeoutAutoCapture;
        }

        public final int getCountDownAutoCapture() {
            return ValueTemp.countDownAutoCapture;
        }

        public final float getSecondForSelfiePreparation() {
            return ValueTemp.secondForSelfiePreparation;
        }

        public final int getTime_out_selfie() {
            return ValueTemp.time_out_selfie;
        }

        /**
         * Stores any int without range checks; the seconds and milliseconds timeouts are separate
         * fields, and setting one does not update the other.
         */
        public final void setTime_out_selfie(int value) {
            ValueTemp.time_out_selfie = value;
        }

        public final int getTime_out_ms_selfie() {
            return ValueTemp.time_out_ms_selfie;
        }

        public final void setTime_out_ms_selfie(int value) {
            ValueTemp.time_out_ms_selfie = value;
        }

        /**
         * Boolean setters drop the is prefix their getters keep, following Kotlin property naming;
         * each one overwrites the shared flag at once.
         */
        public final void setAllowCancelWaiting(boolean value) {
            ValueTemp.isAllowCancelWaiting = value;
        }

        public final void setInputLaserID(boolean value) {
            ValueTemp.isInputLaserID = value;
        }

        public final void setUseBackCamera(boolean value) {
            ValueTemp.isUseBackCamera = value;
        }

        public final void setOpenBOTCheck(boolean value) {
            ValueTemp.isOpenBOTCheck = value;
        }

        public final void setCheckHumaneOnly(boolean value) {
            ValueTemp.isCheckHumaneOnly = value;
        }

        public final void setRandom(boolean value) {
            ValueTemp.isRandom = value;
        }

        /**
         * No bounds check; a zero or negative count is stored unchanged.
         */
        public final void setActionsAmount(int value) {
            ValueTemp.actionsAmount = value;
        }

        public final void setAinuActionNumber(int value) {
            ValueTemp.ainuActionNumber = value;
        }

        public final void setDropCallAtTimeout(boolean value) {
            ValueTemp.isDropCallAtTimeout = value;
        }

        /**
         * Object-typed setters check the argument first; checkNotNullParameter throws on null
         * before the assignment, so the field keeps its old value rather than becoming null.
         */
        public final void setUiMode(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkd"));
            ValueTemp.uiMode = value;
        }

        /**
         * Rejects null, so the field keeps the non-null value set at class load.
         */
        public final void setFaceAngleValidation(FaceAngleValidation value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkn"));
            ValueTemp.faceAngleValidation = value;
        }

        public final void setManualInput(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkD"));
            ValueTemp.isManualInput = value;
        }

        public final void setRequiredDipchipImg(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkw"));
            ValueTemp.requiredDipchipImg = value;
        }

        public final void setChannelType(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWk1"));
            ValueTemp.channelType = value;
        }

        public final void setUseProxyVerifyFace(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWk2"));
            ValueTemp.isUseProxyVerifyFace = value;
        }

        public final void setUseRemainingVerifyFaceAllCase(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkS"));
            ValueTemp.isUseRemainingVerifyFaceAllCase = value;
        }

        public final void setShowSuccessPage(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkj"));
            ValueTemp.isShowSuccessPage = value;
        }

        public final void setIdentity(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWk7"));
            ValueTemp.identity = value;
        }

        public final void setEncryptedIdcard(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWky"));
            ValueTemp.encryptedIdcard = value;
        }

        public final void setHashIdCard(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkG"));
            ValueTemp.hashIdCard = value;
        }

        public final void setBiomatrix(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkE"));
            ValueTemp.isBiomatrix = value;
        }

        public final void setAinuKey(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkL"));
            ValueTemp.ainuKey = value;
        }

        /**
         * Stores the caller's list object itself, so later changes the caller makes to that list
         * show up here, and readers holding the old list keep seeing the old contents.
         */
        public final void setAinuActions(ArrayList<String> value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWku"));
            ValueTemp.ainuActions = value;
        }

        public final void setRequiredCheckLimitedMobile(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWki"));
            ValueTemp.RequiredCheckLimitedMobile = value;
        }

        public final void setLocationCode(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkZ"));
            ValueTemp.locationCode = value;
        }

        public final void setChannelLocation(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWk6"));
            ValueTemp.channelLocation = value;
        }

        public final void setLivenessSDK(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkR"));
            ValueTemp.livenessSDK = value;
        }

        public final void setLivenessCode(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkp"));
            ValueTemp.livenessCode = value;
        }

        public final void setLivenessMessage(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkM"));
            ValueTemp.livenessMessage = value;
        }

        public final void setTencentLicenseFile(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWk5"));
            ValueTemp.tencentLicenseFile = value;
        }

        /**
         * Same reference-sharing behaviour as setAinuActions, applied to tencentAction.
         */
        public final void setTencentAction(ArrayList<String> value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkY"));
            ValueTemp.tencentAction = value;
        }

        public final void setSecureLevel(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWks"));
            ValueTemp.secureLevel = value;
        }

        /**
         * Counter setters store the value unchanged; any decrementing or limit checks happen in
         * calling code.
         */
        public final void setRemainingVerifyIdacrd(int value) {
            ValueTemp.remainingVerifyIdacrd = value;
        }

        public final void setRemainingVerifyCardBack(int value) {
            ValueTemp.remainingVerifyCardBack = value;
        }

        public final void setRemainingVerifyFace(int value) {
            ValueTemp.remainingVerifyFace = value;
        }

        public final void setRemainingVerifyManual(int value) {
            ValueTemp.remainingVerifyManual = value;
        }

        public final void setRemainingVerifyInputLaser(int value) {
            ValueTemp.remainingVerifyInputLaser = value;
        }

        public final void setUsecase(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkr"));
            ValueTemp.usecase = value;
        }

        public final void setUsecasestep(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkg"));
            ValueTemp.usecasestep = value;
        }

        public final void setOrientationStr(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkb"));
            ValueTemp.orientationStr = value;
        }

        public final void setSecondForSelfiePreparationLog(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkT"));
            ValueTemp.secondForSelfiePreparationLog = value;
        }

        public final void setSecondForTimeoutSelfieLog(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkq"));
            ValueTemp.secondForTimeoutSelfieLog = value;
        }

        /**
         * Accepts any int, including zero or negative timeouts.
         */
        public final void setTimeoutAutoCapture(int value) {
            ValueTemp.timeoutAutoCapture = value;
        }

        public final void setVersion(String value) {
            Intrinsics.checkNotNullParameter(value, NativeStringDecoder.decrypt("HWkl"));
            ValueTemp.version = value;
        }

        /**
         * Accepts any float, including NaN or negative values.
         */
        public final void setSecondForSelfiePreparation(float value) {
            ValueTemp.secondForSelfiePreparation = value;
        }

        public final void setCountDownAutoCapture(int value) {
            ValueTemp.countDownAutoCapture = value;
        }

        /**
         * Private, so the only way to build a Companion is the marker constructor below.
         */
        private Companion() {
        }

        /**
         * Ignores the marker argument and delegates to the private constructor; the static field
         * Companion calls it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
