package norterio

import android.os.Bundle
import androidx.navigation.NavDirections

/** A navigation action with its arguments, as the navigation generator makes them. */
data class LoyaltyDirection(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

object LoyaltyHomeFragmentDirections {
    fun actionToNearbyMap(latitude: Float, longitude: Float, categoryName: String?): NavDirections =
        LoyaltyDirection(R.id.action_to_nearby_map, Bundle().apply {
            putFloat("latitude", latitude)
            putFloat("longitude", longitude)
            putString("categoryName", categoryName)
        })

    fun actionToPointRedeem(): NavDirections = LoyaltyDirection(R.id.action_to_point_redeem)

    fun actionToAllPrivileges(): NavDirections = LoyaltyDirection(R.id.action_to_all_privileges)
}
