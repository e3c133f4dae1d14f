/*
 * Turns a KYC result, given either as a code or as a message, into a code-and-message pair taken
 * from the ResultCode entries. Both functions walk the same fifteen entries in turn and compare
 * the input with one field of each. On the first match they write that entry's code and message
 * into the shared KycResultObject.INSTANCE and return it. Input that matches no entry gets the
 * UNKNOWN_CASE pair. Every call returns and rewrites the same singleton, so a result obtained
 * earlier changes when either function runs again.
 */
package th.co.bribeza.kyc_lib;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.config.ResultCode;

public final class KycResultObjectKt {
    /**
     * Looks up an entry by its code using exact, case-sensitive string equality, so a code with
     * extra spaces or different letter case matches nothing and falls through to UNKNOWN_CASE. A
     * null argument makes the check below throw before any field is changed.
     */
    public static final KycResultObject getKYCResultFromCode(String code) {
        Intrinsics.checkNotNullParameter(code, NativeStringDecoder.decrypt("HrH"));
        // The result is the shared singleton rather than a fresh object; whichever branch matches
        // overwrites its two static fields.
        KycResultObject sampleResult = KycResultObject.INSTANCE;
        ResultCode.APPROVE approve = ResultCode.APPROVE.INSTANCE;
        // Each block has the same shape: compare the input with one entry's code, and on equality
        // copy that entry's code and message into the singleton and return at once, so later
        // entries are never checked. For example, passing REJECT's code fails this APPROVE test,
        // matches the next one, and leaves REJECT's code and message in the singleton.
        if (Intrinsics.areEqual(code, approve.getCode())) {
            String message = approve.getMessage();
            // The stored code comes from the entry rather than the argument; the two are equal
            // here, so callers see the same text either way.
            sampleResult.setResultCode(approve.getCode());
            sampleResult.setResultMessage(message);
            return sampleResult;
        }
        ResultCode.REJECT reject = ResultCode.REJECT.INSTANCE;
        // The checks continue in this fixed order, and that order only decides the outcome if two
        // entries share a code.
        if (Intrinsics.areEqual(code, reject.getCode())) {
            String message2 = reject.getMessage();
            sampleResult.setResultCode(reject.getCode());
            sampleResult.setResultMessage(message2);
            return sampleResult;
        }
        ResultCode.OCR_FAIL ocrFail = ResultCode.OCR_FAIL.INSTANCE;
        if (Intrinsics.areEqual(code, ocrFail.getCode())) {
            String message3 = ocrFail.getMessage();
            sampleResult.setResultCode(ocrFail.getCode());
            sampleResult.setResultMessage(message3);
            return sampleResult;
        }
        ResultCode.CLASSIFY_FAIL classifyFail = ResultCode.CLASSIFY_FAIL.INSTANCE;
        if (Intrinsics.areEqual(code, classifyFail.getCode())) {
            String message4 = classifyFail.getMessage();
            sampleResult.setResultCode(classifyFail.getCode());
            sampleResult.setResultMessage(message4);
            return sampleResult;
        }
        ResultCode.INVALID_ID_CARD_NUMBER invalidIdCardNumber = ResultCode.INVALID_ID_CARD_NUMBER.INSTANCE;
        if (Intrinsics.areEqual(code, invalidIdCardNumber.getCode())) {
            String message5 = invalidIdCardNumber.getMessage();
            sampleResult.setResultCode(invalidIdCardNumber.getCode());
            sampleResult.setResultMessage(message5);
            return sampleResult;
        }
        ResultCode.DOPA_FAIL dopaFail = ResultCode.DOPA_FAIL.INSTANCE;
        if (Intrinsics.areEqual(code, dopaFail.getCode())) {
            String message6 = dopaFail.getMessage();
            sampleResult.setResultCode(dopaFail.getCode());
            sampleResult.setResultMessage(message6);
            return sampleResult;
        }
        // Here LIMIT_COMPARE_FACE_FAIL is tested before INVALID and LASERID_FAIL. The message
        // lookup checks LASERID_FAIL first instead, which changes the result only if those entries
        // share the compared value.
        ResultCode.LIMIT_COMPARE_FACE_FAIL limitCompareFaceFail = ResultCode.LIMIT_COMPARE_FACE_FAIL.INSTANCE;
        if (Intrinsics.areEqual(code, limitCompareFaceFail.getCode())) {
            String message7 = limitCompareFaceFail.getMessage();
            sampleResult.setResultCode(limitCompareFaceFail.getCode());
            sampleResult.setResultMessage(message7);
            return sampleResult;
        }
        ResultCode.INVALID invalid = ResultCode.INVALID.INSTANCE;
        if (Intrinsics.areEqual(code, invalid.getCode())) {
            String message8 = invalid.getMessage();
            sampleResult.setResultCode(invalid.getCode());
            sampleResult.setResultMessage(message8);
            return sampleResult;
        }
        ResultCode.LASERID_FAIL laserIdFail = ResultCode.LASERID_FAIL.INSTANCE;
        if (Intrinsics.areEqual(code, laserIdFail.getCode())) {
            String message9 = laserIdFail.getMessage();
            sampleResult.setResultCode(laserIdFail.getCode());
            sampleResult.setResultMessage(message9);
            return sampleResult;
        }
        ResultCode.SELFIE_TIMEOUT selfieTimeout = ResultCode.SELFIE_TIMEOUT.INSTANCE;
        if (Intrinsics.areEqual(code, selfieTimeout.getCode())) {
            String message10 = selfieTimeout.getMessage();
            sampleResult.setResultCode(selfieTimeout.getCode());
            sampleResult.setResultMessage(message10);
            return sampleResult;
        }
        ResultCode.CANCEL cancel = ResultCode.CANCEL.INSTANCE;
        if (Intrinsics.areEqual(code, cancel.getCode())) {
            String message11 = cancel.getMessage();
            sampleResult.setResultCode(cancel.getCode());
            sampleResult.setResultMessage(message11);
            return sampleResult;
        }
        // Matching UNKNOWN_CASE's code here gives the same result as the fallback at the end,
        // which reuses this fetched entry.
        ResultCode.UNKNOWN_CASE unknownCase = ResultCode.UNKNOWN_CASE.INSTANCE;
        if (Intrinsics.areEqual(code, unknownCase.getCode())) {
            String message12 = unknownCase.getMessage();
            sampleResult.setResultCode(unknownCase.getCode());
            sampleResult.setResultMessage(message12);
            return sampleResult;
        }
        ResultCode.No_permission no_permission = ResultCode.No_permission.INSTANCE;
        if (Intrinsics.areEqual(code, no_permission.getCode())) {
            String message13 = no_permission.getMessage();
            sampleResult.setResultCode(no_permission.getCode());
            sampleResult.setResultMessage(message13);
            return sampleResult;
        }
        ResultCode.LIMIT_MOBILE limitMobile = ResultCode.LIMIT_MOBILE.INSTANCE;
        if (Intrinsics.areEqual(code, limitMobile.getCode())) {
            String message14 = limitMobile.getMessage();
            sampleResult.setResultCode(limitMobile.getCode());
            sampleResult.setResultMessage(message14);
            return sampleResult;
        }
        ResultCode.LASERID_NOT_MATCH laserIdNotMatch = ResultCode.LASERID_NOT_MATCH.INSTANCE;
        if (Intrinsics.areEqual(code, laserIdNotMatch.getCode())) {
            String message15 = laserIdNotMatch.getMessage();
            sampleResult.setResultCode(laserIdNotMatch.getCode());
            sampleResult.setResultMessage(message15);
            return sampleResult;
        }
        // Reached only after all fifteen comparisons fail, for example for a code not defined by
        // any ResultCode entry; the singleton then holds UNKNOWN_CASE's pair, never the
        // unrecognised input.
        String message16 = unknownCase.getMessage();
        sampleResult.setResultCode(unknownCase.getCode());
        sampleResult.setResultMessage(message16);
        return sampleResult;
    }

    /**
     * Reverse lookup: finds the entry whose message equals the given text exactly and returns that
     * entry's code and message in the shared singleton. Text that differs in any character, such
     * as a reworded message, yields UNKNOWN_CASE.
     */
    public static final KycResultObject getKYCResultFromMessage(String message) {
        Intrinsics.checkNotNullParameter(message, NativeStringDecoder.decrypt("Hra"));
        // Same singleton as getKYCResultFromCode, so a call here replaces whatever result that
        // function stored, and the other way round.
        KycResultObject sampleResult = KycResultObject.INSTANCE;
        ResultCode.APPROVE approve = ResultCode.APPROVE.INSTANCE;
        // The input is compared with each entry's message, and the stored message is read again
        // from the entry. The first matching entry wins, so if two entries carry identical
        // messages, the one tested earlier decides which code is returned.
        if (Intrinsics.areEqual(message, approve.getMessage())) {
            sampleResult.setResultCode(approve.getCode());
            sampleResult.setResultMessage(approve.getMessage());
            return sampleResult;
        }
        ResultCode.REJECT reject = ResultCode.REJECT.INSTANCE;
        if (Intrinsics.areEqual(message, reject.getMessage())) {
            sampleResult.setResultCode(reject.getCode());
            sampleResult.setResultMessage(reject.getMessage());
            return sampleResult;
        }
        ResultCode.OCR_FAIL ocrFail = ResultCode.OCR_FAIL.INSTANCE;
        if (Intrinsics.areEqual(message, ocrFail.getMessage())) {
            sampleResult.setResultCode(ocrFail.getCode());
            sampleResult.setResultMessage(ocrFail.getMessage());
            return sampleResult;
        }
        ResultCode.CLASSIFY_FAIL classifyFail = ResultCode.CLASSIFY_FAIL.INSTANCE;
        if (Intrinsics.areEqual(message, classifyFail.getMessage())) {
            sampleResult.setResultCode(classifyFail.getCode());
            sampleResult.setResultMessage(classifyFail.getMessage());
            return sampleResult;
        }
        ResultCode.INVALID_ID_CARD_NUMBER invalidIdCardNumber = ResultCode.INVALID_ID_CARD_NUMBER.INSTANCE;
        if (Intrinsics.areEqual(message, invalidIdCardNumber.getMessage())) {
            sampleResult.setResultCode(invalidIdCardNumber.getCode());
            sampleResult.setResultMessage(invalidIdCardNumber.getMessage());
            return sampleResult;
        }
        ResultCode.DOPA_FAIL dopaFail = ResultCode.DOPA_FAIL.INSTANCE;
        if (Intrinsics.areEqual(message, dopaFail.getMessage())) {
            sampleResult.setResultCode(dopaFail.getCode());
            sampleResult.setResultMessage(dopaFail.getMessage());
            return sampleResult;
        }
        // LASERID_FAIL comes before LIMIT_COMPARE_FACE_FAIL here, the reverse of the order used in
        // the code lookup.
        ResultCode.LASERID_FAIL laserIdFail = ResultCode.LASERID_FAIL.INSTANCE;
        if (Intrinsics.areEqual(message, laserIdFail.getMessage())) {
            sampleResult.setResultCode(laserIdFail.getCode());
            sampleResult.setResultMessage(laserIdFail.getMessage());
            return sampleResult;
        }
        ResultCode.LIMIT_COMPARE_FACE_FAIL limitCompareFaceFail = ResultCode.LIMIT_COMPARE_FACE_FAIL.INSTANCE;
        if (Intrinsics.areEqual(message, limitCompareFaceFail.getMessage())) {
            sampleResult.setResultCode(limitCompareFaceFail.getCode());
            sampleResult.setResultMessage(limitCompareFaceFail.getMessage());
            return sampleResult;
        }
        ResultCode.INVALID invalid = ResultCode.INVALID.INSTANCE;
        if (Intrinsics.areEqual(message, invalid.getMessage())) {
            sampleResult.setResultCode(invalid.getCode());
            sampleResult.setResultMessage(invalid.getMessage());
            return sampleResult;
        }
        ResultCode.SELFIE_TIMEOUT selfieTimeout = ResultCode.SELFIE_TIMEOUT.INSTANCE;
        if (Intrinsics.areEqual(message, selfieTimeout.getMessage())) {
            sampleResult.setResultCode(selfieTimeout.getCode());
            sampleResult.setResultMessage(selfieTimeout.getMessage());
            return sampleResult;
        }
        ResultCode.CANCEL cancel = ResultCode.CANCEL.INSTANCE;
        if (Intrinsics.areEqual(message, cancel.getMessage())) {
            sampleResult.setResultCode(cancel.getCode());
            sampleResult.setResultMessage(cancel.getMessage());
            return sampleResult;
        }
        // UNKNOWN_CASE is fetched before its own test so the fallback below can reuse it.
        ResultCode.UNKNOWN_CASE unknownCase = ResultCode.UNKNOWN_CASE.INSTANCE;
        if (Intrinsics.areEqual(message, unknownCase.getMessage())) {
            sampleResult.setResultCode(unknownCase.getCode());
            sampleResult.setResultMessage(unknownCase.getMessage());
            return sampleResult;
        }
        ResultCode.No_permission no_permission = ResultCode.No_permission.INSTANCE;
        if (Intrinsics.areEqual(message, no_permission.getMessage())) {
            sampleResult.setResultCode(no_permission.getCode());
            sampleResult.setResultMessage(no_permission.getMessage());
            return sampleResult;
        }
        ResultCode.LIMIT_MOBILE limitMobile = ResultCode.LIMIT_MOBILE.INSTANCE;
        if (Intrinsics.areEqual(message, limitMobile.getMessage())) {
            sampleResult.setResultCode(limitMobile.getCode());
            sampleResult.setResultMessage(limitMobile.getMessage());
            return sampleResult;
        }
        ResultCode.LASERID_NOT_MATCH laserIdNotMatch = ResultCode.LASERID_NOT_MATCH.INSTANCE;
        if (Intrinsics.areEqual(message, laserIdNotMatch.getMessage())) {
            sampleResult.setResultCode(laserIdNotMatch.getCode());
            sampleResult.setResultMessage(laserIdNotMatch.getMessage());
            return sampleResult;
        }
        // No entry's message matched, so the singleton gets UNKNOWN_CASE's code and message and
        // the input text is not kept.
        sampleResult.setResultCode(unknownCase.getCode());
        sampleResult.setResultMessage(unknownCase.getMessage());
        return sampleResult;
    }
}
