/*
 * Runs an identity-verification flow inside a Fragment. A caller builds the fragment through
 * FACTORY with a loosely typed option map, and onCreate starts the flow at once. startKyc turns
 * that map into an immutable KycRequest via buildRequest, whose helper methods translate raw
 * string options into the codes and enum values the VerifyKYC library takes; applyConfig then
 * copies the request onto a VerifyKYC instance. startVerification launches the library on the host
 * activity, and its callback is moved to the UI thread, packed into an EkycResult, handed to the
 * activity when it is an EkycMain, and the screen is closed with a back press. The only mutable
 * state shared between methods is the arguments map, which must be set before onCreate runs.
 */
package com.zaltefen.mimo.eservice;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.tencent.could.huiyansdk.enums.FaceAngleValidation;

import java.util.HashMap;
import java.util.Iterator;

import app.strings.NativeStringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import th.co.bribeza.kyc_lib.VerifyKYC;

public final class KycFragment extends Fragment {

    /**
     * Shared factory instance; the null argument goes to the marker constructor, which only
     * delegates to the no-argument one.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Raw options read by buildRequest. It is a plain field rather than the Fragment's Bundle
     * arguments, so it holds only what setArguments or the factory put on this instance. When it
     * is null, buildRequest returns a request with every field defaulted.
     */
    public HashMap arguments;

    /**
     * Launches the library on the given activity with a callback that forwards all six result
     * values to notifyResultOnUi. With a null activity nothing is started and no result is ever
     * delivered. The VerifyKYC used here is created inside this method.
     */
    public final void startVerification(final FragmentActivity activity) {
        String tag = NativeStringDecoder.decrypt("aHnHy");
        System.out.println(tag);
        if (activity != null) {
            VerifyKYC verify = new VerifyKYC();
            // The lambda captures activity so the result goes back to the same host that started
            // the flow; the callback's parameter order differs from deliverResult's, and
            // notifyResultOnUi does the reordering.
            verify.startKYC(activity, (success, transactionId, verifyCode, isEnroll, prefixIdCard, idCardName) ->
                    notifyResultOnUi(activity, success, transactionId, verifyCode, isEnroll, prefixIdCard, idCardName));
        }
    }

    /**
     * Bridges the library callback to the main thread. runOnUiThread runs the action at once when
     * the caller is already on the UI thread and otherwise posts it to the main looper, so
     * deliverResult's calls on the activity run on its main thread.
     */
    public static final void notifyResultOnUi(FragmentActivity activity, Boolean success,
                                              String transactionId, String verifyCode,
                                              String isEnroll, String prefixIdCard,
                                              String idCardName) {
        // Arguments are reordered here: transactionId comes before success, matching
        // deliverResult's signature rather than the callback's.
        activity.runOnUiThread(() ->
                deliverResult(transactionId, success, verifyCode,
                        isEnroll, prefixIdCard, idCardName, activity));
    }

    /**
     * Converts the raw callback values into an EkycResult and closes the screen. Every reference
     * argument must be non-null: each Intrinsics.checkNotNull throws a NullPointerException on
     * null, so a callback that omits any value stops here before the activity is told anything.
     */
    public static final void deliverResult(String transactionId, Boolean success,
                                           String verifyCode, String isEnroll,
                                           String prefixIdCard, String idCardName,
                                           FragmentActivity activity) {
        String logPrefix = NativeStringDecoder.decrypt("aHnHE");
        String logTag = NativeStringDecoder.decrypt("aHnH6");
        // The transaction id is logged before any null check, so it is written even when a later
        // check throws; a null id is logged as "null".
        Log.d(logTag, logPrefix + transactionId);
        Intrinsics.checkNotNull(success);
        // Unboxing comes after the explicit check, so a null success fails at checkNotNull rather
        // than at the conversion to boolean.
        boolean safeSuccess = success;
        Intrinsics.checkNotNull(transactionId);
        Intrinsics.checkNotNull(verifyCode);
        Intrinsics.checkNotNull(isEnroll);
        Intrinsics.checkNotNull(prefixIdCard);
        Intrinsics.checkNotNull(idCardName);
        EkycResult result = new EkycResult(
                safeSuccess,
                transactionId,
                verifyCode,
                isEnroll,
                prefixIdCard,
                idCardName
        );
        // The result's string form is logged once all six values have passed their checks.
        Log.d(logTag, NativeStringDecoder.decrypt("aHnH1") + result);
        // Only an EkycMain host receives the result; any other FragmentActivity just gets the back
        // press below.
        if (activity instanceof EkycMain) {
            ((EkycMain) activity).finishWithResult(result);
        }
        // Runs for every host, after finishWithResult when that branch applied, so the flow's
        // screen is dismissed whether or not the result was consumed.
        activity.onBackPressed();
    }

    /**
     * Copies request options onto the given VerifyKYC. Nullable fields are set only when present,
     * so the library keeps its own settings otherwise. Fields the KycRequest constructor
     * guarantees non-null are passed without a test, and the trailing six strings are set only
     * when non-empty. Throws NullPointerException if verify or request is null.
     */
    public final void applyConfig(VerifyKYC verify, final KycRequest request) {
        // The license file name is fixed and set first, independent of the request.
        verify.setTencentLicenseFile(NativeStringDecoder.decrypt("aHnHn"));
        // token and channel are non-null by the KycRequest constructor checks, so both setters are
        // called on every path.
        verify.setToken(request.getToken());
        verify.setChannel(request.getChannel());

        String requestValue = request.getIdCard();
        if (requestValue != null) {
            verify.setIdCard(requestValue);
        }
        String requestValue1 = request.getFirstName();
        if (requestValue1 != null) {
            verify.setFirstName(requestValue1);
        }
        String requestValue2 = request.getLastName();
        if (requestValue2 != null) {
            verify.setLastName(requestValue2);
        }
        String requestValue3 = request.getBirthDate();
        if (requestValue3 != null) {
            verify.setBirthDate(requestValue3);
        }
        String requestValue4 = request.getEmail();
        if (requestValue4 != null) {
            verify.setEmail(requestValue4);
        }
        String requestValue5 = request.getRedirectURL();
        if (requestValue5 != null) {
            verify.setRedirectURL(requestValue5);
        }
        String requestValue6 = request.getMobileNo();
        if (requestValue6 != null) {
            verify.setMobileNo(requestValue6);
        }
        String requestValue7 = request.getConstant();
        if (requestValue7 != null) {
            verify.setConstant(requestValue7);
        }
        // kycLanguage is null when parseLevel did not recognise the input, and then no language is
        // set; otherwise it is one of 1 to 5.
        Integer languageValue = request.getKycLanguage();
        if (languageValue != null) {
            verify.setKYCLanguage(languageValue.intValue());
        }
        // Metadata is handed over as the same map object parseMetadata built, with org.json value
        // types inside.
        HashMap requestValue8 = request.getMetadata();
        if (requestValue8 != null) {
            verify.setMetadata(requestValue8);
        }
        // setNType is called here with the value buildRequest derived through mapDocType and again
        // below with nType, so nType is the last value this setter receives.
        String nTypeValue = request.getNTypeValue();
        if (nTypeValue != null) {
            verify.setNType(nTypeValue);
        }
        String requestValue9 = request.getImageIdCard();
        if (requestValue9 != null) {
            verify.setImageIdCard(requestValue9);
        }
        String requestValue10 = request.getUiMode();
        if (requestValue10 != null) {
            verify.setUiMode(requestValue10);
        }
        String requestValue11 = request.getRequiredDipchipImg();
        if (requestValue11 != null) {
            verify.setRequiredDipchipImg(requestValue11);
        }
        String requestValue12 = request.getUsecase();
        if (requestValue12 != null) {
            verify.setUsecase(requestValue12);
        }
        String requestValue13 = request.getUsecasestep();
        if (requestValue13 != null) {
            verify.setUsecasestep(requestValue13);
        }
        // From here through setFaceAngleValidation the values are passed without a null test,
        // relying on the non-null checks in the KycRequest constructor.
        String transactionValue = request.getTransactionId();
        verify.setTransactionId(transactionValue);
        String nTypeBase = request.getNType();
        verify.setNType(nTypeBase);
        String requireOcrValue = request.getRequireOcrTextFail();
        verify.setRequireOcrTextFail(requireOcrValue);
        String requireClassifyValue = request.getRequireClassifyFail();
        verify.setRequireClassifyFail(requireClassifyValue);
        String requireDopaValue = request.getRequireDopaFail();
        verify.setRequireDopaFail(requireDopaValue);
        String requiredCheckValue = request.getRequiredCheckLimitedMobile();
        verify.setRequiredCheckLimitedMobile(requiredCheckValue);
        FaceAngleValidation faceAngleValue = request.getFaceAngleValidation();
        verify.setFaceAngleValidation(faceAngleValue);

        // Both second counts are set only when the map held an Integer for them; a Long or String
        // there became null in buildRequest and the setter is skipped.
        Integer selfiePrepValue = request.getSecondForSelfiePreparation();
        if (selfiePrepValue != null) {
            verify.setSecondForSelfiePreparation(selfiePrepValue.intValue());
        }
        Integer selfieTimeoutValue = request.getSecondForTimeoutSelfie();
        if (selfieTimeoutValue != null) {
            verify.setSecondForTimeoutSelfie(selfieTimeoutValue.intValue());
        }

        // debug is a primitive and is false unless the map held Boolean true.
        boolean debugValue = request.isDebug();
        verify.setDebug(debugValue);
        // These six strings are non-null by the constructor checks, so length() cannot throw; an
        // empty string counts as absent and its setter is not called.
        if (request.getNdidTran().length() > 0) {
            verify.setNdidTran(request.getNdidTran());
        }
        if (request.getIsBiomatrix().length() > 0) {
            verify.setIsBiomatrix(request.getIsBiomatrix());
        }

        if (request.getIdentity().length() > 0) {
            verify.setIdentity(request.getIdentity());
        }
        if (request.getEncryptedIdcard().length() > 0) {
            verify.setEncryptedIdcard(request.getEncryptedIdcard());
        }
        if (request.getHashIdCard().length() > 0) {
            verify.setHashIdCard(request.getHashIdCard());
        }
        if (request.getChannelLocation().length() > 0) {
            verify.setChannelLocation(request.getChannelLocation());
        }
    }

    /**
     * Translates the arguments map into a KycRequest. Each entry is fetched by a decoded key and
     * kept only if its runtime type matches what is expected (String, Integer or Boolean); missing
     * or mismatched entries become null, and entries the request needs non-null get a decoded
     * fallback. Several strings pass through mapImageType, parseLevel, parseMetadata, mapDocType,
     * mapCheckType or parseFaceAngle before reaching the request.
     */
    public final KycRequest buildRequest() {
        KycRequest config;
        HashMap hashMap = this.arguments;
        // With no map, the masked constructor gets mask -1 and mask2 3. -1 has all 32 bits set and
        // 3 sets both bits of mask2, so every one of the 34 parameters takes its default and the
        // placeholder nulls and false passed here are ignored.
        if (hashMap == null) {
            config = new KycRequest(null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                    null, null, null, null, null, -1, 3, null);
        } else {
            Object obj = hashMap.get(NativeStringDecoder.decrypt("aHnHG"));
            // The instanceof test turns a missing key and a non-String value alike into null
            // instead of throwing ClassCastException.
            String str = (String) (obj instanceof String ? obj : null);
            // token is checked non-null by the constructor, so a fallback is substituted here; the
            // same pattern repeats for every constructor-checked string below.
            if (str == null) {
                str = NativeStringDecoder.decrypt("aHnH7");
            }
            String str2 = str;
            Object obj2 = hashMap.get(NativeStringDecoder.decrypt("aHnHp"));
            String str3 = (String) (obj2 instanceof String ? obj2 : null);
            if (str3 == null) {
                str3 = NativeStringDecoder.decrypt("aHnH7");
            }
            String str4 = str3;
            // From here through redirectURL the personal fields have no fallback and stay null
            // when absent, which makes applyConfig skip their setters.
            Object obj3 = hashMap.get(NativeStringDecoder.decrypt("aHnHM"));
            String str5 = (String) (obj3 instanceof String ? obj3 : null);
            Object obj4 = hashMap.get(NativeStringDecoder.decrypt("aHnHR"));
            String str6 = (String) (obj4 instanceof String ? obj4 : null);
            Object obj5 = hashMap.get(NativeStringDecoder.decrypt("aHnHZ"));
            String str7 = (String) (obj5 instanceof String ? obj5 : null);
            Object obj6 = hashMap.get(NativeStringDecoder.decrypt("aHnHD"));
            String str8 = (String) (obj6 instanceof String ? obj6 : null);
            Object obj7 = hashMap.get(NativeStringDecoder.decrypt("aHnHb"));
            String str9 = (String) (obj7 instanceof String ? obj7 : null);
            Object obj8 = hashMap.get(NativeStringDecoder.decrypt("aHnHi"));
            String str10 = (String) (obj8 instanceof String ? obj8 : null);
            // transactionId is constructor-checked, hence the fallback.
            Object obj9 = hashMap.get(NativeStringDecoder.decrypt("aHnHw"));
            String str11 = (String) (obj9 instanceof String ? obj9 : null);
            if (str11 == null) {
                str11 = NativeStringDecoder.decrypt("aHnH7");
            }
            // mobileNo stays nullable, with no fallback.
            Object obj10 = hashMap.get(NativeStringDecoder.decrypt("aHnHT"));
            String str12 = (String) (obj10 instanceof String ? obj10 : null);
            Object obj11 = hashMap.get(NativeStringDecoder.decrypt("aHnHq"));
            String str13 = (String) (obj11 instanceof String ? obj11 : null);
            if (str13 == null) {
                str13 = NativeStringDecoder.decrypt("aHnH7");
            }
            Object obj12 = hashMap.get(NativeStringDecoder.decrypt("aHnHs"));
            String str14 = (String) (obj12 instanceof String ? obj12 : null);
            if (str14 == null) {
                str14 = NativeStringDecoder.decrypt("aHnH7");
            }
            Object obj13 = hashMap.get(NativeStringDecoder.decrypt("aHnHj"));
            String str15 = (String) (obj13 instanceof String ? obj13 : null);
            if (str15 == null) {
                str15 = NativeStringDecoder.decrypt("aHnH7");
            }
            Object obj14 = hashMap.get(NativeStringDecoder.decrypt("aHnHY"));
            String str16 = (String) (obj14 instanceof String ? obj14 : null);
            if (str16 == null) {
                str16 = NativeStringDecoder.decrypt("aHnH7");
            }
            Object obj15 = hashMap.get(NativeStringDecoder.decrypt("aHnH5"));
            String str17 = (String) (obj15 instanceof String ? obj15 : null);
            if (str17 == null) {
                str17 = NativeStringDecoder.decrypt("aHnH7");
            }
            // Only a boxed Integer is kept; a number stored as Long or Double is dropped. num
            // becomes secondTimeout and num2 secondPrepare in the constructor call below.
            Object obj16 = hashMap.get(NativeStringDecoder.decrypt("aHnHd"));
            Integer num = obj16 instanceof Integer ? (Integer) obj16 : null;
            Object obj17 = hashMap.get(NativeStringDecoder.decrypt("aHnH2"));
            Integer num2 = obj17 instanceof Integer ? (Integer) obj17 : null;
            Object obj18 = hashMap.get(NativeStringDecoder.decrypt("aHnHS"));
            // mapImageType accepts null itself, so no fallback is needed; its result fills the
            // request's constant field, not imageIdCard.
            String str18 = mapImageType((String) (obj18 instanceof String ? obj18 : null));
            Object obj19 = hashMap.get(NativeStringDecoder.decrypt("aHnHr"));
            String str19 = (String) (obj19 instanceof String ? obj19 : null);
            // The fallback is needed because parseLevel calls hashCode on its argument and would
            // throw on null; an unrecognised value still yields a null level.
            if (str19 == null) {
                str19 = NativeStringDecoder.decrypt("aHnH7");
            }
            Integer kycLanguage = parseLevel(str19);
            Object obj20 = hashMap.get(NativeStringDecoder.decrypt("aHnHg"));
            String str20 = (String) (obj20 instanceof String ? obj20 : null);
            // Absent or malformed JSON yields null metadata rather than an exception.
            HashMap metadata = parseMetadata(str20);
            Object obj21 = hashMap.get(NativeStringDecoder.decrypt("aHnHl"));
            String str21 = (String) (obj21 instanceof String ? obj21 : null);
            // mapDocType also dereferences its argument, hence the fallback; its result, possibly
            // null, fills the nTypeValue slot.
            if (str21 == null) {
                str21 = NativeStringDecoder.decrypt("aHnH7");
            }
            String prefixIdCard = mapDocType(str21);
            Object imageIdCard = hashMap.get(NativeStringDecoder.decrypt("aHnH3"));
            String str22 = (String) (imageIdCard instanceof String ? imageIdCard : null);
            Object obj22 = hashMap.get(NativeStringDecoder.decrypt("aHnHc"));
            // A missing Boolean, or a value of another type, is passed below as false.
            Boolean bool = (Boolean) (obj22 instanceof Boolean ? obj22 : null);

            // The six strings from here to channelLocation are constructor-checked, so each gets a
            // fallback and reaches applyConfig non-null.
            Object obj23 = hashMap.get(NativeStringDecoder.decrypt("aHnHF"));
            String str23 = (String) (obj23 instanceof String ? obj23 : null);
            if (str23 == null) {
                str23 = NativeStringDecoder.decrypt("aHnH7");
            }
            Object obj24 = hashMap.get(NativeStringDecoder.decrypt("aHnHv"));
            String str24 = (String) (obj24 instanceof String ? obj24 : null);
            if (str24 == null) {
                str24 = NativeStringDecoder.decrypt("aHnH7");
            }
            Object obj25 = hashMap.get(NativeStringDecoder.decrypt("aHnHm"));
            String str25 = (String) (obj25 instanceof String ? obj25 : null);
            if (str25 == null) {
                str25 = NativeStringDecoder.decrypt("aHnH7");
            }
            Object obj26 = hashMap.get(NativeStringDecoder.decrypt("aHnHA"));
            String str26 = (String) (obj26 instanceof String ? obj26 : null);
            if (str26 == null) {
                str26 = NativeStringDecoder.decrypt("aHnH7");
            }
            Object obj27 = hashMap.get(NativeStringDecoder.decrypt("aHnHo"));
            String str27 = (String) (obj27 instanceof String ? obj27 : null);
            if (str27 == null) {
                str27 = NativeStringDecoder.decrypt("aHnH7");
            }
            Object obj28 = hashMap.get(NativeStringDecoder.decrypt("aHnH0"));
            String str28 = (String) (obj28 instanceof String ? obj28 : null);
            if (str28 == null) {
                str28 = NativeStringDecoder.decrypt("aHnH7");
            }
            Object obj29 = hashMap.get(NativeStringDecoder.decrypt("aHnHe"));
            String str29 = (String) (obj29 instanceof String ? obj29 : null);
            // When the entry is missing, a different decoded default is fed to mapCheckType, whose
            // result becomes uiMode.
            String mode = mapCheckType(str29 != null ? str29 : NativeStringDecoder.decrypt("aHnHP"));
            Object imageIdCard2 = hashMap.get(NativeStringDecoder.decrypt("aHnHt"));
            String str30 = (String) (imageIdCard2 instanceof String ? imageIdCard2 : null);
            if (str30 == null) {
                str30 = NativeStringDecoder.decrypt("aHnH7");
            }
            Object faceAngleObj = hashMap.get(NativeStringDecoder.decrypt("aHnHK"));
            String faceAngleStr = (String) (faceAngleObj instanceof String ? faceAngleObj : null);
            if (faceAngleStr == null) {
                faceAngleStr = NativeStringDecoder.decrypt("aHnH7");
            }
            // parseFaceAngle returns null for any unmatched string, and the constructor rejects a
            // null faceAngleValidation, so unmatched input falls back to LevelLoose.
            FaceAngleValidation rawFaceAngle = parseFaceAngle(faceAngleStr);
            FaceAngleValidation faceAngle = rawFaceAngle == null ? FaceAngleValidation.LevelLoose : rawFaceAngle;
            // usecase and usecasestep get fallbacks here even though the constructor accepts null
            // for them.
            Object usecaseObj = hashMap.get(NativeStringDecoder.decrypt("aHnHI"));
            String str31 = (String) (usecaseObj instanceof String ? usecaseObj : null);
            if (str31 == null) {
                str31 = NativeStringDecoder.decrypt("aHnH7");
            }
            Object usecaseStepObj = hashMap.get(NativeStringDecoder.decrypt("aHnH9"));
            String str32 = (String) (usecaseStepObj instanceof String ? usecaseStepObj : null);
            if (str32 == null) {
                str32 = NativeStringDecoder.decrypt("aHnH7");
            }
            // Positional call into the 34-parameter constructor, so order alone decides which
            // field a local fills. Note that str18 lands in constant, prefixIdCard in nTypeValue,
            // mode in uiMode and the Boolean becomes debug.
            config = new KycRequest(str2, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14, str15, str16, str17, num, num2, str18, kycLanguage, metadata, prefixIdCard, str22, bool != null ? bool.booleanValue() : false, str23, str24, str25, str26, str27, str28, mode, str30, faceAngle, str31, str32);
        }
        return config;
    }

    /**
     * Maps a string to a library code by switching on hashCode and then confirming with equals,
     * since distinct strings can share a hash. Null input, an unknown hash, or a hash match with a
     * different string all return null. For example, an input with hash 113886 returns the second
     * code only if it also equals that case's key.
     */
    public final String mapImageType(String str) {
        if (str != null) {
            switch (str.hashCode()) {
                case 99349:
                    if (str.equals(NativeStringDecoder.decrypt("aHnaa"))) {
                        return NativeStringDecoder.decrypt("aHnak");
                    }
                    return null;
                case 113886:
                    if (str.equals(NativeStringDecoder.decrypt("aHnaX"))) {
                        return NativeStringDecoder.decrypt("aHnaH");
                    }
                    return null;
                case 115560:
                    if (str.equals(NativeStringDecoder.decrypt("aHnHU"))) {
                        return NativeStringDecoder.decrypt("aHnHN");
                    }
                    return null;
                case 3449687:
                    if (str.equals(NativeStringDecoder.decrypt("aHnHx"))) {
                        return NativeStringDecoder.decrypt("aHnHh");
                    }
                    return null;
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Maps three strings to LevelLoose, LevelMedium and LevelStrict with the same hash-then-equals
     * scheme; anything else returns null. The argument must be non-null, since hashCode is called
     * on it first.
     */
    public final FaceAngleValidation parseFaceAngle(String faceAngle) {
        switch (faceAngle.hashCode()) {
            case -2112097894:
                if (faceAngle.equals(NativeStringDecoder.decrypt("aHnaL"))) {
                    return FaceAngleValidation.LevelLoose;
                }
                break;
            case 1595630617:
                if (faceAngle.equals(NativeStringDecoder.decrypt("aHnau"))) {
                    return FaceAngleValidation.LevelMedium;
                }
                break;
            case 1781674861:
                if (faceAngle.equals(NativeStringDecoder.decrypt("aHnaf"))) {
                    return FaceAngleValidation.LevelStrict;
                }
                break;
        }
        return null;
    }

    /**
     * Maps five recognised strings to the integers 1 to 5 and anything else to null. The values do
     * not follow case order: the cases return 1, 3, 5, 4 and 2 in turn. Throws
     * NullPointerException on null input.
     */
    public final Integer parseLevel(String level) {
        switch (level.hashCode()) {
            case -1180096026:
                if (level.equals(NativeStringDecoder.decrypt("aHnan"))) {
                    return 1;
                }
                break;
            case 166551651:
                if (level.equals(NativeStringDecoder.decrypt("aHnay"))) {
                    return 3;
                }
                break;
            case 930968411:
                if (level.equals(NativeStringDecoder.decrypt("aHna1"))) {
                    return 5;
                }
                break;
            case 2063428691:
                if (level.equals(NativeStringDecoder.decrypt("aHna6"))) {
                    return 4;
                }
                break;
            case 2111431142:
                if (level.equals(NativeStringDecoder.decrypt("aHnaE"))) {
                    return 2;
                }
                break;
        }
        return null;
    }

    /**
     * Five-way string mapping with the same scheme; returns null when nothing matches and throws
     * on null input.
     */
    public final String mapDocType(String type) {
        switch (type.hashCode()) {
            case -1194461493:
                if (type.equals(NativeStringDecoder.decrypt("aHnHW"))) {
                    return NativeStringDecoder.decrypt("aHnH4");
                }
                break;
            case -1177282047:
                if (type.equals(NativeStringDecoder.decrypt("aHnHz"))) {
                    return NativeStringDecoder.decrypt("aHnHB");
                }
                break;
            case -423852766:
                if (type.equals(NativeStringDecoder.decrypt("aHnH8"))) {
                    return NativeStringDecoder.decrypt("aHnHJ");
                }
                break;
            case -206286583:
                if (type.equals(NativeStringDecoder.decrypt("aHnHQ"))) {
                    return NativeStringDecoder.decrypt("aHnHV");
                }
                break;
            case 1266557506:
                if (type.equals(NativeStringDecoder.decrypt("aHnHO"))) {
                    return NativeStringDecoder.decrypt("aHnHC");
                }
                break;
        }
        return null;
    }

    /**
     * Returns the first code when the input equals the first key and the second code for anything
     * else. Because areEqual tolerates null, a null input also gets the second code.
     */
    public final String mapCheckType(String checkType) {
        if (Intrinsics.areEqual(checkType, NativeStringDecoder.decrypt("aHnaG"))) {
            return NativeStringDecoder.decrypt("aHna7");
        }
        Intrinsics.areEqual(checkType, NativeStringDecoder.decrypt("aHnap"));
        return NativeStringDecoder.decrypt("aHnaM");
    }

    public final void logRequest(KycRequest request) {
        // The request holds the access token and personal data, so only the marker is logged
        String requestLog = NativeStringDecoder.decrypt("aHnaR");
        Log.d(NativeStringDecoder.decrypt("aHnaZ"), requestLog);
    }

    /**
     * Parses a JSON object string into a HashMap of its top-level entries. Values stay as org.json
     * produces them, so nested objects remain JSONObject, arrays JSONArray and JSON null becomes
     * JSONObject.NULL. For example, {"a":1,"b":"x"} gives a mapped to Integer 1 and b to "x". Null
     * input returns null without logging.
     */
    public final HashMap parseMetadata(String json) {
        HashMap metadata = null;
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                HashMap parsed = new HashMap<>();
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    parsed.put(key, object.get(key));
                }
                // The map is assigned only after the loop completes, so a failure midway returns
                // null rather than a partial map.
                metadata = parsed;
            } catch (Exception ex) {
                // Reached on malformed JSON or a non-object top level; the exception message is
                // logged and the method returns null.
                String message = NativeStringDecoder.decrypt("aHnaD") + ex.getMessage();
                Log.e(NativeStringDecoder.decrypt("aHnab"), message);
            }
        }
        return metadata;
    }

    /**
     * Runs from onCreate, so arguments must be assigned before the fragment is created. The steps
     * go in a fixed order: build the request from the map, log, copy the request onto a new
     * VerifyKYC, then start verification on the host.
     */
    public final void startKyc() {
        String tag = NativeStringDecoder.decrypt("aHnai");
        System.out.println(tag);
        // buildRequest never returns null, so logRequest and applyConfig always receive a request.
        KycRequest request = buildRequest();
        logRequest(request);
        VerifyKYC verify = new VerifyKYC();
        applyConfig(verify, request);
        // The fragment lifecycle attaches the fragment to its activity before onCreate, which is
        // where this call chain starts.
        startVerification(getActivity());
    }

    /**
     * Starts the flow on every creation, including re-creation with saved state, since
     * savedInstanceState is only passed to super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = NativeStringDecoder.decrypt("aHnaw");
        System.out.println(tag);
        startKyc();
    }

    /**
     * Static helper that writes the plain arguments field; it takes a HashMap and leaves the
     * Fragment's Bundle-based arguments untouched.
     */
    public static final void setArguments(KycFragment fragment, HashMap args) {
        fragment.arguments = args;
    }

    /**
     * Creates fragments that already have their option map set.
     */
    public static final class Factory {
        /**
         * Constructor used by FACTORY; the marker argument is not read.
         */
        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Rejects a null map via checkNotNullParameter, then assigns the map to a new fragment
         * before returning it, so onCreate will see the options. The map is stored by reference,
         * so changes the caller makes before onCreate are seen by buildRequest.
         */
        public final KycFragment create(HashMap args) {
            Intrinsics.checkNotNullParameter(args, NativeStringDecoder.decrypt("aHnV"));
            KycFragment fragment = new KycFragment();
            KycFragment.setArguments(fragment, args);
            return fragment;
        }

        public Factory() {
        }
    }

    /**
     * Immutable holder for every option passed to the verification library, with value-based
     * equals, hashCode and toString. The fifteen fields whose constructor parameter is checked are
     * never null: token, channel, transactionId, nType, the four require flags, ndidTran,
     * isBiomatrix, identity, encryptedIdcard, hashIdCard, channelLocation and faceAngleValidation.
     * The rest may be null.
     */
    public static final class KycRequest {
        public final String token;
        public final String channel;
        public final String idCard;
        public final String firstName;
        public final String lastName;
        public final String birthDate;
        public final String email;
        public final String redirectURL;
        public final String transactionId;
        public final String mobileNo;
        public final String nType;
        public final String requireOcrTextFail;
        public final String requireClassifyFail;
        public final String requireDopaFail;
        public final String requiredCheckLimitedMobile;
        /**
         * Null for either second count means applyConfig skips the matching setter.
         */
        public final Integer secondForTimeoutSelfie;
        public final Integer secondForSelfiePreparation;
        public final String constant;
        public final Integer kycLanguage;
        /**
         * Map built by parseMetadata, held by reference, with org.json value types inside.
         */
        public final HashMap metadata;
        public final String nTypeValue;
        public final String imageIdCard;
        /**
         * The only primitive field; the masked constructor defaults it to false.
         */
        public final boolean debug;
        public final String ndidTran;
        public final String isBiomatrix;
        public final String identity;
        public final String encryptedIdcard;
        public final String hashIdCard;
        public final String channelLocation;
        public final String uiMode;
        public final String requiredDipchipImg;
        /**
         * Non-null by the constructor check; LevelLoose when defaulted or when buildRequest found
         * no match.
         */
        public final FaceAngleValidation faceAngleValidation;
        public final String usecase;
        public final String usecasestep;

        // Bits set in mask and mask2 select the default value for the matching argument
        public KycRequest(String token, String channel, String idCard, String firstName, String lastName,
                          String birthDate, String email, String redirectURL, String transactionId,
                          String mobileNo, String nType, String requireOcrTextFail,
                          String requireClassifyFail, String requireDopaFail,
                          String requiredCheckLimitedMobile, Integer secondTimeout,
                          Integer secondPreparation, String constant, Integer kycLanguage,
                          HashMap metadata, String nTypeValue, String imageIdCard, boolean debug,
                          String ndidTran, String isBiomatrix, String identity,
                          String encryptedIdCard, String hashIdCard, String channelLocation,
                          String uiMode, String requiredDipchipImg, FaceAngleValidation faceAngleValidation,
                          String usecase, String usecasestep, int mask, int mask2,
                          DefaultConstructorMarker marker) {
            // Each bit picks the default for one parameter in declaration order: 0x1 is token, 0x2
            // channel, and so on up to 0x80000000 for faceAngleValidation, with mask2 covering the
            // last two. For example, mask 0x105 with mask2 0 defaults token (0x1), idCard (0x4)
            // and transactionId (0x100) and keeps every other argument as given.
            this(
                    (mask & 0x1) != 0 ? NativeStringDecoder.decrypt("aHnR") : token,
                    (mask & 0x2) != 0 ? NativeStringDecoder.decrypt("aHnR") : channel,
                    (mask & 0x4) != 0 ? null : idCard,
                    (mask & 0x8) != 0 ? null : firstName,
                    (mask & 0x10) != 0 ? null : lastName,
                    (mask & 0x20) != 0 ? null : birthDate,
                    (mask & 0x40) != 0 ? null : email,
                    (mask & 0x80) != 0 ? null : redirectURL,
                    (mask & 0x100) != 0 ? NativeStringDecoder.decrypt("aHnR") : transactionId,
                    (mask & 0x200) != 0 ? null : mobileNo,
                    (mask & 0x400) != 0 ? NativeStringDecoder.decrypt("aHnR") : nType,
                    (mask & 0x800) != 0 ? NativeStringDecoder.decrypt("aHnR") : requireOcrTextFail,
                    (mask & 0x1000) != 0 ? NativeStringDecoder.decrypt("aHnR") : requireClassifyFail,
                    (mask & 0x2000) != 0 ? NativeStringDecoder.decrypt("aHnR") : requireDopaFail,
                    (mask & 0x4000) != 0 ? NativeStringDecoder.decrypt("aHnR") : requiredCheckLimitedMobile,
                    (mask & 0x8000) != 0 ? null : secondTimeout,
                    (mask & 0x10000) != 0 ? null : secondPreparation,
                    (mask & 0x20000) != 0 ? null : constant,
                    (mask & 0x40000) != 0 ? null : kycLanguage,
                    (mask & 0x80000) != 0 ? null : metadata,
                    (mask & 0x100000) != 0 ? null : nTypeValue,
                    (mask & 0x200000) != 0 ? null : imageIdCard,
                    (mask & 0x400000) != 0 ? false : debug,
                    (mask & 0x800000) != 0 ? NativeStringDecoder.decrypt("aHnR") : ndidTran,
                    (mask & 0x1000000) != 0 ? NativeStringDecoder.decrypt("aHnR") : isBiomatrix,
                    (mask & 0x2000000) != 0 ? NativeStringDecoder.decrypt("aHnR") : identity,
                    (mask & 0x4000000) != 0 ? NativeStringDecoder.decrypt("aHnR") : encryptedIdCard,
                    (mask & 0x8000000) != 0 ? NativeStringDecoder.decrypt("aHnR") : hashIdCard,
                    (mask & 0x10000000) != 0 ? NativeStringDecoder.decrypt("aHnR") : channelLocation,
                    (mask & 0x20000000) != 0 ? null : uiMode,
                    (mask & 0x40000000) != 0 ? null : requiredDipchipImg,
                    (mask & 0x80000000) != 0 ? FaceAngleValidation.LevelLoose : faceAngleValidation,
                    (mask2 & 1) != 0 ? null : usecase,
                    (mask2 & 2) != 0 ? null : usecasestep
            );
        }

        /**
         * Main constructor. It validates the fifteen required parameters with
         * checkNotNullParameter, which throws when any of them is null, then assigns every field.
         * Several parameter names differ from the fields they fill: idNumber goes to idCard,
         * dateOfBirth to birthDate, phone to mobileNo, metaKey to constant, level to kycLanguage,
         * customData to metadata and nTypeValue2 to nTypeValue.
         */
        public KycRequest(String token, String channel, String idNumber, String firstName, String lastName,
                          String dateOfBirth, String email, String redirectUrl, String transactionId,
                          String phone, String nType, String requireOcrTextFail, String requireClassifyFail,
                          String requireDopaFail, String requiredCheckLimitedMobile, Integer secondTimeout,
                          Integer secondPrepare, String metaKey, Integer level, HashMap customData,
                          String nTypeValue2, String imageIdCard, boolean debug, String ndidTran,
                          String isBiomatrix, String identity, String encryptedIdcard, String hashIdCard,
                          String channelLocation, String uiMode, String requiredDipchipImg,
                          FaceAngleValidation faceAngleValidation, String usecase, String usecasestep) {
            Intrinsics.checkNotNullParameter(token, NativeStringDecoder.decrypt("aHnH"));
            Intrinsics.checkNotNullParameter(channel, NativeStringDecoder.decrypt("aHna"));
            Intrinsics.checkNotNullParameter(transactionId, NativeStringDecoder.decrypt("aHnk"));
            Intrinsics.checkNotNullParameter(nType, NativeStringDecoder.decrypt("aHnf"));
            Intrinsics.checkNotNullParameter(requireOcrTextFail, NativeStringDecoder.decrypt("aHnu"));
            Intrinsics.checkNotNullParameter(requireClassifyFail, NativeStringDecoder.decrypt("aHnL"));
            Intrinsics.checkNotNullParameter(requireDopaFail, NativeStringDecoder.decrypt("aHnE"));
            Intrinsics.checkNotNullParameter(requiredCheckLimitedMobile, NativeStringDecoder.decrypt("aHn6"));
            Intrinsics.checkNotNullParameter(ndidTran, NativeStringDecoder.decrypt("aHn1"));
            Intrinsics.checkNotNullParameter(isBiomatrix, NativeStringDecoder.decrypt("aHny"));
            Intrinsics.checkNotNullParameter(identity, NativeStringDecoder.decrypt("aHnn"));
            Intrinsics.checkNotNullParameter(encryptedIdcard, NativeStringDecoder.decrypt("aHnG"));
            Intrinsics.checkNotNullParameter(hashIdCard, NativeStringDecoder.decrypt("aHn7"));
            Intrinsics.checkNotNullParameter(channelLocation, NativeStringDecoder.decrypt("aHnp"));
            Intrinsics.checkNotNullParameter(faceAngleValidation, NativeStringDecoder.decrypt("aHnM"));

            // Assignments start only after all checks pass, so a failed check leaves no partly
            // built object.
            this.token = token;
            this.channel = channel;
            this.idCard = idNumber;
            this.firstName = firstName;
            this.lastName = lastName;
            this.birthDate = dateOfBirth;
            this.email = email;
            this.redirectURL = redirectUrl;
            this.transactionId = transactionId;
            this.mobileNo = phone;
            this.nType = nType;
            this.requireOcrTextFail = requireOcrTextFail;
            this.requireClassifyFail = requireClassifyFail;
            this.requireDopaFail = requireDopaFail;
            this.requiredCheckLimitedMobile = requiredCheckLimitedMobile;
            this.secondForTimeoutSelfie = secondTimeout;
            this.secondForSelfiePreparation = secondPrepare;
            this.constant = metaKey;
            this.kycLanguage = level;
            this.metadata = customData;
            this.nTypeValue = nTypeValue2;
            this.imageIdCard = imageIdCard;
            this.debug = debug;
            this.ndidTran = ndidTran;
            this.isBiomatrix = isBiomatrix;
            this.identity = identity;
            this.encryptedIdcard = encryptedIdcard;
            this.hashIdCard = hashIdCard;
            this.channelLocation = channelLocation;
            this.uiMode = uiMode;
            this.requiredDipchipImg = requiredDipchipImg;
            this.faceAngleValidation = faceAngleValidation;
            this.usecase = usecase;
            this.usecasestep = usecasestep;
        }

        public final String getToken() { return token; }
        public final String getChannel() { return channel; }
        public final String getIdCard() { return idCard; }
        public final String getFirstName() { return firstName; }
        public final String getLastName() { return lastName; }
        public final String getBirthDate() { return birthDate; }
        public final String getEmail() { return email; }
        public final String getRedirectURL() { return redirectURL; }
        public final String getTransactionId() { return transactionId; }
        public final String getMobileNo() { return mobileNo; }
        public final String getNType() { return nType; }
        public final String getRequireOcrTextFail() { return requireOcrTextFail; }
        public final String getRequireClassifyFail() { return requireClassifyFail; }
        public final String getRequireDopaFail() { return requireDopaFail; }
        public final String getRequiredCheckLimitedMobile() { return requiredCheckLimitedMobile; }
        public final Integer getSecondForTimeoutSelfie() { return secondForTimeoutSelfie; }
        public final Integer getSecondForSelfiePreparation() { return secondForSelfiePreparation; }
        public final String getConstant() { return constant; }
        public final Integer getKycLanguage() { return kycLanguage; }
        public final HashMap getMetadata() { return metadata; }
        public final String getNTypeValue() { return nTypeValue; }
        public final String getImageIdCard() { return imageIdCard; }
        public final boolean isDebug() { return debug; }
        public final String getNdidTran() { return ndidTran; }
        public final String getIsBiomatrix() { return isBiomatrix; }
        public final String getIdentity() { return identity; }
        public final String getEncryptedIdcard() { return encryptedIdcard; }
        public final String getHashIdCard() { return hashIdCard; }
        public final String getChannelLocation() { return channelLocation; }
        public final String getUiMode() { return uiMode; }
        public final String getRequiredDipchipImg() { return requiredDipchipImg; }
        public final FaceAngleValidation getFaceAngleValidation() { return faceAngleValidation; }
        public final String getUsecase() { return usecase; }
        public final String getUsecasestep() { return usecasestep; }

        /**
         * Combines all 34 fields in declaration order with a multiplier of 31, matching the fields
         * equals compares. Nullable fields contribute 0 when null, while the fifteen
         * constructor-checked fields call hashCode directly.
         */
        @Override
        public int hashCode() {
            int result = token.hashCode();
            result = result * 31 + channel.hashCode();
            result = result * 31 + (idCard == null ? 0 : idCard.hashCode());
            result = result * 31 + (firstName == null ? 0 : firstName.hashCode());
            result = result * 31 + (lastName == null ? 0 : lastName.hashCode());
            result = result * 31 + (birthDate == null ? 0 : birthDate.hashCode());
            result = result * 31 + (email == null ? 0 : email.hashCode());
            result = result * 31 + (redirectURL == null ? 0 : redirectURL.hashCode());
            result = result * 31 + transactionId.hashCode();
            result = result * 31 + (mobileNo == null ? 0 : mobileNo.hashCode());
            result = result * 31 + nType.hashCode();
            result = result * 31 + requireOcrTextFail.hashCode();
            result = result * 31 + requireClassifyFail.hashCode();
            result = result * 31 + requireDopaFail.hashCode();
            result = result * 31 + requiredCheckLimitedMobile.hashCode();
            result = result * 31 + (secondForTimeoutSelfie == null ? 0 : secondForTimeoutSelfie.hashCode());
            result = result * 31 + (secondForSelfiePreparation == null ? 0 : secondForSelfiePreparation.hashCode());
            result = result * 31 + (constant == null ? 0 : constant.hashCode());
            result = result * 31 + (kycLanguage == null ? 0 : kycLanguage.hashCode());
            result = result * 31 + (metadata == null ? 0 : metadata.hashCode());
            result = result * 31 + (nTypeValue == null ? 0 : nTypeValue.hashCode());
            result = result * 31 + (imageIdCard == null ? 0 : imageIdCard.hashCode());
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            result = result * 31 + Boolean.hashCode(debug);
            result = result * 31 + ndidTran.hashCode();
            result = result * 31 + isBiomatrix.hashCode();
            result = result * 31 + identity.hashCode();
            result = result * 31 + encryptedIdcard.hashCode();
            result = result * 31 + hashIdCard.hashCode();
            result = result * 31 + channelLocation.hashCode();
            result = result * 31 + (uiMode == null ? 0 : uiMode.hashCode());
            result = result * 31 + (requiredDipchipImg == null ? 0 : requiredDipchipImg.hashCode());
            // Enum hashCode is identity-based, so this value can differ between process runs even
            // for equal requests.
            result = result * 31 + faceAngleValidation.hashCode();
            result = result * 31 + (usecase == null ? 0 : usecase.hashCode());
            result = result * 31 + (usecasestep == null ? 0 : usecasestep.hashCode());
            return result;
        }

        /**
         * Compares all fields. areEqual handles null on either side, debug is compared as a
         * primitive, and faceAngleValidation by reference, which is exact for enum constants.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof KycRequest)) return false;
            KycRequest req = (KycRequest) other;
            if (!Intrinsics.areEqual(token, req.token)) return false;
            if (!Intrinsics.areEqual(channel, req.channel)) return false;
            if (!Intrinsics.areEqual(idCard, req.idCard)) return false;
            if (!Intrinsics.areEqual(firstName, req.firstName)) return false;
            if (!Intrinsics.areEqual(lastName, req.lastName)) return false;
            if (!Intrinsics.areEqual(birthDate, req.birthDate)) return false;
            if (!Intrinsics.areEqual(email, req.email)) return false;
            if (!Intrinsics.areEqual(redirectURL, req.redirectURL)) return false;
            if (!Intrinsics.areEqual(transactionId, req.transactionId)) return false;
            if (!Intrinsics.areEqual(mobileNo, req.mobileNo)) return false;
            if (!Intrinsics.areEqual(nType, req.nType)) return false;
            if (!Intrinsics.areEqual(requireOcrTextFail, req.requireOcrTextFail)) return false;
            if (!Intrinsics.areEqual(requireClassifyFail, req.requireClassifyFail)) return false;
            if (!Intrinsics.areEqual(requireDopaFail, req.requireDopaFail)) return false;
            if (!Intrinsics.areEqual(requiredCheckLimitedMobile, req.requiredCheckLimitedMobile)) return false;
            if (!Intrinsics.areEqual(secondForTimeoutSelfie, req.secondForTimeoutSelfie)) return false;
            if (!Intrinsics.areEqual(secondForSelfiePreparation, req.secondForSelfiePreparation)) return false;
            if (!Intrinsics.areEqual(constant, req.constant)) return false;
            if (!Intrinsics.areEqual(kycLanguage, req.kycLanguage)) return false;
            if (!Intrinsics.areEqual(metadata, req.metadata)) return false;
            if (!Intrinsics.areEqual(nTypeValue, req.nTypeValue)) return false;
            if (!Intrinsics.areEqual(imageIdCard, req.imageIdCard)) return false;
            if (debug != req.debug) return false;
            if (!Intrinsics.areEqual(ndidTran, req.ndidTran)) return false;
            if (!Intrinsics.areEqual(isBiomatrix, req.isBiomatrix)) return false;
            if (!Intrinsics.areEqual(identity, req.identity)) return false;
            if (!Intrinsics.areEqual(encryptedIdcard, req.encryptedIdcard)) return false;
            if (!Intrinsics.areEqual(hashIdCard, req.hashIdCard)) return false;
            if (!Intrinsics.areEqual(channelLocation, req.channelLocation)) return false;
            if (!Intrinsics.areEqual(uiMode, req.uiMode)) return false;
            if (!Intrinsics.areEqual(requiredDipchipImg, req.requiredDipchipImg)) return false;
            if (faceAngleValidation != req.faceAngleValidation) return false;
            if (!Intrinsics.areEqual(usecase, req.usecase)) return false;
            if (!Intrinsics.areEqual(usecasestep, req.usecasestep)) return false;
            return true;
        }

        /**
         * Builds a labelled listing of every field in declaration order, closed by ")"; null
         * fields print as "null" through StringBuilder.append.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(NativeStringDecoder.decrypt("aHnZ")).append(token);
            builder.append(NativeStringDecoder.decrypt("aHnD")).append(channel);
            builder.append(NativeStringDecoder.decrypt("aHnb")).append(idCard);
            builder.append(NativeStringDecoder.decrypt("aHni")).append(firstName);
            builder.append(NativeStringDecoder.decrypt("aHnw")).append(lastName);
            builder.append(NativeStringDecoder.decrypt("aHnT")).append(birthDate);
            builder.append(NativeStringDecoder.decrypt("aHnq")).append(email);
            builder.append(NativeStringDecoder.decrypt("aHns")).append(redirectURL);
            builder.append(NativeStringDecoder.decrypt("aHnj")).append(transactionId);
            builder.append(NativeStringDecoder.decrypt("aHnY")).append(mobileNo);
            builder.append(NativeStringDecoder.decrypt("aHn5")).append(nType);
            builder.append(NativeStringDecoder.decrypt("aHnd")).append(requireOcrTextFail);
            builder.append(NativeStringDecoder.decrypt("aHn2")).append(requireClassifyFail);
            builder.append(NativeStringDecoder.decrypt("aHnS")).append(requireDopaFail);
            builder.append(NativeStringDecoder.decrypt("aHnr")).append(requiredCheckLimitedMobile);
            builder.append(NativeStringDecoder.decrypt("aHng")).append(secondForTimeoutSelfie);
            builder.append(NativeStringDecoder.decrypt("aHnl")).append(secondForSelfiePreparation);
            builder.append(NativeStringDecoder.decrypt("aHn3")).append(constant);
            builder.append(NativeStringDecoder.decrypt("aHnc")).append(kycLanguage);
            builder.append(NativeStringDecoder.decrypt("aHnF")).append(metadata);
            builder.append(NativeStringDecoder.decrypt("aHnv")).append(nTypeValue);
            builder.append(NativeStringDecoder.decrypt("aHnm")).append(imageIdCard);
            builder.append(NativeStringDecoder.decrypt("aHnA")).append(debug);
            builder.append(NativeStringDecoder.decrypt("aHno")).append(ndidTran);
            builder.append(NativeStringDecoder.decrypt("aHn0")).append(isBiomatrix);
            builder.append(NativeStringDecoder.decrypt("aHne")).append(identity);
            builder.append(NativeStringDecoder.decrypt("aHnP")).append(encryptedIdcard);
            builder.append(NativeStringDecoder.decrypt("aHnt")).append(hashIdCard);
            builder.append(NativeStringDecoder.decrypt("aHnK")).append(channelLocation);
            builder.append(NativeStringDecoder.decrypt("aHnI")).append(uiMode);
            builder.append(NativeStringDecoder.decrypt("aHn9")).append(requiredDipchipImg);
            builder.append(NativeStringDecoder.decrypt("aHnO")).append(faceAngleValidation);
            builder.append(NativeStringDecoder.decrypt("aHnC")).append(usecase);
            builder.append(NativeStringDecoder.decrypt("aHnQ")).append(usecasestep);
            builder.append(")");
            return builder.toString();
        }
    }
}
