/*
 * Returns a fixed header map for a mock server, and ignores both path and lang on every call.
 */
package com.norterio.common.core.domain.network.model

class MockServerHeaderImpl : NorteRioHeader {

    override fun getHeader(
        path: String,
        lang: String
    ): Map<String, String> = mapOf(
        API_KEY to POST_MAN_MOCK_SERVER_API_KEY,
        "accept" to "application/vnd.api+json"
    )

    companion object {
        private const val POST_MAN_MOCK_SERVER_API_KEY = "YOUR_POSTMAN_API_KEY"
        private const val API_KEY = "X-API-KEY"
    }

}
