package norterio

/** Destination ids the feature screens navigate to (graphs in res/xml). */
object NavIds {
    /** The host's graph, the root of every feature graph. */
    @JvmField
    val NAV_GRAPH = R.id.nav_host_nav_graph

    /** The sign-in graph, popped whole once signed in. */
    @JvmField
    val loginGraph = R.id.login_nav_graph

    /** The remark dialog of a package screen. */
    @JvmField
    val REMARK = R.id.remarkDialogFragment

    /** Where skipping the package survey returns to: the package home. */
    @JvmField
    val popUpTarget = R.id.packageHomePageFragment
}

/** Actions and destinations the feature screens navigate to. */
object NavActions {
    @JvmField
    val actionToRedeemCode = R.id.action_to_redeem_code

    @JvmField
    val actionToRedeemCodeParking = R.id.action_to_redeem_code_parking

    @JvmField
    val actionToRegister = R.id.action_to_register

    @JvmField
    val actionToOtpVerification = R.id.action_to_otp_verification

    @JvmField
    val actionToYesNoDialog = R.id.yesNoDialogFragment
}
