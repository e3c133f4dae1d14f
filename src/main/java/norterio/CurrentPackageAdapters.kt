package norterio

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norterio.android.features.packages.ui.current_package.current_page.CurrentPackagePageFragment
import com.norterio.common.core.domain.packages.model.PackageData
import com.norterio.common.core.domain.packages.model.Vas
import java.util.Locale

typealias ConfigLocales = androidx.core.os.ConfigurationCompat
typealias Observer<T> = androidx.lifecycle.Observer<T>
typealias ViewModelLazy<Args> = androidx.navigation.NavArgsLazy<Args>

/** A screen that holds a view model of its own. */
interface ViewModelHolder

/** A link a package row opens: its text and address. */
data class PackageLink(val title: String?, val url: String?)

/** Runs a block on the main thread after a delay. */
object Delayer {
    private val handler = Handler(Looper.getMainLooper())

    fun post(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMillis)
    }
}

/** A mobile number as the screens show it ("081-234-5678"); empty without one. */
fun String?.asMobileNumberDisplay(): String = formatPhoneNumber(this)

/** Opens [uri], popping the back stack up to (not including) [popUpTo] first. */
fun NavController.navigateWithPopUpTo(uri: Uri, popUpTo: Int) {
    val options = NavOptions.Builder().setPopUpTo(popUpTo, false).build()
    runCatching { navigate(uri, options) }.onFailure { LeveledLog.error(it) }
}

/** Removes [adapter] when the concat adapter holds it. */
fun ConcatAdapter.removeAdapterIfPresent(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
    if (adapters.contains(adapter)) removeAdapter(adapter)
}

/** Whether the app's language is written right to left. */
fun Activity.isRtlLocale(): Boolean =
    TextUtils.getLayoutDirectionFromLocale(resources.configuration.locales[0] ?: Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

/** The current package screen's tabs: the user's packages. */
class CurrentPackagePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 1

    override fun createFragment(position: Int): Fragment = CurrentPackagePageFragment.newInstance()
}

/**
 * Rows of packages the user has: each shows its name, price and expiry; a tap opens its detail,
 * a cancellable one offers to cancel, one with a link offers the link.
 */
class OptionsAdapter(
    private val openUrl: (PackageLink) -> Unit,
    private val selectedOption: (PackageData) -> Unit,
    private val openSupportPage: () -> Unit,
    private val openDeepLink: (String) -> Unit,
    private val showOptionsPage: (PackageData) -> Unit,
    private val openWebUrl: (String) -> Unit,
    private val vasEnabled: Boolean
) : PkgRowAdapter<PackageData, ViewholderPackageDetailListItemBinding>(ViewholderPackageDetailListItemBinding::inflate) {

    private var enabled = true

    fun updateItems(items: List<PackageData>?) = setItems(items)

    @SuppressLint("NotifyDataSetChanged")
    fun updateEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    override fun bind(binding: ViewholderPackageDetailListItemBinding, item: PackageData, position: Int) {
        binding.tvName.text = item.name
        binding.tvDetail.text = item.expiryDate?.let { binding.root.context.getString(R.string.pkg_expires_on, it) }
        binding.tvPrice.text = item.price?.let { binding.root.context.getString(R.string.pkg_price_baht, it) }
        binding.root.isEnabled = enabled
        binding.root.setOnClickListener { if (enabled) selectedOption(item) }
        binding.btnCancel.visibility = if (item.cancelFlag == true) View.VISIBLE else View.GONE
        binding.btnCancel.isEnabled = enabled
        binding.btnCancel.setOnClickListener { showOptionsPage(item) }
        val link = item.linkUrlApp ?: item.linkUrlApp2
        binding.btnLink.visibility = if (link.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnLink.text = item.linkText
        binding.btnLink.setOnClickListener {
            when {
                link == null -> Unit
                UrlUtils.isDeepLink(link) -> openDeepLink(link)
                else -> openUrl(PackageLink(item.linkText, link))
            }
        }
    }
}

/** Rows of the user's value-added services. */
class VasAdapter(val headerAdapter: HeaderAdapter) :
    PkgRowAdapter<Vas, ViewholderVasPackageItemBinding>(ViewholderVasPackageItemBinding::inflate) {
    override fun bind(binding: ViewholderVasPackageItemBinding, item: Vas, position: Int) {
        binding.tvName.setText(R.string.pkg_vas)
        binding.tvDetail.visibility = View.GONE
        binding.tvPrice.visibility = View.GONE
    }
}

/** One row that opens the conditions of the packages. */
class RemarkAdapter(private val showRemarkPage: () -> Unit) :
    RecyclerView.Adapter<BindingHolder<ViewholderTermsConditionSectionBinding>>() {
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ViewholderTermsConditionSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewholderTermsConditionSectionBinding>, position: Int) {
        holder.binding.tvName.setText(R.string.pkg_conditions)
        holder.binding.tvDetail.visibility = View.GONE
        holder.binding.tvPrice.visibility = View.GONE
        holder.binding.root.setOnClickListener { showRemarkPage() }
    }
}

/** Rows of the packages that follow the current one. */
class NextPackageAdapter(
    val canCancel: Boolean,
    val isRtl: Boolean,
    private val onSelect: (PackageData) -> Unit,
    private val onCancel: (PackageData) -> Unit,
    private val onRenew: (PackageData) -> Unit,
    private val onLink: (PackageData) -> Unit,
    private val onDetail: (PackageData) -> Unit,
    private val onRemark: (PackageData) -> Unit,
    val showPrice: Boolean,
    val canRenew: Boolean
) : PkgRowAdapter<PackageData, ViewholderUpcomingPackageItemBinding>(ViewholderUpcomingPackageItemBinding::inflate) {

    fun submitList(packages: List<PackageData>) = setItems(packages)

    override fun bind(binding: ViewholderUpcomingPackageItemBinding, item: PackageData, position: Int) {
        binding.tvName.text = item.name
        binding.tvDetail.text = item.startDate?.let { binding.root.context.getString(R.string.pkg_starts_on, it) }
        binding.tvPrice.text = if (showPrice) item.price else null
        binding.root.setOnClickListener { onSelect(item) }
    }
}

/** A list's loading row while its next page loads; hiding it takes the row away. */
class ScrollPaginator(private val adapter: ConcatAdapter) {
    private val loadingRow = object : RecyclerView.Adapter<BindingHolder<CurrentPackagePageSkeletonBinding>>() {
        override fun getItemCount() = 1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingHolder(CurrentPackagePageSkeletonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        override fun onBindViewHolder(holder: BindingHolder<CurrentPackagePageSkeletonBinding>, position: Int) {}
    }

    init {
        adapter.addAdapter(loadingRow)
    }

    fun hide() {
        adapter.removeAdapterIfPresent(loadingRow)
    }
}

/** A screen whose list shows a loading row while it loads. */
interface PaginatorProvider {
    /** The list's loading row, after the rows of [adapter]; [pageSize] and [threshold] say when it shows. */
    fun createPaginator(recyclerView: RecyclerView, adapter: ConcatAdapter, pageSize: Int, threshold: Int): ScrollPaginator =
        ScrollPaginator(adapter)
}

/** Opens the screen of an app link, or the web page of any other link. */
fun NavController.navigateToUri(uri: Uri) = navigateToDeepLink(uri)
