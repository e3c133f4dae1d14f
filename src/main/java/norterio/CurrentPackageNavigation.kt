package norterio

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.cancel_package_result.CurrentPackageResultUI
import com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.dialog_current_package_confirm.CurrentPackageConfirmUI
import com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.dialog_current_package_failed.CurrentPackageFailedUI
import com.norterio.common.core.domain.packages.model.CancelCurrentPackageResponse
import com.norterio.common.core.domain.packages.model.PackageData
import com.norterio.common.core.domain.packages.model.SupportCountryListItem
import com.norterio.common.core.domain.utility.model.getCondition.Message
import com.norterio.common.core.domain.utility.model.getCondition.Module

/** The arguments of the cancel's confirm dialog. */
data class DialogCurrentPackageConfirmArgs(val currentPackageConfirmUI: CurrentPackageConfirmUI) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("currentPackageConfirmUI", currentPackageConfirmUI) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DialogCurrentPackageConfirmArgs {
            bundle.classLoader = DialogCurrentPackageConfirmArgs::class.java.classLoader
            return DialogCurrentPackageConfirmArgs(
                requireNotNull(bundle.getParcelable("currentPackageConfirmUI")) { "Argument \"currentPackageConfirmUI\" is missing" }
            )
        }
    }
}

/** The arguments of the cancel's failure dialog. */
data class CurrentPackageFailedViewModel(val currentPackageFailedUI: CurrentPackageFailedUI) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("currentPackageFailedUI", currentPackageFailedUI) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CurrentPackageFailedViewModel {
            bundle.classLoader = CurrentPackageFailedViewModel::class.java.classLoader
            return CurrentPackageFailedViewModel(
                requireNotNull(bundle.getParcelable("currentPackageFailedUI")) { "Argument \"currentPackageFailedUI\" is missing" }
            )
        }
    }
}

/** The arguments of the supported-countries dialog. */
data class SupportCountriesViewModel(
    val title: String?,
    val countries: List<SupportCountryListItem>?,
    val note: String?
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("title", title)
        putParcelableArrayList("countries", countries?.let { ArrayList(it) })
        putString("note", note)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportCountriesViewModel {
            bundle.classLoader = SupportCountriesViewModel::class.java.classLoader
            return SupportCountriesViewModel(
                bundle.getString("title"),
                bundle.getParcelableArrayList("countries"),
                bundle.getString("note")
            )
        }
    }
}

/** What a package screen acts on: the package, and whether value-added services are shown. */
data class PackageActionParams(
    val context: Context,
    val packageData: PackageData,
    val vasEnabled: Boolean
)

/** The confirm dialog's arguments for cancelling the package with the chosen option. */
fun PackageActionParams.toEffectiveOptionArgs(option: String, topic: String, desc: String, remarkMessage: String) =
    DialogCurrentPackageConfirmArgs(
        CurrentPackageConfirmUI(
            packageTitle = packageData.name,
            packagePrice = packageData.price,
            packageUsageDay = packageData.validity ?: packageData.expiryDate.orEmpty(),
            titleTimes = topic,
            descText = desc,
            remarkMessage = remarkMessage,
            cancelDescPackage = context.getString(R.string.pkg_cancel_option, topic)
        )
    )

/** The result page's arguments from the cancel's answer. */
fun PackageActionParams.toCancelResultArgs(response: CancelCurrentPackageResponse, vasEnabled: Boolean): CurrentPackageResultSharedViewModel {
    val result = response.cancellationResults?.firstOrNull()
    return CurrentPackageResultSharedViewModel(
        CurrentPackageResultUI(
            titlePackage = packageData.name,
            pricePackage = packageData.price,
            validityDate = packageData.expiryDate,
            cancelDescPackage = result?.resultDesc,
            cancelDate = result?.cancelDate.orEmpty()
        )
    )
}

/** A page of conditions to show: its module and the kind of message. */
data class RemarkRequest(val module: Module, val messageType: Message) {
    fun toNavArgs() = Bundle().apply {
        putString("module", module.name)
        putString("messageType", messageType.name)
    }
}

private class PkgDirections(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

/** The current package screens' actions (res/xml/pkg_nav_graph.xml). */
object PackageNavigation {
    fun actionToPackageDetail(packageData: PackageData, isTop: Boolean, isPrePaid: Boolean): NavDirections =
        PkgDirections(R.id.action_current_to_package_detail, Bundle().apply {
            putString("packageId", packageData.id.orEmpty())
            putBoolean("isTop", isTop)
            putBoolean("isPrePaid", isPrePaid)
        })

    fun actionToEffectiveOption(args: DialogCurrentPackageConfirmArgs): NavDirections =
        PkgDirections(R.id.action_to_effective_option, args.toBundle())

    fun actionToCancelResult(args: CurrentPackageResultSharedViewModel): NavDirections =
        PkgDirections(R.id.action_to_cancel_result, args.toBundle())

    fun actionToCurrentPackageFailed(failure: CurrentPackageFailedUI): NavDirections =
        PkgDirections(R.id.action_to_current_package_failed, CurrentPackageFailedViewModel(failure).toBundle())

    /* The compare page's actions: a product's or category's packages, packages found by a text, a package to change to. */

    fun productAction(name: String, isProduct: Boolean): NavDirections =
        PkgDirections(R.id.action_compare_to_other_packages, Bundle().apply {
            putString("sanitizedName", name)
            putBoolean("isProduct", isProduct)
        })

    fun categoryAction(name: String, fromCompare: Boolean): NavDirections =
        PkgDirections(R.id.action_compare_to_other_packages, Bundle().apply { putString("sanitizedName", name) })

    fun searchAction(text: String): NavDirections =
        PkgDirections(R.id.action_compare_to_other_packages, Bundle().apply { putString("sanitizedName", text) })

    fun subscribeAction(ussd: String?, pkgCode: String?, nboId: String, nboProductCategory: String, serviceName: String): NavDirections =
        PkgDirections(R.id.action_compare_to_package_detail, Bundle().apply {
            putString("offeringId", nboId)
            putString("pkgCode", pkgCode.orEmpty())
            putString("ussd", ussd)
        })
}

/** Page sizes of the packages lists. */
object BindingIds {
    const val PAGE_SIZE = 10
}
