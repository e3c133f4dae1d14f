/*
 * Shows one dashboard header at a time inside a FrameLayout, choosing the layout from a
 * HeaderData's sign-in state and user type. setHeaderState maps the data to a layout id and
 * discards the old header. It then inflates the new one as a data binding, fills it through
 * bindHeaderData, wires motion and click listeners in setUpView, and keeps the binding for later
 * updates. Later calls such as setUsageState, loadHeaderImage, setNotificationCount and
 * updateUsageTab act on whichever binding is current, and do nothing if the needed view or binding
 * type is absent. Clicks go to replaceable callback properties, and MotionLayout progress is
 * relayed to a listener except when it is set through setMotionProgress.
 */
package com.norterio.android.library_usage_dashboard_header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.norterio.android.library_usage_dashboard_header.model.HeaderData
import com.norterio.android.library_usage_dashboard_header.model.UsageData
import com.norterio.android.library_usage_dashboard_header.model.UsageHeaderState
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.UserType
import norterio.BindingInflater
import norterio.LayoutFibreUsageHeaderBinding
import norterio.LayoutLastSignInHeaderBinding
import norterio.LayoutNoUsageInfoHeaderBinding
import norterio.LayoutNotSignInHeaderBinding
import norterio.LayoutPostpaidUsageHeaderBinding
import norterio.LayoutPrepaidUsageHeaderBinding
import norterio.LayoutUsageHeaderLoadingBinding
import norterio.MotionTransitionCallback
import norterio.loadImage
import norterio.setLanguageImage

class UsageDashBoardHeaderView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Each shorter constructor fills the missing arguments with null or 0 and ends at the
     * four-argument FrameLayout constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes)

    companion object {
        // Only SIGNED_IN looks at the user type. For example, SIGNED_IN with FIBER gives
        // header_fiber, while SIGNED_IN with any type other than prepaid, postpaid or fiber falls
        // back to header_default, as NO_STATE does.
        fun getLayoutIdFromHeaderData(headerData: HeaderData): Int {
            return when (headerData.usageHeaderState) {
                UsageHeaderState.NO_STATE -> {
                    R.layout.header_default
                }
                UsageHeaderState.SIGNED_IN -> {
                    when (headerData.userType) {
                        UserType.PRE_PAID -> {
                            R.layout.header_prepaid
                        }
                        UserType.POST_PAID -> {
                            R.layout.header_postpaid
                        }
                        UserType.FIBER -> {
                            R.layout.header_fiber
                        }
                        else -> {
                            R.layout.header_default
                        }
                    }
                }
                UsageHeaderState.LAST_SIGN_IN -> {
                    R.layout.header_last_sign_in
                }
                UsageHeaderState.NOT_SIGN_IN -> {
                    R.layout.header_not_sign_in
                }
                UsageHeaderState.DETERMINING -> {
                    R.layout.header_determining
                }
            }
        }

    }

    // Set while progress is driven from outside, so the change isn't reported back to the listener
    private var programmaticProgress = false

    /**
     * Receives only progress changes not started by setMotionProgress, and is a no-op until
     * setMotionListener replaces it.
     */
    private var motionListener: (progress: Float) -> Unit = {}

    /**
     * Holds the binding of the header currently inflated, or null before the first setHeaderState
     * call; later updates type-check it to tell which header is showing.
     */
    var binding: ViewDataBinding? = null

    /**
     * Taken from the current header in setUpView, and becomes null when that header has no
     * motion_layout view.
     */
    var motionLayout: MotionLayout? = null

    /**
     * Read by bindHeaderData for usage data and by getBadgeImage, but setHeaderState does not
     * assign it, so the caller must set it before building a usage header.
     */
    var headerData: HeaderData? = null

    /**
     * The click callbacks default to no-ops. Listeners read the property at click time, so a
     * callback assigned after the header is built still takes effect.
     */
    var onSearchClicked: () -> Any = {}

    var onChangeNumberClicked: () -> Any = {}

    var onChangeLanguage: () -> Any = {}

    var onLoginClicked: () -> Any = {}

    var onLoginDifferentNumber: () -> Any = {}

    var onScanQRCodeClicked: () -> Any = {}

    var onAunJaiHeaderClicked: () -> Any = {}

    var onHamburgerClicked: () -> Any = {}

    var onNotificationClicked: () -> Any = {}

    var onPayBalanceClicked: () -> Any = {}

    var onUsageDetailClicked: () -> Any = {}

    var onFiberAddOnClicked: () -> Any = {}

    var onBillingHistoryClicked: () -> Any = {}

    var onTopUpClicked: () -> Any = {}

    var onRetryClicked: () -> Any = {}

    /**
     * Runs once per inflated header, after binding. Each listener is attached only if the new
     * layout contains that id, so missing buttons are skipped silently.
     */
    private fun setUpView(view: View) {
        motionLayout = view.findViewById(R.id.motion_layout)
        motionLayout?.setTransitionListener(object : MotionTransitionCallback() {
            override fun onProgressChanged(
                layout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // Progress changes made while the flag is set are not passed to motionListener, so
                // a programmatic scroll doesn't echo back to the caller as if the user had
                // dragged. The echo clears the flag, so later changes reach the listener again.
                if (!programmaticProgress) {
                    motionListener(progress)
                } else {
                    programmaticProgress = false
                }
            }

            // A completed transition clears the flag too.
            override fun onCompleted(layout: MotionLayout, currentId: Int) {
                programmaticProgress = false
            }
        })

        view.findViewById<View>(R.id.search_button)?.setOnClickListener {
            onSearchClicked()
        }

        view.findViewById<View>(R.id.change_number_button)?.setOnClickListener {
            onChangeNumberClicked()
        }

        view.findViewById<View>(R.id.notification_button)?.setOnClickListener {
            onNotificationClicked()
        }

        view.findViewById<View>(R.id.aun_jai_image_view)?.setOnClickListener {
            onAunJaiHeaderClicked()
        }

        view.findViewById<View>(R.id.hamburger_button)?.setOnClickListener {
            onHamburgerClicked()
        }
    }

    /**
     * Passes the placeholder drawable along with the URL, and does nothing if no header is bound
     * or the layout lacks header_image_view.
     */
    fun loadHeaderImage(imgUrl: String) {
        val imgView = binding?.root?.findViewById<ImageView>(R.id.header_image_view)
        imgView?.let {
            it.loadImage(imgUrl, 0F, context.getDrawable(R.drawable.img_header_placeholder))
        }
    }

    /**
     * Passes headerState only to the five binding types checked below. For any other binding, or
     * when there is none, the call has no effect.
     */
    fun setUsageState(headerState: Int) {
        try {
            val temp = binding
            if (temp is LayoutPostpaidUsageHeaderBinding) {
                temp.setState(headerState)
                return
            }

            if (temp is LayoutFibreUsageHeaderBinding) {
                temp.setState(headerState)
                return
            }

            if (temp is LayoutPrepaidUsageHeaderBinding) {
                temp.setState(headerState)
                return
            }

            if (temp is LayoutUsageHeaderLoadingBinding) {
                temp.setState(headerState)
                return
            }

            if (temp is LayoutNoUsageInfoHeaderBinding) {
                temp.setState(headerState)
                return
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    /**
     * Fiber users always get the fiber badge whatever their privilege; otherwise the privilege
     * picks one of four badges. For example, a fiber user with SERENADE_GOLD still gets
     * ic_badge_fiber. Returns 0 when headerData is null or nothing matches.
     */
    fun getBadgeImage(): Int {
        val userType = headerData?.userType
        val privilegeType = headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType()

        return when {
            userType == UserType.FIBER -> R.drawable.ic_badge_fiber
            privilegeType == PrivilegeType.AIS_CUSTOMER -> R.drawable.ic_badge_customer
            privilegeType == PrivilegeType.SERENADE_GOLD -> R.drawable.ic_badge_serenade_gold
            privilegeType == PrivilegeType.SERENADE_EMERALD -> R.drawable.ic_badge_serenade_emerald
            privilegeType == PrivilegeType.SERENADE_PLATINUM -> R.drawable.ic_badge_serenade_platinum
            else -> 0
        }
    }

    fun setHeaderState(headerData: HeaderData) {
        // Empties the old header's motion_layout and header_container before the header itself is
        // removed from this view.
        binding?.root
            ?.findViewById<android.view.ViewGroup>(R.id.motion_layout)
            ?.removeAllViews()

        binding?.root
            ?.findViewById<ConstraintLayout>(R.id.header_container)
            ?.removeAllViews()

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val layoutId = getLayoutIdFromHeaderData(headerData)

        // The previous header is removed, then the new one is inflated straight into this
        // FrameLayout because attachToParent is true.
        removeAllViews()
        val binding: ViewDataBinding = BindingInflater.inflate(inflater, layoutId, this, true)

        val view = binding.root

        // Data is bound before setUpView runs. Usage data and badge are read from the headerData
        // property, not from this argument.
        bindHeaderData(binding, headerData.userInfo, headerData.showSwitchNumber, headerData.language)

        setUpView(view)

        // Stored last, so during bindHeaderData and setUpView the binding property still refers to
        // the previous header.
        this.binding = binding
    }

    /** The unread notifications' count, on the header's notification button. */
    fun setNotificationCount(count: Int) {
        // Stores the count as text in the button's content description, so 3 becomes "3". This is
        // a no-op if the current header has no notification_button.
        binding?.root?.findViewById<View>(R.id.notification_button)?.contentDescription = count.toString()
    }

    /**
     * The flag is set before moving, so the next progress change reported to the transition
     * listener is swallowed instead of reaching motionListener. If motionLayout is null, nothing
     * moves and the flag stays set until a later progress change or completion clears it.
     */
    fun setMotionProgress(progress: Float) {
        programmaticProgress = true
        motionLayout?.setProgress(progress)
    }

    /**
     * Only one listener is kept. The transition callback reads this property on each change, so a
     * replacement also applies to headers inflated later.
     */
    fun setMotionListener(onMotionProgressChanged: (progress: Float) -> Unit) {
        this.motionListener = onMotionProgressChanged
    }

    /**
     * Only the exact, case-sensitive string "Usage" changes the image; any other value leaves the
     * current icon in place.
     */
    fun updateUsageTab(tabType: String) {
        if (tabType == "Usage") {
            binding?.root?.findViewById<ImageView>(R.id.aun_jai_image_view)?.setImageResource(R.drawable.ic_aun_jai_usage)
        }
    }

    /**
     * Configures the inflated header according to its binding class; any other binding, including
     * null, is left untouched.
     */
    fun bindHeaderData(
        binding: ViewDataBinding?,
        userInfo: UserInfo?,
        showSwitchNumber: Boolean,
        language: Language?,
    ) {
        try {
            when (binding) {
                is LayoutNotSignInHeaderBinding -> {
                    binding.languageImageView.setLanguageImage(language)
                    binding.messageTextView.text = context.getString(R.string.usage_header_message)
                    binding.languageButton.setOnClickListener {
                        onChangeLanguage()
                    }
                    binding.loginButton.setOnClickListener {
                        onLoginClicked()
                    }
                }

                is LayoutLastSignInHeaderBinding -> {
                    binding.setUserInfo(userInfo)
                    binding.messageTextView.text = context.getString(R.string.usage_header_message)
                    binding.languageImageView.setLanguageImage(language)
                    binding.languageButton.setOnClickListener {
                        onChangeLanguage()
                    }
                    binding.loginButton.setOnClickListener {
                        onLoginClicked()
                    }
                    binding.loginDifferentNumberButton.setOnClickListener {
                        onLoginDifferentNumber()
                    }
                }

                is LayoutPostpaidUsageHeaderBinding -> {
                    binding.setUserInfo(userInfo)
                    binding.setShowSwitchNumber(showSwitchNumber)
                    // The cast must match the layout. If headerData.usageData is a different
                    // UsageData variant, a ClassCastException is thrown and caught below, and
                    // every later step is skipped. For example, a postpaid header given prepaid
                    // data keeps its user info and switch-number flag but gets no clipping, button
                    // listeners or badge. A null usageData casts without error.
                    binding.setUsageData(headerData?.usageData as UsageData.PostPaidUsage?)
                    binding.usageCard.clipToOutline = true
                    binding.payBalanceButton.setOnClickListener {
                        onPayBalanceClicked()
                    }
                    binding.usageDetailButton.setOnClickListener {
                        onUsageDetailClicked()
                    }
                    binding.setBadgeImage(getBadgeImage())
                }

                is LayoutFibreUsageHeaderBinding -> {
                    binding.setUserInfo(userInfo)
                    binding.setShowSwitchNumber(showSwitchNumber)
                    binding.usageCard.clipToOutline = true
                    // Same cast rule as for postpaid. Here user info, the switch flag and clipping
                    // are already set before a mismatch stops the listeners and badge.
                    binding.setUsageData(headerData?.usageData as UsageData.FiberUsage?)
                    binding.fiberAddOnButton.setOnClickListener {
                        onFiberAddOnClicked()
                    }
                    binding.payBalanceButton.setOnClickListener {
                        onPayBalanceClicked()
                    }
                    binding.billingHistoryButton.setOnClickListener {
                        onBillingHistoryClicked()
                    }
                    binding.setBadgeImage(getBadgeImage())
                }

                is LayoutPrepaidUsageHeaderBinding -> {
                    binding.setUserInfo(userInfo)
                    binding.setShowSwitchNumber(showSwitchNumber)
                    // On a mismatch, user info and the switch flag are already set, but clipping,
                    // the top-up listener and the badge are skipped.
                    binding.setUsageData(headerData?.usageData as UsageData.PrePaidUsage?)
                    binding.usageCard.clipToOutline = true
                    binding.topUpButton.setOnClickListener {
                        onTopUpClicked()
                    }
                    binding.setBadgeImage(getBadgeImage())
                }

                is LayoutUsageHeaderLoadingBinding -> {
                    binding.setUserInfo(userInfo)
                    binding.setBadgeImage(getBadgeImage())
                }

                is LayoutNoUsageInfoHeaderBinding -> {
                    binding.retryButton.setOnClickListener {
                        onRetryClicked()
                    }
                    binding.setUserInfo(userInfo)
                    binding.setBadgeImage(getBadgeImage())
                }
            }
        } catch (e: ClassCastException) {
            // Only cast failures are caught. The stack trace is printed and the header stays
            // partly bound.
            e.printStackTrace()
        }
    }
}
