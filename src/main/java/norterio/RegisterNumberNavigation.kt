package norterio

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.login.model.OtpMethod
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import com.norterio.common.core.domain.shared.model.MobileCategory

/** Directions with the arguments of their destination (as Safe Args makes them). */
private class RegisterDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

@Suppress("DEPRECATION")
private fun Bundle.numbers(key: String): Array<MyNumberItemResponse>? =
    getParcelableArray(key)?.map { it as MyNumberItemResponse }?.toTypedArray()

/** The add-number onboarding's arguments: the number, and the numbers of its account when they are known. */
data class AddNumberOnBoardingArgs(val myNumbers: Array<MyNumberItemResponse>? = null, val number: String) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelableArray("myNumbers", myNumbers)
        putString("number", number)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AddNumberOnBoardingArgs(
            bundle.numbers("myNumbers"),
            requireNotNull(bundle.getString("number")) { "number is required" }
        )
    }
}

class AddNumberOnBoardingDirections private constructor() {
    companion object {
        /** On to register [number] (it has no account). */
        fun actionToNext(number: String): NavDirections =
            RegisterDirections(R.id.d_reg_action_onboarding_to_register, RegisterNorteRioArgs(number).toBundle())

        /** On to the numbers of the account of [number]. */
        fun actionWithNumbers(myNumbers: Array<MyNumberItemResponse>, number: String): NavDirections =
            RegisterDirections(R.id.d_reg_action_onboarding_to_numbers, VerifyChildNumberFragmentArgs(number, myNumbers).toBundle())
    }
}

/** The register page's arguments: the number to register. */
data class RegisterNorteRioArgs(val number: String) : NavArgs {
    fun toBundle() = Bundle().apply { putString("number", number) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RegisterNorteRioArgs(requireNotNull(bundle.getString("number")) { "number is required" })
    }
}

class RegisterNorteRioDirections private constructor() {
    companion object {
        /** On to the terms of service, with the password chosen for the account of [number]. */
        fun actionToNext(password: String, number: String): NavDirections =
            RegisterDirections(R.id.d_reg_action_register_to_terms, TermOfServiceArgs(number, password).toBundle())
    }
}

/** The terms of service's arguments: the number registered (the flow's source) and its password. */
data class TermOfServiceArgs(val type: String, val password: String) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("type", type)
        putString("password", password)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TermOfServiceArgs(
            requireNotNull(bundle.getString("type")) { "type is required" },
            requireNotNull(bundle.getString("password")) { "password is required" }
        )
    }
}

class TermOfServiceDirections private constructor() {
    companion object {
        /** On to the numbers of the account [type] just made. */
        fun withNumbers(type: String, myNumbers: Array<MyNumberItemResponse>?): NavDirections =
            RegisterDirections(R.id.d_reg_action_terms_to_numbers, VerifyChildNumberFragmentArgs(type, myNumbers).toBundle())

        /** On to success: the holder has no other number. */
        fun withoutNumbers(): NavDirections = ActionOnlyNavDirections(R.id.d_reg_action_terms_to_success)
    }
}

/** The numbers page's arguments: the account's number and the numbers known of it. */
data class VerifyChildNumberFragmentArgs(val source: String, val myNumbers: Array<MyNumberItemResponse>? = null) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("source", source)
        putParcelableArray("myNumbers", myNumbers)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VerifyChildNumberFragmentArgs(
            requireNotNull(bundle.getString("source")) { "source is required" },
            bundle.numbers("myNumbers")
        )
    }
}

class VerifyChildNumberFragmentDirections private constructor() {
    companion object {
        fun toAddNumber(source: String): NavDirections =
            RegisterDirections(R.id.d_reg_action_numbers_to_add_more, AddMoreNumberArgs(source).toBundle())

        /** On to the choice of how the OTP for [number] (a number of the account [source]) is sent. */
        fun toNumberOtp(source: String, number: String, category: MobileCategory?): NavDirections =
            RegisterDirections(R.id.d_reg_action_numbers_to_otp, SelectOtpMethodArgs(source, number).toBundle())
    }
}

/** The OTP check's arguments: the account, the number to register to it and its category. */
data class VerifyChildNumberOtpFragmentArgs(val source: String, val number: String, val category: MobileCategory?) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("source", source)
        putString("number", number)
        putString("category", category?.name)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VerifyChildNumberOtpFragmentArgs(
            requireNotNull(bundle.getString("source")) { "source is required" },
            requireNotNull(bundle.getString("number")) { "number is required" },
            bundle.getString("category")?.let { MobileCategory.valueOf(it) }
        )
    }
}

class VerifyChildNumberOtpFragmentDirections private constructor() {
    companion object {
        /** On to success: [number] is registered. */
        fun toOtp(myNumbers: Array<MyNumberItemResponse>?, number: String): NavDirections =
            RegisterDirections(R.id.d_reg_action_otp_to_success, AddNumberOnBoardingArgs(myNumbers, number).toBundle())
    }
}

/** The add-more page's arguments: the account's number. */
data class AddMoreNumberArgs(val number: String) : NavArgs {
    fun toBundle() = Bundle().apply { putString("number", number) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AddMoreNumberArgs(requireNotNull(bundle.getString("number")) { "number is required" })
    }
}

class AddMoreNumberDirections private constructor() {
    companion object {
        /** Back to the onboarding, to register another account. */
        fun actionNewNumber(myNumbers: Array<MyNumberItemResponse>?, number: String): NavDirections =
            RegisterDirections(R.id.d_reg_action_add_more_to_onboarding, AddNumberOnBoardingArgs(myNumbers, number).toBundle())

        /** On to the OTP check of [msisdn] to register it to the account [number]. */
        fun actionWithCategory(number: String, msisdn: String, category: MobileCategory): NavDirections =
            RegisterDirections(R.id.d_reg_action_add_more_to_otp, VerifyChildNumberOtpFragmentArgs(number, msisdn, category).toBundle())
    }
}

/**
 * The OTP-method pages' arguments: for registering, the account, its number and its e-mail (null
 * when it has none); for the member check, the caller's reference of what is checked.
 */
data class SelectOtpMethodArgs(
    val accountId: String = "",
    val mobileNumber: String = "",
    val email: String? = null,
    val referenceNumber: String? = null
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("accountId", accountId)
        putString("mobileNumber", mobileNumber)
        putString("email", email)
        putString("referenceNumber", referenceNumber)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SelectOtpMethodArgs(
            bundle.getString("accountId").orEmpty(),
            bundle.getString("mobileNumber").orEmpty(),
            bundle.getString("email"),
            bundle.getString("referenceNumber")
        )
    }
}

class SelectOtpMethodDirections private constructor() {
    companion object {
        /** On to the OTP check of the account's number (the OTP goes by [otpMethod]). */
        fun toDirections(otpMethod: OtpMethod, accountId: String, mobileNumber: String, email: String?): NavDirections =
            RegisterDirections(R.id.d_reg_action_method_to_otp,
                VerifyChildNumberOtpFragmentArgs(accountId, mobileNumber, null).toBundle())
    }
}
