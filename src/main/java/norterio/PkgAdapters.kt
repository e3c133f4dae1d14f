package norterio

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.shared.model.LoadState

/** The binding maker of a row layout (a binding's static inflate). */
typealias RowInflater<VB> = (LayoutInflater, ViewGroup, Boolean) -> VB

/** The packages part's lists: rows of one binding, each row bound from its item. */
abstract class PkgRowAdapter<T, VB : ViewDataBinding>(
    private val inflate: RowInflater<VB>
) : RecyclerView.Adapter<BindingHolder<VB>>() {

    val rows = ArrayList<T>()

    @SuppressLint("NotifyDataSetChanged")
    open fun setItems(items: List<T>?) {
        rows.clear()
        items?.let { rows.addAll(it) }
        notifyDataSetChanged()
    }

    abstract fun bind(binding: VB, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        bind(holder.binding, rows[position], position)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = rows.size
}

/** A row adapter whose rows show a name, a detail line and a price, and answer a tap. */
abstract class PkgTextRowAdapter<T, VB : PkgRowBinding>(
    inflate: RowInflater<VB>,
    private val onClick: (T) -> Unit
) : PkgRowAdapter<T, VB>(inflate) {

    abstract fun texts(item: T): Triple<String?, String?, String?>

    override fun bind(binding: VB, item: T, position: Int) {
        val (name, detail, price) = texts(item)
        binding.tvName.text = name
        binding.tvDetail.text = detail
        binding.tvDetail.visibility = if (detail.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvPrice.text = price
        binding.tvPrice.visibility = if (price.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.root.setOnClickListener { onClick(item) }
    }
}

/**
 * One section of a packages page: its title and its rows (an inner adapter), shown while they
 * load, once there are rows, or in an empty state; a failed load shows its message.
 */
abstract class PkgSectionAdapter<VB : PkgSectionBinding>(
    private val inflate: RowInflater<VB>,
    protected val inner: RecyclerView.Adapter<*>?,
    private val titleRes: Int
) : RecyclerView.Adapter<BindingHolder<VB>>() {

    protected var sectionState: LoadState? = null
        private set
    protected var empty = false
        private set
    protected var emptyKind = 0
        private set

    init {
        inner?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged() = notifyDataSetChanged()
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setLoadState(state: LoadState?) {
        sectionState = state
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEmptyState(empty: Boolean) {
        this.empty = empty
        notifyDataSetChanged()
    }

    fun setEmptyType(type: Int) {
        emptyKind = type
    }

    protected open fun isShown(): Boolean =
        sectionState is LoadState.Loading || sectionState is LoadState.Error || empty || (inner?.itemCount ?: 0) > 0

    override fun getItemCount() = if (isShown()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        val binding = inflate(LayoutInflater.from(parent.context), parent, false)
        binding.recyclerView.adapter = inner
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        val binding = holder.binding
        binding.tvTitle.setText(titleRes)
        val state = sectionState
        binding.progress.visibility = if (state is LoadState.Loading) View.VISIBLE else View.GONE
        val message = when {
            state is LoadState.Error -> state.error?.description
                ?: binding.root.context.getString(R.string.pkg_load_failed)
            empty || (state is LoadState.Done && (inner?.itemCount ?: 0) == 0) ->
                binding.root.context.getString(R.string.pkg_empty_section)
            else -> null
        }
        binding.tvMessage.text = message
        binding.tvMessage.visibility = if (message == null) View.GONE else View.VISIBLE
        binding.button.visibility = View.GONE
        bindSection(binding)
    }

    /** What a section shows beyond its title, rows and state. */
    protected open fun bindSection(binding: VB) {}
}
