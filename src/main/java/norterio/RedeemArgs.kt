package norterio

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import java.util.Date

/** The redeem confirmation's arguments: the code to redeem and for whom. */
data class RedeemConfirmationDialogFragmentArgs(
    val orderNumber: String = "",
    val privilege: PrivilegeType? = null,
    val platinum: Boolean = false,
    val isSpecialRedeem: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("orderNumber", orderNumber)
        putString("privilege", privilege?.name)
        putBoolean("platinum", platinum)
        putBoolean("isSpecialRedeem", isSpecialRedeem)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RedeemConfirmationDialogFragmentArgs(
            b.getString("orderNumber").orEmpty(),
            b.getString("privilege")?.let { name -> PrivilegeType.values().firstOrNull { it.name == name } },
            b.getBoolean("platinum"),
            b.getBoolean("isSpecialRedeem")
        )
    }
}

/** What the redeem code screen opens with (see [RedeemCodeUiState]). */
data class PrimaryRedeemParams(
    val orderId: String,
    val orderNumber: String,
    val txnAmount: String?,
    val platinum: Boolean,
    val redeemCode: String,
    val redeemTimestamp: Long,
    val displayTimestamp: Long,
    val overviewImageUrl: String?,
    val sapMaterialNumber: String?,
    val isSpecialRedeem: Boolean
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("orderId", orderId)
        putString("orderNumber", orderNumber)
        putString("txnAmount", txnAmount)
        putBoolean("platinum", platinum)
        putString("redeemCode", redeemCode)
        putLong("redeemTimestamp", redeemTimestamp)
        putLong("displayTimestamp", displayTimestamp)
        putString("overviewImageUrl", overviewImageUrl)
        putString("sapMaterialNumber", sapMaterialNumber)
        putBoolean("isSpecialRedeem", isSpecialRedeem)
    }
}

/** The redeem code screen's state: the redeemed code and its order. */
data class RedeemCodeUiState(
    val orderId: String = "",
    val orderNumber: String = "",
    val txnAmount: String? = null,
    val platinum: Boolean = false,
    val redeemCode: String = "",
    val redeemTimestamp: Long = 0,
    val displayTimestamp: Long = 0,
    val overviewImageUrl: String? = null,
    val sapMaterialNumber: String? = null,
    val isSpecialRedeem: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RedeemCodeUiState(
            b.getString("orderId").orEmpty(), b.getString("orderNumber").orEmpty(), b.getString("txnAmount"),
            b.getBoolean("platinum"), b.getString("redeemCode").orEmpty(), b.getLong("redeemTimestamp"),
            b.getLong("displayTimestamp"), b.getString("overviewImageUrl"), b.getString("sapMaterialNumber"),
            b.getBoolean("isSpecialRedeem")
        )
    }
}

/** The parking redeem code screen's arguments. */
data class RedeemCodePakingFragmentArgs(
    val orderId: String = "",
    val orderNumber: String = "",
    val txnAmount: String? = null,
    val platinum: Boolean = false,
    val redeemCode: String = "",
    val redeemTimestamp: Long = 0,
    val displayTimestamp: Long = 0,
    val year: String = "",
    val month: String = "",
    val isSerenadeGold: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("orderId", orderId)
        putString("orderNumber", orderNumber)
        putString("txnAmount", txnAmount)
        putBoolean("platinum", platinum)
        putString("redeemCode", redeemCode)
        putLong("redeemTimestamp", redeemTimestamp)
        putLong("displayTimestamp", displayTimestamp)
        putString("year", year)
        putString("month", month)
        putBoolean("isSerenadeGold", isSerenadeGold)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RedeemCodePakingFragmentArgs(
            b.getString("orderId").orEmpty(), b.getString("orderNumber").orEmpty(), b.getString("txnAmount"),
            b.getBoolean("platinum"), b.getString("redeemCode").orEmpty(), b.getLong("redeemTimestamp"),
            b.getLong("displayTimestamp"), b.getString("year").orEmpty(), b.getString("month").orEmpty(),
            b.getBoolean("isSerenadeGold")
        )
    }
}

/** The redeem screens' strings. */
object RedeemStrings {
    @JvmField
    val redeemCodeNote = R.string.redeem_code_note
}

/** Now, as the redeem screens stamp a code. */
fun currentDateTime(): ServerDate = ServerDate(Date())

/** Where a redeem's result screen pops back to: the redeem graph's entry (the confirmation goes). */
fun popUpDestinationId(): Int = R.id.redeem_nav_graph
