package norterio

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import com.norterio.common.core.domain.loyalty.model.GetCategoryMerchantResponse
import com.norterio.common.core.domain.loyalty.model.Merchant
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.shared.model.Language

/** A list screen's list: one item under another. */
fun RecyclerView.setup() {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
}

/** Lets the view take the system bars' insets (edge to edge). */
fun View.fitsSystemWindow() {
    fitsSystemWindows = true
    ViewCompat.requestApplyInsets(this)
}

fun Array<Privilege>.toDisplayItems(): List<Privilege> = toList()

/** The pages of the privilege list, one under another ([submitData] hands the pages so far). */
class PagedPrivilegeListPresenter(onClick: (Privilege) -> Unit, @Suppress("UNUSED_PARAMETER") isThai: Boolean) :
    LoyaltyCardAdapter<Privilege>(onClick, { it, th -> (if (th) it.brandNameTH else it.brandEN) to (if (th) it.featureTH else it.featureEN) }, horizontal = false) {

    fun submitData(items: List<Privilege>) = submitList(items)
}

/** A category's merchants, one under another, with the points they start from. */
class MerchantListAdapter(onClick: (Merchant) -> Unit, @Suppress("UNUSED_PARAMETER") isThai: Boolean) :
    LoyaltyCardAdapter<Merchant>(onClick, { it, th -> (if (th) it.merchantNameTh else it.merchantNameEn) to it.pointsMin.toString() }, horizontal = false)

@SuppressLint("NotifyDataSetChanged")
/** A category list where one row is chosen (checked); [onTap] hears a tap. */
abstract class ChoiceAdapter<T>(private val onTap: (T) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var choices: List<T> = emptyList()
    protected var chosen: T? = null

    protected abstract fun label(item: T, view: View): String
    protected open fun isEnabled(): Boolean = true

    override fun getItemCount() = choices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.loyalty_item_choice, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = choices[position]
        (holder.itemView as CheckedTextView).apply {
            text = label(item, this)
            isChecked = item == chosen
            setOnClickListener {
                if (!isEnabled()) return@setOnClickListener
                chosen = item
                onTap(item)
                notifyDataSetChanged()
            }
        }
    }
}

/** The privilege categories of the category sheet; a tap stages one. */
class CategoryClickListener(onClick: (PrivilegeCategoryUi) -> Unit) : ChoiceAdapter<PrivilegeCategoryUi>(onClick) {
    override fun label(item: PrivilegeCategoryUi, view: View) = item.categoryName

    fun setCategories(categories: List<PrivilegeCategoryUi>) {
        choices = categories
        notifyDataSetChanged()
    }

    fun setSelectedCategory(category: PrivilegeCategoryUi?) {
        chosen = category
        notifyDataSetChanged()
    }
}

/** The merchant categories of the filter sheet; taps count only in [selectionMode]. */
class CategoryListAdapter(onClick: (GetCategoryMerchantResponse) -> Unit, private val selectionMode: Boolean) :
    ChoiceAdapter<GetCategoryMerchantResponse>(onClick) {

    var items: List<GetCategoryMerchantResponse>
        get() = choices
        set(value) {
            choices = value
            notifyDataSetChanged()
        }

    var selected: GetCategoryMerchantResponse?
        get() = chosen
        set(value) {
            chosen = value
            notifyDataSetChanged()
        }

    override fun isEnabled() = selectionMode

    override fun label(item: GetCategoryMerchantResponse, view: View) =
        if (view.context.currentLocale() == Language.TH) item.category_th else item.category_en
}
