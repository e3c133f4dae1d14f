package norterio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/** A scope that outlives the screens (for writes that must finish after a screen closes). */
object Scopes {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun scope(): CoroutineScope = scope
}

/** The context of background writes. */
object Contexts {
    @JvmStatic
    fun context(): CoroutineContext = Dispatchers.IO
}

/** The tutorial's pictures of the home screen: one per language. */
object TutorialImages {
    val THAI_IMAGE = R.drawable.dtut_home_thai
    val DEFAULT_IMAGE = R.drawable.dtut_home_default
    val PAGES = intArrayOf(R.drawable.dtut_page_one, R.drawable.dtut_page_two)
}

/**
 * The tutorial: whether the user is done with it (kept, so it isn't shown again), and where each
 * step's text box goes beside the part of the screen it lights: under it where it fits on the
 * screen, else over it, and never past the screen's sides.
 */
class TutorialViewModel @Inject constructor(context: Context) : ViewModel() {
    private val store = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val isGiveUp: Boolean get() = store.getBoolean(GIVE_UP, false)

    suspend fun setGiveUp(giveUp: Boolean) = withContext(Contexts.context()) {
        store.edit().putBoolean(GIVE_UP, giveUp).commit()
    }

    /** The first row's text box: at the lit part's left, under it. */
    fun setmaskLayoutRow1(mask: View): Pair<Float, Float> {
        val (left, top) = mask.inScreenOf()
        return Pair(left, top + mask.height + MARGIN)
    }

    fun setmaskLayoutStep2(mask: View, overlay: View) = beside(mask, overlay)
    fun setmaskLayoutStep3(mask: View, overlay: View) = beside(mask, overlay)
    fun setmaskLayoutStep4(mask: View, overlay: View) = beside(mask, overlay)
    fun setmaskLayoutStep5(mask: View, overlay: View) = beside(mask, overlay)
    fun setmaskLayoutStep7(mask: View, overlay: View) = beside(mask, overlay)

    /** The bottom row's text box (with its button): over the lit part. */
    fun setmaskLayoutRow2(mask: View, overlay: View, button: View) = above(mask, overlay)

    fun setmaskLayoutStep8(mask: View, overlay: View, button: View) = above(mask, overlay)

    private fun beside(mask: View, overlay: View): Pair<Float, Float> {
        val (left, top) = mask.inScreenOf()
        val screen = mask.rootView
        val x = left.coerceAtMost((screen.width - overlay.width).toFloat()).coerceAtLeast(0f)
        val below = top + mask.height + MARGIN
        val y = if (below + overlay.height <= screen.height) below else (top - overlay.height - MARGIN).coerceAtLeast(0f)
        return Pair(x, y)
    }

    private fun above(mask: View, overlay: View): Pair<Float, Float> {
        val (left, top) = mask.inScreenOf()
        val x = left.coerceAtMost((mask.rootView.width - overlay.width).toFloat()).coerceAtLeast(0f)
        return Pair(x, (top - overlay.height - MARGIN).coerceAtLeast(0f))
    }

    private fun View.inScreenOf(): Pair<Float, Float> {
        val here = IntArray(2)
        val root = IntArray(2)
        getLocationInWindow(here)
        rootView.getLocationInWindow(root)
        return Pair((here[0] - root[0]).toFloat(), (here[1] - root[1]).toFloat())
    }

    companion object {
        const val PREFERENCES = "tutorial"
        const val GIVE_UP = "giveUp"
        const val MARGIN = 16f
    }
}

/** The tutorial's pages, one picture each. */
class TutorialAdapter : RecyclerView.Adapter<TutorialAdapter.PageHolder>() {
    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(ImageView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.FIT_CENTER
    })

    override fun onBindViewHolder(holder: PageHolder, position: Int) = holder.image.setImageResource(TutorialImages.PAGES[position])

    override fun getItemCount() = TutorialImages.PAGES.size
}

/** A dot per page of a list, the page the list's snap helper settles on filled. */
class TutorialPageIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var list: RecyclerView? = null
    private var snapHelper: SnapHelper? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The page shown, by the snap helper's view. */
    val currentPage: Int
        get() {
            val layoutManager = list?.layoutManager ?: return 0
            val snapped = snapHelper?.findSnapView(layoutManager) ?: return 0
            return layoutManager.getPosition(snapped)
        }

    fun attachToRecyclerView(list: RecyclerView, snapHelper: SnapHelper) {
        this.list = list
        this.snapHelper = snapHelper
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = invalidate()
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = list?.adapter?.itemCount ?: 0
        val radius = height / 4f
        val current = currentPage
        for (page in 0 until count) {
            paint.color = if (page == current) Color.WHITE else Color.GRAY
            canvas.drawCircle(radius * 2 + page * radius * 4, height / 2f, radius, paint)
        }
    }
}

/** The binding of layout/activity_tutorial: the home picture, the marked parts, the page list and its dots. */
class ActivityTutorialBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val container: FrameLayout = root.findViewById(R.id.dtutContainer)
    val image1: ImageView = root.findViewById(R.id.dtutImage1)
    val image2: ImageView = root.findViewById(R.id.dtutImage2)
    val recyclerView: RecyclerView = root.findViewById(R.id.dtutPages)
    val indicator: TutorialPageIndicator = root.findViewById(R.id.dtutIndicator)
    val indicator2: TutorialPageIndicator = root.findViewById(R.id.dtutIndicator2)
    val touchArea: View = root.findViewById(R.id.dtutTouchArea)
    val mask1: View = root.findViewById(R.id.dtutMask1)
    val mask2: View = root.findViewById(R.id.dtutMask2)
    val mask3: View = root.findViewById(R.id.dtutMask3)
    val mask4: View = root.findViewById(R.id.dtutMask4)
    val mask5: View = root.findViewById(R.id.dtutMask5)
    val mask6: View = root.findViewById(R.id.dtutMask6)
    val mask7: View = root.findViewById(R.id.dtutMask7)
    val mask8: View = root.findViewById(R.id.dtutMask8)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityTutorialBinding(null, inflater.inflate(R.layout.activity_tutorial, null, false))
    }
}

typealias TutorialBinding = ActivityTutorialBinding
