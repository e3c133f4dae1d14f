package norterio

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The binding of layout/fragment_scan_menu_pager (eKYC's scan menu): its title, tabs and pages. */
open class ScanMenuPagerBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 1) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    private val progress: View = root.findViewById(R.id.scanProgress)

    var viewModel: ScanMenuPagerViewModel? = null
        set(value) {
            field = value
            changed()
        }

    override fun bind() {
        show(progress, watch(0, viewModel?.loading) == true)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ScanMenuPagerBinding(null, inflater.inflate(R.layout.fragment_scan_menu_pager, null, false))
    }
}

/** The binding of layout/fragment_iot_code_menu_pager (the IoT code menu): its tabs and pages. */
open class IotCodeMenuPagerBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)

    var viewModel: IotCodeMenuPagerViewModel? = null
        set(value) {
            field = value
            changed()
        }

    override fun bind() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            IotCodeMenuPagerBinding(null, inflater.inflate(R.layout.fragment_iot_code_menu_pager, null, false))
    }
}

/** The binding of layout/fragment_check_puk: the number, the PUK, Check and the answer. */
class CheckPukBinding(root: View) : LiveLayoutBinding(null, root, 2) {
    val numberField: android.widget.EditText = root.findViewById(R.id.pukNumberField)
    val pukField: android.widget.EditText = root.findViewById(R.id.pukField)
    val checkButton: View = root.findViewById(R.id.pukCheckButton)
    val errorText: TextView = root.findViewById(R.id.pukError)
    private val progress: View = root.findViewById(R.id.pukProgress)

    var viewModel: CheckPukViewModel? = null
        set(value) {
            field = value
            changed()
        }

    override fun bind() {
        val vm = viewModel
        show(progress, watch(0, vm?.loading) == true)
        val error = watch(1, vm?.error)
        errorText.text = error
        show(errorText, !error.isNullOrEmpty())
        checkButton.setOnClickListener(
            if (vm == null) null else View.OnClickListener { vm.onCheck(numberField.text.toString(), pukField.text.toString()) }
        )
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            CheckPukBinding(inflater.inflate(R.layout.fragment_check_puk, null, false))
    }
}
