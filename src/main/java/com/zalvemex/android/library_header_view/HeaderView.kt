/*
 * Shows a header that inflates one of three data-binding layouts (not signed in, last signed in,
 * signed in) into this FrameLayout, then pushes header data, point status, unread count, loading
 * state and member-number mode into that binding. setupView picks the layout from its argument,
 * while every update method dispatches on the signInState property, so the two must agree or the
 * matching lateinit binding is uninitialised and access throws. The property setters call the
 * update methods right away, and most updates reach only the signed-in binding. Two lazily created
 * scroll listeners on the header's RecyclerView report reaching the bottom and enable
 * swipe-to-refresh only at the top.
 */
package com.zalvemex.android.library_header_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.UserType
import norterio.LayoutHeaderLastSignedInBinding
import norterio.LayoutHeaderNotSignedInBinding
import norterio.LayoutHeaderSignedInBinding
import androidx.databinding.DataBindingUtil
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.chrono.ThaiBuddhistDate
import java.time.format.DateTimeFormatter
import norterio.animateVisibility
import norterio.formatNumber

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //region Initial
    lateinit var bindingNotSignedIn: LayoutHeaderNotSignedInBinding
    /**
     * Only the binding for the state passed to setupView is ever assigned; reading either of the
     * other two throws UninitializedPropertyAccessException.
     */
    lateinit var bindingLastSignedIn: LayoutHeaderLastSignedInBinding
    lateinit var bindingSignedIn: LayoutHeaderSignedInBinding

    /**
     * Only checked for null to decide whether the recycler is shown; it is never attached to a
     * RecyclerView here.
     */
    var recyclerViewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    /**
     * Only Language.TH changes output, switching expiry dates to the Thai Buddhist calendar.
     */
    var language: Language? = null

    var refreshing: Boolean = false
        set(value) {
            field = value
            updateLoadingState()
        }

    /**
     * Rebinding covers only the last-signed-in and signed-in layouts; point texts are not
     * recomputed, because they depend on pointStatus rather than headerData.
     */
    var headerData: HeaderData? = null
        set(value) {
            field = value

            refreshBindings()
        }

    var pointStatus: PointStatusResponse? = null
        set(value) {
            field = value

            updatePointsText()
        }

    var unreadNotificationCount: Int = 0
        set(value) {
            field = value

            // The count is bound first, and the notification icon then shakes only for positive
            // counts, so setting zero clears the badge without animating.
            updateUnreadNotificationCount(value)

            if (value > 0) {
                startSignedInAnimation()
            }
        }

    /**
     * A plain property with no setter: changing it neither inflates a layout nor rebinds, it only
     * changes which binding later updates target.
     */
    var signInState: SignInState = SignInState.NO_STATE

    var onlyMemberNumber: Boolean? = false
        set(value) {
            field = value

            // The type is nullable, but the setter needs a non-null value; assigning null throws a
            // NullPointerException here.
            updateOnlyMemberNumber(value!!)
        }

    var onLoginClicked: () -> Any = {}
    var onProfileIconClicked: () -> Any = {}
    var onLoginWithDifferentAccount: () -> Any = {}
    var onChangeNumberClick: () -> Any = {}
    var onScrollEnd: () -> Unit = {}
    var onSwipeRefreshed: () -> Unit = {}
    var onSwitchLanguageClicked: () -> Any = {}
    var onSearchClicked: () -> Unit = {}
    var onNotificationClicked: () -> Unit = {}
    var onAskAunJaiClicked: () -> Unit = {}
    var onScanBarcodeClicked: () -> Any = {}

    /**
     * Both listeners are created on first use and the same instances are reused by every setupView
     * call.
     */
    private val onScrollListener by lazy { createScrollEndListener() }
    private val swipeRefreshScrollHelper by lazy { createSwipeRefreshScrollHelper() }

    init {
        setupView(signInState)
    }

    //endregion

    //region Listeners
    // region Click Listeners
    fun invokeChangeNumberClick() {
        onChangeNumberClick.invoke()
    }

    fun invokeLoginClicked() {
        onLoginClicked.invoke()
    }

    fun invokeLoginWithDifferentAccount() {
        onLoginWithDifferentAccount.invoke()
    }

    fun invokeNotificationClicked() {
        onNotificationClicked.invoke()
    }

    fun invokeProfileIconClicked() {
        onProfileIconClicked.invoke()
    }

    fun invokeScanBarcodeClicked() {
        onScanBarcodeClicked.invoke()
    }

    fun invokeSearchClicked() {
        onSearchClicked.invoke()
    }

    fun invokeSwitchLanguageClicked() {
        onSwitchLanguageClicked.invoke()
    }
    // endregion

    fun createScrollEndListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // RecyclerView.VERTICAL equals 1, a positive direction, so this asks whether the list
            // can still scroll down. onScrollEnd fires once per settle at the bottom, not for each
            // scrolled pixel.
            if (!recyclerView.canScrollVertically(RecyclerView.VERTICAL) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                onScrollEnd.invoke()
            }
        }
    }

    // Enables swipe-to-refresh only while the list is scrolled to its top
    fun createSwipeRefreshScrollHelper() = object : RecyclerView.OnScrollListener() {
        private var totalScrollY = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalScrollY += dy

            // childCount counts laid-out child views, not adapter items, so an adapter with data
            // but no attached children still gives 0.
            val itemCount = recyclerView.childCount

            // An empty list gives 0, which keeps refresh enabled because the check below is flag
            // >= 0.
            val flag = if (itemCount != 0) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                // The first child's top is negative while it is partly scrolled off. For example,
                // after scrolling 12px it is -12 and refresh turns off. When lm.findFirstVisibleItemPosition() is not 0, -1
                // also turns refresh off.
                if (lm.findFirstVisibleItemPosition() == 0) {
                    // A first child flush with the top gives 0, so refresh stays enabled; any
                    // upward offset is negative and disables it.
                    recyclerView.getChildAt(0).top
                } else {
                    -1
                }
            } else {
                0
            }

            // Only the layout for the current signInState is toggled; NO_STATE leaves everything
            // untouched.
            when (signInState) {
                SignInState.NOT_SIGN_IN -> bindingNotSignedIn.headerSwipeRefreshLayout.isEnabled = flag >= 0
                SignInState.LAST_SIGN_IN -> bindingLastSignedIn.headerSwipeRefreshLayout.isEnabled = flag >= 0
                SignInState.SIGNED_IN -> bindingSignedIn.headerSwipeRefreshLayout.isEnabled = flag >= 0
                else -> {}
            }
        }
    }

    //endregion

    //region Private Functions
    fun isThai() = language == Language.TH

    fun startSignedInAnimation() {
        when (signInState) {
            SignInState.SIGNED_IN -> {
                // The animation is loaded fresh on each call and runs only in the signed-in
                // layout, the only one with a notification icon here.
                val anim = AnimationUtils.loadAnimation(context, R.anim.header_notification)
                bindingSignedIn.headerNotificationIcon.startAnimation(anim)
            }
            else -> {}
        }
    }

    fun updateRecyclerViewVisibility() {
        // Without an adapter the recycler keeps whatever visibility its layout declares.
        recyclerViewAdapter ?: return

        when (signInState) {
            SignInState.NOT_SIGN_IN -> bindingNotSignedIn.headerRecyclerView.visibility = View.VISIBLE
            SignInState.LAST_SIGN_IN -> bindingLastSignedIn.headerRecyclerView.visibility = View.VISIBLE
            SignInState.SIGNED_IN -> bindingSignedIn.headerRecyclerView.visibility = View.VISIBLE
            else -> {}
        }
    }

    // Falls back to the bonus points only when the points are missing
    private fun getSummaryPoints(): String {
        // A non-numeric points string also falls back, since toIntOrNull returns null. For
        // example, points null and pointsBonus "150" give 150 before formatNumber; if both are
        // absent or unparsable the result is formatNumber(0).
        val summaryPoint =
            pointStatus?.points?.toIntOrNull() ?: (pointStatus?.pointsBonus?.toIntOrNull()
                ?: 0)
        return formatNumber(summaryPoint)
    }

    private fun getBonusAndExpired(): String {
        val description: String

        var bonusPoint = ""

        val point = pointStatus?.pointsBonus?.toIntOrNull() ?: 0

        // A bonus of "200" yields "200 " followed by the bonus expiry line; zero, negative or
        // unparsable bonus drops the prefix and uses the normal points expiry date instead.
        if (point > 0) {
            bonusPoint = "$bonusPoint${pointStatus?.pointsBonus} "
            val date = formatDate(pointStatus?.pointBonusExpiredDate, thai = isThai())
            description = context.getString(R.string.header_point_expired_date, date)
        } else {
            val date = formatDate(pointStatus?.pointExpiredDate, thai = isThai())
            description = context.getString(R.string.header_point_expired_date, date)
        }

        return "$bonusPoint$description"
    }

    /**
     * Parsing uses inputPattern strictly, so a string in another shape throws
     * DateTimeParseException to the caller; a null date returns null before any parsing.
     */
    fun formatDate(
        date: String?,
        inputPattern: String = "yyyy/MM/dd HH:mm:ss",
        outputPattern: String = "dd MMM yyyy",
        thai: Boolean,
    ): String? {
        if (date == null) return null

        val format = DateTimeFormatter.ofPattern(inputPattern)

        val localDateTime = LocalDateTime.parse(date, format)
        // Attaching the system zone does not shift the wall-clock time, so the printed day is the
        // same day that was parsed.
        val atZone = localDateTime.atZone(ZoneId.systemDefault())

        if (thai) {
            // The Buddhist-era year printed is the ISO year plus 543; day and month stay the same.
            // Month abbreviations follow the default locale of DateTimeFormatter.ofPattern.
            return ThaiBuddhistDate.from(atZone.toLocalDate())
                .format(DateTimeFormatter.ofPattern(outputPattern))
        }

        return atZone.format(DateTimeFormatter.ofPattern(outputPattern))
    }

    fun refreshBindings() {
        // The not-signed-in layout receives no header data here or in setupView; NO_STATE does
        // nothing.
        when (signInState) {
            SignInState.LAST_SIGN_IN -> {
                bindingLastSignedIn.setHeaderData(headerData)
            }
            SignInState.SIGNED_IN -> {
                bindingSignedIn.setHeaderData(headerData)
                // The title, tier and badge are derived from headerData, so they are recomputed
                // together each time it changes.
                bindingSignedIn.setSerenadeTitle(getSerenadeTitle())
                bindingSignedIn.setSerenadeTier(getSerenadeTier())
                bindingSignedIn.setBadgeImage(getBadgeImage())
                bindingSignedIn.setOnlyMemberNumber(onlyMemberNumber)
            }
            else -> {}
        }
    }

    /**
     * Null only for NO_STATE, which is also the state in place right after construction.
     */
    fun getSwipeRefreshLayout(): SwipeRefreshLayout? = when (signInState) {
        SignInState.NOT_SIGN_IN -> bindingNotSignedIn.headerSwipeRefreshLayout
        SignInState.LAST_SIGN_IN -> bindingLastSignedIn.headerSwipeRefreshLayout
        SignInState.SIGNED_IN -> bindingSignedIn.headerSwipeRefreshLayout
        SignInState.NO_STATE -> null
    }

    fun updateLoadingState() {
        when (signInState) {
            SignInState.SIGNED_IN -> {
                // Switching the MotionLayout transition together with the dots and the animated
                // hiding of user info and points keeps the loading and idle looks exclusive; other
                // states ignore refreshing.
                bindingSignedIn.headerMotionLayout.setTransition(if (refreshing) R.id.header_loading_transition else R.id.header_idle_transition)
                bindingSignedIn.headerLoadingDots.visibility = if (refreshing) View.VISIBLE else View.GONE
                bindingSignedIn.headerUserInfoView.animateVisibility(!refreshing)
                bindingSignedIn.headerUserPointLayout.animateVisibility(!refreshing)
            }
            else -> {}
        }
    }

    fun updatePointsText() {
        // Point status set before the signed-in layout exists is applied later by setupView, which
        // reads pointStatus at inflation time.
        if (signInState != SignInState.SIGNED_IN) return

        bindingSignedIn.headerSummaryPointText.text = getSummaryPoints()
        bindingSignedIn.headerBonusAndExpiredText.text = getBonusAndExpired()
    }

    fun updateOnlyMemberNumber(value: Boolean) {
        if (signInState != SignInState.SIGNED_IN) return

        bindingSignedIn.setOnlyMemberNumber(value)
    }

    fun updateUnreadNotificationCount(value: Int) {
        if (signInState != SignInState.SIGNED_IN) return

        bindingSignedIn.setUnreadNotificationCount(value)
    }
    //endregion

    //region Setup View
    fun setupView(signInState: SignInState) {
        // Inflating with attachToRoot true adds the layout as a child of this view, so each
        // further call adds another child instead of replacing the first.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        when (signInState) {
            SignInState.NOT_SIGN_IN -> {

                bindingNotSignedIn =
                    DataBindingUtil.inflate(inflater, R.layout.layout_header_not_signed_in, this, true)

                bindingNotSignedIn.setHeaderView(this)
                bindingNotSignedIn.headerRecyclerView.addOnScrollListener(onScrollListener)
                // setOnScrollListener fills the single legacy listener slot, so a later call
                // replaces this helper, whereas addOnScrollListener appends.
                bindingNotSignedIn.headerRecyclerView.setOnScrollListener(swipeRefreshScrollHelper)
                bindingNotSignedIn.headerSwipeRefreshLayout.setOnRefreshListener { onSwipeRefreshed.invoke() }
            }
            SignInState.LAST_SIGN_IN -> {
                bindingLastSignedIn =
                    DataBindingUtil.inflate(inflater, R.layout.layout_header_last_signed_in, this, true)

                bindingLastSignedIn.setHeaderView(this)
                // headerData may still be null at this point; the binding then shows whatever the
                // layout gives for null data until the property is set.
                bindingLastSignedIn.setHeaderData(headerData)
                bindingLastSignedIn.headerRecyclerView.addOnScrollListener(onScrollListener)
                bindingLastSignedIn.headerRecyclerView.setOnScrollListener(swipeRefreshScrollHelper)
                bindingLastSignedIn.headerSwipeRefreshLayout.setOnRefreshListener { onSwipeRefreshed.invoke() }
            }
            SignInState.SIGNED_IN -> {
                bindingSignedIn =
                    DataBindingUtil.inflate(inflater, R.layout.layout_header_signed_in, this, true)

                bindingSignedIn.setHeaderView(this)
                bindingSignedIn.setHeaderData(headerData)
                bindingSignedIn.setSerenadeTitle(getSerenadeTitle())
                bindingSignedIn.setSerenadeTier(getSerenadeTier())
                bindingSignedIn.setBadgeImage(getBadgeImage())
                bindingSignedIn.setOnlyMemberNumber(onlyMemberNumber)
                // Without point status the two texts keep whatever the layout initially shows; the
                // pointStatus setter fills them in later.
                if (pointStatus != null) {
                    bindingSignedIn.headerSummaryPointText.text = getSummaryPoints()
                    bindingSignedIn.headerBonusAndExpiredText.text = getBonusAndExpired()
                }
                bindingSignedIn.setUnreadNotificationCount(unreadNotificationCount)
                bindingSignedIn.headerRecyclerView.addOnScrollListener(onScrollListener)
                // The signed-in layout adds the swipe helper to the listener list, unlike the
                // other two layouts, which use the single legacy slot.
                bindingSignedIn.headerRecyclerView.addOnScrollListener(swipeRefreshScrollHelper)
                bindingSignedIn.headerSwipeRefreshLayout.setOnRefreshListener { onSwipeRefreshed.invoke() }
            }
            else -> {}
        }

        // Runs after inflation, because it writes to the binding that was just created.
        updateRecyclerViewVisibility()
    }
    //endregion

    //region Shared Functions

    fun getBadgeImage(): Int {
        val userType = headerData?.userType
        val privilegeType = headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType()

        return when {
            // Fibre is tested first, so a fibre user gets the fibre badge whatever their privilege
            // type. 0 means no drawable for users without a matching type.
            userType == UserType.FIBER -> R.drawable.ic_badge_ais_fibre
            privilegeType == PrivilegeType.AIS_CUSTOMER -> R.drawable.ic_badge_ais_customer
            privilegeType == PrivilegeType.SERENADE_GOLD -> R.drawable.ic_badge_serenade_gold
            privilegeType == PrivilegeType.SERENADE_EMERALD -> R.drawable.ic_badge_serenade_emerald
            privilegeType == PrivilegeType.SERENADE_PLATINUM -> R.drawable.ic_badge_serenade_platinum
            else -> 0
        }
    }

    fun getSerenadeTitle(): String {
        val privilegeType = headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType()

        return when {
            // Here AIS_CUSTOMER outranks fibre, unlike getBadgeImage: a fibre user with the
            // AIS_CUSTOMER privilege gets the fibre badge but the AIS customer title.
            privilegeType == PrivilegeType.AIS_CUSTOMER -> context.getString(R.string.header_serenade_ais_customer)
            headerData?.userType == UserType.FIBER -> context.getString(R.string.header_serenade_ais_fibre)
            privilegeType == PrivilegeType.SERENADE_EMERALD ||
                    privilegeType == PrivilegeType.SERENADE_GOLD ||
                    privilegeType == PrivilegeType.SERENADE_PLATINUM
            -> context.getString(R.string.header_serenade_tier)
            else -> ""
        }
    }

    fun getSerenadeTier(): String? {
        val privilegeType = headerData?.userInfo?.userProfile?.numberData?.getPrivilegeType()

        // Only the three Serenade tiers map to a name; every other privilege, or missing data,
        // gives null.
        return when (privilegeType) {
            PrivilegeType.SERENADE_GOLD -> context.getString(R.string.header_serenade_gold)
            PrivilegeType.SERENADE_EMERALD -> context.getString(R.string.header_serenade_emerald)
            PrivilegeType.SERENADE_PLATINUM -> context.getString(R.string.header_serenade_platinum)
            else -> null
        }
    }
    //endregion
}
