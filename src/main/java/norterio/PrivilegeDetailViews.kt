package norterio

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.norterio.common.core.domain.loyalty.model.PartnerPointDetailInfo

/** A description shown on two lines until expanded. */
class LoyaltyExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var isExpanded = false
        private set

    init {
        maxLines = COLLAPSED_LINES
    }

    fun expand() {
        isExpanded = true
        maxLines = Int.MAX_VALUE
    }

    fun collapse() {
        isExpanded = false
        maxLines = COLLAPSED_LINES
    }

    fun toggle() = if (isExpanded) collapse() else expand()

    private companion object {
        const val COLLAPSED_LINES = 2
    }
}

/** A rating out of five, as stars. */
class FiveStarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setRating(rating: Float) {
        val stars = rating.toInt().coerceIn(0, 5)
        text = "★".repeat(stars) + "☆".repeat(5 - stars)
    }
}

/** Which picture of a snapping list is in place ("2 / 5"). */
class LoyaltyPageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var list: RecyclerView? = null
    private var snapHelper: SnapHelper? = null

    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refresh()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, snapHelper: SnapHelper) {
        list = recyclerView
        this.snapHelper = snapHelper
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = refresh()
        })
        refresh()
    }

    @SuppressLint("SetTextI18n")
    private fun refresh() {
        val recyclerView = list ?: return
        val count = recyclerView.adapter?.itemCount ?: 0
        val manager = recyclerView.layoutManager
        val position = manager?.let { snapHelper?.findSnapView(it) }?.let { manager.getPosition(it) } ?: 0
        text = if (count > 1) "${position + 1} / $count" else ""
    }
}

/** The partners whose points the privilege also takes, each with the points it costs there. */
class PartnerPointAdapter : RecyclerView.Adapter<PartnerPointAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<PartnerPointDetailInfo> = emptyList()
    private var totalPoints = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<PartnerPointDetailInfo>) {
        this.items = items
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTotalPoints(points: Int) {
        totalPoints = points
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.loyalty_item_text, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val partner = items[position]
        val points = (totalPoints * (partner.pointExcRate.toDoubleOrNull() ?: 0.0)).toInt()
        holder.text.text = "${partner.partnerName}: $points"
    }
}

/** The privilege's pictures across the top; a tap hands its position to [onClick]. */
class ThumbnailAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<ThumbnailAdapter.Holder>() {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private var items: List<String> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_image_thumbnails, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.contentDescription = items[position]
        Glide.with(holder.image).load(items[position]).into(holder.image)
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
