package norterio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norterio.common.core.domain.shared.model.Language
import javax.inject.Inject

/**
 * The onboarding: the language the app shows; its button opens the language dialog on it
 * ([languageChangedEvent]), the other languages open the language choice
 * ([openLanguageSelectionEvent]).
 */
class OnBoardingViewModel @Inject constructor() : ViewModel() {
    val selectedLanguage = MutableLiveData<Language?>()
    val languageChangedEvent = SingleLiveEvent<String>()
    val loadingEvent = SingleLiveEvent<Unit>()
    val openLanguageSelectionEvent = SingleLiveEvent<Unit>()

    /** Starts from the language the app keeps; the loading shown before the onboarding ends. */
    fun initialize(localeManager: LocaleManager) {
        if (selectedLanguage.value == null) selectedLanguage.value = Language.from(localeManager.locale.language)
        loadingEvent.call()
    }

    fun onLanguageClicked() {
        languageChangedEvent.value = (selectedLanguage.value ?: Language.EN).value
    }

    fun onOtherLanguagesClicked() = openLanguageSelectionEvent.call()
}

/** The binding of layout/fragment_on_boarding. */
class FragmentOnBoardingBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val languageText: TextView = root.findViewById(R.id.dterm_onboarding_language)

    var viewModel: OnBoardingViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        languageText.setOnClickListener { viewModel?.onLanguageClicked() }
        root.findViewById<View>(R.id.dterm_onboarding_other_languages).setOnClickListener { viewModel?.onOtherLanguagesClicked() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        text(languageText, live(vm.selectedLanguage)?.value ?: "")
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentOnBoardingBinding(null, inflater.inflate(R.layout.fragment_on_boarding, null, false))
    }
}

/** The language dialog's arguments: the language code it starts on. */
data class LanguageArgs(val language: String) {
    fun toBundle() = Bundle().apply { putString("language", language) }
}

/** The language choice's arguments: the language the app shows. */
data class LanguageSelectionArgs(val language: Language) {
    fun toBundle() = Bundle().apply { putString("language", language.value) }
}

/** The onboarding's destinations: the language dialog and the language choice (the app settings' language dialog). */
object Destinations {
    @JvmField
    val LANGUAGE_DIALOG = R.id.switchLanguageDialogFragment

    @JvmField
    val LANGUAGE_SELECTION = R.id.switchLanguageDialogFragment
}

typealias FragmentOnboardingBinding = FragmentOnBoardingBinding
