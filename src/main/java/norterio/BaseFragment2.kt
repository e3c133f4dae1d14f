package norterio

import androidx.lifecycle.ViewModel
import com.akexorcist.localizationactivity.LanguageSetting
import com.norterio.common.core.domain.shared.model.Language

/** The second base of the app's fragments; it works as [BaseFragment]. */
abstract class BaseFragment2<VM : ViewModel> : BaseFragment<VM>() {

    /** Whether the screen is narrow (under 360 dp), so lists show their rows in short. */
    fun isCompactLayout(): Boolean = resources.configuration.screenWidthDp in 1 until 360

    /** Shows the app in [language] from now on: the screen is rebuilt in it. */
    fun changeLanguage(language: Language) {
        LanguageSetting.setLanguage(requireContext(), language.value)
        activity?.recreate()
    }
}
