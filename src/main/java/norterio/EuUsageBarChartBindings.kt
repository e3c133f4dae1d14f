package norterio

import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.norterio.android.library_usage_bar_chart.domain.model.UsageChartData

/** The usage bar charts' layouts. */
object UsageBarChartLayoutIds {
    @JvmField val layout_usage_bar_chart = R.layout.eu_layout_usage_bar_chart
    @JvmField val layout_usage_bar_chart_home = R.layout.eu_layout_usage_bar_chart_home
    @JvmField val layout_new_usage_bar_chart_home = R.layout.eu_layout_new_usage_bar_chart_home
}

/** A usage bar chart's views; [data] shows its title, icon and info colour. */
open class UsageChartBinding(root: View) : NoVariableBinding(null, root) {
    val titleText: TextView = root.findViewById(R.id.eu_title_text)
    val iconImage: ImageView = root.findViewById(R.id.eu_icon_image)
    val usageProgress: ProgressBar = root.findViewById(R.id.eu_usage_progress)
    val remainingText: TextView = root.findViewById(R.id.eu_remaining_text)

    var data: UsageChartData? = null
        set(value) {
            field = value
            value ?: return
            titleText.setText(value.title)
            iconImage.setImageResource(value.icon)
            remainingText.setTextColor(root.context.getColor(value.infoColor))
        }
}

class UsageBarChartBinding(root: View) : UsageChartBinding(root) {
    val maxText: TextView = root.findViewById(R.id.eu_max_text)
    val buyMoreButton: Button = root.findViewById(R.id.eu_buy_more_button)
    val viewRecommendedButton: Button = root.findViewById(R.id.eu_view_recommended_button)
}

class UsageBarChartHomeBinding(root: View) : UsageChartBinding(root)

class UsageNewBarChartHomeBinding(root: View) : UsageChartBinding(root)

/** Maps the usage bar charts' and usage pages' layouts to their bindings. */
class EuUsageBindingMapper : DataBinderMapper() {
    private val bindings = SparseArray<(View) -> ViewDataBinding>().apply {
        put(R.layout.eu_layout_usage_bar_chart, ::UsageBarChartBinding)
        put(R.layout.eu_layout_usage_bar_chart_home, ::UsageBarChartHomeBinding)
        put(R.layout.eu_layout_new_usage_bar_chart_home, ::UsageNewBarChartHomeBinding)
    }

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        bindings.get(layoutId)?.invoke(view)

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
