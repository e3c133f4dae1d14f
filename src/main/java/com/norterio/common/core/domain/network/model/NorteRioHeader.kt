/*
 * Supplies request headers for a given API path and language.
 */
package com.norterio.common.core.domain.network.model

interface NorteRioHeader {
    fun getHeader(path:String, lang :String): Map<String, String>
}
