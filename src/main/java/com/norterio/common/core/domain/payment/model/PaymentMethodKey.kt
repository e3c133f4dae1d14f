/*
 * Holds shared string keys for payment methods, card brands, entry sources and payment types, plus
 * two enums for module and section. Where an enum entry's Gson serialized name points at a
 * constant here, the JSON value and the constant string are the same text, so changing that
 * constant changes both.
 */
package com.norterio.common.core.domain.payment.model

import com.google.gson.annotations.SerializedName as yq9

object PaymentMethodKey {
    const val CREDIT_CARD = "CreditCard"
    const val RABBIT_LINE_PAY = "RLP"
    const val MASTER = "MASTER"
    const val VISA = "VISA"
    const val JCB = "JCB"
    const val UNION_PAY = "UNIONPAY"
    const val AMEX = "AMEX"
    const val TPN_MASTERCARD = "TPN MASTERCARD"
    const val TPN_UNIONPAY = "TPN UnionPay"
    const val INTERNET_BANKING = "InternetBanking"
    const val QR = "QR"
    const val LAST_USE = "Last Use"

    const val FROM_TOP_UP = "from_topup"
    const val FROM_MY_BILL = "from_my_bill"
    const val FROM_PAY_FOR_OTHER = "from_pay_for_other"

    const val TYPE_PAY_POST_PAID = "payPostPaid"
    const val TYPE_PAY_TO_ANOTHER = "paytoanother"
    const val PAYMENT = "payment"
    const val TOPUP = "topup"
    const val TYPE_PAY = "pay"
    const val TYPE_QUICK_PAY = "quickpay"
    const val TYPE_PAY_ALL_BILL = "payallbill"

    /**
     * Groups the card brands treated as credit cards; AMEX is not in this list and has its own
     * Section entry instead.
     */
    val creditCardType = arrayListOf(MASTER, VISA, JCB, UNION_PAY, TPN_MASTERCARD, TPN_UNIONPAY)

    enum class Module {
        @yq9(value = PaymentMethodKey.PAYMENT)
        PAYMENT,

        @yq9(value = PaymentMethodKey.TOPUP)
        TOPUP
    }

    /**
     * Gson maps each JSON value to the entry whose serialized name matches it exactly, and an
     * unmatched value reads as null; the inline literals here have no constant above.
     */
    enum class Section {
        @yq9(value = "AISTopup")
        AIS_TOPUP,

        @yq9(value = "CashCard")
        CASH_CARD,

        @yq9(value = PaymentMethodKey.RABBIT_LINE_PAY)
        RABBIT_LINE_PAY,

        @yq9(value = PaymentMethodKey.QR)
        QR,

        @yq9(value = PaymentMethodKey.CREDIT_CARD)
        CREDIT_CARD,

        @yq9(value = PaymentMethodKey.AMEX)
        AMERICAN_EXPRESS,

        @yq9(value = "promptpay")
        PROMPT_PAY,

        @yq9(value = PaymentMethodKey.INTERNET_BANKING)
        INTERNET_BANKING,

        @yq9(value = "Package")
        PACKAGE
    }
}
