/*
 * A FrameLayout header that shows one of four data-bound layouts (not signed in, last signed in,
 * signed in, or roaming), picked by signInState and showRoamingHeader. setupView clears the
 * children, inflates the chosen layout and keeps its binding in the matching lateinit field. It
 * then hands this view and the current data to that binding and attaches a MotionLayout listener
 * that reports collapse progress through onMotionProgressChanged. The data setters store a value
 * and then call a refresh or update method, which pushes it into whichever binding matches the
 * current signInState. setSignInState only stores the state, so setupView must follow it before
 * the refresh methods can reach a binding for the new state. Click callbacks are held as lambdas
 * and run through the invoke* methods, and state survives recreation through SavedState.
 */
package com.zalvemex.android.library_header_view_package

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.databinding.DataBindingUtil
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.packages.model.CurrentPackage
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.LoadState
import com.norterio.common.core.domain.shared.model.UserType
import com.zalvemex.android.library_header_view.HeaderData
import com.zalvemex.android.library_header_view.SignInState
import norterio.LayoutPackageHeaderLastSignedInBinding
import norterio.LayoutPackageHeaderNotSignedInBinding
import norterio.LayoutPackageHeaderRoamingNoActiveRecommendBinding
import norterio.LayoutPackageHeaderSignedInBinding
import norterio.HeaderButtons
import norterio.LeveledLog
import norterio.fromBoolean
import norterio.loadImage
import norterio.toBoolean

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * setupView initializes only the binding for the state it builds. A binding from an earlier
     * state keeps pointing at views that removeAllViews has already detached. Touching a binding
     * that was never inflated throws, and several update methods below catch and print that
     * exception.
     */
    lateinit var bindingNotSignedIn: LayoutPackageHeaderNotSignedInBinding
    lateinit var bindingLastSignedIn: LayoutPackageHeaderLastSignedInBinding
    lateinit var bindingSignedIn: LayoutPackageHeaderSignedInBinding
    lateinit var bindingRoaming: LayoutPackageHeaderRoamingNoActiveRecommendBinding
    /**
     * Set by setMotionProgress so that the next progress change, which the code itself drove, is
     * not reported to onMotionProgressChanged. The transition listeners clear it on that change or
     * when a transition completes.
     */
    private var motionInProgress = false
    /**
     * Skeleton screen shown over the signed-in headerContentLayout while LoadState.Loading is
     * active. It is set to null when Done or Error hides it.
     */
    private var loadingAnimator: ViewSkeletonScreen? = null

    /**
     * Enables or disables the header_transition of the current layout, but only when
     * applyMotionEnable runs. setupView and setMotionEnable call it, while setEnableMotion does
     * not.
     */
    private var enableMotion: Boolean = true
    private var signInState: SignInState = SignInState.NO_STATE
    private var language: Language? = null
    private var headerData: HeaderData? = null
    private var headerCurrentPackageData: CurrentPackage? = null
    /**
     * When signInState is SIGNED_IN, this chooses the roaming layout instead of the regular
     * signed-in layout. It is read by setupView and by every method that branches on the SIGNED_IN
     * layout.
     */
    private var showRoamingHeader = false
    /**
     * Count of on-top packages. refreshCurrentPackage derives it from
     * headerCurrentPackageData.ontop.packages.size, and it drives the visibility and text of
     * onTopPackageCountTextView.
     */
    private var onTopPackageCount: Int = 0
    private var unreadNotificationCount: Int = 0

    /**
     * These three flags are copied into a binding only when setupView inflates the signed-in or
     * roaming layout. Their setters just store the value, except that updateSwitchNumberButton
     * re-pushes showSwitchNumberButton to the signed-in binding.
     */
    private var showNotificationButton: Boolean = false
    private var showHistoryButton: Boolean = false
    private var showSwitchNumberButton = false

    /**
     * Most callbacks default to an empty lambda. The hamburger, switch-language, search,
     * scan-barcode and AunJai callbacks default to HeaderButtons.NONE instead, and those are
     * exactly the ones whose setters call HeaderButtons.bind.
     */
    private var onLoginClicked: () -> Any? = {}
    private var onSeeMyPackagesClicked: () -> Any? = {}
    private var onHamburgerClicked: () -> Any? = HeaderButtons.NONE
    private var onProfileIconClicked: () -> Any? = {}
    private var onLoginWithDifferentAccount: () -> Any? = {}
    private var onChangeNumberClick: () -> Any? = {}
    private var onPointClicked: () -> Any? = {}
    private var onRegisterPointClicked: () -> Any? = {}
    private var onSwitchLanguageClicked: () -> Any? = HeaderButtons.NONE
    private var onSearchClicked: () -> Unit = HeaderButtons.NONE
    private var onNotificationClicked: () -> Unit = {}
    private var onScanBarcodeClicked: () -> Any? = HeaderButtons.NONE
    private var onAunJaiHeaderClicked: () -> Any? = HeaderButtons.NONE
    private var onHistoryButtonClicked: () -> Any? = {}
    private var onMotionProgressChanged: (Float) -> Unit = {}

    /**
     * With the initial NO_STATE, setupView neither removes nor inflates views, and
     * applyMotionEnable does nothing.
     */
    init {
        setupView(signInState)
    }

    fun getShowRoamingHeader() = showRoamingHeader

    /**
     * Only true triggers a rebuild. Setting false leaves the roaming layout attached, and methods
     * then target bindingSignedIn, until setupView runs again.
     */
    fun setShowRoamingHeader(show: Boolean) {
        showRoamingHeader = show
        if (show) {
            setupView(signInState)
        }
    }

    /**
     * Stores the data and pushes it into the current layout's binding. For SIGNED_IN this also
     * recomputes the serenade title and the badge image.
     */
    fun setHeaderData(headerData: HeaderData?) {
        this.headerData = headerData
        refreshSerenadeAndBadge()
    }

    /**
     * Stores the package data and runs refreshCurrentPackage. In SIGNED_IN that updates
     * visibilities and the on-top count, and ends the loading skeleton with LoadState.Done.
     */
    fun setHeaderCurrentPackageData(headerData: CurrentPackage?) {
        this.headerCurrentPackageData = headerData
        refreshCurrentPackage()
    }

    fun getHeaderCurrentPackageData() = headerCurrentPackageData

    fun getHeaderData() = headerData

    fun getLanguage() = language

    /**
     * Only stored. Within this class the value is otherwise read only when the view state is
     * saved.
     */
    fun setLanguage(language: Language?) {
        this.language = language
    }

    fun getOnTopPackageCount() = onTopPackageCount

    /**
     * Stores the count and updates the on-top text, which changes only when the current state is
     * SIGNED_IN.
     */
    fun setOnTopPackageCount(count: Int) {
        onTopPackageCount = count
        updateOnTopPackageText(count)
    }

    fun getUnreadNotificationCount() = unreadNotificationCount

    /**
     * The count reaches only bindingSignedIn. Any positive count replays the notification
     * animation, so setting 2 twice animates twice, while 0 or a negative count never animates.
     */
    fun setUnreadNotificationCount(count: Int) {
        unreadNotificationCount = count
        updateUnreadBadge(count)
        if (count > 0) {
            playNotificationAnimation()
        }
    }

    fun getSignInState() = signInState

    /**
     * Stores the state without rebuilding. Call setupView afterwards so that bindings and
     * listeners exist for the new state.
     */
    fun setSignInState(state: SignInState) {
        signInState = state
    }

    fun getOnLoginClicked() = onLoginClicked

    fun setOnLoginClicked(listener: () -> Any?) {
        onLoginClicked = listener
    }

    fun getOnSeeMyPackagesClicked() = onSeeMyPackagesClicked

    fun setOnSeeMyPackagesClicked(listener: () -> Any?) {
        onSeeMyPackagesClicked = listener
    }

    fun getOnHamburgerClicked() = onHamburgerClicked

    /**
     * Re-runs HeaderButtons.bind with whether the state is SIGNED_IN, so the new listener is
     * picked up without rebuilding the layout.
     */
    fun setOnHamburgerClicked(listener: () -> Any?) {
        onHamburgerClicked = listener
        HeaderButtons.bind(this, this, signInState == SignInState.SIGNED_IN)
    }

    fun getOnProfileIconClicked() = onProfileIconClicked

    fun setOnProfileIconClicked(listener: () -> Any?) {
        onProfileIconClicked = listener
    }

    fun getOnLoginWithDifferentAccount() = onLoginWithDifferentAccount

    fun setOnLoginWithDifferentAccount(listener: () -> Any?) {
        onLoginWithDifferentAccount = listener
    }

    fun getOnChangeNumberClick() = onChangeNumberClick

    fun setOnChangeNumberClick(listener: () -> Any?) {
        onChangeNumberClick = listener
    }

    fun getOnRegisterPointClicked() = onRegisterPointClicked

    fun setOnRegisterPointClicked(listener: () -> Any?) {
        onRegisterPointClicked = listener
    }

    fun getOnPointClicked() = onPointClicked

    fun setOnPointClicked(listener: () -> Any?) {
        onPointClicked = listener
    }

    fun getOnSwitchLanguageClicked() = onSwitchLanguageClicked

    /**
     * Like the hamburger setter, this rebinds HeaderButtons right after storing the listener.
     */
    fun setOnSwitchLanguageClicked(listener: () -> Any?) {
        onSwitchLanguageClicked = listener
        HeaderButtons.bind(this, this, signInState == SignInState.SIGNED_IN)
    }

    fun getOnSearchClicked() = onSearchClicked

    /**
     * Rebinds HeaderButtons after storing the search listener.
     */
    fun setOnSearchClicked(listener: () -> Unit) {
        onSearchClicked = listener
        HeaderButtons.bind(this, this, signInState == SignInState.SIGNED_IN)
    }

    fun getOnNotificationClicked() = onNotificationClicked

    fun setOnNotificationClicked(listener: () -> Unit) {
        onNotificationClicked = listener
    }

    fun getOnScanBarcodeClicked() = onScanBarcodeClicked

    /**
     * Rebinds HeaderButtons after storing the scan-barcode listener.
     */
    fun setOnScanBarcodeClicked(listener: () -> Any?) {
        onScanBarcodeClicked = listener
        HeaderButtons.bind(this, this, signInState == SignInState.SIGNED_IN)
    }

    fun getOnAunJaiHeaderClicked() = onAunJaiHeaderClicked

    /**
     * Rebinds HeaderButtons after storing the AunJai listener.
     */
    fun setOnAunJaiHeaderClicked(listener: () -> Any?) {
        onAunJaiHeaderClicked = listener
        HeaderButtons.bind(this, this, signInState == SignInState.SIGNED_IN)
    }

    fun getEnableMotion() = enableMotion

    /**
     * Only stores the flag, so the current transition keeps its enabled state until setupView or
     * setMotionEnable calls applyMotionEnable.
     */
    fun setEnableMotion(enable: Boolean) {
        enableMotion = enable
    }

    /**
     * Stores the flag and applies it at once to the current layout's header_transition.
     */
    fun setMotionEnable(enable: Boolean) {
        enableMotion = enable
        applyMotionEnable()
    }

    fun getOnHistoryButtonClicked() = onHistoryButtonClicked

    fun setOnHistoryButtonClicked(listener: () -> Any?) {
        onHistoryButtonClicked = listener
    }

    fun getOnMotionProgressChanged() = onMotionProgressChanged

    fun setOnMotionProgressChanged(listener: (Float) -> Unit) {
        onMotionProgressChanged = listener
    }

    /**
     * Same effect as setOnMotionProgressChanged: it replaces the single progress listener.
     */
    fun setMotionListener(listener: (Float) -> Unit) {
        onMotionProgressChanged = listener
    }

    fun getShowHistoryButton() = showHistoryButton

    /**
     * Takes effect only on the next setupView that inflates the regular signed-in layout; the
     * roaming layout does not receive this flag.
     */
    fun setShowHistoryButton(show: Boolean) {
        showHistoryButton = show
    }

    fun getShowNotificationButton() = showNotificationButton

    fun setShowNotificationButton(show: Boolean) {
        showNotificationButton = show
    }

    fun getShowSwitchNumberButton() = showSwitchNumberButton

    /**
     * Used by the next setupView for the signed-in or roaming layout. For an existing signed-in
     * layout it applies only after updateSwitchNumberButton is called.
     */
    fun setShowSwitchNumberButton(show: Boolean) {
        showSwitchNumberButton = show
    }

    /**
     * Only the tab name "Packages" is matched; any other string leaves every badge unchanged. The
     * badge goes to the layout of the current state, and for SIGNED_IN to the roaming or signed-in
     * layout as chosen by showRoamingHeader.
     */
    fun updateTabBadge(tabType: String) {
        when (signInState) {
            SignInState.NOT_SIGN_IN -> {
                when (tabType) {
                    "Packages" -> bindingNotSignedIn.packagesBadgeImageView.setImageResource(R.drawable.ic_badge_notification)
                }
            }
            SignInState.LAST_SIGN_IN -> {
                when (tabType) {
                    "Packages" -> bindingLastSignedIn.packagesBadgeImageView.setImageResource(R.drawable.ic_badge_notification)
                }
            }
            SignInState.SIGNED_IN -> {
                when (tabType) {
                    "Packages" -> {
                        if (showRoamingHeader) {
                            bindingRoaming.packagesBadgeImageView.setImageResource(R.drawable.ic_badge_notification)
                        } else {
                            bindingSignedIn.packagesBadgeImageView.setImageResource(R.drawable.ic_badge_notification)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Restores fields in an order where signInState is set before the data setters. Those setters
     * then try to update bindings for that state, which may not be inflated yet. Their exceptions
     * are caught and printed, and playNotificationAnimation checks isInitialized.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.getSuperState())
            setEnableMotion(state.enableMotion3)
            setSignInState(state.signInState3)
            setLanguage(state.language3)
            setHeaderData(state.headerData3)
            setUnreadNotificationCount(state.unreadNotificationCount3)
            setOnTopPackageCount(state.onTopPackageCount2)
            // These three are assigned directly, so no binding update runs before setupView below.
            this.motionInProgress = state.motionInProgress
            this.showNotificationButton = state.showNotificationButton3
            this.showHistoryButton = state.showHistoryButton3
            // The restored state's layout (and its buttons) is built here, as the screen's binding
            // skips setupView for an unchanged state.
            setupView(getSignInState())
        } else {
            // A state that is not a SavedState goes straight to the superclass.
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Copies the view's fields into a SavedState that wraps the FrameLayout's own saved state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply {
            enableMotion3 = getEnableMotion()
            signInState3 = getSignInState()
            language3 = language
            headerData3 = getHeaderData()
            unreadNotificationCount3 = getUnreadNotificationCount()
            onTopPackageCount2 = getOnTopPackageCount()
            // The qualified this@HeaderView is needed because inside apply the bare name would
            // refer to SavedState's own motionInProgress field.
            motionInProgress = this@HeaderView.motionInProgress
            showNotificationButton3 = this@HeaderView.showNotificationButton
            showHistoryButton3 = this@HeaderView.showHistoryButton
        }
    }

    /**
     * Parcelable holder for HeaderView's state. The read order in the Parcel constructor must
     * match the write order in writeToParcel field by field, or every later value is read from the
     * wrong slot.
     */
    class SavedState : BaseSavedState {
        var enableMotion3: Boolean = true
        var signInState3: SignInState = SignInState.NO_STATE
        var language3: Language? = null
        var headerData3: HeaderData? = null
        var pointStatusResponse: PointStatusResponse? = null
        var onTopPackageCount2: Int = 0
        var unreadNotificationCount3: Int = 0
        var motionInProgress: Boolean = false
        var showNotificationButton3: Boolean = false
        var showHistoryButton3: Boolean = false
        var showSwitchNumberButton = false

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads values in the same sequence as writeToParcel: booleans through toBoolean, enums as
         * ordinal ints, then two parcelables, two ints and four booleans.
         */
        constructor(source: Parcel) : super(source) {
            enableMotion3 = source.toBoolean()
            // Enums travel as ordinals and are turned back by indexing values(). Reordering or
            // inserting enum constants therefore maps saved states to different constants.
            signInState3 = SignInState.values()[source.readInt()]
            language3 = Language.values()[source.readInt()]
            headerData3 = source.readParcelable(HeaderData::class.java.classLoader)
            pointStatusResponse = source.readParcelable(PointStatusResponse::class.java.classLoader)
            unreadNotificationCount3 = source.readInt()
            onTopPackageCount2 = source.readInt()
            motionInProgress = source.toBoolean()
            showNotificationButton3 = source.toBoolean()
            showHistoryButton3 = source.toBoolean()
            showSwitchNumberButton = source.toBoolean()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.fromBoolean(enableMotion3)
            out.writeInt(signInState3.ordinal)
            // A null language is written as 0, so after restore it becomes Language.values()[0]
            // rather than null.
            out.writeInt(language3?.ordinal ?: 0)
            out.writeParcelable(headerData3, flags)
            out.writeParcelable(pointStatusResponse, flags)
            out.writeInt(unreadNotificationCount3)
            out.writeInt(onTopPackageCount2)
            out.fromBoolean(motionInProgress)
            out.fromBoolean(showNotificationButton3)
            out.fromBoolean(showHistoryButton3)
            out.fromBoolean(showSwitchNumberButton)
        }

        companion object {
            @Suppress("DEPRECATION")
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Returns badge_fibre for FIBER users and badge_default for everyone else, including when
     * headerData is null. This drawable is used for the expanded header.
     */
    fun getBadgeImage(): Int {
        val userType = headerData?.userType
        val privilegeType = headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType()
        return when {
            userType == UserType.FIBER -> R.drawable.badge_fibre
            else -> R.drawable.badge_default
        }
    }

    /**
     * Checks run in order, so a FIBER user gets type_badge_fibre whatever the privilege type. The
     * three SERENADE tiers map to their own badges. A null privilege type, which includes null
     * headerData, returns 0 rather than a drawable. Any other privilege type gets
     * type_badge_default.
     */
    fun getTypeBadgeImage(): Int {
        return when {
            headerData?.userType == UserType.FIBER -> R.drawable.type_badge_fibre
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_GOLD -> R.drawable.badge_serenade_gold
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_EMERALD -> R.drawable.badge_serenade_emerald
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_PLATINUM -> R.drawable.badge_serenade_platinum
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == null -> 0
            else -> R.drawable.type_badge_default
        }
    }

    /**
     * FIBER users get the fibre title first. Each of the three SERENADE tiers shares the
     * header_serenade_tier string, and all other cases, including null data, get
     * header_serenade_ais_customer.
     */
    fun getSerenadeTitle(): String {
        return when {
            headerData?.userType == UserType.FIBER -> context.getString(R.string.header_serenade_ais_fibre)
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_EMERALD -> {
                context.getString(R.string.header_serenade_tier)
            }
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_GOLD -> {
                context.getString(R.string.header_serenade_tier)
            }
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_PLATINUM -> {
                context.getString(R.string.header_serenade_tier)
            }
            else -> context.getString(R.string.header_serenade_ais_customer)
        }
    }

    /**
     * Returns the tier name only for SERENADE_EMERALD, SERENADE_GOLD or SERENADE_PLATINUM, and
     * null otherwise. Callers append it to getSerenadeTitle only when the result is non-blank.
     */
    fun getSerenadeTier(): String? {
        return when {
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_EMERALD -> {
                context.getString(R.string.header_serenade_tier_emerald)
            }
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_GOLD -> {
                context.getString(R.string.header_serenade_tier_gold)
            }
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_PLATINUM -> {
                context.getString(R.string.header_serenade_tier_platinum)
            }
            else -> null
        }
    }

    /**
     * Rebuilds the header for the given state. Each inflating branch clears the children, inflates
     * with attachToRoot true and stores the binding. It then passes this view and the current data
     * into the binding and installs a transition listener, and every call ends by applying
     * enableMotion.
     */
    fun setupView(signInState: SignInState) {
        val inflater = LayoutInflater.from(context)

        when (signInState) {
            SignInState.NOT_SIGN_IN -> {
                // Clearing first keeps only one header layout attached to this FrameLayout at a
                // time.
                removeAllViews()
                val binding = DataBindingUtil.inflate<LayoutPackageHeaderNotSignedInBinding>(
                    inflater, R.layout.layout_package_header_not_signed_in, this, true
                )
                bindingNotSignedIn = binding
                binding.setHeaderView(this)
                // Reports user-driven progress to onMotionProgressChanged. When motionInProgress
                // is set, it instead swallows one change and clears the flag.
                bindingNotSignedIn.headerMotionLayout.setTransitionListener(object : TransitionAdapter() {
                    override fun onTransitionChange(layout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                        if (!motionInProgress) {
                            onMotionProgressChanged.invoke(progress)
                        } else {
                            motionInProgress = false
                        }
                    }

                    override fun onTransitionCompleted(layout: MotionLayout, currentID: Int) {
                        motionInProgress = false
                        // expandedActionView can be clicked only in the expanded constraint set;
                        // other completed ids leave its clickability as it is.
                        when (currentID) {
                            R.id.header_expanded -> bindingNotSignedIn.expandedActionView.isClickable = true
                            R.id.header_collapsed -> bindingNotSignedIn.expandedActionView.isClickable = false
                        }
                    }
                })
            }

            SignInState.LAST_SIGN_IN -> {
                removeAllViews()
                val binding = DataBindingUtil.inflate<LayoutPackageHeaderLastSignedInBinding>(
                    inflater, R.layout.layout_package_header_last_signed_in, this, true
                )
                bindingLastSignedIn = binding
                binding.setHeaderView(this)
                binding.setHeaderData(headerData)
                binding.headerMotionLayout.setTransitionListener(object : TransitionAdapter() {
                    override fun onTransitionChange(layout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                        if (!motionInProgress) {
                            onMotionProgressChanged.invoke(progress)
                        } else {
                            motionInProgress = false
                        }
                    }

                    override fun onTransitionCompleted(layout: MotionLayout, currentID: Int) {
                        motionInProgress = false
                        when (currentID) {
                            R.id.header_expanded -> bindingLastSignedIn.expandedActionView.isClickable = true
                            R.id.header_collapsed -> bindingLastSignedIn.expandedActionView.isClickable = false
                        }
                    }
                })
            }

            SignInState.SIGNED_IN -> {
                removeAllViews()
                // The roaming layout receives the notification, switch-number and unread-count
                // values but not showHistoryButton.
                if (showRoamingHeader) {
                    val binding = DataBindingUtil.inflate<LayoutPackageHeaderRoamingNoActiveRecommendBinding>(
                        inflater, R.layout.layout_package_header_roaming_no_active_recommend, this, true
                    )
                    bindingRoaming = binding
                    binding.setHeaderView(this)
                    binding.setHeaderData(headerData)
                    bindingRoaming.setShowNotificationButton(showNotificationButton)
                    bindingRoaming.setShowSwitchNumberButton(showSwitchNumberButton)
                    bindingRoaming.setUnreadNotificationCount(unreadNotificationCount)
                    bindingRoaming.headerMotionLayout.setTransitionListener(object : TransitionAdapter() {
                        override fun onTransitionChange(layout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                            if (!motionInProgress) {
                                onMotionProgressChanged.invoke(progress)
                                LeveledLog.debug("ChangeClick")
                            } else {
                                motionInProgress = false
                            }
                        }

                        override fun onTransitionCompleted(layout: MotionLayout, currentID: Int) {
                            motionInProgress = false
                        }
                    })
                    // Runs after the binding is stored so that the title and badge are set right
                    // after inflation. In this branch bindingSignedIn may not be initialized, in
                    // which case the exception is caught inside.
                    refreshSerenadeAndBadge()
                } else {
                    val binding = DataBindingUtil.inflate<LayoutPackageHeaderSignedInBinding>(
                        inflater, R.layout.layout_package_header_signed_in, this, true
                    )
                    bindingSignedIn = binding
                    bindingSignedIn.setHeaderView(this)
                    bindingSignedIn.setHeaderData(headerData)
                    bindingSignedIn.setShowHistoryButton(showHistoryButton)
                    bindingSignedIn.setShowNotificationButton(showNotificationButton)
                    bindingSignedIn.setShowSwitchNumberButton(showSwitchNumberButton)
                    bindingSignedIn.setUnreadNotificationCount(unreadNotificationCount)
                    // Starts the skeleton placeholder at once. refreshCurrentPackage later ends it
                    // with LoadState.Done.
                    applyLoadState(LoadState.Loading)
                    bindingSignedIn.headerMotionLayout.setTransitionListener(object : TransitionAdapter() {
                        override fun onTransitionChange(layout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                            if (!motionInProgress) {
                                onMotionProgressChanged.invoke(progress)
                                LeveledLog.debug("ChangeClick")
                            } else {
                                motionInProgress = false
                            }
                        }

                        // The badge swaps with the collapse state, but only when
                        // layout.getViewById(R.id.header_badge) is non-null. The expanded layout uses
                        // getBadgeImage and the collapsed layout uses getTypeBadgeImage.
                        override fun onTransitionCompleted(layout: MotionLayout, currentID: Int) {
                            motionInProgress = false
                            when (currentID) {
                                R.id.header_expanded -> {
                                    bindingSignedIn.seeMyPackagesButton.isClickable = true
                                    layout.getViewById(R.id.header_badge)?.let {
                                        bindingSignedIn.headerSerenadeTierImageView.setImageResource(getBadgeImage())
                                        bindingSignedIn.headerSerenadeTierImageView.requestLayout()
                                    }
                                }
                                R.id.header_collapsed -> {
                                    bindingSignedIn.seeMyPackagesButton.isClickable = false
                                    layout.getViewById(R.id.header_badge)?.let {
                                        bindingSignedIn.headerSerenadeTierImageView.setImageResource(getTypeBadgeImage())
                                        bindingSignedIn.headerSerenadeTierImageView.requestLayout()
                                    }
                                }
                            }
                        }
                    })
                    // seeMyPackagesButton routes through invokeOnSeeMyPackagesClicked, which runs
                    // whatever callback is current when tapped rather than the one present at
                    // setup.
                    bindingSignedIn.seeMyPackagesButton.setOnClickListener { invokeOnSeeMyPackagesClicked() }
                    // Pushes the serenade title and badge into the fresh signed-in binding.
                    refreshSerenadeAndBadge()
                }
            }

            // NO_STATE does not call removeAllViews, so any previously inflated header stays
            // attached.
            SignInState.NO_STATE -> {}
        }
        // Runs for every state so that a freshly inflated header_transition picks up enableMotion.
        // The NO_STATE case does nothing here.
        applyMotionEnable()
    }

    /**
     * Every branch uses bindingSignedIn, so this needs the signed-in layout to have been inflated.
     * States other than Done, Error and Loading are ignored.
     */
    fun applyLoadState(state: LoadState) {
        when (state) {
            is LoadState.Done -> {
                loadingAnimator?.hide()
                bindingSignedIn.seeMyPackagesButton.visibility = View.VISIBLE
                // Mirrors refreshCurrentPackage: the tier image shows only while the first main
                // package has no name. For example, a null package list gives a null name and
                // VISIBLE, while a name of "X" gives GONE.
                bindingSignedIn.headerSerenadeTierImageView.visibility = if (headerCurrentPackageData?.main?.packages?.getOrNull(0)?.name.isNullOrEmpty()) VISIBLE else GONE
                loadingAnimator = null
            }
            is LoadState.Error -> {
                loadingAnimator?.hide()
                bindingSignedIn.seeMyPackagesButton.visibility = View.VISIBLE
                bindingSignedIn.headerSerenadeTierImageView.visibility = GONE
                loadingAnimator = null
                // On error the user-info and card-section views are hidden as well, and Loading
                // makes them visible again.
                bindingSignedIn.headerUserInfoView.visibility = GONE
                bindingSignedIn.headerCardSectionImageView.visibility = GONE
            }
            is LoadState.Loading -> {
                // Binds a skeleton built from layout_package_header_loading over
                // headerContentLayout and shows it right away.
                val placeholder = Skeleton.bind(bindingSignedIn.headerContentLayout)
                    .load(R.layout.layout_package_header_loading)
                    .show()
                if (loadingAnimator != placeholder) {
                    loadingAnimator = placeholder
                } else {
                    loadingAnimator?.show()
                }
                // INVISIBLE keeps the button's space in the layout while loading, whereas the tier
                // image is removed with GONE.
                bindingSignedIn.seeMyPackagesButton.visibility = View.INVISIBLE
                bindingSignedIn.headerSerenadeTierImageView.visibility = GONE
                bindingSignedIn.headerUserInfoView.visibility = VISIBLE
                bindingSignedIn.headerCardSectionImageView.visibility = VISIBLE
            }
            else -> {}
        }
    }

    fun invokeOnSeeMyPackagesClicked() {
        onSeeMyPackagesClicked()
    }

    /**
     * Animates only in SIGNED_IN and only once bindingSignedIn has been inflated. Other states
     * return without doing anything.
     */
    fun playNotificationAnimation() {
        when (signInState) {
            SignInState.NOT_SIGN_IN -> {}
            SignInState.SIGNED_IN -> {
                if (this::bindingSignedIn.isInitialized) {
                    val anim = AnimationUtils.loadAnimation(context, R.anim.anim_notification)
                    bindingSignedIn.notificationImageView.startAnimation(anim)
                }
            }
            else -> {}
        }
    }

    /**
     * Updates whichever binding the current state uses. A binding that has not been initialized
     * throws here, and the exception is caught and printed, so nothing further in the block runs.
     */
    fun refreshSerenadeAndBadge() {
        try {
            when (signInState) {
                SignInState.NOT_SIGN_IN -> {
                }
                SignInState.LAST_SIGN_IN -> {
                    bindingLastSignedIn.setHeaderData(headerData)
                }
                SignInState.SIGNED_IN -> {
                    if (showRoamingHeader) {
                        bindingRoaming.setHeaderData(headerData)
                    }
                    bindingSignedIn.setHeaderData(headerData)
                    val serenadeTier = getSerenadeTier()
                    // For example, SERENADE_GOLD gives the header_serenade_tier string, a space,
                    // then header_serenade_tier_gold. A non-serenade user gets the title alone.
                    if (!serenadeTier.isNullOrBlank()) {
                        bindingSignedIn.setSerenadeTitle(getSerenadeTitle() + " " + getSerenadeTier())
                    } else {
                        bindingSignedIn.setSerenadeTitle(getSerenadeTitle())
                    }

                    bindingSignedIn.setBadgeImage(getBadgeImage())
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies headerCurrentPackageData to the signed-in layout in a fixed sequence: data and
     * package, visibilities, title, badge, on-top count, fibre visibility, and finally Done to
     * hide the skeleton. An exception at any step skips the rest, including hiding the skeleton.
     */
    fun refreshCurrentPackage() {
        try {
            when (signInState) {
                SignInState.NOT_SIGN_IN -> {
                }
                SignInState.LAST_SIGN_IN -> {
                    bindingLastSignedIn.setHeaderData(headerData)
                }
                SignInState.SIGNED_IN -> {
                    if (showRoamingHeader) {
                        bindingRoaming.setHeaderData(headerData)
                    }
                    bindingSignedIn.setHeaderData(headerData)
                    bindingSignedIn.setCurrentPackage(headerCurrentPackageData)
                    // Only the first main package's name is read. An empty packages list gives a
                    // null name.
                    val name = headerCurrentPackageData?.main?.packages?.getOrNull(0)?.name
                    val tier = name.isNullOrEmpty()
                    // With a name such as "X", tier is false: user info and the package name show
                    // and the tier image is hidden. With a null or empty name the reverse holds.
                    bindingSignedIn.headerUserInfoView.visibility = if (tier) GONE else VISIBLE
                    // The tier image is shown only while no package name is available
                    bindingSignedIn.headerSerenadeTierImageView.visibility = if (tier) VISIBLE else GONE
                    bindingSignedIn.textViewCurrentPackageName.visibility = if (tier) GONE else VISIBLE

                    val serenadeTier = getSerenadeTier()
                    if (!serenadeTier.isNullOrBlank()) {
                        bindingSignedIn.setSerenadeTitle(getSerenadeTitle() + " " + getSerenadeTier())
                    } else {
                        bindingSignedIn.setSerenadeTitle(getSerenadeTitle())
                    }

                    bindingSignedIn.setBadgeImage(getBadgeImage())
                    // A missing ontop list counts as 0, which hides onTopPackageCountTextView.
                    setOnTopPackageCount(headerCurrentPackageData?.ontop?.packages?.size ?: 0)
                    updateSignedInVisibility()
                    applyLoadState(LoadState.Done)
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the image into the background of whichever layout is current, with
     * header_background_placeholder as the placeholder drawable. NO_STATE ignores the call.
     */
    fun loadBackgroundImage(imgUrl: String) {
        when (signInState) {
            SignInState.NOT_SIGN_IN -> {
                bindingNotSignedIn.headerBackgroundImageView.loadImage(imgUrl, 0F, context.getDrawable(R.drawable.header_background_placeholder))
            }
            SignInState.LAST_SIGN_IN -> {
                bindingLastSignedIn.headerBackgroundImageView.loadImage(imgUrl, 0F, context.getDrawable(R.drawable.header_background_placeholder))
            }
            SignInState.SIGNED_IN -> {
                if (showRoamingHeader) {
                    bindingRoaming.headerBackgroundImageView.loadImage(imgUrl, 0F, context.getDrawable(R.drawable.header_background_placeholder))
                } else {
                    bindingSignedIn.headerBackgroundImageView.loadImage(imgUrl, 0F, context.getDrawable(R.drawable.header_background_placeholder))
                }
            }
            else -> {}
        }
    }

    /**
     * motionInProgress is set before the progress is assigned, so the transition listeners do not
     * forward this externally driven change to onMotionProgressChanged. Each layout's listener
     * clears the flag again, when that change arrives or in onTransitionCompleted.
     */
    fun setMotionProgress(progress: Float) {
        motionInProgress = true
        when (signInState) {
            SignInState.NOT_SIGN_IN -> {
                bindingNotSignedIn.headerMotionLayout.progress = progress
            }
            SignInState.LAST_SIGN_IN -> {
                bindingLastSignedIn.headerMotionLayout.progress = progress
            }
            SignInState.SIGNED_IN -> {
                if (showRoamingHeader) {
                    bindingRoaming.headerMotionLayout.progress = progress
                } else {
                    bindingSignedIn.headerMotionLayout.progress = progress
                }
            }
            else -> {}
        }
    }

    /**
     * Every branch looks up R.id.header_transition, so each header layout's motion scene must
     * define a transition with that id.
     */
    fun applyMotionEnable() {
        when (signInState) {
            SignInState.NOT_SIGN_IN -> {
                bindingNotSignedIn.headerMotionLayout.getTransition(R.id.header_transition).setEnabled(enableMotion)
            }
            SignInState.LAST_SIGN_IN -> {
                bindingLastSignedIn.headerMotionLayout.getTransition(R.id.header_transition).setEnabled(enableMotion)
            }
            SignInState.SIGNED_IN -> {
                if (showRoamingHeader) {
                    bindingRoaming.headerMotionLayout.getTransition(R.id.header_transition).setEnabled(enableMotion)
                } else {
                    bindingSignedIn.headerMotionLayout.getTransition(R.id.header_transition).setEnabled(enableMotion)
                }
            }
            else -> {}
        }
    }

    /**
     * A count of 0 or less hides the text. A count of 3, for example, shows count_on_top_packages
     * formatted with 3. Only SIGNED_IN writes to bindingSignedIn, and an exception from it is
     * caught and printed.
     */
    fun updateOnTopPackageText(count: Int) {
        try {
            when (signInState) {
                SignInState.NOT_SIGN_IN -> {
                }
                SignInState.LAST_SIGN_IN -> {
                }
                SignInState.SIGNED_IN -> {
                    if (count <= 0) {
                        bindingSignedIn.onTopPackageCountTextView.visibility = GONE
                    } else {
                        bindingSignedIn.onTopPackageCountTextView.visibility = VISIBLE
                        val text = String.format(
                            resources.getString(R.string.count_on_top_packages),
                            count
                        )
                        bindingSignedIn.onTopPackageCountTextView.text = text
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the regular signed-in binding is updated; the roaming layout keeps the value it
     * received in setupView.
     */
    fun updateSwitchNumberButton() {
        try {
            when (signInState) {
                SignInState.SIGNED_IN -> {
                    bindingSignedIn.setShowSwitchNumberButton(showSwitchNumberButton)
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only bindingSignedIn receives the count, and only in SIGNED_IN; the roaming layout keeps the
     * count it got at inflation.
     */
    fun updateUnreadBadge(count: Int) {
        try {
            when (signInState) {
                SignInState.SIGNED_IN -> bindingSignedIn.setUnreadNotificationCount(count)
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The card section is shown for every user type. FIBER also shows the fibre section, other
     * types hide it, and ROAMING leaves its visibility as it was.
     */
    fun updateSignedInVisibility() {
        when (signInState) {
            SignInState.SIGNED_IN -> {
                when (headerData?.userType) {
                    UserType.FIBER -> {
                        bindingSignedIn.headerCardSectionImageView.visibility = VISIBLE
                        bindingSignedIn.fibreSectionView.visibility = VISIBLE
                    }
                    UserType.ROAMING -> {
                        bindingSignedIn.headerCardSectionImageView.visibility = VISIBLE
                    }
                    else -> {
                        bindingSignedIn.headerCardSectionImageView.visibility = VISIBLE
                        bindingSignedIn.fibreSectionView.visibility = GONE
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * These invoke* methods run the callback that is stored when they are called.
     * seeMyPackagesButton uses invokeOnSeeMyPackagesClicked in the same way.
     */
    fun invokeOnLoginClicked() {
        onLoginClicked()
    }

    fun invokeOnHamburgerClicked() {
        onHamburgerClicked()
    }

    fun invokeOnProfileIconClicked() {
        onProfileIconClicked()
    }

    fun invokeOnLoginWithDifferentAccount() {
        onLoginWithDifferentAccount()
    }

    fun invokeOnChangeNumberClick() {
        onChangeNumberClick()
    }

    fun invokeOnSwitchLanguageClicked() {
        onSwitchLanguageClicked()
    }

    fun invokeOnSearchClicked() {
        onSearchClicked()
    }

    fun invokeOnNotificationClicked() {
        onNotificationClicked()
    }

    fun invokeOnAunJaiHeaderClicked() {
        onAunJaiHeaderClicked()
    }

    fun invokeOnHistoryButtonClicked() {
        onHistoryButtonClicked()
    }
}
