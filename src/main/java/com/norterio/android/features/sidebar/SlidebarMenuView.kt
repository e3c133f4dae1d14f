/*
 * Shows a navigation drawer holding a header, a tab strip and a ViewPager of profile pages.
 * bindVerifyInfo is the entry point: it stores the verification info, clears or creates the pager
 * adapter and registers this view as the page listener. It then picks the fragments and whether
 * the tab container shows, and sizes the underline border to one tab's width. Page callbacks slide
 * that border and pass the current position to the setOnTabChanged listener. setupTabs needs the
 * adapter that bindVerifyInfo creates and adds nothing before that.
 */
package com.norterio.android.features.sidebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.login.model.VerifyNorteRioInfo
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import norterio.LayoutSlidebarMenuBinding
import norterio.NorteRioNumberFragment
import norterio.ProfileFragment
import norterio.R
import norterio.SlideBarViewModel
import norterio.SlidebarPagerAdapter

class SlidebarMenuView : NavigationView, ViewPager.OnPageChangeListener {
    private val binding: LayoutSlidebarMenuBinding
    private var verifyInfo: VerifyNorteRioInfo? = null
    /**
     * Defaults to a no-op, so page callbacks are harmless before setOnTabChanged is called.
     */
    private var tabChangedListener: (Int) -> Unit = {}
    /**
     * Stays 0 until the post in bindVerifyInfo runs, so until then scrolling leaves the border at
     * margin 0.
     */
    private var tabWidth: Int = 0
    private var pagerAdapter: SlidebarPagerAdapter? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_slidebar_menu, this, true)
    }

    override fun onPageScrollStateChanged(state: Int) {
        //Unused
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixel: Int) {
        val params = binding.viewBorder.layoutParams as FrameLayout.LayoutParams
        // The margin is (position + offset) * tabWidth, so tabWidth 200, position 0 and offset 0.5
        // give 100 px, halfway to the second tab.
        params.leftMargin = ((offset + position) * tabWidth).toInt()
        binding.viewBorder.layoutParams = params
        // Fires on every scroll frame, so the listener may get the same position many times.
        tabChangedListener.invoke(position)
    }

    override fun onPageSelected(position: Int) {
        tabChangedListener.invoke(position)
    }

    fun setupTabs(slidebarViewModel: SlideBarViewModel) {
        pagerAdapter?.let { adapter ->
            if (hasOtherNumbers()) {
                adapter.addFragment(NorteRioNumberFragment.newInstance(), context.getString(R.string.slide_menu_norterio_number_tab))
                adapter.addFragment(ProfileFragment.newInstance(), context.getString(R.string.slide_menu_profile_tab))
            } else {
                adapter.addFragment(ProfileFragment.newInstance(), context.getString(R.string.slide_menu_profile_tab))
            }

        }
    }

    fun isSingleNonMaster(data: List<MyNumberItemResponse>?): Boolean {
        val filtered = data?.filter { item -> item.masterFlg == "N" }
        // True only for a list of exactly one item whose masterFlg is "N"; a null list gives null
        // == 1, which is false.
        return filtered?.size == 1 && data?.size == 1
    }

    fun hasOtherNumbers(): Boolean {
        val info = verifyInfo
        val numbers = info?.numberList
        // Branches run in order: no info gives false, and a master ("Y") gives true whatever the
        // list holds. Otherwise the result is true only if some number differs from mobileNumber,
        // so the list [A] with mobileNumber A gives false.
        return when {
            info == null -> false
            info.isMaster == "Y" -> true
            numbers?.filter { it.number != info.mobileNumber }.isNullOrEmpty() -> false
            else -> true
        }
    }


    fun bindVerifyInfo(info: VerifyNorteRioInfo?, slidebarViewModel: SlideBarViewModel) {
        this.verifyInfo = info

        // Reuses and clears an existing adapter. Otherwise it builds one from the activity's
        // fragment manager, and that cast throws if the context is not a FragmentActivity.
        this.pagerAdapter?.run {
            this.clear()
        } ?: SlidebarPagerAdapter((context as FragmentActivity).supportFragmentManager).also {
            this.pagerAdapter = it
        }

        // Removing before adding keeps this view registered only once across repeated calls.
        binding.viewPager.removeOnPageChangeListener(this)
        binding.viewPager.addOnPageChangeListener(this)

        // Check for single non-master number condition
        if (isSingleNonMaster(info?.numberList)) {
            binding.containerTab.visibility = View.GONE
            // Add only the profile tab if it's the single non-master number
            this.pagerAdapter?.addFragment(
                ProfileFragment.newInstance(),
                context.getString(R.string.slide_menu_profile_tab)
            )
            try {
                // Any exception here is printed and binding goes on to the tab setup below.
                binding.viewPager.adapter = pagerAdapter
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Show the tabs only if there are other numbers
            if (hasOtherNumbers()) {
                binding.containerTab.visibility = View.VISIBLE
            } else {
                binding.containerTab.visibility = View.GONE
            }
            setupTabs(slidebarViewModel)
            try {
                binding.viewPager.adapter = pagerAdapter
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.run {
            tabLayout.post {
                // Integer division after layout, so a width of 1080 with 2 tabs gives 540 px per
                // tab.
                tabWidth = tabLayout.width / tabLayout.tabCount
                val params = viewBorder.layoutParams as FrameLayout.LayoutParams
                params.width = tabWidth
                viewBorder.layoutParams = params }
            // Runs before the posted block, so tabCount there already reflects the pager's tabs.
            tabLayout.setupWithViewPager(viewPager)
        }
    }


    fun <VH : RecyclerView.ViewHolder> setAdapter(adapter: RecyclerView.Adapter<VH>) {
        binding.adapter = adapter
    }

    fun setInfoUser(userInfo: UserInfo) {
        binding.txtName.text = userInfo.getWelcomeName()
    }

    fun setOnTabChanged(listener: (Int) -> Unit) {
        tabChangedListener = listener
    }

    fun setupScrollView(screenHeight: Int) {
        binding.root.post {
            val layoutParams = binding.viewPager.layoutParams
            // Posted so the heights are measured; for example a 300 header, 120 tabs and a
            // screenHeight of 1920 give a pager height of 2340.
            layoutParams.height = binding.containerHeader.height + binding.containerTab.height + screenHeight
            binding.viewPager.requestLayout()
        }
    }
}
