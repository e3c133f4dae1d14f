package norterio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import javax.inject.Inject

/** The thumbnails' arguments: the pictures of the gallery that opens them (its "photos"). */
data class ImageThumbnailsArgsViewModel(val images: Array<String>?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putStringArray("photos", images) }

    override fun equals(other: Any?) = other is ImageThumbnailsArgsViewModel && images.contentEquals(other.images)

    override fun hashCode() = images.contentHashCode()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageThumbnailsArgsViewModel = ImageThumbnailsArgsViewModel(bundle.getStringArray("photos"))
    }
}

/** The pictures the thumbnails show. */
class ImageThumbnailsViewModel @Inject constructor() : ViewModel() {
    val images = MutableLiveData<List<String>>()
}

/** Where a thumbnail opens its picture. */
object ImageThumbnailsNavigation {
    val imageViewer: Int = R.id.imageViewerFragment
}

/** The thumbnails, one per picture; a tap tells which. */
class ImageThumbnailsAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var images: List<String> = emptyList()

    fun setImages(list: List<String>) {
        images = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_image_thumbnails, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView.findViewById<ImageView>(R.id.thumbnail)
        image.contentDescription = images[position]
        Glide.with(image).load(images[position]).into(image)
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}

/** The binding of layout/fragment_image_thumbnails: the grid of thumbnails and its adapter. */
open class ImageThumbnailsBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root) {
    val recycler: RecyclerView = root.findViewById(R.id.recycler)
    var viewModel: ImageThumbnailsViewModel? = null
    var adapter: ImageThumbnailsAdapter? = null
        set(value) {
            field = value
            recycler.adapter = value
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ImageThumbnailsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_image_thumbnails, null, false)
    }
}
