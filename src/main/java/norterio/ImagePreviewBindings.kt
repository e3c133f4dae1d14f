package norterio

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent

/** The binding of layout/fragment_image_preview: no screen in the build looks up a view of it. */
class FragmentImagePreviewBindingImpl(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_image_preview: no screen in the build looks up a view of it. */
class ViewholderImagePreviewBindingImpl(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The generated binding of layout/fragment_image_thumbnails, the thumbnails screen's binding. */
class FragmentImageThumbnailsBindingImpl(component: DataBindingComponent?, root: View) : ImageThumbnailsBinding(component, root)

/** The binding of layout/viewholder_image_thumbnails: the thumbnail picture. */
class ViewholderImageThumbnailsBindingImpl(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root) {
    val thumbnail: ImageView = root.findViewById(R.id.thumbnail)
}
