package norterio

/** String resources of the feature screens (usage, payment, privilege detail). */
object StringRes {
    @JvmField
    val current_package_title = R.string.shared_feature_current_package_title

    @JvmField
    val current_usage_title = R.string.shared_feature_current_usage_title

    @JvmField
    val current_usage_title_full = R.string.shared_feature_current_usage_title_full

    @JvmField
    val error_message_generic = R.string.shared_feature_error_message_generic

    @JvmField
    val location_unavailable = R.string.shared_feature_location_unavailable

    @JvmField
    val msg_enable_location = R.string.shared_feature_msg_enable_location

    @JvmField
    val redo_pi_negative = R.string.shared_feature_redo_pi_negative

    @JvmField
    val redo_pi_positive = R.string.shared_feature_redo_pi_positive

    @JvmField
    val roaming_title = R.string.shared_feature_roaming_title

    @JvmField
    val see_less = R.string.shared_feature_see_less

    @JvmField
    val see_more = R.string.shared_feature_see_more

    @JvmField
    val select_payment_method_title = R.string.shared_feature_select_payment_method_title

    @JvmField
    val select_top_up_method_title = R.string.shared_feature_select_top_up_method_title

    @JvmField
    val title_cancel = R.string.shared_feature_title_cancel

    @JvmField
    val title_confirm = R.string.shared_feature_title_confirm

    @JvmField
    val usage_title = R.string.shared_feature_usage_title
}

/** String resources of the feature screens (help and support, payment, My IDs). */
object StringResources {
    @JvmField
    val error_message_generic = R.string.shared_feature_error_message_generic

    @JvmField
    val change_number_message = R.string.shared_feature_change_number_message

    @JvmField
    val confirm_number_message = R.string.shared_feature_confirm_number_message

    @JvmField
    val dialogMessage = R.string.shared_feature_dialog_message

    @JvmField
    val dialogNegative = R.string.shared_feature_dialog_negative

    @JvmField
    val dialogPositive = R.string.shared_feature_dialog_positive

    @JvmField
    val dialogTitle = R.string.shared_feature_dialog_title

    @JvmField
    val dialog_no = R.string.shared_feature_dialog_no

    @JvmField
    val dialog_yes = R.string.shared_feature_dialog_yes

    @JvmField
    val enter_number_dialog_title = R.string.shared_feature_enter_number_dialog_title

    @JvmField
    val errorOtherButton = R.string.shared_feature_error_other_button

    @JvmField
    val internetLostNegativeButton = R.string.shared_feature_internet_lost_negative_button

    @JvmField
    val internetLostPositiveButton = R.string.shared_feature_internet_lost_positive_button

    @JvmField
    val listBankTitle = R.string.shared_feature_list_bank_title

    @JvmField
    val listBankToolbarTitle = R.string.shared_feature_list_bank_toolbar_title

    @JvmField
    val notFfbButton = R.string.shared_feature_not_ffb_button

    @JvmField
    val notFfbDescription = R.string.shared_feature_not_ffb_description

    @JvmField
    val notFfbTitle = R.string.shared_feature_not_ffb_title

    @JvmField
    val ntype_corporate_desc = R.string.shared_feature_ntype_corporate_desc

    @JvmField
    val ntype_not_found_desc = R.string.shared_feature_ntype_not_found_desc

    @JvmField
    val ntype_not_found_title = R.string.shared_feature_ntype_not_found_title

    @JvmField
    val playboxNoServiceButton = R.string.shared_feature_playbox_no_service_button

    @JvmField
    val pleaseTryButton = R.string.shared_feature_please_try_button

    @JvmField
    val pleaseTryDescription = R.string.shared_feature_please_try_description

    @JvmField
    val pleaseTryTitle = R.string.shared_feature_please_try_title

    @JvmField
    val qrExpireFormat = R.string.shared_feature_qr_expire_format

    @JvmField
    val removeCardTitle = R.string.shared_feature_remove_card_title

    @JvmField
    val suspendedButton = R.string.shared_feature_suspended_button

    @JvmField
    val topup_my_remove_favorit = R.string.shared_feature_topup_my_remove_favorit

    @JvmField
    val userOfflineButton = R.string.shared_feature_user_offline_button
}
