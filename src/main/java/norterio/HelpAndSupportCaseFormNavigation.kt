package norterio

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.android.features.help_and_support.ui.channel_select_dialog.model.HelpAndSupportChannelSelectModel
import com.norterio.android.features.help_and_support.ui.selectable_list_dialog.model.HelpAndSupportSelectableListModel

/* The case form's arguments and actions in the help graph, as Safe Args makes them. */

/** The case form for [caseType] under [title]. */
data class HelpAndSupportCaseFormPlayboxFragmentArgs(val caseType: String = "INTERNET", val title: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("caseType", caseType)
        putString("title", title)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HelpAndSupportCaseFormPlayboxFragmentArgs(
            bundle.getString("caseType") ?: "INTERNET", bundle.getString("title")
        )
    }
}

object HelpAndSupportCaseFormPlayboxFragmentDirections {
    /** The suggestion for the case (the hint dialog): its title, text and button. */
    fun actionToSuggestionDetail(title: String?, suggestionDetail: String?, button: String?): NavDirections = object : NavDirections {
        override val actionId = R.id.action_to_suggestion_detail
        override val arguments = HelpAndSupportAdditionalHintArgs(title = title, subtitle = button, text = suggestionDetail).toBundle()
    }
}

/** The help alert dialog as the case form opens it: its primary action is the confirm button. */
data class HelpAndSupportAlertDialogArgs(
    val tag: String? = null,
    val title: String? = null,
    val message: String? = null,
    val primaryAction: String? = null,
    val showLottie: Int = 0,
    val isCancelable: Boolean = true,
    val showSecondaryAction: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle = HelpAndSupportAlertDialogFragmentArgs(
        tag = tag,
        title = title,
        message = message,
        confirmText = primaryAction,
        cancelable = isCancelable
    ).toBundle().apply { putInt("showLottie", showLottie) }
}

/** The selectable-list sheet opened with [title], the list's [tag] and its items. */
data class HelpAndSupportSelectableListDialogArgs(
    val title: String? = null,
    val tag: String? = null,
    val value: Array<HelpAndSupportSelectableListModel>? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("header", title)
        putString("selectedTag", tag)
        putParcelableArray("models", value)
    }

    override fun equals(other: Any?) =
        other is HelpAndSupportSelectableListDialogArgs && title == other.title && tag == other.tag && value.contentEquals(other.value)

    override fun hashCode() = 31 * (31 * title.hashCode() + tag.hashCode()) + value.contentHashCode()
}

/** The selectable-list sheet's arguments as it reads them. */
data class HelpAndSupportSelectableListArgsViewModel(
    val header: String? = null,
    val models: Array<HelpAndSupportSelectableListModel>? = null,
    val selectedTag: String? = null
) : NavArgs {
    override fun equals(other: Any?) =
        other is HelpAndSupportSelectableListArgsViewModel && header == other.header && selectedTag == other.selectedTag && models.contentEquals(other.models)

    override fun hashCode() = 31 * (31 * header.hashCode() + selectedTag.hashCode()) + models.contentHashCode()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpAndSupportSelectableListArgsViewModel {
            bundle.classLoader = HelpAndSupportSelectableListModel::class.java.classLoader
            val models = BundleCompat.getParcelableArray(bundle, "models", HelpAndSupportSelectableListModel::class.java)
                ?.map { it as HelpAndSupportSelectableListModel }?.toTypedArray()
            return HelpAndSupportSelectableListArgsViewModel(bundle.getString("header"), models, bundle.getString("selectedTag"))
        }
    }
}

/** The select-date dialog opened for the form's field [dateField]. */
data class HelpAndSupportDatePickerDialogArgs(val dateField: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("dateField", dateField) }
}

data class HelpAndSupportCaseFormSelectDateArgs(val dateField: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HelpAndSupportCaseFormSelectDateArgs(bundle.getString("dateField"))
    }
}

/** The channel sheet opened with the channels to choose from. */
data class HelpAndSupportChannelSelectDialogArgs(val data: Array<HelpAndSupportChannelSelectModel>? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelableArray("channels", data as Array<out Parcelable>?) }

    override fun equals(other: Any?) = other is HelpAndSupportChannelSelectDialogArgs && data.contentEquals(other.data)

    override fun hashCode() = data.contentHashCode()
}

/** Ids of the material library's views. */
object MaterialIds {
    val bottomSheet = com.google.android.material.R.id.design_bottom_sheet
}
