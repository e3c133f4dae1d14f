package th.co.bribeza.kyc_lib.view.tencent

/**
 * The liveness actions asked of the user in one Tencent check: drawn from the actions the server
 * configured (tencentAction), as many as actionsAmount, in random order when isRandom is set.
 * The drawn actions stay in poolTencentActions until the check screen resets them.
 */
class LivenessActionManager {
    companion object {
        @JvmField
        val poolTencentActions = arrayListOf<String>()
    }

    fun randomTencentAction(amount: Int, actions: List<String>?, isRandom: Boolean): ArrayList<String> {
        val source = if (isRandom) (actions ?: emptyList()).shuffled() else (actions ?: emptyList())
        poolTencentActions.clear()
        poolTencentActions.addAll(source.take(if (amount > 0) amount else source.size))
        return poolTencentActions
    }
}
