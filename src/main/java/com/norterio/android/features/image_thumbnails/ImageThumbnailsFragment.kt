/*
 * Shows a full-screen dialog of image thumbnails taken from the navigation arguments and opens an
 * image viewer at the tapped one. onCreateView seeds the view model's image list from the
 * arguments. observeImages then hands every list the view model emits to the adapter, so what is
 * shown follows the view model, not the arguments. onCreateDialog and onStart both size the window
 * to fill the screen.
 */
package com.norterio.android.features.image_thumbnails

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import norterio.BaseDialogFragment
import norterio.ImageThumbnailsAdapter
import norterio.ImageThumbnailsArgsViewModel
import norterio.ImageThumbnailsBinding
import norterio.ImageThumbnailsNavigation
import norterio.ImageThumbnailsViewModel
import norterio.ImageViewerArgs
import norterio.R
import norterio.dp
import norterio.observe

class ImageThumbnailsFragment : BaseDialogFragment<ImageThumbnailsViewModel>() {
    private lateinit var binding: ImageThumbnailsBinding

    /**
     * The images array may be null; onCreateView turns that into an empty list.
     */
    val args: ImageThumbnailsArgsViewModel by navArgs()


    /**
     * The viewer gets the whole image array plus the position the adapter reported, not just the
     * tapped image.
     */
    private fun onImageClicked(index: Int) {
        navController.navigate(
                ImageThumbnailsNavigation.imageViewer,
                ImageViewerArgs(args.images, index).toBundle())
    }

    private fun setupRecycler() {
        // The adapter lives on the binding and observeImages reads it back from there, so it must
        // be set before any list arrives.
        binding.adapter = ImageThumbnailsAdapter(::onImageClicked)
        // Each item gets an 8dp gap on its right and bottom, converted to pixels by dp.
        binding.recycler.addItemDecoration(MarginItemDecoration(8.dp))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                // With a transparent background, only the layout's own content is drawn over the
                // screen beneath.
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    /** The window's full-screen size again: the dialog's content, set after onCreateDialog, resets a floating window to wrap it. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.ImageThumbnailsDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ImageThumbnailsBinding.inflate(inflater)

        // A null array becomes an empty list, so observers never receive null from this initial
        // value.
        fragmentViewModel.images.value = args.images?.asList() ?: emptyList()

        binding.viewModel = fragmentViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        setupRecycler()

        return binding.root
    }

    override fun observeImages() {
        super.observeImages()

        // Each emitted list replaces the adapter's contents.
        observe(fragmentViewModel.images) {
            binding.adapter?.setImages(it)
        }
    }

    override fun createViewModel() {
        setViewModel(ViewModelProvider(this, viewModelFactory).get(ImageThumbnailsViewModel::class.java))
    }

    /**
     * No top or left offset is added, so with an 8dp margin two stacked items sit 8dp apart and
     * the first item touches the list's top edge.
     */
    class MarginItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = margin
            outRect.right = margin
        }
    }
}
