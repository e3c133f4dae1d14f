/*
 * Exposes Android KeyStore operations to Dart over a Flutter MethodChannel: creating an attested
 * EC P-256 signing key, signing Base64 data with it, and deleting it, all in one KeyStore that is
 * loaded on first use. onMethodCall reads the alias and payload arguments and passes the
 * MethodChannel.Result down to a worker method. That worker answers either directly or, on one
 * attestation path, later from SafetyDetect listeners. generateKeyPair checks the new key's
 * security level, rebuilds its attestation chain as X.509 certificates and judges it with
 * isTrustedChain and isTrustedCertificate. KeyErrors turns exceptions into the message text sent
 * back in error replies.
 */
package norterio

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.security.KeyStoreException
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import android.security.keystore.StrongBoxUnavailableException
import android.util.Base64
import android.util.Log
import com.huawei.hms.android.SystemUtils
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityRequest
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityResp
import com.huawei.hms.support.api.safetydetect.SafetyDetect
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.ProviderException
import java.security.PublicKey
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec
import java.util.Locale
import org.bouncycastle.asn1.ASN1InputStream
import org.bouncycastle.asn1.ASN1Enumerated
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.json.JSONObject
import app.strings.NativeStringDecoder.decode as D

/**
 * Acts both as the channel's call handler and as ActivityAware. The engine binding fills channel
 * and appContext, and the activity callbacks keep activity current for requestSysIntegrity.
 */
class CryptoPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    lateinit var channel: MethodChannel
    lateinit var appContext: Context
    /**
     * Null until an activity attaches, and null again after every detach, including detaches for
     * configuration changes; requestSysIntegrity hands whatever it holds to
     * SafetyDetect.getClient.
     */
    var activity: Activity? = null
    /**
     * The KeyStore is created and loaded on the first read of keyStore, not at construction;
     * Kotlin's lazy is synchronized by default, so concurrent first reads share one instance.
     */
    val keyStoreHolder = lazy { createKeyStore() }

    val keyStore: KeyStore
        get() = keyStoreHolder.value

    fun createKeyStore(): KeyStore {
        // load(null) must run before any lookup; on an uninitialized KeyStore, containsAlias and
        // getKey throw KeyStoreException.
        return KeyStore.getInstance(D("H2aG1")).apply { load(null) }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.getActivity()
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // channel and appContext are lateinit, so no call can be served before this runs.
        channel = MethodChannel(binding.getBinaryMessenger(), D("H2aGe"))
        channel.setMethodCallHandler(this)
        appContext = binding.getApplicationContext()
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.getActivity()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is cleared; the loaded KeyStore and the activity reference stay on the
        // object.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            // All three methods read the alias under this one argument name and fail with the same
            // message when it is missing.
            val keyAliasArgument = D("H2aGO")
            when (call.method) {
                "signData" -> {
                    val keyAlias = call.argument<String>(keyAliasArgument)
                        ?: throw IllegalArgumentException(D("H2aG9"))
                    val data = call.argument<String>("data") ?: throw IllegalArgumentException("data is required")
                    signData(keyAlias, data, result)
                }

                "generateKeyPair" -> {
                    val keyAlias = call.argument<String>(keyAliasArgument)
                        ?: throw IllegalArgumentException(D("H2aG9"))
                    val challenge = call.argument<String>("challenge") ?: throw IllegalArgumentException("challenge is required")
                    generateKeyPair(keyAlias, challenge, result)
                }

                "removeKeyPair" -> {
                    val keyAlias = call.argument<String>(keyAliasArgument)
                        ?: throw IllegalArgumentException(D("H2aG9"))
                    removeKeyPair(keyAlias, result)
                }

                else -> result.notImplemented()
            }
        } catch (e: Exception) {
            // Reached by failures in the dispatch itself, such as a missing argument, because each
            // worker method catches its own exceptions and replies itself; the details field
            // carries the full stack trace to Dart.
            result.error(
                D("H2aGQ"),
                "${D("H2aGC")}${KeyErrors.describeError(e)}",
                e.stackTraceToString(),
            )
        }
    }

    /**
     * An existing alias gets KEY_ALIAS_ALREADY_EXISTS rather than being overwritten, so a caller
     * must call removeKeyPair before reusing a name.
     */
    fun generateKeyPair(keyAlias: String, challenge: String, result: MethodChannel.Result) {
        val androidKeyStore = D("H2aGG")
        val ecAlgoName = D("H2aG7")
        try {
            if (keyStore.containsAlias(keyAlias)) {
                result.error(
                    "KEY_ALIAS_ALREADY_EXISTS",
                    "Key with alias '$keyAlias' already exists",
                    null,
                )
                return
            }

            // Overwritten on both SDK branches below before it is read.
            var isHardwareBacked = true
            val sdkInt = Build.VERSION.SDK_INT
            val keyPairGenerator: KeyPairGenerator
            val keyPair: KeyPair
            val publicKey: PublicKey
            val certificateChain: Array<String>
            // The challenge arrives as Base64 text; decodeBase64 rethrows on malformed input,
            // which lands in this method's catch before any key is generated.
            val attestationChallenge = decodeBase64(challenge)
            keyPairGenerator = KeyPairGenerator.getInstance(ecAlgoName, androidKeyStore)
            // Curve secp256r1 with SHA-256 matches the SHA256withECDSA algorithm that signData
            // later uses with this alias.
            val algoSpec = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY,
            ).setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setKeySize(256)
            // With an attestation challenge set, the key's certificate chain carries an
            // attestation extension that embeds these bytes; isTrustedChain reads that extension
            // from the leaf.
            algoSpec.setAttestationChallenge(attestationChallenge)
            // The key can then be used only while the device is unlocked, so signData on a locked
            // device fails and replies through its catch.
            algoSpec.setUnlockedDeviceRequired(true)

            keyPairGenerator.initialize(algoSpec.build())
            keyPair = keyPairGenerator.generateKeyPair()
            publicKey = keyPair.public

            // Read back from the store after generation; an empty array gives an empty certificate
            // list, and isTrustedChain then returns false.
            certificateChain = getCertificateChainPem(keyAlias)
            // KeyInfo comes from asking the keystore-backed KeyFactory for a spec of the private
            // key; the EC algorithm name is used when the key reports no algorithm.
            val kf = KeyFactory.getInstance(keyPair.private.algorithm ?: ecAlgoName, androidKeyStore)
            val keyInfo = kf.getKeySpec(keyPair.private, KeyInfo::class.java)
            // KeyInfo.securityLevel exists from API 31 on, and older releases expose only
            // isInsideSecureHardware. Here only level 1 is accepted; any other value replies an
            // error and stops.
            if (sdkInt >= 31) {
                isHardwareBacked = (keyInfo.securityLevel == 1);
                val errorMessage = D("H2aGp");
                if (!isHardwareBacked) {
                    result.error(
                        D("H2aGM"),
                        errorMessage,
                        null,
                    )
                    return
                } else {
                    Log.d("CoreCryptographicPlugin", "HARDWARE_BACKED_KEY_AVAILABLE: $isHardwareBacked")
                }
            } else {
                // Before API 31, any key reported as inside secure hardware passes.
                isHardwareBacked = keyInfo.isInsideSecureHardware
                if (!isHardwareBacked) {
                    result.error(
                        D("H2aGM"),
                        D("H2aGp"),
                        null,
                    )
                    return
                }
            }

            // Convert certificate chain to X.509 objects for verification
            val certificates = certificateChain.map { pem ->
                val certPem = pem.replace("-----BEGIN CERTIFICATE-----", "").replace("-----END CERTIFICATE-----", "")
                    .replace("\n", "")
                // Base64.DEFAULT wraps its output with newlines, which the replace calls above
                // strip, so these bytes are the certificate's DER encoding.
                val certBytes = Base64.decode(certPem, Base64.DEFAULT)
                CertificateFactory.getInstance("X.509")
                    .generateCertificate(certBytes.inputStream()) as X509Certificate
            }.toTypedArray()

            // Only an untrusted chain on a device where SystemUtils.isHuawei() is true takes the
            // asynchronous path; an untrusted chain on any other device still gets a success reply
            // with the key and chain.
            val isChainTrusted = isTrustedChain(certificates)
            if (!isChainTrusted && SystemUtils.isHuawei()) {
                // The same Base64 challenge is reused as the integrity nonce. result is answered
                // later from the SafetyDetect listeners, so this method returns without replying.
                requestSysIntegrity(challenge) { sysIntegrityToken, sysIntegrityException ->
                    buildKeyPairResponse(
                        result,
                        keyPair,
                        certificateChain,
                        sysIntegrityToken,
                        sysIntegrityException,
                    )
                }
                return
            }

            // The X.509-encoded public key is sent as Base64.DEFAULT text, line breaks and
            // trailing newline included.
            val publicKeyBase64 = Base64.encodeToString(publicKey.encoded, Base64.DEFAULT)
            result.success(
                mapOf(
                    D("H2aGZ") to publicKeyBase64, D("H2aGR") to certificateChain.toList()
                ),
            )
        } catch (ex: Exception) {
            result.error(
                D("H2aGD"),
                KeyErrors.describeError(ex),
                ex.stackTraceToString(),
            )
        }
    }

    /**
     * Returns each certificate as PEM text, in the order the keystore gives them. It returns an
     * empty array when the alias has no chain or the lookup throws; failures are logged, never
     * thrown.
     */
    fun getCertificateChainPem(alias: String): Array<String> {
        val tag = D("H2aGb")
        return try {
            val certificateChain = keyStore.getCertificateChain(alias)
            if (certificateChain == null || certificateChain.isEmpty()) {
                Log.d(tag, "Certificate chain not found or empty.")
                return emptyArray()
            }

            Log.d(tag, "Found ${certificateChain.size} certificates in the chain.")
            certificateChain.mapIndexed { index, certificate ->
                buildString {
                    appendLine("-----BEGIN CERTIFICATE-----")
                    // Base64.DEFAULT ends with a newline, so the END marker starts on its own
                    // line; for example, a 600-byte certificate encodes to 800 characters, wrapped
                    // as ten 76-character lines plus one of 40.
                    val base64Key = Base64.encodeToString(certificate.encoded, Base64.DEFAULT)
                    append(base64Key)
                    appendLine("-----END CERTIFICATE-----")
                }
            }.toTypedArray()
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            e.printStackTrace()
            emptyArray()
        }
    }

    /**
     * Logs and rethrows, so malformed input, for which Base64.decode throws
     * IllegalArgumentException, reaches the caller's catch and becomes that caller's error reply.
     */
    fun decodeBase64(base64: String): ByteArray {
        try {
            return Base64.decode(base64, Base64.DEFAULT)
        } catch (ex: Exception) {
            Log.e(D("H2aGn"), D("H2aGy")+ex)
            throw ex
        }
    }

    /**
     * Signs the Base64-decoded bytes, not the text itself, and replies with the DER-encoded ECDSA
     * signature as Base64.DEFAULT text, trailing newline included.
     */
    fun signData(keyAlias: String, data: String, result: MethodChannel.Result) {
        try {
            if (!keyStore.containsAlias(keyAlias)) {
                result.error(
                    "KEY_ALIAS_NOT_FOUND",
                    "Key with alias '$keyAlias' does not exist",
                    null,
                )
                return
            }
            // Keystore keys take no password, hence null; an entry that is not a private key fails
            // the cast and is reported through the catch below.
            val privateKey = keyStore.getKey(keyAlias, null) as PrivateKey
            val algorithm = "SHA256withECDSA"
            val signature = Signature.getInstance(algorithm)
            val dataBytes = decodeBase64(data)
            signature.initSign(privateKey)
            signature.update(dataBytes)
            val signatureBytes = signature.sign()
            val signatureBase64 = Base64.encodeToString(signatureBytes, Base64.DEFAULT)
            result.success(signatureBase64)
        } catch (ex: java.lang.Exception) {
            result.error(
                D("H2aGB"),
                D("H2aGz")+KeyErrors.describeError(ex),
                ex.stackTraceToString(),
            )
        }
    }

    /**
     * Deletes the whole entry, private key and certificate together, and replies true; a missing
     * alias is an error reply rather than a no-op.
     */
    fun removeKeyPair(keyAlias: String, result: MethodChannel.Result) {
        try {
            if (!keyStore.containsAlias(keyAlias)) {
                result.error(
                    "KEY_ALIAS_NOT_FOUND",
                    "Key with alias '$keyAlias' does not exist",
                    null,
                )
                return
            }

            keyStore.deleteEntry(keyAlias)
            result.success(true)
        } catch (ex: java.lang.Exception) {
            result.error(
                D("H2aGJ"),
                D("H2aG8")+KeyErrors.describeError(ex),
                ex.stackTraceToString(),
            )
        }
    }

    /**
     * The app id is a manifest meta-data string with one substring replaced, or a fixed fallback
     * when that entry is absent. The outcome arrives only through callback: with the response's
     * result text on success, with the exception on failure.
     */
    fun requestSysIntegrity(
        nonce: String, callback: (String?, Exception?) -> Unit
    ) {
        val appInfo = appContext.packageManager.getApplicationInfo(
            appContext.packageName, PackageManager.GET_META_DATA
        )
        val appSubjectId =
            (appInfo.metaData?.getString(D("H2aGs"))
                ?.replace(D("H2aGj"), D("H2aGY")) ?: D("H2aG5"))
        val request = SysIntegrityRequest()
        request.setAppId(appSubjectId)
        // Decodes the same text generateKeyPair already decoded, so the nonce bytes equal the
        // attestation challenge bytes.
        request.setNonce(Base64.decode(nonce, Base64.DEFAULT))
        request.setAlg(D("H2aGd"))
        SafetyDetect.getClient(activity).sysIntegrity(request).addOnSuccessListener { response ->
                notifySysIntegrityResult(callback, response)
            }.addOnFailureListener { e ->
                notifySysIntegrityError(callback, e)
            }
    }

    /**
     * Treats the first certificate as the attested leaf and the last as the root; it returns false
     * for an empty chain or for a leaf without the extension.
     */
    fun isTrustedChain(
        certificateChain: Array<X509Certificate>
    ): Boolean {
        if (certificateChain.isEmpty()) return false
        val leaf = certificateChain.first()

        val root = certificateChain.last()

        val extensionOid = D("H2aGS")
        val androidKeyAttributeLeaf =
            leaf.getExtensionValue(extensionOid) ?: return false

        // getExtensionValue returns the extension wrapped in a DER OCTET STRING, so one read
        // unwraps it and a second read parses the inner content as a sequence.
        val seleafValue =
            ASN1InputStream(androidKeyAttributeLeaf).readObject() as ASN1OctetString
        val keyDescription =
            ASN1InputStream(seleafValue.octets).readObject() as ASN1Sequence
        // Element 1 of the decoded sequence is read as an enumerated value. Only values 1 and 2 pass. A
        // different extension shape makes the casts above throw ClassCastException, which reaches
        // generateKeyPair's catch.
        val leafSecurityLevel = ASN1Enumerated.getInstance(keyDescription.getObjectAt(1)).value.toInt()

        // Check if the key was generated in trusted hardware
        val isTrustedHardware =
            leafSecurityLevel == 1 || leafSecurityLevel == 2

        // Verify if the root certificate is trusted
        val isTrustedRoot = isTrustedCertificate(root)

        // Both checks must pass; a hardware security level with an unrecognized root still yields
        // false.
        return isTrustedHardware && isTrustedRoot
    }

    // Check if the root certificate is trusted by comparing its fingerprint or its subject name
    fun isTrustedCertificate(certificate: X509Certificate): Boolean {
        // The digest covers the whole encoded certificate, not only its public key. Each byte is
        // formatted through the format string and the results are joined with the separator, then
        // compared against the single stored value.
        val publicKeyHash: Set<String> = setOf(D("H2aG3"))
        val messageDigest = MessageDigest.getInstance(D("H2aGc"))
        val hex = fun(byte: Byte): String = String.format(D("H2aGE"), byte)
        val byteArray = messageDigest.digest(certificate.encoded)
        val certificateHash = byteArray.joinToString(D("H2aGF")) { hex(it) }
        if (publicKeyHash.contains(certificateHash)) {
            return true
        }
        val trustedSubjectNames = setOf(
            D("H2aGA"), D("H2aGv"), D("H2aGm")
        )
        // X500Principal.getName() returns the full distinguished name in RFC 2253 form, so a match
        // needs the entire name to equal a set entry, not only its common name.
        val cnName = certificate.subjectX500Principal.name
        if (trustedSubjectNames.contains(cnName)) {
            return true
        }
        return false
    }

    companion object {
        /**
         * Finishes the asynchronous generateKeyPair path: an integrity exception or a null token
         * becomes an error reply with one shared code; otherwise the reply carries the public key,
         * the chain and the raw token.
         */
        fun buildKeyPairResponse(
            result: MethodChannel.Result,
            keyPair: KeyPair,
            certificateChain: Array<String>,
            sysIntegrityToken: String?,
            sysIntegrityException: Exception?
        ) {
            val errorCode = D("H2anB")
            if (sysIntegrityException != null) {
                result.error(errorCode, sysIntegrityException.message, null)
            } else {
                if (sysIntegrityToken != null) {
                    // Takes the second segment of the split token, decodes it as URL-safe Base64
                    // and parses it as JSON before reading the boolean.
                    val token = sysIntegrityToken.split(D("H2anW"))[1]
                    val decodedJwt = Base64.decode(
                        token.toByteArray(StandardCharsets.UTF_8),
                        Base64.URL_SAFE,
                    )
                    val decodedString = String(decodedJwt, StandardCharsets.UTF_8)
                    val jsonObject = JSONObject(decodedString)
                    val isBasicIntegrity = jsonObject.getBoolean(D("H2anU"))
                    // A false flag only logs the reported error text when it is present; the reply
                    // below is still a success.
                    if (!isBasicIntegrity) {
                        if (jsonObject.has(D("H2anN"))) {
                            val error = jsonObject.getString(D("H2anN"))
                            val errorTxt = D("H2aGX") + error
                            Log.d(D("H2aGH"), errorTxt)
                        }
                    }
                    val publicKeyBase64 = Base64.encodeToString(keyPair.public.encoded, Base64.DEFAULT)
                    result.success(
                        mapOf(
                            D("H2aGa") to publicKeyBase64,
                            D("H2aGk") to certificateChain.toList(),
                            D("H2aGf") to sysIntegrityToken
                        ),
                    )
                } else {
                    result.error(errorCode, D("H2aGu"), null)
                }
            }

        }

        fun notifySysIntegrityResult(
            callback: (String?, Exception?) -> Unit, response: SysIntegrityResp
        ) {
            // response.result passes through unchanged; a null result reaches buildKeyPairResponse
            // as a null token and becomes an error reply.
            callback.invoke(response.result, null)
        }

        fun notifySysIntegrityError(
            callback: (String?, Exception?) -> Unit, e: Exception
        ) {
            Log.e(D("H2aGL"), e.toString())
            callback.invoke(null, e)
        }
    }

    object KeyErrors {
        /**
         * When the field cannot be read, it falls back to the first match of the pattern in the
         * message, parsed as Int. It returns -999 when there is no match or the match is not an
         * integer.
         */
        fun getErrorCode(e: KeyStoreException): Int {
            return try {
                // The numeric error code is only reachable through the hidden field
                val declaredField: Field = KeyStoreException::class.java.getDeclaredField("mErrorCode")
                declaredField.isAccessible = true
                declaredField.getInt(e)
            } catch (ex: Exception) {
                val message = e.message ?: D("H2kYy")
                Regex(D("H2kYn")).find(message)?.value?.toIntOrNull() ?: -999
            }
        }

        /**
         * Reads two system properties through reflection, with defaults that count as locked, so a
         * missing property alone does not report unlocked. It returns false when the boot state
         * equals the expected value and flash.locked is not "0", or when reflection throws. For
         * example, a matching state with flash.locked "0" returns true.
         */
        fun isBootloaderUnlocked(): Boolean {
            val expectedBootState = D("H2kY7")
            var unlocked = false
            try {
                val method: Method = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java, String::class.java)
                val bootState = method.invoke(null, "ro.boot.verifiedbootstate", expectedBootState) as String
                val flashLocked = method.invoke(null, "ro.boot.flash.locked", "1") as String
                if (bootState == expectedBootState && flashLocked != "0") {
                    return unlocked
                }
                unlocked = true
            } catch (e: Exception) {
            }
            return unlocked
        }

        /**
         * A ProviderException wrapping a KeyStoreException gets a code-based answer. Code -68
         * returns early, -1 is split by isBootloaderUnlocked, 4 only adds a log line chosen by
         * isTransientFailure, and every other code goes to describeErrorCode.
         */
        fun describeError(e: Exception): String {
            val fallback = D("H2kYM")
            val message = (e.message ?: fallback).lowercase(Locale.ROOT)
            val causeMessage = (e.cause?.message ?: fallback).lowercase(Locale.ROOT)
            val combinedMessage = "$message $causeMessage"
            val strongBoxUnavailable = D("H2kYZ")
            if (e is ProviderException) {
                val cause = e.cause
                if (cause is StrongBoxUnavailableException) {
                    return strongBoxUnavailable
                }
                if (cause is KeyStoreException) {
                    val errorCode = getErrorCode(cause)
                    if (errorCode == -68) {
                        return D("H2kYD")
                    }
                    if (errorCode == -1) {
                        return if (isBootloaderUnlocked()) D("H2kYb") else D("H2kYi")
                    }
                    if (errorCode == 4) {
                        val tag = D("H2kYw")
                        if (cause.isTransientFailure) {
                            Log.w(tag, D("H2kYT"))
                        } else {
                            Log.e(tag, D("H2kYq"))
                        }
                    }
                    return describeErrorCode(errorCode, cause.message)
                }
            }
            // A StrongBoxUnavailableException thrown directly gets the same text as one wrapped in
            // a ProviderException.
            if (e is StrongBoxUnavailableException) {
                return strongBoxUnavailable
            }
            // Phrase tests run in order on the lowercased message joined with the cause's message,
            // so the first matching phrase wins. When none matches, the text names the exception
            // class and its original, not lowercased, message.
            return when {
                combinedMessage.contains(D("H2kYs")) -> D("H2kYj")
                combinedMessage.contains(D("H2kYY")) -> D("H2kY5")
                combinedMessage.contains(D("H2kYd")) -> D("H2kY2")
                else -> D("H2kYS") + e::class.simpleName + D("H2kYr") + e.message
            }
        }

        /**
         * Each known code maps to fixed text; code 1 and unknown codes also append details, which
         * is the keystore message or a fallback when that is null, followed by a closing
         * parenthesis.
         */
        fun describeErrorCode(errorCode: Int, message: String?): String {
            val details = message ?: D("H2kYg")
            return when (errorCode) {
                -68 -> D("H2kY8")
                -1 -> D("H2kYV")
                1 -> D("H2kYQ") + details + ")"
                2 -> D("H2kYC")
                3 -> D("H2kYO")
                4 -> D("H2kY9")
                5 -> D("H2kYI")
                6 -> D("H2kYK")
                7 -> D("H2kYt")
                8 -> D("H2kYP")
                9 -> D("H2kYe")
                10 -> D("H2kY0")
                11 -> D("H2kYo")
                12 -> D("H2kYA")
                13 -> D("H2kYm")
                14 -> D("H2kYv")
                15 -> D("H2kYF")
                16 -> D("H2kYc")
                else -> D("H2kYl") + errorCode + D("H2kY3") + details + ")"
            }
        }
    }
}
