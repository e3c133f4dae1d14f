/*
 * An empty class: it declares no properties and holds no data.
 */
package com.norterio.common.core.domain.iot.model

class GetRegisterIotResponse
