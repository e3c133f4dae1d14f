/*
 * Encrypts outgoing request JSON and decrypts server responses with one of ten fixed key and IV
 * pairs chosen by index. encryptRequest picks a random index, encrypts the text, puts a version
 * byte and the index byte in front, and Base64-encodes the result into a one-field JSON object.
 * decryptResponse reads the index back from the payload to pick the same pair.
 * sendEncryptedRequest runs these around TXCHttp and routes every failure to the caller's
 * listener. resolveHosts and findHostEntity pick the host pair for a request from HostEntity data.
 */
package com.tencent.could.huiyansdk.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.tencent.could.component.common.ai.eventreport.entry.NetWorkParam;
import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.could.component.common.ai.net.TXCHttp;
import com.tencent.could.component.common.ai.net.TxNetWorkHelper;
import com.tencent.could.component.common.ai.utils.TwoTuple;
import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.entity.HostEntity;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.could.huiyansdk.overseas.HuiYanOsApiImp;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeStringDecoder;

public class HostCryptoUtils {
    /**
     * The two tables are parallel: entry i of keys goes with entry i of ivs, and both hold hex
     * text that hexToBytes turns into bytes.
     */
    public static final String[] keys = new String[]{NativeStringDecoder.decrypt("aHI0"), NativeStringDecoder.decrypt("aHIe"), NativeStringDecoder.decrypt("aHIP"), NativeStringDecoder.decrypt("aHIt"), NativeStringDecoder.decrypt("aHIK"), NativeStringDecoder.decrypt("aHII"), NativeStringDecoder.decrypt("aHI9"), NativeStringDecoder.decrypt("aHIO"), NativeStringDecoder.decrypt("aHIA"), NativeStringDecoder.decrypt("aHIo")};
    public static final String[] ivs = new String[]{NativeStringDecoder.decrypt("aHIV"), NativeStringDecoder.decrypt("aHI8"), NativeStringDecoder.decrypt("aHIJ"), NativeStringDecoder.decrypt("aHIz"), NativeStringDecoder.decrypt("aHIB"), NativeStringDecoder.decrypt("aHIW"), NativeStringDecoder.decrypt("aHI4"), NativeStringDecoder.decrypt("aHIx"), NativeStringDecoder.decrypt("aHIC"), NativeStringDecoder.decrypt("aHIQ")};

    /**
     * Returns the main and second host names, each placed after the same fixed decoded prefix, or
     * null when no entity is given.
     */
    public static TwoTuple<String, String> resolveHosts(HostEntity hostEntity, boolean highPriority) {
        // The flag is always forced on, so the direct host pair is returned.
        if (!highPriority) {
            highPriority = true;
        }
        if (hostEntity == null) {
            return null;
        }
        String mainHostName = hostEntity.getMainHost();
        String secondHostName = hostEntity.getSecondHost();
        String preloadIp = hostEntity.getBackupIp();
        String httpsString = NativeStringDecoder.decrypt("aHIh");
        if (highPriority) {
            return new TwoTuple(httpsString + mainHostName, httpsString + secondHostName);
        }
        String mainHostName2 = TxNetWorkHelper.getInstance().getHostNameCurrentIp(HuiYanBaseApi.InstanceHolder.instance.getContext(), mainHostName);
        if (!TextUtils.isEmpty(mainHostName2)) {
            return new TwoTuple(httpsString + mainHostName2, httpsString + mainHostName);
        }
        String backHostName = HuiYanOsApiImp.getInstance().getOsConfig().getBackUpHost();
        if (TextUtils.isEmpty(backHostName)) {
            backHostName = secondHostName;
        }
        String secondHostName2 = TxNetWorkHelper.getInstance().getHostNameCurrentIp(HuiYanBaseApi.InstanceHolder.instance.getContext(), backHostName);
        if (!TextUtils.isEmpty(secondHostName2)) {
            return new TwoTuple(httpsString + secondHostName2, httpsString + backHostName);
        }
        return new TwoTuple(httpsString + preloadIp, httpsString + mainHostName);
    }

    /**
     * Returns the input unchanged when its first checked integer field is nonzero. Otherwise it
     * swaps the nested encrypted object for its decrypted JSON. Parse and cipher errors propagate
     * to the caller.
     */
    public static String decryptResponse(String json) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.getInt(NativeStringDecoder.decrypt("aHIU")) != 0) {
            return json;
        }
        // Payload layout: version byte, key index byte, then the cipher text.
        byte[] encodeData = Base64.decode(jsonObject.getJSONObject(NativeStringDecoder.decrypt("aHIN")).get(NativeStringDecoder.decrypt("aHIHX")).toString(), 2);
        // The second byte selects the key pair and must be 0 to 9, as encryptRequest writes it, or
        // the table lookup throws. A payload shorter than 2 bytes already fails on this read.
        byte cv = encodeData[1];
        byte[] key = hexToBytes(keys[cv]);
        byte[] iv = hexToBytes(ivs[cv]);
        // Strips the two header bytes, so a 34-byte payload leaves a 32-byte body.
        byte[] body = new byte[(encodeData.length - 2)];
        System.arraycopy(encodeData, 2, body, 0, encodeData.length - 2);
        SecretKeySpec keySpec = new SecretKeySpec(key, NativeStringDecoder.decrypt("aHIHH"));
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance(NativeStringDecoder.decrypt("aHIHa"));
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, keySpec, ivSpec);
        byte[] plainBody = cipher.doFinal(body);
        // The decrypted text must itself be JSON, and it replaces the nested object under the same
        // key.
        jsonObject.put(NativeStringDecoder.decrypt("aHIN"), new JSONObject(new String(plainBody)));
        return jsonObject.toString();
    }

    /**
     * Overwrites param.requestData in place before sending, so the caller's param is changed. An
     * encryption error reports failure and nothing is sent.
     */
    public static void sendEncryptedRequest(NetWorkParam param, IJsonDataListener listener) {
        try {
            param.requestData = encryptRequest(param.requestData);
        } catch (Exception e) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHIHf"), NativeStringDecoder.decrypt("aHIHk") + e.getLocalizedMessage());
            listener.onFailed(NativeStringDecoder.decrypt("aHIHk") + e.getLocalizedMessage());
            return;
        }
        TXCHttp.sendRequest(param, new IJsonDataListener() {
            @Override
            public void onSuccess(String json) {
                String decodeResult;
                try {
                    // Decryption runs inside the success callback, and a decryption error becomes
                    // onFailed, so the listener sees either the decrypted text or a failure for a
                    // response, not both.
                    decodeResult = HostCryptoUtils.decryptResponse(json);
                } catch (Exception e) {
                    LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHIm"), NativeStringDecoder.decrypt("aHIv") + e.getLocalizedMessage());
                    listener.onFailed(NativeStringDecoder.decrypt("aHIv") + e.getLocalizedMessage());
                    return;
                }
                listener.onSuccess(decodeResult);
            }

            @Override
            public void onFailed(String s) {
                // Transport failures pass through unchanged.
                listener.onFailed(s);
            }
        });
    }

    public static String encryptRequest(String json) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // nextInt(10) yields 0 to 9, matching the ten entries of both tables. The index travels in
        // the payload so the reader can find the same pair.
        int index = new Random().nextInt(10);
        byte[] key = hexToBytes(keys[index]);
        byte[] iv = hexToBytes(ivs[index]);
        SecretKeySpec keySpec = new SecretKeySpec(key, NativeStringDecoder.decrypt("aHIHu"));
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance(NativeStringDecoder.decrypt("aHIHL"));
        // Mode 1 is Cipher.ENCRYPT_MODE. json.getBytes uses the platform default charset.
        cipher.init(1, keySpec, ivSpec);
        byte[] encodeBody = cipher.doFinal(json.getBytes());
        byte[] plainData = new byte[(encodeBody.length + 2)];
        // The header is version byte 1 followed by the index. For example, index 7 with a 32-byte
        // cipher text gives a 34-byte array starting 1, 7.
        plainData[0] = 1;
        plainData[1] = (byte) index;
        System.arraycopy(encodeBody, 0, plainData, 2, encodeBody.length);
        JSONObject jsonObject = new JSONObject();
        // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks.
        jsonObject.put(NativeStringDecoder.decrypt("aHIHE"), Base64.encodeToString(plainData, 2));
        return jsonObject.toString();
    }

    /**
     * Looks up the entity keyed by the characters at positions 15 and 16 of the request text, and
     * gives null for empty text.
     */
    public static HostEntity findHostEntity(String requestData) {
        if (TextUtils.isEmpty(requestData)) {
            return null;
        }
        try {
            // Text shorter than 17 characters makes substring throw, which is logged and turned
            // into null.
            return HuiYanUtils.hostEntities.get(requestData.substring(15, 17));
        } catch (IndexOutOfBoundsException e) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHIH1"), NativeStringDecoder.decrypt("aHIH6") + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Turns each pair of hex digits into one byte, high digit first: "1f" gives (1 << 4) + 15 =
     * 31. Null or empty input gives an empty array.
     */
    public static byte[] hexToBytes(String hexStr) {
        if (TextUtils.isEmpty(hexStr)) {
            return new byte[0];
        }
        int length = hexStr.length();
        // Expects an even length, because with an odd length the charAt(i + 1) read runs past the
        // end and throws.
        byte[] dst = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            dst[i / 2] = (byte) ((Character.digit(hexStr.charAt(i), 16) << 4) + Character.digit(hexStr.charAt(i + 1), 16));
        }
        return dst;
    }
}
