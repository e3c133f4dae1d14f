/*
 * A FrameLayout header that inflates one of three data-bound layouts, chosen by sign-in state, and
 * fills it from header data, point status and an unread notification count. Setters on headerData,
 * pointStatus and unreadNotificationCount push each change into whichever binding is current.
 * Point and notification updates act only when signInState is SIGNED_IN. The binding fields are
 * lateinit and set only in setupView, so a caller assigns signInState and then calls setupView
 * before the other methods read that state's binding. Each layout's MotionLayout reports
 * transition progress to onMotionProgressChanged unless setMotionProgress is driving it, and the
 * nested SavedState parcels the view's fields across re-creation.
 */
package com.zalvemex.android.library_header_view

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
import androidx.core.content.ContextCompat
import androidx.core.os.ParcelCompat
import androidx.databinding.DataBindingUtil
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.UserType
import java.text.NumberFormat
import java.util.Locale
import norterio.LayoutHeaderLastSignedIn2Binding
import norterio.LayoutHeaderNotSignedIn2Binding
import norterio.LayoutHeaderSignedIn2Binding
import norterio.HeaderButtons
import norterio.LeveledLog
import norterio.convertDateFormat
import norterio.formatDecimal
import norterio.loadImage

class HeaderView2 : FrameLayout {

    /**
     * Only the binding for the state most recently passed to setupView is attached, because
     * removeAllViews detaches the others. A binding that was never inflated throws
     * UninitializedPropertyAccessException when read.
     */
    lateinit var bindingNotSignedIn: LayoutHeaderNotSignedIn2Binding
    lateinit var bindingLastSignedIn: LayoutHeaderLastSignedIn2Binding
    lateinit var bindingSignedIn: LayoutHeaderSignedIn2Binding

    /**
     * Selects which binding every state-dependent method reads. Assigning it inflates nothing, and
     * applyMotionEnabled reads this field rather than setupView's parameter, so setupView should
     * be called with the same value.
     */
    var signInState: SignInState = SignInState.NO_STATE
    /**
     * Only compared with Language.TH; the result is passed as isLocaleTh when expiry dates are
     * converted in getBonusAndExpired.
     */
    var language: Language? = null

    /**
     * Each assignment, the one made during state restore included, calls refreshHeader. If no
     * layout exists yet for the current state, the resulting exception is caught and printed
     * there.
     */
    var headerData: HeaderData? = null
        set(value) {
            field = value
            refreshHeader()
        }

    /**
     * refreshPointStatus ends by calling refreshHeader, so one assignment updates both the point
     * rows and the badge and title rows.
     */
    var pointStatus: PointStatusResponse? = null
        set(value) {
            field = value
            refreshPointStatus()
        }

    /**
     * Any positive value replays the bell animation, so assigning 3 twice animates twice, while 0
     * only updates the count.
     */
    var unreadNotificationCount: Int = 0
        set(value) {
            field = value
            applyUnreadCount(value)
            if (value > 0) {
                playNotificationAnimation()
            }
        }

    /**
     * True from setMotionProgress until the next transition completes. While it is true, the
     * transition listeners do not forward progress, so externally driven progress is not echoed
     * back to onMotionProgressChanged.
     */
    private var motionActive = false
    /**
     * Read when the signed-in layout is inflated, and showSwitchNumberButton also by
     * applySwitchNumberVisibility. A later change reaches the layout only through those calls.
     */
    var showNotificationButton: Boolean = false
    var showHistoryButton: Boolean = false
    var showSwitchNumberButton: Boolean = false

    /**
     * Each handler is invoked only by its matching fire* method, and any return value is ignored.
     */
    var onLoginClicked: () -> Any = {}
    /**
     * Assigning this handler re-runs HeaderButtons.bind with this view and whether signInState is
     * SIGNED_IN, so the flag reflects the state at assignment time. The same applies to the other
     * handlers whose setters call HeaderButtons.bind.
     */
    var onHamburgerClicked: () -> Any = HeaderButtons.NONE
        set(value) { field = value; HeaderButtons.bind(this, this, signInState == SignInState.SIGNED_IN) }
    var onProfileIconClicked: () -> Any = {}
    var onLoginWithDifferentAccount: () -> Any = {}
    var onChangeNumberClick: () -> Any = {}
    var onPointClicked: () -> Any = {}
    var onRegisterPointClicked: () -> Any = {}
    var onSwitchLanguageClicked: () -> Any = HeaderButtons.NONE
        set(value) { field = value; HeaderButtons.bind(this, this, signInState == SignInState.SIGNED_IN) }
    var onSearchClicked: () -> Unit = HeaderButtons.NONE
        set(value) { field = value; HeaderButtons.bind(this, this, signInState == SignInState.SIGNED_IN) }
    var onNotificationClicked: () -> Unit = {}
    var onScanBarcodeClicked: () -> Any = HeaderButtons.NONE
        set(value) { field = value; HeaderButtons.bind(this, this, signInState == SignInState.SIGNED_IN) }
    var onAunJaiHeaderClicked: () -> Any = HeaderButtons.NONE
        set(value) { field = value; HeaderButtons.bind(this, this, signInState == SignInState.SIGNED_IN) }
    var onHistoryButtonClicked: () -> Any = {}
    /**
     * The transition listeners installed in setupView read this property on each call, so a
     * replacement takes effect without re-inflating.
     */
    var onMotionProgressChanged: (Float) -> Unit = {}
    /**
     * applyMotionEnabled re-applies this after every inflation, so the value carries over when the
     * state changes.
     */
    var enableMotion: Boolean = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // NO_STATE makes setupView inflate nothing, so the view has no children until a caller
        // switches to another state.
        signInState = SignInState.NO_STATE
        setupView(signInState)
    }

    /**
     * Fields are assigned through their setters, so the header, point and count refreshes run
     * before setupView rebuilds the layout for the restored state. Those refreshes either touch
     * the previous layout or are caught and printed.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not this view's SavedState goes straight to the superclass unchanged.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            enableMotion = state.enableMotion
            signInState = state.signInState
            language = state.language
            headerData = state.headerData
            pointStatus = state.pointStatus
            unreadNotificationCount = state.unreadNotificationCount
            motionActive = state.motionActive
            showNotificationButton = state.showNotificationButton
            showHistoryButton = state.showHistoryButton
            // The restored state's layout is built here, as callers skip setupView for an
            // unchanged state.
            setupView(signInState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Writes the same fields that onRestoreInstanceState reads back. The click handlers are not
     * part of the saved state.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.enableMotion = enableMotion
        savedState.signInState = signInState
        savedState.language = language
        savedState.headerData = headerData
        savedState.pointStatus = pointStatus
        savedState.unreadNotificationCount = unreadNotificationCount
        savedState.motionActive = motionActive
        savedState.showNotificationButton = showNotificationButton
        savedState.showHistoryButton = showHistoryButton
        return savedState
    }

    /**
     * Looks up the header_transition id in the current layout's MotionLayout, so each of the three
     * layouts needs that transition, and the current state's binding must already be inflated.
     */
    fun applyMotionEnabled() {
        when (signInState) {
            SignInState.NO_STATE -> {}
            SignInState.NOT_SIGN_IN -> bindingNotSignedIn.headerMotionLayout.getTransition(R.id.header_transition).setEnabled(enableMotion)
            SignInState.LAST_SIGN_IN -> bindingLastSignedIn.headerMotionLayout.getTransition(R.id.header_transition).setEnabled(enableMotion)
            SignInState.SIGNED_IN -> bindingSignedIn.headerMotionLayout.getTransition(R.id.header_transition).setEnabled(enableMotion)
        }
    }

    /**
     * Replaces all children with the layout for the given state, sets the layout's headerView
     * variable to this view, installs a transition listener, and finally re-applies enableMotion.
     * NO_STATE skips removeAllViews, so existing children stay in place.
     */
    fun setupView(signInState: SignInState) {
        val inflater = LayoutInflater.from(context)
        when (signInState) {
            SignInState.NO_STATE -> {}
            SignInState.NOT_SIGN_IN -> {
                // Clearing before inflating keeps exactly one header layout attached; the inflate
                // call attaches the new layout to this view because its last argument is true.
                removeAllViews()
                bindingNotSignedIn = DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_header_not_signed_in_2,
                    this,
                    true
                )
                bindingNotSignedIn.headerView = this
                // On completion, motionActive is cleared and the action layout becomes clickable
                // at header_state_clickable and unclickable at header_state_unclickable. Any other
                // end state leaves its clickability as it was.
                bindingNotSignedIn.headerMotionLayout.setTransitionListener(object : TransitionAdapter() {
                    override fun onTransitionChange(
                        layout: MotionLayout,
                        startId: Int,
                        endId: Int,
                        progress: Float
                    ) {
                        if (!motionActive) {
                            onMotionProgressChanged.invoke(progress)
                        }
                    }

                    override fun onTransitionCompleted(
                        layout: MotionLayout,
                        currentId: Int
                    ) {
                        motionActive = false
                        if (currentId == R.id.header_state_clickable) {
                            bindingNotSignedIn.headerActionLayout.isClickable = true
                        } else if (currentId == R.id.header_state_unclickable) {
                            bindingNotSignedIn.headerActionLayout.isClickable = false
                        }
                    }
                })
            }

            SignInState.LAST_SIGN_IN -> {
                removeAllViews()
                bindingLastSignedIn = DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_header_last_signed_in_2,
                    this,
                    true
                )
                bindingLastSignedIn.headerView = this
                // Unlike the not-signed-in layout, this one binds headerData at inflation, so data
                // assigned before the switch shows at once.
                bindingLastSignedIn.headerData = headerData
                bindingLastSignedIn.headerMotionLayout.setTransitionListener(object : TransitionAdapter() {
                    override fun onTransitionChange(
                        layout: MotionLayout,
                        startId: Int,
                        endId: Int,
                        progress: Float
                    ) {
                        if (!motionActive) {
                            onMotionProgressChanged.invoke(progress)
                        }
                    }

                    override fun onTransitionCompleted(
                        layout: MotionLayout,
                        currentId: Int
                    ) {
                        motionActive = false
                        if (currentId == R.id.header_state_clickable) {
                            bindingLastSignedIn.headerActionLayout.isClickable = true
                        } else if (currentId == R.id.header_state_unclickable) {
                            bindingLastSignedIn.headerActionLayout.isClickable = false
                        }
                    }
                })
            }
            SignInState.SIGNED_IN -> {
                removeAllViews()
                bindingSignedIn = DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_header_signed_in_2,
                    this,
                    true
                )
                bindingSignedIn.headerView = this
                bindingSignedIn.headerData = headerData
                // Inflation is the only point where showHistoryButton and showNotificationButton
                // reach the layout.
                bindingSignedIn.showHistoryButton = showHistoryButton
                bindingSignedIn.showNotificationButton = showNotificationButton
                bindingSignedIn.showSwitchNumberButton = showSwitchNumberButton
                bindingSignedIn.unreadNotificationCount = unreadNotificationCount
                bindingSignedIn.headerMotionLayout.setTransitionListener(object : TransitionAdapter() {
                    override fun onTransitionChange(
                        layout: MotionLayout,
                        startId: Int,
                        endId: Int,
                        progress: Float
                    ) {
                        if (!motionActive) {
                            onMotionProgressChanged.invoke(progress)
                            // A fixed tag is logged on every forwarded progress step of the
                            // signed-in layout.
                            LeveledLog.log("ChangeClick")
                        }
                    }

                    override fun onTransitionCompleted(
                        layout: MotionLayout,
                        currentId: Int
                    ) {
                        motionActive = false
                        if (currentId == R.id.header_state_clickable) {
                            bindingSignedIn.headerActionLayout.isClickable = true
                        } else if (currentId == R.id.header_state_unclickable) {
                            bindingSignedIn.headerActionLayout.isClickable = false
                        }
                    }
                })
                // Both refreshes read bindingSignedIn, so they must run after the inflate above;
                // refreshPointStatus calls refreshHeader a second time.
                refreshHeader()
                refreshPointStatus()

                // Tapping the action area fires onPointClicked, and the transition listener above
                // decides whether it is clickable.
                bindingSignedIn.headerActionLayout.setOnClickListener {
                    firePointClicked()
                }
            }
        }
        // Runs for every state and does nothing for NO_STATE.
        applyMotionEnabled()
    }

    /**
     * False while language is still null.
     */
    fun isThaiLanguage() = language == Language.TH

    /**
     * Both values are turned into strings and parsed as Int, so a null pointStatus gives the
     * string "null", which fails to parse. Example: points 1200 and bonus 300 give "1500", which
     * is formatted as "1,500".
     */
    private fun getSummaryPoints(): String {
        val _bonusPoint = pointStatus?.pointsBonus.toString().toIntOrNull()
        val _mainPoint = pointStatus?.points.toString().toIntOrNull()

        if (_bonusPoint != null && _mainPoint != null) {
            return formatPointsText((_mainPoint + _bonusPoint).toString())
        }
        // Points that cannot be parsed are shown as "0"
        return formatPointsText("")
    }

    fun formatPointsText(value: String): String {
        return if (value.isNotEmpty()) {
            NumberFormat.getNumberInstance(Locale.US).format(value.toDouble())
        } else "0"
    }

    /**
     * Each fire* method only invokes the handler currently assigned, so replacing a handler takes
     * effect on the next click without rebinding.
     */
    fun fireHamburgerClicked() {
        onHamburgerClicked.invoke()
    }

    fun fireLoginClicked() {
        onLoginClicked.invoke()
    }

    fun fireChangeNumberClick() {
        onChangeNumberClick.invoke()
    }

    fun firePointClicked() {
        onPointClicked.invoke()
    }

    fun fireRegisterPointClicked() {
        onRegisterPointClicked.invoke()
    }

    fun fireNotificationClicked() {
        onNotificationClicked.invoke()
    }

    fun fireHistoryButtonClicked() {
        onHistoryButtonClicked.invoke()
    }

    fun fireLoginWithDifferentAccount() {
        onLoginWithDifferentAccount.invoke()
    }

    fun fireSearchClicked() {
        onSearchClicked.invoke()
    }

    fun fireSwitchLanguageClicked() {
        onSwitchLanguageClicked.invoke()
    }

    fun fireScanBarcodeClicked() {
        onScanBarcodeClicked.invoke()
    }

    fun fireAunJaiHeaderClicked() {
        onAunJaiHeaderClicked.invoke()
    }

    fun fireProfileIconClicked() {
        onProfileIconClicked.invoke()
    }

    /**
     * Checks run in order, so a FIBER user gets the fibre badge whatever the privilege type, and 0
     * is returned when no case matches. The privilege type is looked up again for each branch.
     */
    fun getBadgeImage(): Int {
        return when {
            headerData?.userType == UserType.FIBER -> {
                R.drawable.badge_fibre
            }
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.AIS_CUSTOMER -> {
                R.drawable.badge_customer
            }
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_GOLD -> {
                R.drawable.badge_serenade_gold
            }
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_EMERALD -> {
                R.drawable.badge_serenade_emerald
            }
            headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType() == PrivilegeType.SERENADE_PLATINUM -> {
                R.drawable.badge_serenade_platinum
            }
            else -> {
                0
            }
        }
    }

    /**
     * FIBER is checked first. The three Serenade tiers share one title, and a missing privilege
     * type, including missing headerData, yields "-". Any other type, AIS_CUSTOMER among them,
     * gets the customer title. refreshHeader compares the result against "-" and the customer
     * string to pick a row.
     */
    fun getSerenadeTitle(): String {
        val privilegeType = headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType()

        return when {
            headerData?.userType == UserType.FIBER -> {
                context.getString(R.string.header_serenade_fibre)
            }
            privilegeType == PrivilegeType.SERENADE_GOLD || privilegeType == PrivilegeType.SERENADE_EMERALD || privilegeType == PrivilegeType.SERENADE_PLATINUM -> {
                context.getString(R.string.header_serenade_tier)
            }
            privilegeType == null -> {
                "-"
            }
            else -> {
                context.getString(R.string.header_serenade_customer)
            }
        }
    }

    /**
     * Depends only on the privilege type, not on userType, so a FIBER user with a Serenade tier
     * still gets a tier name.
     */
    fun getSerenadeTier(): String? {
        val privilegeType = headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType()

        return when (privilegeType) {
            PrivilegeType.SERENADE_GOLD -> {
                context.getString(R.string.header_serenade_gold)
            }
            PrivilegeType.SERENADE_EMERALD -> {
                context.getString(R.string.header_serenade_emerald)
            }
            PrivilegeType.SERENADE_PLATINUM -> {
                context.getString(R.string.header_serenade_platinum)
            }
            else -> {
                null
            }
        }
    }

    /**
     * When the bonus parses to a positive Int, the result shows the bonus amount with a unit,
     * followed by the bonus expiry. Otherwise bonusText stays empty and only the main points'
     * expiry follows the separating space.
     */
    private fun getBonusAndExpired(): String {
        var bonusText = ""
        val expiredText: String

        val _bonusPoint = pointStatus?.pointsBonus?.toIntOrNull() ?: 0
        // True only for a bonus of exactly 1, which picks the singular unit, e.g. "1" becomes
        // singular and "250" plural. A non-numeric bonus counts as 0 and takes the no-bonus
        // branch.
        val _status = pointStatus?.pointsBonus?.toIntOrNull() == 1
        if (_bonusPoint > 0) {
            if (_status) {
                // formatDecimal is given the "#,###" pattern and "0" as its fallback argument.
                bonusText = "${pointStatus?.pointsBonus?.toDoubleOrNull().formatDecimal("#,###", "0")} ${
                    context.getString(R.string.header_point_unit)
                }"
            } else {
                bonusText = "${pointStatus?.pointsBonus?.toDoubleOrNull().formatDecimal("#,###", "0")} ${
                    context.getString(R.string.header_point_unit_plural)
                }"
            }
            // A null or empty expiry date is shown as "-" inside the header_point_expire_date
            // string; otherwise it is converted from yyyy-MM-dd HH:mm:ss to dd MMM yy.
            expiredText = context.getString(
                R.string.header_point_expire_date,
                if (pointStatus?.pointBonusExpiredDate.isNullOrEmpty()) {
                    "-"
                } else {
                    pointStatus?.pointBonusExpiredDate.convertDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMM yy",
                        isLocaleTh = isThaiLanguage()
                    )
                }
            )
        } else {
            // Same formatting as the bonus expiry, applied to the main points' expiry date.
            expiredText = context.getString(
                R.string.header_point_expire_date,
                if (pointStatus?.pointExpiredDate.isNullOrEmpty()) {
                    "-"
                } else {
                    pointStatus?.pointExpiredDate.convertDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMM yy",
                        isLocaleTh = isThaiLanguage()
                    )
                }
            )
        }
        // With no bonus the result begins with a single space followed by the expiry text.
        return bonusText + " " + expiredText
    }

    /**
     * NO_STATE and NOT_SIGN_IN have nothing to bind, and LAST_SIGN_IN only rebinds headerData. For
     * SIGNED_IN, one of three rows is made visible from getSerenadeTitle: the dash row for "-",
     * the not-registered row for a FIBER user or the customer title, and the ID card row for a
     * Serenade tier. Any exception is caught and printed.
     */
    fun refreshHeader() {
        try {
            when (signInState) {
                SignInState.NO_STATE -> {}
                SignInState.NOT_SIGN_IN -> {}
                SignInState.LAST_SIGN_IN -> {
                    bindingLastSignedIn.headerData = headerData
                }
                SignInState.SIGNED_IN -> {

                    // With available points, the plain title goes to layoutSerenade and the tier
                    // to layoutNationalId. In the else branch, the tier is appended to the title
                    // instead.
                    if (pointStatus?.isAvailablePoint == true) {
                        bindingSignedIn.headerData = headerData
                        bindingSignedIn.layoutSerenade = getSerenadeTitle()
                        bindingSignedIn.layoutNationalId = getSerenadeTier()
                        bindingSignedIn.badgeImage = getBadgeImage()

                        // Example: SERENADE_GOLD gives the tier title, which is neither the
                        // customer title nor "-", and the user is not FIBER, so the ID card row
                        // shows. AIS_CUSTOMER gives the customer title and shows the
                        // not-registered row.
                        if (getSerenadeTitle() != context.getString(R.string.header_serenade_customer)) {

                            if (getSerenadeTitle() == "-") {
                                bindingSignedIn.layoutIDCard.visibility = View.GONE
                                bindingSignedIn.MemberNotRegistered.visibility = View.GONE
                                bindingSignedIn.dash.visibility = View.VISIBLE
                                bindingSignedIn.dash.text = "-"
                            }else if(headerData?.userType == UserType.FIBER){
                                bindingSignedIn.layoutIDCard.visibility = View.GONE
                                bindingSignedIn.MemberNotRegistered.visibility = View.VISIBLE
                                bindingSignedIn.dash.visibility = View.GONE
                            }  else {
                                bindingSignedIn.layoutIDCard.visibility = View.VISIBLE
                                bindingSignedIn.MemberNotRegistered.visibility = View.GONE
                                bindingSignedIn.dash.visibility = View.GONE
                            }

                        } else if (getSerenadeTitle() == context.getString(R.string.header_serenade_customer)) {

                            bindingSignedIn.layoutIDCard.visibility = View.GONE
                            bindingSignedIn.MemberNotRegistered.visibility = View.VISIBLE
                            bindingSignedIn.dash.visibility = View.GONE
                        }
                        else if(headerData?.userType == UserType.FIBER){
                            bindingSignedIn.layoutIDCard.visibility = View.GONE
                            bindingSignedIn.MemberNotRegistered.visibility = View.VISIBLE
                            bindingSignedIn.dash.visibility = View.GONE
                        }
                    }
                    else
                    {
                        // Without available points, layoutNationalId keeps whatever value was
                        // bound before.
                        bindingSignedIn.headerData = headerData

                        if (getSerenadeTitle() != context.getString(R.string.header_serenade_customer)) {

                            if (getSerenadeTitle() == "-") {
                                bindingSignedIn.layoutIDCard.visibility = View.GONE
                                bindingSignedIn.MemberNotRegistered.visibility = View.GONE
                                bindingSignedIn.dash.visibility = View.VISIBLE
                                bindingSignedIn.dash.text = "-"
                            } else if (headerData?.userType == UserType.FIBER) {
                                bindingSignedIn.layoutIDCard.visibility = View.GONE
                                bindingSignedIn.MemberNotRegistered.visibility = View.VISIBLE
                                bindingSignedIn.dash.visibility = View.GONE
                            } else {
                                bindingSignedIn.layoutIDCard.visibility = View.VISIBLE
                                bindingSignedIn.MemberNotRegistered.visibility = View.GONE
                                bindingSignedIn.dash.visibility = View.GONE
                            }

                        } else if (getSerenadeTitle() == context.getString(R.string.header_serenade_customer)) {

                            bindingSignedIn.layoutIDCard.visibility = View.GONE
                            bindingSignedIn.MemberNotRegistered.visibility = View.VISIBLE
                            bindingSignedIn.dash.visibility = View.GONE
                        }
                        else if(headerData?.userType == UserType.FIBER){
                            bindingSignedIn.layoutIDCard.visibility = View.GONE
                            bindingSignedIn.MemberNotRegistered.visibility = View.VISIBLE
                            bindingSignedIn.dash.visibility = View.GONE
                        }
                        // Example: SERENADE_PLATINUM gives the tier title, a space and the
                        // platinum name. Other types keep the plain title, because getSerenadeTier
                        // returns null for them.
                        if (getSerenadeTier() != null && !getSerenadeTier()!!.isBlank()) {
                            bindingSignedIn.layoutSerenade = getSerenadeTitle() + ( " " + getSerenadeTier().toString() )
                        } else {
                            bindingSignedIn.layoutSerenade = getSerenadeTitle()
                        }
                        bindingSignedIn.badgeImage = getBadgeImage()

                    }
                }
            }
            // Runs after every state branch and reads bindingSignedIn, so in other states it only
            // succeeds if a signed-in layout was inflated earlier; otherwise the catch below
            // handles it.
            invalidateSignedInViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For SIGNED_IN there are three cases, and registration takes precedence. A registered member
     * sees total points, bonus and expiry, and a unit. An unregistered member with available
     * points sees a register prompt. Otherwise both point rows are hidden. refreshHeader then
     * runs, and its layout choice also depends on isAvailablePoint.
     */
    fun refreshPointStatus() {
        try {
            if (signInState == SignInState.SIGNED_IN) {

                if (pointStatus?.isRegistered == true) {

                    bindingSignedIn.headerUserPointLayout.setVisibility(View.VISIBLE)
                    bindingSignedIn.headerUserPointBonusLayout.setVisibility(View.VISIBLE)
                    bindingSignedIn.headerUserPointTextView.text = getSummaryPoints()
                    bindingSignedIn.headerUserPointBonusTextView.text = getBonusAndExpired()
                    // The colour and click listener are reset here because the register-prompt
                    // case reuses the same text view with another colour and a handler that fires
                    // onRegisterPointClicked.
                    bindingSignedIn.headerUserPointBonusTextView.setTextColor(ContextCompat.getColor(context, R.color.header_point_text))
                    // Clicks on the bonus text are consumed without any action
                    bindingSignedIn.headerUserPointBonusTextView.setOnClickListener {
                    }
                    bindingSignedIn.headerUserPointUnitTextView.setVisibility(View.VISIBLE)
                    // The singular unit is used only for the formatted strings "1", "-1" or "0",
                    // so "2" and "1,000" get the plural. getSummaryPoints is recomputed for each
                    // comparison.
                    if (getSummaryPoints() == "1" || getSummaryPoints() == "-1" || getSummaryPoints() == "0") {
                        bindingSignedIn.headerUserPointUnitTextView.text = context.getString(R.string.header_point_unit)
                    } else
                        bindingSignedIn.headerUserPointUnitTextView.text = context.getString(R.string.header_point_unit_plural)
                } else if (pointStatus?.isAvailablePoint == true) {
                    bindingSignedIn.headerUserPointLayout.setVisibility(View.VISIBLE)
                    bindingSignedIn.headerUserPointBonusLayout.setVisibility(View.VISIBLE)
                    // getText keeps any styling in the string resource, which getString would
                    // drop.
                    bindingSignedIn.headerUserPointTextView.text = context.getText(R.string.header_register_point_title)
                    bindingSignedIn.headerUserPointBonusTextView.text = context.getText(R.string.header_register_point_description)
                    bindingSignedIn.headerUserPointBonusTextView.setTextColor(ContextCompat.getColor(context, R.color.header_register_point_text))
                    bindingSignedIn.headerUserPointBonusTextView.setOnClickListener {
                        fireRegisterPointClicked()
                    }
                    bindingSignedIn.headerUserPointUnitTextView.setVisibility(View.GONE)
                } else {
                    bindingSignedIn.headerUserPointBonusLayout.setVisibility(View.GONE)
                    bindingSignedIn.headerUserPointLayout.setVisibility(View.GONE)
                }
                invalidateSignedInViews()
            }
            refreshHeader()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In other states the count is only kept in the field, and it reaches the signed-in layout the
     * next time setupView inflates it.
     */
    fun applyUnreadCount(count: Int) {
        try {
            if (signInState == SignInState.SIGNED_IN) {
                bindingSignedIn.unreadNotificationCount = count
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The isInitialized check lets the count setter run while signInState is SIGNED_IN but no
     * signed-in layout has been inflated yet, without throwing.
     */
    fun playNotificationAnimation() {
        when (signInState) {
            SignInState.NO_STATE -> {}
            SignInState.NOT_SIGN_IN -> {}
            SignInState.LAST_SIGN_IN -> {}
            SignInState.SIGNED_IN -> {
                if (::bindingSignedIn.isInitialized) {
                    val animation =
                        AnimationUtils.loadAnimation(context, R.anim.header_notification_animation)
                    bindingSignedIn.headerNotificationView.startAnimation(animation)
                }
            }
        }
    }

    /**
     * Call after changing showSwitchNumberButton, because that field has no setter that pushes the
     * change to the layout.
     */
    fun applySwitchNumberVisibility() {
        try {
            if (signInState == SignInState.SIGNED_IN) {

                bindingSignedIn.showSwitchNumberButton = showSwitchNumberButton
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests a redraw of the three rows whose visibility or bound values refreshHeader changes.
     * It throws if bindingSignedIn was never inflated, and both callers catch that.
     */
    fun invalidateSignedInViews() {
        bindingSignedIn.layoutIDCard.invalidate()
        bindingSignedIn.MemberNotRegistered.invalidate()
        bindingSignedIn.serenadeLayout.invalidate()
    }

    /**
     * The flag is set before the layout moves, so the listener does not feed this progress back
     * through onMotionProgressChanged; it clears when a transition completes. In NO_STATE the flag
     * is set but nothing moves.
     */
    fun setMotionProgress(progress: Float) {
        motionActive = true
        when (signInState) {
            SignInState.NO_STATE -> {}
            SignInState.NOT_SIGN_IN -> bindingNotSignedIn.headerMotionLayout.progress = progress
            SignInState.LAST_SIGN_IN -> bindingLastSignedIn.headerMotionLayout.progress = progress
            SignInState.SIGNED_IN -> bindingSignedIn.headerMotionLayout.progress = progress
        }
    }

    /**
     * loadImage receives the URL, 0f and the placeholder drawable. The image is not stored, so
     * after setupView replaces the layout, the caller has to load it again. NO_STATE ignores the
     * call.
     */
    fun loadHeaderBackground(imgUrl: String) {
        when (signInState) {
            SignInState.NO_STATE -> {}
            SignInState.NOT_SIGN_IN -> {
                bindingNotSignedIn.headerBackgroundImageView.loadImage(
                    imgUrl,
                    0f,
                    context.getDrawable(R.drawable.header_background_placeholder)
                )
            }
            SignInState.LAST_SIGN_IN -> {
                bindingLastSignedIn.headerBackgroundImageView.loadImage(
                    imgUrl,
                    0f,
                    context.getDrawable(R.drawable.header_background_placeholder)
                )
            }
            SignInState.SIGNED_IN -> {
                bindingSignedIn.headerBackgroundImageView.loadImage(
                    imgUrl,
                    0f,
                    context.getDrawable(R.drawable.header_background_placeholder)
                )
            }
        }
    }

    /**
     * Only "Home", "More" and "Privilege" change the logo, and the first two set the same default.
     * Any other string, or NO_STATE, leaves the logo as it is, and the choice is not stored across
     * re-inflation.
     */
    fun highlightTab(tabType: String) {
        when (signInState) {
            SignInState.NO_STATE -> {}
            SignInState.NOT_SIGN_IN -> {
                when (tabType) {
                    "Home" -> {
                        bindingNotSignedIn.headerLogoImageView.setImageResource(R.drawable.header_logo)
                    }
                    "More" -> {
                        bindingNotSignedIn.headerLogoImageView.setImageResource(R.drawable.header_logo)
                    }
                    "Privilege" -> {
                        bindingNotSignedIn.headerLogoImageView.setImageResource(R.drawable.header_logo_privilege)
                    }
                }
            }
            SignInState.LAST_SIGN_IN -> {
                when (tabType) {
                    "Home" -> {
                        bindingLastSignedIn.headerLogoImageView.setImageResource(R.drawable.header_logo)
                    }
                    "More" -> {
                        bindingLastSignedIn.headerLogoImageView.setImageResource(R.drawable.header_logo)
                    }
                    "Privilege" -> {
                        bindingLastSignedIn.headerLogoImageView.setImageResource(R.drawable.header_logo_privilege)
                    }
                }
            }
            SignInState.SIGNED_IN -> {
                when (tabType) {
                    "Home" -> {
                        bindingSignedIn.headerLogoImageView.setImageResource(R.drawable.header_logo)
                    }
                    "More" -> {
                        bindingSignedIn.headerLogoImageView.setImageResource(R.drawable.header_logo)
                    }
                    "Privilege" -> {
                        bindingSignedIn.headerLogoImageView.setImageResource(R.drawable.header_logo_privilege)
                    }
                }
            }
        }
    }

    /**
     * Set enable / disable motion layout.
     */
    fun setMotionEnable(enable: Boolean) {
        // Stores the flag so later inflations reuse it, then applies it to the current layout at
        // once.
        this.enableMotion = enable
        applyMotionEnabled()
    }

    /**
     * Equivalent to assigning onMotionProgressChanged directly.
     */
    fun setMotionListener(onMotionProgressChanged: (Float) -> Unit) {
        this.onMotionProgressChanged = onMotionProgressChanged
    }

    /**
     * Fields are written and read in exactly the same order, so adding a field means changing
     * writeToParcel and the Parcel constructor together; otherwise later values are read from the
     * wrong position.
     */
    class SavedState : View.BaseSavedState {

        var enableMotion: Boolean = true
        var signInState: SignInState = SignInState.NO_STATE
        var language: Language? = null
        var headerData: HeaderData? = null
        var pointStatus: PointStatusResponse? = null
        var unreadNotificationCount: Int = 0
        var motionActive = false
        var showNotificationButton: Boolean = false
        var showHistoryButton: Boolean = false
        var extraFlag: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            enableMotion = ParcelCompat.readBoolean(source)
            // Enums travel as ordinals, so reordering the constants of SignInState or Language
            // changes what an already saved state decodes to.
            signInState = SignInState.values()[source.readInt()]
            language = Language.values()[source.readInt()]
            // The class loaders let the framework rebuild HeaderData and PointStatusResponse,
            // which writeParcelable requires to be Parcelable.
            headerData = source.readParcelable<HeaderData?>(HeaderData::class.java.classLoader)
            pointStatus =
                source.readParcelable<PointStatusResponse?>(PointStatusResponse::class.java.classLoader)
            unreadNotificationCount = source.readInt()
            motionActive = ParcelCompat.readBoolean(source)
            showNotificationButton = ParcelCompat.readBoolean(source)
            showHistoryButton = ParcelCompat.readBoolean(source)
            extraFlag = ParcelCompat.readBoolean(source)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Superclass state goes first, matching the super(source) call that starts the Parcel
            // constructor.
            super.writeToParcel(out, flags)
            ParcelCompat.writeBoolean(out, enableMotion)
            out.writeInt(signInState.ordinal)
            out.writeInt(language?.ordinal ?: 0)
            out.writeParcelable(headerData, flags)
            out.writeParcelable(pointStatus, flags)
            out.writeInt(unreadNotificationCount)
            ParcelCompat.writeBoolean(out, motionActive)
            ParcelCompat.writeBoolean(out, showNotificationButton)
            ParcelCompat.writeBoolean(out, showHistoryButton)
            ParcelCompat.writeBoolean(out, extraFlag)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
