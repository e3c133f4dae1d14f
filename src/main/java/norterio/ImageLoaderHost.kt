package norterio

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import javax.inject.Inject
import javax.inject.Singleton

/** An Application that hands out the app's image loader. */
interface ImageLoaderHost {
    fun newImageLoader(): AppImageLoader
}

/** The app's image loader: loads an image (URL, file, resource) into a view in the background. */
@Singleton
class AppImageLoader @Inject constructor() {

    fun load(data: Any?, target: ImageView) {
        Glide.with(target).load(data).into(target)
    }

    companion object {
        /** The loader of the application behind [context], or a new one. */
        @JvmStatic
        fun of(context: Context): AppImageLoader =
            (context.applicationContext as? ImageLoaderHost)?.newImageLoader() ?: AppImageLoader()
    }
}
