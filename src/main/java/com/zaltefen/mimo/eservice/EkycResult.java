package com.zaltefen.mimo.eservice;

import android.content.Intent;

import java.util.HashMap;

/**
 * The outcome of one identity check, carried from EkycMain back to MainActivity in the result
 * intent and handed on to the Flutter side as a string map.
 */
public final class EkycResult {

    public static final Companion Companion = new Companion();

    private static final String KEY_SUCCESS = "success";
    private static final String KEY_TRANSACTION_ID = "transactionId";
    private static final String KEY_VERIFY_CODE = "verifyCode";
    private static final String KEY_IS_ENROLL = "isEnroll";
    private static final String KEY_PREFIX_ID_CARD = "prefixIdCard";
    private static final String KEY_ID_CARD_NAME = "idCardName";

    private final boolean success;
    private final String transactionId;
    private final String verifyCode;
    private final String isEnroll;
    private final String prefixIdCard;
    private final String idCardName;

    public EkycResult(boolean success, String transactionId, String verifyCode, String isEnroll,
                      String prefixIdCard, String idCardName) {
        this.success = success;
        this.transactionId = transactionId;
        this.verifyCode = verifyCode;
        this.isEnroll = isEnroll;
        this.prefixIdCard = prefixIdCard;
        this.idCardName = idCardName;
    }

    /** "success" or "fail". */
    public String getStatus() {
        return success ? "success" : "fail";
    }

    public Intent toIntent() {
        return new Intent()
                .putExtra(KEY_SUCCESS, success)
                .putExtra(KEY_TRANSACTION_ID, transactionId)
                .putExtra(KEY_VERIFY_CODE, verifyCode)
                .putExtra(KEY_IS_ENROLL, isEnroll)
                .putExtra(KEY_PREFIX_ID_CARD, prefixIdCard)
                .putExtra(KEY_ID_CARD_NAME, idCardName);
    }

    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", getStatus());
        map.put(KEY_TRANSACTION_ID, transactionId);
        map.put(KEY_VERIFY_CODE, verifyCode);
        map.put(KEY_IS_ENROLL, isEnroll);
        map.put(KEY_PREFIX_ID_CARD, prefixIdCard);
        map.put(KEY_ID_CARD_NAME, idCardName);
        return map;
    }

    @Override
    public String toString() {
        return "EkycResult" + toMap();
    }

    public static final class Companion {
        /** Null when there is no intent or it carries no transaction id. */
        public EkycResult fromIntent(Intent data) {
            if (data == null || !data.hasExtra(KEY_TRANSACTION_ID)) {
                return null;
            }
            return new EkycResult(data.getBooleanExtra(KEY_SUCCESS, false),
                    data.getStringExtra(KEY_TRANSACTION_ID),
                    data.getStringExtra(KEY_VERIFY_CODE),
                    data.getStringExtra(KEY_IS_ENROLL),
                    data.getStringExtra(KEY_PREFIX_ID_CARD),
                    data.getStringExtra(KEY_ID_CARD_NAME));
        }
    }
}
