package com.norterio.android.features.tutorial

import com.akexorcist.localizationactivity.LanguageSetting

/** The app's settings the tutorial reads: the language it speaks. */
internal class TutorialSettings(val language: String)

internal val TutorialActivity.settings: TutorialSettings
    get() = TutorialSettings(LanguageSetting.getLanguage())
