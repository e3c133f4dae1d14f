/*
 * Copies a nested JSON response into the IDCardObject2 model tree, one setParam overload per
 * level: the response, then resultData, then ocrResult.result, which branches into confidence and
 * extend_address_th. Each key is read in its own try block, so a missing or mistyped key leaves
 * that field at its earlier value and never stops the keys after it. The nested overloads fill the
 * objects returned by the parent's getters in place rather than replacing them. The response-level
 * overload also copies the result code and message into the static fields of ValueTemp, which are
 * shared beyond this call.
 */
package th.co.bribeza.kyc_lib.model;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class IDCardObject2Kt {
    /**
     * Fills the response-level strings, then descends into resultData; a missing key simply skips
     * that field.
     */
    public static final void setParam(IDCardObject2 idCardObject, JSONObject json) {
        // The two decoded values that must not be copied to ValueTemp; decrypt2 is matched
        // exactly, decrypt ignoring letter case.
        String decrypt = NativeStringDecoder.decrypt("HIZ");
        String decrypt2 = NativeStringDecoder.decrypt("HID");
        try {
            // If the key is missing, getString throws before the ValueTemp check, so the global
            // keeps whatever an earlier response stored.
            idCardObject.setResultCode(json.getString("resultCode"));
            // Remember the code globally unless it is one of the two excluded values
            if (!idCardObject.getResultCode().equals(decrypt2) && !StringsKt.equals(idCardObject.getResultCode(), decrypt, true)) {
                ValueTemp.resultCode = idCardObject.getResultCode();
            }
        } catch (Exception e) {
        }
        try {
            idCardObject.setResultMessage(json.getString("resultMessage"));
            // Same exclusion as for the code; a message equal to decrypt in any letter case leaves
            // ValueTemp.resultMessage unchanged.
            if (!idCardObject.getResultMessage().equals(decrypt2) && !StringsKt.equals(idCardObject.getResultMessage(), decrypt, true)) {
                ValueTemp.resultMessage = idCardObject.getResultMessage();
            }
        } catch (Exception e) {
        }
        // Reason and error message are stored only on the object, never in ValueTemp.
        try {
            idCardObject.setReason(json.getString("reason"));
        } catch (Exception e) {
        }
        try {
            idCardObject.setErrorMessage(json.getString("errorMessage"));
        } catch (Exception e) {
        }
        try {
            // The ResultData held by idCardObject is filled in place; if it were null, the
            // resulting exception is swallowed by the catch below.
            JSONObject resultDataJson = json.getJSONObject("resultData");
            ResultData resultData = idCardObject.getResultData();
            setParam(resultData, resultDataJson);
        } catch (Exception e) {
        }
    }

    /**
     * Fills profile and transaction ids, then descends into ocrResult; each step fails
     * independently.
     */
    public static final void setParam(ResultData resultData, JSONObject json) {
        try {
            resultData.setProfileId(json.getString("profileId"));
        } catch (Exception e) {
        }
        try {
            resultData.setTransactionId(json.getString("transactionId"));
        } catch (Exception e) {
        }
        try {
            JSONObject ocrResultJson = json.getJSONObject("ocrResult");
            OcrResult ocrResult = resultData.getOcrResult();
            setParam(ocrResult, ocrResultJson);
        } catch (Exception e) {
        }
    }

    /**
     * Only the nested "result" object is read; any other key in ocrResult is ignored.
     */
    public static final void setParam(OcrResult ocrResult, JSONObject json) {
        try {
            JSONObject resultJson = json.getJSONObject("result");
            IDCardResult result = ocrResult.getResult();
            setParam(result, resultJson);
        } catch (Exception e) {
        }
    }

    /**
     * The sixteen card fields use snake_case keys, unlike the camelCase keys at the response
     * level; the confidence and address objects are filled last, in place.
     */
    public static final void setParam(IDCardResult idCardResult, JSONObject json) {
        try {
            idCardResult.setCardNumber(json.getString("card_number"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setLaserNumber(json.getString("laser_number"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setDateOfBirthTh(json.getString("date_of_birth_th"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setIdNumber(json.getString("id_number"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setDateOfIssueTh(json.getString("date_of_issue_th"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setDateOfBirthEn(json.getString("date_of_birth_en"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setSerialNumber(json.getString("serial_number"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setNameTh(json.getString("name_th"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setReligionTh(json.getString("religion_th"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setDateOfExpiryTh(json.getString("date_of_expiry_th"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setPortrait(json.getString("portrait"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setAddressTh(json.getString("address_th"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setDateOfIssueEn(json.getString("date_of_issue_en"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setFirstNameEn(json.getString("first_name_en"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setLastNameEn(json.getString("last_name_en"));
        } catch (Exception e) {
        }
        try {
            idCardResult.setDateOfExpiryEn(json.getString("date_of_expiry_en"));
        } catch (Exception e) {
        }
        try {
            JSONObject confidenceJson = json.getJSONObject("confidence");
            Confidence confidence = idCardResult.getConfidence();
            setParam(confidence, confidenceJson);
        } catch (Exception e) {
        }
        try {
            JSONObject extendAddressJson = json.getJSONObject("extend_address_th");
            ExtendAddressTh extendAddressTh = idCardResult.getExtendAddressTh();
            setParam(extendAddressTh, extendAddressJson);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same snake_case keys as the card result, reading them from the nested "confidence"
     * object into the matching Confidence fields.
     */
    public static final void setParam(Confidence confidence, JSONObject json) {
        try {
            confidence.setCardNumber(json.getString("card_number"));
        } catch (Exception e) {
        }
        try {
            confidence.setLaserNumber(json.getString("laser_number"));
        } catch (Exception e) {
        }
        try {
            confidence.setDateOfBirthTh(json.getString("date_of_birth_th"));
        } catch (Exception e) {
        }
        try {
            confidence.setIdNumber(json.getString("id_number"));
        } catch (Exception e) {
        }
        try {
            confidence.setDateOfIssueTh(json.getString("date_of_issue_th"));
        } catch (Exception e) {
        }
        try {
            confidence.setDateOfBirthEn(json.getString("date_of_birth_en"));
        } catch (Exception e) {
        }
        try {
            confidence.setSerialNumber(json.getString("serial_number"));
        } catch (Exception e) {
        }
        try {
            confidence.setNameTh(json.getString("name_th"));
        } catch (Exception e) {
        }
        try {
            confidence.setReligionTh(json.getString("religion_th"));
        } catch (Exception e) {
        }
        try {
            confidence.setDateOfExpiryTh(json.getString("date_of_expiry_th"));
        } catch (Exception e) {
        }
        try {
            confidence.setPortrait(json.getString("portrait"));
        } catch (Exception e) {
        }
        try {
            confidence.setAddressTh(json.getString("address_th"));
        } catch (Exception e) {
        }
        try {
            confidence.setDateOfIssueEn(json.getString("date_of_issue_en"));
        } catch (Exception e) {
        }
        try {
            confidence.setFirstNameEn(json.getString("first_name_en"));
        } catch (Exception e) {
        }
        try {
            confidence.setLastNameEn(json.getString("last_name_en"));
        } catch (Exception e) {
        }
        try {
            confidence.setDateOfExpiryEn(json.getString("date_of_expiry_en"));
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the card fields, these address keys are camelCase; each one fills its ExtendAddressTh
     * field independently.
     */
    public static final void setParam(ExtendAddressTh extendAddressTh, JSONObject json) {
        try {
            extendAddressTh.setZipCode(json.getString("zipCode"));
        } catch (Exception e) {
        }
        try {
            extendAddressTh.setAddress(json.getString("address"));
        } catch (Exception e) {
        }
        try {
            extendAddressTh.setProvince(json.getString("province"));
        } catch (Exception e) {
        }
        try {
            extendAddressTh.setAddress1(json.getString("address1"));
        } catch (Exception e) {
        }
        try {
            extendAddressTh.setDistrict(json.getString("district"));
        } catch (Exception e) {
        }
        try {
            extendAddressTh.setFullAddress(json.getString("fullAddress"));
        } catch (Exception e) {
        }
        try {
            extendAddressTh.setSubDistrict(json.getString("subDistrict"));
        } catch (Exception e) {
        }
    }
}
