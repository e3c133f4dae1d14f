package com.norterio.android.features.home.ui.attention_card

import com.norterio.common.core.domain.home.model.AttentionCardDataType

/** The attention card kinds, by the home domain's name. */
typealias AttentionCardType = AttentionCardDataType
