/*
 * Lists the property keys as enum constants, each paired with its string key; @Keep stops code
 * shrinking from removing or renaming the enum.
 */
package com.norterio.common.core.domain.analytic.model

import androidx.annotation.Keep

/**
 * <pre>
 * [QualtricsPropertiesData] for qualtric properties value.
 * </pre>
 */
@Keep
enum class QualtricsPropertiesData(val value: String) {
    TOP_UP_STATUS("top_up_status"),
    APPLY_ON_TOP_STATUS("apply_ontop_status"),
    N_TYPE("nType"),
    LANGUAGE("lang"),
    EVENT("event"),
    SCREEN_NAME("screenName"),
    PRIVATE_2("private2"),
    SEGMENT("segment")

}
