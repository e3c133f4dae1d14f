/*
 * Builds request headers for NorteRio API calls. Each call starts from the content type, accept
 * and client-channel headers. It adds the language header unless the path is in
 * IGNORE_LANGUAGE_HEADER_SERVICE. Then it asks GetApiKeyUseCase for a key and adds that key only
 * when it is non-empty.
 */
package com.norterio.common.core.domain.network.model

import norterio.GetApiKeyUseCase

class NorteRioHeaderImpl(
    private val getApiKeyUseCase: GetApiKeyUseCase
) : NorteRioHeader {

    companion object {
        private const val API_KEY = "X-API-KEY"
        private const val LANGUAGE_HEADER = "X-LANGUAGE"
        private const val CLIENT_CHANNEL_HEADER = "X-CLIENT-CHANNEL"
        /**
         * The path is matched against these entries by exact, case-sensitive equality, so "kyc"
         * would still get the language header.
         */
        private val IGNORE_LANGUAGE_HEADER_SERVICE = listOf(
            "myTerm",
            "checkserial",
            "checkresult",
            "KYC",
            "activateSim",
            "registerSim",
            "openRepiWeb",
            "openRepiSDK",
            "checkRepiResult",
            "doRepi",
            "getMerchantQRKTB",
            "redeemMerchantKTB",
        )
    }

    override fun getHeader(path: String, lang: String): Map<String, String> {
        val header = mutableMapOf(
            "Content-Type" to "application/vnd.api+json",
            "accept" to "application/vnd.api+json",
            CLIENT_CHANNEL_HEADER to "NORTERIO"
        )

        // For example, path "KYC" sends no X-LANGUAGE, while "profile" sends X-LANGUAGE set to
        // lang.
        if (path !in IGNORE_LANGUAGE_HEADER_SERVICE) {
            header[LANGUAGE_HEADER] = lang
        }

        // The use case runs on every getHeader call. An empty result leaves X-API-KEY out of the
        // map rather than sending a blank value.
        val apiKey : String = getApiKeyUseCase()
        if (apiKey.isNotEmpty()) {
            header[API_KEY] = apiKey
        }


        return header
    }
}
