package com.norterio.common.core.domain.banner.model

/** The loyalty screens' banners are the same banner model the home feed reads. */
typealias Banner = com.norterio.common.core.domain.home.model.Banner
