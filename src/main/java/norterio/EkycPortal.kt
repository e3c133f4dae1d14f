package norterio

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import java.util.Locale
import javax.inject.Inject

/**
 * The portal of the identity step: what the holder needs before the SIM is registered, in the
 * flow's language; its button goes on ([nextStepEvent]) once the number was checked.
 */
class PortalViewModel @Inject constructor(private val session: EkycSession) : ViewModel() {
    private val nextStep = SingleLiveEvent<Unit>()
    private var language: LanguageEkyc = LanguageEkyc.EN

    fun initState() {
        language = session.language ?: ekycLanguageOf(Locale.getDefault())
    }

    fun selectedLanguage(): LanguageEkyc = language

    fun nextStepEvent(): LiveData<Unit> = nextStep

    fun onNext() {
        if (session.transaction != null) nextStep.value = Unit
    }
}

/** Where the portal goes (res/xml/ekyc_nav_graph.xml). */
object PortalDirections {
    fun actionToNextStep(): NavDirections = ActionOnlyNavDirections(R.id.ekyc2_action_portal_next)
}

/** The portal's texts, one a language. */
object EkycStrings {
    @JvmField val portalTitleEn = R.string.ekyc2_portal_title_en
    @JvmField val portalSubtitleEn = R.string.ekyc2_portal_subtitle_en
    @JvmField val portalNoteEn = R.string.ekyc2_portal_note_en
    @JvmField val portalTitleTh = R.string.ekyc2_portal_title_th
    @JvmField val portalSubtitleTh = R.string.ekyc2_portal_subtitle_th
    @JvmField val portalNoteTh = R.string.ekyc2_portal_note_th
    @JvmField val portalTitleZh = R.string.ekyc2_portal_title_zh
    @JvmField val portalSubtitleZh = R.string.ekyc2_portal_subtitle_zh
    @JvmField val portalNoteZh = R.string.ekyc2_portal_note_zh
    @JvmField val portalTitleMy = R.string.ekyc2_portal_title_en
    @JvmField val portalSubtitleMy = R.string.ekyc2_portal_subtitle_en
    @JvmField val portalNoteMy = R.string.ekyc2_portal_note_en
    @JvmField val portalTitleKm = R.string.ekyc2_portal_title_en
    @JvmField val portalSubtitleKm = R.string.ekyc2_portal_subtitle_en
    @JvmField val portalNoteKm = R.string.ekyc2_portal_note_en
}

/** The portal's text styles. */
object EkycStyles {
    @JvmField val titleTextStyle = R.style.TitleTextAppearance
    @JvmField val subtitleTextStyle = R.style.BodyTextAppearance
    @JvmField val noteTextStyle = R.style.TextLabel
}

/** The portal's text sizes. */
object EkycDimens {
    @JvmField val titleTextSize = R.dimen.title_text_size
    @JvmField val subtitleTextSize = R.dimen.body_text_size
    @JvmField val noteTextSize = R.dimen.text_medium
}

/** The portal's text colours. */
object EkycColors {
    @JvmField val titleTextColor = R.color.text_primary
    @JvmField val subtitleTextColor = R.color.text_primary
    @JvmField val noteTextColor = R.color.text_hint
}
