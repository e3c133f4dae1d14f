package norterio

import java.security.MessageDigest

/**
 * One-way id of a card number for the profile image: SHA-256 (hex) of the key and the number;
 * an empty number gives [hash]'s fallback.
 */
class IdHasher(private val key: String) {
    fun hash(value: String?, fallback: String): String {
        if (value.isNullOrEmpty()) return fallback
        val digest = MessageDigest.getInstance("SHA-256").digest((key + value).toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
