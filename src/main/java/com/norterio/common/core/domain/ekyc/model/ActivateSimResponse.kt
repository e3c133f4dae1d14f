/*
 * Empty SIM activation result type with no fields, so Gson keeps no response data.
 */
package com.norterio.common.core.domain.ekyc.model

class ActivateSimResponse
