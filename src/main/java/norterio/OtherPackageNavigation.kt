package norterio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.packages.ui.other_on_top_package.model.SubCategoryItem
import com.norterio.android.features.packages.ui.other_package.change_package_result.ChangePackageResultUI
import com.norterio.android.features.packages.ui.other_package.dialog_changepackage_confirm.ChangePackageConfirmUI
import com.norterio.android.features.packages.ui.other_package.dialog_changepackage_failed.ChangePackageFailedUI
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.packages.model.OtherPackageApplyPackagesResponse
import com.norterio.common.core.domain.packages.model.OtherPackageDetailData
import com.norterio.common.core.domain.packages.model.PackageOtherData
import com.norterio.common.core.domain.packages.model.SubCategoryData
import com.norterio.common.core.domain.packages.model.Valist
import com.norterio.common.core.domain.shared.model.Language

/** The arguments of the other packages page: the product's or category's name. */
data class CategoryViewModel(val sanitizedName: String, val isProduct: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CategoryViewModel(
            requireNotNull(bundle.getString("sanitizedName")) { "Argument \"sanitizedName\" is missing" },
            bundle.getBoolean("isProduct", false)
        )
    }
}

/** The arguments of an other package's detail. */
data class OtherPackageDetailFragmentArgs(
    val offeringId: String,
    val pkgCode: String,
    val isProrate: Boolean = false,
    val status: String? = null,
    val statusMessage: String? = null
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("offeringId", offeringId)
        putString("pkgCode", pkgCode)
        putBoolean("isProrate", isProrate)
        putString("status", status)
        putString("statusMessage", statusMessage)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OtherPackageDetailFragmentArgs(
            requireNotNull(bundle.getString("offeringId")) { "Argument \"offeringId\" is missing" },
            bundle.getString("pkgCode").orEmpty(),
            bundle.getBoolean("isProrate", false),
            bundle.getString("status"),
            bundle.getString("statusMessage")
        )
    }
}

/** The arguments of the change's confirm dialog. */
data class BuyChangePackageConfirmDialogFragmentArgs(val confirmUI: ChangePackageConfirmUI) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("confirmUI", confirmUI) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyChangePackageConfirmDialogFragmentArgs {
            bundle.classLoader = BuyChangePackageConfirmDialogFragmentArgs::class.java.classLoader
            return BuyChangePackageConfirmDialogFragmentArgs(requireNotNull(bundle.getParcelable("confirmUI")))
        }
    }
}

/** The arguments of the change's failure dialog: what failed, and the code its closing hands on. */
data class ChangePackageFailedViewModel(val changePackageFailedUI: ChangePackageFailedUI, val errorCode: Int = 0) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelable("changePackageFailedUI", changePackageFailedUI)
        putInt("errorCode", errorCode)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePackageFailedViewModel {
            bundle.classLoader = ChangePackageFailedViewModel::class.java.classLoader
            return ChangePackageFailedViewModel(requireNotNull(bundle.getParcelable("changePackageFailedUI")), bundle.getInt("errorCode"))
        }
    }
}

/** The arguments of an other package's terms dialog. */
data class DialogOtherDetailTermArgs(val description: String, val title: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("description", description)
        putString("title", title)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DialogOtherDetailTermArgs(bundle.getString("description").orEmpty(), bundle.getString("title"))
    }
}

/** A choice of when a change takes effect. */
open class EffectiveChoice(val key: String) {
    var isSelected: Boolean = false
}

/** An effective-option choice as the sheet and the page show it. */
class EffectiveChoiceItem(key: String, val title: String, val description: String) : EffectiveChoice(key)

/** What an other package's detail page shows, read from its data. */
class OtherPackageDetailUI(context: Context, data: OtherPackageDetailData, isActive: Boolean) {
    private val pkg = data.packageX
    val title: String = pkg.name
    val price: String? = pkg.price
    val priceText: String = context.getString(R.string.pkg_price_baht, price?.toDoubleOrNull()?.format("#,###.##") ?: price.orEmpty())
    val description: String = pkg.validity
    val vaList: List<Valist?> = pkg.valist.orEmpty()
    val componentDetails: List<OtherPackageDetailData.Package.ComponentDataDetail?>? = pkg.component
    val packageDetail: String? = data.packageDetail
    val showPackageDetail = !packageDetail.isNullOrEmpty()
    val campaign: String? = data.campaign
    val showCampaign = !campaign.isNullOrEmpty()
    val fullPrice: String = pkg.fullprice
    val showFullPrice = pkg.fullprice.isNotEmpty() && pkg.fullprice != pkg.price
    val receiveSms: String? = data.smsDes
    val termCond: String? = data.termAndCondition
    val showTermCond = !termCond.isNullOrEmpty()
    val showRecurring = pkg.isRecurring == "Y"
    val recurring: String = context.getString(R.string.pkg_recurring)
    val prorateFlag: String? = pkg.prorateFlag
    val showBottomAlert = prorateFlag == "Y" || prorateFlag == "N"
    val prorateInfo: String = data.termAndConditionProrate
    val showEffectiveOptions = isActive && !data.effectiveOptions.isNullOrEmpty()
    val hideNote: Boolean? = data.smsDesRecommend.isNullOrEmpty()
    val packageCode: String = data.pkgCode
    val changePrice: String = pkg.prorateChange
    val changeFullPrice: String = pkg.fullprice
    val fnNoTitle: String = context.getString(R.string.pkg_favourite_numbers, data.maxFnNo)
    val packRecommend: Boolean? = pkg.packRecommend
    val smsDesRecommend: String? = data.smsDesRecommend
}

/** The arguments of the change's pages, from the detail and the change's answer. */
object PackageDetailMapper {
    private fun confirm(ui: OtherPackageDetailUI, title: String, desc: String, nType: String?, privateId: String?, segment: String?) =
        ChangePackageConfirmUI(ui.title, ui.price.orEmpty(), ui.description, ui.packRecommend, ui.smsDesRecommend,
            title, desc, false, nType, privateId, segment)

    fun toConfirmArgs(ui: OtherPackageDetailUI, title: String, desc: String) =
        BuyChangePackageConfirmDialogFragmentArgs(confirm(ui, title, desc, null, null, null))

    fun toConfirmArgsWithTracking(ui: OtherPackageDetailUI, title: String, desc: String, nType: String?, networkTypeText: String?, segment: String?) =
        BuyChangePackageConfirmDialogFragmentArgs(confirm(ui, title, desc, nType, networkTypeText, segment))

    private fun result(ui: OtherPackageDetailUI, response: OtherPackageApplyPackagesResponse, nType: String?, privateId: String?, segment: String?) =
        ChangePackageResultUI(ui.title, ui.price.orEmpty(), ui.description, response.effstartdt.orEmpty(), nType, privateId, segment)

    fun toResultArgs(ui: OtherPackageDetailUI, response: OtherPackageApplyPackagesResponse) =
        RequestOtherPackageDetailResultArgs(result(ui, response, null, null, null), true)

    fun toResultArgsWithTracking(ui: OtherPackageDetailUI, response: OtherPackageApplyPackagesResponse, nType: String?, networkTypeText: String?, segment: String?) =
        RequestOtherPackageDetailResultArgs(result(ui, response, nType, networkTypeText, segment), false)
}

private class PkgNavDirections(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

/** The other packages' actions (res/xml/pkg_nav_graph.xml). */
object PackageActions {
    fun actionToConfirm(args: BuyChangePackageConfirmDialogFragmentArgs): NavDirections =
        PkgNavDirections(R.id.action_to_change_package_confirm, args.toBundle())

    fun actionToChangeResult(args: RequestOtherPackageDetailResultArgs, isChanged: Boolean): NavDirections =
        PkgNavDirections(R.id.action_to_change_package_result, RequestOtherPackageDetailResultArgs(args.result, isChanged).toBundle())

    fun actionToApplyResult(args: RequestOtherPackageDetailResultArgs): NavDirections =
        PkgNavDirections(R.id.action_to_change_package_result, args.toBundle())

    fun actionToChangePackageFailed(ui: ChangePackageFailedUI, errorCode: Int): NavDirections =
        PkgNavDirections(R.id.action_to_change_package_failed, ChangePackageFailedViewModel(ui, errorCode).toBundle())

    fun actionToPackageList(isSecondTabSelected: Boolean): NavDirections =
        PkgNavDirections(R.id.action_to_package_list, CurrentPackageFragmentArgs(isSecondTabSelected).toBundle())

    fun actionToProrateDetail(prorateInfo: String): NavDirections =
        PkgNavDirections(R.id.action_to_other_package_terms, DialogOtherDetailTermArgs(prorateInfo).toBundle())

    fun actionToFnNo(data: OtherPackageDetailData, maxFnNo: Int, title: String, effectiveOption: String): NavDirections =
        PkgNavDirections(R.id.action_to_favourite_numbers, Bundle().apply {
            putString("pkgCode", data.pkgCode)
            putInt("maxFnNo", maxFnNo)
            putString("title", title)
            putString("effectiveOption", effectiveOption)
        })
}

/** The packages part's global actions. */
object PackageDirections {
    fun actionToConfirmOrderPage(): NavDirections = ActionOnlyNavDirections(R.id.action_to_package_list)

    /** Buying an on-top package: its payment-method page. */
    fun actionGlobalPackageFragmentEvent(
        packageDetail: com.norterio.common.core.domain.packages.model.InternetPackageDetail,
        isRoundel: Boolean,
        mobileNumber: String,
        recipientNumber: String
    ): NavDirections = PkgBuyDirections(R.id.action_global_package_payment_method,
        PackagePaymentMethodFragmentArgs(packageDetail, isRoundel, mobileNumber, recipientNumber).toBundle())

    /** Back to the packages home. */
    fun actionGlobalPackageFragment(link: String?): NavDirections =
        PkgBuyDirections(R.id.action_global_package_fragment, android.os.Bundle().apply { putString("link", link) })
}

object RequestOtherPackageDetailResultFragmentDirections {
    fun actionToResult(): NavDirections = ActionOnlyNavDirections(R.id.action_to_package_list)
}

/** Rows of the effective-option choices; a tap hands the choice on. */
class EffectiveChoiceAdapter(private val onClick: (EffectiveChoice?) -> Unit) :
    PkgRowAdapter<EffectiveChoice, LayoutEffectiveOptionChoiceBottomSheetBinding>(LayoutEffectiveOptionChoiceBottomSheetBinding::inflate) {
    val list: List<EffectiveChoice> get() = rows

    fun updateList(choices: List<EffectiveChoice>) = setItems(choices)

    @SuppressLint("NotifyDataSetChanged")
    fun notifyChanged() = notifyDataSetChanged()

    override fun bind(binding: LayoutEffectiveOptionChoiceBottomSheetBinding, item: EffectiveChoice, position: Int) {
        binding.tvName.text = (item as? EffectiveChoiceItem)?.title ?: item.key
        binding.tvDetail.text = (item as? EffectiveChoiceItem)?.description
        binding.tvPrice.setText(if (item.isSelected) R.string.pkg_selected else R.string.pkg_not_selected)
        binding.root.isActivated = item.isSelected
        binding.root.setOnClickListener { onClick(item) }
    }
}

/** Rows of what a package gives (its components). */
class ComponentAdapter :
    PkgRowAdapter<OtherPackageDetailData.Package.ComponentDataDetail?, LayoutPackageDetailItemBinding>(LayoutPackageDetailItemBinding::inflate) {
    fun submit(items: List<OtherPackageDetailData.Package.ComponentDataDetail?>?) = setItems(items)

    override fun bind(binding: LayoutPackageDetailItemBinding, item: OtherPackageDetailData.Package.ComponentDataDetail?, position: Int) {
        binding.tvName.text = item?.topic
        binding.tvDetail.text = item?.desc
        binding.tvPrice.visibility = View.GONE
    }
}

/**
 * Rows of the other packages: each sub-category's name, then its packages; a package's tap opens
 * its detail. On the on-top packages page its rows are the validity chips ([updateData]); a chip's
 * tap is handed to [onSubCategoryClick].
 */
class SubCategoryAdapter(private val onSubCategoryClick: ((SubCategoryItem) -> Unit)? = null) :
    RecyclerView.Adapter<BindingHolder<LayoutOtherPackageItemBinding>>() {
    private val rows = ArrayList<Any>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(chips: List<SubCategoryItem>) {
        rows.clear()
        rows.addAll(chips)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(subCategories: List<SubCategoryData>?) {
        rows.clear()
        subCategories?.forEach { sub ->
            val packages = sub.packageData.orEmpty().filterNotNull()
            if (packages.isNotEmpty()) {
                rows.add(sub.name.orEmpty())
                rows.addAll(packages)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(LayoutOtherPackageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<LayoutOtherPackageItemBinding>, position: Int) {
        val binding = holder.binding
        when (val row = rows[position]) {
            is String -> {
                binding.tvName.text = row
                binding.tvDetail.visibility = View.GONE
                binding.tvPrice.visibility = View.GONE
                binding.root.setOnClickListener(null)
            }
            is SubCategoryItem -> {
                binding.tvName.text = if (row is SubCategoryItem.AllButtonSection) binding.root.context.getString(R.string.other_ontop_all) else row.name
                binding.root.isSelected = when (row) {
                    is SubCategoryItem.AllButtonSection -> row.isSelected
                    is SubCategoryItem.SingleSelect -> row.isSelected
                    is SubCategoryItem.MultipleSelect -> row.isSelected
                }
                binding.root.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.tvDetail.visibility = View.GONE
                binding.tvPrice.visibility = View.GONE
                binding.root.setOnClickListener { onSubCategoryClick?.invoke(row) }
            }
            is PackageOtherData -> {
                binding.tvName.text = row.pkgName
                binding.tvDetail.text = row.pkgDesc ?: row.validity
                binding.tvDetail.visibility = View.VISIBLE
                binding.tvPrice.text = binding.root.context.getString(R.string.pkg_price_baht, row.price.orEmpty())
                binding.tvPrice.visibility = View.VISIBLE
                binding.root.setOnClickListener { view ->
                    val args = OtherPackageDetailFragmentArgs(row.offeringId.orEmpty(), row.pkgCode.orEmpty(), row.prorateFlg == "Y")
                    Navigation.findNavController(view).navigate(R.id.action_to_other_package_detail, args.toBundle())
                }
            }
        }
    }
}

/** Rows of a deep link's packages. */
class OtherPackageDeepListAdapter :
    PkgRowAdapter<PackageOtherData, LayoutOtherPackageItemBinding>(LayoutOtherPackageItemBinding::inflate) {
    override fun bind(binding: LayoutOtherPackageItemBinding, item: PackageOtherData, position: Int) {
        binding.tvName.text = item.pkgName
        binding.tvDetail.text = item.pkgDesc
        binding.tvPrice.text = item.price
    }
}

/** Text with HTML marks as styled text. */
class HtmlTextBuilder {
    fun build(text: String?): CharSequence = TextFormatter().format(text.orEmpty())
}

/** A phone number in groups ("081-234-5678"). */
fun String?.formattedPhoneNumber(): String = formatPhoneNumber(this)

fun String?.getFormatPhoneNumber(): String = formatPhoneNumber(this)

/** A number as its international form (66 and the number without its leading 0). */
val String?.msisdn: String
    get() = this?.let { if (it.startsWith("0")) "66" + it.substring(1) else it }.orEmpty()

/** The language the app shows. */
fun Context.getLocale(): Language = currentLanguage()

/** Loads the picture at [url] into the view, rounded by [radius] px; [placeholder] while it loads or fails. */
fun ImageView.loadPictureUrl(url: String?, radius: Float, placeholder: Drawable?) = loadImage(url, radius, placeholder)

/** Whether the app holds [permission]. */
fun Context.checkSelfPermissions(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED

/** The view as drawn now, as a picture. */
fun View.drawToBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(android.graphics.Canvas(bitmap))
    return bitmap
}

/** The number in a decimal pattern. */
fun Double.toFormattedString(pattern: String): String = format(pattern)

/** The number in a decimal pattern. */
fun format(number: Double, pattern: String): String = number.format(pattern)

/** Follows a screen's state; [body] gets each state. */
fun <T : UIState> Fragment.observeCollapsable(state: LiveData<T>, body: (T) -> Unit) {
    state.observe(if (view != null) viewLifecycleOwner else this) { body(it) }
}
